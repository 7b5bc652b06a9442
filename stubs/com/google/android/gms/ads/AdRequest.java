// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): every load with a unit id
// succeeds with a plain empty ad, delivered by posting to the main looper.
package com.google.android.gms.ads;

public class AdRequest {
    AdRequest(Builder builder) {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
