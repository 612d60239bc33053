// Stand-in for Google's mobile ads SDK, an ad service that cannot be had here: no network, nothing drawn.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(String message) {
        super(message);
    }
}
