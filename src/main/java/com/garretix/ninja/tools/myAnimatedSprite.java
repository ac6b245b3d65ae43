package com.garretix.ninja.tools;

import com.garretix.ninja.NinjaTurto.GameView;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * An AnimatedSprite that puts itself in GameView.sprList, so that GameView.clearSprite frees its
 * buffers when the screen changes.
 */
public class myAnimatedSprite extends AnimatedSprite {

	public myAnimatedSprite(float pX, float pY, TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTiledTextureRegion);
		GameView.sprList.add(this);
	}

	public myAnimatedSprite(float pX, float pY, float pWidth, float pHeight, TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pWidth, pHeight, pTiledTextureRegion);
		GameView.sprList.add(this);
	}
}
