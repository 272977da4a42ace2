/*
 * Runs one level of a food-order matching game on an 800x480 libGDX stage. show builds the
 * customers, counter, item buttons and HUD, then showLevel pops a level panel whose Play button
 * calls drawObject to deal the first order and start both clocks. Each frame, render advances the
 * level countdown and the 15-second order bar, and once play has started it calls refreshOrder.
 * refreshOrder rotates the customers and deals a new order when an order is finished, its bar runs
 * out or the clock reaches zero. Taps reach touchDown through an InputMultiplexer after the stage,
 * and createPath flies a coin that banks the order's points. winAndlose shows the complete or
 * failed panel, whose buttons call resetValues before switching screens, because the counters are
 * static and carry over.
 */
package com.cydarel.kitchengame.restaurant.chef.craze;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Bezier;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;

import java.util.ArrayList;
import java.util.Random;

/**
 * Serves as both the Screen and a fallback InputAdapter: the multiplexer built in show passes to
 * touchDown and keyDown only the events the stage leaves unhandled.
 */
public class PlayScreen extends InputAdapter implements Screen {

    /**
     * Recreated on every show call and cleared and disposed in dispose, which hide calls.
     */
    Stage stage1;
    /**
     * These fields are static, so level, score and timers survive into each new PlayScreen;
     * resetValues sets them back to zero.
     */
    static long starttime, gamecurrenttime, pausetime, gametime, refreshStarttime, refreshCurrentTime, refreshTimeShow, refreshPausetime;
    /**
     * Chooses the items of each order, the number of icons dealt in refreshOrder and which of the
     * two coin curves createPath uses.
     */
    Random random = new Random();
    /**
     * matchimg is the index of the next expected icon in orderIcons, cancelOder counts lost orders
     * against the no_OfCancelOrder lives, point is the banked score and localscore the points
     * still waiting for a coin to land. level is the zero-based index into playChance and
     * targetobject, refreshCounter counts orders dealt after the first, and totalOrderCancel
     * counts correct picks in the current order.
     */
    static int matchimg, targetCoin, cancelOder, no_OfCancelOrder, point, localscore, level, refreshCounter, totalOrderCancel;
    /**
     * Names of the items the current level has unlocked; every order icon is drawn at random from
     * it, so repeats within one order are possible.
     */
    ArrayList<String> orderList;
    /**
     * The icons of the current order from left to right; touchDown compares each tap with the
     * entry at matchimg.
     */
    ArrayList<Image> orderIcons;
    Label lablewin, labeltimedispaly, lableLife, labelpoint, labeltarget, labelShowLevel, labelShowOrder, labelShowTarget,labelinplaypage;
    Image w1, w2, w3, orderIcon, coin, box1, box2, bg, coinimg;
    /**
     * Stays true until the Play button's fade-out finishes, which keeps render from calling
     * refreshOrder while the intro panel is up.
     */
    boolean waitingForPlay = true;
    /**
     * is_pause is static and shared by every PlayScreen. winAndlose sets it so the clocks and
     * refreshOrder stop under the result panel, and the result buttons clear it after switching
     * screens.
     */
    public static boolean is_pause; public static boolean isFullpageAdsShow;
    /**
     * touchDown hit-tests only mygroup, so an item is tappable only while it belongs to that
     * group. matchgroup holds the order icons and the tick and cross marks, and groupfinal holds
     * the counter and the HUD.
     */
    Group mygroup, matchgroup, customerGroup, groupLevelFaild, showLevelgroup, groupShowPanel, groupfinal,groupdemo;
    Image imgWaterBottal, imgCoffee, imgSandwitch, imgPopCorn,heartimg,timeimg;
    Image imgLevelComp, imgLevelFiald,gotonextlevelpannel;
    Image nextbtn, homebtn, retrybtn;
    OrthographicCamera camera;
    /**
     * Seconds on the level clock before timeextend is added; resetValues puts it back to 30.
     */
    int baseTime = 30;
    /**
     * texWidth is the full width of the order bar before render scales it by 1.2, and
     * texWidthcurrent is the width still left.
     */
    float texWidth, texWidthcurrent, texWidthTop;
    Texture progressbarblue, progressbaryellow;
    BitmapFont font;
    Image rbox1,rbox2,rbox3,rbox4,rbox5,
    	  lbox1,lbox2,lbox3,lbox4,lbox5,
    	  rbox6,lbox6,chikenimg,lemonimg,cakeimg,orangeimg,juiceimg,beerimg,vagefoodimg,fishimg,sanwatchimg,
    	  burgerimg,saladimg,orangeglassimg,milkimg,imgdemo,levelimg,coffeeimg,blackrect,blue,yellow,playresumebtn,table,orderbord;
    /**
     * isMsg is set by winAndlose when the level just won sits before an unlock that the player has
     * not yet reached.
     */
    boolean is_Objectprint,isMsg;
    /**
     * Customer textures. Each customer image is named after its texture path, so refreshOrder can
     * avoid picking a new customer that duplicates one still waiting.
     */
    String wcharacter[] = { "character/w1.png", "character/w2.png", "character/w3.png", "character/w4.png", "character/w5.png"};
    /**
     * Indexed by level. targetCoin is this value times 100; for example, level 0 holds 10, so 1000
     * points are needed. refreshOrder also compares refreshCounter against it, and showLevel
     * displays the value plus two.
     */
    private int playChance[] =   { 10, 12, 15, 13, 14, 16, 14, 15, 13, 18, 16, 18, 15, 19, 18, 16, 17, 20, 17, 15, 16, 17,
    							   15, 16, 17, 16, 17, 18, 19, 20, 19, 21, 17, 19, 18, 20, 17, 18, 19, 21, 20, 21, 20, 18, 19, 18, 17, 19, 20,
    							   19, 18, 21, 19, 18, 18, 19, 20, 14, 15, 13, 14, 14, 15, 14, 13, 14, 16, 15, 14, 13, 14, 15, 13, 14, 13, 14,
    							   15, 12, 13, 14, 12, 15, 16, 13, 12, 14, 15, 16, 12, 13, 12, 13, 14, 15, 16};
   	/**
   	 * Number of icons in the first order of each level, indexed by level; later orders in
   	 * refreshOrder may have one fewer.
   	 */
   	private int targetobject[] ={ 2, 3, 3, 3, 3, 3, 4, 3, 4, 3, 3, 4, 4, 4, 3, 4, 3, 4, 4, 3, 4, 4, 4, 4, 4, 4, 3, 4, 4,
								  3, 4, 4, 3, 4, 4, 3, 4, 4, 4, 3, 4, 4, 4, 3, 4, 4, 4, 3, 4, 3, 4, 3, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4,
								  4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4};
    /**
     * The logical stage size; the camera and the tap conversion in touchDown both scale to it.
     */
    static final float width = 800;
    static final float height = 480;

