package com.cydarel.kitchengame.restaurant.chef.craze;

import com.badlogic.gdx.backends.android.Device;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;

import java.lang.reflect.Field;

/** Plays the game as a person would, through the device stand-in, and reads what it shows. */
class Player {

    final Device<AndroidLauncher> device = Device.start(AndroidLauncher.class);

    /** Taps the middle of an actor that is on a stage. */
    void tap(Actor actor) {
        Vector2 at = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
        device.tap(at.x, at.y);
    }

    @SuppressWarnings("unchecked")
    static <T> T field(Object owner, String name) {
        try {
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return (T) field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
