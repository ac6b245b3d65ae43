/*
 * Lays out every quest of GameView.aPlayer.questList in a two-column grid. Each quest's image and
 * done mark go on the bottom layer, and its texts and claim button go on layer 1, with each button
 * registered for touch. The update handler calls Quest.update for every quest on each frame.
 * pointerEvent finds the quest under a press and sets isTouch on it alone. Back saves the player
 * and goes to the Menu.
 */
package com.garretix.ninja.screen;

import android.content.Context;
import android.view.KeyEvent;

import com.garretix.ninja.NinjaTurto.GameView;
import com.garretix.ninja.object.Quest;
import com.garretix.ninja.res.CRes;
import com.garretix.ninja.res.CSound;
import com.garretix.ninja.tools.myAnimatedSprite;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;

/**
 * The quests of GameView.aPlayer.questList in two columns. A touch on a quest's image marks that
 * quest touched and the others not, which shows its description, reward and, when it can be
 * claimed, its button. Back saves the player and returns to the Menu.
 */
public class scrQuest extends BaseScreen {

	public scrQuest(GameView gameView) {
		super(gameView);
	}

	@Override
	public void initComponents() {
		addBackground(1);
		mScene.getBottomLayer().addEntity(new myAnimatedSprite(380, 100, 410, 370,
				CRes.getTiledTextureRegion(CRes.IMG_QUEST_BG_TEXT).clone()));

		Quest[] quests = GameView.aPlayer.questList;
		for (int i = 0; i < quests.length; i++) {
			Quest q = quests[i];
			// The column comes from parity and the row from i / 2; for example, quest 3 gets x 180
			// and y 90 + 130 = 220.
			q.x = (i % 2) * 180;
			q.y = 90 + (i / 2) * 130;
			// Cleared on entry, because Quest objects belong to the player and would otherwise
			// keep an earlier selection.
			q.isTouch = false;
			mScene.getBottomLayer().addEntity(q.img);
			mScene.getBottomLayer().addEntity(q.isdone);
			mScene.getLayer(1).addEntity(q.txtdes);
			mScene.getLayer(1).addEntity(q.txtcost);
			mScene.getLayer(1).addEntity(q.button);
			mScene.registerTouchArea(q.button);
			q.update();
		}
	}

	public void update() {
		for (Quest q : GameView.aPlayer.questList)
			q.update();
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
		return mScene;
	}

	@Override
	public void keyEvent(int keyCode, KeyEvent event) {
		if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
			gameView.store.savePlayerState(GameView.aPlayer);
			mScene.clearUpdateHandlers();
			gameView.setScreen(new Menu(gameView));
		}
	}

	@Override
	public void pointerEvent(TouchEvent event) {
		// Only presses select, so moves and releases keep the current choice.
		if (event.getAction() != TouchEvent.ACTION_DOWN)
			return;
		Quest[] quests = GameView.aPlayer.questList;
		// The later image lies on top where two overlap.
		for (int i = quests.length - 1; i >= 0; i--) {
			if (quests[i].img.contains(event.getX(), event.getY())) {
				// Exactly one quest keeps isTouch; a press outside every image leaves the
				// selection as it was.
				for (Quest q : quests)
					q.isTouch = q == quests[i];
				return;
			}
		}
	}

	@Override
	public void loadScreen(Context context) {
		gameView.getcRes().loadArrayTexture(CRes.questArrayImages);
	}

	@Override
	public void unloadScreen() {
		gameView.getcRes().unloadArrayTexture(CRes.questArrayImages);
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
