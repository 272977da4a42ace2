package com.cydarel.kitchengame.restaurant.chef.craze;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * The loading bar's fill. It is drawn from its texture at (x, y) in the group it is given, starts
 * empty and is as wide as the last setFillWidth call says, never wider than the width it was
 * made with.
 */
public class Progress extends Image {

    private final float fullWidth;

    public Progress(Group group, Texture texture, float x, float y, float width, float height) {
        super(texture);
        fullWidth = width;
        // Width starts at 0 so the bar begins empty; fullWidth keeps the cap for later calls.
        setBounds(x, y, 0, height);
        group.addActor(this);
    }

    public void setFillWidth(float width) {
        // Only an upper bound: a negative width passes through unchanged.
        setWidth(Math.min(width, fullWidth));
    }
}
