/*
 * Tests the morning and afternoon route screens: Ochtendroute reads busochtend and Middagroute
 * reads busmiddag. Before each test the tables exist and the stored bus is 2. ride() adds rows
 * that leave every column empty except the ones named. The cases cover how a bus's row is laid
 * out, the login and bus dialogs, the part-of-day switch, font settings, the address and dial
 * actions, the info dialogs and the scroll position. Most cases loop over SCREENS so both screens
 * face the same checks. A screen that has to restart is expected to start its own class again and
 * finish.
 */
package nl.valratix.blue.roefelscroll;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.util.TypedValue;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The morning and afternoon route screens; each case runs on both, as their code is separate. */
public class RouteTest extends AppTest
{
    /**
     * A raw Class array is assigned to a generic array type, which needs the unchecked
     * suppression.
     */
    @SuppressWarnings("unchecked")
    private static final Class<? extends Activity>[] SCREENS = new Class[]{Ochtendroute.class, Middagroute.class};

    @Before
    public void busTwo()
    {
        tables();
        // The bus is stored as "2" while the rows use "02". The expected texts show bus 2 matched
        // to the "02" row.
        store("busnummerKey", "2");
    }

    private static Activity open(Class<? extends Activity> screen)
    {
        return Robolectric.buildActivity(screen).setup().get();
    }

