/*
 * Stores and reads YTItemResultObject rows in the youtube table through Room, and each suspend
 * method hands its work to CoroutinesRoom.execute, which runs it on Room's executor and resumes
 * the given Continuation. Writes use either a shared compiled DELETE or the upsert adapter's
 * INSERT and UPDATE. They run inside a transaction that is marked successful only after the
 * statement finishes, so a thrown exception rolls it back. Reads acquire a RoomSQLiteQuery, bind
 * keys through bindKey, and pass it to queryList or get, which map rows with readAll and release
 * the query afterwards. bindEntity is the one mapping from an entity to the seven columns, shared
 * by the insert and the update.
 */
package tw.com.talrolor.sydavik.room;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import tw.com.talrolor.sydavik.gson.youtube.YTItemResultObject;

/**
 * Room DAO implementation for the youtube table, after VodDao_Impl. The list column is stored as
 * JSON through Converters.
 */
public final class YoutubeDao_Impl implements YoutubeDao {
  /**
   * The database that every statement, query and transaction here runs against.
   */
  private final RoomDatabase __db;

  /**
   * Turns the list field to and from the single string held in column 6; one instance serves both
   * bindEntity and readAll.
   */
  private final Converters __converters = new Converters();

  /**
   * Compiled once and reused: acquire hands out the compiled statement and release returns it for
   * the next call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfCleanAllData;

  /**
   * An upsert tries the INSERT first and, when it fails on an existing id, runs the UPDATE
   * instead, so insertYT and insertYTs replace a stored row rather than fail.
   */
  private final EntityUpsertionAdapter<YTItemResultObject> __upsertionAdapterOfYTItemResultObject;

