/*
 * Exercises the level map. Markers are locked or open against the saved level, the coin label
 * shows the saved coins, and the map scrolls to the current level. Tapping an open marker starts
 * its level while a locked one is ignored. Building 3 is rebuilt for 1000 coins to open level 24,
 * or offers no Yes button when coins are short. Back and Escape both return to the menu.
 */
package com.cydarel.kitchengame.restaurant.chef.craze;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LevelMapTest {

    /**
     * The label text is trimmed so padding around the number does not matter.
     */
    private static String coins(LevelScroll map) {
        return Player.<Label>field(map, "labelCoin").getText().toString().trim();
    }

    @Test
    public void markersUpToTheSavedLevelAreOpenTheCoinsShowAndTheMapScrolls() {
        LevelScroll map = new Player(12, 800, false).map();
        // There are 84 markers, indices 0 to 83; with level 12 saved, markers 0 to 12 are open,
        // which makes 13 in all.
        for (int i = 0; i < 84; i++) {
            assertEquals("marker " + i, i <= 12 ? "level/unlock.png" : "level/lock.png", Player.art(Player.marker(i)));
        }
        assertEquals("800", coins(map));
        // The scroll is 48 units per level index: level 12 gives 12 * 48 = 576, within half a
        // unit.
        assertEquals(12 * 48f, Player.<ScrollPane>field(map, "pane").getScrollX(), 0.5f);
    }

    @Test
    public void anOpenMarkerStartsItsLevelAndALockedOneDoesNothing() {
        // With level 2 saved, marker 3 is locked and marker 2 is open.
        Player player = new Player(2, 0, false);
        player.map();
        player.tap(Player.marker(3));
        player.device.frames(90);
        // Ninety frames after the tap on the locked marker, the map is still the screen.
        assertTrue(player.device.screen() instanceof LevelScroll);
        player.tap(Player.marker(2));
        assertTrue(player.device.frameUntil(PlayScreen.class, 90) instanceof PlayScreen);
        // PlayScreen.level is the 0-based marker index, so it is 2 here.
        assertEquals(2, PlayScreen.level);
    }

    /** The player, standing on level 23, opens the level map and taps building 3. */
    private static LevelScroll tapBuildingThree(Player player) {
        player.menu();
        // The Player constructor zeroes PlayScreen.level, so it is set here, after the menu and
        // before the map is built.
        PlayScreen.level = 23;
        LevelScroll map = player.map();
        player.tap(map.bw3);
        // Seventy frames give the upgrade panel time to come up.
        player.device.frames(70);
        return map;
    }

    @Test
    public void buildingThreeIsRebuiltWithCoinsAndOpensLevel24() {
        // With 1100 coins saved and a cost of 1000, exactly 100 should be left after the rebuild.
        Player player = new Player(23, 1100, false);
        LevelScroll map = tapBuildingThree(player);
        // Level 24 stays locked until the building is rebuilt, even though level 23 is open.
        assertEquals("level/lock.png", Player.art(Player.marker(24)));
        Group panel = Player.field(map, "groupUpgrade");
        assertTrue(Player.<Label>field(map, "labelShowCoin").getText().toString().endsWith("1000"));
        // Yes is added to the panel only when there are enough coins; compare the 900-coin test
        // below.
        assertSame(panel, map.imgyes.getParent());
        player.tap(map.imgyes);
        player.device.frames(70);
        // Once Yes is handled, the panel is off the stage, so getStage returns null.
        assertNull(panel.getStage());
        assertEquals("bulding/bcol3.png", Player.art(map.bw3));
        // The balance is 1100 - 1000 = 100, and the map's coin label shows the same figure.
        assertEquals(100, CookingGames.coin);
        assertEquals("100", coins(map));
        assertEquals(24, CookingGames.open);
        assertEquals("level/unlock.png", Player.art(Player.marker(24)));
    }

    @Test
    public void withoutEnoughCoinsTheBuildingPanelHasNoYesAndCloseShutsIt() {
        // 900 is below the 1000 cost, so the panel comes up without Yes.
        Player player = new Player(23, 900, false);
        LevelScroll map = tapBuildingThree(player);
        Group panel = Player.field(map, "groupUpgrade");
        assertTrue(panel.getStage() != null);
        assertFalse(map.imgyes.hasParent());
        player.tap(map.imgclose);
        player.device.frames(70);
        assertNull(panel.getStage());
        // Closing the panel changes neither the open level nor the coins.
        assertEquals(23, CookingGames.open);
        assertEquals(900, CookingGames.coin);
    }

    @Test
    public void backAndEscapeReturnToTheMenu() {
        Player player = new Player();
        player.map();
        // One key press and its frame are enough for the map to hand over to the menu.
        player.device.key(KeyEvent.KEYCODE_BACK);
        assertTrue(player.device.screen() instanceof MenuScreen);
        player.map();
        player.device.key(KeyEvent.KEYCODE_ESCAPE);
        assertTrue(player.device.screen() instanceof MenuScreen);
    }
}
