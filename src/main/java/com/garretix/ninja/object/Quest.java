/*
 * A quest entry with an image, a tick mark, description and reward texts, and a claim button. Each
 * update places the image at (x, y) and shows the tick once isDone is set. While isTouch holds,
 * update shows the texts and shows the button only for a done, unclaimed quest; otherwise it
 * resets the texts and hides them with the button. A button release pays cost into the player's
 * money once and sets isArchive.
 */
package com.garretix.ninja.object;

import com.garretix.ninja.NinjaTurto.GameView;
import com.garretix.ninja.res.CFont;
import com.garretix.ninja.res.CRes;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.text.TickerText;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.util.HorizontalAlign;

public class Quest {
	public static final int KILL_50 = 0;
	public static final int KILL_200 = 1;
	public static final int KILL_350 = 2;
	public static final int JUMP_50 = 3;
	public static final int JUMP_200 = 4;
	public static final int JUMP_350 = 5;
	public static final int TRUOT_50 = 6;
	public static final int TRUOT_200 = 7;
	public static final int TRUOT_350 = 8;
	public static final int RUN_1000 = 9;
	public static final int RUN_3000 = 10;
	public static final int RUN_5000 = 11;
	public static final int UP_1 = 12;
	public static final int UP_5 = 13;
	
	
	public int type;
	public int x,y;
	/**
	 * Reward coins: 500, 1000 or 1500 by tier; UP_1, UP_5 and unlisted types keep 0 and an empty
	 * description.
	 */
	public int cost;
	
	private Scene mScene;
	public Boolean isArchive = false;
	public Boolean isTouch = false;
	public boolean isDone = false;
	
	public AnimatedSprite img;
	public AnimatedSprite button;
	
	public TickerText txtdes;
	public TickerText txtcost;
	public AnimatedSprite isdone; 
	
	public Quest(int mx, int my, int mtype, int imgID){
		this.type = mtype;
		String des = "";
		switch (mtype) {
		case KILL_50:
			des = "Slide 50 times";
			cost = 500;
			break;
		case KILL_200:
			des = "Slide 200 times";
			cost = 1000;
			break;
		case KILL_350:
			des = "Slide 350 times";
			cost = 1500;
			break;
		case JUMP_50:
			des = "Jump 50 times";
			cost = 500;
			break;
		case JUMP_200:
			des = "Jump 200 times";
			cost = 1000;
			break;
		case JUMP_350:
			des = "Jump 350 times";
			cost = 1500;
			break;
		case TRUOT_50:
			des = "Slide 50 times";
			cost = 500;
			break;
		case TRUOT_200:
			des = "Slide 200 times";
			cost = 1000;
			break;
		case TRUOT_350:
			des = "Slide 350 times";
			cost = 1500;
			break;
		case RUN_1000:
			des = "Chạy được 1000 M.";
			cost = 500;
			break;
		case RUN_3000:
			des = "Chạy được 3000 M.";
			cost = 1000;
			break;
		case RUN_5000:
			des = "Chạy được 5000 M.";
			cost = 1500;
			break;
		
		default:
			break;
		}
		txtdes = new TickerText(440, 150, CFont.font[CFont.FONT_TEXT_MESS],
				des, HorizontalAlign.LEFT, 50);
		// Each ticker reveals 50 characters per second; ignoring updates freezes it while it is
		// hidden.
		txtdes.setIgnoreUpdate(true);
		txtdes.setVisible(false);

		txtcost = new TickerText(440, 200,
				CFont.font[CFont.FONT_TEXT_MESS], "Archive: "
						+ cost + " coins.", HorizontalAlign.LEFT, 50);
		txtcost.setIgnoreUpdate(true);
		txtcost.setVisible(false);

		button = new AnimatedSprite(390, 400, CRes.getTiledTextureRegion(CRes.IMG_QUEST_BUTTON).clone()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// The button shows only for a done quest that is not yet claimed; update hides it
				// once isArchive is set.
				if (isVisible() && pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP && !isArchive) {
					isArchive = true;
					GameView.aPlayer.money += cost;
				}
				// Consumes the touch only while the button is visible.
				return isVisible();
			}
		};
		button.setVisible(false);
		
		
		x =mx;
		y = my;
		img = new AnimatedSprite(x, y,CRes.getTiledTextureRegion(imgID).clone());
		isdone = new AnimatedSprite(x+57, y+58,CRes.getTiledTextureRegion(CRes.IMG_QUEST_TICK).clone());
		isdone.setVisible(false);
	}
	
	
	public void update(){
		img.setPosition(x, y);
		// From the first update on, the tick sits at (x+40, y+40) rather than its starting (x+57,
		// y+58).
		isdone.setPosition(x+40, y+40);
		if(isDone){
			isdone.setVisible(true);
		}
		if(isTouch){
			if(!isArchive && isDone){
				button.setVisible(true);
			}
			else button.setVisible(false);
			txtdes.setIgnoreUpdate(false);
			txtdes.setVisible(true);
			txtcost.setIgnoreUpdate(false);
			txtcost.setVisible(true);
		}
		else{		
			// Reset restarts each ticker, so the text reveals from the start on the next touch.
			txtdes.reset();
			txtcost.reset();
			txtdes.setIgnoreUpdate(true);
			txtdes.setVisible(false);
			txtcost.setIgnoreUpdate(true);
			txtcost.setVisible(false);
			button.setVisible(false);
		}
	}
}
