/*
 * Downloads the ride and address data and stores it in local SQLite databases, then hands over to
 * MainActivity. onCreate checks the network first. Without a connection it only shows a centred
 * toast; with one it starts AsyncTaskRunner. That task shows a progress dialog and, on a
 * background thread, reads the morning file, the afternoon file and the address list one after
 * another, inserting one row per usable line into the busochtend, busmiddag and bedrijven
 * databases. Parsed values pass through the activity's own fields (line, url, db_*), which the
 * background thread overwrites line by line, and when all three reads have ended the dialog closes
 * and MainActivity takes over.
 */
package nl.valratix.blue.roefelscroll;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

/**
 * Loading screen with no controls of its own: it either stays showing the offline toast or ends
 * itself in onPostExecute once the three download stages have run.
 */
public class Laadderitten extends AppCompatActivity{

    Context context;
    SharedPreferences sharedpreferences;
    Toast toast;
    /**
     * Name of the SharedPreferences file and the keys stored in it; the download path in this
     * class reads and writes none of them.
     */
    public static final String MyPREFERENCES = "MyPrefs" ;
    public static final String Busnummer = "busnummerKey";
    public static final String Letterdikte = "letterdikteKey";
    public static final String Lettergrootte = "lettergrootteKey";
    public static final String Ochtendstring = "ochtendKey";
    public static final String Middagstring = "middagKey";
    public static final String Adressenstring = "adressenKey";
    public static final String Herladen = "inlaadKey";
    public static final String Login = "inlogKey";
    String sp_busnummer = "";
    String sp_letterdikte = "";
    String sp_lettergrootte = "";
    String ochtendritten = "";
    String middagritten = "";
    String sp_herladen = "";
    String sp_ochtendritten = "";
    String sp_middagritten = "";
    String sp_adressen = "";
    String adressen = "";
    /**
     * Current input line, kept as a field rather than a local, so it is written from the
     * background thread by all three stages in turn.
     */
    String line;
    final ArrayList adressenarray = new ArrayList();
    /**
     * Reassigned by each of the three stages in doInBackground just before that stage opens its
     * stream, so every stage reads from the URL set at its own start.
     */
    URL url = null;
    // The rides server; the system property ritten.server points the three downloads elsewhere.
    String server = System.getProperty("ritten.server", "https://ritten.example");
    Cursor cursor;
    SQLiteDatabase busochtend;
    SQLiteDatabase busmiddag;
    SQLiteDatabase bedrijven;
    SQLiteDatabase groepen;
    Boolean checkedcheck1 = false;
    Boolean checkedcheck2 = false;
    Boolean checkedcheck3 = false;
    String busnummer = "";
    int databaseinhoud = 0;
    int testtelelr = 0;

    /**
     * Scratch slots for one ride line: the bus number, then the groep, bedrijf and adres values
     * per stop. Every line of either ride file overwrites each of these before its row is built,
     * so no value carries over from the line before.
     */
    String db_bus = "";
    String db_groep1 = "";
    String db_bedrijf1 = "";
    String db_adres1 = "";
    String db_groep2 = "";
    String db_bedrijf2 = "";
    String db_adres2 = "";
    String db_groep3 = "";
    String db_bedrijf3 = "";
    String db_adres3 = "";
    String db_groep4 = "";
    String db_bedrijf4 = "";
    String db_adres4 = "";
    String db_groep5 = "";
    String db_bedrijf5 = "";
    String db_adres5 = "";
    String db_bedrijf6 = "";
    String db_adres6 = "";
    String db_groep7 = "";
    String db_bedrijf7 = "";
    String db_adres7 = "";
    String db_bedrijf8 = "";
    String db_adres8 = "";
    String db_groep9 = "";
    String db_bedrijf9 = "";
    String db_adres9 = "";
    String db_bedrijf10 = "";
    String db_adres10 = "";
    String db_groep11 = "";
    String db_bedrijf11 = "";
    String db_adres11 = "";
    String db_bedrijf12 = "";
    String db_adres12 = "";
    String db_groep13 = "";
    String db_bedrijf13 = "";
    String db_adres13 = "";
    String db_bedrijf14 = "";
    String db_adres14 = "";
    String db_groep15 = "";
    String db_bedrijf15 = "";
    String db_adres15 = "";
    String db_bedrijf16 = "";
    String db_adres16 = "";
    String db_groep17 = "";
    String db_bedrijf17 = "";
    String db_adres17 = "";
    String db_bedrijf18 = "";
    String db_adres18 = "";
    String db_groep19 = "";
    String db_bedrijf19 = "";
    String db_adres19 = "";
    String db_bedrijf20 = "";
    String db_adres20 = "";
    String db_groep21 = "";
    String db_bedrijf21 = "";
    String db_adres21 = "";
    String db_groep22 = "";
    String db_bedrijf22 = "";
    String db_adres22 = "";
    String db_groep23 = "";
    String db_bedrijf23 = "";
    String db_adres23 = "";
    String db_groep24 = "";
    String db_bedrijf24 = "";
    String db_adres24 = "";



