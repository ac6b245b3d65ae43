/*
 * Hosts the game as an AndEngine activity. It builds a landscape engine with a fixed 800x480
 * camera, loads the splash textures and fonts, and starts on a Splash screen. Non-volume key
 * events and touch down, up and move events go to whichever BaseScreen is current. setScreen swaps
 * screens by unloading the old one, freeing the tracked sprite and text buffers, and then painting
 * and installing the new scene. Dialog and toast requests are posted as messages to a UIHandler on
 * its own HandlerThread, where doMessage turns them into alerts. An SMS purchase path marks the
 * game active and saves that through CStore on its first success callback.
 */
package com.garretix.ninja.NinjaTurto;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.HandlerThread;
import android.os.Message;
import android.text.InputFilter;
import android.view.Display;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.Toast;

import com.garretix.ninja.object.Player;
import com.garretix.ninja.res.CFont;
import com.garretix.ninja.res.CRes;
import com.garretix.ninja.res.CSound;
import com.garretix.ninja.res.CStore;
import com.garretix.ninja.res.ISMSPurchase;
import com.garretix.ninja.res.SmsPurchase;
import com.garretix.ninja.screen.BaseScreen;
import com.garretix.ninja.screen.ChosePlay;
import com.garretix.ninja.screen.Exit;
import com.garretix.ninja.screen.Game;
import com.garretix.ninja.screen.Menu;
import com.garretix.ninja.screen.Splash;
import com.garretix.ninja.tools.QChangeableText;
import com.garretix.ninja.tools.QTickerText;
import com.garretix.ninja.tools.UIHandler;
import com.garretix.ninja.tools.myAnimatedSprite;

import java.util.LinkedList;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.BaseSprite;
import org.anddev.andengine.entity.util.FPSLogger;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.buffer.BufferObjectManager;

public class GameView extends BaseGame implements Scene.IOnSceneTouchListener,ISMSPurchase{
	/**
	 * Created from the name typed into the "choigame" dialog when its positive button is pressed.
	 */
	public static Player aPlayer;
	private CFont cFont;	
	private Scene mScene;
	private BaseScreen screen;
	private Engine mEngine;
	private Camera mCamera;
	public static int width,height;
	/**
	 * Screens add their sprites and texts to these shared lists, and clearSprite drains them on
	 * each setScreen. They are recreated in onLoadEngine before any screen exists.
	 */
	public static LinkedList<myAnimatedSprite> sprList;
	public static LinkedList<QChangeableText> textList;
	public static LinkedList<QTickerText> tickerList;
	public static final boolean isPORTRAIT = false;
	/**
	 * Size of the camera in world units. Screens lay out against these numbers whatever the device
	 * resolution.
	 */
	public static final int wScrBase = 800;
	public static final int hScrBase = 480;

	private CRes cRes;
	private UIHandler uiHandler;
	/**
	 * Reset to false before each send, then set on the first success callback so later callbacks
	 * for the same send are ignored.
	 */
	public static boolean smsResult = false;
	private boolean FLAG_POP = false;
	static String PayNumber;
	public static final int[] PAY = {5000,12500,21000};
	public static boolean payMent = false;
	public static int _5k = 0;
	public static int _10k = 0;
	public static int _15k = 0;
	public static boolean amthanh = true;
	public static boolean hieuung = true;
	/**
	 * Set when a purchase succeeds and is persisted through store.saveActive().
	 */
	public static boolean isActive = false;
	public CStore store;
	@Override
	public Engine onLoadEngine() {				
		Display display = getWindowManager().getDefaultDisplay();
		float w = display.getWidth();
		float h = display.getHeight();
		
		// Makes w the longer side so the ratio is always landscape. For example, a display
		// reported as 480x800 becomes w=800, h=480.
		if (w<h) {
			float temp = w;
			w=h;
			h=temp;
		}		
		mCamera = new Camera(0f, 0f, wScrBase, hScrBase);			
		// Uses the device's own landscape ratio, so the view takes the display's proportions and
		// the 800x480 camera is scaled to fit it.
		RatioResolutionPolicy rc= new RatioResolutionPolicy(w, h);
		EngineOptions eo = new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE, rc, mCamera);  		
		// Touch callbacks then run on the engine update thread, the same thread that updates the
		// scene that screens mutate.
		eo.getTouchOptions().setRunOnUpdateThread(true);
		eo.setNeedsMusic(true).setNeedsSound(true);
		eo.getRenderOptions().disableExtensionVertexBufferObjects();
		sprList = new LinkedList<myAnimatedSprite>();
		textList = new LinkedList<QChangeableText>();
		tickerList = new LinkedList<QTickerText>();
		mEngine = new Engine(eo);

