/*
 * Robolectric tests that drive AdMoby's initialization, interstitial, rewarded and banner calls
 * against the ads SDK classes here, which answer synchronously, and check the exact callback
 * sequence each call produces. setUp builds a running Activity, a fresh AdMoby and a proxy
 * listener that appends every callback to the shared events list. assertEvents compares that list
 * and then empties it, so each assertion covers only what happened since the previous one.
 */
package com.galsavia.AdMoby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdMobyTest {
    private final List<String> events = new ArrayList<>();
    private Activity activity;
    private AdMoby ads;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        ads = new AdMoby(activity, activity, false);
        // The proxy implements every AdMobyListener method at once and records each call as its
        // name plus Arrays.toString of the arguments, for example "OnUserEarnedReward[coins, 10]";
        // a call with no arguments gets a null args array, so only its name is recorded.
        ads.setListener((AdMoby.AdMobyListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{AdMoby.AdMobyListener.class}, (proxy, method, args) -> {
                    events.add(method.getName() + (args == null ? "" : Arrays.toString(args)));
                    return null;
                }));
    }

    private void assertEvents(String... expected) {
        assertEquals(Arrays.asList(expected), events);
        events.clear();
    }

    @Test
    public void initializeReportsInitialization() {
        ads.InitializeSDK();
        assertEvents("OnInitialization");
    }

    @Test
    public void interstitialLoadsAndShowsOnce() {
        ads.SetInterstitialPlacementId("inter");
        ads.LoadInterstitialAd();
        assertEvents("OnInterstitialAdLoaded");
        ads.ShowInterstitialAd();
        assertEvents("OnInterstitialShowed", "OnInterstitialDismissed");
        // The first show used up the loaded ad, so a second show without a new load is expected to
        // report not ready through the load-failure callback.
        ads.ShowInterstitialAd();
        assertEvents("OnInterstitialAdFailedToLoad[The interstitial ad wasn't ready yet.]");
    }

    @Test
    public void interstitialFailures() {
        ads.SetInterstitialPlacementId("");
        ads.LoadInterstitialAd();
        assertEvents("OnInterstitialAdFailedToLoad[The ad unit id is missing.]");
        ads.SetInterstitialPlacementId("inter");
        ads.LoadInterstitialAd();
        // finish makes isFinishing true, so the SDK's show refuses with its no-Activity error; the
        // test expects that refusal on both shows, so the loaded ad must still be held after a
        // failed show.
        activity.finish();
        // Clearing here drops the load callback recorded before finish.
        events.clear();
        ads.ShowInterstitialAd();
        ads.ShowInterstitialAd();
        String refused = "OnInterstitialFailedToShow[There is no running Activity to show the ad in.]";
        assertEvents(refused, refused);
    }

    @Test
    public void rewardedLoadsShowsAndPassesRewardOn() {
        ads.SetRewardPlacementId("reward");
        ads.LoadRewardAd();
        assertEvents("OnRewardAdLoaded");
        ads.ShowRewardAd();
        assertEvents("OnRewardAdShowed", "OnUserEarnedReward[coins, 10]", "OnRewardAdDismissed");
        ads.ShowRewardAd();
        assertEvents("OnRewardAdFailedToLoad[The rewarded ad wasn't ready yet]");
    }

    @Test
    public void rewardedFailures() {
        ads.LoadRewardAd();
        assertEvents("OnRewardAdFailedToLoad[The ad unit id is missing.]");
        ads.SetRewardPlacementId("reward");
        ads.LoadRewardAd();
        activity.finish();
        events.clear();
        ads.ShowRewardAd();
        assertEvents("OnRewardAdFailedToShow[There is no running Activity to show the ad in.]");
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void bannerJoinsLayoutAtEachSize() {
        FrameLayout layout = new FrameLayout(activity);
        ads.SetBannerPlacementId("banner");
        // Codes 1 to 5 expect the fixed sizes BANNER, LARGE_BANNER, MEDIUM_RECTANGLE, FULL_BANNER
        // and LEADERBOARD, in that order.
        int[][] sizes = {{320, 50}, {320, 100}, {300, 250}, {468, 60}, {728, 90}, {411, 58}};
        for (int code = 1; code <= 6; code++) {
            ads.LoadBanner(layout, code);
            // Exactly one child after every load means each load replaces the previous banner
            // rather than adding another.
            assertEquals(1, layout.getChildCount());
            AdView banner = (AdView) layout.getChildAt(0);
            assertEquals(sizes[code - 1][0], banner.getAdSize().getWidth());
            assertEquals(sizes[code - 1][1], banner.getAdSize().getHeight());
            assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, banner.getLayoutParams().width);
            assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, banner.getLayoutParams().height);
            assertEvents("OnBannerAdLoaded");
        }
    }

    @Test
    public void bannerTapsAndDestroy() {
        FrameLayout layout = new FrameLayout(activity);
        ads.SetBannerPlacementId("");
        ads.LoadBanner(layout, 0);
        assertEvents("OnBannerAdFailedToLoad[The ad unit id is missing.]");
        ads.SetBannerPlacementId("banner");
        // The load that failed for lack of an ad unit id is expected to have left its AdView in
        // the layout, and the next load must detach it.
        View older = layout.getChildAt(0);
        ads.LoadBanner(layout, 0);
        View newest = layout.getChildAt(0);
        assertNull(older.getParent());
        events.clear();
        // A tap fires clicked, opened and closed, in that order.
        newest.performClick();
        assertEvents("OnBannerAdClicked", "OnBannerAdOpened", "OnBannerAdClosed");
        ads.DestroyBanner();
        newest.performClick();
        // After DestroyBanner, neither the current banner nor the one it replaced may report
        // anything.
        assertEvents();
        older.performClick();
        assertEvents();
    }

    @Test
    public void defaultListenerTakesEveryEvent() {
        // With no listener set, the default listener must take every callback without throwing,
        // and nothing reaches the recorder.
        AdMoby quiet = new AdMoby(activity, activity, false);
        quiet.SetInterstitialPlacementId("inter");
        quiet.LoadInterstitialAd();
        quiet.ShowInterstitialAd();
        quiet.ShowRewardAd();
        quiet.LoadBanner(new FrameLayout(activity), 0);
        assertEvents();
    }
}
