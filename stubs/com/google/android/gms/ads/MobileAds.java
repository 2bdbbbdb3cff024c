// Stand-in for the AdMob SDK's MobileAds. Ad loads answer later on the main looper: they succeed
// when the device has an active network connection and fail with ERROR_CODE_NETWORK_ERROR else.
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {
    public static final int ERROR_CODE_NETWORK_ERROR = 2;

    public interface LoadCallback {
        void onLoadResult(int errorCode);
    }

    public static void initialize(Context context, String applicationCode) {
    }

    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return new RewardedVideoAd(context);
    }

    /** Answers the load on the main looper with -1 when it succeeded, or its error code. */
    public static void load(final Context context, final LoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo network = manager.getActiveNetworkInfo();
                callback.onLoadResult(network != null && network.isConnected() ? -1 : ERROR_CODE_NETWORK_ERROR);
            }
        });
    }
}
