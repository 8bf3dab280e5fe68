/*
 * Stores and reads VodItemResultObject rows in the SQLite table vod through Room, mapping each of
 * its 23 columns to one field of the object. The suspending writes (clear, delete by id, and
 * single and batch upsert) run inside explicit transactions on Room's coroutine executor. They
 * reuse statement holders and an upsertion adapter that the constructor builds once. The
 * suspending reads bind any arguments on the calling thread, then run a callable that walks a
 * cursor and rebuilds objects column by column. searchSync and contentProviderQuery instead run on
 * the calling thread. The insert binder, the update binder and every cursor reader rely on the
 * same column order, so a table change must be made in all of them together.
 */
package tw.com.talrolor.sydavik.room;

import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import androidx.room.util.StringUtil;

import tw.com.talrolor.sydavik.gson.vod.VodItemResultObject;

public final class VodDao_Impl implements VodDao {
  /**
   * The database every method here runs against. It supplies the transaction calls and the query
   * entry points, and it backs the shared statements below.
   */
  private final RoomDatabase __db;

  /**
   * Reusable compiled form of the delete-by-id statement. delete acquires it, binds the id at
   * position 1, and releases it afterwards so the next caller can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * Reusable compiled form of the unconditional delete used by cleanAllData. It has no parameters,
   * so acquiring it needs no binding step before execution.
   */
  private final SharedSQLiteStatement __preparedStmtOfCleanAllData;

  /**
   * Pairs an INSERT adapter with an UPDATE adapter over the same entity. upsert first tries the
   * insert and, on a constraint conflict, runs the update keyed on id. insertVod and insertVods
   * both use it.
   */
  private final EntityUpsertionAdapter<VodItemResultObject> __upsertionAdapterOfVodItemResultObject;

