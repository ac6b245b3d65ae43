/*
 * Wraps one AnimatedSprite made from a clone of a CRes tiled region, so its frames run apart from
 * other sprites of that image. Constructing does not show it: draw() adds it to the scene's bottom
 * layer, and setAnimation loops frames startFrame to endFrame with one duration per frame from
 * arr.
 */
package com.garretix.ninja.gui;

import com.garretix.ninja.res.CRes;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class CImage {
	private Scene mScene;
	private AnimatedSprite sprite;
	private TiledTextureRegion ttR;
	public CImage(Scene mScene,int img,float x,float y){
		this.mScene = mScene;
		ttR = CRes.getTiledTextureRegion(img).clone();
		sprite = new AnimatedSprite(x,y,ttR);
	}
	public CImage(Scene mScene,int img,float x,float y, float w, float h){
		this.mScene = mScene;
		ttR = CRes.getTiledTextureRegion(img).clone();
		sprite = new AnimatedSprite(x,y,w,h,ttR);
	}
	
	public void setAnimation(long[] arr, int startFrame, int endFrame){
		sprite.animate(arr,startFrame,endFrame,true);
	}
	
	public void draw(){
		mScene.getBottomLayer().addEntity(sprite);
	}
	
	public AnimatedSprite getSprite() {
		return sprite;
	}
	public void setSprite(AnimatedSprite sprite) {
		this.sprite = sprite;
	}	
	
}
