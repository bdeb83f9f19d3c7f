/*
 * Shows one bus's morning route. On creation it reads the login code, bus number, font weight and
 * font size from the MyPrefs shared preferences, styles every row view, and fills the rows from
 * the busochtend table for that bus, but only when the stored login matches a fixed code. Tapping
 * any address row copies its text into gekozenadres and opens keuzescherm, whose buttons hand that
 * address to a map app. Most menu choices change a preference and restart this activity so that
 * onCreate rereads it; others clear the three local databases and return to MainActivity, or open
 * dialogs. The scroll position is kept in static fields between onPause and onResume.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

/**
 * The row view fields assigned in onCreate (tijd1, brengtxt1a, adres1a and the rest) are not
 * declared in this class, so they come from Txtviews or a class above it. Every one of them must
 * be looked up before the fill loop writes to it.
 */
public class Ochtendroute extends Txtviews {

    /**
     * Name of the shared preferences file. The key constants below are the only link between a
     * saved value and the field that reads it, so changing a constant's string makes values saved
     * under the old key invisible here.
     */
    public static final String MyPREFERENCES = "MyPrefs" ;
    public static final String Login = "inlogKey";
    /**
     * The bus number is stored as text, for example "5" as written by kiesdebus. onCreate pads it
     * to two characters before querying.
     */
    public static final String Busnummer = "busnummerKey";
    public static final String Letterdikte = "letterdikteKey";
    public static final String Lettergrootte = "lettergrootteKey";
    public static final String Herladen = "inlaadKey";
    public static final String Adressenstring = "adressenKey";
    /**
     * Written with the value "middag" by the middag menu item, just before control passes to
     * MainActivity.
     */
    public static final String Dagdeel = "dagdeelKey";
    public static final String Ochtendstring = "ochtendKey";
    public static final String Middagstring = "middagKey";

    /**
     * The handle is opened once in onCreate and reused by every later save: inlog, kiesdebus, the
     * middag item and zetdegegevensophetscherm.
     */
    SharedPreferences sharedpreferences;
    /**
     * In-memory copies of the preferences. The initial values act as defaults when a key has never
     * been saved: no login, bus "12", an empty weight (which selects the bold font) and an empty
     * size (which becomes 24).
     */
    String sp_inlog = "";
    String sp_busnummer = "12";
    String sp_letterdikte = "";
    String sp_lettergrootte = "";

    /**
     * Text of the most recently tapped address row. The click listeners set it, keuzescherm
     * displays it, and the dialog's button callbacks read it again later, when a button is
     * pressed.
     */
    String gekozenadres = "";

    /**
     * Each database is opened, used and closed within a single method. These fields only hold the
     * last handle opened and are not kept open between calls.
     */
    SQLiteDatabase busochtend;
    SQLiteDatabase busmiddag;
    SQLiteDatabase bedrijven;

    /**
     * Result of the busochtend query in onCreate. It is closed at the end of the fill block on
     * every path, including the one that hands over to Laadderitten.
     */
    Cursor cursor;
    ImageButton crisis;
    ImageButton coordinator;
    TextView versie;
    TextView busnr;
    Context context;
    ScrollView scrollView;
    /**
     * Static, so the values outlive this instance. When the activity restarts itself through its
     * own intents (login, bus choice, font choice), the new instance scrolls back to where the old
     * one was. The value -1 only marks that nothing has been saved yet.
     */
    public  static  int scrollX;
    public static int scrollY = -1;
    /**
     * tijdfont is applied only to the eight time views. face is applied to every heading, company
     * and address view and follows the font-weight preference.
     */
    Typeface tijdfont;
    Typeface face;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order inside onCreate matters. Preferences are read first, because the fonts, text
        // size and query all depend on them. Views are looked up before they are styled, and
        // styling runs before the fill loop, which may collapse some views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ochtendroute);

        crisis = findViewById(R.id.crisis);
        coordinator = findViewById(R.id.coordinator);
        versie = findViewById(R.id.versie);
        busnr = findViewById(R.id.busnr);

        // Each value is copied only when its key exists, so the field initialisers are the real
        // defaults. The fallback argument of getString is never used for a key that contains() has
        // just reported as present.
        sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        if (sharedpreferences.contains(Login)) {
            sp_inlog = sharedpreferences.getString(Login, "Geen toegang tot data");
        }
        if (sharedpreferences.contains(Busnummer)) {
            sp_busnummer = sharedpreferences.getString(Busnummer, "1");
        }
        if (sharedpreferences.contains(Letterdikte)) {
            sp_letterdikte = sharedpreferences.getString(Letterdikte, "");
        }
        if (sharedpreferences.contains(Lettergrootte)) {
            sp_lettergrootte = sharedpreferences.getString(Lettergrootte, "");
        }

