/*
 * Runner character advanced by one update() per frame. Speed bonuses from an item, a slow thing
 * and distance are added to v, x moves forward and gravity acts on y from v0. A state machine then
 * picks the visible sprite and decides when each state ends. Nothing here gives v0 a positive
 * value or sets thing, so jumps, crawling and hanging start from outside through the public
 * fields. Char2Thing classifies contact with a Things box.
 */
package com.garretix.ninja.object;

import com.garretix.ninja.NinjaTurto.GameView;
import com.garretix.ninja.res.CRes;
import com.garretix.ninja.res.CSound;
import com.garretix.ninja.screen.Game;
import com.garretix.ninja.tools.myAnimatedSprite;

import org.anddev.andengine.entity.scene.Scene;

public class Characters {
	// mode cua nhan vat
	public static final int WIDTH = 40;
	/**
	 * Height of the collision box in Char2Thing; WIDTH above is its width and also offsets sprites
	 * and dust on screen.
	 */
	public static final int HEIGHT = 102 ;
	
	/**
	 * State codes 0 to 7 double as indexes into spr, and NORMAL shares 0 with CHAY, so the normal
	 * state shows the running sprite; LON and DUNG_DAY reuse spr[NHAYCAO] and DIE reuses spr[NGA].
	 */
	public static final int LON = 15;
	public static final int DUNG_DAY = 16;
	public static final int DIE = 17;
	public static final int TRUOT = 2;
	public static final int TREO = 7;
	public static final int SLOW = 14;
	public static final int NORMAL = 0;
	public static final int NHAYBT = 4;
	public static final int NHAYTHAP = 5;
	public static final int NHAYCAO = 6;
	public static final int CHAY = 0;
	public static final int NGA = 3;
	public static final int BO = 1;
	
	public static final int GIAY = 1;
	
	/**
	 * World position of the box's right edge (x) and feet (y); y grows downward and 405 is the
	 * ground.
	 */
	public float x, y;
	/**
	 * v is forward px per frame, v0 the upward speed a jump starts with, and v_y the current
	 * vertical speed, positive when rising.
	 */
	public float v, v0, v_y;
	GameView view;
	public Things thing, thing1;
	public float heart;
	public int state;
	private Scene mScene;
	public float score;
	public int money;
	public boolean touch_state = false;
	
	public int tmp_touch = 0;
	public int tmp_damge = 0;
	public int itemState = 0;
	public int thingState = 0;
	public int v_giay = 0;
	public float v_time = 0;
	public boolean isCHay = false;
	int t_truot = 0;
	int t_nga = 0;
	int t_giay = 0;
	int t_thing = 0;
	final int T_GIAY_MAX = 250;
	public float t, g;
	
	/**
	 * Nine slots but only 0 to 7 are filled, so loops over spr stop at 8.
	 */
	public myAnimatedSprite[] spr;
	public myAnimatedSprite currentSPR;
	public myAnimatedSprite bui1;
	public myAnimatedSprite bui2;
	
