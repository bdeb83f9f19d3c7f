/*
 * Tests the company list screen against four companies written straight into the bedrijven table.
 * Each test starts a fresh Bedrijven screen. rows() renders every adapter row as "name /
 * description" text, so the list, its filter, the map search on a tap and the way back to
 * MainActivity can be checked against exact strings. The filter text is kept in the "invoerKey"
 * preference, which is how a later screen gets it back.
 */
package nl.valratix.blue.roefelscroll;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

public class BedrijvenTest extends AppTest
{
    @Before
    public void companies()
    {
        // tables() must run first so that the bedrijven table and its columns exist before any row
        // goes in.
        tables();
        SQLiteDatabase db = db("bedrijven");
        // "geeninfo" marks a missing value. The expected list below drops the row whose street is
        // geeninfo and shows a geeninfo house number as nothing, giving "Tuinderslaan , 3981 EF
        // Bunnik".
        String[][] rows = {
                {"wasserij Schoon", "Spoorlaan", "5", "3701 JK", "Zeist"},
                {"Postbus Bedrijfsbureau", "geeninfo", "geeninfo", "3500 AA", "Utrecht"},
                {"Groenhof Kwekerij", "Tuinderslaan", "geeninfo", "3981 EF", "Bunnik"},
                {"Bakkerij De Korenaar", "Molenweg", "3", "3991 AB", "Houten"}};
        for (String[] row : rows)
        {
            ContentValues values = new ContentValues();
            values.put("bedrijf", row[0]);
            values.put("straat", row[1]);
            values.put("huisnummer", row[2]);
            values.put("postcode", row[3]);
            values.put("plaats", row[4]);
            db.insert("bedrijven", null, values);
        }
        db.close();
    }

    private static String rows(Bedrijven screen)
    {
        ListView list = (ListView) screen.findViewById(R.id.listview_product);
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++)
        {
            // Passing null as convertView makes the adapter inflate a fresh row on each call
            // instead of reusing one.
            android.view.View row = list.getAdapter().getView(i, null, list);
            shown.append(((TextView) row.findViewById(R.id.tv_name)).getText()).append(" / ")
                    .append(((TextView) row.findViewById(R.id.tv_description)).getText()).append("\n");
        }
        return shown.toString();
    }

    @Test
    public void listsFiltersAndClearsCompanies()
    {
        Bedrijven screen = Robolectric.buildActivity(Bedrijven.class).setup().get();
        // Three of the four rows are expected, in the order Bakkerij, Groenhof, wasserij. Each
        // description reads "street number, postcode place".
        assertEquals("Bakkerij De Korenaar / Molenweg 3, 3991 AB Houten\n"
                + "Groenhof Kwekerij / Tuinderslaan , 3981 EF Bunnik\n"
                + "wasserij Schoon / Spoorlaan 5, 3701 JK Zeist\n", rows(screen));

        ((EditText) screen.findViewById(R.id.edittext)).setText("KWEK");
        // Typing stores the filter at once. The match ignores case, since "KWEK" finds "Kwekerij".
        assertEquals("KWEK", prefs().getString("invoerKey", null));
        assertEquals("Groenhof Kwekerij / Tuinderslaan , 3981 EF Bunnik\n", rows(screen));
        // A second, newly built screen starts with the stored filter already in its field.
        assertEquals("KWEK", ((EditText) Robolectric.buildActivity(Bedrijven.class).setup().get()
                .findViewById(R.id.edittext)).getText().toString());

        // The clear button empties the stored filter, and the list goes back to all three
        // companies it shows.
        screen.findViewById(R.id.wisbutton).performClick();
        assertEquals("", prefs().getString("invoerKey", null));
        assertEquals(3, ((ListView) screen.findViewById(R.id.listview_product)).getAdapter().getCount());
    }

    @Test
    public void tappingARowOpensTheMapSearch()
    {
        Bedrijven screen = Robolectric.buildActivity(Bedrijven.class).setup().get();
        ListView list = (ListView) screen.findViewById(R.id.listview_product);
        // Position 1 is the second shown row, Groenhof. Its description is percent-encoded into
        // the geo: query, with spaces as %20 and the comma as %2C.
        list.performItemClick(null, 1, 0);
        Intent map = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        assertEquals("geo:0,0?q=Tuinderslaan%20%2C%203981%20EF%20Bunnik", map.getData().toString());

        // A long tap only opens the maps app, and none is installed.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 1, 0);
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void buttonAndBackOpenMainActivity()
    {
        Bedrijven screen = Robolectric.buildActivity(Bedrijven.class).setup().get();
        screen.findViewById(R.id.button).performClick();
        assertEquals(".MainActivity", started(screen));
        assertTrue(screen.isFinishing());

        screen = Robolectric.buildActivity(Bedrijven.class).setup().get();
        assertFalse(screen.isFinishing());
        // The back key does what the button does: it starts MainActivity and finishes the screen.
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(".MainActivity", started(screen));
        assertTrue(screen.isFinishing());
    }
}
