package com.valnono.appClasses;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.valnono.englishquiznew.R;

/**
 * Wraps AdMob banner, interstitial and rewarded-video ads for one Activity. Both constructors
 * create a StartApp, which initialises that SDK, so a failed interstitial can fall back to it.
 */
public class AddMob {

	Activity mContext;
	private RewardedVideoAd rewardedVideoAd;
	InterstitialAd mInterstitialAd;
	private String android_id;
	String dId;
	 /**
	  * Set to 100 only when an answer video plays to the end. Nothing in this class resets it, so
	  * once set it stays 100 for this instance.
	  */
	 int AnswerReward=0;
     StartApp startApp;
	 AdView mAdView;
	
	
public  AddMob (Activity context) {
	this.mContext=context;
	startApp=new StartApp(mContext);
	 
    }
public  AddMob (Activity context,AdView mAdView) {
	this.mContext=context;
	this.mAdView=mAdView;
	startApp=new StartApp(mContext);
	 
    }
   
  /**
   * Needs the two-argument constructor; with the one-argument constructor mAdView is null and
   * loadAd throws a NullPointerException.
   */
  public void bannerAdd(){
	  AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();

	  mAdView.loadAd(adRequest);
     }
    
   /**
    * Every call builds a new interstitial and shows it as soon as it loads, so the ad appears some
    * time after this method returns.
    */
   public void showFullAdd(){
   mInterstitialAd = new InterstitialAd(mContext);
   mInterstitialAd.setAdUnitId(mContext.getString(R.string.interstitial_full_screen));
   AdRequest adRequest =
           new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();

   // Load ads into Interstitial Ads
   mInterstitialAd.loadAd(adRequest);

   mInterstitialAd.setAdListener(new AdListener() {
	   @Override
	   public void onAdLoaded() {
	    if (mInterstitialAd.isLoaded()) {
	    	mInterstitialAd.show();
       }
	  }
      @Override
      public void onAdFailedToLoad(int error){
          // Fall back to a StartApp interstitial
          startApp.showFullAdd();
    }
   });		
	
     }
   /**
    * On completion the category's reward is stored as 50. On close the reward is read back from
    * the database; Intent i starts only if it is 50, and the calling Activity finishes either way.
    * A load failure shows only a toast and finishes nothing.
    */
   public void showRewardAdd(final String cat_id,final Intent i) {
       MobileAds.initialize(mContext, mContext.getString(R.string.ad_unit_id));
       rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(mContext);
       // Setting a listener replaces any earlier one on the same rewarded-video instance, so only
       // the latest cat_id and Intent are used.
       rewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
           @Override
           public void onRewarded(RewardItem rewardItem) {
           }

           @Override
           public void onRewardedVideoAdLeftApplication() {

           }

           @Override
           public void onRewardedVideoAdClosed() {
               // The unlock is read from the database, not from memory, so it reflects what
               // onRewardedVideoCompleted wrote.
               dbHelper obj = new dbHelper(mContext, mContext.getString(R.string.app_db));
               obj.open_database();
             int reward = obj.getCatagoryReward(cat_id);
               obj.close_database();
               // Category is unlocked only when the video was watched to the end
               if(reward ==50){

                   mContext.startActivity(i);

               }

               // Runs even when the video was not completed, so the user leaves this screen
               // without the new Activity.
               mContext.finish();
           }
           @Override
           public void onRewardedVideoAdFailedToLoad(int errorCode) {
             Toast.makeText(mContext, "on Rewarded Video Ad Failed To Load Try Again", Toast.LENGTH_SHORT).show();
           }

           @Override
           public void onRewardedVideoAdLoaded() {

               if (rewardedVideoAd.isLoaded()) {
                   rewardedVideoAd.show();
               }
           }

           @Override
           public void onRewardedVideoAdOpened() {

           }

           @Override
           public void onRewardedVideoStarted() {


           }

           @Override
           public void onRewardedVideoCompleted() {
               // Writing 50 here must happen before the close callback reads the reward back.
               dbHelper obj = new dbHelper(mContext, mContext.getString(R.string.app_db));
               obj.open_database();
                       obj.updateReward(cat_id);
               obj.close_database();



           }


       });
       loadRewardedVideoAd();
   }

    /**
     * The listener set in showRewardAdd shows the ad once this load finishes.
     */
    private void loadRewardedVideoAd() {
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
        rewardedVideoAd.loadAd(mContext.getString(R.string.ad_unit_id),adRequest);
    }

    /**
     * Shows a rewarded video and, when it closes, a dialog: the answer if AnswerReward is 100,
     * otherwise the complete_video message. A load failure does nothing.
     */
    public void showRewardAnswer(final String answer) {
        MobileAds.initialize(mContext, mContext.getString(R.string.ad_unit_id));
        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(mContext);
        rewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewarded(RewardItem rewardItem) {
            }

            @Override
            public void onRewardedVideoAdLeftApplication() {

            }

            @Override
            public void onRewardedVideoAdClosed() {

                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setCancelable(true);
                builder.setTitle("");
                // Example: for answer "apple" the text is answer_of_this + " apple " + end.
                String msg = (AnswerReward == 100) ? (mContext.getString(R.string.answer_of_this) + " " + answer + " " + mContext.getString(R.string.end)) : mContext.getString(R.string.complete_video);
                builder.setMessage(msg);
                builder.setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                AlertDialog alert11 = builder.create();
                alert11.show();

            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onRewardedVideoAdLoaded() {

                if (rewardedVideoAd.isLoaded()) {
                    rewardedVideoAd.show();
                }
            }

            @Override
            public void onRewardedVideoAdOpened() {

            }

            @Override
            public void onRewardedVideoStarted() {


            }

            @Override
            public void onRewardedVideoCompleted() {
                AnswerReward = 100;

            }


        });
        loadRewardedVideo();

    }

    /**
     * Same request as loadRewardedVideoAd; the listener from showRewardAnswer shows the ad once
     * loaded.
     */
    private void loadRewardedVideo() {
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
        rewardedVideoAd.loadAd(mContext.getString(R.string.ad_unit_id), adRequest);
    }
 }
