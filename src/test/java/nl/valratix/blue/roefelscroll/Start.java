package nl.valratix.blue.roefelscroll;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.nio.file.Paths;

import ritten.RittenServer;

/**
 * The README's start command: starts the app's LAUNCHER screen under Robolectric, as a user opens
 * it on a new phone that is online and has granted storage, with the rides server stand-in running.
 * It prints the first dialog, presses OK, and follows the screens that the app opens from there,
 * printing what the download stored; then it logs in from the menu and prints the morning route.
 */
public class Start extends AppTest
{
    @Test
    public void start() throws Exception
    {
        HttpServer server = RittenServer.start(0, Paths.get("stubs/data"));
        System.setProperty("ritten.server", "http://127.0.0.1:" + server.getAddress().getPort());
        online(true);
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        Activity screen = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        System.out.println("Dialog: " + shadowOf(dialog).getTitle());
        ListAdapter items = dialog.getListView().getAdapter();
        for (int i = 0; i < items.getCount(); i++)
        {
            System.out.println((dialog.getListView().isItemChecked(i) ? "  (x) " : "  ( ) ") + items.getItem(i));
        }
        System.out.println("Pressing OK");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();

        screen = follow(screen);
        System.out.println("Stored: bus " + prefs().getString("busnummerKey", "") + ", " + count("busochtend")
                + " morning rides, " + count("busmiddag") + " afternoon rides, " + count("bedrijven") + " companies");

        System.out.println("Menu inloggen, login 6921st, OK");
        shadowOf(screen).clickMenuItem(R.id.inloggen);
        dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.nameEditText)).setText("6921st");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        screen = follow(screen);
        System.out.println("Stored: bus " + prefs().getString("busnummerKey", "") + ", " + count("busochtend")
                + " morning rides, " + count("busmiddag") + " afternoon rides, " + count("bedrijven") + " companies");
        ViewGroup rows = (ViewGroup) ((ViewGroup) screen.findViewById(R.id.scrollView)).getChildAt(0);
        StringBuilder route = new StringBuilder();
        for (int i = 0; i < rows.getChildCount(); i++)
        {
            TextView line = (TextView) rows.getChildAt(i);
            if (screen.getResources().getResourceEntryName(line.getId()).startsWith("tijd"))
            {
                route.append("\n").append(line.getText()).append(":");
            }
            else if (line.getAlpha() > 0 && line.getText().length() > 0)
            {
                route.append(" ").append(line.getText());
            }
        }
        System.out.println("Route:" + route);
        server.stop(0);
    }

    /** Builds each screen that the last one opens, as Android would, until one opens none. */
    private static Activity follow(Activity screen) throws Exception
    {
        for (int step = 0; step < 6; step++)
        {
            idleUntilStarted(screen);
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next == null)
            {
                break;
            }
            screen = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            System.out.println("Screen: " + screen.getClass().getSimpleName());
        }
        return screen;
    }
}
