/*
 * Shows a searchable list of companies read from the local "bedrijven" SQLite database, and opens
 * a map search for the address the user taps. The search text is kept in shared preferences under
 * the Invoer key, so it survives restarts. onCreate restores it into the edit field, each edit
 * writes it back, and toonitems rereads it before rebuilding the list. toonitems fills two lists
 * in lockstep, the display products and the plain address strings, and the click handlers depend
 * on their positions matching. The clear button empties both the stored text and the field, while
 * back and the other button return to MainActivity.
 */
package nl.valratix.blue.roefelscroll;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

public class Bedrijven  extends AppCompatActivity
{
    EditText edittext;
    SharedPreferences sharedpreferences;
    Context context;
    private List<Product> mProductList;
    private ListView lvProduct;
    private ProductListAdapter adapter;
    Cursor cursor;
    SQLiteDatabase bedrijven;

    public static final String MyPREFERENCES = "MyPrefs" ;
    public static final String Invoer = "invoerKey";
    public static final String Adressenstring = "adressenKey";
    public static final String Lettergrootte = "lettergrootteKey";
    public static final String Letterdikte = "letterdikteKey";
    public static final String Busnummer = "busnummerKey";
    public static final String Middagstring = "middagKey";
    public static final String Ochtendstring = "ochtendKey";
    public static final String Herladen = "inlaadKey";
    public static final String Login = "inlogKey";
    public static final String Dagdeel = "dagdeelKey";
    /**
     * Address strings kept parallel to mProductList: entry n is the address shown at list position
     * n, so the click listeners can look it up by position alone.
     */
    final ArrayList adressenarray = new ArrayList<String>();
    int teller=0;
    /**
     * Working copies of the current cursor row's columns; db_invoer holds the search filter, which
     * is compared in lowercase.
     */
    String db_bedrijf="";String db_straat="";String db_huisnummer="",db_postcode="",db_plaats="",db_invoer="";

    int endOfFirstLine = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.adressennaslag);

        lvProduct = findViewById(R.id.listview_product);
        edittext = findViewById(R.id.edittext);


        edittext.requestFocus();

        sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);


        if (sharedpreferences.contains(Invoer))
        {
            db_invoer=sharedpreferences.getString(Invoer, "");
        }

        // The saved text is restored before the watcher is attached, so this setText does not
        // trigger a preference write or an extra list refresh.
        edittext.setText(db_invoer);
        if (db_invoer.length()>0)
        {
            // Puts the cursor after the restored text so that typing appends instead of inserting
            // at the start.
            edittext.setSelection(db_invoer.length());
        }
        edittext.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
            }

            @Override
            public void afterTextChanged(Editable s)
            {
                // Remember the search text and refresh the list
                String invoer = edittext.getText().toString();
                SharedPreferences.Editor editor = sharedpreferences.edit();
                editor.putString(Invoer, invoer);
                editor.apply();
                toonitems();

            }
        });
        // First fill of the list, using the restored filter.
        toonitems();

        lvProduct.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            public void onItemClick(AdapterView<?> adapterView,
                                    View view,
                                    int position,
                                    long id)
            {

                // A geo:0,0 URI with a q parameter asks any map handler to search for the address
                // text; encoding keeps the spaces and commas of "street nr, postcode city" valid
                // inside the URI.
                Uri gmmIntentUri = Uri.parse("geo:0,0?q="+Uri.encode(adressenarray.get(position).toString()));
                Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                startActivity(mapIntent);

            }
        });
        lvProduct.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener(){
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

                // Same query as a tap, but pinned to one package; if that package cannot handle
                // it, resolveActivity returns null and nothing starts. Returning true consumes the
                // long press so the normal click does not fire as well.
                Uri gmmIntentUri = Uri.parse("geo:0,0?q="+ Uri.encode(adressenarray.get(position).toString()));
                Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                mapIntent.setPackage("com.google.android.apps.maps");
                if (mapIntent.resolveActivity(getPackageManager()) != null)
                {
                    startActivity(mapIntent);
                }
                return true;
            }
        });

    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Back starts MainActivity and finishes this screen before the default key handling runs.
        if ((keyCode == KeyEvent.KEYCODE_BACK))
        {
            Intent i;

            i = new Intent(this, MainActivity.class);
            startActivity(i);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * Shared onClick handler for the layout's buttons, dispatched by view id.
     */
    public void ButtonOnClick(View v)
    {
        switch (v.getId())
        {
            case R.id.button:
            {
                Intent i;

                i = new Intent(this, MainActivity.class);
                startActivity(i);
                finish();
                break;
            }
            case R.id.wisbutton:
            {

                SharedPreferences.Editor editor = sharedpreferences.edit();
                editor.putString(Invoer, "");
                editor.apply();
                // Clearing the field also fires afterTextChanged, which stores the empty string
                // again and refreshes; the explicit toonitems call then refreshes once more.
                edittext.setText("");
                toonitems();

                break;
            }
        }
    }
    /**
     * Rebuilds the list from the database: it rereads the filter, scans all companies sorted
     * case-insensitively by name, keeps those whose name contains the filter ignoring case, and
     * installs a fresh adapter. An empty filter matches every name, because every string contains
     * "".
     */
    public void toonitems()
    {

        if (sharedpreferences.contains(Invoer))
        {
            db_invoer=sharedpreferences.getString(Invoer, "");
        }

        lvProduct.invalidateViews();

        // Both parallel lists start empty so that their positions line up with the rows added
        // below.
        adressenarray.clear();
        mProductList = new ArrayList<>();
        mProductList.clear();

        bedrijven = openOrCreateDatabase("bedrijven", MODE_PRIVATE, null);
        // The column indexes below follow the table layout created in MainActivity: 0 KEY_ID, 1
        // bedrijf, 2 straat, 3 huisnummer, 4 postcode, 5 plaats.
        cursor = bedrijven.rawQuery("SELECT * FROM bedrijven ORDER BY bedrijf  COLLATE NOCASE", null);

        for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext())
        {
            db_bedrijf = cursor.getString(1);

            if (db_bedrijf.toLowerCase().contains(db_invoer.toLowerCase()))
            {
                db_bedrijf = cursor.getString(1);
                db_straat = cursor.getString(2);
                db_huisnummer = cursor.getString(3);
                db_postcode = cursor.getString(4);
                db_plaats = cursor.getString(5);

                // Companies without a street are skipped
                if (!db_straat.equals("geeninfo"))
                {
                    // A missing house number, postcode or city is stored as the sentinel
                    // "geeninfo"; it is replaced by an empty string so it does not appear in the
                    // address.
                    if (db_huisnummer.equals("geeninfo"))
                    {
                        db_huisnummer="";
                    }
                    if (db_postcode.equals("geeninfo"))
                    {
                      db_postcode="";
                    }
                    if (db_plaats.equals("geeninfo"))
                    {
                        db_plaats="";
                    }

                    String naam=db_bedrijf;
                    // Example: straat "Kerkweg", huisnummer "geeninfo", postcode "1000 AA", plaats
                    // "Stad" gives "Kerkweg , 1000 AA Stad".
                    String adres=db_straat + " " + db_huisnummer + ", " + db_postcode + " " + db_plaats;
                    adressenarray.add(adres);
                    mProductList.add(new Product(teller, naam, 200, adres));


                }
            }
        }
        // The database is opened and closed on every refresh, so each keystroke opens it again.
        cursor.close();
        bedrijven.close();


        adapter = new ProductListAdapter(getApplicationContext(), mProductList);
        lvProduct.setAdapter(adapter);
    }
}