    @Override
    public void show() {
        // Centring the camera on half the viewport puts world (0,0) at the bottom-left corner, so
        // all the positions below are in 800x480 units.
        camera = new OrthographicCamera(width, height);
        camera.position.x = camera.viewportWidth / 2;
        camera.position.y = camera.viewportHeight / 2;
        camera.update();

        // The default stage viewport is given this camera, so actors are laid out in the same
        // 800x480 world.
        stage1 = new Stage();
        stage1.getViewport().setCamera(camera);

        mygroup = new Group();
        mygroup.setSize(width, height);
        mygroup.setOrigin(mygroup.getWidth() / 2, mygroup.getHeight() / 2);

        matchgroup = new Group();
        matchgroup.setSize(width, height);
        matchgroup.setOrigin(matchgroup.getWidth() / 2, matchgroup.getHeight() / 2);

        customerGroup = new Group();
        customerGroup.setSize(width, height);
        customerGroup.setOrigin(customerGroup.getWidth() / 2, customerGroup.getHeight() / 2);

        groupLevelFaild = new Group();
        groupLevelFaild.setSize(width, height);
        groupLevelFaild.setOrigin((groupLevelFaild.getWidth() / 2), (groupLevelFaild.getHeight() / 2));

        showLevelgroup = new Group();
        showLevelgroup.setSize(width, height);
        showLevelgroup.setOrigin((showLevelgroup.getWidth() / 2), (showLevelgroup.getHeight() / 2));

        groupdemo = new Group();
        groupdemo.setSize(width, height);
        groupdemo.setOrigin((groupdemo.getWidth() / 2), (groupdemo.getHeight() / 2));

        // Sets the full length of the order bar; render shrinks texWidthcurrent from this value as
        // the 15 seconds run out.
        texWidth = 160;
        texWidthTop = 160;
        // All four lists are created fresh on each show, while the static counters that go with
        // them survive until resetValues.
        orderList = new ArrayList<String>();
        orderIcons = new ArrayList<Image>();
        arrayListMatch = new ArrayList<Image>();
        OrderMatchList = new ArrayList<String>();

      // Added to customerGroup first so that it draws behind the customers and the bar.
      bg = new Image(MenuScreen.getTexture("bg.png"));
        bg.setSize(width,height);
        bg.setPosition(0,0);  
        centerOrigin(bg);
        customerGroup.addActor(bg);
              
        // Not added to the stage until the end of show, so that it draws above every group.
        playresumebtn = new Image(MenuScreen.getTexture("pausebtn.png"));
        playresumebtn.setSize(48,38.4f);
        playresumebtn.setPosition(12,429.6f);
        
        // w1 is the back of the queue, w2 the middle and w3 the front. refreshOrder slides them
        // forward and sets a name equal to the texture path on each new customer.
        w1 = new Image(MenuScreen.getTexture("character/w1.png"));
        w1.setSize(160,182.4f);
        w1.setPosition(80,216);
        customerGroup.addActor(w1);        
        centerOrigin(w1);
        w1.setName("character/w1.png");
        
        w2 = new Image(MenuScreen.getTexture("character/w2.png"));
        w2.setSize(160,211.2f);
        w2.setPosition(160,192);
        customerGroup.addActor(w2);        
        centerOrigin(w2);
        w2.setName("character/w2.png");
        
        w3 = new Image(MenuScreen.getTexture("character/w3.png"));
        w3.setSize(160,264);
        w3.setPosition(320,105.6f);
        customerGroup.addActor(w3);        
        centerOrigin(w3);
        w3.setName("character/w3.png");
        // customerGroup goes onto the stage before groupfinal and matchgroup, so the counter and
        // the order icons cover the customers.
        stage1.addActor(customerGroup);
                
        // Has zero size and sits off screen; it is only a host for timed actions in refreshOrder
        // and checkMusicOnWinLose.
        imgdemo = new Image(MenuScreen.getTexture("character/w2.png"));
        imgdemo.setSize(0,0);
        imgdemo.setPosition(-10,0);
        stage1.addActor(imgdemo);
        
        // Unlock panel that winAndlose slides in when Next is tapped with isMsg set.
        gotonextlevelpannel = new Image(MenuScreen.getTexture("gotonextlevelpannel.png"));
        gotonextlevelpannel.setSize(240.00002f,144);
        
        // The counter, the covers and the HUD live here; the result buttons scale this group to
        // zero before the screen changes.
        groupfinal = new Group();
        groupfinal.setSize(width, height);
        groupfinal.setPosition(0, 0);
        groupfinal.setOrigin(groupfinal.getWidth()/2, groupfinal.getHeight()/2);
        stage1.addActor(groupfinal);
        
        table = new Image(MenuScreen.getTexture("table.png"));
        table.setSize(width,288);
        table.setPosition(0.8f,0.48f);
        centerOrigin(table);
        groupfinal.addActor(table);
        
        orderbord = new Image(MenuScreen.getTexture("orderbord.png"));
        orderbord.setSize(232,144);
        orderbord.setPosition(544.8f,273.6f);
        centerOrigin(orderbord);
        groupfinal.addActor(orderbord);
		
        // Every label on this screen shares this font, which dispose frees. Linear filtering keeps
        // the 0.55 downscale smooth.
        font = new BitmapFont(Gdx.files.internal("scorefont-export.fnt"));
        font.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        font.getData().setScale(0.55f);
        

     // add box1
        box1 = new Image(MenuScreen.getTexture("box1.png"));
        box1.setSize(320,132);
        box1.setPosition(16,79.2f);
        // Blocks stage touch events on the box art; item taps are found separately through
        // mygroup.hit in touchDown.
        box1.setTouchable(Touchable.disabled);
        centerOrigin(box1);
        groupfinal.addActor(box1);
       
        box2 = new Image(MenuScreen.getTexture("box2.png"));
        box2.setSize(320,132);
        box2.setPosition(464,79.2f);
        box2.setTouchable(Touchable.disabled);
        centerOrigin(box2);
        groupfinal.addActor(box2);

        
        // An item's name is its key: touchDown compares it with the order icon names, and the
        // order icon's texture path is built as drawObject and refreshOrder build it, as
        // "drinkandfood/<name>.png".
        imgWaterBottal = new Image(MenuScreen.getTexture("drinkandfood/1.png"));
        imgWaterBottal.setName("1");
        imgWaterBottal.setSize(48,38.4f);
        imgWaterBottal.setPosition(88,158.4f);
        
        imgCoffee = new Image(MenuScreen.getTexture("drinkandfood/2.png"));
        imgCoffee.setName("2");
        imgCoffee.setSize(56,38.4f);
        imgCoffee.setPosition(140.8f,158.4f);
        
        imgSandwitch = new Image(MenuScreen.getTexture("drinkandfood/9.png"));
        imgSandwitch.setName("9");
        imgSandwitch.setSize(44,38.4f);
        imgSandwitch.setPosition(492,158.4f);
        
        imgPopCorn = new Image(MenuScreen.getTexture("drinkandfood/10.png"));
        imgPopCorn.setName("10");
        imgPopCorn.setSize(40,38.4f);
        imgPopCorn.setPosition(552,158.4f);
                
        // These images go into groupdemo, which is drawn above mygroup and cannot be touched. They
        // show the artwork over the item hit areas without blocking the hit test in touchDown.
        coffeeimg = new Image(MenuScreen.getTexture("demo/coffee.png"));
        coffeeimg.setSize(60.8f,57.6f);
        coffeeimg.setPosition(80,156);
        
        orangeimg = new Image(MenuScreen.getTexture("demo/orange.png"));
        orangeimg.setSize(54.4f,52.8f);
        orangeimg.setPosition(141.6f,156);
         
        cakeimg = new Image(MenuScreen.getTexture("demo/cake.png"));
        cakeimg.setSize(48,48);
        cakeimg.setPosition(488,156);
        
        chikenimg = new Image(MenuScreen.getTexture("demo/chikencudi.png"));
        chikenimg.setSize(48,52.8f);
        chikenimg.setPosition(544,156);
        
        groupdemo.addActor(coffeeimg);
        groupdemo.addActor(orangeimg);
        groupdemo.addActor(cakeimg);
        groupdemo.addActor(chikenimg);
       
        // Added after groupfinal so that order icons and marks draw over the order board.
        stage1.addActor(matchgroup);
        groupdemo.setTouchable(Touchable.disabled);
        
        // The four items every level starts with; the level checks further down append two more at
        // each threshold.
        orderList.add("1");
        orderList.add("2");
        orderList.add("9");
        orderList.add("10");
        
        // The lbox and rbox covers fill the slots of locked items. At an unlock threshold a cover
        // is retextured, renamed and moved into mygroup, and because addActor first removes an
        // actor from its old parent it leaves groupfinal.
        lbox1 = new Image(MenuScreen.getTexture("cover/lboxc1.png"));
        lbox1.setSize(69.6f,48);
        lbox1.setPosition(192,156);
        groupfinal.addActor(lbox1);
       
        lbox2 = new Image(MenuScreen.getTexture("cover/lboxc2.png"));
        lbox2.setSize(70.4f,48);
        lbox2.setPosition(249.6f,156);
        groupfinal.addActor(lbox2);
        
        lbox3 = new Image(MenuScreen.getTexture("cover/lboxc3.png"));
        lbox3.setSize(90.4f,50.4f);
        lbox3.setPosition(35.2f,103.2f);
        groupfinal.addActor(lbox3);
        
        lbox4 = new Image(MenuScreen.getTexture("cover/lboxc4.png"));
        lbox4.setSize(88.8f,50.4f);
        lbox4.setPosition(100.8f,103.2f);
        groupfinal.addActor(lbox4);

        lbox5 = new Image(MenuScreen.getTexture("cover/lboxc5.png"));
        lbox5.setSize(76,50.4f);
        lbox5.setPosition(170.4f,103.2f);
        groupfinal.addActor(lbox5);
        
        lbox6 = new Image(MenuScreen.getTexture("cover/lboxc6.png"));
        lbox6.setSize(75.2f,50.4f);
        lbox6.setPosition(232.8f,103.2f);
        groupfinal.addActor(lbox6);

        rbox1 = new Image(MenuScreen.getTexture("cover/rboxc1.png"));
        rbox1.setSize(75.2f,50.4f);
        rbox1.setPosition(592,153.6f);
        groupfinal.addActor(rbox1);
       
        rbox2 = new Image(MenuScreen.getTexture("cover/rboxc2.png"));
        rbox2.setSize(85.6f,50.4f);
        rbox2.setPosition(644.8f,153.6f);
        groupfinal.addActor(rbox2);
        
        rbox3 = new Image(MenuScreen.getTexture("cover/rboxc3.png"));
        rbox3.setSize(76,51.36f);
        rbox3.setPosition(488,103.2f);
        groupfinal.addActor(rbox3);
        
        rbox4 = new Image(MenuScreen.getTexture("cover/rboxc4.png"));
        rbox4.setSize(76,51.36f);
        rbox4.setPosition(552,103.2f);
        groupfinal.addActor(rbox4);

        rbox5 = new Image(MenuScreen.getTexture("cover/rboxc5.png"));
        rbox5.setSize(79.2f,51.36f);
        rbox5.setPosition(612,103.2f);
        groupfinal.addActor(rbox5);
        
        rbox6 = new Image(MenuScreen.getTexture("cover/rboxc6.png"));
        rbox6.setSize(96,51.36f);
        rbox6.setPosition(669.6f,103.2f);
        groupfinal.addActor(rbox6);

        // Backdrop for the score label; the coin curves in createPath end near it at (304, 422.4).
        coinimg = new Image(MenuScreen.getTexture("coinimg.png"));
        coinimg.setName("coinimg");
        coinimg.setSize(152,39.84f);
        coinimg.setPosition(304,432);
        groupfinal.addActor(coinimg);
        
        imgLevelComp = new Image(MenuScreen.getTexture("levelcomplete.png"));
        imgLevelComp.setSize(616,360);
        imgLevelComp.setPosition(96,96);
        
        imgLevelFiald = new Image(MenuScreen.getTexture("levelfaild.png"));
        imgLevelFiald.setSize(616,360);
        imgLevelFiald.setPosition(96,96);
        imgLevelFiald.setOrigin(imgLevelFiald.getWidth()/2, imgLevelFiald.getHeight()/2);
        
        levelimg = new Image(MenuScreen.getTexture("levelimg.png"));
        levelimg.setName("levelimg");
        levelimg.setSize(152,39.84f);
        levelimg.setPosition(64,432);
        groupfinal.addActor(levelimg);

        timeimg = new Image(MenuScreen.getTexture("timebg.png"));
        timeimg.setSize(56,48);
        timeimg.setPosition(568,422.4f);
        groupfinal.addActor(timeimg);
        timeimg.setName("timebg");

        // blue is the frame and yellow the fill of the order bar; yellow gets its size each frame
        // in render, so none is set here.
        progressbarblue = MenuScreen.getTexture("progressbarblue.png");
        progressbaryellow = MenuScreen.getTexture("progressbargray.png");

        blue = new Image(progressbarblue);
        yellow = new Image(progressbaryellow);

        blue.setSize(200,19.2f);
        blue.setPosition(560,254.4f);

        yellow.setPosition(564,260.16f);

        customerGroup.addActor(blue);
        customerGroup.addActor(yellow);


        // Toggles the pause. On pause it records the current clock readings. On resume it moves
        // both start times forward by the paused span so the time spent paused is not counted. For
        // example, a start at 1000 ms, a pause at 6000 and a resume at 9000 give a new starttime
        // of 4000, and the elapsed time is 5000 ms again.
        playresumebtn.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                if (!(is_pause)) {
                	playresumebtn.setDrawable(new SpriteDrawable(new Sprite(MenuScreen.getTexture("playresumebtn.png"))));
                	is_pause = true;
                    pausetime = gamecurrenttime;
                    refreshPausetime = refreshCurrentTime;
                    // isMuted is set along with pausing the music, so the sound effects in
                    // touchDown, createPath and checkMusicOnWinLose also stay silent while paused.
                    CookingGames.bgmusic.pause();
                    CookingGames.isMuted = true;
                }
                 
                else if(is_pause) {
                    playresumebtn.setDrawable(new SpriteDrawable(new Sprite(MenuScreen.getTexture("pausebtn.png"))));
                    is_pause = false;
                    CookingGames.isMuted = false;
                    CookingGames.bgmusic.play();
                    gamecurrenttime = System.currentTimeMillis();
                    starttime=starttime+gamecurrenttime-pausetime;
                    pausetime=0;

                    refreshCurrentTime = System.currentTimeMillis();
                    refreshStarttime = refreshStarttime + refreshCurrentTime - refreshPausetime;
                    refreshPausetime = 0;
                }
                return false;
            }
        });

       
        // Every branch sets three lives and a target of playChance[level]*100; the branches differ
        // only in timeextend. It stays at 0 below level 13, is 5 for 13 to 36, 10 for 37 to 70 and
        // 15 for 71 to 83. For example, level 40 gets a clock of 30+10 = 40 seconds.
        if (level < 5){
            targetCoin = playChance[level] * 100;
            no_OfCancelOrder = 3;
        }
        else if (level >= 5 && level <= 12) {
            no_OfCancelOrder = 3;
            targetCoin = playChance[level] * 100;
        }
        if (level >= 13 && level <= 25){
            timeextend = 5;
            no_OfCancelOrder = 3;
            targetCoin = playChance[level] * 100;
        }
        else if (level >= 26 && level <= 36) {
            timeextend = 5;
            no_OfCancelOrder = 3;
            targetCoin = playChance[level] * 100;
        }
        if (level >= 37 && level <= 52){
            timeextend = 10;
            no_OfCancelOrder = 3;
            targetCoin = playChance[level] * 100;
        }
        else if (level >= 53 && level <= 70) {
            timeextend = 10;
            no_OfCancelOrder = 3;
            targetCoin = playChance[level] * 100;
        }
        if (level >= 71 && level <= 83){
            timeextend = 15;
            no_OfCancelOrder = 3;
            targetCoin = playChance[level] * 100;
        }
        
      heartimg = new Image(MenuScreen.getTexture("heart.png"));
        heartimg.setSize(64,57.6f);
        heartimg.setPosition(680,417.6f);
        centerOrigin(heartimg);
        groupfinal.addActor(heartimg);
        
        // Shows the lives left; touchDown rewrites it as no_OfCancelOrder minus cancelOder
        // whenever an order is lost.
        lableLife = new Label(no_OfCancelOrder + "", new Label.LabelStyle(font, Color.WHITE));
        lableLife.setPosition(702.4f, 432);
        lableLife.setAlignment(Align.center);
        groupfinal.addActor(lableLife);
        
        labelpoint = new Label(point + "", new Label.LabelStyle(font, Color.WHITE));
        labelpoint.setPosition(388,439.2f);
        labelpoint.setAlignment(Align.top);
        groupfinal.addActor(labelpoint);
        
        // level is zero-based, so it is displayed plus one.
        labelinplaypage = new Label((level+1) + "", new Label.LabelStyle(font, Color.WHITE));
        labelinplaypage.setPosition(168,440.16f);
        labelinplaypage.setAlignment(Align.top);
        groupfinal.addActor(labelinplaypage);


        // The stage gets each event first. Its listeners here return false, so taps go on to
        // touchDown, except when blackrect cancels the event, which marks it handled and stops the
        // multiplexer.
        final InputMultiplexer multiplexer = new InputMultiplexer();
        multiplexer.addProcessor(stage1);
        multiplexer.addProcessor(this);



        Gdx.input.setInputProcessor(multiplexer);
        // Routes the Android back key to keyDown instead of letting the system close the app.
        Gdx.input.setCatchBackKey(true);
        
 
        // The threshold checks are separate ifs, so unlocks add up: level 24, for example, passes
        // the checks for 4, 9 and 24, so orderList holds 1, 2, 9, 10, 3, 11, 4, 12, 5 and 13.
        if(level >= 4){
        	lbox1.setDrawable(new SpriteDrawable(new Sprite(MenuScreen.getTexture("drinkandfood/3.png"))));
        	lbox1.setName("3");
            lbox1.setSize(64,43.2f);
            lbox1.setPosition(204,159.84f);
            // Moving the retextured cover into mygroup is what makes it a tappable item.
            mygroup.addActor(lbox1);
            orderList.add("3");
            
            juiceimg = new Image(MenuScreen.getTexture("demo/juice.png"));
            juiceimg.setSize(60.000004f,43.2f);
            juiceimg.setPosition(204,158.4f);
            groupdemo.addActor(juiceimg);
            
            rbox1.setDrawable(new SpriteDrawable(new Sprite(MenuScreen.getTexture("drinkandfood/11.png"))));
            rbox1.setName("11");
            rbox1.setSize(32,38.4f);
            rbox1.setPosition(612,158.4f);
            mygroup.addActor(rbox1);
            orderList.add("11");
            sanwatchimg = new Image(MenuScreen.getTexture("demo/sandwatch.png"));
            sanwatchimg.setSize(44,52.8f);
            sanwatchimg.setPosition(608,151.2f);
            groupdemo.addActor(sanwatchimg);

        }
        if(level >= 9){
        	lbox2.setDrawable(new SpriteDrawable(new Sprite(MenuScreen.getTexture("drinkandfood/4.png"))));
        	lbox2.setName("4");
        	lbox2.setSize(64,38.4f);
        	lbox2.setPosition(252,158.4f);
            mygroup.addActor(lbox2);
            orderList.add("4");
            milkimg = new Image(MenuScreen.getTexture("demo/milk.png"));
            milkimg.setSize(56,43.2f);
        	milkimg.setPosition(256,156);
        	groupdemo.addActor(milkimg);

        	rbox2.setDrawable(new SpriteDrawable(new Sprite(MenuScreen.getTexture("drinkandfood/12.png"))));
        	rbox2.setName("12");
        	rbox2.setSize(40,38.4f);
        	rbox2.setPosition(668,156);
            mygroup.addActor(rbox2);
            orderList.add("12");
            burgerimg = new Image(MenuScreen.getTexture("demo/burger.png"));
            burgerimg.setSize(48,48);
            burgerimg.setPosition(660,153.6f);
            groupdemo.addActor(burgerimg);
        }
        if(level >= 24){
        	lbox3.setDrawable(new SpriteDrawable(new Sprite(MenuScreen.getTexture("drinkandfood/5.png"))));
        	lbox3.setName("5");
        	lbox3.setSize(128,33.6f);
        	lbox3.setPosition(19.2f,110.4f);
        	mygroup.addActor(lbox3);
            orderList.add("5");
            beerimg = new Image(MenuScreen.getTexture("demo/beer.png"));
            beerimg.setSize(48,43.2f);
            beerimg.setPosition(64,105.6f);
            groupdemo.addActor(beerimg);
            
            rbox3.setDrawable(new SpriteDrawable(new Sprite(MenuScreen.getTexture("drinkandfood/13.png"))));
            rbox3.setName("13");
            rbox3.setSize(40,38.4f);
            rbox3.setPosition(505.6f,108);
            mygroup.addActor(rbox3);
            orderList.add("13");
            fishimg = new Image(MenuScreen.getTexture("demo/fish.png"));
        	fishimg.setSize(48,38.4f);
        	fishimg.setPosition(504,105.6f);
        	groupdemo.addActor(fishimg);
        }
        if(level >= 36){
        	lbox4.setDrawable(new SpriteDrawable(new Sprite(MenuScreen.getTexture("drinkandfood/6.png"))));
        	lbox4.setName("6");
        	lbox4.setSize(56,33.6f);
        	lbox4.setPosition(128,108);
            mygroup.addActor(lbox4);
            orderList.add("6");
            lemonimg = new Image(MenuScreen.getTexture("demo/lemon.png"));
            lemonimg.setSize(48,38.4f);
        	lemonimg.setPosition(124,105.6f);
        	groupdemo.addActor(lemonimg);

        	rbox4.setDrawable(new SpriteDrawable(new Sprite(MenuScreen.getTexture("drinkandfood/14.png"))));
        	rbox4.setName("14");
        	rbox4.setSize(40,48);
            rbox4.setPosition(568,103.2f);
            mygroup.addActor(rbox4);
            orderList.add("14");
            chikenimg = new Image(MenuScreen.getTexture("demo/chiken.png"));
        	chikenimg.setSize(56,43.2f);
        	chikenimg.setPosition(560,103.2f);
        	groupdemo.addActor(chikenimg);
        }
        if(level >= 49){
        	lbox5.setDrawable(new SpriteDrawable(new Sprite(MenuScreen.getTexture("drinkandfood/7.png"))));
        	lbox5.setName("7");
        	lbox5.setSize(40,43.2f);
        	lbox5.setPosition(190.4f,105.6f);
            mygroup.addActor(lbox5);
            orderList.add("7");
            coffeeimg = new Image(MenuScreen.getTexture("demo/tea.png"));
            coffeeimg.setSize(58.4f,43.2f);
        	coffeeimg.setPosition(177.6f,105.6f);
        	groupdemo.addActor(coffeeimg);
        
        	rbox5.setDrawable(new SpriteDrawable(new Sprite(MenuScreen.getTexture("drinkandfood/15.png"))));
        	rbox5.setName("15");
        	rbox5.setSize(40,38.4f);
            rbox5.setPosition(632,105.6f);
            mygroup.addActor(rbox5);
            orderList.add("15");
            vagefoodimg = new Image(MenuScreen.getTexture("demo/vagefood.png"));
        	vagefoodimg.setSize(52,43.2f);
        	vagefoodimg.setPosition(625.6f,105.6f);
        	groupdemo.addActor(vagefoodimg);
        }
        if(level >= 65){
        	lbox6.setDrawable(new SpriteDrawable(new Sprite(MenuScreen.getTexture("drinkandfood/8.png"))));
        	lbox6.setName("8");
        	lbox6.setSize(48,38.4f);
        	lbox6.setPosition(248,108);
            mygroup.addActor(lbox6);
            orderList.add("8");
            orangeglassimg = new Image(MenuScreen.getTexture("demo/orangeglass.png"));
            orangeglassimg.setSize(58.4f,43.2f);
        	orangeglassimg.setPosition(244,108);
        	groupdemo.addActor(orangeglassimg);

        	rbox6.setDrawable(new SpriteDrawable(new Sprite(MenuScreen.getTexture("drinkandfood/16.png"))));
        	rbox6.setName("16");
        	rbox6.setSize(32,43.2f);
            rbox6.setPosition(695.2f,104.16f);
            mygroup.addActor(rbox6);
            orderList.add("16");
            saladimg = new Image(MenuScreen.getTexture("demo/salad.png"));
            saladimg.setSize(48,38.4f);
        	saladimg.setPosition(688,105.6f);
        	groupdemo.addActor(saladimg);

        }
       
        // nextbtn and retrybtn share a position, because a result panel shows only one of them.
        homebtn = new Image(MenuScreen.getTexture("homebtn.png"));
        homebtn.setPosition(176,72);

        nextbtn = new Image(MenuScreen.getTexture("nextbtn.png"));
        nextbtn.setPosition(496,72);

        retrybtn = new Image(MenuScreen.getTexture("retrybtn.png"));
        retrybtn.setPosition(496,72);

        // The order of stage additions sets the drawing order: item buttons, then the artwork
        // overlay above them, then the pause button on top.
        mygroup.addActor(imgWaterBottal);
        mygroup.addActor(imgCoffee);
        mygroup.addActor(imgSandwitch);
        mygroup.addActor(imgPopCorn);
        stage1.addActor(mygroup);
        stage1.addActor(groupdemo);
        stage1.addActor(playresumebtn);
        
        // Shows 0 until Play is tapped, because render clamps the negative value it computes while
        // starttime is still 0.
        labeltimedispaly = new Label(gametime + "", new Label.LabelStyle(font, Color.WHITE));
        labeltimedispaly.setPosition(588, 432);
        labeltimedispaly.setAlignment(Align.top);
        groupfinal.addActor(labeltimedispaly);

        
        // The intro panel must finish before drawObject runs, so no order or clock exists yet when
        // show returns.
        showLevel();
        
        // Clears the static flag for the new screen, so the interstitial checks in the result
        // buttons see false.
        if(isFullpageAdsShow){
            isFullpageAdsShow = false;
        }

        // ads can be null, in which case no banner is requested.
        if(CookingGames.ads != null)
            {CookingGames.ads.showBannerAds(true);}
    }
 
    Image pannel;
    /**
     * timeextend is the number of seconds added to baseTime for the level tier, set in show.
     */
    int pathIndex, timeextend;
    Image playimg;

    /**
     * Builds the intro panel, scaled up from zero over a dimming rectangle. Inside parallel the
     * run step fires on the first frame, so the labels and the Play button appear while the panel
     * is still growing; delay only keeps the parallel open for a second.
     */
    public void showLevel() {

        groupShowPanel = new Group();
        groupShowPanel.setScale(0,0);
        groupShowPanel.setSize(width, height);
        groupShowPanel.setOrigin((groupShowPanel.getWidth() / 2), (groupShowPanel.getHeight() / 2));

        // This same rectangle is later moved into groupLevelFaild by winAndlose, since addActor
        // takes it from its current parent.
        blackrect = new Image(MenuScreen.getTexture("blackrect.png"));
        blackrect.setSize(width, height);

        blackrect.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // cancel marks the event handled, so taps on the dimmed area never reach the item
                // buttons through touchDown.
                event.cancel();
                return false;
            }
        });
        // Keeps the clock from being paused before Play starts it; it is re-enabled after
        // drawObject.
        playresumebtn.setTouchable(Touchable.disabled);

        groupShowPanel.addActor(blackrect);
        stage1.addActor(groupShowPanel);

        pannel = new Image(MenuScreen.getTexture("levelpannel.png"));
        pannel.setSize(480.00003f,288);
        pannel.setPosition(160,120);
        pannel.setOrigin(400,240);
        groupShowPanel.addActor(pannel);

        groupShowPanel.addAction(parallel(scaleTo(1, 1, 1, Interpolation.swing), delay(1), run(new Runnable() {
            @Override
            public void run() {

                labelShowLevel = new Label((level+1) + "", new Label.LabelStyle(font, Color.WHITE));
                labelShowLevel.setPosition(440,372);
                groupShowPanel.addActor(labelShowLevel );
                labelShowOrder = new Label((playChance[level]+2) + "", new Label.LabelStyle(font, Color.WHITE));
                labelShowOrder.setPosition(400-(labelShowOrder.getWidth()/2),292.8f);
                groupShowPanel.addActor(labelShowOrder);
                labelShowTarget = new Label(targetCoin+"" ,new Label.LabelStyle(font,Color.WHITE));
                labelShowTarget.setPosition(400-(labelShowTarget.getWidth()/2),206.4f);
                groupShowPanel.addActor(labelShowTarget);
        
                
                playimg = new Image(MenuScreen.getTexture("play.png"));
                playimg.setSize(144,62.4f);
                playimg.setPosition(336, 120);
                groupShowPanel.addActor(playimg);

                playimg.addListener(new InputListener() {
                    @Override
                    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                    	// Disabled at once so a second tap during the one-second fade cannot deal
                    	// a second order.
                    	playimg.setTouchable(Touchable.disabled);
                        // qualified: the enclosing Runnable's run() would hide the static import
                        groupShowPanel.addAction(sequence(fadeOut(1), Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                // Runs only after the panel has fully faded, so both clocks start
                                // when the board is visible.
                                drawObject();
                                playresumebtn.setTouchable(Touchable.enabled);
                                // Clearing waitingForPlay lets render start calling refreshOrder.
                                waitingForPlay = false;
                                is_Objectprint = true;                            

                                
                            }
                        })));
                        // Stops this tap from going on to touchDown as an item pick.
                        event.cancel();
                        return false;
                    }
                });
            }
        })));
    }

    /**
     * Deals the first order and starts the clocks. Setting starttime to a non-zero time is what
     * lets render call refreshOrder. For level 0, targetobject gives 2, so two random items from
     * orderList appear at x 560.8 and 612.8.
     */
    public void drawObject(){
    	
    	// The faded panel is still on the stage, and hit testing ignores alpha; without this, the
    	// invisible blackrect would cancel every later tap.
    	groupShowPanel.setTouchable(Touchable.disabled);

        starttime = System.currentTimeMillis();
        refreshStarttime = System.currentTimeMillis();

        
        
        for (int i = 0; i < targetobject[level]; i++) {
        	
            String str = orderList.get(random.nextInt(orderList.size()));
            
            matchIcon = new Image(MenuScreen.getTexture("drinkandfood/" + str + ".png"));
            matchgroup.addActor(matchIcon);
            
            matchIcon.setSize(48, 38.4f);
            matchIcon.setPosition(560.8f + i * 52, 336);
            matchIcon.setName(str);
            // Order icons are only for display; taps are matched against them by name in
            // touchDown.
            matchIcon.setTouchable(Touchable.disabled);
            
            orderIcons.add(matchIcon);
        }
    }
    
    Image matchIcon;
    /**
     * Names of the items picked for the current order, drawn as small icons on the counter and
     * cleared by refreshOrder.
     */
    private ArrayList<String> OrderMatchList;
    /**
     * The tick and cross marks of the current order, kept so refreshOrder and a loss can remove
     * them.
     */
    private ArrayList<Image> arrayListMatch;
			
    @Override
    public void render(float delta) {

        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        stage1.act();
        stage1.draw();

        if (!is_pause) {
            gamecurrenttime = System.currentTimeMillis();
            // Integer division turns the elapsed milliseconds into whole seconds. For example, 30
            // + 5 with 12,400 ms elapsed gives 35 - 12 = 23.
            gametime = baseTime + timeextend - (gamecurrenttime - starttime) / 1000;
        }
        // Before Play, starttime is 0, so the result is hugely negative; clamping makes the
        // display read 0.
        if (gametime <= 0) {
            gametime = 0;
        }
        labeltimedispaly.setText(gametime + " ");
        if (!(is_pause)) {
            refreshCurrentTime = System.currentTimeMillis();
            // Whole seconds again, so the bar shrinks once per second. For example, 6 seconds
            // elapsed gives (15-6)/15 = 0.6 and a width of 96, drawn 115.2 wide after the 1.2
            // scale. Before Play the fraction clamps to 0, so the bar is empty.
            refreshTimeShow = (refreshCurrentTime - refreshStarttime) / 1000;
            float maxSeconds = 15;
            float fractionLeft = (maxSeconds - refreshTimeShow) / maxSeconds;
            if (fractionLeft < 0)
                fractionLeft = 0;
            texWidthcurrent =( fractionLeft) * texWidth;
        }
        // Set even while paused, so the bar holds the last width computed before the pause.
        yellow.setSize(texWidthcurrent*1.2f,9.6f);
        // refreshOrder runs only after drawObject has set starttime; resetValues puts it back to 0,
        // which stops order cycling.
        if (waitingForPlay == false && is_pause == false && starttime > 0) {
            refreshOrder();
        }
    }
    
    /**
     * Zeroes the static counters and empties the lists and groups so the next PlayScreen starts
     * clean. It leaves level and is_pause alone, so the callers decide which level comes next and
     * when play resumes.
     */
    public void resetValues() {
    	OrderMatchList.clear();
    	arrayListMatch.clear();
    	orderList.clear();
    	orderIcons.clear();
    	mygroup.clear();
        matchgroup.clear();
        // Also drops the background and the customers, which matters only for a screen that is
        // about to be replaced.
        customerGroup.clear();

        targetCoin = 0;
        cancelOder = 0;
        no_OfCancelOrder = 0;
        totalOrderCancel = 0;

        starttime = 0;
        gamecurrenttime = 0;
        pausetime = 0;
        gametime = 0;
        refreshStarttime = 0;
        refreshCurrentTime = 0;
        refreshTimeShow = 0;
        refreshPausetime = 0;

        point = 0;
        matchimg = 0;
        localscore = 0;
        refreshCounter = 0;
        mygroup.clear();
        baseTime = 30;

    }
  
    @Override
    public boolean keyDown(int keycode) {
	    // setScreen calls this screen's hide, which disposes the stage and the font before
	    // resetValues runs. The calls that follow only touch lists, detached groups and static
	    // fields.
	    if (keycode == Keys.BACK || keycode == Keys.ESCAPE) {
	    	((Game) Gdx.app.getApplicationListener()).setScreen(new LevelScroll());
	    	is_pause = false;            
	    	resetValues();
	    	groupLevelFaild.clear();
	    	groupShowPanel.clear();
	    }
        return false;
    }

    /**
     * Called each frame during play. It fires when every icon of the order has been picked, when
     * the order bar reaches 15 seconds or when the clock reaches zero. It animates the board out
     * and back, clears the old order, deals a new one, advances the customer queue and restarts
     * the order timer. For example, a 3-icon order fires once matchimg reaches 3.
     */
    public void refreshOrder() {

        if ((matchimg >= orderIcons.size() && matchimg!=0 && orderIcons.size()!=0 ) || refreshTimeShow >= 15 || gametime <= 0) {
        
            // refreshCounter counts the orders served so far; once it passes playChance[level],
            // no further orders are set up.
            if (refreshCounter <= playChance[level]) {
            	
            	// The board falls and fades for one second and then returns. In between, the
            	// runnable removes the counter icons named "p2" and, on a win, the board and both
            	// bars.
            	orderbord.addAction(sequence(parallel(fadeOut(1),moveBy(0,-200,0.5f,Interpolation.bounceIn)), run(new Runnable() {
                @Override
                public void run() {
                	if(point >= targetCoin)
                	{
                		orderbord.addAction(removeActor());
                		yellow.remove();
                		blue.remove();
                	}
                	
                	// Each pass removes by index, which shifts the next actor into the slot just
                	// checked. Repeating the scan targetobject[level] times removes "p2" icons
                	// that a single pass would step over.
                	for (int i = 0; i < targetobject[level]; i++) {
                    	Array<Actor> acars = stage1.getActors();
                        for(int j = 0; j < acars.size; j++) {
                            if("p2".equals(acars.get(j).getName())){
                            	acars.get(j).remove();   
                            }
                        }
                    	OrderMatchList.clear();
                	}
                }
            	
            	})  ,parallel(fadeIn(0.5f),moveBy(0,200,0.5f,Interpolation.bounceOut)) ,run(new Runnable() {
                    @Override
                    public void run() {
                   }
                  }))); 
            	
            	 // After about 0.3 seconds this removes the old order icons and marks, well before
            	 // the matchgroup runnable deals the new order at about 1.5 seconds. Until that
            	 // deal, orderIcons is empty, so touchDown ignores taps.
            	 imgdemo.addAction(sequence(parallel(fadeOut(0.2f),moveBy(0,-100,0.3f,Interpolation.bounceIn)) ,run(new Runnable() {
                     @Override
                     public void run() {
                     	for (Image d : orderIcons) {
            				d.remove();
            			} orderIcons.clear();
                     	
            			for (int i = 0; i < arrayListMatch.size(); i++) {
            				arrayListMatch.get(i).remove();
            			} arrayListMatch.clear();
                    }
            	}),parallel(fadeIn(0.2f),moveBy(0,100,0.3f,Interpolation.bounceOut)) ,run(new Runnable() {
                    @Override
                    public void run() {
                   }
                  }))); 
            	 
            	// The bar frame and fill drop and come back with the board; each moveBy pair
            	// cancels out, so they end where they started.
            	blue.addAction(sequence(parallel(fadeOut(1),moveBy(0,-200,0.5f,Interpolation.bounceIn))
            			, run(new Runnable() {
                    @Override
                    public void run() {
                   }
            	})  ,parallel(fadeIn(0.5f),moveBy(0,200,0.5f,Interpolation.bounceOut))));  

            	yellow.addAction(sequence(parallel(fadeOut(1),moveBy(0,-200,0.5f,Interpolation.bounceIn))
            			, run(new Runnable() {
                    @Override
                    public void run() {
                   }
            	})  ,parallel(fadeIn(0.5f),moveBy(0,200,0.5f,Interpolation.bounceOut))));  

            	// The runnable fires about 1.5 seconds after the trigger. By then the 0.6-second
            	// coin flight from createPath has added the last order's points, which is why the
            	// win test happens here rather than at the trigger.
            	matchgroup.addAction(sequence(parallel(fadeOut(1),moveBy(0,-200,0.5f,Interpolation.bounceIn))
            			, run(new Runnable() {
                    @Override
                    public void run() {
                   }
                  })  ,parallel(fadeIn(0.5f),moveBy(0,200,0.5f,Interpolation.bounceOut)) ,run(new Runnable() {
                      @Override
                      public void run() {
                    	  
                    	  if(point >= targetCoin){
                      		
                        		winAndlose();
                        		
                          }
                    	   refreshCounter++;
                       	   // Subtracts 0 or 1, so an order has targetobject[level] or one fewer
                       	   // icons; level 6, for example, deals 3 or 4.
                       	   int ran = random.nextInt(2); 
                           for (int i = 0; i < targetobject[level] - ran; i++) {
                       		String str = orderList.get(random.nextInt(orderList.size()));
                           	matchIcon = new Image(MenuScreen.getTexture(
                           			"drinkandfood/" + str + ".png"));
                               matchgroup.addActor(matchIcon);
                               
                               matchIcon.setSize(48, 38.4f);
                               matchIcon.setPosition(560.8f + i * 52, 336);
                               matchIcon.setName(str);
                               matchIcon.setTouchable(Touchable.disabled);
                               
                               orderIcons.add(matchIcon);
                               // Re-enables the item buttons that touchDown disabled after the
                               // last pick of the previous order.
                               mygroup.setTouchable(Touchable.enabled);
                           }

                       	
                       	// After a win the order just dealt and the item buttons are removed, so
                       	// nothing is left under the result panel.
                       	if(point >= targetCoin){
                    		for (int i =0; i < orderIcons.size(); i++) {
                    			orderIcons.get(i).remove();
                    		}
                    		orderIcons.clear();
                    		mygroup.clear();
                    		matchgroup.clear();
                    	}
                      } 
                 }))); 
            	 
            	 // Runs at the trigger, before the animations, so point may still lack the order
            	 // just finished. winAndlose rechecks its own conditions and shows a panel only
            	 // when the orders, the time or the lives have run out; otherwise the call does
            	 // nothing.
            	 if ((point < targetCoin && matchimg > 0 && matchimg >= orderIcons.size())|| (refreshCounter >= playChance[level] && point < targetCoin) || (point < targetCoin && gametime <= 0)) {
                     winAndlose();
                     
                 }
            }
           
            // The middle and back customers step forward by one place each.
            w2.addAction(sequence(parallel(moveTo(320, 144, 1)))); 
        
            w1.addAction(sequence(parallel(moveTo(160, 192, 1)))); 
 
			// The front customer fades out to the right. removeActor removes the actor running
			// this action, which is the old w3, even though the field already points to another
			// image by then.
			w3.addAction(sequence(parallel(fadeOut(1),moveTo(760, 105.6f, 1)),delay(0.2f),run(new Runnable() {
                @Override
                public void run() {
                  	// Shifts the references so they match the new positions, then builds a fresh
                  	// w1 at the back.
                  	w3=w2;
                  	w2=w1;
                  	
                  	String n = w3.getName();
                  	String n1 = w2.getName();
                  	int r = MathUtils.random(wcharacter.length - 1);
                	String s = wcharacter[r];
                	
                	// pick a customer different from the two already waiting
                	while(s == n || s == n1){
                		r = MathUtils.random(wcharacter.length - 1);
                    	s = wcharacter[r];
                	}
                	w1= new Image(MenuScreen.getTexture(s));
                    w1.setSize(144,182.4f);
                    w1.setPosition(80, 216);
                    w1.setName(s);
                    customerGroup.addActor(w1);
                }
             }), removeActor())); 
            
            
            // Restarts the 15-second order bar, and resetting matchimg starts matching at the
            // first icon of the next order.
            refreshStarttime = System.currentTimeMillis();
            waitingForPlay = false;
            matchimg = 0;
            totalOrderCancel = 0;
        }

    }

	/**
	 * Plays the win or lose sound and pauses the background music for 1.5 seconds. Nothing happens
	 * when the music is not playing, for example while the game is paused.
	 */
	public void checkMusicOnWinLose(int n) {
		// Sound effects play only when the game is not muted. The background music is paused for 1.5 s
		// and resumed by an action on imgdemo.
		if(CookingGames.bgmusic.isPlaying()){
			
			// 0 selects the win sound; any other value selects the lose sound.
			if(n == 0 )
			{
				if (!(CookingGames.isMuted)) {
					long id = CookingGames.win.play();
					CookingGames.win.setVolume(id, 0.5f);
				}
			}
			else
			{
				if (!(CookingGames.isMuted)) {
					long id = CookingGames.lose.play();
					CookingGames.lose.setVolume(id, 0.5f);
				}
			}
			CookingGames.bgmusic.pause();
			// imgdemo exists only to carry this delayed action; the music resumes after 1.5
			// seconds whatever happens on the stage.
			imgdemo.addAction(sequence(delay(1.5f),run(new Runnable() {
                @Override
                public void run() {
                	CookingGames.bgmusic.play();
                }
                
			})));
		}
	}
	
	/**
	 * Decides the end of a level. It shows the complete panel once point reaches targetCoin, and
	 * the failed panel when the orders are used up short of the target, the clock hits zero short
	 * of it, or the lives are spent. Both branches set is_pause and zero the order counters, which
	 * stops the clocks and refreshOrder.
	 */
	public void winAndlose() {

		if (point >= targetCoin) {
			checkMusicOnWinLose(0);
    		// Moving blackrect here dims the board and, through its cancel listener, blocks taps
    		// to the item buttons under the panel.
    		groupLevelFaild.addActor(blackrect);
  			stage1.addActor(groupLevelFaild);
  			customerGroup.setTouchable(Touchable.disabled);
  			mygroup.setTouchable(Touchable.disabled);
  			matchgroup.setTouchable(Touchable.disabled);
  			showLevelgroup.setTouchable(Touchable.disabled);
  			labeltarget = new Label(targetCoin + ""
  			, new Label.LabelStyle(font, Color.WHITE));
  			labeltarget.setPosition(400 - (labeltarget.getWidth() / 2), 312);
  			lablewin = new Label(point + ""
  			, new Label.LabelStyle(font, Color.WHITE));
  			lablewin.setPosition(400 - (lablewin.getWidth() / 2), 216);
  			groupLevelFaild.addActor(imgLevelComp);
  			
  			if(!isMsg){
  			groupLevelFaild.addActor(nextbtn);
  			groupLevelFaild.addActor(homebtn);
  			}
  			groupLevelFaild.setSize(width, height);
  			groupLevelFaild.addActor(labeltarget);
  			groupLevelFaild.addActor(lablewin);
  			stage1.addActor(groupLevelFaild);
  			// Starts at zero scale; the action below grows it after a one-second delay.
  			groupLevelFaild.setScale(0, 0);
  			
  			// Parked below the screen at y -500 until the Next listener slides it up to y 60.
  			gotonextlevelpannel.setBounds
	  		(100, -500, 605, 400);
  			// Tapping the unlock panel resets the counters and opens the level map instead of the
  			// next level.
  			gotonextlevelpannel.addListener(new InputListener() {
	        @Override
	        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
	        resetValues();
	        ((Game) Gdx.app.getApplicationListener()).setScreen(new LevelScroll());
			is_pause = false;
			groupLevelFaild.clear();
	        groupShowPanel.clear();
			return false;
			}
	        });
  			
  			groupLevelFaild.addAction(sequence(delay(1f), scaleTo(1, 1, 1, Interpolation.swing), run(new Runnable() {
  				@Override
  				public void run() { }
  			})));
  			
  			// Recomputed on each win; a previous value must not decide the Next button for this
  			// level.
  			isMsg = false;
  			
  			// Levels 3, 8, 23, 35, 48 and 64 come right before the levels that unlock new items.
  			// Winning one of them before its building is rebuilt sets isMsg, so Next shows the
  			// unlock panel first; only the first of those wins grants 100 coins (bonusLevel).
  			if(level == 3 && CookingGames.open <=3)
  			{
  				isMsg = true;
  			}
  			else if(level == 8 && CookingGames.open <=8)
  			{
  				isMsg = true;
  			}
  			else if(level == 23 && CookingGames.open <=23)
  			{
  				isMsg = true;
  			}
  			else if(level == 35 && CookingGames.open <=35)
  			{
  				isMsg = true;
  			}
  			else if(level == 48 && CookingGames.open <=48)
  			{
  				isMsg = true;
  			}
  			else if(level == 64 && CookingGames.open <=64)
  			{
  				isMsg = true;
  			}
  			else
  			{
  				// Advances only while another level exists, so winning the last level replays it.
  				if( level+1 < CookingGames.total){
  					level = level+1;
  					}
  				// Unlocks and pays 100 coins only the first time a level is reached. For example,
  				// winning level 5 with open at 5 makes level 6, raises open to 6 and adds the
  				// coins.
  				if(level > CookingGames.open) 
  				{
  					CookingGames.open++;
  					CookingGames.coin = CookingGames.coin + 100;
  				}
  			}
  			if(isMsg && CookingGames.bonusLevel != level)
  			{
  				CookingGames.coin = CookingGames.coin + 100;
  				CookingGames.bonusLevel = level;
  			}
  			
  			// Removes the artwork overlay so it does not show through the result panel.
  			groupdemo.clear();
  			nextbtn.addListener(new InputListener() {
  				@Override
  				public boolean touchDown(InputEvent event, float x, float y,
  						int pointer, int button) {
  					// While isMsg is set, Next only swaps in the unlock panel, whose tap opens the
  					// map: the next level opens there, once its building is rebuilt.
  					if(isMsg)
  					{
  						lablewin.remove();
  						labeltarget.remove();
  						imgLevelComp.addAction(sequence(moveTo(100,1500,1),run(new Runnable() {
  		                    @Override
  		                    public void run() {
  		                    	imgLevelComp.remove();
  		                    }
  		                })));
  						   
  						gotonextlevelpannel.addAction(moveTo(100,60,1,Interpolation.bounceOut));
  						groupLevelFaild.addActor(gotonextlevelpannel);	
  						
  						// Re-adding moves both buttons to the end of the group's children, so they
  						// draw above the unlock panel added just before.
  						groupLevelFaild.addActor(nextbtn);
  			  			groupLevelFaild.addActor(homebtn);
  					}else{
  					// The new PlayScreen created below reads the static level, which the win has
  					// already advanced.
  					resetValues();
  					groupLevelFaild.addAction(sequence(scaleTo(0,0, 0.7f)));
  					groupfinal.addAction(sequence(
  						scaleTo(0,0, 0.7f), run(new Runnable() {
  							@Override
  							public void run() {
  								((Game) Gdx.app.getApplicationListener()).setScreen(new PlayScreen());
  								
  								if (isFullpageAdsShow == false ) {
  				                    if (CookingGames.ads != null) {
  				                        CookingGames.ads.showInterstitial();  				                    }
  									}
  								// wincount is set to 3 the first time, so adsCountWin cycles
  								// through 1, 2, 0.
  								if(CookingGames.adsCountWin == 0)
  								{
  									CookingGames.wincount = 3;
  								}
  								CookingGames.adsCountWin++;
  					        	if(CookingGames.adsCountWin == CookingGames.wincount)
  					        	{
  					        		CookingGames.adsCountWin = 0;
  					        	}
  									is_pause = false;
  							}
  						})));
  					}
  					return false;
  				}
  			});
  			groupdemo.clear();
  			// Returns to the level map; level keeps the value the win gave it.
  			homebtn.addListener(new InputListener() {
  				@Override
  				public boolean touchDown(InputEvent event, float x, float y,
  						int pointer, int button) {
  					resetValues(); groupdemo.clear();
  					groupLevelFaild.addAction(sequence(
  													scaleTo(0,0, 0.7f)   ));
  					groupfinal.addAction(sequence(
  							scaleTo(0,0, 0.7f), run(new Runnable() {
  								@Override
  								public void run() {
  			  						((Game) Gdx.app.getApplicationListener()).setScreen(new LevelScroll());
  			  						if (isFullpageAdsShow == false ) {
  		  				                    if (CookingGames.ads != null) {
  		  				                        CookingGames.ads.showInterstitial();
  		  				                    }
  		  					         }
  									is_pause = false;
  								}
  							})));
  					return false;
  				}
  			});
            // These run right away, while the panel is still scaling in, so the clocks freeze at
            // the moment of the win.
            refreshCounter = 0;
            is_pause = true;
            cancelOder = 0;
            no_OfCancelOrder = 0;
            totalOrderCancel = 0;
  		}
        
        else if (refreshCounter == playChance[level] && point < targetCoin || (point < targetCoin && gametime <= 0) || cancelOder >= no_OfCancelOrder){
      	  // Items and order icons go at once, so nothing can be picked while the panel appears.
      	  mygroup.clear();
      	  groupdemo.clear();
  	  	  groupLevelFaild.addActor(blackrect);
  		  stage1.addActor(groupLevelFaild);
  		  matchgroup.clear();
    	  orderIcons.clear();
    	  checkMusicOnWinLose(1);
		  customerGroup.setTouchable(Touchable.disabled);
		  mygroup.setTouchable(Touchable.disabled);
		  matchgroup.setTouchable(Touchable.disabled);
		  showLevelgroup.setTouchable(Touchable.disabled);
		  labeltarget = new Label( targetCoin +""
		  , new Label.LabelStyle(font, Color.WHITE));
		  labeltarget.setPosition(400 - (labeltarget.getWidth() / 2), 307.2f);
		  lablewin = new Label(point + ""
		  , new Label.LabelStyle(font, Color.WHITE));
		  lablewin.setPosition(400 - (lablewin.getWidth() / 2), 213.6f);
		  groupLevelFaild.addActor(imgLevelFiald);
		  groupLevelFaild.addActor(retrybtn);
		  groupLevelFaild.addActor(homebtn);
		  groupLevelFaild.setSize(width, height);
		  stage1.addActor(groupLevelFaild);
		  groupLevelFaild.addActor(labeltarget);
		  groupLevelFaild.addActor(lablewin);
		  groupLevelFaild.setScale(0, 0);
		  // Unlike the win panel, this grows with no delay; once it has grown, the board, the
		  // bars, the icons and the marks are removed behind it.
		  groupLevelFaild.addAction(sequence(scaleTo(1, 1, 1, Interpolation.swing),delay(0.02f)
		  , run(new Runnable() {
          @Override
          public void run() {
        	orderbord.remove();
        	blue.remove();
      		yellow.remove();
	      	for (int i = 0; i < orderIcons.size(); i++) {
	      		orderIcons.get(i).remove();
	      	}
	      	orderIcons.clear();
	      	
	      	for (int i = 0; i < arrayListMatch.size(); i++) {
	      		arrayListMatch.get(i).remove();
	      	} arrayListMatch.clear();
          }
       })));
          groupdemo.clear();
          // Retry opens a new PlayScreen at the same level, because a loss never changes level.
          retrybtn.addListener(new InputListener() {
              @Override
              public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                 groupdemo.clear();
            	  resetValues();
                  groupLevelFaild.addAction(sequence(scaleTo(0,0, 0.8f)));
                  groupfinal.addAction(sequence(
                      scaleTo(0, 0, 0.8f), run(new Runnable() {
                          @Override
                          public void run() {
                            ((Game) Gdx.app.getApplicationListener()).setScreen(new PlayScreen());
				                	// losecount is fixed at 2 on the first retry, and adsCountLose
				                	// goes back to 0 on reaching it when an ads object exists.
				                	if(CookingGames.adsCountLose == 0)
	                    		  	{
	                    		  		CookingGames.losecount = 2;
	                    		  	}
			                	  if (isFullpageAdsShow == false ) {
							                    if (CookingGames.ads != null) {
							                        CookingGames.ads.showInterstitial();
							                    }
							         }
                				CookingGames.adsCountLose = CookingGames.adsCountLose+1;
                	        	if(CookingGames.adsCountLose == CookingGames.losecount && isFullpageAdsShow == false )
                	        	{
                		        	  if (CookingGames.ads != null) {
			  				                    CookingGames.adsCountLose = 0;
			  					              }
                	        	}
                            is_pause = false;
                          }
                      })));
                  return false;
              }
          });
          groupdemo.clear();
          homebtn.addListener(new InputListener() {
              @Override
              public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                  groupdemo.clear();
                  resetValues();
                  groupLevelFaild.addAction(sequence(scaleTo(0,0, 0.7f)));
                  groupfinal.addAction(sequence(
                      scaleTo(0,0, 0.7f), run(new Runnable() {
                          @Override
                          public void run() {
                            ((Game) Gdx.app.getApplicationListener()).setScreen(new LevelScroll());
                            if (isFullpageAdsShow == false ) {
				                    if (CookingGames.ads != null) {
				                        CookingGames.ads.showInterstitial();
				                    }
				         }
                            is_pause = false;
                          }
                      })));
                  return false;
              }
          });
        // Pausing freezes the clock and keeps refreshOrder from firing again on later frames.
        is_pause = true;
        refreshCounter = 0;
        cancelOder = 0;
        no_OfCancelOrder = 0;
        totalOrderCancel = 0;
    }
}   
    
	
  
    /**
     * Handles item picks. It maps the tap into stage space, finds the item under it in mygroup,
     * marks the pick right or wrong, charges a life for an order with any miss and starts the coin
     * flight when the order is complete. It returns false, so the event stays unhandled.
     */
    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        // convert screen coordinates to the 800x480 stage
        float converty = (float) screenY / Gdx.graphics.getHeight() * height;
        // Scales by the share of the screen; y is flipped below because screen y grows downward.
        // For example, a tap at (800, 240) on a 1600x960 screen maps to (400, 360).
        float convertx = (float) screenX / Gdx.graphics.getWidth() * width;

        Actor actor = mygroup.hit(convertx, height - converty, true);
        // The two alternatives differ only in whether the name matches, so any named item counts
        // as a pick while not paused and an order is showing; right or wrong is judged below.
        if (actor != null && actor.getName() != null && !(is_pause) && ((orderIcons.size() > 0 && actor.getName().equals(orderIcons.get(matchimg).getName()))
        		|| (orderIcons.size() > 0 && !(actor.getName().equals(orderIcons.get(matchimg).getName()))))) {

            // Advanced before the checks, so the icon just answered is at matchimg-1.
            matchimg++;
           
            // Further taps are blocked until refreshOrder deals the next order and re-enables the
            // group.
            if(matchimg == orderIcons.size()){
                mygroup.setTouchable(Touchable.disabled);
            }
            
            if(actor.getName().equals(orderIcons.get(matchimg-1).getName())){
            	if (!(CookingGames.isMuted)) {
                    long id = CookingGames.rightorder.play();
                    CookingGames.rightorder.setVolume(id, 0.5f);
                }

                Image right = new Image(MenuScreen.getTexture("right.png"));
                right.setSize(32,19.2f);
                // Places the mark over the icon just answered. The first pick (matchimg 1) lands
                // at 569.6, just right of the first icon at 560.8.
                right.setPosition(520.8f + matchimg * 48.8f, 360);
                matchgroup.addActor(right);
                // Re-adding matchgroup moves it to the top of the stage, so the mark draws over
                // actors added since show.
                stage1.addActor(matchgroup);
                arrayListMatch.add(right);
                
                totalOrderCancel++;
                
                coin = new Image(MenuScreen.getTexture("coin.png"));
                coin.setSize(64,38.4f);
                coin.setOrigin(coin.getWidth() / 2, coin.getHeight() / 2);
                // Checked only at the last pick: fewer correct picks than picks means an earlier
                // miss, so the order costs one life. With a wrong last pick the else branch
                // charges it instead, so each order loses at most one life.
                if(totalOrderCancel < matchimg && matchimg >= orderIcons.size()){
                	cancelOder++;
                    lableLife.setText(no_OfCancelOrder - cancelOder + " " );
                }
                // createPath only starts the flight; localscore is read when the coin lands 0.6
                // seconds later, so the points added just below for this pick still count.
                if (matchimg >= orderIcons.size()) {
                    createPath();
                    stage1.addActor(coin);
                } 
                // Points per correct pick depend on the level: 90 below level 12, 75 for 12 to 25,
                // 70 for 26 to 52 and 60 for 53 to 83. A fully correct 2-item order on level 0
                // banks 180.
                if(level < 12){
                	localscore+= 90;
                }else if(level >= 12 && level <= 25){
                	localscore+= 75;	
                }else if(level >= 26 && level <= 52){
                	localscore += 70;
                }
                if(level >= 53 && level <= 83){
                	
                	localscore+= 60;
                }
            }
            else{ 
            	if (!(CookingGames.isMuted)) {
                long id =  CookingGames.wrongorder.play();
                CookingGames.wrongorder.setVolume(id, 0.5f);
            }
                coin = new Image(MenuScreen.getTexture("coin.png"));
                coin.setSize(64,38.4f);
                coin.setOrigin(coin.getWidth() / 2, coin.getHeight() / 2);
                
                Image wrong = new Image(MenuScreen.getTexture("wrong.png"));
                wrong.setSize(32,19.2f);
		        wrong.setPosition(520.8f + matchimg * 48.8f, 360);
		        matchgroup.addActor(wrong);
		        stage1.addActor(matchgroup);
		        arrayListMatch.add(wrong);
		        
		        if (matchimg >= orderIcons.size()) {
                    cancelOder++;
                    lableLife.setText(no_OfCancelOrder - cancelOder + " " );
                }
               // A wrong last pick still sends the coin if earlier picks in the order earned
               // points; with nothing earned, no coin flies.
               if (localscore > 0 && matchimg >= orderIcons.size()) {
                   createPath();
                   stage1.addActor(coin);
               }
            }
            // Each tap redraws every picked item at x 348 plus 26.4 per position, so earlier icons
            // get stacked copies; refreshOrder removes all of them together by name.
            OrderMatchList.add(actor.getName());

            for (int i = 0; i < OrderMatchList.size(); i++){
                orderIcon = new Image (MenuScreen.getTexture("drinkandfood/"+ OrderMatchList.get(i) +".png"));
                orderIcon.setSize(22.400002f,28.8f);
                orderIcon.setPosition(348 + i * width*0.033f  , 199.2f);
                stage1.addActor(orderIcon);
                // The name "p2" lets refreshOrder find and remove these icons when the order
                // changes.
                orderIcon.setName("p2");
                waitingForPlay = false;
            }
        }

        return false;
    }

    /**
     * Picks one of two cubic Bezier curves from the counter to the score backdrop and runs the
     * MoveAlongPath action built with it and 0.6. Only when that action ends does the run step
     * bank localscore into point, update the label and play the coin sound; then the coin is
     * removed.
     */
    public void createPath() {

        pathIndex = random.nextInt(2);
        Vector2[] p;
         if (pathIndex == 0) {
            p = new Vector2[]{
                    new Vector2(384, 216),
                    new Vector2(280, 216),
                    new Vector2(240.00002f, 240),
                    new Vector2(304, 422.4f)
            };
        } else{
            p = new Vector2[]{
                    new Vector2(384, 206.4f),
                    new Vector2(400, 216),
                    new Vector2(560, 240),
                    new Vector2(304, 422.4f)
            };
        }

        MoveAlongPath path = MoveAlongPath.obtain(new Bezier(p), 0.6f);
        coin.addAction(sequence(path, run(new Runnable() {
            @Override
            public void run() {
                // For example, a point of 1000 with a localscore of 270 becomes 1270, and
                // localscore then goes back to 0 for the next order.
                point = point + localscore;
                
                labelpoint.setText(point + " ");
                localscore = 0;
                if(!(CookingGames.isMuted)){
                long id = CookingGames.coinscollect.play();
                CookingGames.coinscollect.setVolume(id,0.5f);}
            }
        }), removeActor()));
    }

	@Override
	public void resize(int width, int height) {
		
	}
	/**
	 * setScreen calls hide, so leaving this screen always disposes it.
	 */
	@Override
	public void hide() {
		dispose();
	}
	@Override
	public void pause() {
		
	}

	@Override
	public void resume() {
		
	}
	
	@Override
	public void dispose() {
		// Frees only the stage and the font; textures obtained through MenuScreen.getTexture are
		// not disposed here.
		stage1.clear();
		stage1.dispose();
		font.dispose();
	}
	/**
	 * Reads the current size, so it must come after setSize for scale and rotation actions to
	 * pivot about the centre.
	 */
	public void centerOrigin(Image img){
		img.setOrigin(img.getWidth()/2, img.getHeight()/2);
	}
}
