/*
 * Location helpers built on a permission check. requestLocation asks the fused location client for
 * the last known location only when fine or coarse permission is held. It then hands the completed
 * task to a callback that wraps the result handler. Without either permission it returns at once
 * and the handler is never called.
 */
package location.permission;

import functions.ResultHandler;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;

import android.content.Context;

import androidx.lifecycle.N_2;

import compat.PermissionCompat;

public abstract class LocationPermissionHelper {
    public static final int NO_FLAG = 0;

    static {
        new N_2();
    }

    public static void requestLocation(Context context, ResultHandler handler) {
        // Passes false, so coarse permission alone is enough to go on.
        if (!hasLocationPermission(context, false)) {
            return;
        }
        FusedLocationProviderClient client = LocationServices.getFusedLocationProviderClient(context);
        // The handler receives the result asynchronously through LocationResultCallback (the fused client's
        // last location, its method key 2414).
        client.getLastLocation().addOnCompleteListener(new LocationResultCallback(handler));
    }

    // With fineOnly set, only the precise location permission counts.
    public static boolean hasLocationPermission(Context context, boolean fineOnly) {
        boolean fineGranted;
        // A result of 0 matches Android's PERMISSION_GRANTED value.
        if (PermissionCompat.check(context, "android.permission.ACCESS_FINE_LOCATION") == 0) {
            fineGranted = true;
        } else {
            fineGranted = false;
        }
        boolean coarseGranted;
        if (PermissionCompat.check(context, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
            coarseGranted = true;
        } else {
            coarseGranted = false;
        }
        if (fineOnly) {
            return fineGranted;
        }
        // Without the flag either permission is enough: coarse alone returns true here but false
        // when fineOnly is set.
        return fineGranted || coarseGranted;
    }
}
