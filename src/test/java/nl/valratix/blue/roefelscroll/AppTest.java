package nl.valratix.blue.roefelscroll;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/** What the tests share: the app's preferences, its databases, the network and started screens. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest
{
    static Application app()
    {
        return RuntimeEnvironment.getApplication();
    }

    static SharedPreferences prefs()
    {
        return app().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
    }

    static void store(String... keysAndValues)
    {
        SharedPreferences.Editor editor = prefs().edit();
        for (int i = 0; i < keysAndValues.length; i += 2)
        {
            editor.putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        editor.commit();
    }

    static SQLiteDatabase db(String name)
    {
        return app().openOrCreateDatabase(name, 0, null);
    }

    static int count(String table)
    {
        SQLiteDatabase db = db(table);
        try
        {
            return (int) android.database.DatabaseUtils.queryNumEntries(db, table);
        }
        finally
        {
            db.close();
        }
    }

    /** Makes the tables as MainActivity does; without the storage permission it opens no screen. */
    static void tables()
    {
        started(org.robolectric.Robolectric.buildActivity(MainActivity.class).setup().get()); // its permission request
    }

    /** Adds a ride row for bus to table: every column empty but the given column/value pairs. */
    static void ride(String table, String bus, String... columnsAndValues)
    {
        SQLiteDatabase db = db(table);
        android.content.ContentValues row = new android.content.ContentValues();
        android.database.Cursor cursor = db.rawQuery("SELECT * FROM " + table + " LIMIT 0", null);
        for (String column : cursor.getColumnNames())
        {
            row.put(column, "");
        }
        cursor.close();
        row.remove("KEY_ID");
        row.put("busnummer", bus);
        for (int i = 0; i < columnsAndValues.length; i += 2)
        {
            row.put(columnsAndValues[i], columnsAndValues[i + 1]);
        }
        db.insert(table, null, row);
        db.close();
    }

    static void online(boolean connected)
    {
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(connected ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    static void idle()
    {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until activity has started another screen, for a few seconds at most. */
    static void idleUntilStarted(Activity activity) throws InterruptedException
    {
        for (int i = 0; i < 250 && shadowOf(activity).peekNextStartedActivity() == null; i++)
        {
            idle();
            Thread.sleep(20);
        }
    }

    /** The screen that activity started last, as a class name, or null. */
    static String started(Activity activity)
    {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null || intent.getComponent() == null ? null : intent.getComponent().getShortClassName();
    }
}
