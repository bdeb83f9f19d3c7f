/*
 * Shows the afternoon route for the bus stored in shared preferences, once the stored login
 * matches a fixed value. onCreate reads the saved login, bus number, font weight and font size,
 * styles the many row TextViews, then fills eight route slots from the busmiddag SQLite table. If
 * no row exists for the bus yet, it hands off to Laadderitten. Menu choices and dialogs change a
 * preference and then restart this activity, or go to another screen, so that onCreate rebuilds
 * everything from the new values. Tapping an address opens a dialog that passes the address to a
 * maps app. The scroll offset is kept in static fields across pause and resume.
 */
package nl.valratix.blue.roefelscroll;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.MenuCompat;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Every route label used below (tijd1, brengtxt1a, adres1a and so on) is not declared in this
 * class, so it comes from Txtviews.
 */
public class Middagroute extends Txtviews {

    /**
     * tijdfont is applied only to the eight time labels; face depends on the stored font weight
     * and goes on every other label.
     */
    Typeface tijdfont, face;                       // font9.ttf voor de tijden, Dosis voor de overige teksten
    ImageButton crisis,coordinator;
    TextView versie, busnr;
    /**
     * These three handles are opened and closed inside a single method each time they are used.
     * Only busmiddag is read here; the update menu item empties all three tables.
     */
    SQLiteDatabase busochtend,busmiddag,bedrijven;
    /**
     * Holds the busmiddag query result while onCreate walks it; it is closed at the end of the
     * login branch.
     */
    Cursor cursor;

    /**
     * Name of the private shared preferences file. The constants below are the keys inside it.
     */
    public static final String MyPREFERENCES = "MyPrefs" ;
    public static final String Login = "inlogKey";
    public static final String Busnummer = "busnummerKey";
    public static final String Dagdeel = "dagdeelKey";
    /**
     * Holds "dun" or "dik"; onCreate picks the thin font only for "dun".
     */
    public static final String Letterdikte = "letterdikteKey";
    /**
     * Holds the font size as a decimal string ("14", "24" or "34" when written by the menu),
     * parsed in onCreate.
     */
    public static final String Lettergrootte = "lettergrootteKey";
    public static final String Middagstring = "middagKey";
    public static final String Ochtendstring = "ochtendKey";
    public static final String Adressenstring = "adressenKey";
    public static final String Herladen = "inlaadKey";


    SharedPreferences sharedpreferences;
    Context context;

    /**
     * Stays empty until a login is stored. With an empty value the route block in onCreate is
     * skipped, and the phone buttons only show a toast.
     */
    String sp_inlog = "";
    /**
     * Used only when the Busnummer key is absent; a stored value always replaces it.
     */
    String sp_busnummer = "12";
    String sp_letterdikte = "";
    String sp_lettergrootte = "";
    /**
     * Written by an address click just before keuzescherm runs. Both maps buttons read it later,
     * when they are pressed.
     */
    String gekozenadres = "";

    ScrollView scrollView;

    /**
     * Static, so the offset survives the restart-by-intent that most menu actions trigger, as long
     * as the process lives.
     */
    public static int scrollX;
    /**
     * Starts at -1, which onResume passes on unchanged before any onPause has stored a real
     * offset.
     */
    public static int scrollY = -1;

    //==========================================================================================//

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must come before setContentView, and setContentView must come before any
        // findViewById below, or every lookup returns null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_middagroute);

        crisis = findViewById(R.id.crisis);
        coordinator = findViewById(R.id.coordinator);
        versie = findViewById(R.id.versie);
        busnr = findViewById(R.id.busnr);

        // Each preference is read only when its key exists, so a missing key leaves the field
        // default set above.
        sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        if (sharedpreferences.contains(Login)) { sp_inlog = sharedpreferences.getString(Login,"Geen toegang tot data"); }
        if (sharedpreferences.contains(Busnummer)) { sp_busnummer = sharedpreferences.getString(Busnummer,"1"); }
        if (sharedpreferences.contains(Letterdikte)) { sp_letterdikte = sharedpreferences.getString(Letterdikte,""); }
        if (sharedpreferences.contains(Lettergrootte)) { sp_lettergrootte = sharedpreferences.getString(Lettergrootte,""); }

        // Looks up this app's own package to show its versionName in the versie label.
        PackageManager manager = this.getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(getPackageName(), PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace(); }

        versie.setText(""+info.versionName);
        // The leading space separates the number from whatever the layout puts before busnr.
        busnr.setText(" " + sp_busnummer);

   // === de menubalk ===
        setTitle (null);
        // The toolbar becomes the action bar, so onCreateOptionsMenu fills it. The title was
        // cleared just above and the logo is removed here; only the description keeps the app
        // name.
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setLogo(null);
        toolbar.setLogoDescription(getResources().getString(R.string.app_name));

     // === de regels ===
        tijd1 = findViewById(R.id.tijd1);                             //   Referenties voor de labels (rij a)
        // Slot n has a time label tijdn plus an "a" row and a "b" row. Each row is made of
        // brengtxt, vanbedrijf, naartxt and naarbedrijf labels.
        tijd2 = findViewById(R.id.tijd2);
        tijd3 = findViewById(R.id.tijd3);
        tijd4 = findViewById(R.id.tijd4);
        tijd5 = findViewById(R.id.tijd5);
        tijd6 = findViewById(R.id.tijd6);
        tijd7 = findViewById(R.id.tijd7);
        tijd8 = findViewById(R.id.tijd8);

        brengtxt1a = findViewById(R.id.brengtxt1a);
        brengtxt2a = findViewById(R.id.brengtxt2a);
        brengtxt3a = findViewById(R.id.brengtxt3a);
        brengtxt4a = findViewById(R.id.brengtxt4a);
        brengtxt5a = findViewById(R.id.brengtxt5a);
        brengtxt6a = findViewById(R.id.brengtxt6a);
        brengtxt7a = findViewById(R.id.brengtxt7a);
        brengtxt8a = findViewById(R.id.brengtxt8a);

        vanbedrijf1a = findViewById(R.id.vanbedrijf1a);
        vanbedrijf2a = findViewById(R.id.vanbedrijf2a);
        vanbedrijf3a = findViewById(R.id.vanbedrijf3a);
        vanbedrijf4a = findViewById(R.id.vanbedrijf4a);
        vanbedrijf5a = findViewById(R.id.vanbedrijf5a);
        vanbedrijf6a = findViewById(R.id.vanbedrijf6a);
        vanbedrijf7a = findViewById(R.id.vanbedrijf7a);
        vanbedrijf8a = findViewById(R.id.vanbedrijf8a);

        naartxt1a = findViewById(R.id.naartxt1a);
        naartxt2a = findViewById(R.id.naartxt2a);
        naartxt3a = findViewById(R.id.naartxt3a);
        naartxt4a = findViewById(R.id.naartxt4a);
        naartxt5a = findViewById(R.id.naartxt5a);
        naartxt6a = findViewById(R.id.naartxt6a);
        naartxt7a = findViewById(R.id.naartxt7a);
        naartxt8a = findViewById(R.id.naartxt8a);

