/*
 * Screen that loads its layout, reads the stored login and bus number from shared preferences and
 * prints both to standard output.
 */
package nl.valratix.blue.roefelscroll;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ScrollView;

public class Busritten extends AppCompatActivity
{
    SharedPreferences sharedpreferences;

    SQLiteDatabase busochtend;
    Context context;
    Cursor cursor;
    ScrollView scrollView;

    public static final String MyPREFERENCES = "MyPrefs" ;
    public static final String Adressenstring = "adressenKey";
    public static final String Lettergrootte = "lettergrootteKey";
    public static final String Letterdikte = "letterdikteKey";
    public static final String Busnummer = "busnummerKey";
    public static final String Middagstring = "middagKey";
    public static final String Ochtendstring = "ochtendKey";
    public static final String Herladen = "inlaadKey";
    public static final String Login = "inlogKey";

    String sp_inlog="";
    String sp_busnummer="";


    /**
     * Static, so these values outlive any single instance of this activity and are shared by all
     * of them.
     */
    public static int scrollX = 0;
    public static int scrollY = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_busritten);

        sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);

        // The contains checks leave the empty field defaults in place when a key was never
        // written.
        if (sharedpreferences.contains(Login))
        {
            sp_inlog=sharedpreferences.getString(Login, "");
        }
        if (sharedpreferences.contains(Busnummer))
        {
            sp_busnummer=sharedpreferences.getString(Busnummer, "");
        }

        System.out.println("ppppppppp..."+sp_inlog+"-"+sp_busnummer);

    }

}
