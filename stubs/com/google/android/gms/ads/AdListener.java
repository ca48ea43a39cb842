// Stand-in for the ad service's AdListener: the stand-in AdView calls onAdLoaded when loadAd is called.
package com.google.android.gms.ads;

public class AdListener {
    public void onAdLoaded() {
    }
}