    private static String text(Activity screen, int id)
    {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static boolean hidden(Activity screen, int id)
    {
        // A slot counts as hidden when its alpha is 0, whatever its visibility.
        return screen.findViewById(id).getAlpha() == 0;
    }

    @Test
    public void loggedInScreensShowTheBusRowAndHideEmptySlots()
    {
        store("inlogKey", "6921st");
        for (String table : new String[]{"busochtend", "busmiddag"})
        {
            // Bus 01 gets a single ride. Bus 02 fills slots 1, 5, 6 and 24 and leaves the others
            // empty.
            ride(table, "01", "groep1", "1", "bedrijf1", "Bakkerij " + table);
            ride(table, "02", "groep1", "7", "bedrijf1", "Drukkerij " + table, "adres1", "Industrieweg 12",
                    "groep5", "9", "bedrijf5", "Wasserij", "adres5", "Spoorlaan 5", "bedrijf6", "Kwekerij", "adres6", "Tuinderslaan 8",
                    "groep24", "31", "bedrijf24", "Kringloop", "adres24", "Havenstraat 21");
        }
        for (Class<? extends Activity> route : SCREENS)
        {
            String table = route == Ochtendroute.class ? "busochtend" : "busmiddag";
            Activity screen = open(route);
            // The bus number is shown with a leading space, as " 2".
            assertEquals("1.0", text(screen, R.id.versie));
            assertEquals(" 2", text(screen, R.id.busnr));
            // Slot 1 with groep 7 fills block 1a's text, company and address, and block 1b stays
            // hidden.
            assertEquals("U brengt groep 7 van", text(screen, R.id.brengtxt1a));
            assertEquals("Drukkerij " + table, text(screen, R.id.naarbedrijf1a));
            assertEquals("Industrieweg 12", text(screen, R.id.adres1a));
            assertTrue(hidden(screen, R.id.brengtxt1b) && hidden(screen, R.id.adres1b));
            // Slots 2 to 4 are empty, so block 2a shows the no-ride text and hides its company.
            assertEquals("U heeft nu geen rit", text(screen, R.id.brengtxt2a));
            assertTrue(hidden(screen, R.id.naarbedrijf2a));
            // Block 3a joins slot 5 as the pickup (vanbedrijf3a, adres3a) and slot 6 as the
            // destination (naarbedrijf3a, adres3aa).
            assertEquals("Wasserij", text(screen, R.id.vanbedrijf3a));
            assertEquals("Spoorlaan 5", text(screen, R.id.adres3a));
            assertEquals("Kwekerij", text(screen, R.id.naarbedrijf3a));
            assertEquals("Tuinderslaan 8", text(screen, R.id.adres3aa));
            assertTrue(hidden(screen, R.id.brengtxt3b));
            // Slot 24 with groep 31 appears as block 8b's text and address 9a.
            assertEquals("U brengt groep 31 van", text(screen, R.id.brengtxt8b));
            assertEquals("Havenstraat 21", text(screen, R.id.adres9a));
            assertFalse(screen.isFinishing());
        }

        // Bus 1 has no groep5: block 3a's pickup address is hidden with the rest of the block.
        store("busnummerKey", "1");
        for (Class<? extends Activity> route : SCREENS)
        {
            assertTrue(hidden(open(route), R.id.adres3a));
        }

        // A row whose groep1 is empty still ends the afternoon loop.
        ride("busmiddag", "03");
        // Bus 3's only row is the empty one, so the afternoon screen shows the no-ride text in
        // block 1a.
        store("busnummerKey", "3");
        assertEquals("U heeft nu geen rit", text(open(Middagroute.class), R.id.brengtxt1a));
    }

    @Test
    public void withoutARowForTheBusTheRidesAreLoadedFirst()
    {
        store("inlogKey", "6921st");
        for (Class<? extends Activity> route : SCREENS)
        {
            Activity screen = open(route);
            // With a login but no row for bus 2, each screen hands off to Laadderitten and
            // finishes.
            assertEquals(".Laadderitten", started(screen));
            assertTrue(screen.isFinishing());
        }
    }

    @Test
    public void notLoggedInShowsNoRoute()
    {
        ride("busochtend", "02", "groep1", "7");
        ride("busmiddag", "02", "groep1", "7");
        for (Class<? extends Activity> route : SCREENS)
        {
            Activity screen = open(route);
            // Without a stored login, the row exists but block 1a stays empty and nothing starts.
            assertEquals("", text(screen, R.id.brengtxt1a));
            assertNull(started(screen));
        }
    }

    @Test
    public void loginDialogStoresTheCodeAndRestarts()
    {
        for (Class<? extends Activity> route : SCREENS)
        {
            Activity screen = open(route);
            shadowOf(screen).clickMenuItem(R.id.inloggen);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            ((EditText) dialog.findViewById(R.id.nameEditText)).setText("code " + route.getSimpleName());
            // Confirming stores the typed code, and the screen starts its own class again. The
            // code includes the class name, so each pass writes a value of its own.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            idle();
            assertEquals("code " + route.getSimpleName(), prefs().getString("inlogKey", null));
            assertEquals("." + route.getSimpleName(), started(screen));
            assertTrue(screen.isFinishing());
        }
    }

    @Test
    public void busDialogStoresTheChosenBusAndRestarts()
    {
        // The position rises per screen, so the morning screen stores "5" and the afternoon screen
        // "6". A new value each pass shows the second screen really wrote.
        int position = 4;
        for (Class<? extends Activity> route : SCREENS)
        {
            Activity screen = open(route);
            shadowOf(screen).clickMenuItem(R.id.bus);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            dialog.getListView().setItemChecked(position, true);
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            idle();
            assertEquals(String.valueOf(position + 1), prefs().getString("busnummerKey", null));
            assertEquals("." + route.getSimpleName(), started(screen));
            position++;
        }
    }

    @Test
    public void partOfDaySwitchesThroughMainActivity()
    {
        // With the permission granted, MainActivity routes at once instead of asking for it.
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity screen = open(Ochtendroute.class);
        // The part-of-day item stores dagdeelKey and goes through MainActivity, and a fresh
        // MainActivity then opens the matching route.
        shadowOf(screen).clickMenuItem(R.id.middag);
        assertEquals("middag", prefs().getString("dagdeelKey", null));
        assertEquals(".MainActivity", started(screen));
        assertEquals(".Middagroute", started(open(MainActivity.class)));

        screen = open(Middagroute.class);
        shadowOf(screen).clickMenuItem(R.id.ochtend);
        assertEquals("ochtend", prefs().getString("dagdeelKey", null));
        assertEquals(".MainActivity", started(screen));
        assertEquals(".Ochtendroute", started(open(MainActivity.class)));
    }

    @Test
    public void fontItemsAreStoredAndTheRestartedScreenUsesThem()
    {
        // One sp in pixels on this display, so text sizes are compared in pixels. The default size
        // is expected to be 24 sp.
        float sp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 1, app().getResources().getDisplayMetrics());
        for (Class<? extends Activity> route : SCREENS)
        {
            Activity screen = open(route);
            assertEquals(24 * sp, ((TextView) screen.findViewById(R.id.adres1a)).getTextSize(), 0.01);
            // item4 stores "dik" and restarts the screen. item6 stores "14", and a new screen's
            // texts are then 14 sp.
            shadowOf(screen).clickMenuItem(R.id.item4);
            assertEquals("dik", prefs().getString("letterdikteKey", null));
            assertEquals("." + route.getSimpleName(), started(screen));
            shadowOf(screen).clickMenuItem(R.id.item6);
            assertEquals("14", prefs().getString("lettergrootteKey", null));
            assertEquals(14 * sp, ((TextView) open(route).findViewById(R.id.tijd8)).getTextSize(), 0.01);
            // Puts back the 24 sp and "dun" values, so the next pass starts from the same sizes.
            store("lettergrootteKey", "24", "letterdikteKey", "dun");
        }
    }

