/*
 * Entry activity that prepares the local databases and then forwards to the morning or afternoon
 * route screen. onCreate creates the two bus route tables and the company table if they do not
 * exist, closing each database right away, then reads the login, bus number and day part from
 * shared preferences. If the external storage permission is missing, it requests it with code 2
 * and waits; onRequestPermissionsResult then does the same routing once access is granted.
 * Otherwise it routes at once: Ochtendroute when the stored day part is "ochtend", Middagroute for
 * any other value.
 */
package nl.valratix.blue.roefelscroll;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

public class MainActivity extends AppCompatActivity
{
    SharedPreferences sharedpreferences;
    /**
     * One handle per database file; each file holds a single table with the same name.
     */
    SQLiteDatabase busochtend,busmiddag,bedrijven,groepen;
    Cursor cursor;
    Context context;
    private MarshMallowPermission marshMallowPermission;
    public static final String MyPREFERENCES = "MyPrefs" ;
    public static final String Adressenstring = "adressenKey";
    public static final String Lettergrootte = "lettergrootteKey";
    public static final String Letterdikte = "letterdikteKey";
    public static final String Busnummer = "busnummerKey";
    public static final String Middagstring = "middagKey";
    public static final String Ochtendstring = "ochtendKey";
    public static final String Herladen = "inlaadKey";
    public static final String Login = "inlogKey";
    public static final String Dagdeel = "dagdeelKey";
    String sp_inlog="";
    String sp_busnummer="12";
    /**
     * With the "ochtend" default, a first run with no stored day part goes to the morning route.
     */
    String sp_dagdeel="ochtend";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


        busochtend = openOrCreateDatabase("busochtend", MODE_PRIVATE, null);
        // Row layout: an id, the bus number, then numbered group, company and address slots up to
        // 24; the even slots from 6 to 20 have no group column.
        busochtend.execSQL("CREATE TABLE IF NOT EXISTS busochtend(KEY_ID INTEGER PRIMARY KEY AUTOINCREMENT,busnummer  VARCHAR,groep1 VARCHAR,bedrijf1 VARCHAR,adres1 VARCHAR,groep2 VARCHAR,bedrijf2 VARCHAR,adres2 VARCHAR,groep3 VARCHAR,bedrijf3 VARCHAR,adres3 VARCHAR,groep4 VARCHAR,bedrijf4 VARCHAR,adres4 VARCHAR,groep5 VARCHAR,bedrijf5 VARCHAR,adres5 VARCHAR,bedrijf6 VARCHAR,adres6 VARCHAR,groep7 VARCHAR,bedrijf7 VARCHAR,adres7 VARCHAR,bedrijf8 VARCHAR,adres8 VARCHAR,groep9 VARCHAR,bedrijf9 VARCHAR,adres9 VARCHAR,bedrijf10 VARCHAR,adres10 VARCHAR,groep11 VARCHAR,bedrijf11 VARCHAR,adres11 VARCHAR,bedrijf12 VARCHAR,adres12 VARCHAR,groep13 VARCHAR,bedrijf13 VARCHAR,adres13 VARCHAR,bedrijf14 VARCHAR,adres14 VARCHAR,groep15 VARCHAR,bedrijf15 VARCHAR,adres15 VARCHAR,bedrijf16 VARCHAR,adres16 VARCHAR,groep17 VARCHAR,bedrijf17 VARCHAR,adres17 VARCHAR,bedrijf18 VARCHAR,adres18 VARCHAR,groep19 VARCHAR,bedrijf19 VARCHAR,adres19 VARCHAR,bedrijf20 VARCHAR,adres20 VARCHAR,groep21 VARCHAR,bedrijf21 VARCHAR,adres21 VARCHAR,groep22 VARCHAR,bedrijf22 VARCHAR,adres22 VARCHAR,groep23 VARCHAR,bedrijf23 VARCHAR,adres23 VARCHAR,groep24 VARCHAR,bedrijf24 VARCHAR,adres24 VARCHAR);");
        busochtend.close();

