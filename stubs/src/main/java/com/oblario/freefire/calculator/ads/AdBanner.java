// Stand-in for the ad networks' banner (not rebuilt here): it serves no ad and leaves its
// container as it is.
package com.oblario.freefire.calculator.ads;

import android.app.Activity;
import android.view.ViewGroup;

public class AdBanner {
    public AdBanner(Activity activity, AdConfig config, ViewGroup container) {
    }

    public void showAd() {
    }
}
