/*
 * Device stand-in (test class path only): under Robolectric there is no GPU, no GL thread that
 * calls the renderer and no media decoder. This class builds the activity, brings up its surface
 * at 800x480, plays the GL thread one frame at a time (1/60 s each), passes taps and keys to the
 * game view as a touch screen and keyboard would, and gives every sound a length of one second.
 * GL calls go to libGDX's AndroidGL20, which does nothing here, except that shaders compile and
 * link and the driver names itself as GL ES 2.0.
 */
package com.badlogic.gdx.backends.android;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.khronos.opengles.GL10;

public final class Device<T extends AndroidApplication> {

    public static final int WIDTH = 800, HEIGHT = 480;
    private static final String GL_VERSION = "OpenGL ES 2.0";

    private final ActivityController<T> controller;
    private final AndroidGraphics graphics;
    private final GL10 gl10 = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class},
            (proxy, method, args) -> method.getName().equals("glGetString") ? GL_VERSION : none(method));

    private Device(Class<T> type) {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        controller = Robolectric.buildActivity(type).setup();
        graphics = controller.get().graphics;
        graphics.setGL20(gl20());
        graphics.onSurfaceCreated(gl10, null);
        graphics.onSurfaceChanged(gl10, WIDTH, HEIGHT);
    }

    /** Starts the activity; the game's create() has run when this returns. */
    public static <T extends AndroidApplication> Device<T> start(Class<T> type) {
        return new Device<>(type);
    }

    public T activity() {
        return controller.get();
    }

    public View view() {
        return graphics.getView();
    }

    public Screen screen() {
        return ((Game) Gdx.app.getApplicationListener()).getScreen();
    }

    /** Runs n frames, each 1/60 s after the one before, and what they post to the main thread. */
    public void frames(int n) {
        for (int i = 0; i < n; i++) {
            graphics.lastFrameTime = System.nanoTime() - 1_000_000_000L / 60;
            graphics.onDrawFrame(gl10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Runs frames until the game shows a screen of the given type, at most max frames. */
    public <S extends Screen> S frameUntil(Class<S> type, int max) {
        for (int i = 0; i < max && !type.isInstance(screen()); i++) {
            frames(1);
        }
        return type.cast(screen());
    }

    /** A finger down and up at (x, y) in the 800x480 world, whose y runs upwards. */
    public void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
    }

    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, HEIGHT - y, 0);
        view().dispatchTouchEvent(event);
        event.recycle();
        frames(1);
    }

    /** A key pressed and released; the code is Android's, which libGDX keeps. */
    public void key(int keyCode) {
        view().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        view().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        frames(1);
    }

    /**
     * Pauses the activity. The game's pause() runs on the view's GL thread, so this waits for an
     * event queued behind it.
     */
    public void pause() throws InterruptedException {
        controller.pause();
        CountDownLatch done = new CountDownLatch(1);
        graphics.view.queueEvent(done::countDown);
        if (!done.await(10, TimeUnit.SECONDS)) {
            throw new IllegalStateException("the GL thread did not finish the pause");
        }
    }

    /** Resumes the activity; the game's resume() runs in the next frame, which this runs. */
    public void resume() {
        controller.resume();
        frames(1);
    }

    private static GL20 gl20() {
        AndroidGL20 gl = new AndroidGL20();
        return (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] {GL20.class},
                (proxy, method, args) -> {
                    String name = method.getName();
                    if (name.equals("glGetString")) {
                        return GL_VERSION;
                    }
                    if ((name.equals("glGetShaderiv") || name.equals("glGetProgramiv")) && args[2] instanceof IntBuffer
                            && ((int) args[1] == GL20.GL_COMPILE_STATUS || (int) args[1] == GL20.GL_LINK_STATUS)) {
                        ((IntBuffer) args[2]).put(0, 1);
                        return null;
                    }
                    return method.invoke(gl, args);
                });
    }

    private static Object none(Method method) {
        Class<?> type = method.getReturnType();
        return type == boolean.class ? Boolean.FALSE : type == int.class ? Integer.valueOf(0) : null;
    }
}
