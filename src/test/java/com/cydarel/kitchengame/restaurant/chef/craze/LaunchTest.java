/*
 * Follows the start-up path. The game view is placed in the layout with id add, the loading fill
 * grows frame by frame, and the menu comes up once the fill matches the bar base. It also checks
 * that an app pause writes level and coins to preferences and stops the music, that resume reads
 * them back, and that a new start restores saved level, coins and mute.
 */
package com.cydarel.kitchengame.restaurant.chef.craze;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.badlogic.gdx.backends.android.Device;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherShowsTheGameViewThenTheLoadingBarFillsAndTheMenuFollows() {
        Device<AndroidLauncher> device = new Player().device;
        assertSame(device.activity().findViewById(R.id.add), device.view().getParent());
        // bgmusic is loaded in the game's create(), which has already run when Device.start
        // returns.
        assertNotNull(CookingGames.bgmusic);
        assertTrue(device.screen() instanceof LoadingScreen);

        // LoadingScreen keeps its stage private, so it is read through reflection.
        Stage stage = Player.field(device.screen(), "stage");
        // In the loading group, child 0 is the bar base and child 1 is the Progress fill, which
        // starts at width 0.
        Group group = (Group) stage.getActors().first();
        Actor base = group.getChildren().get(0);
        Progress bar = (Progress) group.getChildren().get(1);
        assertEquals(0, bar.getWidth(), 0);
        // Sixty frames make one second of game time, so the fill must be partly grown: strictly
        // between 0 and the base width.
        device.frames(60);
        float halfway = bar.getWidth();
        assertTrue(halfway > 0 && halfway < base.getWidth());

        device.frameUntil(MenuScreen.class, 300);
        assertTrue(device.screen() instanceof MenuScreen);
        // Progress caps its width at the width it was made with, so a full fill matches the base
        // to within half a pixel.
        assertEquals(base.getWidth(), bar.getWidth(), 0.5f);
    }

    @Test
    public void pauseSavesProgressAndResumeReadsItBack() throws InterruptedException {
        Player player = new Player();
        player.menu();
        // These are set after start-up, so the pause must write the current values rather than the
        // loaded ones.
        CookingGames.open = 6;
        CookingGames.coin = 55;
        player.device.pause();
        SharedPreferences saved = player.device.activity().getSharedPreferences("CookingStar", Context.MODE_PRIVATE);
        assertEquals(6, saved.getInt("levelNo", 0));
        assertEquals(55, saved.getInt("coin", 0));
        assertFalse(CookingGames.bgmusic.isPlaying());

        // The coin is zeroed first, so the check below can only pass if resume read 55 back from
        // storage.
        CookingGames.coin = 0;
        player.device.resume();
        assertEquals(55, CookingGames.coin);
        assertTrue(CookingGames.bgmusic.isPlaying());
    }

    @Test
    public void aNewStartReadsTheSavedLevelCoinsAndMute() {
        // The statics are cleared so that each value asserted below must have come from the saved
        // preferences.
        CookingGames.open = 0;
        CookingGames.coin = 0;
        CookingGames.isMuted = false;
        // A saved isMusic of true is read as muted, as the asserts below show.
        Player player = new Player(12, 800, true);
        MenuScreen menu = player.menu();
        assertEquals(12, CookingGames.open);
        assertEquals(800, CookingGames.coin);
        assertTrue(CookingGames.isMuted);
        assertFalse(CookingGames.bgmusic.isPlaying());
        // Menu actor 2 is the music icon, which shows the off art when muted.
        assertEquals("musicoff.png", Player.art((Image) menu.stage.getActors().get(2)));
    }
}
