/*
 * Main menu laid out in 800x480 coordinates, with a title, a play button, a right-hand column of
 * music, rate and privacy icons, and a quit dialog on back. show builds a new stage each time the
 * screen is shown and hide disposes it, while every texture comes from the static getTexture cache
 * and outlives the stage. Taps go to CookingGames for the music state, to the Ads callback for
 * external links, and to LevelScroll after a fade-out. The back or escape key asks before saving
 * progress and exiting.
 */
package com.cydarel.kitchengame.restaurant.chef.craze;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.utils.ObjectMap;

import de.tomgrill.gdxdialogs.core.GDXDialogs;
import de.tomgrill.gdxdialogs.core.GDXDialogsSystem;
import de.tomgrill.gdxdialogs.core.dialogs.GDXButtonDialog;
import de.tomgrill.gdxdialogs.core.listener.ButtonClickListener;

public class MenuScreen implements Screen{
    Stage stage;
    static final float w=800;
    static final float h=480;
    OrthographicCamera camera;

    @Override
    public void show() {
        // The camera is centred on half its own size, which puts world (0,0) at the bottom-left
        // corner of the view.
        camera = new OrthographicCamera(w, h);
        camera.position.x = camera.viewportWidth/2;
        camera.position.y = camera.viewportHeight/2;
        camera.update();
        stage = new Stage();
        stage.getViewport().setCamera(camera);

        Image background=new Image(getTexture("bg1.jpg"));
        background.setSize(w, h);
        stage.addActor(background);

        final Image playbtn = new Image(getTexture("playbtn.png"));
        playbtn.setSize(160, 72);
        playbtn.setPosition(336, 96);

        final Image titleimage = new Image(getTexture("title.png"));
        titleimage.setPosition(400 - titleimage.getWidth()/2, 360  - titleimage.getHeight()/2f);
        stage.addActor(titleimage);

        // While the music is not muted, the "music on" icon is shown.
        final Image musicButton = !CookingGames.isMuted ? new Image(getTexture("musicon.png")) : new Image(getTexture("musicoff.png"));
        musicButton.setSize(56, 56);
        // The three icons share x = w-80 = 720 and step down from y = 403.2 to 336 to 268.8, about
        // 67 units apart.
        musicButton.setPosition(w-80, h - 76.8f);
        stage.addActor(musicButton);

        final Image rateButton = new Image(getTexture("rateit.png"));
        rateButton.setSize(56, 56);
        rateButton.setPosition(w-80, h-144);
        stage.addActor(rateButton);


        final Image privacy = new Image(getTexture("privacy.png"));
        privacy.setSize(56, 56);
        privacy.setPosition(w-80, h-211.2f);
        stage.addActor(privacy);

        // The play button is added after the icons and title, so it is drawn above them.
        stage.addActor(playbtn);
        Gdx.input.setInputProcessor(stage);

        Gdx.input.setCatchBackKey(true);

        // Music starts here only when not muted, so a muted state loaded from preferences keeps
        // the menu silent.
        if(!CookingGames.isMuted){
            CookingGames.bgmusic.play();
        }
        musicButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                CookingGames.toggleMusic();
                // The icon is refreshed after toggleMusic so it reflects the toggled state.
                musicButton.setDrawable(new SpriteDrawable(new Sprite( !CookingGames.isMuted ? getTexture("musicon.png") : getTexture("musicoff.png") )));

                // Returning false from touchDown means no later touch events for this press reach
                // the listener.
                return false;
            }
        });

        playbtn.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // The whole stage fades out over one second before LevelScroll replaces this
                // screen, whose hide then disposes the stage.
                stage.addAction(Actions.sequence(Actions.fadeOut(1f),Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        ((Game) Gdx.app.getApplicationListener()).setScreen(new LevelScroll());
                    }
                })));
                return false;
            }
        });


        rateButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Without an Ads callback, as with the no-argument CookingGames constructor, the
                // link buttons do nothing.
                if (CookingGames.ads != null) {
                    Gdx.net.openURI(CookingGames.ads.getRateURL());
                }
                return false;
            }
        });

        privacy.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (CookingGames.ads != null) {
                    Gdx.net.openURI(CookingGames.ads.getPrivacyURL());
                }
                return false;
            }
        });

        // The dialogs object is captured by the key listener, which uses it to build a new quit
        // dialog on each back or escape press.
        GDXDialogs dialogs = GDXDialogsSystem.install();
        Gdx.input.setInputProcessor(stage);
        Gdx.input.setCatchBackKey(true);
        stage.addListener(new ClickListener() {
            @Override
            public boolean keyDown(InputEvent event, int keycode) {
                if (keycode == com.badlogic.gdx.Input.Keys.BACK || keycode == com.badlogic.gdx.Input.Keys.ESCAPE) {
                    final GDXButtonDialog bDialog = dialogs.newDialog(GDXButtonDialog.class);
                    bDialog.setTitle("KITCHEN STAR CHEF");
                    bDialog.setMessage("Do you want to quit ?");
                    bDialog.setClickListener(new ButtonClickListener() {
                        @Override
                        public void click(int button) {
                            // Button indexes follow the addButton order below, so 0 is Yes, which
                            // saves progress before exiting, and 1 is No.
                            if (button == 0) {
                                CookingGames.saveLevel();
                                Gdx.app.exit();
                            } else if (button == 1) {
                                bDialog.dismiss();
                            }
                        }
                    });
                    bDialog.addButton("Yes");
                    bDialog.addButton("No");
                    bDialog.build().show();
                }
                // Every key is reported as handled, not only back and escape.
                return true;
            }


        });
        // The banner is switched on each time the menu is shown.
        if (null != CookingGames.ads) {
            CookingGames.ads.showBannerAds(true);
        }

    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        stage.act();
        stage.draw();
    }

    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void hide() {
    // The screen frees its stage whenever it is left, so a later show starts from a new stage.
    dispose();
    }

    @Override
    public void dispose() {
        stage.clear();
        // Disposing the stage leaves the cached textures loaded so other screens can reuse them.
        stage.dispose();
    }

    /** Each file is loaded once; CookingGames.dispose releases them. */
    static final ObjectMap<String, Texture> textures = new ObjectMap<String, Texture>();

    /**
     * The first call for a file loads its Texture; later calls, such as each tap on the music
     * icon or each new visit to a screen, get the same one back.
     */
    public static Texture getTexture(String fileName) {
        // A cached entry is returned as is, so the filter set below is applied only when a file is
        // first loaded.
        Texture texture = textures.get(fileName);
        if (texture != null)
            return texture;
        texture = new Texture(fileName);
        texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        textures.put(fileName, texture);
        return texture;
    }
}
