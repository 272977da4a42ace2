/*
 * Callbacks through which the game reaches the platform for ads, store and privacy links, and
 * sharing.
 */
package com.cydarel.kitchengame.restaurant.chef.craze;

public interface Ads
{
    public void showBannerAds(boolean z);
    public void showInterstitial();
    public void showReward();
    public String getRateURL();
    public String getPrivacyURL();

    public String getStoreURL();
    public void shareMe();
}
