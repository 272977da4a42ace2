/*
 * Covers the menu's buttons. Menu stage actors are reached by index: 2 is the music toggle, 3 is
 * rate, 4 is privacy and 5 is Play. The music toggle flips mute, the playback and its art; rate
 * and privacy start view intents; Play fades into the map. A second map round trip adds no managed
 * textures. Back or Escape raises a quit dialog whose No keeps the game running and whose Yes
 * saves level, coins and mute and finishes the activity.
 */
package com.cydarel.kitchengame.restaurant.chef.craze;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.KeyEvent;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    private final Player player = new Player();
    /**
     * Field initializers run for each test, so every test begins on a freshly started menu with
     * nothing saved.
     */
    private final MenuScreen menu = player.menu();

    private Image button(int index) {
        return (Image) menu.stage.getActors().get(index);
    }

    @Test
    public void musicIconMutesAndUnmutes() {
        Image music = button(2);
        // Nothing is saved as muted, so the music plays from the start.
        assertTrue(CookingGames.bgmusic.isPlaying());
        player.tap(music);
        assertTrue(CookingGames.isMuted);
        assertFalse(CookingGames.bgmusic.isPlaying());
        assertEquals("musicoff.png", Player.art(music));
        player.tap(music);
        assertFalse(CookingGames.isMuted);
        assertTrue(CookingGames.bgmusic.isPlaying());
        assertEquals("musicon.png", Player.art(music));
    }

    @Test
    public void rateAndPrivacyOpenTheirPages() {
        player.tap(button(3));
        // Rate starts an ACTION_VIEW intent whose data is the app's store page.
        Intent rate = shadowOf(player.device.activity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.cydarel.kitchengame.restaurant.chef.craze",
                rate.getDataString());
        player.tap(button(4));
        assertEquals(AppInfo.PRIVACY_URL, shadowOf(player.device.activity()).getNextStartedActivity().getDataString());
    }

    @Test
    public void playFadesTheMenuIntoTheLevelMap() {
        player.tap(button(5));
        // The menu is still shown 30 frames after the tap while it fades; the map must follow
        // within 60 more frames.
        player.device.frames(30);
        assertTrue(player.device.screen() instanceof MenuScreen);
        assertTrue(player.device.frameUntil(LevelScroll.class, 60) instanceof LevelScroll);
    }

    @Test
    public void comingBackToTheMenuLoadsNoMoreTextures() {
        player.map();
        player.device.key(KeyEvent.KEYCODE_BACK);
        // The baseline is taken after one round trip, so textures loaded when the map is first
        // shown are not counted.
        int loaded = Texture.getNumManagedTextures();
        player.map();
        player.device.key(KeyEvent.KEYCODE_BACK);
        assertTrue(player.device.screen() instanceof MenuScreen);
        assertEquals(loaded, Texture.getNumManagedTextures());
    }

    @Test
    public void backAsksToQuitNoStaysAndYesSavesAndExits() {
        player.device.key(KeyEvent.KEYCODE_BACK);
        // Robolectric's ShadowAlertDialog holds the most recently shown dialog.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("KITCHEN STAR CHEF", shadowOf(dialog).getTitle());
        assertEquals("Do you want to quit ?", shadowOf(dialog).getMessage());
        assertEquals("Yes", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText());
        assertEquals("No", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // One frame lets the dismissal settle before the dialog and the activity are checked.
        player.device.frames(1);
        assertFalse(dialog.isShowing());
        assertFalse(player.device.activity().isFinishing());

        // These values are set just before quitting, so Yes must save the current state.
        CookingGames.open = 7;
        CookingGames.coin = 321;
        CookingGames.isMuted = true;
        // Escape raises the same quit dialog as Back.
        player.device.key(KeyEvent.KEYCODE_ESCAPE);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        player.device.frames(1);
        SharedPreferences saved = player.device.activity().getSharedPreferences("CookingStar", Context.MODE_PRIVATE);
        assertEquals(7, saved.getInt("levelNo", 0));
        assertEquals(321, saved.getInt("coin", 0));
        // A muted game is saved as isMusic true, the key that the launch test reads back as muted.
        assertTrue(saved.getBoolean("isMusic", false));
        assertTrue(player.device.activity().isFinishing());
    }
}
