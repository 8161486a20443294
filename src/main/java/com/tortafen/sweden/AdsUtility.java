/*
 * Keeps at most one loaded interstitial ad in a static slot shared by every caller, loading and
 * showing it. loadInterstitialAd requests an ad with the unit id from string resources and, when
 * loading ends, stores the ad or null. showInterAds shows the stored ad if there is one. The
 * caller's AdFinished runs after a dismissal, after a failed show, or at once when no ad is held,
 * and each of these paths then starts the next load.
 */
package com.tortafen.sweden;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class AdsUtility {
    /**
     * Filled by a successful load, and emptied when a load fails or as soon as the ad is shown.
     */
    private static InterstitialAd interstitialAd;
    /**
     * Set true on a successful load and false on a failed one; showing an ad does not reset it.
     */
    public static boolean isInterstitial;


    //Ads method
    public static void showInterAds(Activity activity, AdFinished adFinished) {
        if (interstitialAd != null) {
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    // The caller resumes once the ad is closed, and the next ad starts loading
                    // right away so that a later show can find one.
                    adFinished.onAdFinished();
                    loadInterstitialAd(activity);
                }

                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                    // A failed show lets the caller go on and loads a fresh ad, as a dismissal does.
                    adFinished.onAdFinished();
                    loadInterstitialAd(activity);
                }
            });
            // An ad shows once: until the reload finishes, a later call takes the branch below.
            interstitialAd.show(activity);
            interstitialAd = null;
        } else {
            // With no ad held, the caller goes on at once and a load is started for the next call.
            adFinished.onAdFinished();
            loadInterstitialAd(activity);
        }
    }


    public static void loadInterstitialAd(Context context)
    {
        AdRequest interadRequest = new AdRequest.Builder().build();
        // Loading is asynchronous, so the slot is filled only later by these callbacks; a show
        // made right after this call still finds null.
        InterstitialAd.load(context, context.getResources().getString(R.string.AdmobFullScreenAdsID), interadRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd ad) {
                interstitialAd = ad;
                isInterstitial=true;
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                interstitialAd = null;
                isInterstitial=false;
            }
        });


    }


    /**
     * Lets the caller continue once the ad flow ends; DetailActivity passes an empty
     * implementation.
     */
    public interface AdFinished
    {
        void onAdFinished();
    }


}
