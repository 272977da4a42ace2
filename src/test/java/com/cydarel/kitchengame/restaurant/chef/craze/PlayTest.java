/*
 * Plays levels through the play screen. The level panel shows level, orders and target, and Play
 * starts the clock and the first order. Served items are marked right or wrong, points and a
 * flying coin follow, and orders refresh; winning, running out of time, cancels or orders leads to
 * the complete or failed panel. Next, retry and home lead on from those panels. The in-game pause,
 * app pause, and Back or Escape are also covered. Time is fast-forwarded by subtracting
 * milliseconds from PlayScreen's static start and pause times instead of running that many frames;
 * the Player constructor zeroes those statics for each test.
 */
package com.cydarel.kitchengame.restaurant.chef.craze;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayTest {

    /**
     * The label text is trimmed so any padding does not affect the comparison.
     */
    private static String text(Label label) {
        return label.getText().toString().trim();
    }

    /** How many marks on the order board show this art. */
    private static int count(PlayScreen play, String art) {
        int n = 0;
        for (Actor actor : play.matchgroup.getChildren()) {
            // Only Image children count; each one whose texture file path equals art adds 1.
            n += actor instanceof Image && art.equals(Player.art((Image) actor)) ? 1 : 0;
        }
        return n;
    }

    /**
     * Static so the anonymous ad helper below can raise it; countInterstitials resets it to 0.
     */
    private static int interstitials;

    /** Counts the interstitials that the game asks the launcher's ad helper for. */
    private static void countInterstitials(Player player) {
        AndroidLauncher launcher = player.device.activity();
        interstitials = 0;
        // Replaces the launcher's ad helper with one whose showInterstitial only counts, so the
        // test can see how many were requested.
        launcher.adsObj = new MyAdMobAds(launcher, launcher.layout) {
            @Override
            public void showInterstitial() {
                interstitials++;
            }
        };
    }

    /** Wins the level on the board: the points stand just below the target, then one order is served. */
    private static void win(Player player, PlayScreen play) {
        // One point below the target means any served order wins; for example, with a target of
        // 1600, points stand at 1599 and serving adds at least 90.
        PlayScreen.point = PlayScreen.targetCoin - 1;
        player.serve(play);
        // 220 frames, about 3.7 seconds, cover the coin flight and the complete panel coming up.
        player.device.frames(220);
        assertTrue(play.imgLevelComp.hasParent());
    }

    @Test
    public void levelPanelShowsLevelOrdersAndTargetAndPlayStartsTheClock() {
        Player player = new Player(5, 0, false);
        player.map();
        player.tap(Player.marker(5));
        PlayScreen play = player.device.frameUntil(PlayScreen.class, 90);
        player.device.frames(70);
        // Saved level 5 opens marker index 5, which the panel shows as level "6", with 18 orders
        // and a target of 1600.
        assertEquals("6", text(play.labelShowLevel));
        assertEquals("18", text(play.labelShowOrder));
        assertEquals("1600", text(play.labelShowTarget));
        // The clock stays at 0 until Play is tapped.
        assertEquals(0, PlayScreen.starttime);
        player.start(play);
        assertTrue(PlayScreen.starttime > 0);
        // The first order here has three items; each icon sits on the order board and uses art
        // from drinkandfood/.
        assertEquals(3, play.orderIcons.size());
        for (Image icon : play.orderIcons) {
            assertSame(play.matchgroup, icon.getParent());
            assertTrue(Player.art(icon).startsWith("drinkandfood/"));
        }
        // The clock shows 30 seconds, which is why the time-out test below moves the start back 31
        // 000 ms.
        assertEquals("30", text(play.labeltimedispaly));
    }

    @Test
    public void servingMarksItemsFliesACoinWithThePointsAndBringsNewOrders() {
        Player player = new Player();
        PlayScreen play = player.play(0);
        int items = play.orderIcons.size();
        player.serve(play);
        // Each item of the order gets one right.png mark, so the mark count equals the item count.
        assertEquals(items, count(play, "right.png"));
        // The coin's first action is a SequenceAction that begins with a MoveAlongPath flight.
        assertTrue(((SequenceAction) play.coin.getActions().first()).getActions().first() instanceof MoveAlongPath);
        player.device.frames(40);
        // Each correct item is worth 90 points; three items give 270.
        assertEquals(items * 90, PlayScreen.point);
        assertEquals(String.valueOf(items * 90), text(play.labelpoint));
        // After 40 frames the coin has landed at (304, 422.4) and has been removed from its
        // parent.
        assertEquals(304, play.coin.getX(), 0.01f);
        assertEquals(422.4f, play.coin.getY(), 0.01f);
        assertFalse(play.coin.hasParent());

        player.device.frames(60);
        // Sixty more frames bring the first order refresh.
        assertEquals(1, PlayScreen.refreshCounter);
        assertFalse(play.orderIcons.isEmpty());
        player.serveWrong(play);
        assertTrue(count(play, "wrong.png") > 0);
        // A wrong order takes a life, from 3 down to 2.
        assertEquals("2", text(play.lableLife));

        player.device.frames(100);
        // The wrong order is also replaced, so the counter reaches 2 within 100 frames.
        assertEquals(2, PlayScreen.refreshCounter);
        // Moving the order clock back 15 seconds brings a third refresh within the next 100
        // frames.
        PlayScreen.refreshStarttime -= 15_000;
        player.device.frames(100);
        assertEquals(3, PlayScreen.refreshCounter);
    }

    @Test
    public void fromLevelFiveOnTheNewItemsCanBeOrderedAndServed() {
        Player player = new Player(4, 0, false);
        PlayScreen play = player.play(4);
        // At level index 4 the orders can hold items "3" and "11", and item "3" is on the tray.
        assertTrue(play.orderList.contains("3") && play.orderList.contains("11"));
        Actor juice = play.mygroup.findActor("3");
        assertNotNull(juice);
        // The expected mark depends on whether item "3" leads the first order; either way exactly
        // one mark appears.
        boolean ordered = "3".equals(play.orderIcons.get(0).getName());
        player.tap(juice);
        assertEquals(ordered ? 1 : 0, count(play, "right.png"));
        assertEquals(ordered ? 0 : 1, count(play, "wrong.png"));
    }

    @Test
    public void winningShowsTheCompletePanelAndNextStartsTheNextLevelWithCoins() {
        Player player = new Player();
        PlayScreen play = player.play(0);
        // The ad helper is swapped before the win, so the interstitial shown on Next is counted.
        countInterstitials(player);
        win(player, play);
        // Winning index 0 opens level 1 and pays 100 coins.
        assertEquals(1, CookingGames.open);
        assertEquals(100, CookingGames.coin);
        player.tap(play.nextbtn);
        player.device.frames(50);
        assertTrue(player.device.screen() != play);
        assertEquals(1, PlayScreen.level);
        // Next starts a fresh play screen for level 1, shows one interstitial, and zeroes
        // refreshCounter and point.
        assertEquals(1, interstitials);
        assertEquals(0, PlayScreen.refreshCounter);
        assertEquals(0, PlayScreen.point);
    }

    @Test
    public void winningBeforeABuildingShowsTheUnlockPanelThatLeadsToTheMap() {
        Player player = new Player(3, 0, false);
        PlayScreen play = player.play(3);
        win(player, play);
        // Winning index 3 pays 100 coins but keeps the open level at 3; on Next, the unlock panel
        // replaces the complete panel.
        assertEquals(3, CookingGames.open);
        assertEquals(100, CookingGames.coin);
        player.tap(play.nextbtn);
        player.device.frames(70);
        assertNull(play.imgLevelComp.getParent());
        assertTrue(play.gotonextlevelpannel.hasParent());
        // A tap at (150, 300) takes the game to the map within five frames.
        player.device.tap(150, 300);
        assertTrue(player.device.frameUntil(LevelScroll.class, 5) instanceof LevelScroll);

        // Winning it again gives no more coins.
        player.device.frames(10);
        player.tap(Player.marker(3));
        play = player.device.frameUntil(PlayScreen.class, 90);
        player.start(play);
        win(player, play);
        // The replayed win adds nothing, so the coins stay at 100.
        assertEquals(100, CookingGames.coin);
    }

    @Test
    public void winningTheLastLevelPlaysItAgainAndHomeReturnsToTheMap() {
        Player player = new Player(83, 0, false);
        PlayScreen play = player.play(83);
        win(player, play);
        player.tap(play.nextbtn);
        player.device.frames(50);
        play = (PlayScreen) player.device.screen();
        // There is no level after index 83, so Next replays it, with a target of 1300.
        assertEquals(83, PlayScreen.level);
        assertEquals(1300, PlayScreen.targetCoin);

        player.start(play);
        win(player, play);
        // Home on the complete panel leads back to the map.
        player.tap(play.homebtn);
        assertTrue(player.device.frameUntil(LevelScroll.class, 50) instanceof LevelScroll);
    }

    @Test
    public void timeOutShowsTheFailedPanelRetryReplaysAndHomeReturnsToTheMap() {
        Player player = new Player(2, 0, false);
        PlayScreen play = player.play(2);
        countInterstitials(player);
        // Moving the start back 31 000 ms passes the 30-second clock, so the failed panel comes
        // up.
        PlayScreen.starttime -= 31_000;
        player.device.frames(70);
        assertTrue(play.imgLevelFiald.hasParent());
        // The failed panel shows the target, 1500, and the points won, 0.
        assertEquals("1500", text(play.labeltarget));
        assertEquals("0", text(play.lablewin));
        // Retry builds a new play screen for the same level and requests one interstitial.
        player.tap(play.retrybtn);
        player.device.frames(60);
        assertTrue(player.device.screen() != play);
        play = (PlayScreen) player.device.screen();
        assertEquals(2, PlayScreen.level);
        assertEquals(1, interstitials);

        player.start(play);
        // Two orders already count as cancelled, so one more wrong order brings the failed panel.
        PlayScreen.cancelOder = 2;
        player.serveWrong(play);
        player.device.frames(70);
        assertTrue(play.imgLevelFiald.hasParent());
        player.tap(play.homebtn);
        assertTrue(player.device.frameUntil(LevelScroll.class, 50) instanceof LevelScroll);
    }

    @Test
    public void usingUpTheOrdersBelowTheTargetFails() {
        Player player = new Player();
        PlayScreen play = player.play(0);
        // refreshCounter at 10 stands for the orders already used; serving one more while far
        // below the target fails the level.
        PlayScreen.refreshCounter = 10;
        player.serve(play);
        player.device.frames(70);
        assertTrue(play.imgLevelFiald.hasParent());
    }

    @Test
    public void pauseStopsTheClockTheOrderTimerAndTheMusicUntilPressedAgain() {
        Player player = new Player();
        PlayScreen play = player.play(0);
        // Five seconds are moved off both clocks, and one frame brings the clock and the order bar
        // up to date.
        PlayScreen.starttime -= 5_000;
        PlayScreen.refreshStarttime -= 5_000;
        player.device.frames(1);
        assertTrue(CookingGames.bgmusic.isPlaying());
        player.tap(play.playresumebtn);
        assertTrue(PlayScreen.is_pause);
        assertEquals("playresumebtn.png", Player.art(play.playresumebtn));
        assertFalse(CookingGames.bgmusic.isPlaying());
        // The remaining time and the order bar width are recorded at the moment of the pause.
        long left = PlayScreen.gametime;
        float order = play.yellow.getWidth();

        // Ten seconds pass in the pause.
        PlayScreen.starttime -= 10_000;
        // Start and pause times move back together to model ten seconds in pause; resume has to
        // add that span back so the time left stays put.
        PlayScreen.refreshStarttime -= 10_000;
        PlayScreen.pausetime -= 10_000;
        PlayScreen.refreshPausetime -= 10_000;
        player.device.frames(10);
        // While paused, frames do not change the remaining time.
        assertEquals(left, PlayScreen.gametime);
        player.tap(play.playresumebtn);
        assertFalse(PlayScreen.is_pause);
        assertEquals("pausebtn.png", Player.art(play.playresumebtn));
        assertTrue(CookingGames.bgmusic.isPlaying());
        assertEquals(left, PlayScreen.gametime, 1);
        // After resuming, the order bar is within 13 units of its width at the pause, so the ten
        // paused seconds were not counted.
        assertEquals(order, play.yellow.getWidth(), 13);
    }

    @Test
    public void appPauseAndResumeShiftThePlayTimersByThePausedTime() throws InterruptedException {
        Player player = new Player();
        player.play(0);
        long left = PlayScreen.gametime;
        player.device.pause();
        // Ten seconds pass in the background.
        CookingGames game = (CookingGames) Gdx.app.getApplicationListener();
        game.pausetime -= 10_000;
        game.refreshPausetime -= 10_000;
        PlayScreen.starttime -= 10_000;
        PlayScreen.refreshStarttime -= 10_000;
        player.device.resume();
        // After resume, the remaining time is unchanged within 1, and the order countdown shows
        // about 0.
        assertEquals(left, PlayScreen.gametime, 1);
        assertEquals(0, PlayScreen.refreshTimeShow, 1);
    }

    @Test
    public void backReturnsToTheMapAndTheNextGameStartsClean() {
        Player player = new Player();
        PlayScreen play = player.play(0);
        // Tapping the first ordered item leaves a right mark and a partial score before leaving
        // the level.
        player.tap(play.mygroup.findActor(play.orderIcons.get(0).getName()));
        player.device.frames(60);
        player.device.key(KeyEvent.KEYCODE_BACK);
        // With a maximum of 1, the map must already be showing, or show after one frame.
        LevelScroll map = player.device.frameUntil(LevelScroll.class, 1);
        assertTrue(map instanceof LevelScroll);
        player.device.frames(10);

        player.tap(Player.marker(0));
        play = player.device.frameUntil(PlayScreen.class, 90);
        player.start(play);
        // The new game starts from zero matches, zero score and zero refreshes, so the abandoned
        // game's statics were reset.
        assertEquals(0, PlayScreen.matchimg);
        assertEquals(0, PlayScreen.localscore);
        assertEquals(0, PlayScreen.refreshCounter);
        player.tap(play.mygroup.findActor(play.orderIcons.get(0).getName()));
        assertEquals(1, count(play, "right.png"));
        // One correct tap leaves all 3 lives.
        assertEquals("3", text(play.lableLife));
        // Escape leaves the level for the map just as Back does.
        player.device.key(KeyEvent.KEYCODE_ESCAPE);
        assertTrue(player.device.screen() instanceof LevelScroll);
    }
}
