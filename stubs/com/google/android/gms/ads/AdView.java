// Stand-in for the AdMob SDK's banner view: it loads like a real banner and draws nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        MobileAds.load(getContext(), new MobileAds.LoadCallback() {
            @Override
            public void onLoadResult(int errorCode) {
                Log.i("Ads", errorCode < 0 ? "Banner loaded" : "Banner failed to load: " + errorCode);
            }
        });
    }
}
