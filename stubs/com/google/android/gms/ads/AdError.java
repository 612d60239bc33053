// Stand-in for Google's mobile ads SDK, an ad service that cannot be had here: no network, nothing drawn.
package com.google.android.gms.ads;

public class AdError {
    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
