/*
 * Tests the download screen against a local RittenServer that serves files from stubs/data; its
 * port reaches the app through the "ritten.server" system property. With a network, the screen
 * shows a progress dialog, fills busochtend, busmiddag and bedrijven, then opens MainActivity.
 * Without one, it shows a toast and writes nothing. The route screens' updaten item is checked
 * here too, since it empties the same tables. online() sets what ConnectivityManager reports
 * before each screen is built.
 */
package nl.valratix.blue.roefelscroll;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.ProgressDialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Paths;

import ritten.RittenServer;

public class LaadderittenTest extends AppTest
{
    private HttpServer server;

    @Before
    public void startServer() throws Exception
    {
        // Port 0 lets the system pick a free port, which is read back from the server's address on
        // the next line.
        server = RittenServer.start(0, Paths.get("stubs/data"));
        // Set before any screen is built, so that every screen started in the test sees this
        // server.
        System.setProperty("ritten.server", "http://127.0.0.1:" + server.getAddress().getPort());
        tables();
    }

    @After
    public void stopServer()
    {
        // A delay of 0 closes the server at once, so the next test can bind a fresh one.
        server.stop(0);
    }

    /** The column of the table's first row whose keyColumn holds key. */
    private static String value(String table, String column, String keyColumn, String key)
    {
        SQLiteDatabase db = db(table);
        // The table and column names are pasted into the SQL. Only the key goes in as a bound
        // argument.
        Cursor cursor = db.rawQuery("SELECT " + column + " FROM " + table + " WHERE " + keyColumn + "=?", new String[]{key});
        try
        {
            // moveToFirst is false when nothing matches, which gives null. Only the first matching
            // row is read.
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
        finally
        {
            // Closing in finally keeps the cursor and the database closed even if reading the
            // value throws.
            cursor.close();
            db.close();
        }
    }

    @Test
    public void downloadFillsTheTablesThenOpensMainActivity() throws Exception
    {
        online(true);
        Laadderitten screen = Robolectric.buildActivity(Laadderitten.class).setup().get();
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());

        // The looper is pumped, with short sleeps, until a screen starts. It gives up after 250
        // rounds of 20 ms, about five seconds.
        idleUntilStarted(screen);
        assertEquals(".MainActivity", started(screen));
        assertFalse(progress.isShowing());

        assertEquals(3, count("busochtend"));
        assertEquals(3, count("busmiddag"));
        // A ride line has 65 fields; slot 20 has no groep field, so bedrijf20 is field 51.
        assertEquals("Montagebedrijf Bout", value("busochtend", "bedrijf20", "busnummer", "01"));
        assertEquals("Drukkerij Van Dam", value("busochtend", "bedrijf24", "busnummer", "01"));
        assertEquals("Ambachtsweg 44, IJsselstein", value("busmiddag", "adres24", "busnummer", "12"));
        // An empty groep field is stored as an empty string, not as null.
        assertEquals("", value("busmiddag", "groep1", "busnummer", "01"));
        assertEquals("Bakkerij De Korenaar", value("busmiddag", "bedrijf2", "busnummer", "01"));

        // Six companies arrive. A missing field is stored as the text "geeninfo" rather than left
        // empty.
        assertEquals(6, count("bedrijven"));
        assertEquals("geeninfo", value("bedrijven", "huisnummer", "bedrijf", "Groenhof Kwekerij"));
        assertEquals("geeninfo", value("bedrijven", "straat", "bedrijf", "Postbus Bedrijfsbureau"));
        assertEquals("3500 AA", value("bedrijven", "postcode", "bedrijf", "Postbus Bedrijfsbureau"));
    }

    @Test
    public void offlineShowsTheNoConnectionToastAndFetchesNothing() throws Exception
    {
        online(false);
        Laadderitten screen = Robolectric.buildActivity(Laadderitten.class).setup().get();
        // Gives any background work a moment before the looper runs, so a fetch that did start
        // would show up in the checks below.
        Thread.sleep(200);
        idle();

        // The toast carries the layout that holds the melding view, which marks the no-connection
        // toast.
        assertNotNull(ShadowToast.getLatestToast().getView().findViewById(R.id.melding));
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(started(screen));
        assertEquals(0, count("busochtend") + count("busmiddag") + count("bedrijven"));
    }

    @Test
    public void updatenEmptiesTheTablesOnlyWhenOnline()
    {
        ride("busochtend", "12");
        ride("busmiddag", "12");
        // Each route screen gets the offline case first, then the online case.
        for (Class<? extends android.app.Activity> route : new Class[]{Ochtendroute.class, Middagroute.class})
        {
            online(false);
            android.app.Activity screen = Robolectric.buildActivity(route).setup().get();
            Shadows.shadowOf(screen).clickMenuItem(R.id.updaten);
            // Offline, updaten shows a toast whose view holds button2, and both rows stay.
            assertNotNull(ShadowToast.getLatestToast().getView().findViewById(R.id.button2));
            assertNull(started(screen));
            assertEquals(2, count("busochtend") + count("busmiddag"));

            online(true);
            Shadows.shadowOf(screen).clickMenuItem(R.id.updaten);
            assertEquals(".MainActivity", started(screen));
            // Online, all three tables are emptied and MainActivity starts. The rows are then
            // added again for the next route.
            assertEquals(0, count("busochtend") + count("busmiddag") + count("bedrijven"));
            ride("busochtend", "12");
            ride("busmiddag", "12");
        }
    }
}