        // Reads this app's own package info to show its versionName in the versie view.
        // GET_ACTIVITIES asks for more than the version name needs, but the name is still filled
        // in.
        PackageManager manager = this.getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(this.getPackageName(), PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versie.setText(""+info.versionName);
        // The leading space separates the number from whatever sits next to busnr in the layout.
        // The unpadded value is shown here, because the padding happens later and only when logged
        // in.
        busnr.setText(" "+sp_busnummer);
//===================================================================================TOOLBAR
        super.setTitle(null);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setLogo(null);
        toolbar.setLogoDescription(getResources().getString(R.string.app_name));
//===================================================================================TIJDEN
        tijd1 = findViewById(R.id.tijd1);
        tijd2 = findViewById(R.id.tijd2);
        tijd3 = findViewById(R.id.tijd3);
        tijd4 = findViewById(R.id.tijd4);
        tijd5 = findViewById(R.id.tijd5);
        tijd6 = findViewById(R.id.tijd6);
        tijd7 = findViewById(R.id.tijd7);
        tijd8 = findViewById(R.id.tijd8);
//===================================================================================RITRREGELS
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

        brengtxt1b = findViewById(R.id.brengtxt1b);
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
//===================================================================================ADRESREGELS
        adres1a = findViewById(R.id.adres1a);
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
//================================LUISTERAARS OP ADRESSEN=================================================================
        adres1a.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                gekozenadres = adres1a.getText().toString();
                keuzescherm();

            }
        });
        adres1b.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                gekozenadres = adres1b.getText().toString();
                keuzescherm();

            }
        });

        adres2a.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                gekozenadres = adres2a.getText().toString();
                keuzescherm();
            }
        });
        adres2b.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                gekozenadres = adres2b.getText().toString();
                keuzescherm();
            }
        });

        adres3a.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                gekozenadres = adres3a.getText().toString();
                keuzescherm();
            }
        });
        adres3aa.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                gekozenadres = adres3aa.getText().toString();
                keuzescherm();
            }
        });
        adres3b.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                gekozenadres = adres3b.getText().toString();
                keuzescherm();
            }
        });
        adres3bb.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                gekozenadres = adres3bb.getText().toString();
                keuzescherm();
            }
        });

        adres4a.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                gekozenadres = adres4a.getText().toString();
                keuzescherm();
            }
        });
        adres4aa.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                gekozenadres = adres4aa.getText().toString();
                keuzescherm();
            }
        });
        adres4b.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                gekozenadres = adres4b.getText().toString();
                keuzescherm();
            }
        });
        adres4bb.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                gekozenadres = adres4bb.getText().toString();
                keuzescherm();
            }
        });

        adres5a.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                gekozenadres = adres5a.getText().toString();
                keuzescherm();
            }
        });
        adres5aa.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                gekozenadres = adres5aa.getText().toString();
                keuzescherm();
            }
        });
        adres5b.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                gekozenadres = adres5b.getText().toString();
                keuzescherm();
            }
        });
        adres5bb.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                gekozenadres = adres5bb.getText().toString();
                keuzescherm();
            }
        });

        adres6a.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                gekozenadres = adres6a.getText().toString();
                keuzescherm();
            }
        });
        adres6aa.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                gekozenadres = adres6aa.getText().toString();
                keuzescherm();
            }
        });
        adres6b.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                gekozenadres = adres6b.getText().toString();
                keuzescherm();
            }
        });
        adres6bb.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                gekozenadres = adres6bb.getText().toString();
                keuzescherm();
            }
        });

        adres7a.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                gekozenadres = adres7a.getText().toString();
                keuzescherm();
            }
        });
        adres7bb.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                gekozenadres = adres7bb.getText().toString();
                keuzescherm();
            }
        });

        adres8a.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                gekozenadres = adres8a.getText().toString();
                keuzescherm();
            }
        });

        adres9a.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                gekozenadres = adres9a.getText().toString();
                keuzescherm();
            }
        });

//========================================FONT========================================================================
        tijdfont = Typeface.createFromAsset(getAssets(), "fonts/font9.ttf");
        if (sp_letterdikte.equals("dun")) {
            face = Typeface.createFromAsset(getAssets(), "fonts/Dosis-ExtraLight.ttf");
        } else {
            face = Typeface.createFromAsset(getAssets(), "fonts/Dosis-ExtraBold.ttf");
        }
        tijd1.setTypeface(tijdfont);
        tijd2.setTypeface(tijdfont);
        tijd3.setTypeface(tijdfont);
        tijd4.setTypeface(tijdfont);
        tijd5.setTypeface(tijdfont);
        tijd6.setTypeface(tijdfont);
        tijd7.setTypeface(tijdfont);
        tijd8.setTypeface(tijdfont);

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
//===============================================================================================
        if (sp_lettergrootte.equals("")) {
            sp_lettergrootte = "24";
        }
        int lettergrootte =Integer.parseInt(sp_lettergrootte);

        // TextView.setTextSize with a bare number uses scaled pixels (sp). A stored size of "34"
        // therefore gives 34 sp on every view, and the system font scale also affects it.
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

        // Looked up after all the other views because it is only needed by onPause and onResume,
        // which save and restore its offset.
        scrollView = findViewById(R.id.scrollView);

