// Stand-in for Google's mobile ads SDK, an ad service that cannot be had here: no network, nothing drawn.
package com.google.android.gms.ads.rewardedinterstitial;

public class RewardedInterstitialAd {
}
