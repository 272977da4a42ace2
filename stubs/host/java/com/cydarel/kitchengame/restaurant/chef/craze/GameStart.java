/*
 * Host stand-in (test class path only): starts the game as Android would, with Robolectric in the
 * place of the device. It builds AndroidLauncher, brings up its surface through the device
 * stand-in, runs frames until the menu shows and prints the screen it reached.
 * Run it with: mvn -B test -Dtest=GameStart
 */
package com.cydarel.kitchengame.restaurant.chef.craze;

import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.backends.android.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameStart {

    @Test
    public void start() {
        Device<AndroidLauncher> device = Device.start(AndroidLauncher.class);
        device.frameUntil(MenuScreen.class, 600);
        System.out.println("Screen reached: " + device.screen().getClass().getSimpleName());
        assertTrue(device.screen() instanceof MenuScreen);
    }
}