  /**
   * Builds every statement holder once, so each DAO call only binds values and executes. No SQL
   * runs here; each statement is compiled when it is first acquired.
   */
  public VodDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Subclassed inline only to supply the SQL text; the base class compiles the statement and
    // hands it out for reuse.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Position 1 is the only parameter, and delete fills it with the id.
        final String _query = "DELETE FROM vod WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfCleanAllData = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Without a WHERE clause, every row of vod is removed whatever its contents.
        final String _query = "DELETE FROM vod";
        return _query;
      }
    };
    // The first adapter inserts and the second updates; the upsertion wrapper chooses between them
    // per entity. Both must bind the same 23 fields in the same order, or a fallback update would
    // write values into the wrong columns.
    this.__upsertionAdapterOfVodItemResultObject = new EntityUpsertionAdapter<VodItemResultObject>(new EntityInsertionAdapter<VodItemResultObject>(__db) {
      // Fills positions 1 to 23 in exactly the order of the column list in createQuery below.
      // Adding or reordering a column means shifting every later index here, in the update binder
      // and in both SQL strings. A null String field is stored as SQL NULL, not as an empty
      // string.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final VodItemResultObject entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getCname() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getCname());
        }
        if (entity.getEname() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getEname());
        }
        if (entity.getCategory() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getCategory());
        }
        if (entity.getActor() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getActor());
        }
        if (entity.getDirector() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getDirector());
        }
        if (entity.getGpclub_only() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getGpclub_only());
        }
        if (entity.getPublisher() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getPublisher());
        }
        if (entity.getRanking() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getRanking());
        }
        if (entity.getNation() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getNation());
        }
        if (entity.getDuration() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getDuration());
        }
        if (entity.getDigest() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getDigest());
        }
        if (entity.getShow_date() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getShow_date());
        }
        if (entity.getTrailer() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getTrailer());
        }
        if (entity.getAggregated_info() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getAggregated_info());
        }
        if (entity.getIntro() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getIntro());
        }
        // The two image flags are stored as integers, with true bound as 1 and false as 0. The
        // cursor readers turn any nonzero value back into true.
        final int _tmp = entity.isExistDefaultImageV() ? 1 : 0;
        statement.bindLong(17, _tmp);
        final int _tmp_1 = entity.isExistDefaultImageH() ? 1 : 0;
        statement.bindLong(18, _tmp_1);
        if (entity.getPic_url_v() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getPic_url_v());
        }
        if (entity.getPic_url_h() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getPic_url_h());
        }
        if (entity.getRestraint() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getRestraint());
        }
        if (entity.getExclusive() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getExclusive());
        }
        if (entity.getVimeo_video_link() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getVimeo_video_link());
        }
      }

      @Override
      @NonNull
      public String createQuery() {
        // A plain INSERT with no conflict clause, so a conflicting key raises a constraint
        // exception. That exception is what makes the upsertion wrapper fall back to the update
        // statement.
        return "INSERT INTO `vod` (`id`,`cname`,`ename`,`category`,`actor`,`director`,`gpclub_only`,`publisher`,`ranking`,`nation`,`duration`,`digest`,`show_date`,`trailer`,`aggregated_info`,`intro`,`isExistDefaultImageV`,`isExistDefaultImageH`,`pic_url_v`,`pic_url_h`,`restraint`,`exclusive`,`vimeo_video_link`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    }, new EntityDeletionOrUpdateAdapter<VodItemResultObject>(__db) {
      // Binds the same 23 SET values as the insert binder at positions 1 to 23, then one extra
      // value for the WHERE clause. The two binders must stay in step field for field.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final VodItemResultObject entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getCname() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getCname());
        }
        if (entity.getEname() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getEname());
        }
        if (entity.getCategory() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getCategory());
        }
        if (entity.getActor() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getActor());
        }
        if (entity.getDirector() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getDirector());
        }
        if (entity.getGpclub_only() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getGpclub_only());
        }
        if (entity.getPublisher() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getPublisher());
        }
        if (entity.getRanking() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getRanking());
        }
        if (entity.getNation() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getNation());
        }
        if (entity.getDuration() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getDuration());
        }
        if (entity.getDigest() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getDigest());
        }
        if (entity.getShow_date() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getShow_date());
        }
        if (entity.getTrailer() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getTrailer());
        }
        if (entity.getAggregated_info() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getAggregated_info());
        }
        if (entity.getIntro() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getIntro());
        }
        final int _tmp = entity.isExistDefaultImageV() ? 1 : 0;
        statement.bindLong(17, _tmp);
        final int _tmp_1 = entity.isExistDefaultImageH() ? 1 : 0;
        statement.bindLong(18, _tmp_1);
        if (entity.getPic_url_v() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getPic_url_v());
        }
        if (entity.getPic_url_h() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getPic_url_h());
        }
        if (entity.getRestraint() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getRestraint());
        }
        if (entity.getExclusive() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getExclusive());
        }
        if (entity.getVimeo_video_link() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getVimeo_video_link());
        }
        // Position 24 is the WHERE id = ? parameter. id is bound a second time because position 1
        // only sets the column. For example, an entity with id "42" rewrites the row whose id is
        // "42" and leaves that id unchanged.
        if (entity.getId() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getId());
        }
      }

      @Override
      @NonNull
      public String createQuery() {
        // Every column, including id, is overwritten. A null field in the entity therefore clears
        // the stored value instead of keeping the old one.
        return "UPDATE `vod` SET `id` = ?,`cname` = ?,`ename` = ?,`category` = ?,`actor` = ?,`director` = ?,`gpclub_only` = ?,`publisher` = ?,`ranking` = ?,`nation` = ?,`duration` = ?,`digest` = ?,`show_date` = ?,`trailer` = ?,`aggregated_info` = ?,`intro` = ?,`isExistDefaultImageV` = ?,`isExistDefaultImageH` = ?,`pic_url_v` = ?,`pic_url_h` = ?,`restraint` = ?,`exclusive` = ?,`vimeo_video_link` = ? WHERE `id` = ?";
      }
    });
  }

  /**
   * Suspending clear of the whole table. The true flag makes Room run the callable on its
   * transaction executor, and the caller resumes with Unit once the delete has committed.
   */
  @Override
  public Object cleanAllData(final Continuation<? super Unit> arg0) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is acquired before the transaction and released in the outer finally. That
        // returns it to the shared holder even when the delete or the commit throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfCleanAllData.acquire();
        try {
          __db.beginTransaction();
          try {
            // The deleted-row count it returns is ignored, so clearing an already empty table is a
            // normal success.
            _stmt.executeUpdateDelete();
            // Marking success before endTransaction is what makes the delete commit. If
            // executeUpdateDelete throws, this line is skipped and endTransaction rolls the delete
            // back.
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfCleanAllData.release(_stmt);
        }
      }
    }, arg0);
  }

  /**
   * Removes the row whose id equals the argument, inside its own write transaction. An id with no
   * matching row deletes nothing and still returns Unit.
   */
  @Override
  public Object delete(final String id, final Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        // A null id binds SQL NULL, and id = NULL is never true, so a null argument removes no
        // rows instead of failing.
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Returns the shared statement for reuse. Each delete binds position 1 again, so the id
          // left bound here does not affect the next call.
          __preparedStmtOfDelete.release(_stmt);
        }
      }
    }, arg1);
  }

  /**
   * Looks up one row by id and resumes the caller with it, or with null when no row matches. The
   * pooled query is taken and bound on the calling thread; only the cursor work runs on Room's
   * executor.
   */
  @Override
  public Object get(final String id, final Continuation<? super VodItemResultObject> arg1) {
    // Matching is exact; for text values SQLite's default collation makes it case-sensitive.
    final String _sql = "SELECT * FROM vod where id = ?";
    // The 1 is the number of ? placeholders in _sql. It sizes the pooled statement's argument
    // slots, so it must change if parameters are added.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Passed to the coroutine runner so that cancelling the waiting coroutine can also cancel the
    // pending query.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<VodItemResultObject>() {
      @Override
      @Nullable
      public VodItemResultObject call() throws Exception {
        // false means the cursor is read directly rather than copied first. It is closed in the
        // finally below once the object has been built.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved by name once, before any row is read. Each lookup throws
          // if the named column is missing, so a result without one of these columns fails here
          // instead of reading the wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCname = CursorUtil.getColumnIndexOrThrow(_cursor, "cname");
          final int _cursorIndexOfEname = CursorUtil.getColumnIndexOrThrow(_cursor, "ename");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfActor = CursorUtil.getColumnIndexOrThrow(_cursor, "actor");
          final int _cursorIndexOfDirector = CursorUtil.getColumnIndexOrThrow(_cursor, "director");
          final int _cursorIndexOfGpclubOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "gpclub_only");
          final int _cursorIndexOfPublisher = CursorUtil.getColumnIndexOrThrow(_cursor, "publisher");
          final int _cursorIndexOfRanking = CursorUtil.getColumnIndexOrThrow(_cursor, "ranking");
          final int _cursorIndexOfNation = CursorUtil.getColumnIndexOrThrow(_cursor, "nation");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfDigest = CursorUtil.getColumnIndexOrThrow(_cursor, "digest");
          final int _cursorIndexOfShowDate = CursorUtil.getColumnIndexOrThrow(_cursor, "show_date");
          final int _cursorIndexOfTrailer = CursorUtil.getColumnIndexOrThrow(_cursor, "trailer");
          final int _cursorIndexOfAggregatedInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "aggregated_info");
          final int _cursorIndexOfIntro = CursorUtil.getColumnIndexOrThrow(_cursor, "intro");
          final int _cursorIndexOfIsExistDefaultImageV = CursorUtil.getColumnIndexOrThrow(_cursor, "isExistDefaultImageV");
          final int _cursorIndexOfIsExistDefaultImageH = CursorUtil.getColumnIndexOrThrow(_cursor, "isExistDefaultImageH");
          final int _cursorIndexOfPicUrlV = CursorUtil.getColumnIndexOrThrow(_cursor, "pic_url_v");
          final int _cursorIndexOfPicUrlH = CursorUtil.getColumnIndexOrThrow(_cursor, "pic_url_h");
          final int _cursorIndexOfRestraint = CursorUtil.getColumnIndexOrThrow(_cursor, "restraint");
          final int _cursorIndexOfExclusive = CursorUtil.getColumnIndexOrThrow(_cursor, "exclusive");
          final int _cursorIndexOfVimeoVideoLink = CursorUtil.getColumnIndexOrThrow(_cursor, "vimeo_video_link");
          final VodItemResultObject _result;
          // Only the first row is read. An empty cursor gives a null result, which the @Nullable
          // on call allows; any further rows are ignored.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            // Checking isNull first turns a SQL NULL into a Java null; the same pattern repeats
            // for every String column below.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpCname;
            if (_cursor.isNull(_cursorIndexOfCname)) {
              _tmpCname = null;
            } else {
              _tmpCname = _cursor.getString(_cursorIndexOfCname);
            }
            final String _tmpEname;
            if (_cursor.isNull(_cursorIndexOfEname)) {
              _tmpEname = null;
            } else {
              _tmpEname = _cursor.getString(_cursorIndexOfEname);
            }
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            final String _tmpActor;
            if (_cursor.isNull(_cursorIndexOfActor)) {
              _tmpActor = null;
            } else {
              _tmpActor = _cursor.getString(_cursorIndexOfActor);
            }
            final String _tmpDirector;
            if (_cursor.isNull(_cursorIndexOfDirector)) {
              _tmpDirector = null;
            } else {
              _tmpDirector = _cursor.getString(_cursorIndexOfDirector);
            }
            final String _tmpGpclub_only;
            if (_cursor.isNull(_cursorIndexOfGpclubOnly)) {
              _tmpGpclub_only = null;
            } else {
              _tmpGpclub_only = _cursor.getString(_cursorIndexOfGpclubOnly);
            }
            final String _tmpPublisher;
            if (_cursor.isNull(_cursorIndexOfPublisher)) {
              _tmpPublisher = null;
            } else {
              _tmpPublisher = _cursor.getString(_cursorIndexOfPublisher);
            }
            final String _tmpRanking;
            if (_cursor.isNull(_cursorIndexOfRanking)) {
              _tmpRanking = null;
            } else {
              _tmpRanking = _cursor.getString(_cursorIndexOfRanking);
            }
            final String _tmpNation;
            if (_cursor.isNull(_cursorIndexOfNation)) {
              _tmpNation = null;
            } else {
              _tmpNation = _cursor.getString(_cursorIndexOfNation);
            }
            final String _tmpDuration;
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _tmpDuration = null;
            } else {
              _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
            }
            final String _tmpDigest;
            if (_cursor.isNull(_cursorIndexOfDigest)) {
              _tmpDigest = null;
            } else {
              _tmpDigest = _cursor.getString(_cursorIndexOfDigest);
            }
            final String _tmpShow_date;
            if (_cursor.isNull(_cursorIndexOfShowDate)) {
              _tmpShow_date = null;
            } else {
              _tmpShow_date = _cursor.getString(_cursorIndexOfShowDate);
            }
            final String _tmpTrailer;
            if (_cursor.isNull(_cursorIndexOfTrailer)) {
              _tmpTrailer = null;
            } else {
              _tmpTrailer = _cursor.getString(_cursorIndexOfTrailer);
            }
            final String _tmpAggregated_info;
            if (_cursor.isNull(_cursorIndexOfAggregatedInfo)) {
              _tmpAggregated_info = null;
            } else {
              _tmpAggregated_info = _cursor.getString(_cursorIndexOfAggregatedInfo);
            }
            final String _tmpIntro;
            if (_cursor.isNull(_cursorIndexOfIntro)) {
              _tmpIntro = null;
            } else {
              _tmpIntro = _cursor.getString(_cursorIndexOfIntro);
            }
            // Flags come back as integers. 0 reads as false and any other value as true, so a 1
            // written by the binders gives true.
            final boolean _tmpIsExistDefaultImageV;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsExistDefaultImageV);
            _tmpIsExistDefaultImageV = _tmp != 0;
            final boolean _tmpIsExistDefaultImageH;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsExistDefaultImageH);
            _tmpIsExistDefaultImageH = _tmp_1 != 0;
            final String _tmpPic_url_v;
            if (_cursor.isNull(_cursorIndexOfPicUrlV)) {
              _tmpPic_url_v = null;
            } else {
              _tmpPic_url_v = _cursor.getString(_cursorIndexOfPicUrlV);
            }
            final String _tmpPic_url_h;
            if (_cursor.isNull(_cursorIndexOfPicUrlH)) {
              _tmpPic_url_h = null;
            } else {
              _tmpPic_url_h = _cursor.getString(_cursorIndexOfPicUrlH);
            }
            final String _tmpRestraint;
            if (_cursor.isNull(_cursorIndexOfRestraint)) {
              _tmpRestraint = null;
            } else {
              _tmpRestraint = _cursor.getString(_cursorIndexOfRestraint);
            }
            final String _tmpExclusive;
            if (_cursor.isNull(_cursorIndexOfExclusive)) {
              _tmpExclusive = null;
            } else {
              _tmpExclusive = _cursor.getString(_cursorIndexOfExclusive);
            }
            final String _tmpVimeo_video_link;
            if (_cursor.isNull(_cursorIndexOfVimeoVideoLink)) {
              _tmpVimeo_video_link = null;
            } else {
              _tmpVimeo_video_link = _cursor.getString(_cursorIndexOfVimeoVideoLink);
            }
            // The constructor arguments follow the table's column order. Two adjacent String
            // parameters swapped here would still compile, so the order must be checked by hand
            // against the column list.
            _result = new VodItemResultObject(_tmpId,_tmpCname,_tmpEname,_tmpCategory,_tmpActor,_tmpDirector,_tmpGpclub_only,_tmpPublisher,_tmpRanking,_tmpNation,_tmpDuration,_tmpDigest,_tmpShow_date,_tmpTrailer,_tmpAggregated_info,_tmpIntro,_tmpIsExistDefaultImageV,_tmpIsExistDefaultImageH,_tmpPic_url_v,_tmpPic_url_h,_tmpRestraint,_tmpExclusive,_tmpVimeo_video_link);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // On every path, including exceptions, the cursor is closed and then the statement goes
          // back to Room's pool. The statement must not be used after release, because another
          // query may reuse it.
          _cursor.close();
          _statement.release();
        }
      }
    }, arg1);
  }

  /**
   * Fetches every row whose id appears in the collection, sizing the IN list to the collection.
   * With no ORDER BY, SQLite chooses the result order. Each matching row comes back once even when
   * the collection repeats an id.
   */
  @Override
  public Object get(final Collection<String> ids,
      final Continuation<? super List<VodItemResultObject>> arg1) {
    // appendPlaceholders then writes one ? per id, separated by commas. For three ids the SQL
    // becomes SELECT * FROM vod where id IN (?,?,?), while an empty collection yields no
    // placeholders and zero arguments.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder().append("SELECT * FROM vod where id IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count is exactly the collection size, because this query has no other
    // parameters.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Arguments are bound in the collection's iteration order from position 1, matching the
    // placeholder order. A null element binds NULL, which never matches any id.
    for (String _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // The false flag runs this read outside a transaction. The callable is executed only when the
    // coroutine runs it, after the binding above has finished.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<VodItemResultObject>>() {
      @Override
      @NonNull
      public List<VodItemResultObject> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCname = CursorUtil.getColumnIndexOrThrow(_cursor, "cname");
          final int _cursorIndexOfEname = CursorUtil.getColumnIndexOrThrow(_cursor, "ename");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfActor = CursorUtil.getColumnIndexOrThrow(_cursor, "actor");
          final int _cursorIndexOfDirector = CursorUtil.getColumnIndexOrThrow(_cursor, "director");
          final int _cursorIndexOfGpclubOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "gpclub_only");
          final int _cursorIndexOfPublisher = CursorUtil.getColumnIndexOrThrow(_cursor, "publisher");
          final int _cursorIndexOfRanking = CursorUtil.getColumnIndexOrThrow(_cursor, "ranking");
          final int _cursorIndexOfNation = CursorUtil.getColumnIndexOrThrow(_cursor, "nation");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfDigest = CursorUtil.getColumnIndexOrThrow(_cursor, "digest");
          final int _cursorIndexOfShowDate = CursorUtil.getColumnIndexOrThrow(_cursor, "show_date");
          final int _cursorIndexOfTrailer = CursorUtil.getColumnIndexOrThrow(_cursor, "trailer");
          final int _cursorIndexOfAggregatedInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "aggregated_info");
          final int _cursorIndexOfIntro = CursorUtil.getColumnIndexOrThrow(_cursor, "intro");
          final int _cursorIndexOfIsExistDefaultImageV = CursorUtil.getColumnIndexOrThrow(_cursor, "isExistDefaultImageV");
          final int _cursorIndexOfIsExistDefaultImageH = CursorUtil.getColumnIndexOrThrow(_cursor, "isExistDefaultImageH");
          final int _cursorIndexOfPicUrlV = CursorUtil.getColumnIndexOrThrow(_cursor, "pic_url_v");
          final int _cursorIndexOfPicUrlH = CursorUtil.getColumnIndexOrThrow(_cursor, "pic_url_h");
          final int _cursorIndexOfRestraint = CursorUtil.getColumnIndexOrThrow(_cursor, "restraint");
          final int _cursorIndexOfExclusive = CursorUtil.getColumnIndexOrThrow(_cursor, "exclusive");
          final int _cursorIndexOfVimeoVideoLink = CursorUtil.getColumnIndexOrThrow(_cursor, "vimeo_video_link");
          // getCount sizes the list up front so the loop can add without resizing. When nothing
          // matches, the list is empty rather than null.
          final List<VodItemResultObject> _result = new ArrayList<VodItemResultObject>(_cursor.getCount());
          // moveToNext starts before the first row, so each row, including the first, is visited
          // exactly once.
          while (_cursor.moveToNext()) {
            final VodItemResultObject _item_1;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpCname;
            if (_cursor.isNull(_cursorIndexOfCname)) {
              _tmpCname = null;
            } else {
              _tmpCname = _cursor.getString(_cursorIndexOfCname);
            }
            final String _tmpEname;
            if (_cursor.isNull(_cursorIndexOfEname)) {
              _tmpEname = null;
            } else {
              _tmpEname = _cursor.getString(_cursorIndexOfEname);
            }
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            final String _tmpActor;
            if (_cursor.isNull(_cursorIndexOfActor)) {
              _tmpActor = null;
            } else {
              _tmpActor = _cursor.getString(_cursorIndexOfActor);
            }
            final String _tmpDirector;
            if (_cursor.isNull(_cursorIndexOfDirector)) {
              _tmpDirector = null;
            } else {
              _tmpDirector = _cursor.getString(_cursorIndexOfDirector);
            }
            final String _tmpGpclub_only;
            if (_cursor.isNull(_cursorIndexOfGpclubOnly)) {
              _tmpGpclub_only = null;
            } else {
              _tmpGpclub_only = _cursor.getString(_cursorIndexOfGpclubOnly);
            }
            final String _tmpPublisher;
            if (_cursor.isNull(_cursorIndexOfPublisher)) {
              _tmpPublisher = null;
            } else {
              _tmpPublisher = _cursor.getString(_cursorIndexOfPublisher);
            }
            final String _tmpRanking;
            if (_cursor.isNull(_cursorIndexOfRanking)) {
              _tmpRanking = null;
            } else {
              _tmpRanking = _cursor.getString(_cursorIndexOfRanking);
            }
            final String _tmpNation;
            if (_cursor.isNull(_cursorIndexOfNation)) {
              _tmpNation = null;
            } else {
              _tmpNation = _cursor.getString(_cursorIndexOfNation);
            }
            final String _tmpDuration;
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _tmpDuration = null;
            } else {
              _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
            }
            final String _tmpDigest;
            if (_cursor.isNull(_cursorIndexOfDigest)) {
              _tmpDigest = null;
            } else {
              _tmpDigest = _cursor.getString(_cursorIndexOfDigest);
            }
            final String _tmpShow_date;
            if (_cursor.isNull(_cursorIndexOfShowDate)) {
              _tmpShow_date = null;
            } else {
              _tmpShow_date = _cursor.getString(_cursorIndexOfShowDate);
            }
            final String _tmpTrailer;
            if (_cursor.isNull(_cursorIndexOfTrailer)) {
              _tmpTrailer = null;
            } else {
              _tmpTrailer = _cursor.getString(_cursorIndexOfTrailer);
            }
            final String _tmpAggregated_info;
            if (_cursor.isNull(_cursorIndexOfAggregatedInfo)) {
              _tmpAggregated_info = null;
            } else {
              _tmpAggregated_info = _cursor.getString(_cursorIndexOfAggregatedInfo);
            }
            final String _tmpIntro;
            if (_cursor.isNull(_cursorIndexOfIntro)) {
              _tmpIntro = null;
            } else {
              _tmpIntro = _cursor.getString(_cursorIndexOfIntro);
            }
            final boolean _tmpIsExistDefaultImageV;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsExistDefaultImageV);
            _tmpIsExistDefaultImageV = _tmp != 0;
            final boolean _tmpIsExistDefaultImageH;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsExistDefaultImageH);
            _tmpIsExistDefaultImageH = _tmp_1 != 0;
            final String _tmpPic_url_v;
            if (_cursor.isNull(_cursorIndexOfPicUrlV)) {
              _tmpPic_url_v = null;
            } else {
              _tmpPic_url_v = _cursor.getString(_cursorIndexOfPicUrlV);
            }
            final String _tmpPic_url_h;
            if (_cursor.isNull(_cursorIndexOfPicUrlH)) {
              _tmpPic_url_h = null;
            } else {
              _tmpPic_url_h = _cursor.getString(_cursorIndexOfPicUrlH);
            }
            final String _tmpRestraint;
            if (_cursor.isNull(_cursorIndexOfRestraint)) {
              _tmpRestraint = null;
            } else {
              _tmpRestraint = _cursor.getString(_cursorIndexOfRestraint);
            }
            final String _tmpExclusive;
            if (_cursor.isNull(_cursorIndexOfExclusive)) {
              _tmpExclusive = null;
            } else {
              _tmpExclusive = _cursor.getString(_cursorIndexOfExclusive);
            }
            final String _tmpVimeo_video_link;
            if (_cursor.isNull(_cursorIndexOfVimeoVideoLink)) {
              _tmpVimeo_video_link = null;
            } else {
              _tmpVimeo_video_link = _cursor.getString(_cursorIndexOfVimeoVideoLink);
            }
            // The same column-to-argument order as in get; each row becomes a new object appended
            // in cursor order.
            _item_1 = new VodItemResultObject(_tmpId,_tmpCname,_tmpEname,_tmpCategory,_tmpActor,_tmpDirector,_tmpGpclub_only,_tmpPublisher,_tmpRanking,_tmpNation,_tmpDuration,_tmpDigest,_tmpShow_date,_tmpTrailer,_tmpAggregated_info,_tmpIntro,_tmpIsExistDefaultImageV,_tmpIsExistDefaultImageH,_tmpPic_url_v,_tmpPic_url_h,_tmpRestraint,_tmpExclusive,_tmpVimeo_video_link);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg1);
  }

  /**
   * Returns every row of vod as objects, with no filter and no ORDER BY, so the order is whatever
   * SQLite produces. The pooled statement takes no arguments, hence the 0 passed to acquire.
   */
  @Override
  public Object getAll(final Continuation<? super List<VodItemResultObject>> arg0) {
    final String _sql = "SELECT * FROM vod";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // A read outside a transaction; an empty table resumes the caller with an empty list.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<VodItemResultObject>>() {
      @Override
      @NonNull
      public List<VodItemResultObject> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCname = CursorUtil.getColumnIndexOrThrow(_cursor, "cname");
          final int _cursorIndexOfEname = CursorUtil.getColumnIndexOrThrow(_cursor, "ename");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfActor = CursorUtil.getColumnIndexOrThrow(_cursor, "actor");
          final int _cursorIndexOfDirector = CursorUtil.getColumnIndexOrThrow(_cursor, "director");
          final int _cursorIndexOfGpclubOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "gpclub_only");
          final int _cursorIndexOfPublisher = CursorUtil.getColumnIndexOrThrow(_cursor, "publisher");
          final int _cursorIndexOfRanking = CursorUtil.getColumnIndexOrThrow(_cursor, "ranking");
          final int _cursorIndexOfNation = CursorUtil.getColumnIndexOrThrow(_cursor, "nation");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfDigest = CursorUtil.getColumnIndexOrThrow(_cursor, "digest");
          final int _cursorIndexOfShowDate = CursorUtil.getColumnIndexOrThrow(_cursor, "show_date");
          final int _cursorIndexOfTrailer = CursorUtil.getColumnIndexOrThrow(_cursor, "trailer");
          final int _cursorIndexOfAggregatedInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "aggregated_info");
          final int _cursorIndexOfIntro = CursorUtil.getColumnIndexOrThrow(_cursor, "intro");
          final int _cursorIndexOfIsExistDefaultImageV = CursorUtil.getColumnIndexOrThrow(_cursor, "isExistDefaultImageV");
          final int _cursorIndexOfIsExistDefaultImageH = CursorUtil.getColumnIndexOrThrow(_cursor, "isExistDefaultImageH");
          final int _cursorIndexOfPicUrlV = CursorUtil.getColumnIndexOrThrow(_cursor, "pic_url_v");
          final int _cursorIndexOfPicUrlH = CursorUtil.getColumnIndexOrThrow(_cursor, "pic_url_h");
          final int _cursorIndexOfRestraint = CursorUtil.getColumnIndexOrThrow(_cursor, "restraint");
          final int _cursorIndexOfExclusive = CursorUtil.getColumnIndexOrThrow(_cursor, "exclusive");
          final int _cursorIndexOfVimeoVideoLink = CursorUtil.getColumnIndexOrThrow(_cursor, "vimeo_video_link");
          final List<VodItemResultObject> _result = new ArrayList<VodItemResultObject>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final VodItemResultObject _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpCname;
            if (_cursor.isNull(_cursorIndexOfCname)) {
              _tmpCname = null;
            } else {
              _tmpCname = _cursor.getString(_cursorIndexOfCname);
            }
            final String _tmpEname;
            if (_cursor.isNull(_cursorIndexOfEname)) {
              _tmpEname = null;
            } else {
              _tmpEname = _cursor.getString(_cursorIndexOfEname);
            }
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            final String _tmpActor;
            if (_cursor.isNull(_cursorIndexOfActor)) {
              _tmpActor = null;
            } else {
              _tmpActor = _cursor.getString(_cursorIndexOfActor);
            }
            final String _tmpDirector;
            if (_cursor.isNull(_cursorIndexOfDirector)) {
              _tmpDirector = null;
            } else {
              _tmpDirector = _cursor.getString(_cursorIndexOfDirector);
            }
            final String _tmpGpclub_only;
            if (_cursor.isNull(_cursorIndexOfGpclubOnly)) {
              _tmpGpclub_only = null;
            } else {
              _tmpGpclub_only = _cursor.getString(_cursorIndexOfGpclubOnly);
            }
            final String _tmpPublisher;
            if (_cursor.isNull(_cursorIndexOfPublisher)) {
              _tmpPublisher = null;
            } else {
              _tmpPublisher = _cursor.getString(_cursorIndexOfPublisher);
            }
            final String _tmpRanking;
            if (_cursor.isNull(_cursorIndexOfRanking)) {
              _tmpRanking = null;
            } else {
              _tmpRanking = _cursor.getString(_cursorIndexOfRanking);
            }
            final String _tmpNation;
            if (_cursor.isNull(_cursorIndexOfNation)) {
              _tmpNation = null;
            } else {
              _tmpNation = _cursor.getString(_cursorIndexOfNation);
            }
            final String _tmpDuration;
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _tmpDuration = null;
            } else {
              _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
            }
            final String _tmpDigest;
            if (_cursor.isNull(_cursorIndexOfDigest)) {
              _tmpDigest = null;
            } else {
              _tmpDigest = _cursor.getString(_cursorIndexOfDigest);
            }
            final String _tmpShow_date;
            if (_cursor.isNull(_cursorIndexOfShowDate)) {
              _tmpShow_date = null;
            } else {
              _tmpShow_date = _cursor.getString(_cursorIndexOfShowDate);
            }
            final String _tmpTrailer;
            if (_cursor.isNull(_cursorIndexOfTrailer)) {
              _tmpTrailer = null;
            } else {
              _tmpTrailer = _cursor.getString(_cursorIndexOfTrailer);
            }
            final String _tmpAggregated_info;
            if (_cursor.isNull(_cursorIndexOfAggregatedInfo)) {
              _tmpAggregated_info = null;
            } else {
              _tmpAggregated_info = _cursor.getString(_cursorIndexOfAggregatedInfo);
            }
            final String _tmpIntro;
            if (_cursor.isNull(_cursorIndexOfIntro)) {
              _tmpIntro = null;
            } else {
              _tmpIntro = _cursor.getString(_cursorIndexOfIntro);
            }
            final boolean _tmpIsExistDefaultImageV;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsExistDefaultImageV);
            _tmpIsExistDefaultImageV = _tmp != 0;
            final boolean _tmpIsExistDefaultImageH;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsExistDefaultImageH);
            _tmpIsExistDefaultImageH = _tmp_1 != 0;
            final String _tmpPic_url_v;
            if (_cursor.isNull(_cursorIndexOfPicUrlV)) {
              _tmpPic_url_v = null;
            } else {
              _tmpPic_url_v = _cursor.getString(_cursorIndexOfPicUrlV);
            }
            final String _tmpPic_url_h;
            if (_cursor.isNull(_cursorIndexOfPicUrlH)) {
              _tmpPic_url_h = null;
            } else {
              _tmpPic_url_h = _cursor.getString(_cursorIndexOfPicUrlH);
            }
            final String _tmpRestraint;
            if (_cursor.isNull(_cursorIndexOfRestraint)) {
              _tmpRestraint = null;
            } else {
              _tmpRestraint = _cursor.getString(_cursorIndexOfRestraint);
            }
            final String _tmpExclusive;
            if (_cursor.isNull(_cursorIndexOfExclusive)) {
              _tmpExclusive = null;
            } else {
              _tmpExclusive = _cursor.getString(_cursorIndexOfExclusive);
            }
            final String _tmpVimeo_video_link;
            if (_cursor.isNull(_cursorIndexOfVimeoVideoLink)) {
              _tmpVimeo_video_link = null;
            } else {
              _tmpVimeo_video_link = _cursor.getString(_cursorIndexOfVimeoVideoLink);
            }
            _item = new VodItemResultObject(_tmpId,_tmpCname,_tmpEname,_tmpCategory,_tmpActor,_tmpDirector,_tmpGpclub_only,_tmpPublisher,_tmpRanking,_tmpNation,_tmpDuration,_tmpDigest,_tmpShow_date,_tmpTrailer,_tmpAggregated_info,_tmpIntro,_tmpIsExistDefaultImageV,_tmpIsExistDefaultImageH,_tmpPic_url_v,_tmpPic_url_h,_tmpRestraint,_tmpExclusive,_tmpVimeo_video_link);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg0);
  }

  /**
   * Stores one entity, replacing the row with the same id when the insert conflicts. The whole
   * upsert runs in a write transaction, so a failure leaves the table as it was.
   */
  @Override
  public Object insertVod(final VodItemResultObject vod, final Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Opened before the upsert so that the insert attempt and any fallback update commit
        // together or not at all.
        __db.beginTransaction();
        try {
          final EntityUpsertionAdapter<VodItemResultObject> _adapter = __upsertionAdapterOfVodItemResultObject;
          // Insert the row; on a constraint conflict, update the existing row instead
          try {
            _adapter.upsert(vod);
          } catch (SQLiteConstraintException e) {
            throw e;
          }
          // Reached only when upsert returned normally; any exception skips it, and endTransaction
          // then rolls back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  /**
   * Upserts every entity in the collection inside one transaction. If any entity raises an error
   * the upsert does not absorb, setTransactionSuccessful is skipped, and endTransaction rolls back
   * all of them, including those already written. An empty collection commits an empty
   * transaction.
   */
  @Override
  public Object insertVods(final Collection<VodItemResultObject> vods,
      final Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Entities are handled in the collection's iteration order. When two share an id, the
          // first is inserted and the second conflicts and updates it, so the later entity's
          // values are what end up stored.
          __upsertionAdapterOfVodItemResultObject.upsert(vods);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  /**
   * Finds rows whose cname or ename contains key as a substring. The same key is bound to both
   * placeholders, positions 1 and 2, because the SQL uses it twice.
   */
  @Override
  public Object search(final String key, final Continuation<? super List<VodItemResultObject>> arg1) {
    // Adding '%' on both sides makes a contains-pattern, so key "abc" matches "xabcy". Any % or _
    // inside key also acts as a wildcard. SQLite's default LIKE ignores case only for ASCII
    // letters.
    final String _sql = "SELECT * FROM vod where cname LIKE '%' || ? || '%' or ename LIKE '%' || ? || '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null key makes both patterns NULL, so neither LIKE is true and the search returns an empty
    // list.
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    // The index is set to 2 explicitly rather than incremented; it must match the second ? in
    // _sql.
    _argIndex = 2;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // Runs on Room's query executor, outside a transaction; the key has already been bound on the
    // calling thread.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<VodItemResultObject>>() {
      @Override
      @NonNull
      public List<VodItemResultObject> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCname = CursorUtil.getColumnIndexOrThrow(_cursor, "cname");
          final int _cursorIndexOfEname = CursorUtil.getColumnIndexOrThrow(_cursor, "ename");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfActor = CursorUtil.getColumnIndexOrThrow(_cursor, "actor");
          final int _cursorIndexOfDirector = CursorUtil.getColumnIndexOrThrow(_cursor, "director");
          final int _cursorIndexOfGpclubOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "gpclub_only");
          final int _cursorIndexOfPublisher = CursorUtil.getColumnIndexOrThrow(_cursor, "publisher");
          final int _cursorIndexOfRanking = CursorUtil.getColumnIndexOrThrow(_cursor, "ranking");
          final int _cursorIndexOfNation = CursorUtil.getColumnIndexOrThrow(_cursor, "nation");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfDigest = CursorUtil.getColumnIndexOrThrow(_cursor, "digest");
          final int _cursorIndexOfShowDate = CursorUtil.getColumnIndexOrThrow(_cursor, "show_date");
          final int _cursorIndexOfTrailer = CursorUtil.getColumnIndexOrThrow(_cursor, "trailer");
          final int _cursorIndexOfAggregatedInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "aggregated_info");
          final int _cursorIndexOfIntro = CursorUtil.getColumnIndexOrThrow(_cursor, "intro");
          final int _cursorIndexOfIsExistDefaultImageV = CursorUtil.getColumnIndexOrThrow(_cursor, "isExistDefaultImageV");
          final int _cursorIndexOfIsExistDefaultImageH = CursorUtil.getColumnIndexOrThrow(_cursor, "isExistDefaultImageH");
          final int _cursorIndexOfPicUrlV = CursorUtil.getColumnIndexOrThrow(_cursor, "pic_url_v");
          final int _cursorIndexOfPicUrlH = CursorUtil.getColumnIndexOrThrow(_cursor, "pic_url_h");
          final int _cursorIndexOfRestraint = CursorUtil.getColumnIndexOrThrow(_cursor, "restraint");
          final int _cursorIndexOfExclusive = CursorUtil.getColumnIndexOrThrow(_cursor, "exclusive");
          final int _cursorIndexOfVimeoVideoLink = CursorUtil.getColumnIndexOrThrow(_cursor, "vimeo_video_link");
          // As in the other list readers, this is an empty list rather than null when nothing
          // matches.
          final List<VodItemResultObject> _result = new ArrayList<VodItemResultObject>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final VodItemResultObject _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpCname;
            if (_cursor.isNull(_cursorIndexOfCname)) {
              _tmpCname = null;
            } else {
              _tmpCname = _cursor.getString(_cursorIndexOfCname);
            }
            final String _tmpEname;
            if (_cursor.isNull(_cursorIndexOfEname)) {
              _tmpEname = null;
            } else {
              _tmpEname = _cursor.getString(_cursorIndexOfEname);
            }
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            final String _tmpActor;
            if (_cursor.isNull(_cursorIndexOfActor)) {
              _tmpActor = null;
            } else {
              _tmpActor = _cursor.getString(_cursorIndexOfActor);
            }
            final String _tmpDirector;
            if (_cursor.isNull(_cursorIndexOfDirector)) {
              _tmpDirector = null;
            } else {
              _tmpDirector = _cursor.getString(_cursorIndexOfDirector);
            }
            final String _tmpGpclub_only;
            if (_cursor.isNull(_cursorIndexOfGpclubOnly)) {
              _tmpGpclub_only = null;
            } else {
              _tmpGpclub_only = _cursor.getString(_cursorIndexOfGpclubOnly);
            }
            final String _tmpPublisher;
            if (_cursor.isNull(_cursorIndexOfPublisher)) {
              _tmpPublisher = null;
            } else {
              _tmpPublisher = _cursor.getString(_cursorIndexOfPublisher);
            }
            final String _tmpRanking;
            if (_cursor.isNull(_cursorIndexOfRanking)) {
              _tmpRanking = null;
            } else {
              _tmpRanking = _cursor.getString(_cursorIndexOfRanking);
            }
            final String _tmpNation;
            if (_cursor.isNull(_cursorIndexOfNation)) {
              _tmpNation = null;
            } else {
              _tmpNation = _cursor.getString(_cursorIndexOfNation);
            }
            final String _tmpDuration;
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _tmpDuration = null;
            } else {
              _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
            }
            final String _tmpDigest;
            if (_cursor.isNull(_cursorIndexOfDigest)) {
              _tmpDigest = null;
            } else {
              _tmpDigest = _cursor.getString(_cursorIndexOfDigest);
            }
            final String _tmpShow_date;
            if (_cursor.isNull(_cursorIndexOfShowDate)) {
              _tmpShow_date = null;
            } else {
              _tmpShow_date = _cursor.getString(_cursorIndexOfShowDate);
            }
            final String _tmpTrailer;
            if (_cursor.isNull(_cursorIndexOfTrailer)) {
              _tmpTrailer = null;
            } else {
              _tmpTrailer = _cursor.getString(_cursorIndexOfTrailer);
            }
            final String _tmpAggregated_info;
            if (_cursor.isNull(_cursorIndexOfAggregatedInfo)) {
              _tmpAggregated_info = null;
            } else {
              _tmpAggregated_info = _cursor.getString(_cursorIndexOfAggregatedInfo);
            }
            final String _tmpIntro;
            if (_cursor.isNull(_cursorIndexOfIntro)) {
              _tmpIntro = null;
            } else {
              _tmpIntro = _cursor.getString(_cursorIndexOfIntro);
            }
            final boolean _tmpIsExistDefaultImageV;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsExistDefaultImageV);
            _tmpIsExistDefaultImageV = _tmp != 0;
            final boolean _tmpIsExistDefaultImageH;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsExistDefaultImageH);
            _tmpIsExistDefaultImageH = _tmp_1 != 0;
            final String _tmpPic_url_v;
            if (_cursor.isNull(_cursorIndexOfPicUrlV)) {
              _tmpPic_url_v = null;
            } else {
              _tmpPic_url_v = _cursor.getString(_cursorIndexOfPicUrlV);
            }
            final String _tmpPic_url_h;
            if (_cursor.isNull(_cursorIndexOfPicUrlH)) {
              _tmpPic_url_h = null;
            } else {
              _tmpPic_url_h = _cursor.getString(_cursorIndexOfPicUrlH);
            }
            final String _tmpRestraint;
            if (_cursor.isNull(_cursorIndexOfRestraint)) {
              _tmpRestraint = null;
            } else {
              _tmpRestraint = _cursor.getString(_cursorIndexOfRestraint);
            }
            final String _tmpExclusive;
            if (_cursor.isNull(_cursorIndexOfExclusive)) {
              _tmpExclusive = null;
            } else {
              _tmpExclusive = _cursor.getString(_cursorIndexOfExclusive);
            }
            final String _tmpVimeo_video_link;
            if (_cursor.isNull(_cursorIndexOfVimeoVideoLink)) {
              _tmpVimeo_video_link = null;
            } else {
              _tmpVimeo_video_link = _cursor.getString(_cursorIndexOfVimeoVideoLink);
            }
            // Built in cursor order, so the results keep whatever order SQLite returned, since
            // this query has no ORDER BY.
            _item = new VodItemResultObject(_tmpId,_tmpCname,_tmpEname,_tmpCategory,_tmpActor,_tmpDirector,_tmpGpclub_only,_tmpPublisher,_tmpRanking,_tmpNation,_tmpDuration,_tmpDigest,_tmpShow_date,_tmpTrailer,_tmpAggregated_info,_tmpIntro,_tmpIsExistDefaultImageV,_tmpIsExistDefaultImageH,_tmpPic_url_v,_tmpPic_url_h,_tmpRestraint,_tmpExclusive,_tmpVimeo_video_link);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg1);
  }

  /**
   * Blocking form of search: it uses the same match rule but sorts by show_date descending, runs
   * on the calling thread and returns the list directly. Room rejects it on the main thread unless
   * main-thread queries are allowed.
   */
  @Override
  public List<VodItemResultObject> searchSync(final String key) {
    // show_date is stored as text, so DESC compares strings: "9" sorts above "10". Time order is
    // kept only when every value uses the same fixed-width format. SQLite treats NULL as smallest,
    // so rows without a date come last.
    final String _sql = "SELECT * FROM vod where cname LIKE '%' || ? || '%' or ename LIKE '%' || ? || '%' ORDER BY show_date DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    _argIndex = 2;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    // Throws before any database work if this blocking call comes from a coroutine context
    // inherited from a suspending transaction, because the call would run outside that
    // transaction.
    __db.assertNotSuspendingTransaction();
    // Runs on the caller's thread without a cancellation signal, so the query cannot be
    // interrupted once it starts.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCname = CursorUtil.getColumnIndexOrThrow(_cursor, "cname");
      final int _cursorIndexOfEname = CursorUtil.getColumnIndexOrThrow(_cursor, "ename");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfActor = CursorUtil.getColumnIndexOrThrow(_cursor, "actor");
      final int _cursorIndexOfDirector = CursorUtil.getColumnIndexOrThrow(_cursor, "director");
      final int _cursorIndexOfGpclubOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "gpclub_only");
      final int _cursorIndexOfPublisher = CursorUtil.getColumnIndexOrThrow(_cursor, "publisher");
      final int _cursorIndexOfRanking = CursorUtil.getColumnIndexOrThrow(_cursor, "ranking");
      final int _cursorIndexOfNation = CursorUtil.getColumnIndexOrThrow(_cursor, "nation");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfDigest = CursorUtil.getColumnIndexOrThrow(_cursor, "digest");
      final int _cursorIndexOfShowDate = CursorUtil.getColumnIndexOrThrow(_cursor, "show_date");
      final int _cursorIndexOfTrailer = CursorUtil.getColumnIndexOrThrow(_cursor, "trailer");
      final int _cursorIndexOfAggregatedInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "aggregated_info");
      final int _cursorIndexOfIntro = CursorUtil.getColumnIndexOrThrow(_cursor, "intro");
      final int _cursorIndexOfIsExistDefaultImageV = CursorUtil.getColumnIndexOrThrow(_cursor, "isExistDefaultImageV");
      final int _cursorIndexOfIsExistDefaultImageH = CursorUtil.getColumnIndexOrThrow(_cursor, "isExistDefaultImageH");
      final int _cursorIndexOfPicUrlV = CursorUtil.getColumnIndexOrThrow(_cursor, "pic_url_v");
      final int _cursorIndexOfPicUrlH = CursorUtil.getColumnIndexOrThrow(_cursor, "pic_url_h");
      final int _cursorIndexOfRestraint = CursorUtil.getColumnIndexOrThrow(_cursor, "restraint");
      final int _cursorIndexOfExclusive = CursorUtil.getColumnIndexOrThrow(_cursor, "exclusive");
      final int _cursorIndexOfVimeoVideoLink = CursorUtil.getColumnIndexOrThrow(_cursor, "vimeo_video_link");
      // Sized from the row count. A search with no matches returns this empty list rather than
      // null.
      final List<VodItemResultObject> _result = new ArrayList<VodItemResultObject>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final VodItemResultObject _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpCname;
        if (_cursor.isNull(_cursorIndexOfCname)) {
          _tmpCname = null;
        } else {
          _tmpCname = _cursor.getString(_cursorIndexOfCname);
        }
        final String _tmpEname;
        if (_cursor.isNull(_cursorIndexOfEname)) {
          _tmpEname = null;
        } else {
          _tmpEname = _cursor.getString(_cursorIndexOfEname);
        }
        final String _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        }
        final String _tmpActor;
        if (_cursor.isNull(_cursorIndexOfActor)) {
          _tmpActor = null;
        } else {
          _tmpActor = _cursor.getString(_cursorIndexOfActor);
        }
        final String _tmpDirector;
        if (_cursor.isNull(_cursorIndexOfDirector)) {
          _tmpDirector = null;
        } else {
          _tmpDirector = _cursor.getString(_cursorIndexOfDirector);
        }
        final String _tmpGpclub_only;
        if (_cursor.isNull(_cursorIndexOfGpclubOnly)) {
          _tmpGpclub_only = null;
        } else {
          _tmpGpclub_only = _cursor.getString(_cursorIndexOfGpclubOnly);
        }
        final String _tmpPublisher;
        if (_cursor.isNull(_cursorIndexOfPublisher)) {
          _tmpPublisher = null;
        } else {
          _tmpPublisher = _cursor.getString(_cursorIndexOfPublisher);
        }
        final String _tmpRanking;
        if (_cursor.isNull(_cursorIndexOfRanking)) {
          _tmpRanking = null;
        } else {
          _tmpRanking = _cursor.getString(_cursorIndexOfRanking);
        }
        final String _tmpNation;
        if (_cursor.isNull(_cursorIndexOfNation)) {
          _tmpNation = null;
        } else {
          _tmpNation = _cursor.getString(_cursorIndexOfNation);
        }
        final String _tmpDuration;
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _tmpDuration = null;
        } else {
          _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
        }
        final String _tmpDigest;
        if (_cursor.isNull(_cursorIndexOfDigest)) {
          _tmpDigest = null;
        } else {
          _tmpDigest = _cursor.getString(_cursorIndexOfDigest);
        }
        final String _tmpShow_date;
        if (_cursor.isNull(_cursorIndexOfShowDate)) {
          _tmpShow_date = null;
        } else {
          _tmpShow_date = _cursor.getString(_cursorIndexOfShowDate);
        }
        final String _tmpTrailer;
        if (_cursor.isNull(_cursorIndexOfTrailer)) {
          _tmpTrailer = null;
        } else {
          _tmpTrailer = _cursor.getString(_cursorIndexOfTrailer);
        }
        final String _tmpAggregated_info;
        if (_cursor.isNull(_cursorIndexOfAggregatedInfo)) {
          _tmpAggregated_info = null;
        } else {
          _tmpAggregated_info = _cursor.getString(_cursorIndexOfAggregatedInfo);
        }
        final String _tmpIntro;
        if (_cursor.isNull(_cursorIndexOfIntro)) {
          _tmpIntro = null;
        } else {
          _tmpIntro = _cursor.getString(_cursorIndexOfIntro);
        }
        final boolean _tmpIsExistDefaultImageV;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsExistDefaultImageV);
        _tmpIsExistDefaultImageV = _tmp != 0;
        final boolean _tmpIsExistDefaultImageH;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsExistDefaultImageH);
        _tmpIsExistDefaultImageH = _tmp_1 != 0;
        final String _tmpPic_url_v;
        if (_cursor.isNull(_cursorIndexOfPicUrlV)) {
          _tmpPic_url_v = null;
        } else {
          _tmpPic_url_v = _cursor.getString(_cursorIndexOfPicUrlV);
        }
        final String _tmpPic_url_h;
        if (_cursor.isNull(_cursorIndexOfPicUrlH)) {
          _tmpPic_url_h = null;
        } else {
          _tmpPic_url_h = _cursor.getString(_cursorIndexOfPicUrlH);
        }
        final String _tmpRestraint;
        if (_cursor.isNull(_cursorIndexOfRestraint)) {
          _tmpRestraint = null;
        } else {
          _tmpRestraint = _cursor.getString(_cursorIndexOfRestraint);
        }
        final String _tmpExclusive;
        if (_cursor.isNull(_cursorIndexOfExclusive)) {
          _tmpExclusive = null;
        } else {
          _tmpExclusive = _cursor.getString(_cursorIndexOfExclusive);
        }
        final String _tmpVimeo_video_link;
        if (_cursor.isNull(_cursorIndexOfVimeoVideoLink)) {
          _tmpVimeo_video_link = null;
        } else {
          _tmpVimeo_video_link = _cursor.getString(_cursorIndexOfVimeoVideoLink);
        }
        _item = new VodItemResultObject(_tmpId,_tmpCname,_tmpEname,_tmpCategory,_tmpActor,_tmpDirector,_tmpGpclub_only,_tmpPublisher,_tmpRanking,_tmpNation,_tmpDuration,_tmpDigest,_tmpShow_date,_tmpTrailer,_tmpAggregated_info,_tmpIntro,_tmpIsExistDefaultImageV,_tmpIsExistDefaultImageH,_tmpPic_url_v,_tmpPic_url_h,_tmpRestraint,_tmpExclusive,_tmpVimeo_video_link);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor before returning the statement to the pool, as the suspending readers
      // do; the caller only receives the built list.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns a raw cursor for the platform's search suggestions, using the same contains-match on
   * cname or ename as search. The caller owns the cursor and must close it; no rows are turned
   * into objects here.
   */
  @Override
  public Cursor contentProviderQuery(final String key) {
    // The aliases rename columns to the names the search suggestion framework reads. _id is the
    // row key and suggest_intent_data_id is the value handed back when a suggestion is chosen.
    // suggest_text_1 and suggest_text_2 are the two text lines, and suggest_result_card_image is
    // the image, while id feeds both of the first two.
    final String _sql = "SELECT id as _id, id as suggest_intent_data_id, cname as suggest_text_1, digest as suggest_text_2, pic_url_h as suggest_result_card_image FROM vod where cname LIKE '%' || ? || '%' or ename LIKE '%' || ? || '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    // Set explicitly to match the second ?, so that the ename test receives the same key as the
    // cname test.
    _argIndex = 2;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    // Runs synchronously on the calling thread and hands back the live cursor.
    return __db.query(_statement);
  }

  /**
   * Lists the type converter classes this DAO needs. The list is empty because every column maps
   * to a String or a boolean, which Room handles without converters.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
