package com.cydarel.kitchengame.restaurant.chef.craze;

import android.content.Context;

import com.badlogic.gdx.backends.android.Device;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.glutils.FileTextureData;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;

/** Plays the game as a person would, through the device stand-in, and reads what it shows. */
class Player {

    final Device<AndroidLauncher> device;

    /** A first start: nothing saved yet. */
    Player() {
        this(0, 0, false);
    }

    /** A start with this progress saved; the statics begin as in a new process. */
    Player(int open, int coin, boolean muted) {
        // Written with commit before the activity starts, so create() reads this progress.
        RuntimeEnvironment.getApplication().getSharedPreferences(CookingGames.GAME_NAME, Context.MODE_PRIVATE).edit()
                .putInt("levelNo", open).putInt("coin", coin).putBoolean("isMusic", muted).putInt("bonusLevel", 0).commit();
        // These statics outlive an activity, so they are reset to match a new process.
        PlayScreen.level = PlayScreen.point = PlayScreen.matchimg = PlayScreen.localscore = 0;
        PlayScreen.refreshCounter = PlayScreen.cancelOder = PlayScreen.totalOrderCancel = 0;
        PlayScreen.starttime = PlayScreen.refreshStarttime = 0;
        PlayScreen.is_pause = false;
        device = Device.start(AndroidLauncher.class);
    }

    MenuScreen menu() {
        return device.frameUntil(MenuScreen.class, 300);
    }

    /** Menu, Play: the level map, once it has scrolled to the current page. */
    LevelScroll map() {
        tap(menu().stage.getActors().get(5));
        LevelScroll map = device.frameUntil(LevelScroll.class, 90);
        // 120 frames let the map scroll to the current page.
        device.frames(120);
        return map;
    }

    /** The map, a marker, the level panel's Play: the level's first order is on the board. */
    PlayScreen play(int level) {
        map();
        tap(marker(level));
        PlayScreen play = device.frameUntil(PlayScreen.class, 90);
        start(play);
        return play;
    }

    /** Taps Play once the level panel has come up: the level's first order is on the board. */
    void start(PlayScreen play) {
        device.frames(70);
        tap(play.playimg);
        device.frames(65);
    }

    /** Taps the items of the order on the board, in its order. */
    void serve(PlayScreen play) {
        // Copied because each tap can change orderIcons while the loop runs.
        for (Image ordered : new ArrayList<>(play.orderIcons)) {
            tap(play.mygroup.findActor(ordered.getName()));
        }
    }

    /** Taps an item that the order on the board does not hold first, as often as it has items. */
    void serveWrong(PlayScreen play) {
        String first = play.orderIcons.get(0).getName();
        for (int i = play.orderIcons.size(); i > 0; i--) {
            // Taps item 1, or item 2 when the first ordered item is 1, never the first ordered
            // item.
            tap(play.mygroup.findActor(first.equals("1") ? "2" : "1"));
        }
    }

    /** The map's marker of level index i. */
    static Image marker(int i) {
        // Markers are spread over the map's pages; the first page holding the name wins.
        for (Group page : LevelScroll.group) {
            Image marker = page.findActor("" + i);
            if (marker != null) {
                return marker;
            }
        }
        throw new AssertionError("no marker " + i);
    }

    /** What an image shows: the path of its texture's file. */
    static String art(Image image) {
        Drawable drawable = image.getDrawable();
        // Only sprite and texture region drawables are handled; any other throws
        // ClassCastException.
        Texture texture = drawable instanceof SpriteDrawable ? ((SpriteDrawable) drawable).getSprite().getTexture()
                : ((TextureRegionDrawable) drawable).getRegion().getTexture();
        // Throws ClassCastException for a texture not loaded from a file.
        return ((FileTextureData) texture.getTextureData()).getFileHandle().path();
    }

    /** Taps the middle of an actor that is on a stage. */
    void tap(Actor actor) {
        // The actor's centre in stage coordinates, which Device.tap takes.
        Vector2 at = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
        device.tap(at.x, at.y);
    }

    @SuppressWarnings("unchecked")
    static <T> T field(Object owner, String name) {
        try {
            // getDeclaredField looks only at the runtime class, not its superclasses.
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return (T) field.get(owner);
        } catch (ReflectiveOperationException e) {
            // Turns a missing or inaccessible field into a test failure.
            throw new AssertionError(e);
        }
    }
}
