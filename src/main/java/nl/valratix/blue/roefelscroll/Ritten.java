/*
 * Screen that does nothing but inflate the activity_ritten layout when it is created, with no
 * fields or handlers of its own.
 */
package nl.valratix.blue.roefelscroll;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class Ritten extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ritten);
    }
}
