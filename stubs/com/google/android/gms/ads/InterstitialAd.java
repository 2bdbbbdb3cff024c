// Stand-in for the AdMob SDK's InterstitialAd: it loads like a real one; showing draws nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
    private final Context context;
    private AdListener listener = new AdListener() {
    };
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        MobileAds.load(context, new MobileAds.LoadCallback() {
            @Override
            public void onLoadResult(int errorCode) {
                loaded = errorCode < 0;
                if (loaded) {
                    listener.onAdLoaded();
                } else {
                    listener.onAdFailedToLoad(errorCode);
                }
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
        Log.i("Ads", "Interstitial shown");
    }
}