	public Characters(Scene mScen, GameView gView) {
		x = 250;
		y = 405;
		v = 4;
		v0 = 0;
		v_y = 0;
		view = gView;
		// heartLevel gives extra hearts to this run and is used up by one: a level of 2 gives 5
		// hearts and leaves 1.
		heart = 3+ GameView.aPlayer.heartLevel;
		if(GameView.aPlayer.heartLevel>0){
			GameView.aPlayer.heartLevel--;
		}
		state = NORMAL;
		mScene = mScen;
		score = 0;
		money = 0;
		t = 0;
		g = 0.3f;
		
		spr = new myAnimatedSprite[9];
		spr[CHAY] = new myAnimatedSprite(x, y, CRes.getTiledTextureRegion(CRes.IMG_CHAR_CHAY).clone());
		spr[BO] = new myAnimatedSprite(x, y, CRes.getTiledTextureRegion(CRes.IMG_CHAR_BO).clone());
		spr[TRUOT] = new myAnimatedSprite(x, y, CRes.getTiledTextureRegion(CRes.IMG_CHAR_TRUOT).clone());
		spr[NGA] = new myAnimatedSprite(x, y, CRes.getTiledTextureRegion(CRes.IMG_CHAR_NGA).clone());
		spr[NHAYBT] = new myAnimatedSprite(x, y, CRes.getTiledTextureRegion(CRes.IMG_CHAR_NHAYBT).clone());
		spr[NHAYTHAP] = new myAnimatedSprite(x, y, CRes.getTiledTextureRegion(CRes.IMG_CHAR_NHAYTHAP).clone());
		spr[NHAYCAO] = new myAnimatedSprite(x, y, CRes.getTiledTextureRegion(CRes.IMG_CHAR_NHAYCAO).clone());
		spr[TREO] = new myAnimatedSprite(x, y, CRes.getTiledTextureRegion(CRes.IMG_CHAR_TREO).clone());
		
		for(int i=0;i<8;i++){
			spr[i].setVisible(false);
			mScen.getLayer(1).addEntity(spr[i]);
		}
		bui1 = new myAnimatedSprite(1000, 1000, CRes.getTiledTextureRegion(CRes.IMG_CHAR_BUI1).clone());
		bui2 = new myAnimatedSprite(1000, 1000, CRes.getTiledTextureRegion(CRes.IMG_CHAR_BUI2).clone());
		bui1.animate(100);
		bui1.setVisible(false);
		bui2.setVisible(false);
		mScen.getLayer(1).addEntity(bui1);
		mScen.getLayer(1).addEntity(bui2);
		currentSPR = null;
	}

