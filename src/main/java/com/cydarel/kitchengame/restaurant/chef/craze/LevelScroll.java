/*
 * Builds and runs a sideways-scrolling level-select map for a libGDX game. The constructor lays
 * out five full-screen map pages and places a locked or unlocked marker with a number at each
 * index of positionX and positionY. It puts the pages in a ScrollPane and calls house() for each
 * marker so that six buildings appear at fixed indexes. Tapping an unlocked marker fades the stage
 * and opens PlayScreen at that level. Tapping a building calls showUpgradePanel and upgradeHouse,
 * which share groupUpgrade, imgyes, isUpgrade and isShowYesbtn; confirming spends coins and
 * unlocks the next marker through nextLevelCall. Progress is read from and written to static
 * fields of CookingGames and PlayScreen (open, coin, total, level).
 */
package com.cydarel.kitchengame.restaurant.chef.craze;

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
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.utils.Align;

/**
 * The screen is also an input processor: show() puts it ahead of the stage in an InputMultiplexer,
 * so keyDown sees Escape and Back before any stage actor does.
 */
public class LevelScroll extends InputAdapter implements Screen{

	private Stage stage;
	OrthographicCamera camera;
	/**
	 * groupUpgrade is the upgrade panel, built anew each time showUpgradePanel opens. groupLevel
	 * holds the scroll pane with the map pages.
	 */
	private Group groupUpgrade,groupShowPanel,groupLevel;
	/**
	 * imgyes is one confirm button shared by all buildings; upgradeHouse replaces its listener.
	 * hand and ray are single hint actors, so each can sit in only one page group at a time.
	 */
	public Image imgupgrade,imgclose,imgyes,demo,hand,imgrect,ray,coin;
	public Image platpanel1,platpanel2,platpanel3;
	/**
	 * bw1 to bw6 are the building images made by house(); upgradeHouse swaps their drawables. The
	 * food icons come in one pair per building id: 3/11 for 1, 4/12 for 2, 5/13 for 3, 6/14 for 4,
	 * 7/15 for 5 and 8/16 for 6.
	 */
	public Image bw1,bw2,bw3,bw4,bw5,bw6,img3,img11,img4,img12,img5,img13,img6,img14,img7,img15,img8,img16;
	/**
	 * isUpgrade is true while a panel is open; it blocks a second panel and is required by every
	 * confirm branch. isShowYesbtn decides whether showUpgradePanel adds imgyes.
	 */
	boolean isUpgrade,isShowYesbtn;
	private Label labelShowCoin,labelCoin;
	/**
	 * Cost shown in the open panel, set by the branch matching the building id.
	 */
	int showCoin;
	/**
	 * Virtual screen size: the camera viewport and the size of each map page.
	 */
	final float w = 800f;
	final float h = 480f;
	/**
	 * Running level totals at which marker placement moves on to the next page.
	 */
	int[] pageEnds;
	private ScrollPane pane;
	private Table table;
	/**
	 * Static so upgradeHouse can search the pages through LevelScroll.group; each new LevelScroll
	 * replaces the array.
	 */
	static Group group[];
	/**
	 * Page-local x of each marker; the array index is the level index, and the loop reads
	 * positionY at the same index.
	 */
	float positionX[]={28f,104f,176f,252f,328f,408f,492f,564f,653.6f,736f,24f,120.00001f,192f,280f,384f,464f,552f,608f,536f,
			464f,392f,464f,536f,608f,680f,760f,32f,120.00001f,184f,120.00001f,40f,104f,192f,264f,416f,488f,560f,632f,688f,608f,568f,624f,688f,760f,760f,712f,760f,49.6f,
					112f,176f,256f,328f,400f,312f,384f,432.00003f,488f,488f,432.00003f,376f,320f,392f,456f,616f,696f,760f,48f,136f,224f,296f,376f,448f,376f,304f,384f,440f,512f,600f,664f,584f,
					512f,423.99997f,488f,560f};
	float positionY[]={81.6f,129.6f,168f,129.6f,88.8f,129.6f,177.6f,225.6f,259.2f,203.52f,158.40001f,110.4f,67.2f,24f,19.199999f,62.399998f,110.4f,163.2f,206.40001f,249.59999f,292.80002f,336f,374.4f,331.2f,288f,336f,379.2f,321.6f,273.6f,211.2f,153.59999f,105.6f,48f,12f,12f,52.8f,91.2f,139.2f,182.4f,235.20001f,319.2f,350.40002f,393.6f,403.19998f,307.19998f,268.8f,232.8f,187.2f,144f,100.799995f,153.59999f,196.8f,244.79999f,292.80002f,336f,312f,278.4f,201.59999f,163.2f,129.6f,86.4f,48f,9.599999f,15.84f,62.399998f,100.799995f,148.8f,124.799995f,76.799995f,124.799995f,177.6f,216f,249.59999f,350.40002f,393.6f,360f,321.6f,278.4f,230.4f,192f,148.8f,96f,50.88f,9.599999f};
	/**
	 * Static fonts made in the constructor and disposed in dispose(); font draws level numbers and
	 * panel costs, font1 the coin total.
	 */
	static BitmapFont font,font1;
	/**
	 * Builds the whole map. The coin badge and its label are added later, in show(), and
	 * nextLevelCall needs that label.
	 */
	public LevelScroll(){
		
		pageEnds = new int[]{10,26,47,66,84};
		
		// ads can be null; when a handler is present, false is passed to showBannerAds.
		if(CookingGames.ads!=null ){
			CookingGames.ads.showBannerAds(false);
		}
		stage = new Stage();
		// Centring the camera on an 800x480 viewport puts world (0,0) at the bottom-left corner,
		// which all the fixed positions below assume.
		camera = new OrthographicCamera(w,h);
		camera.position.x = camera.viewportWidth/2;
		camera.position.y = camera.viewportHeight/2;
		stage.getViewport().setCamera(camera);
		camera.update();
		
		groupShowPanel = new Group();
		groupShowPanel.setScale(0f, 0f);
		
		imgyes = new Image(MenuScreen.getTexture("upgradebtn.png"));
		imgyes.setSize(80f, 57.6f);
		// Panel-local position. With the panel at (184,144) the button lands near (344,100.8) on
		// screen.
		imgyes.setPosition(160f, -43.2f);
		
		demo = new Image(MenuScreen.getTexture("upgradebtn.png"));
		demo.setSize(0f, 0f);
		demo.setPosition(-160f, -43.2f);

		hand = new Image(MenuScreen.getTexture("hand.png"));
		hand.setSize(80f, 48f);
		// Touch is disabled on the hint actors so taps land on the building beneath them.
		hand.setTouchable(Touchable.disabled);
		
		ray = new Image(MenuScreen.getTexture("ray.png"));
		ray.setSize(280f, 280f);
		// Origin at the centre so the endless rotateBy spins the ray in place.
		ray.setOrigin(ray.getWidth()/2, ray.getHeight()/2);
		ray.setTouchable(Touchable.disabled);

		
		font = new BitmapFont(Gdx.files.internal("lvlnumber-export.fnt")); 
		font.getData().setScale(0.5f, 0.5f);
		// Linear filtering keeps the half-scale glyphs smooth.
		font.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		
		font1 = new BitmapFont(Gdx.files.internal("font/font.fnt")); 
		font1.getData().setScale(0.8f, 0.8f);
		font1.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		font1.setColor(Color.WHITE);
  
		
		// The food icons are made once here and reused by every panel of the matching building.
		// Their positions are local to groupUpgrade, over the plate panel.
		img3  = new Image(MenuScreen.getTexture("drinkandfood/3.png"));
		img3.setSize(64f, 38.399998f);
		img3.setPosition(312f, 144f);
		
		
		
		img11  = new Image(MenuScreen.getTexture("drinkandfood/11.png"));
		img11.setSize(48f, 38.399998f);
		img11.setPosition(318.4f, 86.4f);
		
		
		
		img4  = new Image(MenuScreen.getTexture("drinkandfood/4.png"));
		img4.setSize(64f, 48f);
		img4.setPosition(312f, 134.4f);
		
		img12  = new Image(MenuScreen.getTexture("drinkandfood/12.png"));
		img12.setSize(48f, 38.399998f);
		img12.setPosition(320f, 81.6f);
		
		
		img5  = new Image(MenuScreen.getTexture("drinkandfood/5.png"));
		img5.setSize(80f, 38.399998f);
		img5.setPosition(304f,134.4f);
		
		
		img13  = new Image(MenuScreen.getTexture("drinkandfood/13.png"));
		img13.setSize(56f, 33.6f);
		img13.setPosition(312f, 81.6f);
		
	
		
		img6  = new Image(MenuScreen.getTexture("drinkandfood/6.png"));
		img6.setSize(48f, 43.2f);
		img6.setPosition(316f,134.4f);
		
		img14  = new Image(MenuScreen.getTexture("drinkandfood/14.png"));
		img14.setSize(48f, 38.399998f);
		img14.setPosition(320f, 86.4f);
		
		img7  = new Image(MenuScreen.getTexture("drinkandfood/7.png"));
		img7.setSize(48f, 43.2f);
		img7.setPosition(316f,134.4f);
		
		img15  = new Image(MenuScreen.getTexture("drinkandfood/15.png"));
		img15.setSize(56f, 38.399998f);
		img15.setPosition(316f, 81.6f);
		
		img8  = new Image(MenuScreen.getTexture("drinkandfood/8.png"));
		img8.setSize(80f, 48f);
		img8.setPosition(308f,134.4f);
		
		img16  = new Image(MenuScreen.getTexture("drinkandfood/16.png"));
		img16.setSize(48f, 48f);
		img16.setPosition(320f, 81.6f);
		
		
		// groupLevel is added before the coin badge, the label and any panel, so all of those draw
		// above the map.
		groupLevel = new Group();
		groupLevel.setPosition(0, 0);
		
		stage.addActor(groupLevel);
	
			group = new Group[5];

			for (int k = 0; k < group.length; k++) {
				group[k] = new Group();
				// Pages load level/level1.jpg through level/level5.jpg, since k+1 runs from 1 to
				// 5.
				Image pageImage = new Image(MenuScreen.getTexture("level/level"+(k+1)+".jpg"));   
				pageImage.setSize(w,h);
				pageImage.setOrigin(pageImage.getWidth()/2, pageImage.getHeight()/2);
				pageImage.setPosition(0, 0);					
				group[k].addActor(pageImage);
			}
			
			 
			
	
		// placed counts the level markers placed so far and page is the map page they go on. With
		// pageEnds {10,26,47,66,84}, levels 0–9 go on page 0, 10–25 on page 1, 26–46 on page 2,
		// 47–65 on page 3 and 66 onward on page 4. Each threshold must stay below
		// positionX.length, or page runs past group.
		int placed = 0,page=0;
		// Each index i is one level marker: positions come from both arrays at i, and the page
		// comes from the pageEnds walk.
		for (int i = 0; i < positionX.length; i++) {

			String status = null;
			
			// switch to the next map page once its level count is reached
			if(placed == pageEnds[page]){
				page++;
			}
			placed++;
			
			// CookingGames.open is the highest unlocked index. For example, with open = 5, indexes
			// 0 to 5 get unlock.png and 6 onward get lock.png.
			if(i<=CookingGames.open){
				status = "unlock";
			}
			else {
				status = "lock";
			}
			
		final Image levelImage = new Image(MenuScreen.getTexture("level/"+status+".png")); 
			
			levelImage.setSize(40f, 40f);    
			// Page-local coordinates, because the marker is added to group[page] and not to the
			// stage.
			levelImage.setPosition(positionX[i], positionY[i]);
					
			// The building is added before the marker, so the marker draws on top of it. house()
			// only acts for level indexes 4, 9, 24, 36, 49 and 65, and each of those falls on the
			// page that upgradeHouse later searches (4 and 9 on page 0, 24 on page 1, 36 on page
			// 2, 49 and 65 on page 3).
			house(i,group[page],levelImage); 

			levelImage.setOrigin(levelImage.getWidth()/2,levelImage.getHeight()/2);
			// The actor name is the level index as a string. The touch listener parses it back,
			// and upgradeHouse finds the next marker by comparing against it, so it must stay a
			// plain decimal index.
			levelImage.setName(""+i); 		
			group[page].addActor(levelImage); 

					// The label shows the 1-based number (index 0 reads "1") and sits 10 units
					// above the marker's corner.
					Label levelNumber = new Label(""+(i+1),new LabelStyle(font,null));
					levelNumber.setSize(0.8f,0.48000002f);
					levelNumber.setPosition(positionX[i],positionY[i]+10);
					group[page].addActor(levelNumber);	
			
				table = new Table();
			
				// Every page sits in one row at w by h, so the scroll content is five screens wide
				// (4000 units).
				for (int j = 0; j < group.length; j++) {
					table.add(group[j]).width(w).height(h);					
				}

			pane = new ScrollPane(table);
			pane.setSize(w,h);
			// Only horizontal scrolling is allowed. Clamping and disabled overscroll keep the view
			// within the five pages, with no bounce at the ends.
			pane.setScrollingDisabled(false, true);
			pane.setClamp(true);
			pane.setFlickScroll(true);
			pane.setFadeScrollBars(true);
			pane.setOverscroll(false, false);
			pane.setPosition(0, 0);
			groupLevel.addActor(pane);
			
			
			levelImage.addListener(new InputListener(){

				@Override    
				public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
					// The name is parsed back to the level index. A locked marker ignores the tap
					// until nextLevelCall raises open past its index.
					if(Integer.parseInt(levelImage.getName())<=CookingGames.open){

					// The whole stage fades over one second, and only then is the screen switched.
					stage.addAction(Actions.sequence(Actions.fadeOut(1),Actions.run(new Runnable() {

						@Override   
						public void run() {
							// The static level is set before the new PlayScreen is built.
							PlayScreen.level = Integer.parseInt(levelImage.getName());
							((Game)Gdx.app.getApplicationListener()).setScreen(new PlayScreen());
						}
					})));
				}// if ends
					// Returning false leaves the touch unclaimed, so this listener gets no later
					// events for it.
					return false;
				}
			});// levelImage listener ends
		}// Level loop ends 
	}// constructor ends
	
	/**
	 * Opens a modal upgrade panel for building ids 1 to 6. While isUpgrade is set, further calls
	 * do nothing. An id outside 1 to 6 gets only the backdrop, frame and close button.
	 */
	public void showUpgradePanel(final Group group,final int buildingId){ 

		if(!isUpgrade){
			isUpgrade = true;
			
			groupUpgrade = new Group();
			// The panel starts at scale zero and grows to full size through the elastic scaleTo at
			// the end.
			groupUpgrade.setScale(0f,0f);
			
			imgrect = new Image(MenuScreen.getTexture("blackrect.png"));
			imgrect.setSize(w, h);
			// The backdrop is w by h and offset by (-184,-144) to cancel the group's (184,144)
			// position, so it covers the whole screen.
			imgrect.setPosition(-184f, -144f);
			imgrect.addListener(new InputListener(){
				@Override  
				public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
					// Cancelling the event stops taps on the backdrop from reaching markers or
					// buildings under the panel.
					event.cancel();
					return false;
				}
			});

			imgupgrade = new Image(MenuScreen.getTexture("upgradepannel.png"));
			imgupgrade.setSize(416f, 288f);
			groupUpgrade.setSize(480.00003f, 168f);

			imgclose = new Image(MenuScreen.getTexture("close.png"));
			imgclose.setSize(64f, 48f);
			imgclose.setPosition(344f,235.20001f);

			imgclose.addListener(new InputListener(){
				@Override
				public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
					// isUpgrade is cleared only when the one-second fade ends, so taps on
					// buildings during the fade do not open a new panel.
					groupUpgrade.addAction(Actions.sequence(Actions.fadeOut(1),Actions.run(new Runnable() {

						@Override
						public void run() {
							isUpgrade = false;
							groupUpgrade.clear();
							groupUpgrade.remove();
						}
					})));
					return false;
				}
			});

			groupUpgrade.addActor(imgrect);   
			groupUpgrade.addActor(imgupgrade);
			groupUpgrade.addActor(imgclose);

			// Each branch lays out the plain building (bw), the built building (bcol), the cost, a
			// plate panel and that building's food pair. The costs 400, 500, 1000, 1500, 1500 and
			// 1600 must agree with the checks in house and upgradeHouse and the deductions in
			// nextLevelCall.
			if(buildingId == 1){
				// The origin is the frame's centre (416x288 gives 208,144), so the scale-in grows
				// from the middle of the panel.
				groupUpgrade.setOrigin(imgupgrade.getWidth()/2,imgupgrade.getHeight()/2);
				groupUpgrade.setPosition(184f, 144f);

				final Image bbw1 = new Image(MenuScreen.getTexture("bulding/bw1.png"));
						   bbw1.setSize(96f, 134.4f);
						   bbw1.setPosition(56f, 72f);

				final Image bcol = new Image(MenuScreen.getTexture("bulding/bcol1.png"));
						   bcol.setSize(96f, 134.4f);
						   bcol.setPosition(200f, 72f);
						   
				 showCoin = 400;
						labelShowCoin = new Label("Coins Needed            "+showCoin, new LabelStyle(font,null));
						labelShowCoin.setPosition(96f, 48f); 
					
				platpanel1 = new Image(MenuScreen.getTexture("platpanel1.png"));
						   platpanel1.setSize(96f, 120f);
						   platpanel1.setPosition(280f, 72f);

		   
						   
				groupUpgrade.addActor(bbw1);
				groupUpgrade.addActor(bcol);
				groupUpgrade.addActor(platpanel1);
				groupUpgrade.addActor(img3);
				groupUpgrade.addActor(img11);
				groupUpgrade.addActor(labelShowCoin);
				
			}
			else if(buildingId == 2){
				
				groupUpgrade.setOrigin(imgupgrade.getWidth()/2,imgupgrade.getHeight()/2);
				groupUpgrade.setPosition(184f, 144f);
				
				Image buw2 = new Image(MenuScreen.getTexture("bulding/bw2.png"));
					  buw2.setSize(96f, 134.4f);
					  buw2.setPosition(56f, 72f);

				final Image buccol2 = new Image(MenuScreen.getTexture("bulding/bcol2.png"));
					    buccol2.setSize(96f, 134.4f);
					    buccol2.setPosition(200f, 72f);
					    
				 showCoin = 500;
				 labelShowCoin = new Label("Coins Needed            "+showCoin, new LabelStyle(font,null));
				 labelShowCoin.setPosition(96f, 48f);
					
				platpanel2 = new Image(MenuScreen.getTexture("platpanel2.png"));
				platpanel2.setSize(96f, 120f);
				platpanel2.setPosition(280f, 72f);
					    
					    
				groupUpgrade.addActor(buw2);
				groupUpgrade.addActor(buccol2);
				groupUpgrade.addActor(platpanel2);
				groupUpgrade.addActor(img4);
				groupUpgrade.addActor(img12);
				groupUpgrade.addActor(labelShowCoin);

			}
			else if(buildingId == 3){
				groupUpgrade.setOrigin(imgupgrade.getWidth()/2,imgupgrade.getHeight()/2);
				groupUpgrade.setPosition(184f, 144f);
				
				final Image buw3 = new Image(MenuScreen.getTexture("bulding/bw3.png"));
					    buw3.setSize(96f, 134.4f);
					    buw3.setPosition(56f, 72f);

				final Image buccol3 = new Image(MenuScreen.getTexture("bulding/bcol3.png"));
					    buccol3.setSize(96f, 134.4f);
					    buccol3.setPosition(200f, 72f);
					    
				 showCoin = 1000;
				 labelShowCoin = new Label("Coins Needed            "+showCoin, new LabelStyle(font,null));
				 labelShowCoin.setPosition(96f, 48f);    
				 
				platpanel3 = new Image(MenuScreen.getTexture("platpanel3.png"));
				platpanel3.setSize(96f, 120f);
				platpanel3.setPosition(280f, 72f);
					    
					    
				groupUpgrade.addActor(buw3);
				groupUpgrade.addActor(buccol3);
				groupUpgrade.addActor(platpanel3);
				groupUpgrade.addActor(img5);
				groupUpgrade.addActor(img13);
				groupUpgrade.addActor(labelShowCoin);
			
			}

			else if(buildingId == 4){
				groupUpgrade.setOrigin(imgupgrade.getWidth()/2,imgupgrade.getHeight()/2);
				groupUpgrade.setPosition(184f, 144f);

				final Image buw4 = new Image(MenuScreen.getTexture("bulding/bw4.png"));
					    buw4.setSize(96f, 134.4f);
					    buw4.setPosition(56f, 72f);

				final Image buccol4 = new Image(MenuScreen.getTexture("bulding/bcol4.png"));
					    buccol4.setSize(96f, 134.4f);
					    buccol4.setPosition(200f, 72f);
					    
				showCoin = 1500;
				 labelShowCoin = new Label("Coins Needed            "+showCoin, new LabelStyle(font,null));
				 labelShowCoin.setPosition(96f, 48f);  
				
			   platpanel1 = new Image(MenuScreen.getTexture("platpanel2.png"));
			   platpanel1.setSize(96f, 120f);
			   platpanel1.setPosition(280f, 72f);
					    
					    
				groupUpgrade.addActor(buw4);
				groupUpgrade.addActor(buccol4);
				groupUpgrade.addActor(platpanel1);
				groupUpgrade.addActor(img6);
				groupUpgrade.addActor(img14);
				groupUpgrade.addActor(labelShowCoin);

			}        

			else if(buildingId == 5){
				groupUpgrade.setOrigin(imgupgrade.getWidth()/2,imgupgrade.getHeight()/2);
				groupUpgrade.setPosition(184f, 144f);
				
				final Image buw5 = new Image(MenuScreen.getTexture("bulding/bw5.png"));
					    buw5.setSize(96f, 134.4f);
					    buw5.setPosition(56f, 72f);

				final Image buccol5 = new Image(MenuScreen.getTexture("bulding/bcol5.png"));
					    buccol5.setSize(96f, 134.4f);
					    buccol5.setPosition(200f, 72f);
					    
				
				 showCoin = 1500;
				 labelShowCoin = new Label("Coins Needed            "+showCoin, new LabelStyle(font,null));
				 labelShowCoin.setPosition(96f, 48f);
				
				platpanel3 = new Image(MenuScreen.getTexture("platpanel3.png"));
				platpanel3.setSize(96f, 120f);
				platpanel3.setPosition(280f, 72f);
					    
					    
				groupUpgrade.addActor(buw5);
				groupUpgrade.addActor(buccol5);
				groupUpgrade.addActor(platpanel3);
				groupUpgrade.addActor(img7);
				groupUpgrade.addActor(img15);
				groupUpgrade.addActor(labelShowCoin);

			}
			
			else if(buildingId == 6){
				groupUpgrade.setOrigin(imgupgrade.getWidth()/2,imgupgrade.getHeight()/2);
				groupUpgrade.setPosition(184f, 144f);
				final Image buw6 = new Image(MenuScreen.getTexture("bulding/bw6.png"));
				buw6.setSize(96f, 134.4f);
				buw6.setPosition(56f, 72f);

				final Image buccol6 = new Image(MenuScreen.getTexture("bulding/bcol6.png"));
				buccol6.setSize(96f, 134.4f);
				buccol6.setPosition(200f, 72f);


				showCoin = 1600;
				labelShowCoin = new Label("Coins Needed            "+showCoin, new LabelStyle(font,null));
				labelShowCoin.setPosition(96f, 48f);

				 platpanel2 = new Image(MenuScreen.getTexture("platpanel2.png"));
				 platpanel2.setSize(96f, 120f);
				 platpanel2.setPosition(280f, 72f);
				 
				groupUpgrade.addActor(buw6);
				groupUpgrade.addActor(buccol6);
				groupUpgrade.addActor(platpanel2);
				groupUpgrade.addActor(img8);
				groupUpgrade.addActor(img16);
				groupUpgrade.addActor(labelShowCoin);
			
			}

			// The confirm button appears only when the building's touch handler found the player
			// on the right level with enough coins.
			if(isShowYesbtn)
				groupUpgrade.addActor(imgyes);
			
			stage.addActor(groupUpgrade);

			// Scales from 0 to 1 over one second with elastic easing.
			groupUpgrade.addAction(Actions.parallel(Actions.scaleTo(1f,1f, 1,Interpolation.elastic),Actions.delay(0.05f),Actions.run(new Runnable() {

				@Override  
				public void run() {

				}
			})));

		}

	}// showUpgradePanel ends  
	
	/**
	 * Sets the confirm action of the shared yes button, in place of the last one. Each branch
	 * requires the player to be on the level just before the building (3, 8, 23, 35, 48, 64), with
	 * that level not already passed, enough coins and the panel open. It then shows the built
	 * texture and unlocks the next marker through nextLevelCall.
	 */
	public void upgradeHouse(final Image levelImage,final int buildingNo,final Image buildingImage,final Group group){

		imgyes.clearListeners();
		imgyes.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
				// The checks below run after the one-second fade, so they read level, open, coin
				// and isUpgrade as they are then, not at tap time.
				groupUpgrade.addAction(Actions.sequence(Actions.fadeOut(1),Actions.run(new Runnable() {
					@Override
					public void run() {

						// Trace: level 3, open 3, coin 450 passes. Marker "4" on page 0 goes to
						// nextLevelCall, which makes level 4 and open 4 and leaves coin at 50.
						if(PlayScreen.level == 3 && CookingGames.open<=PlayScreen.level && CookingGames.coin>=400 && isUpgrade){
							bw1.setDrawable(new SpriteDrawable(new Sprite(MenuScreen.getTexture("bulding/bcol1.png"))));

							for (int i = 0; i < LevelScroll.group[0].getChildren().size; i++) {
								if(("4").equals(LevelScroll.group[0].getChildren().get(i).getName())){
									nextLevelCall((Image)LevelScroll.group[0].getChildren().get(i));
									break;
								}// if end
							}// loop end 

							hand.clearActions();
							// After the unlock, open is 4, inside (3,7], so the ray and hand are
							// taken off the map.
							if(CookingGames.open>3 && CookingGames.open<=7){
						
								ray.remove();
								hand.clearActions();
								hand.remove();
							}
							
							isShowYesbtn = false;
						} // 1st if
						else if(PlayScreen.level == 8 && CookingGames.open<=PlayScreen.level && CookingGames.coin>=500 && isUpgrade){
							bw2.setDrawable(new SpriteDrawable(new Sprite(MenuScreen.getTexture("bulding/bcol2.png"))));

							for (int i = 0; i < LevelScroll.group[0].getChildren().size; i++) {
								if(("9").equals(LevelScroll.group[0].getChildren().get(i).getName())){
									nextLevelCall((Image)LevelScroll.group[0].getChildren().get(i));
									break;
								}// if end
							}// loop end    

							isShowYesbtn = false;

							hand.clearActions();
							if(CookingGames.open>8 && CookingGames.open<=22){
						
								ray.remove();
								hand.remove();
								hand.clearActions();
							}
						}
						else if(PlayScreen.level == 23 && CookingGames.open<=PlayScreen.level && CookingGames.coin>=1000 && isUpgrade){
							bw3.setDrawable(new SpriteDrawable(new Sprite(MenuScreen.getTexture("bulding/bcol3.png"))));

							// Marker 24 is searched on page 1, the page house() placed building 3
							// on.
							for (int i = 0; i < LevelScroll.group[1].getChildren().size; i++) {
								if(("24").equals(LevelScroll.group[1].getChildren().get(i).getName())){
									nextLevelCall((Image)LevelScroll.group[1].getChildren().get(i));
									break;
								}// if end
							}// loop end  

							isShowYesbtn = false;

							if(CookingGames.open>23 && CookingGames.open<=34){
						
								ray.remove();
								hand.remove();
								hand.clearActions();
							}
						}

						else if(PlayScreen.level == 35 && CookingGames.open<=PlayScreen.level && CookingGames.coin>=1500 && isUpgrade){
							bw4.setDrawable(new SpriteDrawable(new Sprite(MenuScreen.getTexture("bulding/bcol4.png"))));

							// Marker 36 lives on page 2, together with building 4.
							for (int i = 0; i < LevelScroll.group[2].getChildren().size; i++) {
								if(("36").equals(LevelScroll.group[2].getChildren().get(i).getName())){
									nextLevelCall((Image)LevelScroll.group[2].getChildren().get(i));
									break;
								}// if end
							}// loop end    

							isShowYesbtn = false;

							if(CookingGames.open>35 && CookingGames.open<=47){
								
								ray.remove();
								hand.remove();
								hand.clearActions();
							}
						}

						else if(PlayScreen.level == 48 && CookingGames.open<=PlayScreen.level && CookingGames.coin>=1500
								 && isUpgrade){
							bw5.setDrawable(new SpriteDrawable(new Sprite(MenuScreen.getTexture("bulding/bcol5.png"))));
	
							for (int i = 0; i < LevelScroll.group[3].getChildren().size; i++) {
								if(("49").equals(LevelScroll.group[3].getChildren().get(i).getName())){
									nextLevelCall((Image)LevelScroll.group[3].getChildren().get(i));
									break;
								}// if end
							}// loop end   
	
							isShowYesbtn = false;
	
	
							if(CookingGames.open>48 && CookingGames.open<=63){
								
								ray.remove();
								hand.remove();
								hand.clearActions();
							}
						}
						else if(PlayScreen.level == 64 && CookingGames.open<=PlayScreen.level && CookingGames.coin>=1600 && isUpgrade){
							bw6.setDrawable(new SpriteDrawable(new Sprite(MenuScreen.getTexture("bulding/bcol6.png"))));

							// Marker 65 is still on page 3, because pageEnds moves to page 4 only
							// from index 66.
							for (int i = 0; i < LevelScroll.group[3].getChildren().size; i++) {
								if(("65").equals(LevelScroll.group[3].getChildren().get(i).getName())){
									nextLevelCall((Image)LevelScroll.group[3].getChildren().get(i));
									break;
								}// if end
							}// loop end  

							isShowYesbtn = false;

							hand.remove();
							ray.remove();

						
						}
						// The flag and panel are reset whether or not any branch matched. The
						// panel is removed but not cleared, unlike with the close button.
						isUpgrade = false;

						groupUpgrade.remove();
					}
				})));

				return false;
			}
		});

	}// upgradeHouse ends

	/**
	 * Moves PlayScreen.level forward unless that would reach CookingGames.total, and raises open
	 * by one when level passes it. The cost deduction then depends on the new level: for example,
	 * level 8 and open 8 become 9 and 9, and coin drops by 500. If level cannot move forward, no
	 * deduction happens unless level already sits on one of the six values.
	 */
	public void nextLevelCall(Image levelImage){

		if (PlayScreen.level+1 < CookingGames.total) {
			PlayScreen.level++;

		}// if ends

		if (PlayScreen.level > CookingGames.open) {
			CookingGames.open++;

		}// if ends

		if(PlayScreen.level == 4){
			CookingGames.coin-=400;
		}
		if(PlayScreen.level == 9){
			CookingGames.coin-=500;
		}
		if(PlayScreen.level == 24){
			CookingGames.coin-=1000;
		}
		if(PlayScreen.level == 36){
			CookingGames.coin-=1500;
		}
		if(PlayScreen.level == 49){
			CookingGames.coin-=1500;
		}
		if(PlayScreen.level == 65){
			CookingGames.coin-=1600;
		}
		
		// labelCoin is created in show(), so this must only run after the screen has been shown.
		labelCoin.setText(""+CookingGames.coin);
	    
	    // With open raised, this marker's touch listener now lets the tap through, and the unlock
	    // texture shows that.
	    levelImage.setDrawable(new SpriteDrawable(new Sprite(MenuScreen.getTexture("level/unlock.png"))));

	}
	/**
	 * Called once for each marker with its page and image, but acts only at the six building
	 * indexes. A building whose index is at or below open is drawn as built (bcol); otherwise it
	 * is drawn plain (bw).
	 */
	public void house(int i,Group gp,Image img){
		if(i == 4){


			String path = null;
			if(i<=CookingGames.open)
				path = "bulding/bcol1.png";
			else
				path = "bulding/bw1.png";


			 bw1 = new Image(MenuScreen.getTexture(path));
			bw1.setSize(176f, 177.6f);
			bw1.setPosition(232f, 158.40001f);


			// The ray is added before the building so it draws behind it. This branch alone also
			// requires open below the building index.
			if(PlayScreen.level == 3 && CookingGames.open<=PlayScreen.level && CookingGames.coin>=400 && (CookingGames.open)<i){
				ray.setPosition(176f, 168f);
				// Spins a full turn every 4 seconds, forever. Here it turns the other way from the
				// other buildings.
				ray.addAction(Actions.forever(Actions.rotateBy(-360, 4f)));
				gp.addActor(ray);
			}
			// The hand is added after the building so it draws above it.
			gp.addActor(bw1); 

			if(PlayScreen.level == 3 && CookingGames.open<=PlayScreen.level && CookingGames.coin>=400){
				hand.setPosition(312f, 216f);
				// Pulses forever: it grows by 0.1 over 0.9 s, then shrinks back.
				hand.addAction(Actions.forever(Actions.sequence(Actions.scaleBy(0.1f, 0.1f,0.9f,Interpolation.linear),Actions.scaleBy(-0.1f, -0.1f,0.9f,Interpolation.linear))));
				gp.addActor(hand);
			}
			bw1.addListener(new InputListener() {


				@Override
				public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
					// Returning true claims the touch so touchUp is delivered.
					return true;
				}

				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer,int button) {

					// x and y are local to the 176 by 177.6 image, so only taps inside (7..175,
					// 15..166) count. open <= 3 keeps the panel for buildings not yet built.
					if(x>=7 && 175>=x &&
							y>=15 && 166>=y && CookingGames.open<=3){

						if(PlayScreen.level == 3 && CookingGames.open<=PlayScreen.level && CookingGames.coin>=400)
							isShowYesbtn = true;
						else
							isShowYesbtn = false;
						

						// Either call order works, because the confirm listener set by
						// upgradeHouse only runs on a later tap of imgyes.
						upgradeHouse(img,1,bw1,gp);
						showUpgradePanel(gp, 1);
					}	
				}

			});
		}

		if(i == 9){

			String path = null;
			if(i<=CookingGames.open)
				path = "bulding/bcol2.png";
			else
				path = "bulding/bw2.png";

			bw2 = new Image(MenuScreen.getTexture(path));
			bw2.setSize(320f, 192f);
			bw2.setPosition(528f, 288f);


			// This repeats the unlock condition so the hint only shows when the confirm in
			// upgradeHouse would succeed.
			if(PlayScreen.level == 8 && CookingGames.open<=PlayScreen.level && CookingGames.coin>=500){
				ray.setPosition(528f, 240f);
				ray.addAction(Actions.forever(Actions.rotateBy(360, 4f)));
				gp.addActor(ray);
			}
			gp.addActor(bw2);

			if(PlayScreen.level == 8 && CookingGames.open<=PlayScreen.level && CookingGames.coin>=500){
				hand.clearActions();
			
				hand.setPosition(672f, 336f);
				hand.addAction(Actions.forever(Actions.sequence(Actions.scaleBy(0.1f, 0.1f,0.9f,Interpolation.linear),Actions.scaleBy(-0.1f, -0.1f,0.9f,Interpolation.linear))));
				gp.addActor(hand);
			}
			bw2.addListener(new InputListener() {

				@Override
				public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
					return true;
				}

				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer,int button) {
					// Tap area inside the 320 by 192 image. open <= 8 means building 2 is not
					// built yet.
					if(x>=46 && 266>=x &&
							y>=31 && 190>=y && CookingGames.open<=8){


						if(PlayScreen.level == 8 && CookingGames.open<=PlayScreen.level && CookingGames.coin>=500)
							isShowYesbtn = true;
						else
							isShowYesbtn = false;

						showUpgradePanel(gp, 2);
						upgradeHouse(img, 2, bw2, gp);

					}	
				}

			});
		}

		if(i == 24){
			String path = null;
			if(i<=CookingGames.open)
				path = "bulding/bcol3.png";
			else
				path = "bulding/bw3.png";

			bw3 = new Image(MenuScreen.getTexture(path));
			bw3.setSize(204f, 158.40001f);
			bw3.setPosition(588f, 338.4f);


	

			gp.addActor(bw3);

			if(PlayScreen.level == 23 && CookingGames.open<=PlayScreen.level && CookingGames.coin>=1000){
				ray.setPosition(544f, 264f);
				ray.addAction(Actions.forever(Actions.rotateBy(360, 4f)));
				gp.addActor(ray);
				// This flag is set again by the touch handler before any panel opens, so this
				// value only lasts until the first tap.
				isShowYesbtn = true;
			}
			// Adding bw3 again moves it to the end of gp's children, so the building draws above
			// the ray just added.
			gp.addActor(bw3);

			if(PlayScreen.level == 23 && CookingGames.open<=PlayScreen.level && CookingGames.coin>=1000){
				hand.clearActions();
				hand.setPosition(672f, 360f);
				hand.addAction(Actions.forever(Actions.sequence(Actions.scaleBy(0.1f, 0.1f,0.9f,Interpolation.linear),Actions.scaleBy(-0.1f, -0.1f,0.9f,Interpolation.linear))));
				gp.addActor(hand);
			}
			bw3.addListener(new InputListener() {

				@Override
				public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
					return true;
				}

				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer,int button) {
					// Tap area inside the 204 by 158.4 image; open <= 23 means building 3 is not
					// built yet.
					if(x>=26 && 217>=x &&
							y>=22 && 138>=y && CookingGames.open<=23){


						if(PlayScreen.level == 23 && CookingGames.open<=PlayScreen.level && CookingGames.coin>=1000)
							isShowYesbtn = true;
						else
							isShowYesbtn = false;

						showUpgradePanel(gp, 3);
						upgradeHouse(img,3, bw3, gp);

					}	
				}

			});
		}

		if(i == 36){
			String path = null;
			if(i<=CookingGames.open)
				path = "bulding/bcol4.png";
			else
				path = "bulding/bw4.png";

			bw4 = new Image(MenuScreen.getTexture(path));
			bw4.setSize(256f, 271.2f);
			bw4.setPosition(388f, 115.2f);


			gp.addActor(bw4);

			if(PlayScreen.level == 35 && CookingGames.open<=PlayScreen.level && CookingGames.coin>=1500){
				ray.setPosition(360f, 144f);
				ray.addAction(Actions.forever(Actions.rotateBy(360, 4f)));
				gp.addActor(ray);
				isShowYesbtn = true;
			}
			// As with bw3, adding again puts the building above the ray in draw order.
			gp.addActor(bw4);

			if(PlayScreen.level == 35 && CookingGames.open<=PlayScreen.level && CookingGames.coin>=1500){
				hand.clearActions();
				hand.setPosition(496f, 240f);
				gp.addActor(hand);
				hand.addAction(Actions.forever(Actions.sequence(Actions.scaleBy(0.1f, 0.1f,0.9f,Interpolation.linear),Actions.scaleBy(-0.1f, -0.1f,0.9f,Interpolation.linear))));
			}
			bw4.addListener(new InputListener() {

				@Override
				public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
					return true;
				}

				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer,int button) {
					// Tap area inside the 256 by 271.2 image; open <= 35 means building 4 is not
					// built yet.
					if(x>=43 && 214>=x &&
							y>=41 && 230>=y && CookingGames.open<=35){

						if(PlayScreen.level == 35 && CookingGames.open<=PlayScreen.level && CookingGames.coin>=1500)
							isShowYesbtn = true;
						else
							isShowYesbtn = false;

						showUpgradePanel(gp, 4);
						upgradeHouse(img,4, bw4, gp);

					}	
				}

			});
		}



		if(i == 49){

			String path = null;
			if(i<=CookingGames.open)
				path = "bulding/bcol5.png";
			else
				path = "bulding/bw5.png";

			bw5 = new Image(MenuScreen.getTexture(path));
			bw5.setSize(296f, 264f);
			bw5.setPosition(32f, 163.2f);


			gp.addActor(bw5);   

			if(PlayScreen.level == 48 && CookingGames.open<=PlayScreen.level && CookingGames.coin>=1500){
				ray.setPosition(40f, 216f);
				ray.addAction(Actions.forever(Actions.rotateBy(360, 4f)));
				gp.addActor(ray);
				isShowYesbtn = true;
			}
			gp.addActor(bw5);

			if(PlayScreen.level == 48 && CookingGames.open<=PlayScreen.level && CookingGames.coin>=1500){
				hand.clearActions();
				hand.setPosition(160f, 249.59999f);
				hand.addAction(Actions.forever(Actions.sequence(Actions.scaleBy(0.1f, 0.1f,0.9f,Interpolation.linear),Actions.scaleBy(-0.1f, -0.1f,0.9f,Interpolation.linear))));
				gp.addActor(hand);

			}
			bw5.addListener(new InputListener() {

				@Override
				public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
					return true;
				}

				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer,int button) {
					// Here the top edge is exclusive (y < 250). open <= 48 means building 5 is not
					// built yet.
					if(x>=48 && 261>=x &&
							y>=53 && 250>y && CookingGames.open<=48){

					if(PlayScreen.level == 48 && CookingGames.open<=PlayScreen.level && CookingGames.coin>=1500)
						isShowYesbtn = true;
					else
						isShowYesbtn = false;
					
						showUpgradePanel(gp, 5);
						upgradeHouse(img,5, bw5, gp);

					}	
				}

			});
		}


		if(i == 65){
			String path = null;
			if(i<=CookingGames.open)
				path = "bulding/bcol6.png";
			else
				path = "bulding/bw6.png";

			bw6 = new Image(MenuScreen.getTexture(path));
			bw6.setSize(312f, 336f);
			bw6.setPosition(471.99997f, 19.199999f);


			gp.addActor(bw6);   

			if(PlayScreen.level == 64 && CookingGames.open<=PlayScreen.level && CookingGames.coin>=1600){
				ray.setPosition(488f, 168f);
				ray.addAction(Actions.forever(Actions.rotateBy(360, 4f)));
				gp.addActor(ray);
				isShowYesbtn = true;
			}
			gp.addActor(bw6);

			if(PlayScreen.level == 64 && CookingGames.open<=PlayScreen.level && CookingGames.coin>=1600){
				hand.clearActions();
				hand.setPosition(616f, 168f);
				hand.addAction(Actions.forever(Actions.sequence(Actions.scaleBy(0.1f, 0.1f,0.9f,Interpolation.linear),Actions.scaleBy(-0.1f, -0.1f,0.9f,Interpolation.linear))));
				gp.addActor(hand);

			}
			bw6.addListener(new InputListener() {

				@Override
				public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
					return true;
				}

				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer,int button) {
					// Tap area inside the 312 by 336 image; open <= 64 means building 6 is not
					// built yet.
					if(x>=47 && 279>=x &&
							y>=40 && 318>=y && CookingGames.open<=64){

						if(PlayScreen.level == 64 && CookingGames.open<=PlayScreen.level && CookingGames.coin>=1600)
							isShowYesbtn = true;
						else
							isShowYesbtn = false;

						showUpgradePanel(gp, 6);
						upgradeHouse(img,6, bw6, gp);

					}	
				}

			});
		}

	}// house ends

	/**
	 * Escape and Back both return to MenuScreen. Returning false lets the stage see the key too.
	 */
	@Override 
	public boolean keyDown(int keycode) {
		switch (keycode) {
		
		case Keys.ESCAPE:
		case Keys.BACK:	
			((Game)Gdx.app.getApplicationListener()).setScreen(new MenuScreen());
		
			
			break;
			

		}
		return false;
	}

	@Override
	public void render(float delta) {
		 
		// Clears to opaque black before the stage draws.
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		// Actions run here, so fades, pulses and the scroll after show() all move forward only
		// while the screen renders.
		stage.act();
		stage.draw();

	}

	/**
	 * Nothing is resized, so the camera keeps its fixed 800x480 view.
	 */
	@Override
	public void resize(int width, int height) {

	}
 
	@Override
	public void show() {

		// Top-left coin badge, added after groupLevel so it stays fixed above the scrolling map.
		coin = new Image(MenuScreen.getTexture("coinimg.png"));
		coin.setSize(176f, 48f);
		coin.setPosition(16f, 427.19998f);
		stage.addActor(coin);


		// This label is the one nextLevelCall updates; nextLevelCall writes the value without the
		// leading space.
		labelCoin = new Label(" " +CookingGames.coin,new LabelStyle(font1, Color.WHITE));		
		labelCoin.setPosition(64f, 436.80002f);
		labelCoin.setAlignment(Align.top);
		stage.addActor(labelCoin);
		
		
		
		// this goes first, so keyDown handles keys before the stage.
		InputMultiplexer multiplexer = new InputMultiplexer(this, stage);
		Gdx.input.setInputProcessor(multiplexer);
		// Catching Back sends it to keyDown instead of letting the system handle it.
		Gdx.input.setCatchBackKey(true);
		
		// After 0.1 s, scrollTo brings x = open*48 into view. For example, open = 20 gives 960,
		// which is on the second page (800 to 1600).
		stage.addAction(Actions.sequence(Actions.delay(0.1f),Actions.run(new Runnable() {  
			@Override
			public void run() {
				if(pane!= null)
				pane.scrollTo(CookingGames.open*48f, 0, w, h);
			}
		})));

	}

	/**
	 * The screen is disposed as soon as it is hidden, so the instance cannot be shown again.
	 * Returning to the map builds a new LevelScroll.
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
		// Clears and disposes the stage, then disposes the static fonts the constructor created.
		stage.clear();
		stage.dispose();
		font.dispose();
		font1.dispose();
	}

}
