// Stand-in for the ads SDK (play-services-ads is not served here): no ad is ever requested.
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
