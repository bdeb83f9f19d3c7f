/*
 * Shows a fallback screen with two choices. The first button shows a closing message and then
 * kills the app's own process. The second button goes back to MainActivity and finishes this
 * screen. The class also holds public constants that name a preferences file and keys inside it.
 */
package nl.valratix.blue.roefelscroll;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

public class Noconnection extends Activity {

    private Button button;
    private Button button2;
    private ImageView imageView;
    private TextView melding;
    SharedPreferences sharedpreferences;

    /**
     * These are public static, so other classes can refer to the preference file name and the key
     * strings below without an instance of this activity.
     */
    public static final String MyPREFERENCES = "MyPrefs";

    public static final String Busnummer = "busnummerKey";
    public static final String Lettergrootte = "lettergrootteKey";
    public static final String Letterdikte = "letterdikteKey";
    public static final String Herladen = "inlaadKey";
    public static final String Login = "inlogKey";

    public static final String Ochtendstring = "ochtendKey";
    public static final String Middagstring = "middagKey";
    public static final String Adressenstring = "adressenKey";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.noconnection);

        imageView = findViewById(R.id.imageView);
        melding = findViewById(R.id.melding);

        button = findViewById(R.id.button);
        button.setOnClickListener(
                new View.OnClickListener(){

                    @Override
                    public void onClick(View v){

                        Toast.makeText(Noconnection.this, "De applicatie wordt nu afgesloten", Toast.LENGTH_LONG).show();
                        // Killing its own process ends the whole app, not only this activity, so
                        // the toast is queued first because nothing after this call is sure to
                        // run.
                        android.os.Process.killProcess(android.os.Process.myPid());
                        finish();
                    }
                }
        );

        button2 = findViewById(R.id.button2);
        button2.setOnClickListener(
                new View.OnClickListener(){

                    @Override
                    public void onClick(View v){

                        Intent intent = new Intent(getApplicationContext(),
                                MainActivity.class);
                        // The activity is started from getApplicationContext(), which is not an
                        // Activity, and that needs NEW_TASK. CLEAR_TOP brings an existing
                        // MainActivity forward and removes the activities above it.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                                Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        // Finishing here means Back from MainActivity does not come back to this
                        // screen.
                        finish();
                    }
                }
        );

        //haal breedte en hoogte op van het scherm
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
    }

    public void ok(View v){

    }

    /**
     * Runs the same shutdown as the first button. It takes no View parameter, so a layout onClick
     * attribute cannot target it.
     */
    public void ok(){

        Toast.makeText(Noconnection.this, "De applicatie wordt nu afgesloten", Toast.LENGTH_LONG).show();
        android.os.Process.killProcess(android.os.Process.myPid());
        finish();
    }
}