        naarbedrijf1a = findViewById(R.id.naarbedrijf1a);
        naarbedrijf2a = findViewById(R.id.naarbedrijf2a);
        naarbedrijf3a = findViewById(R.id.naarbedrijf3a);
        naarbedrijf4a = findViewById(R.id.naarbedrijf4a);
        naarbedrijf5a = findViewById(R.id.naarbedrijf5a);
        naarbedrijf6a = findViewById(R.id.naarbedrijf6a);
        naarbedrijf7a = findViewById(R.id.naarbedrijf7a);
        naarbedrijf8a = findViewById(R.id.naarbedrijf8a);
  //===================================================================================
        brengtxt1b = findViewById(R.id.brengtxt1b);                    //   Referenties voor de labels (rij b)
        // The b-row labels of each slot; the loop below either fills a b row or collapses it
        // entirely.
        brengtxt2b = findViewById(R.id.brengtxt2b);
        brengtxt3b = findViewById(R.id.brengtxt3b);
        brengtxt4b = findViewById(R.id.brengtxt4b);
        brengtxt5b = findViewById(R.id.brengtxt5b);
        brengtxt6b = findViewById(R.id.brengtxt6b);
        brengtxt7b = findViewById(R.id.brengtxt7b);
        brengtxt8b = findViewById(R.id.brengtxt8b);

        vanbedrijf1b = findViewById(R.id.vanbedrijf1b);
        vanbedrijf2b = findViewById(R.id.vanbedrijf2b);
        vanbedrijf3b = findViewById(R.id.vanbedrijf3b);
        vanbedrijf4b = findViewById(R.id.vanbedrijf4b);
        vanbedrijf5b = findViewById(R.id.vanbedrijf5b);
        vanbedrijf6b = findViewById(R.id.vanbedrijf6b);
        vanbedrijf7b = findViewById(R.id.vanbedrijf7b);
        vanbedrijf8b = findViewById(R.id.vanbedrijf8b);

        naartxt1b = findViewById(R.id.naartxt1b);
        naartxt2b = findViewById(R.id.naartxt2b);
        naartxt3b = findViewById(R.id.naartxt3b);
        naartxt4b = findViewById(R.id.naartxt4b);
        naartxt5b = findViewById(R.id.naartxt5b);
        naartxt6b = findViewById(R.id.naartxt6b);
        naartxt7b = findViewById(R.id.naartxt7b);
        naartxt8b = findViewById(R.id.naartxt8b);

        naarbedrijf1b = findViewById(R.id.naarbedrijf1b);
        naarbedrijf2b = findViewById(R.id.naarbedrijf2b);
        naarbedrijf3b = findViewById(R.id.naarbedrijf3b);
        naarbedrijf4b = findViewById(R.id.naarbedrijf4b);
        naarbedrijf5b = findViewById(R.id.naarbedrijf5b);
        naarbedrijf6b = findViewById(R.id.naarbedrijf6b);
        naarbedrijf7b = findViewById(R.id.naarbedrijf7b);
        naarbedrijf8b = findViewById(R.id.naarbedrijf8b);
// ===============================================================
        adres1a = findViewById(R.id.adres1a);
        // Address labels do not follow one pattern. Slots 3 to 6 have a from-address and a
        // to-address per row (adresNa/adresNaa and adresNb/adresNbb). Slot 7 has adres7a and
        // adres7bb. Slot 8 uses adres8a for its a row and adres9a for its b row.
        adres1b = findViewById(R.id.adres1b);
        adres2a = findViewById(R.id.adres2a);
        adres2b = findViewById(R.id.adres2b);
        adres3a = findViewById(R.id.adres3a);
        adres3aa = findViewById(R.id.adres3aa);
        adres3b = findViewById(R.id.adres3b);
        adres3bb = findViewById(R.id.adres3bb);
        adres4a = findViewById(R.id.adres4a);
        adres4aa = findViewById(R.id.adres4aa);
        adres4b = findViewById(R.id.adres4b);
        adres4bb = findViewById(R.id.adres4bb);
        adres5a = findViewById(R.id.adres5a);
        adres5aa = findViewById(R.id.adres5aa);
        adres5b = findViewById(R.id.adres5b);
        adres5bb = findViewById(R.id.adres5bb);
        adres6a = findViewById(R.id.adres6a);
        adres6aa = findViewById(R.id.adres6aa);
        adres6b = findViewById(R.id.adres6b);
        adres6bb = findViewById(R.id.adres6bb);
        adres7a = findViewById(R.id.adres7a);
        adres7bb = findViewById(R.id.adres7bb);
        adres8a = findViewById(R.id.adres8a);
        adres9a = findViewById(R.id.adres9a);

        // Each listener copies its own label's text at click time, so the dialog shows whatever
        // the route loop wrote into that label. If the loop wrote nothing there, it shows the
        // layout's text.
        adres1a.setOnClickListener(new View.OnClickListener() { public void onClick(View v) { gekozenadres =adres1a.getText().toString(); keuzescherm();}});
        adres1b.setOnClickListener(new View.OnClickListener() { public void onClick(View v) { gekozenadres =adres1b.getText().toString(); keuzescherm();}});
        adres2a.setOnClickListener(new View.OnClickListener() { public void onClick(View v) { gekozenadres =adres2a.getText().toString(); keuzescherm();}});
        adres2b.setOnClickListener(new View.OnClickListener() { public void onClick(View v) { gekozenadres =adres2b.getText().toString(); keuzescherm();}});
        adres3a.setOnClickListener(new View.OnClickListener() { public void onClick(View v) { gekozenadres =adres3a.getText().toString(); keuzescherm();}});
        adres3aa.setOnClickListener(new View.OnClickListener() { public void onClick(View v) { gekozenadres =adres3aa.getText().toString(); keuzescherm();}});
        adres3b.setOnClickListener(new View.OnClickListener() { public void onClick(View v) { gekozenadres =adres3b.getText().toString(); keuzescherm();}});
        adres3bb.setOnClickListener(new View.OnClickListener() { public void onClick(View v) { gekozenadres =adres3bb.getText().toString(); keuzescherm();}});
        adres4a.setOnClickListener(new View.OnClickListener() { public void onClick(View v) { gekozenadres =adres4a.getText().toString(); keuzescherm();}});
        adres4aa.setOnClickListener(new View.OnClickListener() { public void onClick(View v) { gekozenadres =adres4aa.getText().toString(); keuzescherm();}});
        adres4b.setOnClickListener(new View.OnClickListener() { public void onClick(View v) { gekozenadres =adres4b.getText().toString(); keuzescherm();}});
        adres4bb.setOnClickListener(new View.OnClickListener() { public void onClick(View v) { gekozenadres =adres4bb.getText().toString(); keuzescherm();}});
        adres5a.setOnClickListener(new View.OnClickListener() { public void onClick(View v) { gekozenadres =adres5a.getText().toString(); keuzescherm();}});
        adres5aa.setOnClickListener(new View.OnClickListener() { public void onClick(View v) { gekozenadres =adres5aa.getText().toString(); keuzescherm();}});
        adres5b.setOnClickListener(new View.OnClickListener() { public void onClick(View v) { gekozenadres =adres5b.getText().toString(); keuzescherm();}});
        adres5bb.setOnClickListener(new View.OnClickListener() { public void onClick(View v) { gekozenadres =adres5bb.getText().toString(); keuzescherm();}});
        adres6a.setOnClickListener(new View.OnClickListener() { public void onClick(View v) { gekozenadres =adres6a.getText().toString(); keuzescherm();}});
        adres6aa.setOnClickListener(new View.OnClickListener() { public void onClick(View v) { gekozenadres =adres6aa.getText().toString(); keuzescherm();}});
        adres6b.setOnClickListener(new View.OnClickListener() { public void onClick(View v) { gekozenadres =adres6b.getText().toString(); keuzescherm();}});
        adres6bb.setOnClickListener(new View.OnClickListener() { public void onClick(View v) { gekozenadres =adres6bb.getText().toString(); keuzescherm();}});
        adres7a.setOnClickListener(new View.OnClickListener() { public void onClick(View v) { gekozenadres =adres7a.getText().toString(); keuzescherm();}});
        adres7bb.setOnClickListener(new View.OnClickListener() { public void onClick(View v) { gekozenadres =adres7bb.getText().toString(); keuzescherm();}});
        adres8a.setOnClickListener(new View.OnClickListener() { public void onClick(View v) { gekozenadres =adres8a.getText().toString(); keuzescherm();}});
        adres9a.setOnClickListener(new View.OnClickListener() { public void onClick(View v) { gekozenadres =adres9a.getText().toString(); keuzescherm();}});

