package edu.aldafen.cs.geoff.timedtext;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import androidx.appcompat.app.AppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;

// This activity shows all of the time/entries to
// the user.  It reads them from the Room database.
//
// We're using a simple ListView to display the
// entries on the UI.
//
public class TimedTextView extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Two arrays defined below represent the names of the
        // database fields to associate with the different
        // UI display positions.
        String[] displayFields = new String[] {"the_text", "the_time"};

        // These are the UI names for the list view layout.
        int[] displayViews = new int[] {R.id.text, R.id.time};

        // The key arrays above pair by position: "the_text" goes to R.id.text and "the_time" goes
        // to R.id.time. Swapping either array changes which field lands in which view.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_texts);

        // set up the UI with the display layout.  Note that
        // the R.id. values match the layouts defined for
        // the UI.  Also, the_list matches UI definition
        // from the view_texts.xml file.
        //
        ListView theList = findViewById(R.id.the_list);

        // Install the association of the db fetch and layout
        // to the list.
        SimpleAdapter simpleAdapter = new SimpleAdapter(
                this,
                fetchAllTimedText(),            // fetched from the db
                R.layout.view_item,             // layout for the list entries
                displayFields,
                displayViews);

        // bind the adapter to the listview.
        theList.setAdapter(simpleAdapter);
    }

    // Call the db and return a list of HashMaps.
    // A HashMap is simply a keyword (usually a text string)
    // mapped to an associated java object.  Each fetched
    // row is turned into a HashMap of its displayed values
    // and, by extension, the entire query result becomes
    // a list of these row-wise HashMaps.
    //
    private ArrayList<HashMap<String, Object>> fetchAllTimedText() {
        // One calendar and one formatter are reused for every row. This works because each row's
        // value is formatted right after it is set, and all of it runs on one thread.
        GregorianCalendar theDate = new GregorianCalendar();
        // The pattern's SSSS pads milliseconds to four digits, so 45 ms shows as 0045. The z
        // prints the device's default time zone.
        SimpleDateFormat formattedDate = new SimpleDateFormat("HH:mm:ss:SSSS EEEE, MMMM d, yyyy z");

        // fetched from the db
        List<TimedTextEntity> dbEntities;

        // Turn each row into a HashMap
        ArrayList<HashMap<String, Object>> listItems;

        // make a list of HashMaps
        listItems = new ArrayList<HashMap<String, Object>>();

        // fetch all of the records from the table
        dbEntities = MainActivity.timedTextDB.daoAccess().fetchAllTimedTexts();

        // The rows arrive sorted by the_time from the query, so the list shows the oldest entry
        // first. Equal times have no set order.
        for(TimedTextEntity oneTimedText : dbEntities) {
            HashMap<String, Object> oneItem = new HashMap<String, Object>();

            oneItem.put("the_text", oneTimedText.getTheText());
            theDate.setTimeInMillis(oneTimedText.getTheTime());
            // Only the formatted string is stored, because SimpleAdapter binds each map value as
            // text.
            oneItem.put("the_time", formattedDate.format(theDate.getTime()));

            listItems.add(oneItem);
        }

        return listItems;
    }
}
