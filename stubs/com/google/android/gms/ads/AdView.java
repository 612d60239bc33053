// Stand-in for Google's mobile ads SDK, an ad service that cannot be had here: no network, nothing drawn.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/** A banner that loads as soon as it has an ad unit id; a tap opens and closes the ad at once. */
public class AdView extends View {
    private AdSize adSize;
    private String adUnitId;
    private AdListener listener;

    public AdView(Context context) {
        super(context);
        setClickable(true);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        if (listener == null) {
            return;
        }
        if (adUnitId == null || adUnitId.isEmpty()) {
            listener.onAdFailedToLoad(new LoadAdError("The ad unit id is missing."));
        } else {
            listener.onAdLoaded();
        }
    }

    @Override
    public boolean performClick() {
        if (listener != null) {
            listener.onAdClicked();
            listener.onAdOpened();
            listener.onAdClosed();
        }
        return super.performClick();
    }

    /** After this the banner reports nothing more. */
    public void destroy() {
        listener = null;
    }
}
