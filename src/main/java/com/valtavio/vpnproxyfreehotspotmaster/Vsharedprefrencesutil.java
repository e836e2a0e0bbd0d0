/*
 * Static wrapper around one private preferences file, "VPN_DATA", used by both activities. init
 * must be called with an activity before any getter. For a missing key, each getter first stores a
 * default (0 or "8080") and then reads it back, so a first read also creates the entry.
 */
package com.valtavio.vpnproxyfreehotspotmaster;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.util.Log;

public class Vsharedprefrencesutil {
    private static final String NAME = "VPN_DATA";
    /**
     * Set by init; every other method reads this static.
     */
    private static SharedPreferences mPref;

    public static void init(Activity activity) {

        mPref = activity.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }
    /**
     * Returns the stored int, or 0 after writing 0 when the key is absent.
     */
    public static int getInt(String key) {

        if (mPref == null || !mPref.contains(key)) {
            Editor edit = mPref.edit();
            edit.putInt(key, 0);
            edit.commit();
        }
        return mPref.getInt(key, 0);
    }

    /**
     * Returns the stored string, or "8080" after writing it when the key is absent.
     */
    public static String getPort(String key) {

        if (mPref == null || !mPref.contains(key)) {
            Editor edit = mPref.edit();
            edit.putString(key,"8080");
            edit.commit();
        }
        return mPref.getString(key, "8080");
    }

    /**
     * Does nothing when the key is null or init has not run; commit writes synchronously before
     * returning.
     */
    public static void setInt(String key, int selectedItemPosition) {
        Log.e("shared",""+selectedItemPosition);
        if (key != null && mPref != null) {
            Editor edit = mPref.edit();
            edit.putInt(key, selectedItemPosition);
            edit.commit();
        }
    }
    public static void setPort(String key, String value){
        Log.e("shared",""+value);
        if (key != null && mPref != null) {
            Editor edit = mPref.edit();
            edit.putString(key, value);
            edit.commit();
        }
    }
}
