/*
 * Robolectric tests that drive the app through its views: text typed into input_text and saved
 * with input_save must land in MainActivity.timedTextDB, and pressing view must start
 * TimedTextView, whose list is then read back. Each test gets a new activity from the field
 * initialisers and expects the table to start empty. The tests check the saved text, the time
 * bounds and key order of saved rows, the exact list row text, and that rows survive the activity
 * being destroyed and started again.
 */
package edu.aldafen.cs.geoff.timedtext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

// Drives the app as a user does: MainActivity started from the manifest, then its buttons.
// README's start command runs this class.
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * setup() takes the activity through create, start and resume, so its views and
     * MainActivity.timedTextDB exist before any test body runs.
     */
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    private final MainActivity activity = controller.get();

    private void save(String text) {
        ((EditText) activity.findViewById(R.id.input_text)).setText(text);
        // Callers read the database right after this call, so they rely on the save having
        // finished by the time the click returns.
        activity.findViewById(R.id.input_save).performClick();
    }

    // Presses View and returns the list of the TimedTextView that it starts.
    private ListView view() {
        activity.findViewById(R.id.view).performClick();
        // Robolectric only records the started intent and does not launch the activity, so this
        // builds TimedTextView from that intent itself.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(TimedTextView.class.getName(), started.getComponent().getClassName());
        TimedTextView viewScreen = Robolectric.buildActivity(TimedTextView.class, started).setup().get();
        return viewScreen.findViewById(R.id.the_list);
    }

    @Test
    public void startShowsEntryScreenOverAnEmptyDatabase() {
        EditText input = activity.findViewById(R.id.input_text);
        assertEquals(activity.getString(R.string.prompt_hint), input.getHint().toString());
        assertEquals("Save", ((Button) activity.findViewById(R.id.input_save)).getText().toString());
        assertEquals("View", ((Button) activity.findViewById(R.id.view)).getText().toString());
        assertEquals(0, view().getAdapter().getCount());
    }

    @Test
    public void saveStoresTextWithTheTimeAndClearsTheField() {
        long before = System.currentTimeMillis();
        save("first");
        // An empty string is still saved as a row, and the next assertions expect it, rather than
        // being skipped.
        save("");
        long after = System.currentTimeMillis();

        List<TimedTextEntity> rows = MainActivity.timedTextDB.daoAccess().fetchAllTimedTexts();
        assertEquals(2, rows.size());
        assertEquals("first", rows.get(0).getTheText());
        // Both rows must fall between the clock readings taken before and after the saves, so the
        // stored time is the save time in epoch milliseconds.
        assertTrue(before <= rows.get(0).getTheTime() && rows.get(1).getTheTime() <= after);
        assertEquals("", rows.get(1).getTheText());
        // Keys are positive and rise in save order, as the AUTOINCREMENT key gives.
        assertTrue(rows.get(0).getId() > 0 && rows.get(1).getId() > rows.get(0).getId());
        assertEquals("", ((EditText) activity.findViewById(R.id.input_text)).getText().toString());
    }

    @Test
    public void viewListsTextAndFormattedTimeOldestFirst() throws InterruptedException {
        save("first");
        // The two-millisecond pause keeps the two save times apart, so the oldest-first order is
        // checked on distinct values (asserted below).
        Thread.sleep(2);
        save("second");
        List<TimedTextEntity> rows = MainActivity.timedTextDB.daoAccess().fetchAllTimedTexts();

        ListView list = view();
        ListAdapter adapter = list.getAdapter();
        assertEquals(2, adapter.getCount());
        // This must be the same pattern the list uses, since the time text is compared exactly;
        // SSSS pads milliseconds to four digits, so 7 ms shows as 0007.
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss:SSSS EEEE, MMMM d, yyyy z");
        String[] texts = {"first", "second"};
        assertTrue(rows.get(0).getTheTime() < rows.get(1).getTheTime());
        for (int i = 0; i < texts.length; i++) {
            // Passing null as the recycled view makes the adapter build a new row for each
            // position.
            View item = adapter.getView(i, null, list);
            assertEquals(texts[i], ((TextView) item.findViewById(R.id.text)).getText().toString());
            assertEquals(format.format(new Date(rows.get(i).getTheTime())),
                    ((TextView) item.findViewById(R.id.time)).getText().toString());
        }
    }

    @Test
    public void entriesAreKeptWhenMainActivityIsStartedAgain() {
        save("kept");
        TimedTextDB closed = MainActivity.timedTextDB;
        assertTrue(closed.isOpen());
        // Destroying MainActivity must close the database it opened, as the next assertion checks.
        controller.pause().stop().destroy();
        assertFalse(closed.isOpen());

        // A new activity reopens the same database file and sets the static field again, so the
        // earlier row must still be there.
        Robolectric.buildActivity(MainActivity.class).setup();
        List<TimedTextEntity> rows = MainActivity.timedTextDB.daoAccess().fetchAllTimedTexts();
        assertEquals(1, rows.size());
        assertEquals("kept", rows.get(0).getTheText());
    }
}
