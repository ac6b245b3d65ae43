/*
 * Builds the shop: three ShopItem rows and a coin counter on the bottom layer, plus a top-up
 * button. Layer 1 holds a popup with three bundle buttons, and showPopup shows or hides them
 * together. An update handler refreshes the rows and the coin text every frame, so changes to
 * GameView.aPlayer appear without rebuilding the scene. A bundle hides the popup and passes its
 * message to GameView.sendMessage. Back closes an open popup, and otherwise saves the player and
 * switches to a new Menu.
 */
package com.garretix.ninja.screen;

import android.content.Context;
import android.view.KeyEvent;

import com.garretix.ninja.NinjaTurto.GameView;
import com.garretix.ninja.object.ShopItem;
import com.garretix.ninja.res.CFont;
import com.garretix.ninja.res.CRes;
import com.garretix.ninja.res.CSound;
import com.garretix.ninja.tools.QButton;
import com.garretix.ninja.tools.QChangeableText;
import com.garretix.ninja.tools.myAnimatedSprite;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;

/**
 * The shop: three upgrade rows (ShopItem), the player's coins, and a top-up popup whose bundles ask
 * GameView to buy coins by SMS ("8300" for 5 and 10, "8700" for 15). Back closes an open popup, else
 * saves the player and returns to the Menu.
 */
public class Shop extends BaseScreen {
	ShopItem[] items;
	QChangeableText txtMoney;
	myAnimatedSprite popup;
	QButton[] bundles;

	public Shop(GameView gameView) {
		super(gameView);
	}

	@Override
	public void initComponents() {
		addBackground(0);

		items = new ShopItem[] { new ShopItem(mScene, 60, 100, ShopItem.NAMCHAM),
				new ShopItem(mScene, 60, 210, ShopItem.BAOVE), new ShopItem(mScene, 60, 320, ShopItem.HEART) };

		mScene.getBottomLayer().addEntity(new myAnimatedSprite(20, 0, 80, 80,
				CRes.getTiledTextureRegion(CRes.IMG_SHOP_ICON_MONEY).clone()));
		// The 20-character maximum fits "x " plus any int, which takes at most 11 characters.
		txtMoney = new QChangeableText(100, 25, CFont.font[CFont.FONT_TEXT_SHOP], "x " + GameView.aPlayer.money, 20);
		mScene.getBottomLayer().addEntity(txtMoney);

		// The popup is registered as a touch area but has no action of its own.
		popup = new myAnimatedSprite(150, 40, 500, 400, CRes.getTiledTextureRegion(CRes.IMG_SHOP_BG_POPUP).clone()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// While open, the popup keeps touches from the rows under it.
				return isVisible();
			}
		};
		QButton topUp = new QButton(620, 30, CRes.getTiledTextureRegion(CRes.IMG_SHOP_BT_NAPTIEN).clone()) {
			@Override
			protected void onRelease() {
				CSound.playSound(gameView, CSound.EFF_SOUND_BUTTON, 0);
				showPopup(true);
			}
		};
		mScene.getBottomLayer().addEntity(topUp);
		mScene.registerTouchArea(topUp);
		// The popup and bundles sit on layer 1, so they draw above the rows and the top-up button.
		mScene.getLayer(1).addEntity(popup);
		mScene.registerTouchArea(popup);

		int[] image = { CRes.IMG_SHOP_5, CRes.IMG_SHOP_10, CRes.IMG_SHOP_15 };
		// Indexed like image, so the 5 and 10 bundles send the same message.
		final String[] message = { "8300", "8300", "8700" };
		bundles = new QButton[image.length];
		for (int i = 0; i < image.length; i++) {
			// Copied to a final local so each anonymous button keeps its own index.
			final int bundle = i;
			// The buttons are 146 apart from x 190, giving 190, 336 and 482.
			bundles[i] = new QButton(190 + i * 146, 150, CRes.getTiledTextureRegion(image[i]).clone()) {
				@Override
				protected void onRelease() {
					CSound.playSound(gameView, CSound.EFF_SOUND_BUTTON, 0);
					showPopup(false);
					gameView.sendMessage(message[bundle], 1);
				}
			};
			mScene.getLayer(1).addEntity(bundles[i]);
			mScene.registerTouchArea(bundles[i]);
		}
		// Starts closed; this must come after the loop because showPopup walks every bundle.
		showPopup(false);
		mScene.setTouchAreaBindingEnabled(true);
	}

	void showPopup(boolean visible) {
		popup.setVisible(visible);
		for (QButton bundle : bundles)
			bundle.setVisible(visible);
	}

	public void update() {
		for (ShopItem item : items)
			item.update();
		txtMoney.setText("x " + GameView.aPlayer.money);
	}

	@Override
	public Scene paint() {
		mScene.registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void onUpdate(float pSecondsElapsed) {
				update();
			}

			@Override
			public void reset() {
			}
		});
		// Runs one update at once, so the rows and coin text are current before the first frame
		// draws.
		mScene.onUpdate(50f);
		return mScene;
	}

	@Override
	public void keyEvent(int keyCode, KeyEvent event) {
		if (event.getAction() != KeyEvent.ACTION_DOWN || keyCode != KeyEvent.KEYCODE_BACK)
			return;
		if (popup.isVisible()) {
			showPopup(false);
		} else {
			// Saved before leaving, as scrQuest does, so the player's state outlives this screen.
			gameView.store.savePlayerState(GameView.aPlayer);
			mScene.clearUpdateHandlers();
			gameView.setScreen(new Menu(gameView));
		}
	}

	@Override
	public void pointerEvent(TouchEvent event) {
	}

	@Override
	public void loadScreen(Context context) {
		gameView.getcRes().loadArrayTexture(CRes.SHOPArrayImages);
	}

	@Override
	public void unloadScreen() {
		gameView.getcRes().unloadArrayTexture(CRes.SHOPArrayImages);
	}

	@Override
	public void onPause() {
		CSound.pauseSound(CSound.BG_SOUND_MENU);
	}

	@Override
	public void onResume() {
		CSound.resumeSound(CSound.BG_SOUND_MENU);
	}
}
