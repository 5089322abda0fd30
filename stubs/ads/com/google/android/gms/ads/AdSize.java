/*
 * Stand-in for the ad library's AdSize (no registry here serves the ad library; an ad service is
 * not rebuilt). Only the size the app asks for.
 */
package com.google.android.gms.ads;

public final class AdSize {
    /**
     * Fixed at 50 dp here; the real smart banner's height depends on the screen.
     */
    public static final AdSize SMART_BANNER = new AdSize(50);

    final int heightDp;

    private AdSize(int heightDp) {
        this.heightDp = heightDp;
    }
}
