/*
 * Wraps the Mobile Ads SDK for a host app. Setters store ad unit ids, InitializeSDK starts the
 * SDK, load and show pairs handle interstitial and rewarded ads, and LoadBanner places a banner
 * view in a given layout. Every SDK event is forwarded to a single AdMobyListener, which starts as
 * a no-op and can be replaced through setListener. The context and activity come from the
 * inherited mInstance. A full-screen ad must be loaded, and its load callback must have stored it
 * in its field, before the matching show call; otherwise the show call reports a not-ready
 * message.
 */
package com.galsavia.AdMoby;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.galsavia.AdMoby.Krypter.galsaviaKrypt;

import org.jetbrains.annotations.NotNull;

public class AdMoby extends galsaviaKrypt {
    public static final String TagLog = "AdMobyDev";
    /**
     * Receives every forwarded event. Callbacks read this field when they fire, not when their
     * request was made.
     */
    AdMobyListener mListener;
    /**
     * The banner currently placed by LoadBanner; null until the first call.
     */
    private AdView mAdView;
    /**
     * Set by the interstitial load callback and cleared once it is shown or when a later load
     * fails. ShowInterstitialAd decides readiness from it.
     */
    private InterstitialAd mInterstitialAd;
    private String mInterstitialPlacementID;
    /**
     * Set by the rewarded load callback and cleared on dismissal or when a later load fails.
     */
    private RewardedAd mRewardedAd;
    private RewardedInterstitialAd rewardedInterstitialAd;
    private String mRewInterPlacementID;
    private String mRewardPlacementID;
    private String mBannerPlacementID;
    private String mNativePlacementID;

    /**
     * Arguments go straight to the superclass. A no-op listener is installed so every callback
     * site can call mListener without a null check, even before setListener is called.
     */
    public AdMoby(Object iContext, Context iController, boolean isCompanion) {
        super(iContext, iController, isCompanion);
        this.mListener = new AdMobyListener() {
            public void OnInitialization() {
            }

            public void OnInterstitialAdLoaded() {
            }

            public void OnInterstitialAdFailedToLoad(String message) {
            }

            public void OnInterstitialFailedToShow(String message) {
            }

            public void OnInterstitialDismissed() {
            }

            public void OnInterstitialShowed() {
            }

            public void OnRewardAdLoaded() {
            }

            public void OnRewardAdShowed() {
            }

            public void OnRewardAdDismissed() {
            }

            public void OnRewardAdFailedToLoad(String message) {
            }

            public void OnRewardAdFailedToShow(String message) {
            }

            public void OnUserEarnedReward(String rewardType, int rewardAmount) {
            }

            public void OnBannerAdLoaded() {
            }

            public void OnBannerAdOpened() {
            }

            public void OnBannerAdClicked() {
            }

            public void OnBannerAdClosed() {
            }

            public void OnBannerAdFailedToLoad(String message) {
            }
        };
    }

    /**
     * Placement ids are read only when a load runs, so each setter must be called before its
     * matching Load method. A later change affects only later loads.
     */
    public void SetInterstitialPlacementId(String PlacementID) {
        this.mInterstitialPlacementID = PlacementID;
    }

    public void SetRewardPlacementId(String PlacementID) {
        this.mRewardPlacementID = PlacementID;
    }

    public void SetBannerPlacementId(String PlacementID) {
        this.mBannerPlacementID = PlacementID;
    }

    public void SetRewInterstitialPlacementId(String PlacementID) {
        this.mRewInterPlacementID = PlacementID;
    }

    public void SetNativestitialPlacementId(String PlacementID) {
        this.mNativePlacementID = PlacementID;
    }

