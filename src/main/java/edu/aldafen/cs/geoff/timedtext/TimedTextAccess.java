package edu.aldafen.cs.geoff.timedtext;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

// This is an example of a Room database definition
// for this app.  Database definition tells Room
// all of the various SQL query templates that
// can be used in the app.  Room then translates
// these templates and generates the code that
// builds the queries and passes the parameters.  All
// query results are returned in java objects as well.
//
@Dao
public interface TimedTextAccess {

    // this query is used by the data entry screen to
    // save a time/text pairing into the database.
    @Insert
    void addTimedText(TimedTextEntity timedText);

    // this simple query is used by the view screen
    // to show all the saved entries.  You can
    // modify to allow, say, a search of the database
    // by changing this SQL example.
    @Query("SELECT * FROM TimedText ORDER BY the_time")
    List<TimedTextEntity> fetchAllTimedTexts();
}
