/*
 * Defines the single-table TimedText schema at version 1 and hands out one shared TimedTextAccess.
 * createOpenHelper gives a RoomOpenHelper a delegate that creates or drops the TimedText table
 * and, on each open, keeps the database and starts change tracking for that table. clearAllTables
 * deletes every row in one transaction, and daoAccess builds its accessor once on first call.
 */
package edu.aldafen.cs.geoff.timedtext;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

// Room.databaseBuilder(...).build() loads this class by name: TimedTextDB's name with _Impl.
public final class TimedTextDB_Impl extends TimedTextDB {
  /**
   * Volatile so that the unlocked read in daoAccess sees an accessor that was fully built under
   * the lock by another thread.
   */
  private volatile TimedTextAccess _timedTextAccess;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // The identity hash is the md5 of the TimedText CREATE statement, so RoomOpenHelper refuses a
    // file made for another schema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // AUTOINCREMENT makes a key of 0 get the next free key (1, then 2) instead of being stored
        // as 0; the_time must be set, but the_text may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `TimedText` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `the_text` TEXT, `the_time` INTEGER NOT NULL)");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `TimedText`");
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // close() only closes a database that is marked open here.
        mDatabase = db;
        // Without this, observers of TimedText would not be told when rows change.
        internalInitInvalidationTracker(db);
      }
    }, "7140f76ecce72c343a180f2834bb126e");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "TimedText");
  }

  @Override
  public void clearAllTables() {
    final SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
    // If the DELETE throws, setTransactionSuccessful is skipped, so endTransaction in finally
    // rolls back and leaves the table as it was.
    beginTransaction();
    try {
      _db.execSQL("DELETE FROM `TimedText`");
      setTransactionSuccessful();
    } finally {
      endTransaction();
    }
  }

  @Override
  public TimedTextAccess daoAccess() {
    if (_timedTextAccess != null) {
      return _timedTextAccess;
    }
    synchronized(this) {
      // Checked again under the lock so that two threads that both saw null do not each build an
      // accessor.
      if (_timedTextAccess == null) {
        _timedTextAccess = new TimedTextAccess_Impl(this);
      }
      return _timedTextAccess;
    }
  }
}
