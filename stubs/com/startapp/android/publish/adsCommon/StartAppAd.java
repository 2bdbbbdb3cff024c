// Stand-in for the StartApp ad SDK's StartAppAd: showing an ad draws nothing and only logs it.
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.util.Log;

public class StartAppAd {
    public static void disableSplash() {
    }

    public static void showAd(Context context) {
        Log.i("Ads", "StartApp interstitial shown");
    }
}
