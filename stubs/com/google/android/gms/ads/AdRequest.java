/* Stand-in for the ad service's AdRequest (Google Mobile Ads): a request with no options. */
package com.google.android.gms.ads;

public class AdRequest {
    /**
     * This Builder has only build; the library's Builder also sets request options.
     */
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
