package nl.valratix.blue.roefelscroll;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * Checks and requests the storage permission for an activity. The answer to a request arrives in
 * that activity's onRequestPermissionsResult, under the request code given here.
 */
public class MarshMallowPermission
{
    Activity activity;

    public MarshMallowPermission(Activity activity)
    {
        this.activity = activity;
    }

    public boolean checkPermissionForExternalStorage()
    {
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    public void requestPermissionForExternalStorage(int requestCode)
    {
        ActivityCompat.requestPermissions(activity,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
    }
}
