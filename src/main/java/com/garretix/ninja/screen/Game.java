/*
 * Runs a level: a loading phase, then play with jump and slide buttons, quest pop-ups, and a
 * game-over or victory overlay that leads back to Menu. paint registers an update handler that
 * calls update on every tick. While state is LOADING, update loads one image per tick and advances
 * percent; at 200 it builds the controls and the level, and from then on it calls updatePLAY.
 * state, x_view, aChar and currentScene are static, so other classes share them and they outlive
 * any single Game instance. Touches reach the button callbacks or pointerEvent, and a tap on the
 * end overlay releases its resources and opens Menu.
 */
package com.garretix.ninja.screen;

import android.content.Context;
import android.view.KeyEvent;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.garretix.ninja.NinjaTurto.GameView;
import com.garretix.ninja.gui.CText;
import com.garretix.ninja.map.Map2;
import com.garretix.ninja.object.Characters;
import com.garretix.ninja.object.Quest;
import com.garretix.ninja.res.CFont;
import com.garretix.ninja.res.CRes;
import com.garretix.ninja.res.CSound;
import com.garretix.ninja.tools.QChangeableText;
import com.garretix.ninja.tools.myAnimatedSprite;

import java.util.Random;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.text.TickerText;
import org.anddev.andengine.extension.input.touch.controller.MultiTouchController;
import org.anddev.andengine.extension.input.touch.exception.MultiTouchException;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.util.HorizontalAlign;

public class Game extends BaseScreen {
	/**
	 * LOADING is 10 so it can't collide with the play-phase states 0 to 3, which update and
	 * pointerEvent switch on.
	 */
	public static final int		LOADING					= 10;
	public static final int		PLAY					= 0;
	public static final int		NEXT_LV					= 1;
	public static final int		GAME_OVER				= 2;
	public static final int		PAUSE					= 3;

	/**
	 * Compared with currentScene; a level with index n above MAP1 starts from Map2.MAP_DISTANCE[n
	 * - 1].
	 */
	public static final int		MAP1					= 0;
	public static final int		MAP2					= 1;
	public static final int		MAP3					= 2;
	public static final int		MAP4					= 3;
	public static final int		MAP5					= 4;

	/**
	 * Compared with Menu.buttonState in update: FIRST_VIEW and 2 build a fresh level, GAME reuses
	 * the map and character already built.
	 */
	public static final int		FIRST_VIEW				= 0;
	public static final int		MAP						= 0;
	public static final int		GAME					= 1;
	public static final int		SURVIVAL				= 5;

	public QChangeableText txt_score,txt_percent;

	/**
	 * sound holds the background track id that onPause, onResume and the end-screen taps pause,
	 * resume and release.
	 */
	public static int	state, play_mode, sound;
	/**
	 * x_view is the camera's left edge in map coordinates; updateView keeps it about 250 behind
	 * aChar.x.
	 */
	public static float x_view = 0, y_view;
	public static boolean isContinue		= false;
	public static boolean isFirstPlay   = false;
	public static int currentScene  = 0;

	public static Characters aChar;

	
	private boolean showAds = false;
	
	private InterstitialAd interstitial;

		
	private final String AD_ID = "YOUR_AUDIENCE_NETWORK_PLACEMENT_ID";

	private final String ADMOD_ID = "YOUR_ADMOB_INTERSTITIAL_UNIT_ID";
	
	final String DEVICE_TEST = "YOUR_TEST_DEVICE_ID";
	
	/**
	 * The ad takes the view's context, and loadAd is posted with runOnUiThread so it runs on the
	 * UI thread; the request it loads carries no test device.
	 */
	private void InitInterstitialAd() {	

		interstitial = new InterstitialAd(gameView.getContext());
		interstitial.setAdUnitId(ADMOD_ID);
		
		AdRequest adRequest = new AdRequest.Builder()
        .addTestDevice(DEVICE_TEST)
        .build();

		final AdRequest adRequestProduct = new AdRequest.Builder()
         .build();
		
		gameView.runOnUiThread(new Runnable() {
			public void run() {
				interstitial.loadAd(adRequestProduct);
			}
		});
	}

