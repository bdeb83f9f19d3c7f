/*
 * Start-up router: it fills in default font settings, then either lets the user pick a bus or
 * forwards to a route screen. Preferences are read once into fields. If no bus number is stored, a
 * single-choice dialog saves one and opens Laadderitten; otherwise the stored login string decides
 * between Laadderitten and Ritten. Each forwarding path finishes this activity after starting the
 * next one. currentVersion is a standalone helper that turns the OS release string into a readable
 * description.
 */
package nl.valratix.blue.roefelscroll;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class Bus extends AppCompatActivity
{
    SharedPreferences sharedpreferences;
    public static final String MyPREFERENCES = "MyPrefs" ;
    public static final String Adressenstring = "adressenKey";
    public static final String Lettergrootte = "lettergrootteKey";
    public static final String Letterdikte = "letterdikteKey";
    public static final String Busnummer = "busnummerKey";
    public static final String Middagstring = "middagKey";
    public static final String Ochtendstring = "ochtendKey";
    public static final String Herladen = "inlaadKey";
    public static final String Login = "inlogKey";
    String sp_busnummer="",sp_letterdikte="",sp_lettergrootte="";
    int int_busnummer=0;
    String sp_inlog="";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bus);


        sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);

        if (sharedpreferences.contains(Login))
        {
            sp_inlog=sharedpreferences.getString(Login, "");
        }
        if (sharedpreferences.contains(Busnummer))
        {
            sp_busnummer=sharedpreferences.getString(Busnummer, "");
        }
        if (sharedpreferences.contains(Letterdikte))
        {
            sp_letterdikte=sharedpreferences.getString(Letterdikte, "");
        }
        if (sharedpreferences.contains(Lettergrootte))
        {
            sp_lettergrootte=sharedpreferences.getString(Lettergrootte, "");
        }

        // Default font settings
        if(sp_letterdikte.length()<1)
        {

            // These checks use the values read above, so a default is written only when the
            // setting is missing or empty; the fields themselves keep the empty string for the
            // rest of this method.
            SharedPreferences.Editor editor = sharedpreferences.edit();
            editor.putString(Letterdikte,"dun");
            editor.apply();
        }
        if(sp_lettergrootte.length()<1)
        {
            SharedPreferences.Editor editor = sharedpreferences.edit();
            editor.putString(Lettergrootte, "24");
            editor.apply();
        }

        // An empty bus number means none has been chosen yet, so the dialog is shown instead of
        // forwarding.
        if (sp_busnummer.length() < 1)
        {
            kiesdebus();

        }
        else
        {

            currentVersion();

            Intent i;
            // Only an exact match of the stored login with this fixed string goes to Laadderitten;
            // any other value, including the empty default, goes to Ritten.
            if (sp_inlog.equals("6921st"))
            {
                i = new Intent(getApplicationContext(), Laadderitten.class);

                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

                startActivity(i);
                finish();
            }
            else
            {
                i = new Intent(getApplicationContext(), Ritten.class);

                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

                startActivity(i);
                finish();

            }
        }
    }

    void kiesdebus()
    {


        // Lists the entries of the bussen array resource with the first one preselected; the item
        // listener does nothing, so the choice is read only when OK is pressed.
        new AlertDialog.Builder(this)
                .setTitle("Kies de bus")
                .setSingleChoiceItems(R.array.bussen, 0, new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                    }
                })
                .setPositiveButton("OK", new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int which)
                    {
                        // Bus numbers start at 1
                        int selectedPosition = ((AlertDialog)dialog).getListView().getCheckedItemPosition();
                        // Example: the third entry is position 2 and is stored as the string "3".
                        int busnummer=selectedPosition+1;

                        SharedPreferences.Editor editor = sharedpreferences.edit();
                        editor.putString(Busnummer, "" +  busnummer);
                        editor.apply();


                        Intent i;
                        i = new Intent(getApplicationContext(), Laadderitten.class);


                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

                        startActivity(i);
                        finish();

                    }
                })
                .show();
    }
    /**
     * Keeps the leading "major.minor" of the release string and maps it to a name. Example:
     * "7.1.2" becomes 7.1, giving "Nougat v7.1, API Level: " plus SDK_INT. A release without a
     * dot, such as "10", does not match the pattern, parses as 10.0 and gives "Unsupported". A
     * string with no leading number makes parseDouble throw.
     */
    public static String currentVersion()
    {
        double release=Double.parseDouble(Build.VERSION.RELEASE.replaceAll("(\\d+[.]\\d+)(.*)","$1"));

        String codeName="Unsupported";
        if(release >= 4.1 && release < 4.4)
            codeName = "Jelly Bean";
        else if(release < 5)
            codeName = "Kit Kat";
        else if(release < 6)
            codeName = "Lollipop";
        else if(release < 7)
            codeName = "Marshmallow";
        else if(release < 8)
            codeName = "Nougat";
        else if(release < 9)
            codeName = "Oreo";

        return codeName+" v"+release+", API Level: "+ Build.VERSION.SDK_INT;
    }
}
