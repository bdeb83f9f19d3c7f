/*
 * Tests that MainActivity creates the three tables and then either asks for the storage permission
 * or opens the route screen for the stored part of the day. Ochtendroute is the default, and
 * "middag" in dagdeelKey gives Middagroute. A permission granted through the result callback
 * routes the same way as one held from the start.
 */
package nl.valratix.blue.roefelscroll;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class MainActivityTest extends AppTest
{
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Test
    public void withoutPermissionItMakesTheTablesAndAsksForIt()
    {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // count would fail on a missing table, so a total of 0 shows the tables exist and are
        // empty.
        assertEquals(0, count("busochtend") + count("busmiddag") + count("bedrijven"));

        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        // The result below must carry request code 2 to be handled as the answer to this request.
        assertEquals(2, request.requestCode);
        assertEquals(STORAGE[0], request.requestedPermissions[0]);
        assertNull(started(main));

        // A denial shows the "==GEEN TOEGANG==" toast and opens nothing.
        main.onRequestPermissionsResult(2, STORAGE, new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(ShadowToast.showedToast("==GEEN TOEGANG=="));
        assertNull(started(main));

        store("dagdeelKey", "middag");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A fresh screen receiving a grant opens the route for the stored "middag".
        main.onRequestPermissionsResult(2, STORAGE, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(".Middagroute", started(main));
    }

    @Test
    public void withPermissionItRoutesByPartOfDay()
    {
        shadowOf(app()).grantPermissions(STORAGE);
        assertEquals(".Ochtendroute", started(Robolectric.buildActivity(MainActivity.class).setup().get()));

        store("dagdeelKey", "middag");
        assertEquals(".Middagroute", started(Robolectric.buildActivity(MainActivity.class).setup().get()));
    }
}
