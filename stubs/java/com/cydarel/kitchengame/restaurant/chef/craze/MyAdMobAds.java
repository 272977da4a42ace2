/*
 * Stand-in for the game's ad helper: the ad service is not rebuilt. It puts a plain banner, a
 * solid bar with the word "Ad", at the bottom of the layout it is handed and shows or hides it on
 * the UI thread. Interstitials show nothing.
 */
package com.cydarel.kitchengame.restaurant.chef.craze;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class MyAdMobAds {

    private final Activity activity;
    final TextView banner;

    public MyAdMobAds(Activity activity, RelativeLayout layout) {
        this.activity = activity;
        banner = new TextView(activity);
        banner.setText("Ad");
        banner.setTextColor(Color.WHITE);
        banner.setBackgroundColor(Color.DKGRAY);
        banner.setGravity(Gravity.CENTER);
        banner.setVisibility(View.GONE);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                (int) (50 * activity.getResources().getDisplayMetrics().density));
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layout.addView(banner, params);
    }

    public void showhidebanner(final boolean show) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                banner.setVisibility(show ? View.VISIBLE : View.GONE);
            }
        });
    }

    public void showInterstitial() {
    }
}