	/**
	 * Called from checkGameState on the update thread, so show is posted to the UI thread.
	 */
	private void ShowInterstitialAd() {
		gameView.runOnUiThread(new Runnable() {
			public void run() {
				interstitial.show();
			}
		});
	}

	
	public Game(GameView gameView) {
		super(gameView);
		
	}
	/**
	 * Both layers, the child scene and the touch areas are emptied first; otherwise the old
	 * buttons would stay registered and fire beside the new ones.
	 */
	public void rePlayGame(){
		mScene.getLayer(0).clear();
		mScene.getLayer(1).clear();
		mScene.clearChildScene();
		mScene.clearTouchAreas();
		init_compo();
		initGame();
	}
	/**
	 * Puts the map and character that already exist back into the scene without creating new ones.
	 */
	public void add2Scene(){
		ChosePlay.map2.add2Scene(mScene);
		aChar.add2Scene(mScene);
	}
	/**
	 * The camera is reset to 0 and a new character is built, so it must come after init_compo, as
	 * update and rePlayGame call it. For example, MAP3 starts aChar at MAP_DISTANCE[1] - 200.
	 */
	public void initGame() {
		 y_view	= 0;
		 x_view	= 0;
		aChar = new Characters(mScene, gameView);
		ChosePlay.map2.init_MAP(mScene, aChar);
			
		// MAP2 to MAP5 start the character 200 before MAP_DISTANCE[currentScene - 1]. MAP1 keeps
		// the x set by Characters.
		if (currentScene == MAP2)
			aChar.x = Map2.MAP_DISTANCE[0] - 200;
		else if (currentScene == MAP3){
			aChar.x = Map2.MAP_DISTANCE[1] - 200;
		}
		else if (currentScene == MAP4){
			aChar.x = Map2.MAP_DISTANCE[2] - 200;
		}
		else if (currentScene == MAP5){
			aChar.x = Map2.MAP_DISTANCE[3] - 200;
			// In MAP5 the view starts at the character too, and the map4 sprites are hidden.
			x_view = Map2.MAP_DISTANCE[3] - 200;
			
			ChosePlay.map2.map4_cua.setVisible(false);
			ChosePlay.map2.map4_cua1.setVisible(false);
			
			ChosePlay.map2.map4_da.setVisible(false);
			ChosePlay.map2.map4_da1.setVisible(false);
			ChosePlay.map2.map4_da2.setVisible(false);
			ChosePlay.map2.map4_da3.setVisible(false);
			
			ChosePlay.map2.map4_thanh.setVisible(false);
			ChosePlay.map2.map4_thanh1.setVisible(false);
		}
			
	}

