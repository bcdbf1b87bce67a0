// Stand-in for the ad networks' front (not rebuilt here): told when an interstitial has closed.
package com.oblario.freefire.calculator.ads;

public interface AdCallBack {
    void onClose();
}
