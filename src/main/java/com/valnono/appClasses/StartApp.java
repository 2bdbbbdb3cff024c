package com.valnono.appClasses;

import android.content.Context;

import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.valnono.englishquiznew.R;

public class StartApp {
Context mContext;

    /**
     * Initialises the StartApp SDK with its splash disabled; this runs for every AddMob created.
     */
    public StartApp(Context context) {
        this.mContext=context;
        StartAppSDK.init(this.mContext, mContext.getResources().getString(R.string.StartAppId), true);
        StartAppAd.disableSplash();
    }


    public void showFullAdd() {
        StartAppAd.showAd(mContext);
    }
}
