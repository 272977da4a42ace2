/*
 * Checks the ad and store hooks of the launcher. The banner is shown on the menu and hidden once
 * the level map is up. The launcher's share chooser and its rate, store and privacy getters all
 * point to the expected pages.
 */
package com.cydarel.kitchengame.restaurant.chef.craze;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * JUnit builds a new instance for each test, so each test starts a fresh activity with nothing
     * saved.
     */
    private final Player player = new Player();

    @Test
    public void theMenuShowsTheBannerAndTheLevelMapHidesIt() {
        MenuScreen menu = player.menu();
        View banner = player.device.activity().adsObj.banner;
        assertEquals(View.VISIBLE, banner.getVisibility());
        // Menu actor 5 is the Play button; the map appears after the fade, within 90 frames.
        player.tap(menu.stage.getActors().get(5));
        player.device.frameUntil(LevelScroll.class, 90);
        // GONE rather than INVISIBLE, so the banner also gives up its layout space.
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void launcherSharesTheStoreLinkAndGivesAppInfosUrls() {
        AndroidLauncher launcher = player.device.activity();
        String page = "https://play.google.com/store/apps/details?id=com.cydarel.kitchengame.restaurant.chef.craze";
        launcher.shareMe();
        // Robolectric records started activities instead of showing them; this takes the chooser
        // that shareMe asked for.
        Intent chooser = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(page, send.getStringExtra(Intent.EXTRA_TEXT));

        // The rate link is the same store page that the share text carries.
        assertEquals(page, launcher.getRateURL());
        assertNotNull(launcher.getStoreURL());
        assertEquals(AppInfo.STORE_URL, launcher.getStoreURL());
        assertEquals(AppInfo.PRIVACY_URL, launcher.getPrivacyURL());
    }
}