    //======================================================================================================================================
    tijdfont = Typeface.createFromAsset(getAssets(), "fonts/font9.ttf");
        // Only the exact value "dun" selects the thin face. "dik", the empty default and any other
        // value all get the extra-bold face.
        if (sp_letterdikte.equals("dun")){face = Typeface.createFromAsset(getAssets(), "fonts/Dosis-ExtraLight.ttf");}
        else {face = Typeface.createFromAsset(getAssets(), "fonts/Dosis-ExtraBold.ttf");}

        // The time column gets its own font, independent of the weight preference.
        tijd1.setTypeface(tijdfont);
        tijd2.setTypeface(tijdfont);
        tijd3.setTypeface(tijdfont);
        tijd4.setTypeface(tijdfont);
        tijd5.setTypeface(tijdfont);
        tijd6.setTypeface(tijdfont);
        tijd7.setTypeface(tijdfont);
        tijd8.setTypeface(tijdfont);

        // All route text and address labels share face, so a weight change applies to the whole
        // screen after the restart.
        brengtxt1a.setTypeface(face);
        brengtxt2a.setTypeface(face);
        brengtxt3a.setTypeface(face);
        brengtxt4a.setTypeface(face);
        brengtxt5a.setTypeface(face);
        brengtxt6a.setTypeface(face);
        brengtxt7a.setTypeface(face);
        brengtxt8a.setTypeface(face);

        vanbedrijf1a.setTypeface(face);
        vanbedrijf2a.setTypeface(face);
        vanbedrijf3a.setTypeface(face);
        vanbedrijf4a.setTypeface(face);
        vanbedrijf5a.setTypeface(face);
        vanbedrijf6a.setTypeface(face);
        vanbedrijf7a.setTypeface(face);
        vanbedrijf8a.setTypeface(face);

        naartxt1a.setTypeface(face);
        naartxt2a.setTypeface(face);
        naartxt3a.setTypeface(face);
        naartxt4a.setTypeface(face);
        naartxt5a.setTypeface(face);
        naartxt6a.setTypeface(face);
        naartxt7a.setTypeface(face);
        naartxt8a.setTypeface(face);

        naarbedrijf1a.setTypeface(face);
        naarbedrijf2a.setTypeface(face);
        naarbedrijf3a.setTypeface(face);
        naarbedrijf4a.setTypeface(face);
        naarbedrijf5a.setTypeface(face);
        naarbedrijf6a.setTypeface(face);
        naarbedrijf7a.setTypeface(face);
        naarbedrijf8a.setTypeface(face);

        brengtxt1b.setTypeface(face);
        brengtxt2b.setTypeface(face);
        brengtxt3b.setTypeface(face);
        brengtxt4b.setTypeface(face);
        brengtxt5b.setTypeface(face);
        brengtxt6b.setTypeface(face);
        brengtxt7b.setTypeface(face);
        brengtxt8b.setTypeface(face);

        vanbedrijf1b.setTypeface(face);
        vanbedrijf2b.setTypeface(face);
        vanbedrijf3b.setTypeface(face);
        vanbedrijf4b.setTypeface(face);
        vanbedrijf5b.setTypeface(face);
        vanbedrijf6b.setTypeface(face);
        vanbedrijf7b.setTypeface(face);
        vanbedrijf8b.setTypeface(face);

        naartxt1b.setTypeface(face);
        naartxt2b.setTypeface(face);
        naartxt3b.setTypeface(face);
        naartxt4b.setTypeface(face);
        naartxt5b.setTypeface(face);
        naartxt6b.setTypeface(face);
        naartxt7b.setTypeface(face);
        naartxt8b.setTypeface(face);

        naarbedrijf1b.setTypeface(face);
        naarbedrijf2b.setTypeface(face);
        naarbedrijf3b.setTypeface(face);
        naarbedrijf4b.setTypeface(face);
        naarbedrijf5b.setTypeface(face);
        naarbedrijf6b.setTypeface(face);
        naarbedrijf7b.setTypeface(face);
        naarbedrijf8b.setTypeface(face);

        adres1a.setTypeface(face);
        adres1b.setTypeface(face);
        adres2a.setTypeface(face);
        adres2b.setTypeface(face);
        adres3a.setTypeface(face);
        adres3aa.setTypeface(face);
        adres3b.setTypeface(face);
        adres3bb.setTypeface(face);
        adres4a.setTypeface(face);
        adres4aa.setTypeface(face);
        adres4b.setTypeface(face);
        adres4bb.setTypeface(face);
        adres5a.setTypeface(face);
        adres5aa.setTypeface(face);
        adres5b.setTypeface(face);
        adres5bb.setTypeface(face);
        adres6a.setTypeface(face);
        adres6aa.setTypeface(face);
        adres6b.setTypeface(face);
        adres6bb.setTypeface(face);
        adres7a.setTypeface(face);
        adres7bb.setTypeface(face);
        adres8a.setTypeface(face);
        adres9a.setTypeface(face);

    //==standaard==================================================================================================================================
        if (sp_lettergrootte.equals(""))  { sp_lettergrootte = "24";}  // voor de zekerheid
        // An empty size was replaced by "24" just above, so a fresh install shows 24.
        // setTextSize(float) treats the number as scaled pixels, so "34" becomes 34sp. A
        // non-numeric stored string would make parseInt throw here.
        float lettergrootte = Integer.parseInt(sp_lettergrootte);
        tijd1.setTextSize(lettergrootte);
        tijd2.setTextSize(lettergrootte);
        tijd3.setTextSize(lettergrootte);
        tijd4.setTextSize(lettergrootte);
        tijd5.setTextSize(lettergrootte);
        tijd6.setTextSize(lettergrootte);
        tijd7.setTextSize(lettergrootte);
        tijd8.setTextSize(lettergrootte);

