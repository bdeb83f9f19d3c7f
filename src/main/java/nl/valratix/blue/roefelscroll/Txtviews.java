/*
 * Screen that inflates the txtviews layout and declares many TextView fields. Each group tijd,
 * naartxt, naarbedrijf, brengtxt and vanbedrijf is numbered 1 to 8, mostly with a and b variants.
 * The adres group follows its own pattern.
 */
package nl.valratix.blue.roefelscroll;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

public class Txtviews extends AppCompatActivity {

    /**
     * These fields are package-private and none of them is assigned in this class.
     */
    TextView tijd1, tijd2, tijd3, tijd4, tijd5, tijd6, tijd7, tijd8;
    TextView naartxt1a, naartxt1b, naartxt2a, naartxt2b, naartxt3a, naartxt3b, naartxt4a, naartxt4b, naartxt5a, naartxt5b, naartxt6a, naartxt6b, naartxt7a, naartxt7b, naartxt8a, naartxt8b;
    TextView naarbedrijf1a, naarbedrijf1b, naarbedrijf2a, naarbedrijf2b, naarbedrijf3a, naarbedrijf3b, naarbedrijf4a, naarbedrijf4b, naarbedrijf5a, naarbedrijf5b, naarbedrijf6a, naarbedrijf6b, naarbedrijf7a, naarbedrijf7b, naarbedrijf8a, naarbedrijf8b;
    TextView brengtxt1a, brengtxt1b, brengtxt2a, brengtxt2b, brengtxt3a, brengtxt3b, brengtxt4a, brengtxt4b, brengtxt5a, brengtxt5b, brengtxt6a, brengtxt6b, brengtxt7a, brengtxt7b, brengtxt8a, brengtxt8b;
    TextView vanbedrijf1a, vanbedrijf1b, vanbedrijf2a, vanbedrijf2b, vanbedrijf3a, vanbedrijf3b, vanbedrijf4a, vanbedrijf4b, vanbedrijf5a, vanbedrijf5b, vanbedrijf6a, vanbedrijf6b, vanbedrijf7a, vanbedrijf7b, vanbedrijf8a, vanbedrijf8b;
    /**
     * adres numbering is uneven: a variants run from 1 to 9, b variants from 1 to 6, aa from 3 to
     * 6, and bb from 3 to 7.
     */
    TextView adres1a, adres1b, adres2a, adres2b, adres3a, adres4a, adres5a, adres6a, adres7a, adres8a, adres9a;
    TextView adres3b, adres3aa, adres3bb, adres4b, adres4aa, adres4bb, adres5b, adres5aa, adres5bb, adres6b, adres6aa, adres6bb, adres7bb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the layout is inflated here, so every field stays null until something assigns it,
        // for example through findViewById.
        setContentView(R.layout.txtviews);
    }

}
