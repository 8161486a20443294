// Stand-in for the ads SDK (play-services-ads is not served here): handed to a failed load.
package com.google.android.gms.ads;

public class LoadAdError {
}
