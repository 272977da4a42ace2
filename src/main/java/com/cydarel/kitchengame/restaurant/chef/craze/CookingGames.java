package com.cydarel.kitchengame.restaurant.chef.craze;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * The game state is static, so screens read and write it directly. isMuted is saved under
 * the key "isMusic".
 */
public class CookingGames extends Game {

    public static int open=0;
    public static int coin=0;
    /** The level before a building whose win has already been paid its 100 coins. */
    public static int bonusLevel=0;
    private Preferences prefs;
    public static int total=84;
    public static int finalScore=0;
    public static Music bgmusic;

    public static boolean isMuted=false;

    public static String GAME_NAME="CookingStar";

    public static Sound coinscollect,lose,ordergenerate,rightorder,win,wrongorder;
    public static Ads ads;

    public static int adsCountLose=0;
    public static int adsCountWin=0;

    public static int losecount=0;
    public static int wincount=0;

    public CookingGames(Ads ads){
        CookingGames.ads=ads;
    }

    public CookingGames() {

    }

    long pausetime;
    long refreshPausetime;
    @Override
    public void create() {
        // Saved state is loaded before the music is created, so isMuted already holds the saved
        // value when screens start playback.
        loadLevel();
        bgmusic = Gdx.audio.newMusic(Gdx.files.internal("sound/bgmusic.ogg"));
        bgmusic.setLooping(true);
        bgmusic.setVolume(0.6f);
        coinscollect=Gdx.audio.newSound(Gdx.files.internal("sound/coinscollect.ogg"));
        lose=Gdx.audio.newSound(Gdx.files.internal("sound/lose.ogg"));
        ordergenerate=Gdx.audio.newSound(Gdx.files.internal("sound/ordergenerate.ogg"));
        rightorder=Gdx.audio.newSound(Gdx.files.internal("sound/rightorder.ogg"));
        win=Gdx.audio.newSound(Gdx.files.internal("sound/win.ogg"));
        wrongorder=Gdx.audio.newSound(Gdx.files.internal("sound/wrongorder.ogg"));
        ((Game) Gdx.app.getApplicationListener()).setScreen(new LoadingScreen());// Start the game with The Loading Screen
    }

    /**
     * A key that is not stored leaves its current value unchanged, so the defaults open=0, coin=0,
     * isMuted=false and bonusLevel=0 apply on first run.
     */
    public void loadLevel(){
        Preferences prefs = Gdx.app.getPreferences(GAME_NAME);
        if(prefs.contains("levelNo"))
            open =  prefs.getInteger("levelNo");
        if(prefs.contains("coin"))
            coin =  prefs.getInteger("coin");
        if(prefs.contains("isMusic"))
            isMuted =  prefs.getBoolean("isMusic");
        if(prefs.contains("bonusLevel"))
            bonusLevel =  prefs.getInteger("bonusLevel");
    }

    /**
     * Nothing is written to disk until flush() runs. Callers invoke this before exiting and on
     * pause.
     */
    public static void saveLevel(){
        Preferences prefs = Gdx.app.getPreferences(GAME_NAME);
        prefs.putInteger("levelNo", open); // Putting value in the position
        prefs.putInteger("coin", coin);
        prefs.putBoolean("isMusic",isMuted);
        prefs.putInteger("bonusLevel", bonusLevel);
        prefs.flush();
    }

    @Override
    public void dispose (){
        super.dispose();
        for (Texture texture : MenuScreen.textures.values())
            texture.dispose();
        MenuScreen.textures.clear();
    }

    @Override
    public void pause() {

        super.pause();
        saveLevel();
        // Both timestamps are recorded so that resume() can push the PlayScreen timers forward by
        // the time spent paused.
        pausetime=System.currentTimeMillis();
        refreshPausetime=System.currentTimeMillis();
        if(bgmusic.isPlaying())
            bgmusic.pause();
    }

    @Override
    public void resume() {

        super.resume();
        loadLevel();
        // The timers are shifted only when the game was not paused in play. For example, 5000 ms
        // spent in the background adds 5000 to starttime.
        if (!PlayScreen.is_pause){
            // shift the timers by the time spent paused
            PlayScreen.starttime+=System.currentTimeMillis()-pausetime;
            pausetime=0;
            PlayScreen.refreshStarttime+=System.currentTimeMillis()-refreshPausetime;
            refreshPausetime=0;
        }
        // Music restarts only if it is not muted and not already playing.
        if(!isMuted && !bgmusic.isPlaying()){
            bgmusic.play();
        }
    }

    /**
     * This toggles the mute state. Muting pauses the music and sets isMuted to true; unmuting
     * plays it and sets isMuted to false.
     */
    public static void toggleMusic() {
        if(!isMuted){
            bgmusic.pause();
            isMuted=true;
        }
        else
        if(isMuted){
            bgmusic.play();
            isMuted=false;
        }
    }

    /**
     * Scales the background by the larger of the two screen-to-texture ratios, so it covers the
     * whole screen and is cropped, then centres it.
     */
    public static void drawBg(Texture backgroundTexture, Stage stage)
    {
        backgroundTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        Image background1 = new Image(backgroundTexture);
        stage.addActor(background1);
        float BgH=background1.getHeight();
        float BgW=background1.getWidth();

        float H=Gdx.graphics.getHeight();
        float W=Gdx.graphics.getWidth();

        float hh=H/BgH;
        float hw=W/BgW;

        // Using the larger ratio avoids empty bars. For a 1000x500 texture on an 800x480 screen
        // the ratios are hh=0.96 and hw=0.8, so the image becomes 960x480 and is centred at x=-80.
        if(hw < hh)
        {
            background1.setSize(background1.getWidth() * hh, background1.getHeight() * hh);
        }
        else
        {
            background1.setSize(background1.getWidth() * hw, background1.getHeight() * hw);
        }
        float px=Gdx.graphics.getWidth()/2 - background1.getWidth()/2;
        float py=Gdx.graphics.getHeight()/2 - background1.getHeight()/2;
        background1.setPosition(px, py);
    }
}
