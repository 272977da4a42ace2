package com.cydarel.kitchengame.restaurant.chef.craze;

import android.content.Context;

/**
 * Static URLs used by the launcher's Ads methods. RATE_URL and STORE_URL stay null until
 * getAppData runs.
 */
public class AppInfo {

    // Rate, Store (Game by same developer) URL
    public static String RATE_URL;
    public static String STORE_URL;
    public static final int STORE_VALUE = 1;

    public static  void getAppData(Context context){
        STORE_URL = "https://play.google.com/store/apps/developer?id=Sample+Game+Studio";    // Your Dev page
        // This depends on the context only through its package name.
        RATE_URL = "https://play.google.com/store/apps/details?id=" + context.getPackageName();  // Your Game Page
    }

    public static final String PRIVACY_URL = "https://studio.example/privacy-policy/";
}