	private static Random	r;
	/**
	 * Returns a value in min..max with both ends included: min 2, max 5 gives nextInt(4) + 2,
	 * which is 2 to 5. max equal to min returns min, and max below min makes nextInt throw
	 * IllegalArgumentException.
	 */
	public static int get_random(int min, int max) {
		if (r == null)
			r = new Random();
		
		return r.nextInt(max + 1 - min) + min;
	}
	/**
	 * Puts the loading screen on the bottom layer for currentScene. MAP1 also adds a second
	 * background, hidden until update swaps it in. Loads the effect sounds and requests the
	 * interstitial.
	 */
	@Override
	public void initComponents() {

		state = LOADING;
		sound = CSound.BG_SOUND_LAUDAI;
		switch (currentScene) {
		case MAP1:
			load = new AnimatedSprite(10, 375, CRes.getTiledTextureRegion(CRes.IMG_LOAD).clone());
			gameView.getcRes().loadImg(CRes.IMG_INTRO_THANH);
			gameView.getcRes().loadImg(CRes.IMG_INTRO_THANH1);
			bg_load = new AnimatedSprite(0, 0, CRes.getTiledTextureRegion(CRes.IMG_INTRO_THANH).clone());
			bg_load1 = new AnimatedSprite(0, 0, CRes.getTiledTextureRegion(CRes.IMG_INTRO_THANH1).clone());
			mScene.getBottomLayer().addEntity(bg_load1);
			bg_load1.setVisible(false);
			break;
		case MAP2:
			load = new AnimatedSprite(10, 375, CRes.getTiledTextureRegion(CRes.IMG_LOAD).clone());
			gameView.getcRes().loadImg(CRes.IMG_INTRO_LANG);
			bg_load = new AnimatedSprite(0, 0, CRes.getTiledTextureRegion(CRes.IMG_INTRO_LANG).clone());
			break;
		case MAP3:
			load = new AnimatedSprite(10, 375, CRes.getTiledTextureRegion(CRes.IMG_LOAD).clone());
			gameView.getcRes().loadImg(CRes.IMG_INTRO_RUNG);
			bg_load = new AnimatedSprite(0, 0, CRes.getTiledTextureRegion(CRes.IMG_INTRO_RUNG).clone());
			break;
		case MAP4:
			load = new AnimatedSprite(10, 375, CRes.getTiledTextureRegion(CRes.IMG_LOAD).clone());
			gameView.getcRes().loadImg(CRes.IMG_INTRO_HANGDA);
			bg_load = new AnimatedSprite(0, 0, CRes.getTiledTextureRegion(CRes.IMG_INTRO_HANGDA).clone());
			break;
		case MAP5:
			load = new AnimatedSprite(10, 375, CRes.getTiledTextureRegion(CRes.IMG_LOAD).clone());
			gameView.getcRes().loadImg(CRes.IMG_INTRO_BAIBIEN);
			bg_load = new AnimatedSprite(0, 0, CRes.getTiledTextureRegion(CRes.IMG_INTRO_BAIBIEN).clone());
			break;

		default:
			break;
		}
		// Starts at "00%"; update rewrites and re-centres it on each loading tick.
		txt_percent = new QChangeableText(400, 394, CFont.font[CFont.FONT_TEXT_INTRO], "00%");

		
		mScene.getBottomLayer().addEntity(bg_load);
		mScene.getBottomLayer().addEntity(load);
		mScene.getBottomLayer().addEntity(txt_percent);

		CSound.loadSound(gameView, CSound.EFF_SOUND_BONUS);
		CSound.loadSound(gameView, CSound.EFF_SOUND_CHAY);
		CSound.loadSound(gameView, CSound.EFF_SOUND_NGA);
		CSound.loadSound(gameView, CSound.EFF_SOUND_NHAY);
		CSound.loadSound(gameView, CSound.EFF_SOUND_SET);
		CSound.loadSound(gameView, CSound.EFF_SOUND_THO);
		CSound.loadSound(gameView, CSound.EFF_SOUND_TRUOT);
		CSound.loadSound(gameView, CSound.EFF_SOUND_LONGSAT);
		CSound.loadSound(gameView, CSound.EFF_SOUND_QUATA);


		InitInterstitialAd();
	}
	/**
	 * Back pauses only during PLAY; in the other states it does nothing.
	 */
	@Override
	public void keyEvent(int keyCode, KeyEvent event) {
		switch (event.getAction()) {
		case KeyEvent.ACTION_DOWN:
			switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				switch (state) {
				case PLAY:
					state = PAUSE;
					gameView.sendMessage("pause", 1);
					break;
				default:
					break;
				}
				break;
			}
			break;
		case KeyEvent.ACTION_UP:
			break;
		}
	}
	@Override
	public void loadScreen(Context context) {
		gameView.getcRes().loadArrayTexture(CRes.gameArrayImages);
	}
	/**
	 * The running and breathing effects are stopped only when their flags show they are playing,
	 * and onResume checks the same flags to restart them.
	 */
	@Override
	public void onPause() {
		isLoad		= true;
		
		CSound.pauseSound(sound);
		if (aChar != null && aChar.isCHay)
			CSound.stopSound(CSound.EFF_SOUND_CHAY);
		if (ChosePlay.map2.isPlayTho)
			CSound.stopSound(CSound.EFF_SOUND_THO);
	}
	@Override
	public void onResume() {
		CSound.resumeSound(sound);
		if (aChar != null && aChar.isCHay)
			CSound.playSound(gameView, CSound.EFF_SOUND_CHAY, -1);
		if (ChosePlay.map2.isPlayTho)
			CSound.playSound(gameView, CSound.EFF_SOUND_THO, -1);
	}
	/**
	 * percent counts loading ticks, and only the first loadingArrayImages.length of them load an
	 * image. The label shows percent / 2, so 200 ticks read 100%; at percent 81, for example, it
	 * reads "40%" and MAP1 has just swapped backgrounds. The label's x is (110 - width) / 2, which
	 * centres it in 110 pixels.
	 */
	public void update() {
		if (state == LOADING) {
			if(percent<CRes.loadingArrayImages.length)
				gameView.getcRes().loadImg(CRes.loadingArrayImages[percent]);
			percent++;
			if(currentScene==MAP1){
				txt_percent.setText(percent/2 + "%");
				txt_percent.setPosition((110 - txt_percent.getWidth())/2 , 397);
				if(percent>80){
					bg_load.setVisible(false);
					bg_load1.setVisible(true);
				}
			}
			else if(currentScene==MAP2 || currentScene==MAP3 || currentScene==MAP4 || currentScene==MAP5){
				txt_percent.setText(percent/2 + "%");
				txt_percent.setPosition((110 - txt_percent.getWidth())/2 , 397);
			}
			
			// The spinner turns 30 degrees a tick. 30 divides 360 evenly, so the equality test is
			// reached after 12 ticks and the angle wraps to 0.
			load.setRotation(load.getRotation() + 30);
			if (load.getRotation() == 360)
				load.setRotation(0);

			// Runs once: state becomes PLAY, so later ticks take the updatePLAY branch.
			if (percent == 200){
				state 				= PLAY;

				switch (Menu.buttonState) {
				case FIRST_VIEW:
					init_compo();
					initGame();
					break;
				case GAME:
					init_compo();
					add2Scene();
					break;
				case 2:
					init_compo();
					initGame();
					break;
				default:
					break;
				}
			}
		}else{
			updatePLAY();
		}
	}
	@Override
	public Scene paint() {
		
		// Entities are sorted every tick so that setZIndex changes show, placing the overlays at
		// 20 above the buttons at 10.
		mScene.registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void onUpdate(float pSecondsElapsed) {
				update();
				mScene.getBottomLayer().sortEntities();
				mScene.getLayer(1).sortEntities();
			
			}
			@Override
			public void reset() {		}
		});
		
		// Drives one update immediately, before the engine's first tick.
		mScene.onUpdate(50);
		
		return mScene;
	}
	/**
	 * In NEXT_LV and GAME_OVER, touches are ignored until tmp_nextlv reaches 50 ticks. A release
	 * then frees the overlay, sounds and character and opens Menu; GAME_OVER also frees the map
	 * and clears isContinue.
	 */
	@Override
	public void pointerEvent(TouchEvent event) {
		switch (state) {
		case PLAY:
				touchPlay(event);
				
			break;
		case NEXT_LV:
			if (tmp_nextlv < 50)
				break;
			switch (event.getAction()) {
			case TouchEvent.ACTION_UP:
				release_NEXTLV();
				tmp_nextlv = 0;
				CSound.releaseSound(sound);
				if (aChar.isCHay)
					CSound.releaseSound(CSound.EFF_SOUND_CHAY);
				if (ChosePlay.map2.isPlayTho)
					CSound.releaseSound(CSound.EFF_SOUND_THO);
				aChar.release();
				
				gameView.setScreen(new Menu(gameView));
				break;
			}
			break;
		case GAME_OVER:
			if (tmp_nextlv < 50)
				break;
				switch (event.getAction()) {
				case TouchEvent.ACTION_UP:
					release_NEXTLV();
					aChar.release();
					ChosePlay.map2.release();

					gameView.setScreen(new Menu(gameView));
					tmp_nextlv = 0;
					CSound.releaseSound(sound);
					if (aChar.isCHay)
						CSound.releaseSound(CSound.EFF_SOUND_CHAY);
					if (ChosePlay.map2.isPlayTho)
						CSound.releaseSound(CSound.EFF_SOUND_THO);
					isContinue = false;
					break;
				}
			break;
		}
	}


	/**
	 * touchJump is true while the jump button is held after a valid start; tmp_nextlv counts ticks
	 * spent in an end state.
	 */
	public boolean	isTouch			= false;
	boolean	touchJump		= false;
	int tmp_nextlv = 0;
	float touchscale = 1;
	int t=0;
	/**
	 * Only clears isTouch on release; the buttons handle moves themselves.
	 */
	public void touchPlay(TouchEvent event) {
		switch (event.getAction()) {
		case TouchEvent.ACTION_UP:
			isTouch = false;
			break;
		}
	}
	@Override
	public void unloadScreen() {
		gameView.getcRes().unloadArrayTexture(CRes.gameArrayImages);
		gameView.getcRes().unloadArrayTexture(CRes.loadingArrayImages);
	}

	// LOADING BAR & SCREEN SPRITES
	AnimatedSprite				bg_load, nextLV, nextLV_BG, bg_load1;
	myAnimatedSprite			bgOver;
	AnimatedSprite load, eventSpr;
	TickerText			 textQuest;

	int percent = 0;


	// NEXT LEVEL 
	int t_nextLV;
	CText txt_NextLV;

	/**
	 * The victory image is chosen once the camera has reached MAP_DISTANCE[4]; otherwise it is
	 * game over. The prompt starts hidden and draw_NEXT_LV makes it blink.
	 */
	void init_GAME_OVER() {
		
		if (x_view < Map2.MAP_DISTANCE[4])
			bgOver = new myAnimatedSprite(0, 0, CRes.getTiledTextureRegion(CRes.IMG_GAMEOVER).clone());
		else
			bgOver = new myAnimatedSprite(0, 0, CRes.getTiledTextureRegion(CRes.IMG_VICTORY).clone());
		mScene.getLayer(1).addEntity(bgOver);
		bgOver.setZIndex(20);
		
		txt_NextLV = new CText(mScene, CFont.FONT_TITLE_MESS, 400, 400, "Touch to continue!", 20, CText.ACENTER);
		t_nextLV = 0;
		txt_NextLV.getText().setVisible(false);
		
		mScene.getLayer(1).addEntity(txt_NextLV.getText());
		txt_NextLV.getText().setZIndex(20);
	}
	/**
	 * Expects init_GAME_OVER to have run, since it removes the entities that method created.
	 */
	void release_NEXTLV() {
		mScene.getLayer(1).removeEntity(bgOver);
		GameView.unloadTextureBufferSprite(bgOver);
		mScene.getLayer(1).removeEntity(txt_NextLV.getText());
	}
	/**
	 * The prompt flips every 20 ticks: it shows at 20, hides at 40, and so on.
	 */
	void draw_NEXT_LV() {
		t_nextLV++;
		if (t_nextLV % 20 == 0) 
			txt_NextLV.getText().setVisible(!txt_NextLV.getText().isVisible());
	}


	// DashBoard
	myAnimatedSprite	btNhay, btTruot;
	
	
	/**
	 * Sets PLAY and builds the quest ticker and both buttons on layer 1 at z 10. Touch-area
	 * binding keeps a pointer's later events on the button where it went down. The multitouch
	 * controller lets both buttons be held at once; if it can't be set, the engine keeps its
	 * current controller.
	 */
	public void init_compo() {
		
		state = PLAY;
		isFirstPlay = true;
		isContinue = true;
		
		textQuest = new TickerText(330, 110, CFont.font[CFont.FONT_TEXT_MESS], "Quest completed!", HorizontalAlign.LEFT, 50);
		textQuest.setVisible(false);
		
		// A press starts a slide only from NORMAL and counts toward the countTruot quests. Pressed
		// and released show tiles 1 and 0.
		btTruot = new myAnimatedSprite(20, 390, CRes.getTiledTextureRegion(CRes.IMG_BT_XUONG).clone()) {
					@Override
					public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
						if (state==PLAY) {
							switch (pSceneTouchEvent.getAction()) {
							case TouchEvent.ACTION_DOWN:
								setCurrentTileIndex(1);
								if (aChar.state == Characters.NORMAL) {
									aChar.state = Characters.TRUOT;
									GameView.aPlayer.countTruot++;
								}
								break;
							case TouchEvent.ACTION_UP:
								// Releasing ends only a slide still in TRUOT. The animation
								// stops on frame 3 and the character returns to NORMAL.
								if (aChar.state == Characters.TRUOT) {
									aChar.currentSPR.stopAnimation(3);
									aChar.state 		= Characters.NORMAL;
								}
					
								setCurrentTileIndex(0);
								break;
							}
							return true;
						} else {
							return false;
						}
					}
		};
		mScene.getLayer(1).addEntity(btTruot);
		mScene.getLayer(1).registerTouchArea(btTruot);
		btTruot.setZIndex(10);
			
			
			
		// Button touches act only while state is PLAY; returning false otherwise leaves the event
		// unhandled.
		btNhay = new myAnimatedSprite(680, 390, CRes.getTiledTextureRegion(CRes.IMG_BT_LEN).clone()) {
					@Override
					public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
						if (state==PLAY) {
							switch (pSceneTouchEvent.getAction()) {
								case TouchEvent.ACTION_DOWN:
									setCurrentTileIndex(1);
									// A jump can start only from NORMAL, TRUOT or LON. It begins
									// with v0 at 3, which grows while the button is held.
									if ((aChar.state==Characters.NORMAL) || (aChar.state==Characters.TRUOT) || (aChar.state == Characters.LON)) {
										aChar.v0 = 3;
										touchJump = true;
										GameView.aPlayer.countJump++;
									}	
									break;
								case TouchEvent.ACTION_UP:
									touchJump = false;
									setCurrentTileIndex(0);
									break;
							}
							return true;
						} else {
							return false;
						}
					}	
		};
		mScene.getLayer(1).addEntity(btNhay);
		btNhay.setZIndex(10);
		mScene.getLayer(1).registerTouchArea(btNhay);
	
	
	

		mScene.getLayer(1).addEntity(textQuest);
		textQuest.setZIndex(10);
		
		
		mScene.setTouchAreaBindingEnabled(true);
    
		try {
			gameView.getmEngine().setTouchController(new MultiTouchController());
		} catch (MultiTouchException e) {
		}
	}
	/**
	 * Each tick while the jump button is held adds 1 to v0. Starting from 3, it passes 10 after 8
	 * ticks, is clamped to 10 and the character switches to NHAYCAO. A release with v0 from 3 to 9
	 * gives NHAYTHAP, above 9 gives NHAYCAO, and a character in NGA is left unchanged.
	 */
	void updatePLAY() {
		switch (state) {
		case PLAY:
			// holding the jump button raises the jump strength up to 10
			if (touchJump) {
				aChar.v0++;
				if (aChar.v0 > 10){
					touchJump 	= false;
					aChar.v0 = 10;
					aChar.state = Characters.NHAYCAO;
				}
			}
			else if (aChar.state != Characters.NGA) {
				if (aChar.v0 <= 9 && aChar.v0 >= 3)
					aChar.state = Characters.NHAYTHAP;
				else if (aChar.v0 > 9)
					aChar.state = Characters.NHAYCAO;
		
			}
			
			// The camera moves first, then the map, quests and the end check. A pop-up is drawn
			// only while event holds a quest id.
			updateView();
			ChosePlay.map2.update();
			updateQuest();
			checkGameState();

			
			if (event != 100)
				drawEvent();

			break;

		case NEXT_LV:
		case GAME_OVER:
			tmp_nextlv ++;
			draw_NEXT_LV();
			break;
			
		}
	}

  /**
   * event is 100 while no quest pop-up shows; otherwise it holds the Quest id on screen.
   */
  int v=2, event = 100;
  /**
   * While the character is more than 300 ahead, the camera speeds up, adding v * t, that is 2, 4,
   * 6 and so on. Once it gets within 250 it snaps to aChar.x - 250 and t is reset; t is reset only
   * there. Otherwise the camera stays locked at aChar.x - 250.
   */
  void updateView() {
  	
  	if (x_view + 300 < aChar.x) {
			t++;
			x_view += v * t;
			if (x_view + 250 > aChar.x) {
				t = 0;
				x_view = aChar.x - 250;
			}
		} else {
			x_view = aChar.x - 250;
		}
  }