  public YoutubeDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM youtube WHERE id = ?";
      }
    };
    this.__preparedStmtOfCleanAllData = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM youtube";
      }
    };
    this.__upsertionAdapterOfYTItemResultObject = new EntityUpsertionAdapter<YTItemResultObject>(new EntityInsertionAdapter<YTItemResultObject>(__db) {
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final YTItemResultObject entity) {
        bindEntity(statement, entity);
      }

      @Override
      @NonNull
      public String createQuery() {
        // Placeholders 1 to 7 follow the column order bindEntity binds, so adding a column means
        // changing both.
        return "INSERT INTO `youtube` (`id`,`title`,`actor`,`playlistId`,`videoId`,`list`,`youtube`) VALUES (?,?,?,?,?,?,?)";
      }
    }, new EntityDeletionOrUpdateAdapter<YTItemResultObject>(__db) {
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final YTItemResultObject entity) {
        // Indexes 1 to 7 are the SET values; index 8 binds the id again for the WHERE clause, so
        // the row is found by the id it already has.
        bindEntity(statement, entity);
        statement.bindString(8, entity.getId());
      }

      @Override
      @NonNull
      public String createQuery() {
        return "UPDATE `youtube` SET `id` = ?,`title` = ?,`actor` = ?,`playlistId` = ?,`videoId` = ?,`list` = ?,`youtube` = ? WHERE `id` = ?";
      }
    });
  }

  /**
   * Binds the seven columns at fixed indexes. Id and the converted list always go through
   * bindString, while title, actor, playlistId, videoId and youtube bind SQL NULL when their field
   * is null.
   */
  private void bindEntity(final SupportSQLiteStatement statement, final YTItemResultObject entity) {
    statement.bindString(1, entity.getId());
    bindStringOrNull(statement, 2, entity.getTitle());
    bindStringOrNull(statement, 3, entity.getActor());
    bindStringOrNull(statement, 4, entity.getPlaylistId());
    bindStringOrNull(statement, 5, entity.getVideoId());
    statement.bindString(6, __converters.fromYTItemList(entity.getList()));
    bindStringOrNull(statement, 7, entity.getYoutube());
  }

  private static void bindStringOrNull(final SupportSQLiteStatement statement, final int index,
      final String value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindString(index, value);
    }
  }

  /**
   * Runs one shared DELETE in a write transaction. A non-null id fills placeholder 1. For the
   * delete statement a null id binds NULL, and because id = NULL is never true in SQL, no row is
   * deleted. cleanAllData passes null, and its statement has no placeholder, so nothing is bound.
   */
  private Object executeUpdate(final SharedSQLiteStatement shared, final String id,
      final Continuation<? super Unit> arg) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = shared.acquire();
        if (id != null) {
          _stmt.bindString(1, id);
        } else if (shared == __preparedStmtOfDelete) {
          _stmt.bindNull(1);
        }
        try {
          // If endTransaction runs without setTransactionSuccessful, the work is rolled back, so
          // an exception from executeUpdateDelete leaves the table unchanged.
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Released in the outer finally, so the compiled statement is returned for reuse even
          // when the update throws.
          shared.release(_stmt);
        }
      }
    }, arg);
  }

  @Override
  public Object cleanAllData(final Continuation<? super Unit> arg0) {
    return executeUpdate(__preparedStmtOfCleanAllData, null, arg0);
  }

  @Override
  public Object delete(final String id, final Continuation<? super Unit> arg1) {
    return executeUpdate(__preparedStmtOfDelete, id, arg1);
  }

  @Override
  public Object insertYT(final YTItemResultObject vod, final Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __upsertionAdapterOfYTItemResultObject.upsert(vod);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  @Override
  public Object insertYTs(final Collection<YTItemResultObject> vods,
      final Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // One transaction covers the whole collection, so a failure on any item also rolls back
          // the items written before it.
          __upsertionAdapterOfYTItemResultObject.upsert(vods);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  /**
   * Runs the query off the caller's thread and reads every row into a list; the statement is
   * released when the rows have been read.
   */
  private Object queryList(final RoomSQLiteQuery _statement,
      final Continuation<? super List<YTItemResultObject>> arg) {
    // Lets Room stop the running query when the awaiting coroutine is cancelled.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // The false flag runs the read without wrapping it in a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<YTItemResultObject>>() {
      @Override
      @NonNull
      public List<YTItemResultObject> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return readAll(_cursor);
        } finally {
          _cursor.close();
          // The cursor is closed before the query is released, on success and on failure alike.
          _statement.release();
        }
      }
    }, arg);
  }

  /**
   * Looks up each column index by name once and then builds one entity per row; a missing column
   * throws before any row is read. Title, actor, playlistId, videoId and youtube map SQL NULL to
   * null, while id and list are read with no null check and list always passes through the
   * converter.
   */
  private List<YTItemResultObject> readAll(final Cursor _cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
    final int _cursorIndexOfActor = CursorUtil.getColumnIndexOrThrow(_cursor, "actor");
    final int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "playlistId");
    final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
    final int _cursorIndexOfList = CursorUtil.getColumnIndexOrThrow(_cursor, "list");
    final int _cursorIndexOfYoutube = CursorUtil.getColumnIndexOrThrow(_cursor, "youtube");
    // Sized from the row count, so the list does not grow while it fills.
    final List<YTItemResultObject> _result = new ArrayList<YTItemResultObject>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      _result.add(new YTItemResultObject(
          _cursor.getString(_cursorIndexOfId),
          _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle),
          _cursor.isNull(_cursorIndexOfActor) ? null : _cursor.getString(_cursorIndexOfActor),
          _cursor.isNull(_cursorIndexOfPlaylistId) ? null : _cursor.getString(_cursorIndexOfPlaylistId),
          _cursor.isNull(_cursorIndexOfVideoId) ? null : _cursor.getString(_cursorIndexOfVideoId),
          __converters.toYTItemList(_cursor.getString(_cursorIndexOfList)),
          _cursor.isNull(_cursorIndexOfYoutube) ? null : _cursor.getString(_cursorIndexOfYoutube)));
    }
    return _result;
  }

  private static void bindKey(final RoomSQLiteQuery _statement, final int index, final String key) {
    if (key == null) {
      _statement.bindNull(index);
    } else {
      _statement.bindString(index, key);
    }
  }

  @Override
  public Object getAll(final Continuation<? super List<YTItemResultObject>> arg0) {
    return queryList(RoomSQLiteQuery.acquire("SELECT * FROM youtube", 0), arg0);
  }

  @Override
  public Object search(final String key, final Continuation<? super List<YTItemResultObject>> arg1) {
    // The same key fills both placeholders, so a row matches when title or actor contains it
    // anywhere: key "ab" becomes the pattern "%ab%". SQLite's default LIKE ignores case for ASCII
    // letters. A null key makes the whole pattern NULL, so no row matches.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM youtube where title LIKE '%' || ? || '%' or actor LIKE '%' || ? || '%'", 2);
    bindKey(_statement, 1, key);
    bindKey(_statement, 2, key);
    return queryList(_statement, arg1);
  }

  @Override
  public Object get(final String id, final Continuation<? super YTItemResultObject> arg1) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM youtube where id = ?", 1);
    bindKey(_statement, 1, id);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<YTItemResultObject>() {
      @Override
      public YTItemResultObject call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<YTItemResultObject> _rows = readAll(_cursor);
          // Reuses readAll and keeps only the first row; when no row matches, the result is null.
          return _rows.isEmpty() ? null : _rows.get(0);
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg1);
  }

  @Override
  public Object get(final Collection<String> ids,
      final Continuation<? super List<YTItemResultObject>> arg1) {
    // Builds one placeholder per id: three ids give "IN (?,?,?)", bound at indexes 1, 2 and 3 in
    // the collection's iteration order.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder().append("SELECT * FROM youtube where id IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _inputSize);
    int _argIndex = 1;
    for (String _item : ids) {
      bindKey(_statement, _argIndex, _item);
      _argIndex++;
    }
    return queryList(_statement, arg1);
  }

  @Override
  public Cursor contentProviderQuery(final String key) {
    // The aliases are the column names Android search suggestions read (_id,
    // suggest_intent_data_id, suggest_text_1, suggest_text_2), so a suggestions provider can
    // return this cursor as it is.
    final String _sql = "SELECT id as _id, id as suggest_intent_data_id, title as suggest_text_1, actor as suggest_text_2 FROM youtube where title LIKE '%' || ? || '%' or actor LIKE '%' || ? || '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    bindKey(_statement, 1, key);
    bindKey(_statement, 2, key);
    // Unlike the suspend methods, this runs on the calling thread.
    return __db.query(_statement);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
