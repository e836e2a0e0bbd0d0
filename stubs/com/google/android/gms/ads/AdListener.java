// Stand-in for the Google Mobile Ads SDK: the ad events; no ad loads here, so none is ever called.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
