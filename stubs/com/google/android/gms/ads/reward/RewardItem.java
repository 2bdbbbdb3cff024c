// Stand-in for the AdMob SDK's RewardItem: the reward that a completed video grants.
package com.google.android.gms.ads.reward;

public interface RewardItem {
}
