/*
 * A pickup placed at world coordinates and drawn at x minus Game.x_view. While NORMAL it only
 * follows the view. Once state becomes EATEN, update hides it, plays a one-shot eaten animation
 * centred on its body, then sets DIE. Item2Char reports overlap with the character and plays the
 * matching sound.
 */
package com.garretix.ninja.object;

import com.garretix.ninja.NinjaTurto.GameView;
import com.garretix.ninja.res.CRes;
import com.garretix.ninja.res.CSound;
import com.garretix.ninja.screen.Game;
import com.garretix.ninja.tools.myAnimatedSprite;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;

public class Item {
	public final static int GIAY = 0;
	public final static int SET = 1;
	public final static int SUONG = 2;
	public final static int TIEN = 3;

	public final static int NORMAL = 0;
	public final static int EATEN = 1;
	public final static int DIE = 2;
	/**
	 * RELEASE shares value 2 with DIE, so a state check cannot tell them apart.
	 */
	public final static int RELEASE = 2;

	public Body aBody;

	public int state;
	public int type;
	
	AnimatedSprite spr;
	AnimatedSprite spr_eaten;
	
	Scene mScene;
	GameView view;

	public Item(GameView gView, Scene cene, int x, int y, int t) {
		type =t;
		view= gView;
		mScene = cene;
		switch (type) {
		case GIAY:
			spr = new AnimatedSprite(x, y, CRes.getTiledTextureRegion(CRes.IMG_ITEM_GIAY).clone());
			mScene.getLayer(1).addEntity(spr);
			break;
		case SET:
			spr = new AnimatedSprite(x, y, CRes.getTiledTextureRegion(CRes.IMG_ITEM_SET).clone());
			mScene.getLayer(1).addEntity(spr);
			break;
		case SUONG:
			spr = new AnimatedSprite(x, y, CRes.getTiledTextureRegion(CRes.IMG_ITEM_SUONG).clone());
			mScene.getLayer(1).addEntity(spr);
			break;
		case TIEN:
			spr = new AnimatedSprite(x, y, CRes.getTiledTextureRegion(CRes.IMG_ITEM_TIEN).clone());
			spr.animate(150, true);
			mScene.getLayer(1).addEntity(spr);
			break;
		default:
			break;
		}
		// The hit box takes the size of the type's sprite.
		aBody = new Body(x, y, spr.getWidth(), spr.getHeight());
		
		spr_eaten = new myAnimatedSprite(x, y, CRes.getTiledTextureRegion(CRes.IMG_ITEM_AN).clone());
		spr_eaten.setVisible(false);
		mScene.getLayer(1).addEntity(spr_eaten);
		
		state = NORMAL;
	}

	/**
	 * Removes both sprites from layer 1 of the scene last set and frees their texture buffers.
	 */
	public void release() {
		mScene.getLayer(1).removeEntity(spr);
		GameView.unloadTextureBufferSprite(spr);
		
		mScene.getLayer(1).removeEntity(spr_eaten);
		GameView.unloadTextureBufferSprite(spr_eaten);
		
	}

	public void update() {
		switch (state) {
		case NORMAL:
			spr.setPosition(aBody.x - Game.x_view, aBody.y);
			break;
		case EATEN:
			// Centres the eaten sprite on the body: a body 40 wide and a sprite 20 wide give an
			// offset of 10.
			spr_eaten.setPosition(aBody.x - Game.x_view + (aBody.w - spr_eaten.getWidth()) / 2, aBody.y + (aBody.h-spr_eaten.getHeight())/2);
			if(spr.isVisible()) spr.setVisible(false);
			if (!spr_eaten.isVisible()) {
				spr_eaten.setVisible(true);
				spr_eaten.animate(150, false);
			}
			// The animation starts on the first EATEN update, so DIE comes on a later update,
			// after it ends.
			if (!spr_eaten.isAnimationRunning()) {
				state = DIE;
			}
			break;
		default:
			break;
		}

	}

	public void add2Scene(Scene mScene) {
		this.mScene = mScene;
		mScene.getLayer(1).addEntity(spr);
		mScene.getLayer(1).addEntity(spr_eaten);
	}
	
	public boolean Item2Char(Characters aChar){
		// Strict box overlap: the character spans x-WIDTH to x and y-HEIGHT to y, the item aBody.x
		// to x+w and aBody.y to y+h. Each overlapping call plays the sound again.
		if (aChar.x > aBody.x && aChar.x - Characters.WIDTH < aBody.x + aBody.w
				&& aChar.y > aBody.y && aChar.y - Characters.HEIGHT < aBody.y + aBody.h) {
			if(type == SET) CSound.playSound(view, CSound.EFF_SOUND_SET, 0);
			else CSound.playSound(view, CSound.EFF_SOUND_BONUS, 0);
			return true;
		}
		return false;
	}
}