		// Created here so it already exists when onLoadResources calls loadPlayerState.
		store = new CStore(this);
		return mEngine;	    	
	}
	@Override
	public void onLoadResources() {
		// A dedicated looper handles the messages from sendMessage. onDestroy quits it.
		HandlerThread uiThread = new HandlerThread("UIHandler");
		uiThread.start();
		uiHandler = new UIHandler(uiThread.getLooper()) {
			@Override
			public void onHandleMessage(Message msg) {
				doMessage(msg,GameView.this);
			}
		};
		cRes = new CRes(this);
		cFont = new CFont(this);
		// Only the splash image set is loaded here. Other screens load their own textures through
		// loadScreen.
		cRes.loadArrayTexture(CRes.splashArrayImages);
		cFont.loadFonts(this);
		// Keeps an already existing screen if resources are loaded again, instead of restarting at
		// the splash.
		if (screen==null) {
			screen = new Splash(this);
			screen.initComponents();
		}		
		store.loadPlayerState();
	}

	@Override
	protected void onPause() {
		// Screen can still be null before onLoadResources has created the splash, so the call is
		// guarded.
		if (screen!=null) {
			screen.onPause();
		}				
		super.onPause();
	}

	@Override
	protected void onResume() {
		if (screen!=null) {
			screen.onResume();
		}		
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		uiHandler.getLooper().quit();
		super.onDestroy();
	}

	@Override
	public Scene onLoadScene() {
		this.mEngine.registerUpdateHandler(new FPSLogger());				
		// Relies on onLoadResources having set screen. The Splash screen supplies the first scene.
		mScene = screen.paint();
		mScene.setOnSceneTouchListener(this);
		return mScene;
	}

	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		boolean isHandle = true;
		// Volume keys go to the superclass so system volume control keeps working. Other keys with
		// action down or up are handed to the screen and reported as handled.
		if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
			isHandle = super.onKeyDown(keyCode, event);
		}else{
			switch (event.getAction()) {
			case KeyEvent.ACTION_DOWN:{
				screen.keyEvent(keyCode, event);
			}
			break;
			case KeyEvent.ACTION_UP:{
				screen.keyEvent(keyCode, event);
			}
			break;
			default:
				isHandle = super.onKeyDown(keyCode, event);
				break;
			}
		}
		return isHandle;
	}

	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent event) {
		boolean isHandle = true;
		// Down, up and move reach the screen. Any other action, such as cancel, returns false so
		// the event is not consumed.
		switch (event.getAction()) {
		case TouchEvent.ACTION_DOWN: {
			screen.pointerEvent(event);
		}
		break;

		case TouchEvent.ACTION_UP: {
			screen.pointerEvent(event);
		}
		break;

		case TouchEvent.ACTION_MOVE: {
			screen.pointerEvent(event);
		}
		break;

		default:
			isHandle = false;
			break;
		}
		return isHandle;
	}

	/**
	 * Order matters: the old screen unloads before the shared buffers are cleared, and the new
	 * screen loads before initComponents and paint. paint builds a new Scene, so the touch
	 * listener has to be attached again each time.
	 */
	public void setScreen(BaseScreen newScreen){
		screen.unloadScreen();
		clearSprite();
		newScreen.loadScreen(this);
		screen = newScreen;
		screen.initComponents();		
		mScene = newScreen.paint();
		mEngine.setScene(mScene);
		mScene.setOnSceneTouchListener(this);
	}
	/**
	 * Swaps the screen state only. Sprites are not cleared and no scene is painted; start() does
	 * the painting and scene install that this leaves out.
	 */
	public void setScreen1(BaseScreen newScreen){
		screen.unloadScreen();
		newScreen.loadScreen(this);
		screen = newScreen;
		screen.initComponents();		
		
	}
	public void start(){
		mScene = screen.paint();
		mEngine.setScene(mScene);
		mScene.setOnSceneTouchListener(this);				
	}
	public Engine getmEngine() {
		return mEngine;
	}
	public void setmEngine(Engine mEngine) {
		this.mEngine = mEngine;
	}
	public CRes getcRes() {
		return cRes;
	}
	public void setcRes(CRes cRes) {
		this.cRes = cRes;
	}
	public Context getContext(){
		return this;
	}
	public BaseScreen getScreen() {
		return screen;
	}	

	@Override
	public void onCancel(DialogInterface arg0) {

	}
	/**
	 * Queues a "Sending sms!" toast and resets smsResult so the next success callback counts. It
	 * records PayNumber, which onSuccessPuschaseSMS checks before activating.
	 */
	public void doPuschase(String phoneNum) 
	{    
		sendMessage("Sending sms!",0);

		smsResult = false;
		String phoneNumber = "8723";
		PayNumber = "8723";
		String message = "SLM 101 ACTIVE";
		SmsPurchase sms = new SmsPurchase(this, this);
		sms.send(phoneNumber, message);	
		sms.setSuccessNotice("Successed!");        	    
	}

	@Override
	public void onFalsePuschaseSMS(int result) {
		Toast.makeText(GameView.this.getBaseContext(), "Network error! Can not send SMS", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onSuccessPuschaseSMS() {
		// Only the first success after a send is acted on. A repeated callback leaves isActive and
		// the saved state unchanged.
		if (smsResult==false) //only active once
		{
			if(PayNumber.equals("8723"))
			{
				isActive = true;
				store.saveActive();

			}						

			smsResult = true;		
		}
	}

	/**
	 * msg.what 0 shows the message text as a toast. msg.what 1 picks a dialog by the exact text in
	 * msg.obj. Any other what value does nothing.
	 */
	public void doMessage(Message msg,GameView view) {
		switch (msg.what) {
		case 0:
			Toast.makeText(GameView.this.getBaseContext(), msg.obj.toString(), Toast.LENGTH_SHORT).show();
			break;
		case 1: 
			if (msg.obj.toString().contentEquals("choigame")) {
				AlertDialog.Builder alert = new AlertDialog.Builder(view);

				alert.setTitle("Bắt đầu trò chơi");
				alert.setMessage("Hãy nhập tên của bạn");

				// Set an EditText view to get user input 
				final EditText input = new EditText(view);
				input.setSingleLine(true);
				input.setHint("Tr\u00c3\u00a1\u00c2\u00bb\u00ef\u00bf\u00bd v\u00c4\u201a\u00c2\u00a0o \u00c3\u201e\u00e2\u20ac\u02dc\u00c4\u201a\u00c2\u00a2y");
				// LengthFilter caps the name. For example, typing twelve characters keeps only the
				// first ten.
				int maxLength = 10;
				InputFilter[] FilterArray = new InputFilter[1];
				FilterArray[0] = new InputFilter.LengthFilter(maxLength);
				input.setFilters(FilterArray);
				alert.setView(input);

				alert.setPositiveButton("Ti\u00c3\u00a1\u00c2\u00ba\u00c2\u00bfp t\u00c3\u00a1\u00c2\u00bb\u00c2\u00a5c", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						aPlayer = new Player(input.getText().toString());	
						// These static flags tell the ChosePlay and Menu screens to move on once a
						// name has been entered.
						ChosePlay.state = 2;
						ChosePlay.direct = 0;
						Menu.buttonState = Game.FIRST_VIEW;
					}
				});

				alert.setNegativeButton("Quay l\u00c3\u00a1\u00c2\u00ba\u00c2\u00a1i", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						// Clears ChosePlay.touch so that screen takes input again after the dialog
						// closes.
						ChosePlay.touch = false;
					}
				});
				// Not cancelable, so the back key cannot dismiss it. One of the two buttons must
				// run and reset the touch flag.
				alert.setCancelable(false);
				alert.show();
			}else 
				if(msg.obj.toString().contentEquals("thoat"))
				{
					AlertDialog.Builder alert = new AlertDialog.Builder(view);

					alert.setTitle("Quit game");
					alert.setMessage("Do you want to quit?");         

					alert.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {	
							// Releases the menu music and detaches this scene's handlers and touch
							// areas before switching to the Exit screen.
							CSound.releaseSound(CSound.BG_SOUND_MENU);
							mScene.clearUpdateHandlers();
							mScene.clearTouchAreas();							
							view.setScreen(new Exit(view));
						}

					});

					alert.setNegativeButton("No", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
							// Resets Menu.touch so the menu reacts to touches again.
							Menu.touch=false;
						}
					});
					alert.setCancelable(false);
					alert.show();
				}else 
					if(msg.obj.toString().contentEquals("pause"))//pause
					{
						AlertDialog.Builder alert = new AlertDialog.Builder(view);

						alert.setTitle("Pause game");
						alert.setMessage("Do you want to continue?");         

						alert.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int whichButton) {
								// Resumes play by setting the Game state flag back to PLAY.
								Game.state = Game.PLAY;
							}

						});

						alert.setNegativeButton("No", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int whichButton) {
								// Leaving to the menu first clears the scene's touch areas and
								// handlers and releases the level sound.
								mScene.clearTouchAreas();
								mScene.clearUpdateHandlers();
								CSound.releaseSound(Game.sound);
								// The running and breathing effect sounds are released only when
								// their flags show they are playing.
								if(Game.aChar.isCHay)	
									CSound.releaseSound(CSound.EFF_SOUND_CHAY);
								if(ChosePlay.map2.isPlayTho)	CSound.releaseSound(CSound.EFF_SOUND_THO);
								view.setScreen(new Menu(view));
							}
						});
						alert.setCancelable(false);
						alert.show();
					}
					else
						if (msg.obj.toString().contentEquals("Active")) 
						{
							// nothing to show for "Active"
						}						
						else if(msg.obj.toString().contentEquals("8300"))
						{
							// Sets FLAG_POP and shows a yes/no prompt whose buttons only close it.
							AlertDialog.Builder alert = new AlertDialog.Builder(view);
							FLAG_POP = true;
							alert.setMessage("Do you want to buy 1000 coins?");         

							alert.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int whichButton) {
								}
							});

							alert.setNegativeButton("No", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int whichButton) {
								}
							});
							alert.setCancelable(false);

							alert.show();
						}else if(msg.obj.toString().contentEquals("8700"))
						{
							// Confirmation dialog for the "8700" message. Its positive button
							// starts doPuschase.
							AlertDialog.Builder alert = new AlertDialog.Builder(view);
							alert.setTitle("N\u00e1\u00ba\u00a1p ti\u00e1\u00bb\ufffdn");
							alert.setMessage("B\u00e1\u00ba\u00a1n c\u00c3\u00b3 mu\u00e1\u00bb\u2018n n\u00e1\u00ba\u00a1p 21000 b\u00e1\u00ba\u00a1c v\u00c3\u00a0o t\u00c3\u00a0i kho\u00e1\u00ba\u00a3n?");         

							alert.setPositiveButton("C\u00c3\u00b3", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int whichButton) {
									doPuschase("8700");				
								}
							});
							alert.setNegativeButton("Kh\u00c3\u00b4ng", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int whichButton) {	
								}
							});
							alert.setCancelable(false);

							alert.show();
						}
			break;
		}
		
	}

	public void sendMessage(String message,int type) {
		// obtainMessage(type) puts type into msg.what, which doMessage switches on. For example,
		// sendMessage("pause", 1) shows the pause dialog.
		Message msg = this.uiHandler.obtainMessage(type);
		msg.obj = message;
		this.uiHandler.sendMessage(msg);
	}
	@Override
	public void onLoadComplete() {

	}
	@Override
	public void onGamePaused() {

	}
	@Override
	public void onGameResumed() {

	}	

	public Scene getmScene() {
		return mScene;
	}
	/**
	 * Unloads the texture buffer and vertex buffer of each sprite through the active
	 * BufferObjectManager. A null array or null entries are skipped.
	 */
	public static void unloadTextureBufferSpriteArray(BaseSprite[] arraySprite) {
		if (arraySprite != null) {
			for (int i = 0; i < arraySprite.length; i++) {
				if (arraySprite[i] != null) {
					BufferObjectManager.getActiveInstance().unloadBufferObject(arraySprite[i].getTextureRegion().getTextureBuffer());
					BufferObjectManager.getActiveInstance().unloadBufferObject(arraySprite[i].getVertexBuffer());
				}
			}
		}
	}


	public static void unloadTextureBufferSprite(BaseSprite aSprite) {
		// Single-sprite form of the array method. A null sprite is ignored.
		if (aSprite != null) {
				BufferObjectManager.getActiveInstance().unloadBufferObject(aSprite.getTextureRegion().getTextureBuffer());
				BufferObjectManager.getActiveInstance().unloadBufferObject(aSprite.getVertexBuffer());
		}
	}
	@Override	
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Requests landscape again after any configuration change, keeping the 800x480 layout.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);		

	}
	/**
	 * Empties each shared list from the head, unloading every entry's buffers, so the next screen
	 * starts with empty lists.
	 */
	public void clearSprite(){
		while (sprList.size()>0) {
			myAnimatedSprite spr = sprList.removeFirst();
			GameView.unloadTextureBufferSprite(spr);			
		}
		while (textList.size()>0) {
			QChangeableText txt = textList.removeFirst();
			txt.unloadTextureBuffer();		
		}
		while (tickerList.size()>0) {
			QTickerText txt = tickerList.removeFirst();
			txt.unloadTextureBuffer();		
		}
	}

}
