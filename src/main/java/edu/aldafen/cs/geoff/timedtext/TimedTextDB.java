package edu.aldafen.cs.geoff.timedtext;

import androidx.room.Database;
import androidx.room.RoomDatabase;

// Our room database has only one table, TimedText.  And
// that table only has a single access type defined for it
// at the moment.
@Database(entities = {TimedTextEntity.class}, version = 1, exportSchema = true)
public abstract class TimedTextDB extends RoomDatabase {
    // Room generates the implementation of this method, and TimedTextAccess_Impl is the class it
    // returns.
    public abstract TimedTextAccess daoAccess();
}
