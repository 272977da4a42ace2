/*
 * Shows a background and a progress bar that fills in about a hundred fixed steps, then switches
 * to the menu. show builds two stages: bgStage holds the background scaled by CookingGames.drawBg
 * to cover the screen, and stage uses an 800x480 ExtendViewport for the bar. A forever action on
 * the bar raises loadingProgress and swaps screens once it reaches 1. Leaving the screen through
 * hide disposes both stages.
 */
package com.cydarel.kitchengame.restaurant.chef.craze;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.viewport.ExtendViewport;

public class LoadingScreen implements Screen {

    private Stage bgStage,stage;
    private float loadingProgress;

    public void show() {

        stage = new Stage(new ExtendViewport(800,480));
        bgStage = new Stage();
        CookingGames.drawBg(MenuScreen.getTexture("bg1.jpg"),bgStage);

        Group group=new Group();
        stage.addActor(group);

        final Image progressbarbase = new Image(MenuScreen.getTexture("loadingback.png"));
        progressbarbase.setSize(progressbarbase.getWidth(), progressbarbase.getHeight());
        progressbarbase.setPosition(400 - progressbarbase.getWidth() / 2f, 200);
        group.addActor(progressbarbase);

        Texture progressBarTexture = MenuScreen.getTexture("loadingtop.png");
        // The bar is placed at the same x and y as its base image, so the two overlap.
        final Progress progressBar = new Progress(group , progressBarTexture ,400 - progressbarbase.getWidth() / 2f, 200, progressBarTexture.getWidth(), progressBarTexture.getHeight());

        loadingProgress = 0;
        progressBar.addAction(Actions.forever(Actions.sequence(Actions.delay(0.01f), Actions.run(new Runnable() {
            @Override
            public void run() {

                // Each step adds 0.01 and sets the fill to that fraction of the base width, so
                // 0.25 of a 400-pixel base gives 100. The check uses >= because summed float steps
                // may not land exactly on 1.
                loadingProgress += 0.01f;
                progressBar.setFillWidth(loadingProgress*progressbarbase.getWidth());
                if(loadingProgress >= 1)
                {
                    ((Game) Gdx.app.getApplicationListener()).setScreen(new MenuScreen());
                }
            }
        }))));
    }

    public void render(float delta) {

        // clear the screen
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        bgStage.draw();
        stage.draw();
        stage.act();
    }


    public void dispose() {
        stage.clear();
        stage.dispose();
        bgStage.clear();
        bgStage.dispose();
    }

    public void pause() {}

    public void resume() {}

    public void hide() {
        dispose();
    }

    @Override
    public void resize(int width, int height) {
        stage.getViewport().update(width, height);
        // After the viewport update, the camera is recentred on the middle of the 800x480 world.
        stage.getCamera().position.x=800/2f;
        stage.getCamera().position.y=480/2f;
        stage.getCamera().update();
    }
}
