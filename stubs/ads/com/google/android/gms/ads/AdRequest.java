/*
 * Stand-in for the ad library's AdRequest (no registry here serves the ad library; an ad service
 * is not rebuilt). A request carries nothing: the stand-in AdView fetches no ad.
 */
package com.google.android.gms.ads;

public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
