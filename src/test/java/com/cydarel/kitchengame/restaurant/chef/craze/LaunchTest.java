package com.cydarel.kitchengame.restaurant.chef.craze;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.backends.android.Device;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherShowsTheGameViewThenTheLoadingBarFillsAndTheMenuFollows() {
        Device<AndroidLauncher> device = new Player().device;
        assertSame(device.activity().findViewById(R.id.add), device.view().getParent());
        assertNotNull(CookingGames.bgmusic);
        assertTrue(device.screen() instanceof LoadingScreen);

        Stage stage = Player.field(device.screen(), "stage");
        Group group = (Group) stage.getActors().first();
        Actor base = group.getChildren().get(0);
        Progress bar = (Progress) group.getChildren().get(1);
        assertEquals(0, bar.getWidth(), 0);
        device.frames(60);
        float halfway = bar.getWidth();
        assertTrue(halfway > 0 && halfway < base.getWidth());

        device.frameUntil(MenuScreen.class, 300);
        assertTrue(device.screen() instanceof MenuScreen);
        assertEquals(base.getWidth(), bar.getWidth(), 0.5f);
    }
}
