/*
 * Implements HistoryDao against the history table. It has one insert-or-update path that writes
 * whole rows, one delete by member and video id, and three reads that map cursor rows back into
 * HistoryObject. Writes bind each field by position into statements built once in init, and run
 * them inside a transaction. Reads acquire a pooled RoomSQLiteQuery for each call, run it through
 * CoroutinesRoom.execute, then close the cursor and release the query in finally. The insert, the
 * update and the cursor index lookups all use the same ten columns in the same order, so a table
 * change has to be made in each of them.
 */
package tw.com.talrolor.sydavik.room

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.CoroutinesRoom
import androidx.sqlite.db.SupportSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import java.util.concurrent.Callable
import tw.com.talrolor.sydavik.gson.HistoryObject

/**
 * Holds the database, one upsert adapter and one shared delete statement. The SQL text is fixed
 * here; only the bound arguments change from call to call.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class HistoryDao_Impl(
  __db: RoomDatabase,
) : HistoryDao {
  /**
   * The database that every statement and query in this class runs against; it also opens and ends
   * the write transactions.
   */
  private val db: RoomDatabase

  /**
   * Pairs an insert adapter with an update adapter over the same ten fields. Upsert tries the
   * insert first; when that fails on a unique constraint, it runs the update, keyed by memberId
   * and vodId, instead.
   */
  private val __upsertionAdapterOfHistoryObject: EntityUpsertionAdapter<HistoryObject>

  /**
   * One compiled DELETE reused across calls. Every acquire has to be matched by a release so the
   * statement can be handed out again.
   */
  private val __preparedStmtOfDeleteUserHistory: SharedSQLiteStatement
  init {
    this.db = __db
    this.__upsertionAdapterOfHistoryObject = EntityUpsertionAdapter<HistoryObject>(object :
        EntityInsertionAdapter<HistoryObject>(__db) {
      // The ten placeholders are filled by bind below in exactly this column order: memberId is 1
      // and isRestraint is 10.
      protected override fun createQuery(): String =
          "INSERT INTO `history` (`memberId`,`vodId`,`youtubeId`,`vodTitle`,`vodCover`,`vodRanking`,`vodWatchDate`,`resumePosition`,`updateTime`,`isRestraint`) VALUES (?,?,?,?,?,?,?,?,?,?)"

      // Nullable strings are bound as SQL NULL rather than skipped, so every placeholder receives
      // a value. The two Long fields and the flag are bound directly.
      protected override fun bind(statement: SupportSQLiteStatement, `entity`: HistoryObject) {
        if (`entity`.memberId == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, `entity`.memberId)
        }
        if (`entity`.vodId == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, `entity`.vodId)
        }
        if (`entity`.youtubeId == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, `entity`.youtubeId)
        }
        if (`entity`.vodTitle == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, `entity`.vodTitle)
        }
        if (`entity`.vodCover == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, `entity`.vodCover)
        }
        if (`entity`.vodRanking == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, `entity`.vodRanking!!)
        }
        if (`entity`.vodWatchDate == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, `entity`.vodWatchDate)
        }
        statement.bindLong(8, `entity`.resumePosition)
        statement.bindLong(9, `entity`.updateTime)
        // The flag is stored as an integer, with true written as 1 and false as 0; the read side
        // turns it back with a != 0 test.
        val _tmp: Int = if (`entity`.isRestraint) 1 else 0
        statement.bindLong(10, _tmp.toLong())
      }
    }, object : EntityDeletionOrUpdateAdapter<HistoryObject>(__db) {
      // Unlike the insert, this has twelve placeholders: the first ten set every column and the
      // last two select the row to change by memberId and vodId.
      protected override fun createQuery(): String =
          "UPDATE `history` SET `memberId` = ?,`vodId` = ?,`youtubeId` = ?,`vodTitle` = ?,`vodCover` = ?,`vodRanking` = ?,`vodWatchDate` = ?,`resumePosition` = ?,`updateTime` = ?,`isRestraint` = ? WHERE `memberId` = ? AND `vodId` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, `entity`: HistoryObject) {
        if (`entity`.memberId == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, `entity`.memberId)
        }
        if (`entity`.vodId == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, `entity`.vodId)
        }
        if (`entity`.youtubeId == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, `entity`.youtubeId)
        }
        if (`entity`.vodTitle == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, `entity`.vodTitle)
        }
        if (`entity`.vodCover == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, `entity`.vodCover)
        }
        if (`entity`.vodRanking == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, `entity`.vodRanking!!)
        }
        if (`entity`.vodWatchDate == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, `entity`.vodWatchDate)
        }
        statement.bindLong(8, `entity`.resumePosition)
        statement.bindLong(9, `entity`.updateTime)
        val _tmp: Int = if (`entity`.isRestraint) 1 else 0
        statement.bindLong(10, _tmp.toLong())
        // Positions 11 and 12 bind the WHERE clause from the same entity, so the key columns are
        // matched and then rewritten with identical values. A null memberId or vodId binds NULL
        // here, and because = NULL is never true in SQL, the update then matches no row.
        if (`entity`.memberId == null) {
          statement.bindNull(11)
        } else {
          statement.bindString(11, `entity`.memberId)
        }
        if (`entity`.vodId == null) {
          statement.bindNull(12)
        } else {
          statement.bindString(12, `entity`.vodId)
        }
      }
    })
    // Removes every row whose memberId and vodId both equal the bound values. If either argument
    // is null, nothing is removed, because = NULL never matches.
    this.__preparedStmtOfDeleteUserHistory = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM history WHERE memberId = ? AND vodId = ?"
    }
  }

  /**
   * Accepts any number of entries, including none. The true flag asks CoroutinesRoom to run the
   * block in Room's transaction context, and the explicit transaction below makes the whole batch
   * commit or roll back together.
   */
  override suspend fun insertHistory(vararg history: HistoryObject): Unit = CoroutinesRoom.execute(db, true,
      object : Callable<Unit> {
    public override fun call() {
      db.beginTransaction()
      try {
        // Each entry is inserted, or updated on a unique-key conflict. An exception from any entry
        // skips setTransactionSuccessful, so endTransaction rolls back the entries already
        // written.
        __upsertionAdapterOfHistoryObject.upsert(history)
        db.setTransactionSuccessful()
      } finally {
        db.endTransaction()
      }
    }
  })

  /**
   * Binds both ids before the transaction opens. The outer finally releases the statement even
   * when the delete or the transaction throws.
   */
  override suspend fun deleteUserHistory(memberId: String?, vodId: String?): Unit = CoroutinesRoom.execute(db, true,
      object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteUserHistory.acquire()
      var _argIndex: Int = 1
      if (memberId == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindString(_argIndex, memberId)
      }
      _argIndex = 2
      if (vodId == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindString(_argIndex, vodId)
      }
      // The nested try keeps the two cleanups separate: endTransaction always runs first, then
      // release returns the statement for reuse.
      try {
        db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          db.setTransactionSuccessful()
        } finally {
          db.endTransaction()
        }
      } finally {
        __preparedStmtOfDeleteUserHistory.release(_stmt)
      }
    }
  })

  /**
   * Returns every history row of one member with the oldest updateTime first. The list is empty
   * when nothing matches, which includes a null memberId.
   */
  override suspend fun getUserHistories(memberId: String?): List<HistoryObject> {
    val _sql: String = "SELECT * FROM history WHERE memberId = ? ORDER BY updateTime asc"
    // The 1 is the number of arguments the query takes. The pooled object is released in the
    // finally of call, so it cannot be used once the query has run.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    if (memberId == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, memberId)
    }
    // Passed to CoroutinesRoom so that cancelling the calling coroutine can also cancel the query
    // in progress.
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    // false means this read runs without opening a transaction.
    return CoroutinesRoom.execute(db, false, _cancellationSignal, object : Callable<List<HistoryObject>> {
      public override fun call(): List<HistoryObject> {
        val _cursor: Cursor = query(db, _statement, false, null)
        try {
          // Column positions are looked up by name once per query, before the loop. A missing
          // column throws here rather than letting the wrong field be read.
          val _cursorIndexOfMemberId: Int = getColumnIndexOrThrow(_cursor, "memberId")
          val _cursorIndexOfVodId: Int = getColumnIndexOrThrow(_cursor, "vodId")
          val _cursorIndexOfYoutubeId: Int = getColumnIndexOrThrow(_cursor, "youtubeId")
          val _cursorIndexOfVodTitle: Int = getColumnIndexOrThrow(_cursor, "vodTitle")
          val _cursorIndexOfVodCover: Int = getColumnIndexOrThrow(_cursor, "vodCover")
          val _cursorIndexOfVodRanking: Int = getColumnIndexOrThrow(_cursor, "vodRanking")
          val _cursorIndexOfVodWatchDate: Int = getColumnIndexOrThrow(_cursor, "vodWatchDate")
          val _cursorIndexOfResumePosition: Int = getColumnIndexOrThrow(_cursor, "resumePosition")
          val _cursorIndexOfUpdateTime: Int = getColumnIndexOrThrow(_cursor, "updateTime")
          val _cursorIndexOfIsRestraint: Int = getColumnIndexOrThrow(_cursor, "isRestraint")
          // Sized from the row count so the list does not need to grow while it fills.
          val _result: MutableList<HistoryObject> = ArrayList<HistoryObject>(_cursor.getCount())
          // Builds one HistoryObject per row in cursor order, which the ORDER BY makes ascending
          // by updateTime. Rows with equal updateTime keep whatever order SQLite returns.
          while (_cursor.moveToNext()) {
            val _item: HistoryObject
            val _tmpMemberId: String?
            if (_cursor.isNull(_cursorIndexOfMemberId)) {
              _tmpMemberId = null
            } else {
              _tmpMemberId = _cursor.getString(_cursorIndexOfMemberId)
            }
            val _tmpVodId: String?
            if (_cursor.isNull(_cursorIndexOfVodId)) {
              _tmpVodId = null
            } else {
              _tmpVodId = _cursor.getString(_cursorIndexOfVodId)
            }
            val _tmpYoutubeId: String?
            if (_cursor.isNull(_cursorIndexOfYoutubeId)) {
              _tmpYoutubeId = null
            } else {
              _tmpYoutubeId = _cursor.getString(_cursorIndexOfYoutubeId)
            }
            val _tmpVodTitle: String?
            if (_cursor.isNull(_cursorIndexOfVodTitle)) {
              _tmpVodTitle = null
            } else {
              _tmpVodTitle = _cursor.getString(_cursorIndexOfVodTitle)
            }
            val _tmpVodCover: String?
            if (_cursor.isNull(_cursorIndexOfVodCover)) {
              _tmpVodCover = null
            } else {
              _tmpVodCover = _cursor.getString(_cursorIndexOfVodCover)
            }
            val _tmpVodRanking: String?
            if (_cursor.isNull(_cursorIndexOfVodRanking)) {
              _tmpVodRanking = null
            } else {
              _tmpVodRanking = _cursor.getString(_cursorIndexOfVodRanking)
            }
            val _tmpVodWatchDate: String?
            if (_cursor.isNull(_cursorIndexOfVodWatchDate)) {
              _tmpVodWatchDate = null
            } else {
              _tmpVodWatchDate = _cursor.getString(_cursorIndexOfVodWatchDate)
            }
            val _tmpResumePosition: Long
            _tmpResumePosition = _cursor.getLong(_cursorIndexOfResumePosition)
            val _tmpUpdateTime: Long
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime)
            val _tmpIsRestraint: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfIsRestraint)
            // Any non-zero integer reads back as true, not only the 1 that bind writes.
            _tmpIsRestraint = _tmp != 0
            // Null text columns become empty strings for every field except vodRanking, which
            // stays null. An entry written with a null youtubeId therefore comes back as "", not
            // null.
            _item = HistoryObject(_tmpMemberId ?: "", _tmpVodId ?: "", _tmpYoutubeId ?: "", _tmpVodTitle ?: "", _tmpVodCover ?: "",
                _tmpVodRanking, _tmpVodWatchDate ?: "", _tmpResumePosition, _tmpUpdateTime, _tmpIsRestraint)
            _result.add(_item)
          }
          return _result
        } finally {
          // The cursor is closed before the query goes back to the pool, both on success and when
          // an exception is thrown.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Returns the first matching row, or null when none match. Because of ORDER BY updateTime asc,
   * if several rows share both ids, the one with the smallest updateTime is returned.
   */
  override suspend fun getUserHistory(memberId: String?, vodId: String?): HistoryObject? {
    val _sql: String =
        "SELECT * FROM history WHERE memberId = ? and vodId = ? ORDER BY updateTime asc"
    // Two arguments: memberId binds at 1 and vodId at 2.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    if (memberId == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, memberId)
    }
    _argIndex = 2
    if (vodId == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, vodId)
    }
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(db, false, _cancellationSignal, object : Callable<HistoryObject?> {
      public override fun call(): HistoryObject? {
        val _cursor: Cursor = query(db, _statement, false, null)
        try {
          val _cursorIndexOfMemberId: Int = getColumnIndexOrThrow(_cursor, "memberId")
          val _cursorIndexOfVodId: Int = getColumnIndexOrThrow(_cursor, "vodId")
          val _cursorIndexOfYoutubeId: Int = getColumnIndexOrThrow(_cursor, "youtubeId")
          val _cursorIndexOfVodTitle: Int = getColumnIndexOrThrow(_cursor, "vodTitle")
          val _cursorIndexOfVodCover: Int = getColumnIndexOrThrow(_cursor, "vodCover")
          val _cursorIndexOfVodRanking: Int = getColumnIndexOrThrow(_cursor, "vodRanking")
          val _cursorIndexOfVodWatchDate: Int = getColumnIndexOrThrow(_cursor, "vodWatchDate")
          val _cursorIndexOfResumePosition: Int = getColumnIndexOrThrow(_cursor, "resumePosition")
          val _cursorIndexOfUpdateTime: Int = getColumnIndexOrThrow(_cursor, "updateTime")
          val _cursorIndexOfIsRestraint: Int = getColumnIndexOrThrow(_cursor, "isRestraint")
          val _result: HistoryObject?
          if (_cursor.moveToFirst()) {
            val _tmpMemberId: String?
            if (_cursor.isNull(_cursorIndexOfMemberId)) {
              _tmpMemberId = null
            } else {
              _tmpMemberId = _cursor.getString(_cursorIndexOfMemberId)
            }
            val _tmpVodId: String?
            if (_cursor.isNull(_cursorIndexOfVodId)) {
              _tmpVodId = null
            } else {
              _tmpVodId = _cursor.getString(_cursorIndexOfVodId)
            }
            val _tmpYoutubeId: String?
            if (_cursor.isNull(_cursorIndexOfYoutubeId)) {
              _tmpYoutubeId = null
            } else {
              _tmpYoutubeId = _cursor.getString(_cursorIndexOfYoutubeId)
            }
            val _tmpVodTitle: String?
            if (_cursor.isNull(_cursorIndexOfVodTitle)) {
              _tmpVodTitle = null
            } else {
              _tmpVodTitle = _cursor.getString(_cursorIndexOfVodTitle)
            }
            val _tmpVodCover: String?
            if (_cursor.isNull(_cursorIndexOfVodCover)) {
              _tmpVodCover = null
            } else {
              _tmpVodCover = _cursor.getString(_cursorIndexOfVodCover)
            }
            val _tmpVodRanking: String?
            if (_cursor.isNull(_cursorIndexOfVodRanking)) {
              _tmpVodRanking = null
            } else {
              _tmpVodRanking = _cursor.getString(_cursorIndexOfVodRanking)
            }
            val _tmpVodWatchDate: String?
            if (_cursor.isNull(_cursorIndexOfVodWatchDate)) {
              _tmpVodWatchDate = null
            } else {
              _tmpVodWatchDate = _cursor.getString(_cursorIndexOfVodWatchDate)
            }
            val _tmpResumePosition: Long
            _tmpResumePosition = _cursor.getLong(_cursorIndexOfResumePosition)
            val _tmpUpdateTime: Long
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime)
            val _tmpIsRestraint: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfIsRestraint)
            _tmpIsRestraint = _tmp != 0
            _result = HistoryObject(_tmpMemberId ?: "", _tmpVodId ?: "", _tmpYoutubeId ?: "", _tmpVodTitle ?: "", _tmpVodCover ?: "",
                _tmpVodRanking, _tmpVodWatchDate ?: "", _tmpResumePosition, _tmpUpdateTime, _tmpIsRestraint)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Works like getUserHistory but matches youtubeId instead of vodId. A search with an empty
   * youtubeId matches only rows that literally store "", not rows holding NULL, even though both
   * read back as "".
   */
  override suspend fun getUserYTHistory(memberId: String?, youtubeId: String?): HistoryObject? {
    val _sql: String =
        "SELECT * FROM history WHERE memberId = ? and youtubeId = ? ORDER BY updateTime asc"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    if (memberId == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, memberId)
    }
    _argIndex = 2
    if (youtubeId == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, youtubeId)
    }
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(db, false, _cancellationSignal, object : Callable<HistoryObject?> {
      public override fun call(): HistoryObject? {
        val _cursor: Cursor = query(db, _statement, false, null)
        try {
          val _cursorIndexOfMemberId: Int = getColumnIndexOrThrow(_cursor, "memberId")
          val _cursorIndexOfVodId: Int = getColumnIndexOrThrow(_cursor, "vodId")
          val _cursorIndexOfYoutubeId: Int = getColumnIndexOrThrow(_cursor, "youtubeId")
          val _cursorIndexOfVodTitle: Int = getColumnIndexOrThrow(_cursor, "vodTitle")
          val _cursorIndexOfVodCover: Int = getColumnIndexOrThrow(_cursor, "vodCover")
          val _cursorIndexOfVodRanking: Int = getColumnIndexOrThrow(_cursor, "vodRanking")
          val _cursorIndexOfVodWatchDate: Int = getColumnIndexOrThrow(_cursor, "vodWatchDate")
          val _cursorIndexOfResumePosition: Int = getColumnIndexOrThrow(_cursor, "resumePosition")
          val _cursorIndexOfUpdateTime: Int = getColumnIndexOrThrow(_cursor, "updateTime")
          val _cursorIndexOfIsRestraint: Int = getColumnIndexOrThrow(_cursor, "isRestraint")
          val _result: HistoryObject?
          if (_cursor.moveToFirst()) {
            val _tmpMemberId: String?
            if (_cursor.isNull(_cursorIndexOfMemberId)) {
              _tmpMemberId = null
            } else {
              _tmpMemberId = _cursor.getString(_cursorIndexOfMemberId)
            }
            val _tmpVodId: String?
            if (_cursor.isNull(_cursorIndexOfVodId)) {
              _tmpVodId = null
            } else {
              _tmpVodId = _cursor.getString(_cursorIndexOfVodId)
            }
            val _tmpYoutubeId: String?
            if (_cursor.isNull(_cursorIndexOfYoutubeId)) {
              _tmpYoutubeId = null
            } else {
              _tmpYoutubeId = _cursor.getString(_cursorIndexOfYoutubeId)
            }
            val _tmpVodTitle: String?
            if (_cursor.isNull(_cursorIndexOfVodTitle)) {
              _tmpVodTitle = null
            } else {
              _tmpVodTitle = _cursor.getString(_cursorIndexOfVodTitle)
            }
            val _tmpVodCover: String?
            if (_cursor.isNull(_cursorIndexOfVodCover)) {
              _tmpVodCover = null
            } else {
              _tmpVodCover = _cursor.getString(_cursorIndexOfVodCover)
            }
            val _tmpVodRanking: String?
            if (_cursor.isNull(_cursorIndexOfVodRanking)) {
              _tmpVodRanking = null
            } else {
              _tmpVodRanking = _cursor.getString(_cursorIndexOfVodRanking)
            }
            val _tmpVodWatchDate: String?
            if (_cursor.isNull(_cursorIndexOfVodWatchDate)) {
              _tmpVodWatchDate = null
            } else {
              _tmpVodWatchDate = _cursor.getString(_cursorIndexOfVodWatchDate)
            }
            val _tmpResumePosition: Long
            _tmpResumePosition = _cursor.getLong(_cursorIndexOfResumePosition)
            val _tmpUpdateTime: Long
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime)
            val _tmpIsRestraint: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfIsRestraint)
            _tmpIsRestraint = _tmp != 0
            _result = HistoryObject(_tmpMemberId ?: "", _tmpVodId ?: "", _tmpYoutubeId ?: "", _tmpVodTitle ?: "", _tmpVodCover ?: "",
                _tmpVodRanking, _tmpVodWatchDate ?: "", _tmpResumePosition, _tmpUpdateTime, _tmpIsRestraint)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Reports that this DAO needs no type converters, since every field is stored directly as text
   * or an integer.
   */
  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
