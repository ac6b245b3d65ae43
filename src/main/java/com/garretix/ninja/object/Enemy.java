/*
 * An enemy that chases the player character, drawn with one of three sprite sets and two overlay
 * sprites. Each update moves it by its speed plus the character's v_time and applies a simple
 * gravity jump. It then keeps the enemy between 600 units behind the character and the character's
 * own x, and shows the sprite for its state at screen x = x minus Game.x_view. Enemy2Thing, called
 * with an obstacle, can start a jump, switch to BO and store the thing, push the enemy back, or
 * land it on top; update later reads the stored thing.
 */
package com.garretix.ninja.object;

import com.garretix.ninja.NinjaTurto.GameView;
import com.garretix.ninja.res.CRes;
import com.garretix.ninja.screen.Game;
import com.garretix.ninja.tools.myAnimatedSprite;

import org.anddev.andengine.entity.scene.Scene;

public class Enemy {

	/**
	 * Indexes into spr and also the values of state; only these three of the nine slots are ever
	 * filled.
	 */
	public static final int CHAY = 0;
	public static final int BO 	 = 1;
	public static final int NHAY = 2;
	
	/**
	 * Values of itemState; SET or SUONG slows the enemy by 2 per update and shows the matching
	 * overlay until the item timer runs out.
	 */
	public static final int SET = 1;
	public static final int SUONG = 2;
	public static final int NORMAL = 0;
	
	public static final int IN = 0; 
	public static final int ON = 1;
	public static final int OUT = 2;
	
	/**
	 * Hit box: the enemy spans x-WIDTH to x and y-HEIGHT to y, so x is its right edge and y its
	 * feet.
	 */
	public static final int WIDTH = 40;
	public static final int HEIGHT = 102;

	public myAnimatedSprite[] spr;
	myAnimatedSprite set;
	myAnimatedSprite suong;
	public myAnimatedSprite currentSPR;
	public int type;
	public float x;
	public float y;
	public float v;
	public int state;
	public float heart;
	/**
	 * Counts updates while itemState is not NORMAL; past T_ITEM_MAX it resets and NORMAL returns.
	 */
	int t_item = 0;
	final int T_ITEM_MAX = 200;

	public boolean touch_state = false;
	public int tmp_touch = 0;
	public int tmp_damge = 0;

	public float score;
	public int money;
	public float t;
	public float g;
	public float v0 ;
	public float v_y;
	public int itemState;

	public Things thing;
	GameView view;

	private Scene mScene;

	public Enemy(Scene mScen, GameView gView, int type) {
		x = 0;
		y = 405;
		v = 3.6f;
		v0 = 0;
		v_y = 0;
		itemState = NORMAL;
		view = gView;
		this.type = type;
		// Health starts three above the player's heartLevel, and each enemy built uses up one
		// level while it is above zero, so levels 2, 1, 0 give enemies 5, 4 and 3.
		this.heart = GameView.aPlayer.heartLevel + 3;
		if(GameView.aPlayer.heartLevel > 0) GameView.aPlayer.heartLevel--;

		state = CHAY;
		mScene = mScen;

		score = 0;
		money = GameView.aPlayer.money;
		t = 0;
		g = 0.3f;
		spr = new myAnimatedSprite[9];

		switch (type) {
		case 1:
			spr[CHAY] = new myAnimatedSprite(this.x, this.y, CRes.getTiledTextureRegion(CRes.IMG_ENEMY_CHAY).clone());
			spr[BO] = new myAnimatedSprite(this.x, this.y, CRes.getTiledTextureRegion(CRes.IMG_ENEMY_BO).clone());
			spr[NHAY] = new myAnimatedSprite(this.x, this.y, CRes.getTiledTextureRegion(CRes.IMG_ENEMY_NHAY).clone());
			break;
		case 2:
			spr[CHAY] = new myAnimatedSprite(this.x, this.y, CRes.getTiledTextureRegion(CRes.IMG_ENEMY_CHAY1).clone());
			spr[BO] = new myAnimatedSprite(this.x, this.y, CRes.getTiledTextureRegion(CRes.IMG_ENEMY_BO1).clone());
			spr[NHAY] = new myAnimatedSprite(this.x, this.y, CRes.getTiledTextureRegion(CRes.IMG_ENEMY_NHAY1).clone());
			break;
		case 3:
			spr[CHAY] = new myAnimatedSprite(this.x, this.y, CRes.getTiledTextureRegion(CRes.IMG_ENEMY_CHAY2).clone());
			spr[BO] = new myAnimatedSprite(this.x, this.y, CRes.getTiledTextureRegion(CRes.IMG_ENEMY_BO2).clone());
			spr[NHAY] = new myAnimatedSprite(this.x, this.y, CRes.getTiledTextureRegion(CRes.IMG_ENEMY_NHAY2).clone());
			break;

		default:
			break;
		}
		// Overlays start hidden at x 1000; update places and shows them only while the matching
		// item state holds.
		set = new myAnimatedSprite(1000, 0,	CRes.getTiledTextureRegion(CRes.IMG_ENEMY_SET).clone());
		suong = new myAnimatedSprite(1000, 0, CRes.getTiledTextureRegion(CRes.IMG_ENEMY_SUONG).clone());
		set.animate(150, true);
		suong.animate(150, true);
		set.setVisible(false);
		suong.setVisible(false);

		// The three state sprites start hidden; update shows only the current one.
		for (int i = 0; i < 3; i++) {
			spr[i].setVisible(false);
			mScen.getLayer(1).addEntity(spr[i]);
		}

		mScen.getLayer(1).addEntity(set);
		mScen.getLayer(1).addEntity(suong);
		currentSPR = null;

	}
	public void release() {}