/**
 * Waits for the DIE animation to finish so its frames play out. Then it shows the ad, switches to
 * GAME_OVER, keeps the higher score, adds the money and saves the player.
 */
void checkGameState() {

		// Ending waits for DIE's animation to finish, so its last frames play before the
		// overlay covers them.
		if ( (aChar.state ==Characters.DIE) && (!aChar.currentSPR.isAnimationRunning()))	{
			ShowInterstitialAd();
			state 				= GAME_OVER;
			init_GAME_OVER();

			gameView.sendMessage("SendMessage", 1);
			if(gameView.aPlayer.score < aChar.score)
				gameView.aPlayer.score = (int) aChar.score;
			gameView.aPlayer.money += aChar.money;
			gameView.store.savePlayerState(gameView.aPlayer);
		}
		

	}
//===================================================================================================
// QUEST
public void initEvent(int image){
	eventSpr  = new AnimatedSprite(200, 80, CRes.getTiledTextureRegion(image).clone());
	eventSpr.setScale(0.1f);
	mScene.getLayer(1).addEntity(eventSpr);
}
/**
 * Scale grows by 0.05 a tick from 0.1 to at least 1, about 18 ticks. The ticker then shows for 151
 * ticks before the sprite is removed, and event returns to 100 so updateQuest can start the next
 * pop-up.
 */