    /**
     * OnInitialization fires from the SDK's completion callback, not when this method returns.
     */
    public void InitializeSDK() {
        MobileAds.initialize(this.mInstance.getMyContext(), new OnInitializationCompleteListener() {
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                AdMoby.this.mListener.OnInitialization();
            }
        });
    }

    /**
     * Each call starts a new request. The result replaces mInterstitialAd only when the callback
     * arrives.
     */
    public void LoadInterstitialAd() {
        Log.d(TagLog, this.mInterstitialPlacementID);
        AdRequest adRequest = new AdRequest.Builder().build();
        Log.d(TagLog, "adRequestRequested");
        InterstitialAd.load(this.mInstance.getMyContext(), this.mInterstitialPlacementID, adRequest, new InterstitialAdLoadCallback() {

            @Override
            public void onAdLoaded(@NonNull @NotNull InterstitialAd interstitialAd) {
                super.onAdLoaded(interstitialAd);
                // The ad is stored before notifying, so a listener that calls ShowInterstitialAd
                // from OnInterstitialAdLoaded finds it ready.
                AdMoby.this.mInterstitialAd = interstitialAd;
                AdMoby.this.mListener.OnInterstitialAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(@NonNull @NotNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                // A failed load also drops any ad loaded earlier, so a following show takes the
                // not-ready branch.
                AdMoby.this.mInterstitialAd = null;
                AdMoby.this.mListener.OnInterstitialAdFailedToLoad(loadAdError.getMessage());

            }
        });

    }


    public void ShowInterstitialAd() {
        if (this.mInterstitialAd != null) {
            // The callback is set before show so the shown, dismissed and failed events of this
            // display reach the listener.
            this.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                public void onAdDismissedFullScreenContent() {
                    AdMoby.this.mListener.OnInterstitialDismissed();
                    Log.d(TagLog, "The ad was dismissed.");
                }

                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    AdMoby.this.mListener.OnInterstitialFailedToShow(adError.getMessage());
                    Log.d(TagLog, "The ad failed to show. " + adError.getMessage());
                }

                public void onAdShowedFullScreenContent() {
                    // The ad is cleared as soon as it is shown, so each loaded interstitial
                    // displays at most once. A second show before a new load reports not ready. A
                    // failed show leaves the ad in place.
                    AdMoby.this.mInterstitialAd = null;
                    AdMoby.this.mListener.OnInterstitialShowed();
                    Log.d(TagLog, "The ad was shown.");
                }
            });
            this.mInterstitialAd.show(this.mInstance.getMyActivity());
        } else {
            // Not-ready is reported through the failed-to-load callback, not the failed-to-show
            // one.
            this.mListener.OnInterstitialAdFailedToLoad("The interstitial ad wasn't ready yet.");
            Log.d(TagLog, "The interstitial ad wasn't ready yet.");
        }

    }

    /**
     * Works like LoadInterstitialAd: each call sends a fresh request, and only the callback
     * updates mRewardedAd.
     */
    public void LoadRewardAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedAd.load(this.mInstance.getMyContext(), this.mRewardPlacementID, adRequest, new RewardedAdLoadCallback() {

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.d(TagLog, loadAdError.getMessage());
                AdMoby.this.mRewardedAd = null;
                AdMoby.this.mListener.OnRewardAdFailedToLoad(loadAdError.getMessage());
            }

            @Override
            public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                // The ad is stored before notifying, so ShowRewardAd works from inside
                // OnRewardAdLoaded.
                AdMoby.this.mRewardedAd = rewardedAd;
                Log.d(TagLog, "Ad was loaded.");
                AdMoby.this.mListener.OnRewardAdLoaded();
            }
        });
    }

    public void ShowRewardAd() {
        if (this.mRewardedAd != null) {
            this.mRewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                public void onAdShowedFullScreenContent() {
                    AdMoby.this.mListener.OnRewardAdShowed();
                    Log.d(TagLog, "Ad was shown.");
                }

                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    Log.d(TagLog, "Ad failed to show.");
                    AdMoby.this.mListener.OnRewardAdFailedToShow(adError.getMessage());
                }

                public void onAdDismissedFullScreenContent() {
                    Log.d(TagLog, "Ad was dismissed.");
                    // Unlike the interstitial, the rewarded ad is cleared on dismissal rather than
                    // on show. A failed show keeps it, so the show can be tried again.
                    AdMoby.this.mRewardedAd = null;
                    AdMoby.this.mListener.OnRewardAdDismissed();
                }
            });
            // The reward arrives through a separate listener from the full-screen callback. It
            // passes the RewardItem's type and amount to OnUserEarnedReward.
            this.mRewardedAd.show(this.mInstance.getMyActivity(), new OnUserEarnedRewardListener() {
                public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                    Log.d(TagLog, "The user earned the reward.");
                    int rewardAmount = rewardItem.getAmount();
                    String rewardType = rewardItem.getType();
                    AdMoby.this.mListener.OnUserEarnedReward(rewardType, rewardAmount);
                }
            });
        } else {
            // As with interstitials, not-ready goes to the failed-to-load callback.
            this.mListener.OnRewardAdFailedToLoad("The rewarded ad wasn't ready yet");
            Log.d(TagLog, "The rewarded ad wasn't ready yet.");
        }
    }

    /**
     * Needs a banner from LoadBanner, because mAdView is null before the first one. The view is
     * destroyed but stays in its layout and in mAdView; the next LoadBanner call removes it.
     */
    public void DestroyBanner() {
        this.mAdView.destroy();
    }

    public void LoadBanner(FrameLayout layout, int size) {
        // size codes: 2 large, 3 medium rectangle, 4 full, 5 leaderboard, 6 adaptive, else standard banner
        AdSize adSize = AdSize.BANNER;
        // The tests are independent, but their values are distinct, so at most one replaces the
        // default. For example, size 5 gives LEADERBOARD, while 0, 1 or 7 keep BANNER.
        if (size == 2) {
            adSize = AdSize.LARGE_BANNER;
        }

        if (size == 3) {
            adSize = AdSize.MEDIUM_RECTANGLE;
        }

        if (size == 4) {
            adSize = AdSize.FULL_BANNER;
        }

        if (size == 5) {
            adSize = AdSize.LEADERBOARD;
        }

        if (size == 6) {
            // The adaptive size needs the activity's display, so this branch reads getMyActivity
            // as well as the context.
            adSize = this.getAdaptiveAdSize();
        }

        // A banner from an earlier call is destroyed and leaves its layout, so only the newest runs.
        if (this.mAdView != null) {
            this.mAdView.destroy();
            // The old view is removed from whatever parent holds it, which need not be the layout
            // passed now. This way, moving the banner to another layout leaves no old view behind.
            if (this.mAdView.getParent() instanceof ViewGroup) {
                ((ViewGroup) this.mAdView.getParent()).removeView(this.mAdView);
            }
        }
        // The view takes the placement id current at this call, so SetBannerPlacementId must come
        // first.
        this.mAdView = new AdView(this.mInstance.getMyContext());
        this.mAdView.setAdSize(adSize);
        this.mAdView.setAdUnitId(this.mBannerPlacementID);
        // The banner spans the layout's width and takes its own height.
        LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layout.addView(this.mAdView, lparams);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The listener is attached before loadAd so the first load result is delivered to it.
        this.mAdView.setAdListener(new AdListener() {
            public void onAdLoaded() {
                AdMoby.this.mListener.OnBannerAdLoaded();
            }

            public void onAdFailedToLoad(LoadAdError adError) {
                AdMoby.this.mListener.OnBannerAdFailedToLoad(adError.getMessage());
            }

            public void onAdOpened() {
                AdMoby.this.mListener.OnBannerAdOpened();
            }

            public void onAdClicked() {
                AdMoby.this.mListener.OnBannerAdClicked();
            }

            public void onAdClosed() {
                AdMoby.this.mListener.OnBannerAdClosed();
            }
        });


        this.mAdView.loadAd(adRequest);
    }

    /**
     * Converts the full display width from pixels to dp and asks the SDK for an anchored adaptive
     * size at that width in the current orientation. For example, 1080 px at density 2.75 gives
     * 392.7, which the int cast truncates to 392.
     */
    private AdSize getAdaptiveAdSize() {
        Display display = this.mInstance.getMyActivity().getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this.mInstance.getMyContext(), adWidth);
    }

    /**
     * Replaces the listener for all later events, including those of loads already in flight,
     * since each callback reads mListener when it fires.
     */
    public void setListener(AdMobyListener listener) {
        this.mListener = listener;
    }


    /**
     * Has one method per forwarded event. The message arguments carry either the SDK's error text
     * or the not-ready strings from the show methods.
     */
    public interface AdMobyListener {
        void OnInitialization();

        void OnInterstitialAdLoaded();

        void OnInterstitialAdFailedToLoad(String message);

        void OnInterstitialFailedToShow(String message);

        void OnInterstitialDismissed();

        void OnInterstitialShowed();

        void OnRewardAdLoaded();

        void OnRewardAdShowed();

        void OnRewardAdDismissed();

        void OnRewardAdFailedToLoad(String message);

        void OnRewardAdFailedToShow(String message);

        void OnUserEarnedReward(String rewardType, int rewardAmount);

        void OnBannerAdLoaded();

        void OnBannerAdOpened();

        void OnBannerAdClicked();

        void OnBannerAdClosed();

        void OnBannerAdFailedToLoad(String message);
    }
}
