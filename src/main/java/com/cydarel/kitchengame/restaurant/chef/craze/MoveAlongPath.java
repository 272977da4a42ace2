/*
 * Pooled scene2d action that moves its actor along a Vector2 path over the action's duration and
 * can also turn it to face the direction of travel. obtain takes an instance from the shared pool,
 * sets its path and duration, and attaches the pool so the action goes back there once it is
 * removed from its actor.
 */
package com.cydarel.kitchengame.restaurant.chef.craze;

import com.badlogic.gdx.math.Path;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;
import com.badlogic.gdx.utils.Pool;
import com.badlogic.gdx.utils.Pools;

public class MoveAlongPath extends TemporalAction{

    private Path<Vector2> path;
    private boolean rotate;
    private Vector2 value;

    public MoveAlongPath() {
        super();
        value = new Vector2();
    }

    public Path<Vector2> getPath() {
        return path;
    }

    public void setPath(Path<Vector2> path) {
        this.path = path;
    }

    public boolean isRotate() {
        return rotate;
    }

    public void setRotate(boolean rotate) {
        this.rotate = rotate;
    }

    @Override
    protected void begin() { }

    @Override
    protected void update(float percent) {

        // The value vector is reused every frame. The position is applied before derivativeAt
        // overwrites value with the tangent, whose angle in degrees becomes the rotation.
        path.valueAt(value, percent);
        actor.setPosition(value.x, value.y);

        if (rotate) {
            // face along the path's direction
            actor.setRotation(path.derivativeAt(value, percent).angle());
        }

    }

    @Override
    public void reset() {
        super.reset();
        // Clearing path keeps a pooled instance from holding on to the previous path.
        path = null;
    }

    // action pooling
    public static MoveAlongPath obtain (Path<Vector2> path) {
        // The default duration is 1 second.
        return obtain(path, 1);
    }

    // action pooling
    public static MoveAlongPath obtain (Path<Vector2> path, float duration) {
        Pool<MoveAlongPath> pool = Pools.get(MoveAlongPath.class);
        MoveAlongPath action = pool.obtain();
        action.setDuration(duration);
        action.setPath(path);
        action.setPool(pool);
        return action;
    }
}