public void drawEvent(){
	if (eventScale < 1) {
		eventScale += 0.05f;
		eventSpr.setScale(eventScale);
	}else{
	
		if(textQuest.isVisible()==false){
			textQuest.setVisible(true);
			textQuest.reset();
		}
		eventTime ++;
		if(eventTime > 150){
			eventScale = 0.1f;
			eventTime = 0;
			event = 100;
			textQuest.setVisible(false);
			mScene.getLayer(1).removeEntity(eventSpr);
			GameView.unloadTextureBufferSprite(eventSpr);
		}
	}
	
}
/**
 * Each check needs event to be 100, so at most one pop-up starts per call and the later checks
 * wait. The quest is marked done at once so it never shows twice. countJump drives the JUMP quests
 * and countTruot the KILL quests.
 */
public void updateQuest() {
	
	if (gameView.aPlayer.countJump > 50 && gameView.aPlayer.questList[Quest.JUMP_50].isDone==false && event ==100) {
		event			= Quest.JUMP_50;
		initEvent(CRes.IMG_QUEST_JUMP50);
		gameView.aPlayer.questList[Quest.JUMP_50].isDone		= true;
	}
	if (gameView.aPlayer.countJump > 200 && gameView.aPlayer.questList[Quest.JUMP_200].isDone==false && event ==100) {
		event			= Quest.JUMP_200;
		initEvent(CRes.IMG_QUEST_JUMP200);

		gameView.aPlayer.questList[Quest.JUMP_200].isDone		= true;
	}
	if (gameView.aPlayer.countJump > 350 && gameView.aPlayer.questList[Quest.JUMP_350].isDone==false && event ==100) {
		event			= Quest.JUMP_350;
		initEvent(CRes.IMG_QUEST_JUMP350);

		gameView.aPlayer.questList[Quest.JUMP_350].isDone		= true;
	}
	
	if (gameView.aPlayer.countTruot > 50 && gameView.aPlayer.questList[Quest.KILL_50].isDone==false && event ==100) {
		event			= Quest.KILL_50;
		initEvent(CRes.IMG_QUEST_KILL50);

		gameView.aPlayer.questList[Quest.KILL_50].isDone		= true;
	}
	if (gameView.aPlayer.countTruot > 200 && gameView.aPlayer.questList[Quest.KILL_200].isDone==false && event ==100) {
		event			= Quest.KILL_200;
		initEvent(CRes.IMG_QUEST_KILL200);

		gameView.aPlayer.questList[Quest.KILL_200].isDone		= true;
	}
	if (gameView.aPlayer.countTruot > 350 && gameView.aPlayer.questList[Quest.KILL_350].isDone==false && event ==100) {
		event			= Quest.KILL_350;
		initEvent(CRes.IMG_QUEST_KILL350);

		gameView.aPlayer.questList[Quest.KILL_350].isDone		= true;
	}
	
	
}
/**
 * Pop-up animation state, set back to 0.1 and 0 when drawEvent removes the sprite.
 */
float eventScale =0.1f;
int eventTime =0;
}