//================================================================================ PLAATSEN VAN TEKSTEN================================
        if (sp_inlog.equals("6921st")) {
            // Single-digit numbers get a leading zero: "5" becomes "05", while "12" is left as it
            // is. The query compares text, so the value sent to it is always at least two
            // characters long.
            if (sp_busnummer.length()<2) {
                sp_busnummer="0"+sp_busnummer;
            }

            // openOrCreateDatabase creates an empty database file if none exists. The busochtend
            // table itself must already be present for rawQuery to succeed.
            busochtend = this.openOrCreateDatabase("busochtend", MODE_PRIVATE, null);
            // The bus number is passed as a bound argument rather than concatenated into the SQL
            // text, so its characters are never read as SQL.
            cursor = busochtend.rawQuery("SELECT * FROM busochtend WHERE busnummer=?", new String[]{sp_busnummer});

            // No row for this bus means nothing has been loaded yet. The activity hands over to
            // Laadderitten and finishes. Execution of onCreate still continues after finish(),
            // which is why the cursor and database are closed below on this path too.
            if (cursor.getCount()<1) {
                Intent intent = new Intent(getApplicationContext(), Laadderitten.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            } else {
                // Each row writes to the same fixed set of views. If more than one row matches the
                // bus number, every pass overwrites the previous one and only the last row's
                // values stay visible.
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                        //====================================================RIT 1 IN RIT A============================================
                        if (cursor.getString(cursor.getColumnIndex("groep1")).length() > 0) {
                            // Builds the heading text. For example, a groep1 value of "B" gives "U
                            // brengt groep B van".
                            brengtxt1a.setText("U brengt groep " + cursor.getString(cursor.getColumnIndex("groep1")) + " van");
                            naarbedrijf1a.setText(cursor.getString(cursor.getColumnIndex("bedrijf1")));
                            adres1a.setText(cursor.getString(cursor.getColumnIndex("adres1")));
                        } else {
                            // An empty a-half keeps a visible heading saying there is no trip. The
                            // other four views are hidden by setting alpha to 0 and collapsed with
                            // setHeight(0). Alpha alone would leave blank space; setHeight alone
                            // would leave the text drawn.
                            brengtxt1a.setText("U heeft nu geen rit");
                            vanbedrijf1a.setAlpha(0);
                            naartxt1a.setAlpha(0);
                            naarbedrijf1a.setAlpha(0);
                            adres1a.setAlpha(0);

                            vanbedrijf1a.setHeight(0);
                            naartxt1a.setHeight(0);
                            naarbedrijf1a.setHeight(0);
                            adres1a.setHeight(0);
                        }
                        //====================================================RIT 2 IN RIT A============================================
                        if (cursor.getString(cursor.getColumnIndex("groep2")).length() > 0) {
                            // The b-half of card 1 is driven by groep2, the second trip of the
                            // same card.
                            brengtxt1b.setText("U brengt groep " + cursor.getString(cursor.getColumnIndex("groep2")) + " van");
                            naarbedrijf1b.setText(cursor.getString(cursor.getColumnIndex("bedrijf2")));
                            adres1b.setText(cursor.getString(cursor.getColumnIndex("adres2")));

                            // New LinearLayout params with a 40 pixel top margin push the
                            // b-heading away from the a-half above it. This replaces the params
                            // from the layout, so the view's parent has to be a LinearLayout.
                            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT
                            );
                            param.setMargins(10,40,0,0);
                            brengtxt1b.setLayoutParams(param);
                        } else {
                            // Unlike the a-half, an empty b-half also hides and collapses its
                            // heading. A card whose second slot is empty therefore shows only its
                            // first trip, with no "no trip" line.
                            brengtxt1b.setAlpha(0);
                            vanbedrijf1b.setAlpha(0);
                            naartxt1b.setAlpha(0);
                            naarbedrijf1b.setAlpha(0);
                            adres1b.setAlpha(0);

                            brengtxt1b.setHeight(0);
                            vanbedrijf1b.setHeight(0);
                            naartxt1b.setHeight(0);
                            naarbedrijf1b.setHeight(0);
                            adres1b.setHeight(0);
                        }
                        //====================================================RIT 3 IN RIT A============================================
                        if (cursor.getString(cursor.getColumnIndex("groep3")).length() > 0) {
                            // groep3 and groep4 fill card 2 in the same way as card 1: one
                            // company, written into naarbedrijf, and one address per half.
                            brengtxt2a.setText("U brengt groep " + cursor.getString(cursor.getColumnIndex("groep3")) + " van");
                            naarbedrijf2a.setText(cursor.getString(cursor.getColumnIndex("bedrijf3")));
                            adres2a.setText(cursor.getString(cursor.getColumnIndex("adres3")));
                        } else {
                            brengtxt2a.setText("U heeft nu geen rit");
                            vanbedrijf2a.setAlpha(0);
                            naartxt2a.setAlpha(0);
                            naarbedrijf2a.setAlpha(0);
                            adres2a.setAlpha(0);

                            vanbedrijf2a.setHeight(0);
                            naartxt2a.setHeight(0);
                            naarbedrijf2a.setHeight(0);
                            adres2a.setHeight(0);
                        }
                        //====================================================RIT 4 IN RIT A============================================
                        if (cursor.getString(cursor.getColumnIndex("groep4")).length() > 0) {
                            brengtxt2b.setText("U brengt groep " + cursor.getString(cursor.getColumnIndex("groep4")) + " van");
                            naarbedrijf2b.setText(cursor.getString(cursor.getColumnIndex("bedrijf4")));
                            adres2b.setText(cursor.getString(cursor.getColumnIndex("adres4")));

                            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT
                            );
                            param.setMargins(10,40,0,0);
                            brengtxt2b.setLayoutParams(param);
                        } else {
                            brengtxt2b.setAlpha(0);
                            vanbedrijf2b.setAlpha(0);
                            naartxt2b.setAlpha(0);
                            naarbedrijf2b.setAlpha(0);
                            adres2b.setAlpha(0);

                            brengtxt2b.setHeight(0);
                            vanbedrijf2b.setHeight(0);
                            naartxt2b.setHeight(0);
                            naarbedrijf2b.setHeight(0);
                            adres2b.setHeight(0);
                        }
                        //====================================================RIT 5 IN RIT A============================================
                        if (cursor.getString(cursor.getColumnIndex("groep5")).length() > 0) {
                            // From card 3 onwards each half shows two stops. groep5 decides
                            // whether card 3a is shown; bedrijf5 and adres5 are the start and
                            // bedrijf6 and adres6 the destination. The groep6 column itself is
                            // never read. For example, groep5 "C" with bedrijf5 "X" and bedrijf6
                            // "Y" shows X with its address, then Y with its address.
                            brengtxt3a.setText("U brengt groep " + cursor.getString(cursor.getColumnIndex("groep5")) + " van");
                            vanbedrijf3a.setText(cursor.getString(cursor.getColumnIndex("bedrijf5")));
                            adres3a.setText(cursor.getString(cursor.getColumnIndex("adres5")));
                            naarbedrijf3a.setText(cursor.getString(cursor.getColumnIndex("bedrijf6")));
                            adres3aa.setText(cursor.getString(cursor.getColumnIndex("adres6")));

                        } else {
                            brengtxt3a.setText("U heeft nu geen rit");
                            vanbedrijf3a.setAlpha(0);
                            naartxt3a.setAlpha(0);
                            naarbedrijf3a.setAlpha(0);
                            adres3a.setAlpha(0);
                            adres3aa.setAlpha(0);

                            vanbedrijf3a.setHeight(0);
                            adres3a.setHeight(0);
                            naartxt3a.setHeight(0);
                            naarbedrijf3a.setHeight(0);
                            adres3aa.setHeight(0);
                        }
                        //====================================================RIT 7 IN RIT A============================================
                        if (cursor.getString(cursor.getColumnIndex("groep7")).length() > 0) {
                            // groep7 fills card 3b with bedrijf7 and adres7 as the start and
                            // bedrijf8 and adres8 as the destination. From here on, the b-half
                            // always uses the next odd group number after the a-half.
                            brengtxt3b.setText("U brengt groep " + cursor.getString(cursor.getColumnIndex("groep7")) + " van");
                            vanbedrijf3b.setText(cursor.getString(cursor.getColumnIndex("bedrijf7")));
                            adres3b.setText(cursor.getString(cursor.getColumnIndex("adres7")));
                            naarbedrijf3b.setText(cursor.getString(cursor.getColumnIndex("bedrijf8")));
                            adres3bb.setText(cursor.getString(cursor.getColumnIndex("adres8")));

                            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT
                            );
                            param.setMargins(10,40,0,0);
                            brengtxt3b.setLayoutParams(param);
                        } else {
                            // Hidden b-halves in cards 3 to 8 are set to height 1 pixel rather
                            // than 0, so each of their views still takes a single pixel row.
                            brengtxt3b.setAlpha(0);
                            vanbedrijf3b.setAlpha(0);
                            adres3b.setAlpha(0);
                            naartxt3b.setAlpha(0);
                            naarbedrijf3b.setAlpha(0);
                            adres3bb.setAlpha(0);

                            brengtxt3b.setHeight(1);
                            vanbedrijf3b.setHeight(1);
                            adres3b.setHeight(1);
                            naartxt3b.setHeight(1);
                            naarbedrijf3b.setHeight(1);
                            adres3bb.setHeight(1);
                        }
                        //====================================================RIT 9 IN RIT A============================================
                        if (cursor.getString(cursor.getColumnIndex("groep9")).length() > 0) {
                            // Cards 4 to 6 repeat the two-stop pattern. Card 4 reads groep9 (stops
                            // 9 and 10) and groep11 (stops 11 and 12). Card 5 reads groep13 and
                            // groep15, and card 6 reads groep17 and groep19.
                            brengtxt4a.setText("U brengt groep " + cursor.getString(cursor.getColumnIndex("groep9")) + " van");
                            vanbedrijf4a.setText(cursor.getString(cursor.getColumnIndex("bedrijf9")));
                            adres4a.setText(cursor.getString(cursor.getColumnIndex("adres9")));
                            naarbedrijf4a.setText(cursor.getString(cursor.getColumnIndex("bedrijf10")));
                            adres4aa.setText(cursor.getString(cursor.getColumnIndex("adres10")));
                        } else {
                            brengtxt4a.setText("U heeft nu geen rit");
                            vanbedrijf4a.setAlpha(0);
                            adres4a.setAlpha(0);
                            naartxt4a.setAlpha(0);
                            naarbedrijf4a.setAlpha(0);
                            adres4aa.setAlpha(0);

                            vanbedrijf4a.setHeight(0);
                            adres4a.setHeight(0);
                            naartxt4a.setHeight(0);
                            naarbedrijf4a.setHeight(0);
                            adres4aa.setHeight(0);
                        }
                        //====================================================RIT 11 IN RIT A============================================
                        if (cursor.getString(cursor.getColumnIndex("groep11")).length() > 0) {
                            // The b-half of card 4 is driven by groep11, and its destination
                            // address goes into the extra adres4bb view.
                            brengtxt4b.setText("U brengt groep " + cursor.getString(cursor.getColumnIndex("groep11")) + " van");
                            vanbedrijf4b.setText(cursor.getString(cursor.getColumnIndex("bedrijf11")));
                            adres4b.setText(cursor.getString(cursor.getColumnIndex("adres11")));
                            naarbedrijf4b.setText(cursor.getString(cursor.getColumnIndex("bedrijf12")));
                            adres4bb.setText(cursor.getString(cursor.getColumnIndex("adres12")));

                            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT
                            );
                            param.setMargins(10,40,0,0);
                            brengtxt4b.setLayoutParams(param);
                        } else {
                            brengtxt4b.setAlpha(0);
                            vanbedrijf4b.setAlpha(0);
                            adres4b.setAlpha(0);
                            naartxt4b.setAlpha(0);
                            naarbedrijf4b.setAlpha(0);
                            adres4bb.setAlpha(0);

                            brengtxt4b.setHeight(1);
                            vanbedrijf4b.setHeight(1);
                            adres4b.setHeight(1);
                            naartxt4b.setHeight(1);
                            naarbedrijf4b.setHeight(1);
                            adres4bb.setHeight(1);
                        }
                        //====================================================RIT 13 IN RIT A============================================
                        if (cursor.getString(cursor.getColumnIndex("groep13")).length() > 0) {
                            // groep13 fills card 5a: bedrijf13 and adres13 as the start, bedrijf14
                            // and adres14 as the destination.
                            brengtxt5a.setText("U brengt groep " + cursor.getString(cursor.getColumnIndex("groep13")) + " van");
                            vanbedrijf5a.setText(cursor.getString(cursor.getColumnIndex("bedrijf13")));
                            adres5a.setText(cursor.getString(cursor.getColumnIndex("adres13")));
                            naarbedrijf5a.setText(cursor.getString(cursor.getColumnIndex("bedrijf14")));
                            adres5aa.setText(cursor.getString(cursor.getColumnIndex("adres14")));
                        } else {
                            brengtxt5a.setText("U heeft nu geen rit");
                            vanbedrijf5a.setAlpha(0);
                            adres5a.setAlpha(0);
                            naartxt5a.setAlpha(0);
                            naarbedrijf5a.setAlpha(0);
                            adres5aa.setAlpha(0);

                            vanbedrijf5a.setHeight(0);
                            adres5a.setHeight(0);
                            naartxt5a.setHeight(0);
                            naarbedrijf5a.setHeight(0);
                            adres5aa.setHeight(0);
                        }
                        //====================================================RIT 15 IN RIT A============================================
                        if (cursor.getString(cursor.getColumnIndex("groep15")).length() > 0) {
                            // groep15 fills card 5b: bedrijf15 and adres15 as the start, bedrijf16
                            // and adres16 as the destination.
                            brengtxt5b.setText("U brengt groep " + cursor.getString(cursor.getColumnIndex("groep15")) + " van");
                            vanbedrijf5b.setText(cursor.getString(cursor.getColumnIndex("bedrijf15")));
                            adres5b.setText(cursor.getString(cursor.getColumnIndex("adres15")));
                            naarbedrijf5b.setText(cursor.getString(cursor.getColumnIndex("bedrijf16")));
                            adres5bb.setText(cursor.getString(cursor.getColumnIndex("adres16")));

                            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT
                            );
                            param.setMargins(10,40,0,0);
                            brengtxt5b.setLayoutParams(param);
                        } else {
                            brengtxt5b.setAlpha(0);
                            vanbedrijf5b.setAlpha(0);
                            adres5b.setAlpha(0);
                            naartxt5b.setAlpha(0);
                            naarbedrijf5b.setAlpha(0);
                            adres5bb.setAlpha(0);

                            brengtxt5b.setHeight(1);
                            vanbedrijf5b.setHeight(1);
                            adres5b.setHeight(1);
                            naartxt5b.setHeight(1);
                            naarbedrijf5b.setHeight(1);
                            adres5bb.setHeight(1);
                        }
                        //====================================================RIT 17 IN RIT A============================================
                        if (cursor.getString(cursor.getColumnIndex("groep17")).length() > 0) {
                            // groep17 fills card 6a: bedrijf17 and adres17 as the start, bedrijf18
                            // and adres18 as the destination.
                            brengtxt6a.setText("U brengt groep " + cursor.getString(cursor.getColumnIndex("groep17")) + " van");
                            vanbedrijf6a.setText(cursor.getString(cursor.getColumnIndex("bedrijf17")));
                            adres6a.setText(cursor.getString(cursor.getColumnIndex("adres17")));
                            naarbedrijf6a.setText(cursor.getString(cursor.getColumnIndex("bedrijf18")));
                            adres6aa.setText(cursor.getString(cursor.getColumnIndex("adres18")));
                        } else {
                            brengtxt6a.setText("U heeft nu geen rit");
                            vanbedrijf6a.setAlpha(0);
                            adres6a.setAlpha(0);
                            naartxt6a.setAlpha(0);
                            naarbedrijf6a.setAlpha(0);
                            adres6aa.setAlpha(0);

                            vanbedrijf6a.setHeight(0);
                            adres6a.setHeight(0);
                            naartxt6a.setHeight(0);
                            naarbedrijf6a.setHeight(0);
                            adres6aa.setHeight(0);
                        }
                        //====================================================RIT 19 IN RIT A============================================
                        if (cursor.getString(cursor.getColumnIndex("groep19")).length() > 0) {
                            // groep19 fills card 6b: bedrijf19 and adres19 as the start, bedrijf20
                            // and adres20 as the destination.
                            brengtxt6b.setText("U brengt groep " + cursor.getString(cursor.getColumnIndex("groep19")) + " van");
                            vanbedrijf6b.setText(cursor.getString(cursor.getColumnIndex("bedrijf19")));
                            adres6b.setText(cursor.getString(cursor.getColumnIndex("adres19")));
                            naarbedrijf6b.setText(cursor.getString(cursor.getColumnIndex("bedrijf20")));
                            adres6bb.setText(cursor.getString(cursor.getColumnIndex("adres20")));

                            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT
                            );
                            param.setMargins(10,40,0,0);
                            brengtxt6b.setLayoutParams(param);
                        } else {
                            brengtxt6b.setAlpha(0);
                            vanbedrijf6b.setAlpha(0);
                            adres6b.setAlpha(0);
                            naartxt6b.setAlpha(0);
                            naarbedrijf6b.setAlpha(0);
                            adres6bb.setAlpha(0);

                            brengtxt6b.setHeight(1);
                            vanbedrijf6b.setHeight(1);
                            adres6b.setHeight(1);
                            naartxt6b.setHeight(1);
                            naarbedrijf6b.setHeight(1);
                            adres6bb.setHeight(1);
                        }
                        //====================================================RIT 21 IN RIT A============================================
                        if (cursor.getString(cursor.getColumnIndex("groep21")).length() > 0) {
                            // Slots 21 to 24 go back to one stop each, and every groep column from
                            // 21 to 24 is read. Unlike slots 1 to 4, the company goes into
                            // vanbedrijf, and naarbedrijf is left with its layout text.
                            brengtxt7a.setText("U brengt groep " + cursor.getString(cursor.getColumnIndex("groep21")) + " van");
                            vanbedrijf7a.setText(cursor.getString(cursor.getColumnIndex("bedrijf21")));
                            adres7a.setText(cursor.getString(cursor.getColumnIndex("adres21")));
                        } else {
                            brengtxt7a.setText("U heeft nu geen rit");
                            vanbedrijf7a.setAlpha(0);
                            naartxt7a.setAlpha(0);
                            naarbedrijf7a.setAlpha(0);
                            adres7a.setAlpha(0);

                            vanbedrijf7a.setHeight(0);
                            naartxt7a.setHeight(0);
                            naarbedrijf7a.setHeight(0);
                            adres7a.setHeight(0);
                        }
                        //====================================================RIT 22 IN RIT A============================================
                        if (cursor.getString(cursor.getColumnIndex("groep22")).length() > 0) {
                            // Card 7's b-half has no adres7b view in this class, so the address
                            // for slot 22 goes into adres7bb.
                            brengtxt7b.setText("U brengt groep " + cursor.getString(cursor.getColumnIndex("groep22")) + " van");
                            vanbedrijf7b.setText(cursor.getString(cursor.getColumnIndex("bedrijf22")));
                            adres7bb.setText(cursor.getString(cursor.getColumnIndex("adres22")));

                            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT
                            );
                            param.setMargins(10,40,0,0);
                            brengtxt7b.setLayoutParams(param);
                        } else {
                            brengtxt7b.setAlpha(0);
                            vanbedrijf7b.setAlpha(0);
                            naartxt7b.setAlpha(0);
                            naarbedrijf7b.setAlpha(0);
                            adres7bb.setAlpha(0);

                            brengtxt7b.setHeight(1);
                            vanbedrijf7b.setHeight(1);
                            naartxt7b.setHeight(1);
                            naarbedrijf7b.setHeight(1);
                            adres7bb.setHeight(1);
                        }
                        //====================================================RIT 23 IN RIT A============================================
                        if (cursor.getString(cursor.getColumnIndex("groep23")).length() > 0) {
                            // groep23 fills card 8a, with bedrijf23 in vanbedrijf8a and adres23 in
                            // adres8a.
                            brengtxt8a.setText("U brengt groep " + cursor.getString(cursor.getColumnIndex("groep23")) + " van");
                            vanbedrijf8a.setText(cursor.getString(cursor.getColumnIndex("bedrijf23")));
                            adres8a.setText(cursor.getString(cursor.getColumnIndex("adres23")));
                        } else {
                            brengtxt8a.setText("U heeft nu geen rit");
                            vanbedrijf8a.setAlpha(0);
                            naartxt8a.setAlpha(0);
                            naarbedrijf8a.setAlpha(0);
                            adres8a.setAlpha(0);

                            vanbedrijf8a.setHeight(0);
                            naartxt8a.setHeight(0);
                            naarbedrijf8a.setHeight(0);
                            adres8a.setHeight(0);
                        }
                        //====================================================RIT 24 IN RIT A============================================
                        if (cursor.getString(cursor.getColumnIndex("groep24")).length() > 0) {
                            // Card 8's b-half writes its address into adres9a, the last address
                            // view on the screen.
                            brengtxt8b.setText("U brengt groep " + cursor.getString(cursor.getColumnIndex("groep24")) + " van");
                            vanbedrijf8b.setText(cursor.getString(cursor.getColumnIndex("bedrijf24")));
                            adres9a.setText(cursor.getString(cursor.getColumnIndex("adres24")));

                            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT
                            );
                            param.setMargins(10,40,0,0);
                            brengtxt8b.setLayoutParams(param);
                        } else {
                            brengtxt8b.setAlpha(0);
                            vanbedrijf8b.setAlpha(0);
                            naartxt8b.setAlpha(0);
                            naarbedrijf8b.setAlpha(0);
                            // adres9a is set to height 0 here, while the other hidden views of
                            // this b-half are set to 1 pixel.
                            adres9a.setAlpha(0);

                            brengtxt8b.setHeight(1);
                            vanbedrijf8b.setHeight(1);
                            naartxt8b.setHeight(1);
                            naarbedrijf8b.setHeight(1);
                            adres9a.setHeight(0);
                        }
                    // Advances to the next row. The while condition ends the loop once the cursor
                    // has moved past the last row.
                    cursor.moveToNext();
                }
            }
            // Both the cursor and the database are closed on the path that fills the rows and on
            // the path that has just started Laadderitten.
            cursor.close();
            busochtend.close();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saving into the static fields lets the next instance of this activity, not only this
        // one, return to the same scroll offset.
        scrollX = scrollView.getScrollX();
        scrollY = scrollView.getScrollY();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // scrollTo is posted rather than called at once, so it runs after the ScrollView has been
        // laid out and knows its content height. Called directly, it would act on a view that
        // might not be measured yet.
        scrollView.post(new Runnable() {
            public void run() {
                scrollView.scrollTo(scrollX, scrollY);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        // With the matching login the menuzonderinlog menu is used; otherwise ochtendmenu, which
        // contains the login item. The menu is built once, so a new login only shows up through
        // the restart that inlog triggers.
        if (sp_inlog.equals("6921st")) {
            inflater.inflate(R.menu.menuzonderinlog, menu);
        } else {
            inflater.inflate(R.menu.ochtendmenu, menu);
        }
        // Draws dividers between the item groups defined in the menu resource, where the platform
        // supports it.
        MenuCompat.setGroupDividerEnabled(menu, true);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Each item id is checked with a separate if. Only one can match, so at most one branch
        // runs. The method always returns false, which lets the framework continue its normal
        // handling of the item.
        int id = item.getItemId();

        if (id == R.id.updaten) {
            // Without a connected network, nothing is deleted. A centred, long-lasting custom
            // toast built from the noconnection layout is shown instead, and the user stays on
            // this screen.
            if (!isNetworkAvailable()) {
                LayoutInflater inflater = getLayoutInflater();
                View layout = inflater.inflate(R.layout.noconnection, findViewById(R.id.custom_toast_layout_id));
                Toast toast = new Toast(getApplicationContext());
                toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                toast.setDuration(Toast.LENGTH_LONG);
                toast.setView(layout);
                toast.show();
            } else {
                // Empties the busochtend, busmiddag and bedrijven tables but keeps the tables
                // themselves. The deletions finish before MainActivity starts. After this, an
                // onCreate that reaches the query will find no rows for the bus and go to
                // Laadderitten.
                busochtend = this.openOrCreateDatabase("busochtend", MODE_PRIVATE, null);
                busochtend.execSQL("delete from busochtend");
                busochtend.close();

                busmiddag = this.openOrCreateDatabase("busmiddag", MODE_PRIVATE, null);
                busmiddag.execSQL("delete from busmiddag");
                busmiddag.close();

                bedrijven = this.openOrCreateDatabase("bedrijven", MODE_PRIVATE, null);
                bedrijven.execSQL("delete from bedrijven");
                bedrijven.close();

                // FLAG_ACTIVITY_CLEAR_TOP with NEW_TASK, followed by finish(), removes this screen
                // from the back stack, so Back from MainActivity does not return to a route with
                // stale data.
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            }
        }

        // Opens the login dialog. A successful OK restarts this activity with the new code.
        if (id == R.id.inloggen) {
            inlog();
        }

        // Switches to the Bedrijven screen and finishes this one, so this route is not kept
        // underneath it.
        if (id == R.id.bedrijven) {
            Intent intent = new Intent(getApplicationContext(), Bedrijven.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        }

        // The info and release-notes items each open a plain Dialog; neither changes any state.
        if (id == R.id.info) {
            openDialog();
        }

        if (id == R.id.releasenotes) {
            openreleaseDialog();
        }

        if (id == R.id.middag) {
                // Records the afternoon choice under Dagdeel before handing control to
                // MainActivity. apply() updates the in-memory preferences immediately, so the next
                // activity already sees "middag".
                SharedPreferences.Editor editor = sharedpreferences.edit();
                editor.putString(Dagdeel, "middag");
                editor.apply();
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
        }

        if (id == R.id.bus) {
            // Opens the bus picker. The choice takes effect through a restart of this activity.
            kiesdebus();

        }
        // The font items (item4 to item8) change only one in-memory field each.
        // zetdegegevensophetscherm then saves both the weight and the size, so the unchanged one
        // is saved again with its current value. For example, item6 stores "14", and after the
        // restart every row view is 14 sp.
        if (id == R.id.item4) {
            sp_letterdikte = "dik";
            zetdegegevensophetscherm();
        }
        if (id == R.id.item5) {
            sp_letterdikte = "dun";
            zetdegegevensophetscherm();
        }
        if (id == R.id.item6) {
            sp_lettergrootte = "14";
            zetdegegevensophetscherm();
        }
        if (id == R.id.item7) {
            sp_lettergrootte = "24";
            zetdegegevensophetscherm();
        }
        if (id == R.id.item8) {
            sp_lettergrootte = "34";
            zetdegegevensophetscherm();
        }
        return false;
    } // onoptionsselected

//======================================================INLOG DIE TOEGANG GEEFT TOT DATA=======================================================
    public void inlog() {
        // Inflates the inlog layout without a parent; the AlertDialog provides the container for
        // it.
        final LayoutInflater factory = (LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE) ;
        final View view = factory.inflate(R.layout.inlog, null,false);
        final EditText nameEditText = view.findViewById(R.id.nameEditText) ;

        new AlertDialog.Builder(this)
                .setView(view)
                .setTitle("Inlog voor schermgegevens")
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        // Whatever is typed is saved, including an empty string. An empty or
                        // non-matching code has the same effect as never logging in: no route data
                        // and the menu with the login item. The restart makes onCreate read the
                        // new value and choose the data and menu again.
                        sp_inlog=nameEditText.getText().toString();
                        SharedPreferences.Editor editor = sharedpreferences.edit();
                        editor.putString(Login,sp_inlog +"");
                        editor.apply();
                        Intent intent = new Intent(getApplicationContext(), Ochtendroute.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        finish();
                    }
                }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Cancel closes the dialog without writing anything, so the stored login stays as
                // it was.
                dialogInterface.cancel();
            }
        })
                .show();
    }
