/*
 * Asks the system connectivity service for the active network and reports true only when one
 * exists and is connected, so having no network at all counts as offline.
 */
package com.oblario.freefire.calculator;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network check for the main screen: true when the active network is connected.
 */
public class ConnectionUlti {
    public static boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnected();
    }
}