        brengtxt1a.setTextSize(lettergrootte);
        brengtxt2a.setTextSize(lettergrootte);
        brengtxt3a.setTextSize(lettergrootte);
        brengtxt4a.setTextSize(lettergrootte);
        brengtxt5a.setTextSize(lettergrootte);
        brengtxt6a.setTextSize(lettergrootte);
        brengtxt7a.setTextSize(lettergrootte);
        brengtxt8a.setTextSize(lettergrootte);

        vanbedrijf1a.setTextSize(lettergrootte);
        vanbedrijf2a.setTextSize(lettergrootte);
        vanbedrijf3a.setTextSize(lettergrootte);
        vanbedrijf4a.setTextSize(lettergrootte);
        vanbedrijf5a.setTextSize(lettergrootte);
        vanbedrijf6a.setTextSize(lettergrootte);
        vanbedrijf7a.setTextSize(lettergrootte);
        vanbedrijf8a.setTextSize(lettergrootte);

        naartxt1a.setTextSize(lettergrootte);
        naartxt2a.setTextSize(lettergrootte);
        naartxt3a.setTextSize(lettergrootte);
        naartxt4a.setTextSize(lettergrootte);
        naartxt5a.setTextSize(lettergrootte);
        naartxt6a.setTextSize(lettergrootte);
        naartxt7a.setTextSize(lettergrootte);
        naartxt8a.setTextSize(lettergrootte);

        naarbedrijf1a.setTextSize(lettergrootte);
        naarbedrijf2a.setTextSize(lettergrootte);
        naarbedrijf3a.setTextSize(lettergrootte);
        naarbedrijf4a.setTextSize(lettergrootte);
        naarbedrijf5a.setTextSize(lettergrootte);
        naarbedrijf6a.setTextSize(lettergrootte);
        naarbedrijf7a.setTextSize(lettergrootte);
        naarbedrijf8a.setTextSize(lettergrootte);

        brengtxt1b.setTextSize(lettergrootte);
        brengtxt2b.setTextSize(lettergrootte);
        brengtxt3b.setTextSize(lettergrootte);
        brengtxt4b.setTextSize(lettergrootte);
        brengtxt5b.setTextSize(lettergrootte);
        brengtxt6b.setTextSize(lettergrootte);
        brengtxt7b.setTextSize(lettergrootte);
        brengtxt8b.setTextSize(lettergrootte);

        vanbedrijf1b.setTextSize(lettergrootte);
        vanbedrijf2b.setTextSize(lettergrootte);
        vanbedrijf3b.setTextSize(lettergrootte);
        vanbedrijf4b.setTextSize(lettergrootte);
        vanbedrijf5b.setTextSize(lettergrootte);
        vanbedrijf6b.setTextSize(lettergrootte);
        vanbedrijf7b.setTextSize(lettergrootte);
        vanbedrijf8b.setTextSize(lettergrootte);

        naartxt1b.setTextSize(lettergrootte);
        naartxt2b.setTextSize(lettergrootte);
        naartxt3b.setTextSize(lettergrootte);
        naartxt4b.setTextSize(lettergrootte);
        naartxt5b.setTextSize(lettergrootte);
        naartxt6b.setTextSize(lettergrootte);
        naartxt7b.setTextSize(lettergrootte);
        naartxt8b.setTextSize(lettergrootte);

        naarbedrijf1b.setTextSize(lettergrootte);
        naarbedrijf2b.setTextSize(lettergrootte);
        naarbedrijf3b.setTextSize(lettergrootte);
        naarbedrijf4b.setTextSize(lettergrootte);
        naarbedrijf5b.setTextSize(lettergrootte);
        naarbedrijf6b.setTextSize(lettergrootte);
        naarbedrijf7b.setTextSize(lettergrootte);
        naarbedrijf8b.setTextSize(lettergrootte);

        adres1a.setTextSize(lettergrootte);
        adres1b.setTextSize(lettergrootte);
        adres2a.setTextSize(lettergrootte);
        adres2b.setTextSize(lettergrootte);
        adres3a.setTextSize(lettergrootte);
        adres3aa.setTextSize(lettergrootte);
        adres3b.setTextSize(lettergrootte);
        adres3bb.setTextSize(lettergrootte);
        adres4a.setTextSize(lettergrootte);
        adres4aa.setTextSize(lettergrootte);
        adres4b.setTextSize(lettergrootte);
        adres4bb.setTextSize(lettergrootte);
        adres5a.setTextSize(lettergrootte);
        adres5aa.setTextSize(lettergrootte);
        adres5b.setTextSize(lettergrootte);
        adres5bb.setTextSize(lettergrootte);
        adres6a.setTextSize(lettergrootte);
        adres6aa.setTextSize(lettergrootte);
        adres6b.setTextSize(lettergrootte);
        adres6bb.setTextSize(lettergrootte);
        adres7a.setTextSize(lettergrootte);
        adres7bb.setTextSize(lettergrootte);
        adres8a.setTextSize(lettergrootte);
        adres9a.setTextSize(lettergrootte);

    //scrollView
        scrollView = findViewById(R.id.scrollView);