        busmiddag = openOrCreateDatabase("busmiddag", MODE_PRIVATE, null);
        // Same column layout as busochtend, but in its own database file.
        busmiddag.execSQL("CREATE TABLE IF NOT EXISTS busmiddag(KEY_ID INTEGER PRIMARY KEY AUTOINCREMENT,busnummer  VARCHAR,groep1 VARCHAR,bedrijf1 VARCHAR,adres1 VARCHAR,groep2 VARCHAR,bedrijf2 VARCHAR,adres2 VARCHAR,groep3 VARCHAR,bedrijf3 VARCHAR,adres3 VARCHAR,groep4 VARCHAR,bedrijf4 VARCHAR,adres4 VARCHAR,groep5 VARCHAR,bedrijf5 VARCHAR,adres5 VARCHAR,bedrijf6 VARCHAR,adres6 VARCHAR,groep7 VARCHAR,bedrijf7 VARCHAR,adres7 VARCHAR,bedrijf8 VARCHAR,adres8 VARCHAR,groep9 VARCHAR,bedrijf9 VARCHAR,adres9 VARCHAR,bedrijf10 VARCHAR,adres10 VARCHAR,groep11 VARCHAR,bedrijf11 VARCHAR,adres11 VARCHAR,bedrijf12 VARCHAR,adres12 VARCHAR,groep13 VARCHAR,bedrijf13 VARCHAR,adres13 VARCHAR,bedrijf14 VARCHAR,adres14 VARCHAR,groep15 VARCHAR,bedrijf15 VARCHAR,adres15 VARCHAR,bedrijf16 VARCHAR,adres16 VARCHAR,groep17 VARCHAR,bedrijf17 VARCHAR,adres17 VARCHAR,bedrijf18 VARCHAR,adres18 VARCHAR,groep19 VARCHAR,bedrijf19 VARCHAR,adres19 VARCHAR,bedrijf20 VARCHAR,adres20 VARCHAR,groep21 VARCHAR,bedrijf21 VARCHAR,adres21 VARCHAR,groep22 VARCHAR,bedrijf22 VARCHAR,adres22 VARCHAR,groep23 VARCHAR,bedrijf23 VARCHAR,adres23 VARCHAR,groep24 VARCHAR,bedrijf24 VARCHAR,adres24 VARCHAR);");
        busmiddag.close();

        bedrijven = openOrCreateDatabase("bedrijven", MODE_PRIVATE, null);
        // Company addresses; Bedrijven reads these columns by position, so the column order here
        // matters.
        bedrijven.execSQL("CREATE TABLE IF NOT EXISTS bedrijven(KEY_ID INTEGER PRIMARY KEY AUTOINCREMENT,bedrijf  VARCHAR,straat VARCHAR,huisnummer VARCHAR,postcode VARCHAR,plaats VARCHAR);");
        bedrijven.close();



        sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        if (sharedpreferences.contains(Login))
        {
            // Because contains has just returned true, the stored value is returned and the second
            // argument does not apply; the field initializers are the defaults that take effect.
            sp_inlog=sharedpreferences.getString(Login, "Geen toegang tot data");
        }
        if (sharedpreferences.contains(Busnummer))
        {
            sp_busnummer=sharedpreferences.getString(Busnummer, "1");
        }

        if (sharedpreferences.contains(Dagdeel))
        {
            sp_dagdeel=sharedpreferences.getString(Dagdeel, "ochtend");
        }

        // The storage permission check and request both go through this helper.
        marshMallowPermission = new MarshMallowPermission(this);



        if (!marshMallowPermission.checkPermissionForExternalStorage())
        {
            Toast.makeText(getApplicationContext(), "marshMallowPermission", Toast.LENGTH_SHORT).show();
            // 2 is the request code that onRequestPermissionsResult matches; this activity stays
            // open until the result arrives.
            marshMallowPermission.requestPermissionForExternalStorage(2);
        }
        else
        {
            if (sp_dagdeel.equals("ochtend"))
            {

               System.out.println("ppppppp  ochtend ");

                Intent i;
                i = new Intent(getApplicationContext(), Ochtendroute.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

                startActivity(i);
                // Finishing removes this router, so going back from the route screen does not
                // return here.
                finish();
            }
            else
            {
                Intent i;
                i = new Intent(getApplicationContext(), Middagroute.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

                startActivity(i);
                finish();
            }
        }

    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        Toast.makeText(getApplicationContext(), "onRequestPermissionsResult", Toast.LENGTH_SHORT).show();
            // Only the storage request is handled. If the first permission is granted, it routes
            // exactly as onCreate does, using the sp_dagdeel value onCreate read while the
            // activity waited. On denial or an empty result it only shows a message and stays on
            // this screen.
            if (requestCode == 2)
            {
                {
                    // If request is cancelled, the result arrays are empty.
                    if (grantResults.length > 0
                            && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                    {
                        Intent i;
                        Toast.makeText(getApplicationContext(), "PERMISSION_GRANTED", Toast.LENGTH_SHORT).show();

                        if (sp_dagdeel.equals("ochtend"))
                        {
                            i = new Intent(getApplicationContext(), Ochtendroute.class);
                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

                            startActivity(i);
                            finish();
                        }
                        else
                        {
                            i = new Intent(getApplicationContext(), Middagroute.class);
                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

                            startActivity(i);
                            finish();

                        }
                    }
                    else
                    {
                       Toast.makeText(getApplicationContext(), "==GEEN TOEGANG==", Toast.LENGTH_SHORT).show();
                    }
                    return;
                }

            }

    }


}