	public void update() {
		// The bonus covers 251 updates: t_giay is cleared on the one where it reaches 251, which
		// still gets v_giay 2.
		if(itemState == GIAY){
			v_giay = 2;
			t_giay++;
			if(t_giay > T_GIAY_MAX){
				itemState = 0;
				t_giay = 0;
			}
		} else {
			v_giay = 0;
		}
		// Slow forces v to 2 and keeps thing1 80 px above the feet; after 201 frames it is
		// released, v goes back to 4 and thing1 is cleared, so it must be set again before the
		// next SLOW.
		if(thingState == SLOW){
			t_thing++;
			v = 2;
			thing1.base.x = x;
			thing1.base.y = y-80;
			thing1.update();
			if(t_thing>200){
				t_thing = 0;
				v = 4;
				thing1.release();
				thing1 = null;
				thingState = 0;
			}
		}
		
		// Distance bonus from the camera position, e.g. x_view 30000 gives 1 px a frame; at 13000
		// or less it keeps its last value.
		if(Game.x_view > 48000){
			v_time = 2.5f;
		}
		else if(Game.x_view > 37000){
			v_time = 1.5f;
		}
		else if(Game.x_view > 23000){
			v_time = 1f;
		}
		else if(Game.x_view > 13000){
			v_time = 0.5f;
		}
		if(v == 0){
			v_giay = 0;
			v_time = 0;
		}
		// At the base speed 4 the score rises by about 0.27 a frame, 4 points every 15 frames.
		score += (v + v_giay + v_time)/15;
		// 4 la van toc cua nv
		x += v + v_giay + v_time;
		// gia toc trong truong hop dang dung
		t++;
		// Projectile motion: with v0 10 the first frame lifts y by 9.7 and the rise stops near t
		// 33, when v_y reaches 0.
		v_y = v0 - g * t;
		y -= v_y;
		// Landing clamps y and zeros t and v0; the jump states read v0 == 0 as landed. On the
		// ground each frame pulls y to 405.3 and back.
		if (y > 405) {
			y = 405;
			t = 0;
			v0 = 0;
		}
		// t_truot counts only during a slide, so each slide lasts 101 frames.
		if(state != TRUOT){
			t_truot = 0;
		}
		switch(state){
		case NORMAL:
			if(currentSPR!= spr[CHAY]){
				if(currentSPR!= null)
					currentSPR.setVisible(false);
				currentSPR = spr[CHAY];
				currentSPR.setVisible(true);
				if(!currentSPR.isAnimationRunning()){
					currentSPR.animate(70, true);
				}
				if(!isCHay){
					CSound.playSound(view, CSound.EFF_SOUND_CHAY, -1);
					isCHay = true;
				}
			}
			
			break;
		case BO:
			if(currentSPR != spr[BO]){
				if(currentSPR!= null)
					currentSPR.setVisible(false);
				currentSPR = spr[BO];
				currentSPR.setVisible(true);
				if(!currentSPR.isAnimationRunning())
					currentSPR.animate(80, true);
				v = 2;
			}
			// Crawling at 2 px a frame lasts until the box's left edge passes the right end of
			// thing, which must be set.
			if(x - WIDTH>thing.base.x+thing.base.w){
				state = NORMAL;
				v = 4;
			}
			if(isCHay){
				CSound.stopSound(CSound.EFF_SOUND_CHAY);
				isCHay = false;
			}
			break;
		case TRUOT:
			if(currentSPR!= spr[TRUOT]){
				if(currentSPR!= null)
					currentSPR.setVisible(false);
				currentSPR = spr[TRUOT];
				currentSPR.setVisible(true);
				if(!currentSPR.isAnimationRunning()){					
					currentSPR.animate(new long[]{100,100,100},0,2,false);
				}	
				CSound.playSound(view, CSound.EFF_SOUND_TRUOT, 0);
			}
			t_truot ++;
			if(t_truot > 100){
				state = NORMAL;
			}
			if(isCHay){
				CSound.stopSound(CSound.EFF_SOUND_CHAY);
				isCHay = false;
			}
			break;
		case NGA:
			if(currentSPR!= spr[NGA]){
				if(currentSPR!= null)
					currentSPR.setVisible(false);
				currentSPR = spr[NGA];
				currentSPR.setVisible(true);
				if(!currentSPR.isAnimationRunning())
					currentSPR.animate(90, false);
			}
			t_nga++;
			if(v > 0){
				// The slowdown grows with t_nga. From v 4 the speed reaches 0 at about frame 89.
				v = v - 0.001f * t_nga;
			} else {
				v = 0;
			}
			if (t_nga == 50){
				CSound.playSound(view, CSound.EFF_SOUND_NGA, 0);
			}
			// After 100 frames the get-up state follows; v 1 moves the character for one frame
			// before DUNG_DAY's setup sets it to 0.
			if(t_nga>= 100){
				t_nga = 0;
				state = DUNG_DAY;
				v = 1;
			}
			if(isCHay){
				CSound.stopSound(CSound.EFF_SOUND_CHAY);
				isCHay = false;
			}
			break;
		case NHAYBT:
			if(currentSPR!= spr[NHAYBT]){
				if(currentSPR!= null)
					currentSPR.setVisible(false);
				currentSPR = spr[NHAYBT];
				currentSPR.setVisible(true);
				if(!currentSPR.isAnimationRunning())
					currentSPR.animate(80, true);
				CSound.playSound(view, CSound.EFF_SOUND_NHAY, 0);
			}
			// v0 is 0 on the ground, so entering a jump state without a v0 from outside returns to
			// NORMAL on the same frame.
			if(v0 == 0){
				state = NORMAL;
			}
			if(isCHay){
				CSound.stopSound(CSound.EFF_SOUND_CHAY);
				isCHay = false;
			}
			break;
		case NHAYTHAP:
			if(currentSPR!= spr[NHAYTHAP]){
				if(currentSPR!= null)
					currentSPR.setVisible(false);
				currentSPR = spr[NHAYTHAP];
				currentSPR.setVisible(true);
				if(!currentSPR.isAnimationRunning())
					currentSPR.animate(80, true);
				CSound.playSound(view, CSound.EFF_SOUND_NHAY, 0);
			}
			if(v0 == 0){
				state = NORMAL;
			}
			if(isCHay){
				CSound.stopSound(CSound.EFF_SOUND_CHAY);
				isCHay = false;
			}
			break;
		case NHAYCAO:
			if(currentSPR!= spr[NHAYCAO]){
				if(currentSPR!= null)
					currentSPR.setVisible(false);
				currentSPR = spr[NHAYCAO];
				currentSPR.setVisible(true);
				if(!currentSPR.isAnimationRunning())
					currentSPR.animate(new long[]{90,90,90,90,90,90,90,90},0,7,false);
				CSound.playSound(view, CSound.EFF_SOUND_NHAY, 0);
			}
			if(v0 == 0){
				// v_y still holds the touchdown speed here; landing faster than 11 px a frame
				// starts the landing roll LON.
				if(v_y< -11){
					state = LON;
					currentSPR.stopAnimation();
					// Pointing currentSPR away from spr[NHAYCAO] makes the LON case run its setup
					// next frame and play frames 8 to 11 on the still-visible high-jump sprite.
					currentSPR = spr[CHAY];
				} else {
					state = NORMAL;
				}
				
			} else {
				if(!currentSPR.isAnimationRunning())
					currentSPR.animate(new long[]{90,90,90,90,90,90},2,7,true);
			}
			if(isCHay){
				CSound.stopSound(CSound.EFF_SOUND_CHAY);
				isCHay = false;
			}
			break;
		case TREO:
			if(currentSPR!= spr[TREO]){
				if(currentSPR!= null)
					currentSPR.setVisible(false);
				currentSPR = spr[TREO];
				currentSPR.setVisible(true);
				if(!currentSPR.isAnimationRunning())
					currentSPR.animate(new long[]{120,120,120,120,120,120},0,5,true);
				v = 0;
			}
			// This window is 2 px high and y drops about 1.7 px a frame (2 less gravity's 0.3), so it
			// can hold two frames; the finishing frames 6 to 8 start only once per climb.
			if(((y <= (thing.base.y - thing.base.h+WIDTH)) && (y >(thing.base.y - thing.base.h+WIDTH-2)))
					&& currentSPR.getCurrentTileIndex() < 6){
				currentSPR.stopAnimation();
				currentSPR.animate(new long[]{120,120,120},6,8,false);
				v = 0;
			}
			// x is pinned to the thing and t reset each frame so gravity never builds up while
			// climbing.
			x = thing.base.x+10;
			y = y-2;
			t = 0;
			if(y <= (thing.base.y - thing.base.h)){
				v = 4;
				state = NORMAL;
			}
			if(isCHay){
				CSound.stopSound(CSound.EFF_SOUND_CHAY);
				isCHay = false;
			}
			break;
		case LON:
			if(currentSPR!= spr[NHAYCAO]){
				currentSPR = spr[NHAYCAO];
				if(!currentSPR.isAnimationRunning())
					currentSPR.animate(new long[]{90,90,90,90}, 8, 11,false);
			}
			if(!currentSPR.isAnimationRunning())
				state = NORMAL;
			if(isCHay){
				CSound.stopSound(CSound.EFF_SOUND_CHAY);
				isCHay = false;
			}
			break;
		case DUNG_DAY:
			if(currentSPR!= spr[NHAYCAO]){
				if(currentSPR!= null)
					currentSPR.setVisible(false);
				currentSPR = spr[NHAYCAO];
				// spr[NHAYCAO] may still be animating from a jump; stopping it lets the get-up
				// frames 9 to 11 start.
				currentSPR.stopAnimation();
				currentSPR.setVisible(true);
				if(!currentSPR.isAnimationRunning())
					currentSPR.animate(new long[]{90,90,90}, 9, 11,false);
				v = 0;
			}
			if(!currentSPR.isAnimationRunning()){
				state = NORMAL;
				v = 4;
			}
			if(isCHay){
				CSound.stopSound(CSound.EFF_SOUND_CHAY);
				isCHay = false;
			}
			break;
		case DIE:
			// DIE plays fall frames 3 to 12 once and has no transition out.
			if(currentSPR!= spr[NGA]){
				if(currentSPR!= null)
					currentSPR.setVisible(false);
				currentSPR = spr[NGA];
				currentSPR.setVisible(true);
				currentSPR.setCurrentTileIndex(3);
				if(!currentSPR.isAnimationRunning())
					currentSPR.animate(new long[]{90,90,90,90,90,90,90,90,90,90}, 3, 12, false);
				CSound.playSound(view, CSound.EFF_SOUND_NGA, 0);
			}
			if(isCHay){
				CSound.stopSound(CSound.EFF_SOUND_CHAY);
				isCHay = false;
			}
			break;
		}
		// Screen x is world x minus Game.x_view, with the sprite's right edge WIDTH/2 past x and
		// its bottom at y; e.g. x 250, x_view 0, width 100 puts the left edge at 170.
		currentSPR.setPosition(x-Game.x_view-currentSPR.getWidth()+WIDTH/2, y - currentSPR.getHeight());
		//bui1
		if(state == TRUOT || state == LON){
			bui1.setPosition(x-Game.x_view-bui1.getWidth()-WIDTH/2, y - bui1.getHeight());
			if(!bui1.isVisible()){
				bui1.setVisible(true);
			}
		} else {
			if(bui1.isVisible())
				bui1.setVisible(false);
		}
		//bui2
		if(state == NGA && v0 == 0){
			bui2.setPosition(x-Game.x_view-bui2.getWidth()-30, y - bui2.getHeight());
			if(!bui2.isVisible()){
				bui2.setVisible(true);
				if(!bui2.isAnimationRunning()){
					bui2.animate(200, false);
				}
			}
		} else {
			if(bui2.isVisible())
				bui2.setVisible(false);
		}
	}