    //========== LEES MIDDAG ROUTEGEGEVENS ================================================================
    if (sp_inlog.equals("6921st")) {
        // Pads a single-digit bus number to two characters before the query, so a stored "5" is
        // looked up as "05" while "12" stays as is. kiesdebus stores the number without padding.
        if (sp_busnummer.length() < 2) sp_busnummer = ("0"+sp_busnummer) ;

        // Creates the database file if it is absent. The bus number is passed as a bound argument,
        // not spliced into the SQL.
        busmiddag = openOrCreateDatabase("busmiddag",MODE_PRIVATE,null);
        cursor = busmiddag.rawQuery("SELECT * FROM busmiddag WHERE busnummer=?", new String[]{sp_busnummer});

        // No row for this bus means the route has not been loaded yet. Laadderitten is started in
        // a new task with CLEAR_TOP, and this activity finishes; the cursor and database are still
        // closed below.
        if (cursor.getCount()<1) {           //  nog geen gegevens voor deze bus: eerst de ritten laden

            // getApplicationContext is not an Activity context, which is why
            // FLAG_ACTIVITY_NEW_TASK is added here and at every other restart in this class.
            Intent intent = new Intent(getApplicationContext(), Laadderitten.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();

           }
        else {
            // Each matching row writes into the same labels, so when several rows exist the screen
            // ends up showing the last one.
            cursor.moveToFirst();

            while(!cursor.isAfterLast()) {

              //========================================================================================================================

                if (cursor.getString(cursor.getColumnIndex("groep1")).length() > 0){   // check of er iets in veld zit
                    // Slots 1 and 2 fill only the "to" side: the group text, bedrijfN and adresN.
                    // vanbedrijf1a keeps its layout text. For example, groep1 "3" shows "U brengt
                    // groep 3 van".
                    brengtxt1a.setText("U brengt groep "+ cursor.getString(cursor.getColumnIndex("groep1")) + " van");
                    naarbedrijf1a.setText( cursor.getString(cursor.getColumnIndex("bedrijf1")));
                    adres1a.setText( cursor.getString(cursor.getColumnIndex("adres1")));
                    }
                else {
                    // An empty a row keeps its brengtxt label as a "no ride" notice. Its other
                    // labels are made transparent and given height 0 so they take no vertical
                    // space.
                    brengtxt1a.setText("U heeft nu geen rit");
                    vanbedrijf1a.setAlpha(0f);
                    naartxt1a.setAlpha(0f);
                    naarbedrijf1a.setAlpha(0f);
                    adres1a.setAlpha(0f);
                    vanbedrijf1a.setHeight(0);
                    naartxt1a.setHeight(0);
                    naarbedrijf1a.setHeight(0);
                    adres1a.setHeight(0);
                }
                // A filled b row gets a 40-pixel top margin and 10-pixel left margin to separate
                // it from the a row above. The new params replace those from the layout and assume
                // a LinearLayout parent.
                if (cursor.getString(cursor.getColumnIndex("groep2")).length() > 0){
                    brengtxt1b.setText("U brengt groep "+ cursor.getString(cursor.getColumnIndex("groep2")) + " van");
                    naarbedrijf1b.setText( cursor.getString(cursor.getColumnIndex("bedrijf2")));
                    adres1b.setText( cursor.getString(cursor.getColumnIndex("adres2")));
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(10, 40, 0, 0);
                    brengtxt1b.setLayoutParams(layoutParams);
                }
                else {
                    // Unlike the a row, an empty b row also hides its brengtxt label, so nothing
                    // of it shows.
                    brengtxt1b.setAlpha(0f);
                    vanbedrijf1b.setAlpha(0f);
                    naartxt1b.setAlpha(0f);
                    naarbedrijf1b.setAlpha(0f);
                    adres1b.setAlpha(0f);
                    brengtxt1b.setHeight(0);
                    vanbedrijf1b.setHeight(0);
                    naartxt1b.setHeight(0);
                    naarbedrijf1b.setHeight(0);
                    adres1b.setHeight(0);
                }
//====================================================================
                if (cursor.getString(cursor.getColumnIndex("groep3")).length() > 0){
                    // Slot 2 repeats slot 1's layout with the next column pair: groep3 and groep4
                    // drive the a and b rows.
                    brengtxt2a.setText("U brengt groep " + cursor.getString(cursor.getColumnIndex("groep3")) + " van");
                    naarbedrijf2a.setText(cursor.getString(cursor.getColumnIndex("bedrijf3")));
                    adres2a.setText(cursor.getString(cursor.getColumnIndex("adres3")));
                }
                else {
                    brengtxt2a.setText("U heeft nu geen rit");
                    vanbedrijf2a.setAlpha(0f);
                    naartxt2a.setAlpha(0f);
                    naarbedrijf2a.setAlpha(0f);
                    adres2a.setAlpha(0f);
                    vanbedrijf2a.setHeight(0);
                    naartxt2a.setHeight(0);
                    naarbedrijf2a.setHeight(0);
                    adres2a.setHeight(0);
                }
                if (cursor.getString(cursor.getColumnIndex("groep4")).length() > 0){
                    brengtxt2b.setText("U brengt groep "+ cursor.getString(cursor.getColumnIndex("groep4")) + " van");
                    naarbedrijf2b.setText( cursor.getString(cursor.getColumnIndex("bedrijf4")));
                    adres2b.setText( cursor.getString(cursor.getColumnIndex("adres4")));
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(10, 40, 0, 0);
                    brengtxt2b.setLayoutParams(layoutParams);
                }
                else {
                    brengtxt2b.setAlpha(0f);
                    vanbedrijf2b.setAlpha(0f);
                    naartxt2b.setAlpha(0f);
                    naarbedrijf2b.setAlpha(0f);
                    adres2b.setAlpha(0f);
                    brengtxt2b.setHeight(0);
                    vanbedrijf2b.setHeight(0);
                    naartxt2b.setHeight(0);
                    naarbedrijf2b.setHeight(0);
                    adres2b.setHeight(0);
                }

//===================================================================
                if (cursor.getString(cursor.getColumnIndex("groep5")).length() > 0){
                    // From slot 3 on, each row fills both ends from two consecutive column
                    // numbers. In slot 3 a, groep5 gates the row, bedrijf5 and adres5 go to the
                    // "from" side, and bedrijf6 and adres6 go to the "to" side. In general, slot
                    // n's a row reads column 4n-7 and its b row reads 4n-5, for n from 3 to 6.
                    brengtxt3a.setText("U brengt groep " + cursor.getString(cursor.getColumnIndex("groep5")) + " van");
                    vanbedrijf3a.setText( cursor.getString(cursor.getColumnIndex("bedrijf5")));
                    adres3a.setText( cursor.getString(cursor.getColumnIndex("adres5")));
                    naarbedrijf3a.setText( cursor.getString(cursor.getColumnIndex("bedrijf6")));
                    adres3aa.setText( cursor.getString(cursor.getColumnIndex("adres6")));
                }
                else {
                    // Both address labels of the row are hidden, alongside the company labels.
                    brengtxt3a.setText("U heeft nu geen rit");
                    vanbedrijf3a.setAlpha(0f);
                    naartxt3a.setAlpha(0f);
                    naarbedrijf3a.setAlpha(0f);
                    adres3a.setAlpha(0f);
                    adres3aa.setAlpha(0f);
                    vanbedrijf3a.setHeight(0);
                    adres3a.setHeight(0);
                    naartxt3a.setHeight(0);
                    naarbedrijf3a.setHeight(0);
                    adres3aa.setHeight(0);
                }
                if (cursor.getString(cursor.getColumnIndex("groep7")).length() > 0){
                    // Slot 3 b reads groep7 with bedrijf7/adres7 (from) and bedrijf8/adres8 (to),
                    // that is 4n-5 = 7 for n = 3.
                    brengtxt3b.setText("U brengt groep " + cursor.getString(cursor.getColumnIndex("groep7"))+" van");
                    vanbedrijf3b.setText( cursor.getString(cursor.getColumnIndex("bedrijf7")));
                    adres3b.setText( cursor.getString(cursor.getColumnIndex("adres7")));

                    naarbedrijf3b.setText( cursor.getString(cursor.getColumnIndex("bedrijf8")));
                    adres3bb.setText( cursor.getString(cursor.getColumnIndex("adres8")));
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(10, 40, 0, 0);
                    brengtxt3b.setLayoutParams(layoutParams);
                }
                else {
                    brengtxt3b.setAlpha(0f);
                    vanbedrijf3b.setAlpha(0f);
                    adres3b.setAlpha(0f);
                    naartxt3b.setAlpha(0f);
                    naarbedrijf3b.setAlpha(0f);
                    adres3bb.setAlpha(0f);
                    // In slots 3 to 6 an empty b row collapses to height 1 instead of 0.
                    brengtxt3b.setHeight(1);
                    vanbedrijf3b.setHeight(1);
                    adres3b.setHeight(1);
                    naartxt3b.setHeight(1);
                    naarbedrijf3b.setHeight(1);
                    adres3bb.setHeight(1);
                }
//======================================================================================
                if (cursor.getString(cursor.getColumnIndex("groep9")).length() > 0){
                    // Slot 4: groep9 drives the a row, and bedrijf10/adres10 is its destination.
                    brengtxt4a.setText("U brengt groep " + cursor.getString(cursor.getColumnIndex("groep9")) + " van");
                    vanbedrijf4a.setText( cursor.getString(cursor.getColumnIndex("bedrijf9")));
                    adres4a.setText( cursor.getString(cursor.getColumnIndex("adres9")));
                    naarbedrijf4a.setText( cursor.getString(cursor.getColumnIndex("bedrijf10")));
                    adres4aa.setText( cursor.getString(cursor.getColumnIndex("adres10")));
                }
                else {
                    brengtxt4a.setText("U heeft nu geen rit");
                    vanbedrijf4a.setAlpha(0f);
                    adres4a.setAlpha(0f);
                    naartxt4a.setAlpha(0f);
                    naarbedrijf4a.setAlpha(0f);
                    adres4aa.setAlpha(0f);
                    vanbedrijf4a.setHeight(0);
                    adres4a.setHeight(0);
                    naartxt4a.setHeight(0);
                    naarbedrijf4a.setHeight(0);
                    adres4aa.setHeight(0);
                }
                if (cursor.getString(cursor.getColumnIndex("groep11")).length() > 0){
                    // Slot 4 b: groep11 drives the row, and bedrijf12/adres12 is its destination.
                    brengtxt4b.setText("U brengt groep " + cursor.getString(cursor.getColumnIndex("groep11"))+" van");
                    vanbedrijf4b.setText( cursor.getString(cursor.getColumnIndex("bedrijf11")));
                    adres4b.setText( cursor.getString(cursor.getColumnIndex("adres11")));
                    naarbedrijf4b.setText( cursor.getString(cursor.getColumnIndex("bedrijf12")));
                    adres4bb.setText( cursor.getString(cursor.getColumnIndex("adres12")));
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(10, 40, 0, 0);
                    brengtxt4b.setLayoutParams(layoutParams);
                }
                else {
                    brengtxt4b.setAlpha(0f);
                    vanbedrijf4b.setAlpha(0f);
                    adres4b.setAlpha(0f);
                    naartxt4b.setAlpha(0f);
                    naarbedrijf4b.setAlpha(0f);
                    adres4bb.setAlpha(0f);
                    brengtxt4b.setHeight(1);
                    vanbedrijf4b.setHeight(1);
                    adres4b.setHeight(1);
                    naartxt4b.setHeight(1);
                    naarbedrijf4b.setHeight(1);
                    adres4bb.setHeight(1);
                }
//======================================================================================
                if (cursor.getString(cursor.getColumnIndex("groep13")).length() > 0){
                    // Slot 5 uses groep13 and groep15, with destinations bedrijf14 and bedrijf16.
                    brengtxt5a.setText("U brengt groep " + cursor.getString(cursor.getColumnIndex("groep13")) + " van");
                    vanbedrijf5a.setText( cursor.getString(cursor.getColumnIndex("bedrijf13")));
                    adres5a.setText( cursor.getString(cursor.getColumnIndex("adres13")));
                    naarbedrijf5a.setText( cursor.getString(cursor.getColumnIndex("bedrijf14")));
                    adres5aa.setText( cursor.getString(cursor.getColumnIndex("adres14")));
                }
                else {
                    brengtxt5a.setText("U heeft nu geen rit");
                    vanbedrijf5a.setAlpha(0f);
                    adres5a.setAlpha(0f);
                    naartxt5a.setAlpha(0f);
                    naarbedrijf5a.setAlpha(0f);
                    adres5aa.setAlpha(0f);
                    vanbedrijf5a.setHeight(0);
                    adres5a.setHeight(0);
                    naartxt5a.setHeight(0);
                    naarbedrijf5a.setHeight(0);
                    adres5aa.setHeight(0);
                }
                if (cursor.getString(cursor.getColumnIndex("groep15")).length() > 0){
                    brengtxt5b.setText("U brengt groep " + cursor.getString(cursor.getColumnIndex("groep15"))+" van");
                    vanbedrijf5b.setText( cursor.getString(cursor.getColumnIndex("bedrijf15")));
                    adres5b.setText( cursor.getString(cursor.getColumnIndex("adres15")));
                    naarbedrijf5b.setText( cursor.getString(cursor.getColumnIndex("bedrijf16")));
                    adres5bb.setText( cursor.getString(cursor.getColumnIndex("adres16")));
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(10, 40, 0, 0);
                    brengtxt5b.setLayoutParams(layoutParams);
                }
                else {
                    brengtxt5b.setAlpha(0f);
                    vanbedrijf5b.setAlpha(0f);
                    adres5b.setAlpha(0f);
                    naartxt5b.setAlpha(0f);
                    naarbedrijf5b.setAlpha(0f);
                    adres5bb.setAlpha(0f);
                    brengtxt5b.setHeight(1);
                    vanbedrijf5b.setHeight(1);
                    adres5b.setHeight(1);
                    naartxt5b.setHeight(1);
                    naarbedrijf5b.setHeight(1);
                    adres5bb.setHeight(1);
                }
//==============================================================
                if (cursor.getString(cursor.getColumnIndex("groep17")).length() > 0){
                    // Slot 6 uses groep17 and groep19, with destinations bedrijf18 and bedrijf20;
                    // it is the last slot with two addresses per row.
                    brengtxt6a.setText("U brengt groep " + cursor.getString(cursor.getColumnIndex("groep17")) + " van");
                    vanbedrijf6a.setText( cursor.getString(cursor.getColumnIndex("bedrijf17")));
                    adres6a.setText( cursor.getString(cursor.getColumnIndex("adres17")));
                    naarbedrijf6a.setText( cursor.getString(cursor.getColumnIndex("bedrijf18")));
                    adres6aa.setText( cursor.getString(cursor.getColumnIndex("adres18")));
                }
                else {
                    brengtxt6a.setText("U heeft nu geen rit");
                    vanbedrijf6a.setAlpha(0f);
                    adres6a.setAlpha(0f);
                    naartxt6a.setAlpha(0f);
                    naarbedrijf6a.setAlpha(0f);
                    adres6aa.setAlpha(0f);
                    vanbedrijf6a.setHeight(0);
                    adres6a.setHeight(0);
                    naartxt6a.setHeight(0);
                    naarbedrijf6a.setHeight(0);
                    adres6aa.setHeight(0);
                }
                if (cursor.getString(cursor.getColumnIndex("groep19")).length() > 0){
                    brengtxt6b.setText("U brengt groep " + cursor.getString(cursor.getColumnIndex("groep19"))+" van");
                    vanbedrijf6b.setText( cursor.getString(cursor.getColumnIndex("bedrijf19")));
                    adres6b.setText( cursor.getString(cursor.getColumnIndex("adres19")));
                    naarbedrijf6b.setText( cursor.getString(cursor.getColumnIndex("bedrijf20")));
                    adres6bb.setText( cursor.getString(cursor.getColumnIndex("adres20")));
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(10, 40, 0, 0);
                    brengtxt6b.setLayoutParams(layoutParams);
                }
                else {
                    brengtxt6b.setAlpha(0f);
                    vanbedrijf6b.setAlpha(0f);
                    adres6b.setAlpha(0f);
                    naartxt6b.setAlpha(0f);
                    naarbedrijf6b.setAlpha(0f);
                    adres6bb.setAlpha(0f);
                    brengtxt6b.setHeight(1);
                    vanbedrijf6b.setHeight(1);
                    adres6b.setHeight(1);
                    naartxt6b.setHeight(1);
                    naarbedrijf6b.setHeight(1);
                    adres6bb.setHeight(1);
                }
//=====================================================================
                if (cursor.getString(cursor.getColumnIndex("groep21")).length() > 0){
                    // Slots 7 and 8 return to one column per row (groep21 to groep24), and only
                    // the "from" company and its address are filled. naarbedrijf keeps its layout
                    // text.
                    brengtxt7a.setText("U brengt groep " + cursor.getString(cursor.getColumnIndex("groep21")) + " van");
                    vanbedrijf7a.setText( cursor.getString(cursor.getColumnIndex("bedrijf21")));
                    adres7a.setText( cursor.getString(cursor.getColumnIndex("adres21")));
                }
                else {
                    brengtxt7a.setText("U heeft nu geen rit");
                    vanbedrijf7a.setAlpha(0f);
                    naartxt7a.setAlpha(0f);
                    naarbedrijf7a.setAlpha(0f);
                    adres7a.setAlpha(0f);
                    vanbedrijf7a.setHeight(0);
                    naartxt7a.setHeight(0);
                    naarbedrijf7a.setHeight(0);
                    adres7a.setHeight(0);
                }
                if (cursor.getString(cursor.getColumnIndex("groep22")).length() > 0){
                    brengtxt7b.setText("U brengt groep " + cursor.getString(cursor.getColumnIndex("groep22"))+" van");
                    vanbedrijf7b.setText( cursor.getString(cursor.getColumnIndex("bedrijf22")));
                    // There is no adres7b label; slot 7's b row writes its address into adres7bb.
                    adres7bb.setText( cursor.getString(cursor.getColumnIndex("adres22")));
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(10, 40, 0, 0);
                    brengtxt7b.setLayoutParams(layoutParams);
                }
                else {
                    brengtxt7b.setAlpha(0f);
                    vanbedrijf7b.setAlpha(0f);
                    naartxt7b.setAlpha(0f);
                    naarbedrijf7b.setAlpha(0f);
                    adres7bb.setAlpha(0f);
                    brengtxt7b.setHeight(1);
                    vanbedrijf7b.setHeight(1);
                    naartxt7b.setHeight(1);
                    naarbedrijf7b.setHeight(1);
                    adres7bb.setHeight(1);
                }
//===============================================================================================

                if (cursor.getString(cursor.getColumnIndex("groep23")).length() > 0){
                    brengtxt8a.setText("U brengt groep " + cursor.getString(cursor.getColumnIndex("groep23")) + " van");
                    // Slot 8 a reads groep23, bedrijf23 and adres23 into vanbedrijf8a and adres8a.
                    vanbedrijf8a.setText( cursor.getString(cursor.getColumnIndex("bedrijf23")));
                    adres8a.setText( cursor.getString(cursor.getColumnIndex("adres23")));
                }
                else {
                    brengtxt8a.setText("U heeft nu geen rit");
                    vanbedrijf8a.setAlpha(0f);
                    naartxt8a.setAlpha(0f);
                    naarbedrijf8a.setAlpha(0f);
                    adres8a.setAlpha(0f);
                    vanbedrijf8a.setHeight(0);
                    naartxt8a.setHeight(0);
                    naarbedrijf8a.setHeight(0);
                    adres8a.setHeight(0);
                }
                if (cursor.getString(cursor.getColumnIndex("groep24")).length() > 0){
                    brengtxt8b.setText("U brengt groep " + cursor.getString(cursor.getColumnIndex("groep24"))+" van");
                    vanbedrijf8b.setText( cursor.getString(cursor.getColumnIndex("bedrijf24")));
                    // Slot 8's b address goes into adres9a. In the empty branch below, that label
                    // collapses to 0 while the rest of the row gets height 1.
                    adres9a.setText( cursor.getString(cursor.getColumnIndex("adres24")));
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(10, 40, 0, 0);
                    brengtxt8b.setLayoutParams(layoutParams);
                }
                else {
                    brengtxt8b.setAlpha(0f);
                    vanbedrijf8b.setAlpha(0f);
                    naartxt8b.setAlpha(0f);
                    naarbedrijf8b.setAlpha(0f);
                    adres9a.setAlpha(0f);
                    brengtxt8b.setHeight(1);
                    vanbedrijf8b.setHeight(1);
                    naartxt8b.setHeight(1);
                    naarbedrijf8b.setHeight(1);
                    adres9a.setHeight(0);
                }
                    // Advancing after all slots are written lets the while condition end the loop
                    // once the last row is passed.
                    cursor.moveToNext();
                }

            }
        // Runs after both the reload branch and the display loop, but only inside the login check,
        // since only that branch opened the cursor and database.
        cursor.close();
        busmiddag.close();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saves the current offset into the statics so a restart via intent, or a return to this
        // screen, can scroll back to it.
        scrollX = scrollView.getScrollX();
        scrollY = scrollView.getScrollY();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // scrollTo is posted so it runs after the view has been laid out; before layout the
        // content has no height to scroll into.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.scrollTo(scrollX, scrollY);
            }
        });
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater= getMenuInflater();
        // The stored login picks between two menu resources; the other menu code handles any item
        // id from either of them.
        if  (sp_inlog.equals("6921st")) {inflater.inflate(R.menu.menuzonderinlogmiddag, menu); }
        else { inflater.inflate(R.menu.middagmenu, menu); }
        // Draws separators between the menu's item groups.
        MenuCompat.setGroupDividerEnabled(menu,true);
        return true;
    }

    /**
     * Every branch is a separate if on the item id, and the method returns false whatever was
     * handled.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.updaten) {
            // Without a connected network, only a custom toast from the noconnection layout is
            // shown and no data is touched.
            if (!isNetworkAvailable()) {
                LayoutInflater li = getLayoutInflater();               // Getting the layout in the form of a view
                // Inflates into the view found by custom_toast_layout_id as the parent, then hands
                // the result to the toast.
                View layout = li.inflate(R.layout.noconnection,findViewById(R.id.custom_toast_layout_id));
                Toast toast = new Toast(getApplicationContext());      // Creating the toast
                toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                toast.setDuration(Toast.LENGTH_LONG);
                toast.setView(layout);                                 // Setting up toast message view
                toast.show();                                          // Displaying the toast
            }
            else {   // de tabellen legen zodat alles opnieuw geladen wordt
                // Empties all three local tables instead of dropping them. On the next start, the
                // empty busmiddag query in onCreate sends the user through Laadderitten to reload.
                busochtend = openOrCreateDatabase("busochtend",MODE_PRIVATE,null);
                busochtend.execSQL("delete from busochtend");
                busochtend.close();

                busmiddag = openOrCreateDatabase("busmiddag",MODE_PRIVATE,null);
                busmiddag.execSQL("delete from busmiddag");
                busmiddag.close();

                bedrijven = openOrCreateDatabase("bedrijven",MODE_PRIVATE,null);
                bedrijven.execSQL("delete from bedrijven");
                bedrijven.close();

                // Returns to MainActivity after the tables are cleared; this activity finishes so
                // the stale screen is not kept.
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        }
        if (id == R.id.inloggen) { inlog(); }

        if (id==R.id.bedrijven) {
            Intent intent = new Intent(getApplicationContext(), Bedrijven.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }

        if (id == R.id.releasenotes) { openreleaseDialog(); }

        // Stores "ochtend" as the day part, then goes back through MainActivity instead of opening
        // a morning screen directly.
        if (id == R.id.ochtend) {
            SharedPreferences.Editor editor = sharedpreferences.edit();
            editor.putString(Dagdeel, "ochtend");
            editor.apply();
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }

        if (id== R.id.bus) { kiesdebus(); }

        // Each style item changes only the in-memory field, then zetdegegevensophetscherm persists
        // both style values and restarts this screen. For example, item8 sets the size to "34",
        // which onCreate then applies to every label.
        if (id == R.id.item4) { sp_letterdikte = "dik"; zetdegegevensophetscherm();}
        if (id == R.id.item5) { sp_letterdikte = "dun"; zetdegegevensophetscherm();}
        if (id == R.id.item6) { sp_lettergrootte = "14"; zetdegegevensophetscherm();}
        if (id == R.id.item7) { sp_lettergrootte = "24"; zetdegegevensophetscherm();}
        if (id == R.id.item8) { sp_lettergrootte = "34"; zetdegegevensophetscherm();}

        return false ;
    }

    /**
     * Whatever is typed, even an empty string, is stored under Login. The activity restarts so
     * onCreate compares the new value again. Cancel leaves the stored login as it was.
     */
    public void inlog(){
        LayoutInflater layoutInflaterAndroid = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mView = layoutInflaterAndroid.inflate(R.layout.inlog, null, false);
        final EditText nameEditText = mView.findViewById(R.id.nameEditText);

        // Uses the activity as the builder context; the inflated view supplies the single text
        // field.
        AlertDialog.Builder alertDialogBuilderUserInput = new AlertDialog.Builder(Middagroute.this);
        alertDialogBuilderUserInput.setView(mView)
                .setTitle("Inlog voor schermgegevens")
                .setPositiveButton("OK",new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogBox, int id) {
                        sp_inlog = nameEditText.getText().toString();
                        SharedPreferences.Editor editor = sharedpreferences.edit();
                        editor.putString(Login, ""+ sp_inlog);
                        editor.apply();

                        Intent intent = new Intent(getApplicationContext(), Middagroute.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                    } })
                .setNegativeButton("Cancel",new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogBox, int id) {
                        dialogBox.cancel();
                    } });
        AlertDialog alertDialogAndroid = alertDialogBuilderUserInput.create();
        alertDialogAndroid.show();
    }

    /**
     * Index 0 is preselected and the item listener does nothing, so OK always reads a valid
     * checked position from the list.
     */
    void kiesdebus(){
        new AlertDialog.Builder(this)
                .setTitle("Kies de bus")
                .setSingleChoiceItems(R.array.bussen, 0,new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                })
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // The list position is zero-based and bus numbers start at 1, so the fifth
                        // entry (position 4) stores "5". onCreate later pads that to "05" for the
                        // query.
                        int geselecteerd = ((AlertDialog)dialog).getListView().getCheckedItemPosition();
                        int busnummer = geselecteerd + 1;
                        // voor sharedpreferences
                        SharedPreferences.Editor editor = sharedpreferences.edit();
                        // Stored unpadded; the restart below makes onCreate read the new number
                        // and re-query.
                        editor.putString(Busnummer, ""+busnummer);
                        editor.apply();
                        Intent intent = new Intent(getApplicationContext(), Middagroute.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                    }
                })
                .show();
    }

    /**
     * Handles the crisis and coordinator buttons by view id. Both only open the dialer when the
     * login matches; otherwise a toast asks the user to log in first.
     */
    public void ButtonOnClick(View v) {
        Intent intent;
        switch (v.getId()) {

            case R.id.coordinator:{
                if  (sp_inlog.equals("6921st")) {
                    // ACTION_DIAL opens the dialer with the number filled in; the user still has
                    // to place the call.
                    intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", "0600000000", null));
                    startActivity(intent);
                } else { Toast.makeText(this, "EERST inloggen !!", Toast.LENGTH_LONG).show(); }
                break; }

            case R.id.crisis:{
                if  (sp_inlog.equals("6921st")) {
                    intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", "0300000000", null));
                    startActivity(intent);
                } else { Toast.makeText(this, "EERST inloggen !!", Toast.LENGTH_LONG).show();
                }
                break;}
        }
    }

