/*
 * Tests the bus chooser at start-up. On a first start it shows a list of buses; the checked
 * position plus one is stored as the bus number, together with default font settings, and
 * Laadderitten opens. On a later start, the stored login code decides whether Laadderitten or
 * Ritten opens.
 */
package nl.valratix.blue.roefelscroll;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.os.Build;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class BusTest extends AppTest
{
    @Test
    public void firstStartAsksForTheBusAndStoresIt()
    {
        Bus bus = Robolectric.buildActivity(Bus.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Kies de bus", org.robolectric.Shadows.shadowOf(dialog).getTitle().toString());
        // List position 11 holds "Bus 12", because positions count from zero and buses from one.
        assertEquals("Bus 12", dialog.getListView().getAdapter().getItem(11).toString());

        // Checking position 2 is expected to store "3".
        dialog.getListView().setItemChecked(2, true);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();

        assertEquals("3", prefs().getString("busnummerKey", null));
        assertEquals("dun", prefs().getString("letterdikteKey", null));
        assertEquals("24", prefs().getString("lettergrootteKey", null));
        assertEquals(".Laadderitten", started(bus));
        assertTrue(bus.isFinishing());
    }

    @Test
    public void laterStartOpensLaadderittenOnlyForTheLoginCode()
    {
        store("busnummerKey", "2", "inlogKey", "6921st");
        assertEquals(".Laadderitten", started(Robolectric.buildActivity(Bus.class).setup().get()));

        // The code match is case-sensitive: the upper-case form opens Ritten instead.
        store("inlogKey", "6921ST");
        assertEquals(".Ritten", started(Robolectric.buildActivity(Bus.class).setup().get()));
    }

    @Test
    public void currentVersionNamesTheRunningRelease()
    {
        // The expected text parses the release as a double, so a release of "9" reads "9.0".
        assertEquals("Unsupported v" + Double.parseDouble(Build.VERSION.RELEASE) + ", API Level: " + Build.VERSION.SDK_INT,
                Bus.currentVersion());
    }
}
