/*
 * Static helpers that check whether any location provider is on and, if not, lead the user to the
 * system location settings. showTakeToLocationSettingsPopup shows a dialog whose Settings button
 * calls takeUserToLocationSettings, and each helper catches its own exceptions rather than
 * throwing them.
 */
package com.ralridor.location;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;

import com.ralridor.dialogs.AlertDialogFragment;

public class LocationUtils {

    public static boolean isLocationEnabled(Context context) {
        boolean gps_enabled = false;
        boolean network_enabled = false;
        // Each provider check sits in its own try, so a failure on one still lets the other be
        // read, and a failed check counts as disabled.
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            gps_enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
        }

        try {
            network_enabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // True when either GPS or network location is enabled.
        return gps_enabled || network_enabled;
    }

    public static void showTakeToLocationSettingsPopup(final Activity activity) {
        try {
            AlertDialogFragment dialogFragment = new AlertDialogFragment();
            dialogFragment.setTitle("Location disabled");
            dialogFragment.setMessage("You need to enable location service");
            dialogFragment.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            dialogFragment.setPositiveButton("Settings", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    takeUserToLocationSettings(activity);
                }
            });
            // Shown through the platform fragment manager with a null tag.
            dialogFragment.show(activity.getFragmentManager(), null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void takeUserToLocationSettings(Activity activity) {
        try {
            Intent myIntent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            // Starting the intent can fail, for example when no activity handles the settings
            // action; the exception is printed and the call returns normally.
            activity.startActivity(myIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