    /**
     * Fields with these names are shadowed by locals declared inside the address loop, so these
     * class-level copies keep their empty values.
     */
    String db_bedrijf = "";
    String db_adres = "";
    String db_huisnummer = "";
    String db_postcode = "";
    String db_plaats = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_laadderitten);

        if(!isNetworkAvailable()){
            LayoutInflater inflater = getLayoutInflater();
            // When findViewById finds the root, inflate attaches the toast layout to it and
            // returns that root; when it returns null, the inflated noconnection view itself is
            // returned and used as the toast's view.
            View layout = inflater.inflate(R.layout.noconnection, findViewById(R.id.custom_toast_layout_id));
            Toast toast = new Toast(getApplicationContext());
            toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(layout);
            toast.show();
        }else{
            // Started from onCreate, which runs on the UI thread as AsyncTask requires; no
            // arguments are passed because doInBackground does not read its params.
            new AsyncTaskRunner().execute();
        }
    }

    /**
     * A null result from getActiveNetworkInfo means there is no active network and counts as
     * offline; otherwise the result depends on whether that network is actually connected, so one
     * that is still connecting also counts as offline.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        if (ni == null || !ni.isConnected()) {
            return false;
        }
        return true;
    }

    /**
     * Inner, non-static task: doInBackground runs on a worker thread but reads and writes the
     * activity's fields directly, so nothing else should change those fields while it runs.
     * onPreExecute and onPostExecute run on the UI thread before and after it.
     */
    class AsyncTaskRunner extends AsyncTask<String, String, String> {
        private String resp;
        /**
         * Created in onPreExecute and dismissed in onPostExecute, so it exists for the whole time
         * doInBackground is working.
         */
        ProgressDialog progressDialog;

        @Override
        protected String doInBackground(String... params) {

            try {
                url = new URL(server + "/o.txt");
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }

            // Opens the private database file, creating it if needed. The insert below needs a
            // table of the same name with these columns inside it, and new rows are added to
            // whatever the table already holds; nothing in this method removes earlier rows.
            busochtend = openOrCreateDatabase("busochtend", MODE_PRIVATE, null);

            try {
                // openStream performs the request; InputStreamReader without a charset decodes
                // with the platform default.
                BufferedReader in = new BufferedReader(new InputStreamReader(url.openStream()));

                while ((line = in.readLine()) != null) {

                    // Each ride line is read by fixed positions and must split into at least 65
                    // fields, because index 64 is read. Slots 6, 8, 10, 12, 14, 16, 18 and 20 have
                    // no groep field, so from slot 6 on the offsets no longer step by three. Any
                    // change to the file layout has to shift every index after the change.
                    String[] velden = line.split("-x-");
                    db_bus = velden[0];
                    db_groep1 = velden[1];
                    db_bedrijf1 = velden[2];
                    db_adres1 = velden[3];
                    db_groep2 = velden[4];
                    db_bedrijf2 = velden[5];
                    db_adres2 = velden[6];
                    db_groep3 = velden[7];
                    db_bedrijf3 = velden[8];
                    db_adres3 = velden[9];
                    db_groep4 = velden[10];
                    db_bedrijf4 = velden[11];
                    db_adres4 = velden[12];
                    db_groep5 = velden[13];
                    db_bedrijf5 = velden[14];
                    db_adres5 = velden[15];
                    db_bedrijf6 = velden[16];
                    db_adres6 = velden[17];
                    db_groep7 = velden[18];
                    db_bedrijf7 = velden[19];
                    db_adres7 = velden[20];
                    db_bedrijf8 = velden[21];
                    db_adres8 = velden[22];
                    db_groep9 = velden[23];
                    db_bedrijf9 = velden[24];
                    db_adres9 = velden[25];
                    db_bedrijf10 = velden[26];
                    db_adres10 = velden[27];
                    db_groep11 = velden[28];
                    db_bedrijf11 = velden[29];
                    db_adres11 = velden[30];
                    db_bedrijf12 = velden[31];
                    db_adres12 = velden[32];
                    db_groep13 = velden[33];
                    db_bedrijf13 = velden[34];
                    db_adres13 = velden[35];
                    db_bedrijf14 = velden[36];
                    db_adres14 = velden[37];
                    db_groep15 = velden[38];
                    db_bedrijf15 = velden[39];
                    db_adres15 = velden[40];
                    db_bedrijf16 = velden[41];
                    db_adres16 = velden[42];
                    db_groep17 = velden[43];
                    db_bedrijf17 = velden[44];
                    db_adres17 = velden[45];
                    db_bedrijf18 = velden[46];
                    db_adres18 = velden[47];
                    db_groep19 = velden[48];
                    db_bedrijf19 = velden[49];
                    db_adres19 = velden[50];
                    db_bedrijf20 = velden[51];
                    db_adres20 = velden[52];
                    db_groep21 = velden[53];
                    db_bedrijf21 = velden[54];
                    db_adres21 = velden[55];
                    db_groep22 = velden[56];
                    db_bedrijf22 = velden[57];
                    db_adres22 = velden[58];
                    db_groep23 = velden[59];
                    db_bedrijf23 = velden[60];
                    db_adres23 = velden[61];
                    db_groep24 = velden[62];
                    db_bedrijf24 = velden[63];
                    db_adres24 = velden[64];


                    // Column names mirror the field names one to one, including the slots that
                    // have no groep column, so the table has to follow the same gaps.
                    ContentValues cv = new ContentValues();
                    cv.put("busnummer", db_bus);
                    cv.put("groep1", db_groep1);
                    cv.put("bedrijf1", db_bedrijf1);
                    cv.put("adres1", db_adres1);
                    cv.put("groep2", db_groep2);
                    cv.put("bedrijf2", db_bedrijf2);
                    cv.put("adres2", db_adres2);
                    cv.put("groep3", db_groep3);
                    cv.put("bedrijf3", db_bedrijf3);
                    cv.put("adres3", db_adres3);
                    cv.put("groep4", db_groep4);
                    cv.put("bedrijf4", db_bedrijf4);
                    cv.put("adres4", db_adres4);
                    cv.put("groep5", db_groep5);
                    cv.put("bedrijf5", db_bedrijf5);
                    cv.put("adres5", db_adres5);
                    cv.put("bedrijf6", db_bedrijf6);
                    cv.put("adres6", db_adres6);
                    cv.put("groep7", db_groep7);
                    cv.put("bedrijf7", db_bedrijf7);
                    cv.put("adres7", db_adres7);
                    cv.put("bedrijf8", db_bedrijf8);
                    cv.put("adres8", db_adres8);
                    cv.put("groep9", db_groep9);
                    cv.put("bedrijf9", db_bedrijf9);
                    cv.put("adres9", db_adres9);
                    cv.put("bedrijf10", db_bedrijf10);
                    cv.put("adres10", db_adres10);
                    cv.put("groep11", db_groep11);
                    cv.put("bedrijf11", db_bedrijf11);
                    cv.put("adres11", db_adres11);
                    cv.put("bedrijf12", db_bedrijf12);
                    cv.put("adres12", db_adres12);
                    cv.put("groep13", db_groep13);
                    cv.put("bedrijf13", db_bedrijf13);
                    cv.put("adres13", db_adres13);
                    cv.put("bedrijf14", db_bedrijf14);
                    cv.put("adres14", db_adres14);
                    cv.put("groep15", db_groep15);
                    cv.put("bedrijf15", db_bedrijf15);
                    cv.put("adres15", db_adres15);
                    cv.put("bedrijf16", db_bedrijf16);
                    cv.put("adres16", db_adres16);
                    cv.put("groep17", db_groep17);
                    cv.put("bedrijf17", db_bedrijf17);
                    cv.put("adres17", db_adres17);
                    cv.put("bedrijf18", db_bedrijf18);
                    cv.put("adres18", db_adres18);
                    cv.put("groep19", db_groep19);
                    cv.put("bedrijf19", db_bedrijf19);
                    cv.put("adres19", db_adres19);
                    cv.put("bedrijf20", db_bedrijf20);
                    cv.put("adres20", db_adres20);
                    cv.put("groep21", db_groep21);
                    cv.put("bedrijf21", db_bedrijf21);
                    cv.put("adres21", db_adres21);
                    cv.put("groep22", db_groep22);
                    cv.put("bedrijf22", db_bedrijf22);
                    cv.put("adres22", db_adres22);
                    cv.put("groep23", db_groep23);
                    cv.put("bedrijf23", db_bedrijf23);
                    cv.put("adres23", db_adres23);
                    cv.put("groep24", db_groep24);
                    cv.put("bedrijf24", db_bedrijf24);
                    cv.put("adres24", db_adres24);

                    // insert returns the new row id, or -1 without throwing when the row is
                    // rejected, so a rejected line is skipped and the loop carries on with the
                    // next one.
                    busochtend.insert("busochtend", null, cv);
                }
                // Reached only when the whole file has been read; an IOException jumps straight to
                // the catch below.
                in.close();

            } catch (IOException e) {
                e.printStackTrace();
            }

            try {
                url = new URL(server + "/m.txt");
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }

            // Afternoon stage: same line layout, field indices and columns as the morning stage,
            // but read from m.txt into the busmiddag database and table. A change to the ride file
            // layout has to be made in both loops.
            busmiddag = openOrCreateDatabase("busmiddag", MODE_PRIVATE, null);

            try {
                BufferedReader in = new BufferedReader(new InputStreamReader(url.openStream()));

                while ((line = in.readLine()) != null) {

                    String[] velden = line.split("-x-");
                    db_bus = velden[0];
                    db_groep1 = velden[1];
                    db_bedrijf1 = velden[2];
                    db_adres1 = velden[3];
                    db_groep2 = velden[4];
                    db_bedrijf2 = velden[5];
                    db_adres2 = velden[6];
                    db_groep3 = velden[7];
                    db_bedrijf3 = velden[8];
                    db_adres3 = velden[9];
                    db_groep4 = velden[10];
                    db_bedrijf4 = velden[11];
                    db_adres4 = velden[12];
                    db_groep5 = velden[13];
                    db_bedrijf5 = velden[14];
                    db_adres5 = velden[15];
                    db_bedrijf6 = velden[16];
                    db_adres6 = velden[17];
                    db_groep7 = velden[18];
                    db_bedrijf7 = velden[19];
                    db_adres7 = velden[20];
                    db_bedrijf8 = velden[21];
                    db_adres8 = velden[22];
                    db_groep9 = velden[23];
                    db_bedrijf9 = velden[24];
                    db_adres9 = velden[25];
                    db_bedrijf10 = velden[26];
                    db_adres10 = velden[27];
                    db_groep11 = velden[28];
                    db_bedrijf11 = velden[29];
                    db_adres11 = velden[30];
                    db_bedrijf12 = velden[31];
                    db_adres12 = velden[32];
                    db_groep13 = velden[33];
                    db_bedrijf13 = velden[34];
                    db_adres13 = velden[35];
                    db_bedrijf14 = velden[36];
                    db_adres14 = velden[37];
                    db_groep15 = velden[38];
                    db_bedrijf15 = velden[39];
                    db_adres15 = velden[40];
                    db_bedrijf16 = velden[41];
                    db_adres16 = velden[42];
                    db_groep17 = velden[43];
                    db_bedrijf17 = velden[44];
                    db_adres17 = velden[45];
                    db_bedrijf18 = velden[46];
                    db_adres18 = velden[47];
                    db_groep19 = velden[48];
                    db_bedrijf19 = velden[49];
                    db_adres19 = velden[50];
                    db_bedrijf20 = velden[51];
                    db_adres20 = velden[52];
                    db_groep21 = velden[53];
                    db_bedrijf21 = velden[54];
                    db_adres21 = velden[55];
                    db_groep22 = velden[56];
                    db_bedrijf22 = velden[57];
                    db_adres22 = velden[58];
                    db_groep23 = velden[59];
                    db_bedrijf23 = velden[60];
                    db_adres23 = velden[61];
                    db_groep24 = velden[62];
                    db_bedrijf24 = velden[63];
                    db_adres24 = velden[64];


                    ContentValues cv = new ContentValues();
                    cv.put("busnummer", db_bus);
                    cv.put("groep1", db_groep1);
                    cv.put("bedrijf1", db_bedrijf1);
                    cv.put("adres1", db_adres1);
                    cv.put("groep2", db_groep2);
                    cv.put("bedrijf2", db_bedrijf2);
                    cv.put("adres2", db_adres2);
                    cv.put("groep3", db_groep3);
                    cv.put("bedrijf3", db_bedrijf3);
                    cv.put("adres3", db_adres3);
                    cv.put("groep4", db_groep4);
                    cv.put("bedrijf4", db_bedrijf4);
                    cv.put("adres4", db_adres4);
                    cv.put("groep5", db_groep5);
                    cv.put("bedrijf5", db_bedrijf5);
                    cv.put("adres5", db_adres5);
                    cv.put("bedrijf6", db_bedrijf6);
                    cv.put("adres6", db_adres6);
                    cv.put("groep7", db_groep7);
                    cv.put("bedrijf7", db_bedrijf7);
                    cv.put("adres7", db_adres7);
                    cv.put("bedrijf8", db_bedrijf8);
                    cv.put("adres8", db_adres8);
                    cv.put("groep9", db_groep9);
                    cv.put("bedrijf9", db_bedrijf9);
                    cv.put("adres9", db_adres9);
                    cv.put("bedrijf10", db_bedrijf10);
                    cv.put("adres10", db_adres10);
                    cv.put("groep11", db_groep11);
                    cv.put("bedrijf11", db_bedrijf11);
                    cv.put("adres11", db_adres11);
                    cv.put("bedrijf12", db_bedrijf12);
                    cv.put("adres12", db_adres12);
                    cv.put("groep13", db_groep13);
                    cv.put("bedrijf13", db_bedrijf13);
                    cv.put("adres13", db_adres13);
                    cv.put("bedrijf14", db_bedrijf14);
                    cv.put("adres14", db_adres14);
                    cv.put("groep15", db_groep15);
                    cv.put("bedrijf15", db_bedrijf15);
                    cv.put("adres15", db_adres15);
                    cv.put("bedrijf16", db_bedrijf16);
                    cv.put("adres16", db_adres16);
                    cv.put("groep17", db_groep17);
                    cv.put("bedrijf17", db_bedrijf17);
                    cv.put("adres17", db_adres17);
                    cv.put("bedrijf18", db_bedrijf18);
                    cv.put("adres18", db_adres18);
                    cv.put("groep19", db_groep19);
                    cv.put("bedrijf19", db_bedrijf19);
                    cv.put("adres19", db_adres19);
                    cv.put("bedrijf20", db_bedrijf20);
                    cv.put("adres20", db_adres20);
                    cv.put("groep21", db_groep21);
                    cv.put("bedrijf21", db_bedrijf21);
                    cv.put("adres21", db_adres21);
                    cv.put("groep22", db_groep22);
                    cv.put("bedrijf22", db_bedrijf22);
                    cv.put("adres22", db_adres22);
                    cv.put("groep23", db_groep23);
                    cv.put("bedrijf23", db_bedrijf23);
                    cv.put("adres23", db_adres23);
                    cv.put("groep24", db_groep24);
                    cv.put("bedrijf24", db_bedrijf24);
                    cv.put("adres24", db_adres24);

                    busmiddag.insert("busmiddag", null, cv);
                }
                in.close();

            } catch (IOException e) {
                e.printStackTrace();
            }

            try {
                // Address stage: uses its own delimiter, -xx-, and five fields per line, in the
                // order bedrijf, straat, huisnummer, postcode, plaats.
                url = new URL(server + "/adressenlijst.txt");
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }

            bedrijven = openOrCreateDatabase("bedrijven", MODE_PRIVATE, null);

            try {

                BufferedReader in = new BufferedReader(new InputStreamReader(url.openStream()));

                while ((line = in.readLine()) != null) {
                    // Every raw line goes to standard output before it is changed.
                    System.out.println("ppppppppp.line.." + line);

                    // empty fields get a placeholder so the split keeps their position
                    line = line.replaceAll("-xx--xx-", "-xx-geeninfo-xx-");
                    // Run a second time because replaceAll does not let matches overlap: for
                    // A-xx--xx--xx-B, with two empty fields, the first pass gives
                    // A-xx-geeninfo-xx--xx-B, and only this second pass fills the other gap,
                    // giving A-xx-geeninfo-xx-geeninfo-xx-B.
                    line = line.replaceAll("-xx--xx-", "-xx-geeninfo-xx-");

                    // Keeps only lines with text after the last -xx-. That delimiter is four
                    // characters long, so the difference is above 4 only when something follows
                    // it: for X-xx-Plaats it is 11 - 1 = 10 and the line is kept, while a line
                    // ending in -xx- gives exactly 4 and is skipped. This matters because split
                    // drops trailing empty strings, so the last field would be missing from
                    // velden.
                    if(line.length()-line.lastIndexOf("-xx-")>4){
                        // A kept line must yield at least five fields; any fields after the fifth
                        // are ignored.
                        String[] velden = line.split("-xx-");

                        String db_bedrijf = velden[0];
                        String db_adres = velden[1];
                        String db_huisnummer = velden[2];
                        String db_postcode = velden[3];
                        String db_plaats = velden[4];

                        ContentValues cv = new ContentValues();
                        cv.put("bedrijf", db_bedrijf);
                        // The street part of the address is stored in the column straat, not
                        // adres.
                        cv.put("straat", db_adres);
                        cv.put("huisnummer", db_huisnummer);
                        cv.put("postcode", db_postcode);
                        cv.put("plaats", db_plaats);

                        bedrijven.insert("bedrijven", null, cv);
                    }

                }
                in.close();

            } catch (IOException e) {
                e.printStackTrace();
            }

            // Closed only after all three stages, including when a stage failed, since each
            // IOException caught above lets control fall through to here.
            busochtend.close();
            busmiddag.close();
            bedrijven.close();

            return "";
        }

        @Override
        protected void onPostExecute(String result) {
            progressDialog.dismiss();

            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            // CLEAR_TOP brings an existing MainActivity forward and drops the activities above it;
            // together with finish() below, this loading screen is not left in the back stack.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();

        }

        @Override
        protected void onPreExecute() {
            // Shown on the UI thread before doInBackground starts, with the title and message the
            // user sees while the data loads.
            progressDialog = ProgressDialog.show(Laadderitten.this, "Rittendata", "Data wordt geladen");
        }

        @Override
        protected void onProgressUpdate(String... text) {
        }
    }

}
