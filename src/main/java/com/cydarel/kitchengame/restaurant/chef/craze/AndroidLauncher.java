/*
 * Android entry activity that hosts the libGDX game view and also acts as the game's Ads bridge.
 * onCreate builds CookingGames with this activity as its Ads callback, puts the game view inside
 * the RelativeLayout, gives that same layout to MyAdMobAds and fills AppInfo's URLs. From then on,
 * game screens call back through the Ads methods here for banners, interstitials, links and
 * sharing.
 */
package com.cydarel.kitchengame.restaurant.chef.craze;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.multidex.MultiDex;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;

public class AndroidLauncher extends AndroidApplication implements Ads {
    MyAdMobAds adsObj;
    RelativeLayout layout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MultiDex.install(this);
        setContentView(R.layout.actvity_main);
        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        config.useAccelerometer = false;
        config.useCompass = false;
        config.useWakelock=true;
        config.numSamples=2;
        // The CookingGames instance receives this activity, so game screens reach the ad and link
        // methods below through its static ads field.
        View gameView = initializeForView(new CookingGames(this), config);
        layout = findViewById(R.id.add);
        layout.addView(gameView);
        adsObj = new MyAdMobAds(this, layout);
        // This sets RATE_URL and STORE_URL; until it runs, getRateURL and getStoreURL return null.
        AppInfo.getAppData(AndroidLauncher.this);

    }

    @Override
    public void showBannerAds(boolean isShow)
    {
        if (adsObj!=null)
            adsObj.showhidebanner(isShow);
    }

    @Override
    public void showInterstitial()
    {
        if (adsObj!=null)
            adsObj.showInterstitial();
    }

    @Override
    public void showReward() {

    }

    @Override
    public String getRateURL() {
        return AppInfo.RATE_URL;
    }


    @Override
    public String getStoreURL() {
        return AppInfo.STORE_URL;
    }

    @Override
    public void shareMe() {
        // The shared text is the store listing address built from this app's package name, and the
        // chooser lets the user pick the app that receives it.
        String sharetext = "https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName() + "";


        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "" + getString(R.string.app_name) + "(Open it in Google Play Store to Download the Application)");
        sendIntent.putExtra(Intent.EXTRA_TEXT, sharetext);
        startActivity(Intent.createChooser(sendIntent, "Share via"));
    }

    @Override
    public String getPrivacyURL() {
        return AppInfo.PRIVACY_URL;
    }
}
