// Stand-in for the Google Mobile Ads SDK: no ad ever loads, so isLoaded() is false, show() shows nothing
// and the listener is kept but never called.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public boolean isLoaded() {
        // Always false here. The SDK reports true once loaded.
        return false;
    }

    public void show() {
    }
}