	public void release() {
		

	}

	/**
	 * Puts spr slots 0 to 7 and both dust sprites on layer 1 of the given scene and keeps that
	 * scene; visibility is not changed.
	 */
	public void add2Scene(Scene mScene) {
		this.mScene = mScene;
		for(int i=0;i<8;i++)
			mScene.getLayer(1).addEntity(spr[i]);
		mScene.getLayer(1).addEntity(bui1);
		mScene.getLayer(1).addEntity(bui2);
	}

	/**
	 * Returns 0 for a hit, 1 when the feet are near the thing's top (hang or land), and 2 for no
	 * contact. The character box spans x-WIDTH..x and y-HEIGHT..y. MAP1_QUATA, when tilted below
	 * -10 or while sliding, and MAP4_MOMDA while sliding, count as no contact.
	 */
	public int Char2Thing(Things aThing) {
		int rt = 2;
		if(x > aThing.base.x && x-WIDTH < aThing.base.x + aThing.base.w){
			// With base.y 400 and base.h 100, feet between 310 and 502 hit, and feet in (293, 310]
			// can hang or land unless the thing is SLOW.
			if(y > aThing.base.y - aThing.base.h + 10 && y-HEIGHT < aThing.base.y){
				// kiem tra trong TH dam xuyen qua thing
				if((aThing.kind == Things.MAP1_QUATA && (aThing.spr.getRotation() < -10 || state == TRUOT)) || (aThing.kind == Things.MAP4_MOMDA && state == TRUOT))
					rt = 2;
				else
					rt=0;
			}
			// kiem tra trong TH dam treo len thing
			else if(y > (aThing.base.y - aThing.base.h) - 7 && y <= aThing.base.y - aThing.base.h + 10 && aThing.type != Things.SLOW){
				rt = 1;
			}
				
		}
		
		return rt;

	}

}
