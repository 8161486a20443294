// Stand-in for the ads SDK (play-services-ads is not served here): handed to a failed show.
package com.google.android.gms.ads;

public class AdError {
}