//====================================================CHECK OP CONNECTIVITY
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager)  getSystemService(CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network. The null check
        // therefore comes first and counts as offline.
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

//====================================================
void kiesdebus() {
    // The bus picker lists the string array R.array.bussen. Confirming stores the bus as its list
    // position plus one, so the list order must match the bus numbers.
    new AlertDialog.Builder(this)
            .setTitle("Kies de bus")
            .setSingleChoiceItems(R.array.bussen, 0, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            })
            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // For example, the third entry has position 2, so the bus stored is "3", which
                    // onCreate pads to "03" for the query. The dialog has no cancel button; Back
                    // dismisses it without saving.
                    int selectedPosition = ((AlertDialog)dialog).getListView().getCheckedItemPosition();
                    int busnummer=selectedPosition+1;
                    SharedPreferences.Editor editor = sharedpreferences.edit();
                    editor.putString(Busnummer,busnummer+"");
                    editor.apply();
                    Intent intent = new Intent(getApplicationContext(), Ochtendroute.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finish();
                }
            })
            .show();
}
//===================================================SWITCHCASE TELEFOON==============
    public void ButtonOnClick(View v) {
        // The method takes a single View, which is the signature a layout onClick attribute
        // requires. It chooses the number to dial from the clicked view's id.
        switch(v.getId()) {
            case R.id.crisis:
                // The dial buttons only work with the matching login; otherwise a long toast asks
                // the user to log in first. ACTION_DIAL opens the dialer with the number filled in
                // but does not place the call, so no call permission is needed.
                if (sp_inlog.equals("6921st")) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", "0300000002", null));
                    startActivity(intent);
                } else {
                    Toast.makeText(this, "EERST inloggen !!", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.coordinator:
                if (sp_inlog.equals("6921st")) {
                    // The coordinator button follows the same rule as the crisis button but fills
                    // in a different number.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", "0600000001", null));
                    startActivity(intent);
                } else {
                    Toast.makeText(this, "EERST inloggen !!", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    void zetdegegevensophetscherm() {

        // Saves both font fields together. apply() writes to disk in the background but updates
        // the in-memory preferences at once, so the new instance started below reads the new
        // values in its onCreate.
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(Letterdikte, sp_letterdikte);
        editor.putString(Lettergrootte, sp_lettergrootte);
        editor.apply();

        // Restarting is how the change takes effect: fonts and sizes are only applied in onCreate.
        // The static scroll fields bring the new instance back to the same place.
        Intent intent = new Intent(getApplicationContext(), Ochtendroute.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
                    }
//=====================================================ANIMATED DIALOG===================================
    private void openDialog() {
        // The style's window animations have to be assigned to the window attributes before show()
        // for them to apply when the dialog appears and disappears.
        final Dialog dialog = new Dialog(this);

        dialog.setTitle("Animation Dialog");
        dialog.setContentView(R.layout.dialoglayout);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        // The dismiss button is found in the dialog's own window, not the activity, because it
        // belongs to the inflated dialoglayout.
        Button dialogButton = dialog.getWindow().findViewById(R.id.dismiss);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void openreleaseDialog() {
        // Works the same way as openDialog but uses the release-notes layout and an empty title.
        final Dialog dialog = new Dialog(this);

        dialog.setTitle("");
        dialog.setContentView(R.layout.dialogreleaselayout);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        Button dialogButton = dialog.getWindow().findViewById(R.id.dismiss);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    void keuzescherm() {
        // Inflated without a parent because the AlertDialog supplies the container. The address
        // view is filled with gekozenadres before the dialog is built.
        final View customView = getLayoutInflater().inflate(R.layout.infoscherm,null);
        TextView gekozenadresveld = customView.findViewById(R.id.adres);
        gekozenadresveld.setText(gekozenadres);

        AlertDialog.Builder builder = new AlertDialog.Builder(Ochtendroute.this) ;
        builder.setTitle("Info");
        builder.setView(customView);
        // Not cancelable, so a tap outside the dialog or Back does not close it; only its three
        // buttons do.
        builder.setCancelable(false);
        builder.setNegativeButton("Navigeer", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // This path starts ACTION_VIEW with no package set, so any installed app that
                // handles geo URIs can open the address.
                Toast.makeText(getApplicationContext(),"==Googlemaps==", Toast.LENGTH_SHORT).show();
                // "geo:0,0?q=" asks the map handler to search for the text rather than go to the
                // 0,0 coordinates. The address is encoded, as Lokatie does.
                Uri gmmIntentUri = Uri.parse("geo:0,0?q="+ Uri.encode(gekozenadres));
                Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                startActivity(mapIntent);
            }
        });
        builder.setNeutralButton("Lokatie", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Encoding keeps spaces, commas and characters such as '#' in the address from
                // being read as URI syntax, so the whole address reaches the map search.
                Uri location = Uri.parse("geo:0,0?q=" + Uri.encode(gekozenadres));
                Intent mapIntent = new Intent(Intent.ACTION_VIEW, location);
                // Restricting the intent to the maps app package means resolveActivity returns
                // null when that app is missing. In that case nothing is started and the dialog
                // simply closes, instead of startActivity throwing.
                mapIntent.setPackage("com.google.android.apps.maps");
                if (mapIntent.resolveActivity(getPackageManager()) != null) {
                    startActivity(mapIntent);
                }
                dialog.cancel();
    }
});
        // The listener for Done does nothing. An AlertDialog button dismisses the dialog after its
        // listener runs, so Done only closes it.
        builder.setPositiveButton("Done", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        // create() builds the dialog from the builder's settings; show() then displays it.
        AlertDialog dialog = builder.create() ;
        dialog.show();
    }
} // class
