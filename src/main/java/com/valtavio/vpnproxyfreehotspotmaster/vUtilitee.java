/*
 * Static helpers for connectivity. One reports whether the active network is connected, and the
 * other shows a one-button alert asking the user to check the connection.
 */
package com.valtavio.vpnproxyfreehotspotmaster;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class vUtilitee {

    public static boolean isNetworkAvailable(Activity activity) {
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // With no active network the result is null and counts as offline, as does a network that
        // exists but is not connected.
        return info != null && info.isConnected();
    }

    public static void showConnectivityErrorDialog(Activity activity) {
        // The OK button has no listener, so tapping it only dismisses the dialog.
        new AlertDialog.Builder(activity)
                .setTitle("No Internet Connection")
                .setMessage("Please check your internet connection and try again.")
                .setPositiveButton("OK", null)
                .show();
    }
}
