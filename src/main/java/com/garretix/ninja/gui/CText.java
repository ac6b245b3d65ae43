package com.garretix.ninja.gui;

import com.garretix.ninja.res.CFont;
import com.garretix.ninja.tools.QChangeableText;

import org.anddev.andengine.entity.scene.Scene;

public class CText {
	private Scene mScene;
	private QChangeableText text;
	private int align;
	public static final int ALEFT = 0;
	public static final int ACENTER = 1;
	public static final int ARIGHT = 2;
	/**
	 * align sets which point (x, y) marks. ARIGHT makes it the right edge, and ACENTER makes it
	 * the centre on both axes. Any other value is treated like ALEFT.
	 */
	public CText(Scene mScene,int i,float x,float y,String string,int maxLen,int align){
		this.mScene = mScene;
		text = new QChangeableText(x, y, CFont.font[i], string, maxLen);
		this.align = align;
		switch(align){
		case ALEFT:
			break;
		case ARIGHT:
			text.setPosition(text.getX()-text.getWidth(), text.getY());
			break;
		case ACENTER:
			text.setPosition(text.getX()-text.getWidth()/2, text.getY()-text.getHeight()/2);
			break;
		}
	}
	public CText(Scene mScene,int i,float x,float y,String string,int maxLen,int align,boolean isStroke){
		this.mScene = mScene;
		if(!isStroke){
			text = new QChangeableText(x, y, CFont.font[i], string, maxLen);
		} else {
			// Stroke fonts use the same index i as the plain fonts.
			text = new QChangeableText(x, y, CFont.mStrokeFont[i], string, maxLen);
		}
		
		this.align = align;
		switch(align){
		case ALEFT:
			break;
		case ARIGHT:
			text.setPosition(text.getX()-text.getWidth(), text.getY());
			break;
		case ACENTER:
			text.setPosition(text.getX()-text.getWidth()/2, text.getY()-text.getHeight()/2);
			break;
		}
	}

	/**
	 * After the text changes, the shift is redone for the new size, so the same point (x, y) stays
	 * marked.
	 */
	public void setText(String ctext){
		float w = text.getWidth(), h = text.getHeight();
		getText().setText(ctext);
		switch(align){
		case ALEFT:
			break;
		case ARIGHT:
			text.setPosition(text.getX()+w-text.getWidth(), text.getY());
			break;
		case ACENTER:
			text.setPosition(text.getX()+(w-text.getWidth())/2, text.getY()+(h-text.getHeight())/2);
			break;
		}
	}
	
	public void setmScene(Scene mScene) {
		this.mScene = mScene;
	}
	
	public void unDraw(){
		mScene.getBottomLayer().removeEntity(text);
	}
	
	public void draw(){
		mScene.getBottomLayer().addEntity(text);
		// This always sets z-index 10, so a setZIndex call made before draw is overwritten.
		text.setZIndex(10);
	}
	
	public void setZIndex(int index){
		text.setZIndex(index);
	}
	
	public QChangeableText getText() {
		return text;
	}
	public void setText(QChangeableText text) {
		this.text = text;
	}
	public float getWidth() {
		return text.getWidth();
	}

}
