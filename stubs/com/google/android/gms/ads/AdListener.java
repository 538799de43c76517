/* Stand-in for the ad service's AdListener (Google Mobile Ads); no ads are served here. */
package com.google.android.gms.ads;

/**
 * Only three callbacks here; the library's AdListener has more, such as onAdFailedToLoad.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }
}