	public void add2Scene(Scene mScene) {
		this.mScene = mScene;
		for (int i = 0; i < 3; i++)
			mScene.getLayer(1).addEntity(spr[i]);
		mScene.getLayer(1).addEntity(set);
		mScene.getLayer(1).addEntity(suong);
	}


	public void update() {
		// Speed rises with distance: 3.6 at first, 3.7 past a view x of 20000, 3.9 past 40000, and
		// it never drops back.
		if (Game.x_view > 40000) {
			v = 3.9f;
		} else if (Game.x_view > 20000) {
			v = 3.7f;
		}
		if (itemState != NORMAL) {
			// A value of 200 for T_ITEM_MAX gives 201 slowed updates before NORMAL returns.
			x += v + Game.aChar.v_time - 2;
			t_item++;
			if (t_item > T_ITEM_MAX) {
				t_item = 0;
				itemState = NORMAL;
			}
		} else
			x += v + Game.aChar.v_time;

		// With y growing downward, y -= v_y moves up while v_y is positive; for v0 9 and g 0.3,
		// v_y reaches 0 at t 30, the top of the arc.
		t += 1;
		v_y = v0 - g*t ;
		y -= v_y;   

		// Ground is y 405; landing clears t and v0, and a zero v0 ends NHAY on the next update.
		if(y > 405){y = 405;t = 0; v0 = 0;}
		if (x < Game.aChar.x - 600) {
			x = Game.aChar.x - 600;
		}
		if(x > Game.aChar.x) x = Game.aChar.x;
		switch (state) {
		case CHAY:
			// Each case swaps sprites only on a change of state, hiding the previous sprite first.
			if(currentSPR != spr[CHAY]){
				if(currentSPR != null) currentSPR.setVisible(false);
				currentSPR = spr[CHAY];
				currentSPR.setVisible(true);
				if(!currentSPR.isAnimationRunning())
					currentSPR.animate(80,true);
			}
			break;
		case BO:
			if(currentSPR != spr[BO]){
				if(currentSPR != null) currentSPR.setVisible(false);
				currentSPR = spr[BO];
				currentSPR.setVisible(true);
				if(!currentSPR.isAnimationRunning())
				currentSPR.animate(80,false);
			}
			// Once the first one-shot run ends, frames 1 to 5 loop at 80 ms.
			if(!currentSPR.isAnimationRunning())
			currentSPR.animate(new long[]{80,80,80,80,80}, 1, 5, true);
			// Uses the thing stored by Enemy2Thing; BO ends once the enemy's left edge passes the
			// thing's right edge.
			if (x - WIDTH > thing.base.x + thing.base.w) {
				state = CHAY;
				currentSPR.stopAnimation();
			}
			break;
		case NHAY:
			if(currentSPR != spr[NHAY]){
				if(currentSPR != null) currentSPR.setVisible(false);
				currentSPR = spr[NHAY];
				currentSPR.setVisible(true);
				if(!currentSPR.isAnimationRunning()){
					currentSPR.setCurrentTileIndex(0);
				currentSPR.animate(new long[]{90,90,100,300,100}, 0, 4,false);
				}
			}
			// v0 returns to 0 only on landing, on the ground or on top of a thing.
			if(v0 == 0)
				state = CHAY;
			break;
		default:
			break;
		}

		// The sprite's right edge sits 50 past the enemy's screen x and its bottom sits on y.
		currentSPR.setPosition(x - Game.x_view - currentSPR.getWidth() + 50, y - currentSPR.getHeight());
		if (itemState == SET) {			
			set.setVisible(true);
			set.setPosition(x - Game.x_view - set.getWidth() + 50, 0);
		} else
			set.setVisible(false);
		if (itemState == SUONG) {			
			suong.setVisible(true);
			suong.setPosition(x - Game.x_view - suong.getWidth() + 130, y- suong.getHeight());
		} else
			suong.setVisible(false);

	}

	/**
	 * The thing's box runs from base.x to base.x+w and from base.y-h up to base.y.
	 */
	public void Enemy2Thing(Things aThing) {

		if ((aThing.type == Things.TREO || aThing.type == Things.VAP)
				&& state != NHAY) {

			// A VAP or TREO thing starts a jump when its left edge lies in (x-10, x+80). A thing
			// 100 high gives v0 = 100/25 + 5 = 9.
			if (x + 80 > aThing.base.x && x <= aThing.base.x + 10) {
				state = NHAY;
				if(currentSPR != null) currentSPR.setVisible(false);
				currentSPR = spr[CHAY];
				v0 = aThing.base.h/25 + 5;

			}

		}
		// A BO thing switches the state and is kept for update; other things set x to base.x,
		// except MAP1_QUATA kinds and SLOW types.
		if (x > aThing.base.x && x - WIDTH < aThing.base.x + aThing.base.w) {
			if (y > aThing.base.y - aThing.base.h + 10
					&& y - HEIGHT < aThing.base.y) {

				if (aThing.type == Things.BO) {
					state = BO;
					thing = aThing;
				} else 
					if (aThing.kind != Things.MAP1_QUATA && aThing.type != Things.SLOW) {
					x = aThing.base.x;
				}

			} else if (y > aThing.base.y - aThing.base.h - 7
					&& y <= aThing.base.y - aThing.base.h + 10
					&& v_y <= 0) {
				// Feet from 7 above to 10 below the top while not rising land the enemy: a top at
				// 300 and y 305 snap y to 300.
				t = 0;
				v_y = 0;
				v0 = 0;
				y = aThing.base.y - aThing.base.h;
			}
		}

	}

	

}
