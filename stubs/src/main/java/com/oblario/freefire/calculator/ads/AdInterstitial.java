// Stand-in for the ad networks' interstitial (not rebuilt here): it serves no ad, so showAd closes
// at once and calls onClose.
package com.oblario.freefire.calculator.ads;

import android.app.Activity;

public class AdInterstitial {
    public AdInterstitial(Activity activity, AdConfig config) {
    }

    public void loadAd() {
    }

    public void showAd(AdCallBack callBack) {
        callBack.onClose();
    }
}
