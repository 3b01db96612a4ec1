/*
 * Implements the TimedTextAccess queries over one RoomDatabase: saves an entity through an
 * insertion adapter inside a transaction, and reads every TimedText row, ordered by the_time, back
 * into new TimedTextEntity objects. The constructor builds the adapter once, and both methods then
 * share it and the database handle.
 */
package edu.aldafen.cs.geoff.timedtext;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class TimedTextAccess_Impl implements TimedTextAccess {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TimedTextEntity> __insertionAdapterOfTimedTextEntity;

  public TimedTextAccess_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTimedTextEntity = new EntityInsertionAdapter<TimedTextEntity>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so SQLite picks a new key; a fresh
        // TimedTextEntity has _id 0, so each save adds a row, while a reused nonzero id aborts the
        // insert.
        return "INSERT OR ABORT INTO `TimedText` (`_id`,`the_text`,`the_time`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, TimedTextEntity value) {
        stmt.bindLong(1, value.getId());
        // A null text is written as SQL NULL rather than handed to bindString.
        if (value.getTheText() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTheText());
        }
        stmt.bindLong(3, value.getTheTime());
      }
    };
  }

  @Override
  public void addTimedText(final TimedTextEntity newTimedText) {
    __db.assertNotSuspendingTransaction();
    // If insert throws, setTransactionSuccessful is skipped and endTransaction in finally rolls
    // the insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTimedTextEntity.insert(newTimedText);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<TimedTextEntity> fetchAllTimedTexts() {
    final String _sql = "SELECT * FROM TimedText ORDER BY the_time";
    // No arguments are bound because the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfTheText = CursorUtil.getColumnIndexOrThrow(_cursor, "the_text");
      final int _cursorIndexOfTheTime = CursorUtil.getColumnIndexOrThrow(_cursor, "the_time");
      final List<TimedTextEntity> _result = new ArrayList<TimedTextEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TimedTextEntity _item = new TimedTextEntity();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        final String _tmpTheText;
        // A NULL the_text comes back as a null string.
        if (_cursor.isNull(_cursorIndexOfTheText)) {
          _tmpTheText = null;
        } else {
          _tmpTheText = _cursor.getString(_cursorIndexOfTheText);
        }
        _item.setTheText(_tmpTheText);
        _item.setTheTime(_cursor.getLong(_cursorIndexOfTheTime));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cleanup sits in finally so the cursor and statement are released even when a column lookup
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
