/*
 * Reports whether the device has an active network that is connected or connecting; a missing
 * connectivity service and an absent active network both give false instead of an exception.
 */
package nl.valratix.blue.roefelscroll;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnectivityHelper
{
   public static boolean isConnectedToNetwork(Context context)
    {
        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connManager != null)
        {
            NetworkInfo netInfo = connManager.getActiveNetworkInfo();

            return (netInfo != null && netInfo.isConnectedOrConnecting());
        }

        return false;
    }
}