//  =====================================================================

    private boolean isNetworkAvailable() {
        // Returns true only when an active network exists and reports itself connected; a null
        // active network counts as offline.
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected(); }

//=====================================================================

    void zetdegegevensophetscherm(){
        // Both style keys are rewritten together, so the value that did not change is simply
        // stored again.
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(Letterdikte, ""+sp_letterdikte);
        editor.putString(Lettergrootte, ""+sp_lettergrootte);
        editor.apply();

        // Restarting this activity re-runs onCreate, which applies the new typeface and size to
        // every label.
        Intent intent = new Intent(getApplicationContext(), Middagroute.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * Builds an info dialog around the tapped address. setCancelable(false) means only the three
     * buttons close it.
     */
    void keuzescherm(){

        View view = getLayoutInflater().inflate(R.layout.infoscherm, null);
        TextView gekozenadresveld = view.findViewById(R.id.adres);
        gekozenadresveld.setText(gekozenadres);

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle("Info");
        alertDialog.setView(view);
        alertDialog.setCancelable(false);
        alertDialog.setNegativeButton("Navigeer", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Toast.makeText(getApplicationContext(), "==Googlemaps==", Toast.LENGTH_SHORT).show();
                // Uri.encode escapes the address for the geo query, so a space becomes %20. This
                // intent names no package, so any app that handles geo URIs may open it.
                Uri gmmIntentUri = Uri.parse("geo:0,0?q="+Uri.encode(gekozenadres));
                Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                startActivity(mapIntent);
            }
        });
        alertDialog.setNeutralButton("Lokatie", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {

                // Same query, but restricted to the maps package named below. It is started only
                // if that package resolves the intent; otherwise only the dialog closes.
                Uri gmmIntentUri = Uri.parse("geo:0,0?q=" + Uri.encode(gekozenadres));
                Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                mapIntent.setPackage("com.google.android.apps.maps");

                if (mapIntent.resolveActivity(getPackageManager()) != null) {
                    startActivity(mapIntent);
                }
                dialog.cancel();
            }
        });

        alertDialog.setPositiveButton("Done", new DialogInterface.OnClickListener() {
            // An empty handler is enough, because any dialog button closes the dialog.
            public void onClick(DialogInterface dialog, int which) { }
        });
        alertDialog.create().show();
    }

    /**
     * Shows the release-notes layout in a plain Dialog. The animation style is set on the window's
     * attributes before show.
     */
    private void openreleaseDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.setTitle("Animation Dialog");
        dialog.setContentView(R.layout.dialogreleaselayout);

        final Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.windowAnimations = R.style.DialogAnimation;
        // The dismiss button is looked up in the dialog's window after setContentView, because
        // that is where the layout was inflated.
        Button dismissButton = dialog.getWindow().findViewById(R.id.dismiss);
        dismissButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { dialog.dismiss(); }});
        dialog.show();
    }
}
