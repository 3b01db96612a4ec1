package edu.aldafen.cs.geoff.timedtext;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.room.Room;

// This is an App that takes in some user input and
// saves the text along with the current time to an SQLite
// database.  It also allows the user to see all of the
// saved entries in time/text pairings.  This class is the
// starting point when app is launched and also the
// glue that switches the app from data entry/save to
// viewing the saved data.
//
public class MainActivity extends AppCompatActivity {
    // our database handle
    public static TimedTextDB timedTextDB;

    // database file name.  any name can go here but using
    // .db file extension helps you recognize it as an sqlite
    // file.
    public static final String DATABASE_NAME = "TimedText.db";

    /**
     * Room is built here, so any screen reaching MainActivity.timedTextDB before this activity has
     * been created would see null. allowMainThreadQueries lets the click handler and the view
     * screen run queries on the UI thread.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // this is how Room creates a new database in our app.
        // needs to be done before we try to call any of Room's
        // offered services.
        timedTextDB = Room.databaseBuilder(getApplicationContext(),
                TimedTextDB.class, DATABASE_NAME)
                .allowMainThreadQueries()
                .build();
    }

    // This is our button handler.  It handles click events for
    // our UI buttons.
    //
    // It uses a switch statement to differentiate between
    // the different buttons
    //
    // input_save - save the current input in the EditText field
    // view - switch to view the saved entries
    //
    public void myClickHandler(View view) {
        // The case labels are R.id constants, so this switch needs them to be compile-time
        // constants, as they are in this R class.
        switch (view.getId()) {
            case R.id.input_save:
                // setText(null) at the end clears the field, so the next save starts from an empty
                // string and not the old text. An empty field is still saved as an empty string
                // row.
                EditText inputArea = findViewById(R.id.input_text);

                // create a java object to use to pass
                // a db record into / out of the db.
                TimedTextEntity timedTextData = new TimedTextEntity();

                // set the time in msecs.
                timedTextData.setTheTime(System.currentTimeMillis());

                // save the input field's text in the db.
                timedTextData.setTheText(inputArea.getText().toString());

                // add the db record.  addTimedText() is our
                // DB definition in TimedTextAccess.
                timedTextDB.daoAccess().addTimedText(timedTextData);

                // clear out the input field
                inputArea.setText(null);
                break;

            // The list screen reads the database only in its onCreate, so entries saved later show
            // up only after reopening it.
            case R.id.view:
                // switch to our view screen.
                // create a new Intent to switch to.
                Intent nextActivity = new Intent(this, TimedTextView.class);

                // switch to nextActivity
                startActivity(nextActivity);
                break;
        }
    }

    // as a convention, we should close our database when
    // this activity is finished.
    @Override
    public void onDestroy() {
        // The shared handle is closed when this activity is destroyed, so TimedTextView must not
        // query after that.
        super.onDestroy();
        timedTextDB.close();
    }

}
