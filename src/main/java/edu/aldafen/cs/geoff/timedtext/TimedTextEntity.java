package edu.aldafen.cs.geoff.timedtext;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

// This is the java representation of our database record.
// Room maps the TimedText table onto this java object
// declaration.
//
@Entity(tableName = "TimedText")
public class TimedTextEntity {
    // _id in this class maps to the _id column of the
    // TimedText table.  You have to have one field that is
    // the @PrimaryKey.  In our case, a numeric key is
    // generated for each inserted row.
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    private int _id;

    // name in the @ColumnInfo annotation refers to the
    // column name in the database table definition.
    // Having to use an underscore in a java name though
    // is a special case, most of the time, I would not
    // specify a @ColumnInfo annotation since the java
    // names and the database can be the same.
    @ColumnInfo(name = "the_text")
    private String theText;

    // time in long msecs encoding.
    @ColumnInfo(name = "the_time")
    private long theTime;

    /**
     * An id of 0 means the row has not been stored yet. The insert turns 0 into NULL so SQLite
     * assigns the key, and a read sets the real id.
     */
    public int getId() {
        return _id;
    }

    public String getTheText() {
        return theText;
    }

    public long getTheTime() {
        return theTime;
    }

    /**
     * This is used when reading rows back. Setting a nonzero id before insert forces that key, and
     * a duplicate aborts the insert.
     */
    public void setId(int newId) {
        _id = newId;
    }

    public void setTheText(String newText) {
        theText = newText;
    }

    /**
     * The time is milliseconds since the epoch, from System.currentTimeMillis, and the view screen
     * formats it back into a date.
     */
    public void setTheTime(long newTime) {
        theTime = newTime;
    }
}
