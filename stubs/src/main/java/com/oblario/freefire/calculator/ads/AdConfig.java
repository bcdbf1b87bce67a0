// Stand-in for the ad networks' front (not rebuilt here): the ad unit ids and priorities that the
// activities set. No ad network reads them.
package com.oblario.freefire.calculator.ads;

public class AdConfig {
    public String adMobIDBanner;
    public String fbIDBanner;
    public String saIDBanner;
    public String adMobIDInterstitial;
    public String fbIDInterstitial;
    public String saIDInterstitial;
    public String adMobTestDeviceHash;
    public String fbTestDeviceHash;
    public int orderAdMob;
    public int orderFacebookAd;
    public int orderStartAppAd;
}
