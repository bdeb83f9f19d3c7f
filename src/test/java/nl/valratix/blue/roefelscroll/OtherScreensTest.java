/*
 * Tests three small pieces. The no-connection screen's buttons either return through MainActivity
 * or end the process. Busritten prints the login code and bus number joined by a dash.
 * ConnectivityHelper counts a network as present only when one is active and connected or
 * connecting.
 */
package nl.valratix.blue.roefelscroll;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowProcess;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/** Noconnection, Busritten and ConnectivityHelper. */
public class OtherScreensTest extends AppTest
{
    @Test
    public void noconnectionRetriesFromMainActivityOrCloses()
    {
        Noconnection screen = Robolectric.buildActivity(Noconnection.class).setup().get();
        screen.findViewById(R.id.button2).performClick();
        assertEquals(".MainActivity", started(screen));
        assertTrue(screen.isFinishing());

        screen = Robolectric.buildActivity(Noconnection.class).setup().get();
        screen.findViewById(R.id.button).performClick();
        // Robolectric records the kill instead of ending the test run, so the pid can be checked
        // afterwards.
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void busrittenPrintsLoginAndBus()
    {
        store("inlogKey", "6921st", "busnummerKey", "7");
        // System.out is swapped for a buffer while the screen is built. It is restored in finally,
        // so later tests print normally even if setup throws.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed));
        try
        {
            Robolectric.buildActivity(Busritten.class).setup();
        }
        finally
        {
            System.setOut(out);
        }
        // The stored code "6921st" and bus "7" are expected to appear as "6921st-7".
        assertTrue(printed.toString().contains("6921st-7"));
    }

    @Test
    public void connectedOnlyWithAConnectedOrConnectingNetwork()
    {
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the helper returns false.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertFalse(ConnectivityHelper.isConnectedToNetwork(app()));

        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        assertFalse(ConnectivityHelper.isConnectedToNetwork(app()));

        // A network that is still connecting already counts as connected.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTING,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTING));
        assertTrue(ConnectivityHelper.isConnectedToNetwork(app()));
    }
}