    @Test
    public void tappingAnAddressOffersNavigation()
    {
        store("inlogKey", "6921st");
        ride("busochtend", "02", "groep1", "7", "adres1", "Industrieweg 12, Nieuwegein");
        ride("busmiddag", "02", "groep1", "7", "adres1", "Industrieweg 12, Nieuwegein");
        for (Class<? extends Activity> route : SCREENS)
        {
            Activity screen = open(route);
            screen.findViewById(R.id.adres1a).performClick();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("Info", shadowOf(dialog).getTitle().toString());
            // The Info dialog shows the slot's full address.
            assertEquals("Industrieweg 12, Nieuwegein", ((TextView) dialog.findViewById(R.id.adres)).getText().toString());

            dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();

            idle();
            assertNull(started(screen)); // Lokatie: no maps app is installed

            screen.findViewById(R.id.adres1a).performClick();
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
            idle();
            // The negative button opens a geo: view with the address percent-encoded, as
            // Industrieweg%2012%2C%20Nieuwegein.
            Intent map = shadowOf(screen).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, map.getAction());
            assertEquals("geo:0,0?q=Industrieweg%2012%2C%20Nieuwegein", map.getData().toString());

            screen.findViewById(R.id.adres1a).performClick();
            dialog = ShadowAlertDialog.getLatestAlertDialog();
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            idle();
            // The positive button only closes the dialog.
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void dialButtonsNeedTheLogin()
    {
        for (Class<? extends Activity> route : SCREENS)
        {
            // An empty login code counts as not logged in, so the crisis button shows a toast and
            // starts nothing.
            store("inlogKey", "");
            Activity screen = open(route);
            screen.findViewById(R.id.crisis).performClick();
            assertEquals("EERST inloggen !!", ShadowToast.getTextOfLatestToast());
            assertNull(started(screen));

            store("inlogKey", "6921st");
            // With a login, a row for the bus must exist, or the screen would hand off to
            // Laadderitten.
            ride(route == Ochtendroute.class ? "busochtend" : "busmiddag", "02");
            screen = open(route);
            screen.findViewById(R.id.crisis).performClick();
            Intent dial = shadowOf(screen).getNextStartedActivity();
            assertEquals(Intent.ACTION_DIAL, dial.getAction());
            assertEquals("tel", dial.getData().getScheme());
            screen.findViewById(R.id.coordinator).performClick();
            // Both buttons dial, and each is expected to use a different number. Only the data is
            // compared, so the numbers stay out of the test.
            assertFalse(dial.getData().equals(shadowOf(screen).getNextStartedActivity().getData()));
        }
    }

    @Test
    public void infoAndReleaseNotesDialogsCloseWithDismiss()
    {
        Activity morning = open(Ochtendroute.class);
        Activity afternoon = open(Middagroute.class);
        // Each case pairs a screen with a menu item: info on the morning screen, and release notes
        // on both.
        Object[][] cases = {{morning, R.id.info}, {morning, R.id.releasenotes}, {afternoon, R.id.releasenotes}};
        for (Object[] c : cases)
        {
            // The id comes back boxed from the Object array, so it is cast to Integer.
            shadowOf((Activity) c[0]).clickMenuItem((Integer) c[1]);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            dialog.findViewById(R.id.dismiss).performClick();
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void scrollPositionSurvivesARestart()
    {
        store("inlogKey", "6921st");
        ride("busochtend", "02", "groep1", "7");
        ride("busmiddag", "02", "groep1", "7");
        for (Class<? extends Activity> route : SCREENS)
        {
            ActivityController<? extends Activity> first = Robolectric.buildActivity(route).setup();
            ((ScrollView) first.get().findViewById(R.id.scrollView)).scrollTo(0, 150);
            // The first screen is paused, stopped and destroyed, so it goes through the steps in
            // which its scroll position can be saved.
            first.pause().stop().destroy();

            Activity again = open(route);
            // idle runs anything the new screen posted, letting the restored scroll apply before
            // it is read.
            idle();
            assertEquals(150, again.findViewById(R.id.scrollView).getScrollY());
        }
    }
}
