/*
 * Tests the insert and fetch rules of TimedTextAccess on the database a started MainActivity
 * opens: how a key of 0 is assigned, how an existing key is refused, and the time order and null
 * text of fetchAllTimedTexts.
 */
package edu.aldafen.cs.geoff.timedtext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.database.sqlite.SQLiteConstraintException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

// The rules of TimedTextAccess_Impl, on the database that MainActivity builds.
@RunWith(RobolectricTestRunner.class)
public class TimedTextAccessTest {
    private final TimedTextAccess access;

    public TimedTextAccessTest() {
        // The static MainActivity.timedTextDB is only set once an activity has started, so the
        // constructor starts one before reading it.
        Robolectric.buildActivity(MainActivity.class).setup();
        access = MainActivity.timedTextDB.daoAccess();
    }

    private void add(int id, String text, long time) {
        TimedTextEntity entity = new TimedTextEntity();
        entity.setId(id);
        entity.setTheText(text);
        entity.setTheTime(time);
        access.addTimedText(entity);
    }

    @Test
    public void idZeroGetsTheNextKeyAndAnExistingIdAbortsLeavingTheTableUnchanged() {
        add(0, "a", 1);
        add(0, "b", 2);
        // Key 1 already belongs to "a", so the insert fails with a constraint error; the fetch
        // below shows the table still holds just the two rows.
        assertThrows(SQLiteConstraintException.class, () -> add(1, "again", 3));

        List<TimedTextEntity> rows = access.fetchAllTimedTexts();
        assertEquals(2, rows.size());
        assertEquals(1, rows.get(0).getId());
        assertEquals("a", rows.get(0).getTheText());
        assertEquals(2, rows.get(1).getId());
    }

    @Test
    public void rowsComeInTimeOrderAndANullTextReadsBackNull() {
        // Rows are inserted with times 30, 10, 20, so reading back 10, 20, 30 shows the order
        // comes from the_time and not from insert order.
        add(0, "late", 30);
        // A null text is allowed because the_text has no NOT NULL rule.
        add(0, null, 10);
        add(0, "middle", 20);

        List<TimedTextEntity> rows = access.fetchAllTimedTexts();
        assertEquals(3, rows.size());
        assertNull(rows.get(0).getTheText());
        assertEquals(10, rows.get(0).getTheTime());
        assertEquals("middle", rows.get(1).getTheText());
        assertEquals("late", rows.get(2).getTheText());
        assertEquals(30, rows.get(2).getTheTime());
    }
}
