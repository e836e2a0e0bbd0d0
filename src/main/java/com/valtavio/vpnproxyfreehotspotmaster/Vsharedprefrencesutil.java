package com.valtavio.vpnproxyfreehotspotmaster;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.util.Log;

public class Vsharedprefrencesutil {
    private static final String NAME = "VPN_DATA";
    private static SharedPreferences mPref;

    public static void init(Activity vpnSettingActivity) {

        mPref = vpnSettingActivity.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }
    public static int getInt(String pos) {

        if (mPref == null || !mPref.contains(pos)) {
            Editor edit = mPref.edit();
            edit.putInt(pos, 0);
            edit.commit();
        }
        return mPref.getInt(pos, 0);
    }

    public static String getPort(String port) {

        if (mPref == null || !mPref.contains(port)) {
            Editor edit = mPref.edit();
            edit.putString(port,"8080");
            edit.commit();
        }
        return mPref.getString(port, "8080");
    }

    public static void setInt(String pos, int selectedItemPosition) {
        Log.e("shared",""+selectedItemPosition);
        if (pos != null && mPref != null) {
            Editor edit = mPref.edit();
            edit.putInt(pos, selectedItemPosition);
            edit.commit();
        }
    }
    public static void setPort(String port, String value){
        Log.e("shared",""+value);
        if (port != null && mPref != null) {
            Editor edit = mPref.edit();
            edit.putString(port, value);
            edit.commit();
        }
    }
}
