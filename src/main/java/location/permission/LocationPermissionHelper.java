package location.permission;

import functions.ResultHandler;

import locationclient.LocationClient;
import locationservices.LocationClients;

import requests.ChatMessageImageStore;

import sources.SourceDefaults;

import android.content.Context;

import androidx.lifecycle.N_2;

import compat.PermissionCompat;

public abstract class LocationPermissionHelper {
    public static final int NO_FLAG = 0;

    static {
        new N_2();
    }

    /**
     * Returns without calling the handler when neither fine nor coarse location is granted.
     */
    public static void requestLocation(Context context, ResultHandler handler) {
        if (!hasLocationPermission(context, false)) {
            return;
        }
        LocationClient client = LocationClients.forContext(context);
        ChatMessageImageStore request = new ChatMessageImageStore(0);
        request.enabled = true;
        request.source = SourceDefaults.DEFAULT;
        request.code = 2414;
        // The handler receives the result asynchronously through LocationResultCallback.
        client.requestCurrentLocation(0, request.build()).addResultListener(new LocationResultCallback(handler));
    }

    // With fineOnly set, only the precise location permission counts.
    public static boolean hasLocationPermission(Context context, boolean fineOnly) {
        boolean fineGranted;
        // A result of 0 means granted, the Android PERMISSION_GRANTED value.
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
        // Without fineOnly, a coarse grant alone is enough.
        return fineGranted || coarseGranted;
    }
}
