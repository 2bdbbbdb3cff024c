// Stand-in for the AdMob SDK's AdListener: the callbacks of a banner or interstitial load.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
