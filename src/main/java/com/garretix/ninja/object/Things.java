/*
 * Builds one map obstacle from a kind code and moves it each frame. The constructor picks a
 * collision box size, a behaviour type and a texture, then adds the sprite to the scene's bottom
 * layer. update() pins the sprite to the box relative to the scrolling Game.x_view, then runs that
 * kind's motion: a drop with gravity, a swing, or a back-and-forth sway. The per-object timer
 * field carries that motion from frame to frame. Things2Item tests whether the box overlaps an
 * Item's body, and release() takes the sprite out of whichever scene add2Scene last set.
 */
package com.garretix.ninja.object;

import com.garretix.ninja.NinjaTurto.GameView;
import com.garretix.ninja.res.CRes;
import com.garretix.ninja.res.CSound;
import com.garretix.ninja.screen.Game;
import com.garretix.ninja.tools.myAnimatedSprite;

import org.anddev.andengine.entity.scene.Scene;

/**
 * A map obstacle. base holds the collision box in world coordinates, and spr is drawn from it
 * relative to Game.x_view on each update(). type is set to VAP, TREO, BO or SLOW depending on kind.
 */
public class Things
{
	/**
	 * These codes are stored in type, while the map constants below are stored in kind, so HIT and
	 * MAP1_LONGSAT can both equal 3 without clashing.
	 */
	public static final int VAP		 	= 0;
	public static final int TREO 		= 1;
	public static final int BO		 	= 2;
	public static final int HIT		 	= 3;
	public static final int SLOW		= 4;
	
	//----- MAP 1 ---------------------------------------------------
	public static final int MAP1_LONGSAT= 3;
	/**
	 * The constructor's switch has a case for each kind code from 3 to 26. Each case sets base,
	 * type, spr and isAnimated together.
	 */
	public static final int MAP1_DA1	= 4;
	public static final int MAP1_DA2	= 5;
	public static final int MAP1_DA3	= 6;
	public static final int MAP1_QUATA	= 7;
	//----- MAP 2 ---------------------------------------------------
	public static final int MAP2_DA1	= 8;
	public static final int MAP2_DA2	= 9;
	public static final int MAP2_DA3	= 10;
	public static final int MAP2_CAYDOC	= 11;
	public static final int MAP2_CAYNGANG=12;
	//----- MAP 3 ---------------------------------------------------
	public static final int MAP3_DA1	= 13;
	public static final int MAP3_DA2	= 14;
	public static final int MAP3_DA3	= 15;
	public static final int MAP3_DAREU	= 16;
	public static final int MAP3_LONGTREO = 17;
	public static final int MAP3_XUONGRONG= 18;
	//----- MAP 4 ---------------------------------------------------
	public static final int MAP4_MOMDA	= 19;
	public static final int MAP4_LUA	= 20;
	public static final int MAP4_LUA1	= 21;
	//----- MAP 5 ---------------------------------------------------
	public static final int MAP5_GO1	= 22;
	public static final int MAP5_GO2    = 23;
	public static final int MAP5_GO3	= 24;
	public static final int MAP5_RUONG	= 25;
	public static final int MAP5_THUNG	= 26;
		
	public static final int MAP5_THUNG_GO_VUA	= 1;
	public static final int MAP5_THUNG_GO_THAP	= 2;
	public static final int MAP5_THUNG_GO_CAO	= 0;
	
	public myAnimatedSprite		spr;
	public int 				kind;
	public int				type;
	public int     		    state;
	/**
	 * update() draws the sprite so that its bottom sits on base.y, while Things2Item treats base.y
	 * to base.y + h as the box.
	 */
	public Body 			base;
	
	/**
	 * The constructor sets this for each kind, but update() does not read it.
	 */
	public Boolean 			isAnimated; // co animate ko?
	
	/**
	 * For falling and swinging kinds this counts frames since the trigger, and a value of 0 means
	 * the sound has not played yet. For the two fire kinds it is the sway phase.
	 */
	int 					timer		 	= 0;
	private GameView            gView;
	/**
	 * This is added again every frame, so after n frames the drop totals 0.2 * n(n+1)/2 px. After
	 * 10 frames that is 0.2 * 55 = 11 px.
	 */
	float 					gravity =  0.2f;
	private Scene mScene;
	
	public Things(final int kind1, final int x, final int y, final GameView gView1, Scene scene) 
	{
		kind = kind1;
		gView = gView1;
		mScene = scene;
		switch(kind)
		{
		case MAP1_LONGSAT: base = new Body(x, y, 127, 135);
						type = BO;
						// The sprite is created off screen at (800, 800) until the first update()
						// moves it.
						spr 	 	= new myAnimatedSprite(800 , 800, CRes.getTiledTextureRegion(CRes.IMG_MAP1_LONGSAT).clone());
						isAnimated 	= true; break;
		case MAP1_DA1: base = new Body(x, y, 65, 97); type = TREO;
						spr 	 	= new myAnimatedSprite(800 , 800, CRes.getTiledTextureRegion(CRes.IMG_MAP1_DA1).clone());
						isAnimated 	= false; break;
		case MAP1_DA2: base = new Body(x, y, 65, 70); type = TREO;
						spr 	 	= new myAnimatedSprite(800 , 800, CRes.getTiledTextureRegion(CRes.IMG_MAP1_DA2).clone());
						isAnimated 	= false; break;
		case MAP1_DA3: base = new Body(x, y, 32, 32); type = VAP;
						spr 	 	= new myAnimatedSprite(800 , 800, CRes.getTiledTextureRegion(CRes.IMG_MAP1_DA3).clone());
						isAnimated 	= false; break;
		case MAP1_QUATA: base = new Body(x, y, 60, 60); type = VAP;
						spr 	 	= new myAnimatedSprite(800 , 800, CRes.getTiledTextureRegion(CRes.IMG_MAP1_QUATA).clone());
						// The sprite pivots about (30, 0) and starts rotated to 90 degrees.
						// update() then turns it toward -100.
						isAnimated 	= true; spr.setRotationCenter(30, 0);
						spr.setRotation(90); break;
						
		//----------------------------------------------------------------------------------------------------------
		case MAP2_DA1: base = new Body(x, y, 86, 176); type = TREO;
						spr 	 	= new myAnimatedSprite(800 , 800, CRes.getTiledTextureRegion(CRes.IMG_MAP2_DA1).clone());
						isAnimated 	= false; break;
		case MAP2_DA2: base = new Body(x, y, 110, 115); type = TREO;
						spr 	 	= new myAnimatedSprite(800 , 800, CRes.getTiledTextureRegion(CRes.IMG_MAP2_DA2).clone());
						isAnimated 	= false; break;
		case MAP2_DA3: base = new Body(x, y, 40, 55); type = VAP;
						spr 	 	= new myAnimatedSprite(800 , 800, CRes.getTiledTextureRegion(CRes.IMG_MAP2_DA3).clone());
						isAnimated 	= false; break;
		case MAP2_CAYDOC: base = new Body(x, y, 66, 140); type = TREO;
						spr 	 	= new myAnimatedSprite(800 , 800, CRes.getTiledTextureRegion(CRes.IMG_MAP2_CAYDOC).clone());
						isAnimated 	= false; break;
		case MAP2_CAYNGANG: base = new Body(x, y, 226, 65); type = VAP;
						spr 	 	= new myAnimatedSprite(800 , 800, CRes.getTiledTextureRegion(CRes.IMG_MAP2_CAYNGANG).clone());
						isAnimated 	= false; break;
						
		//------------------------------------------------------------------------------------------
		case MAP3_DA1: base = new Body(x, y, 39, 33); type = VAP;
						spr 	 	= new myAnimatedSprite(800 , 800, CRes.getTiledTextureRegion(CRes.IMG_MAP3_DA1).clone());
						isAnimated 	= false; break;
		case MAP3_DA2: base = new Body(x, y, 85, 81); type = TREO;
						spr 	 	= new myAnimatedSprite(800 , 800, CRes.getTiledTextureRegion(CRes.IMG_MAP3_DA2).clone());
						isAnimated 	= false; break;
		case MAP3_DA3: base = new Body(x, y,98, 140); type = TREO;
						spr 	 	= new myAnimatedSprite(800 , 800, CRes.getTiledTextureRegion(CRes.IMG_MAP3_DA3).clone());
						isAnimated 	= false; break;
		case MAP3_DAREU: base = new Body(x, y, 113, 101); type = TREO;
						spr 	 	= new myAnimatedSprite(800 , 800, CRes.getTiledTextureRegion(CRes.IMG_MAP3_DAREU).clone());
						isAnimated 	= false; break;
		case MAP3_LONGTREO: base = new Body(x, y, 118, 123); type = BO;
						spr 	 	= new myAnimatedSprite(800 , 800, CRes.getTiledTextureRegion(CRes.IMG_MAP3_LONGTREO).clone());
						isAnimated 	= true; break;
		case MAP3_XUONGRONG: base = new Body(x, y, 60, 70); type = VAP;
						spr 	 	= new myAnimatedSprite(800 , 800, CRes.getTiledTextureRegion(CRes.IMG_MAP3_XUONGRONG).clone());
						isAnimated 	= false; break;
		//--------------------------------------------------------------------------------------------------------------------
		case MAP4_MOMDA: base = new Body(x, y, 135, 25); type = BO;
						spr 	 	= new myAnimatedSprite(800 , 800, CRes.getTiledTextureRegion(CRes.IMG_MAP4_MOMDA).clone());
						isAnimated 	= false; break;
		case MAP4_LUA: base = new Body(x, y, 83, 83); type = SLOW;
						spr 	 	= new myAnimatedSprite(800 , 800, CRes.getTiledTextureRegion(CRes.IMG_MAP4_LUA).clone());
						// Loops the tiled frames at 150 ms each.
						spr.animate(150, true);
						isAnimated 	= true; break;
						
		case MAP4_LUA1: base = new Body(x, y, 83, 83); type = SLOW;
						spr 	 	= new myAnimatedSprite(800 , 800, CRes.getTiledTextureRegion(CRes.IMG_MAP4_LUA1).clone());
						spr.animate(150, true);
						isAnimated 	= true; break;
	
		//--------------------------------------------------------------------------------------------------------------------
		case MAP5_GO1: base = new Body(x, y, 45, 28); type = VAP;
						spr 	 	= new myAnimatedSprite(800 , 800, CRes.getTiledTextureRegion(CRes.IMG_MAP5_GO1).clone());
						isAnimated 	= false; break;
		case MAP5_GO2: base = new Body(x, y, 70, 55); type = VAP;
						spr 	 	= new myAnimatedSprite(800 , 800, CRes.getTiledTextureRegion(CRes.IMG_MAP5_GO2).clone());
						isAnimated 	= false; break;
		case MAP5_GO3: base = new Body(x, y, 90, 110); type = TREO;
						spr 	 	= new myAnimatedSprite(800 , 800, CRes.getTiledTextureRegion(CRes.IMG_MAP5_GO3).clone());
						isAnimated 	= false; break;
		case MAP5_RUONG: base = new Body(x, y, 120, 100); type = TREO;
						spr 	 	= new myAnimatedSprite(800 , 800, CRes.getTiledTextureRegion(CRes.IMG_MAP5_RUONG).clone());
						isAnimated 	= false; break;
		case MAP5_THUNG: base = new Body(x, y, 64, 50); type = VAP;
						spr 	 	= new myAnimatedSprite(800 , 800, CRes.getTiledTextureRegion(CRes.IMG_MAP5_THUNG).clone());
						isAnimated 	= false; break;
	
		//--------------------------------------------------------------------------------------------------------------------
		}
		
		mScene.getBottomLayer().addEntity(spr);
	}

	
	public void update() 
	{
		// This kind is placed using its box height of 25 rather than the sprite height.
		if ( kind == MAP4_MOMDA)
			spr.setPosition(base.x - Game.x_view , base.y - base.h );
		else
			spr.setPosition(base.x - Game.x_view , base.y - spr.getHeight());
		
		switch(kind)
		{
			case MAP1_LONGSAT: 
			case MAP3_LONGTREO:
						// The drop starts once the object is within 400 px of the view's left
						// edge. The clamp stops it at y = 340, because the move condition needs
						// base.y < 340.
						if ( base.y > 340) base.y = 340;
						if ( base.x < Game.x_view+400 && base.y < 340 )
						{
							// The sound plays only on the first falling frame, since timer is
							// nonzero after that.
							if ( timer==0) CSound.playSound(gView, CSound.EFF_SOUND_LONGSAT, 0);
							timer++;
							base.y = base.y + ( gravity * timer );
						}
						break;
			case MAP1_QUATA:
						// Rotation falls by 0.1 * timer each frame, so after n frames it is 90 -
						// 0.05n(n+1). At n = 61 it is -99.1 and still moving. At n = 62 it is
						// -105.3 and the swing stops.
						if ( base.x < Game.x_view+400 && spr.getRotation() > -100)
						{
							if ( timer==0 ) CSound.playSound(gView, CSound.EFF_SOUND_QUATA, 0);
							timer++;
							spr.setRotation( spr.getRotation() - (  0.1f*timer ));
						}
						break;
		
			case MAP4_LUA:
						// timer runs 0–49 and wraps. The object moves +1 px while timer is 0–24
						// and -1 px while it is 25–49.
						timer++;
						// Timer starts at 0 and is incremented before the test. The first cycle
						// therefore moves +1 for 24 frames (timer 1–24) and -1 for 25, a net drift
						// of -1 px. Every later cycle is balanced at 25 frames each way.
						if ( timer > 49) timer = 0;
						if ( timer < 25 )
						{
							base.x = base.x + 1;
						}
						else
							{
							base.x = base.x - 1;
						}
						break;
			// This is the same timer sway as MAP4_LUA, applied to base.y so the object bobs
			// vertically.
			case MAP4_LUA1:
				timer++;
				if ( timer > 49) timer = 0;
				if ( timer < 25 )
				{
					base.y = base.y + 1;
				}
				else
					{
					base.y = base.y - 1;
				}
				break;
	
		}
	}
	
	/**
	 * Replaces mScene so that a later release() removes the sprite from this scene. The
	 * constructor already added spr to its own scene.
	 */
	public void add2Scene(Scene scene) {
		mScene = scene;
		mScene.getBottomLayer().addEntity(spr);
	}

	/**
	 * Removes the sprite before its texture buffer is unloaded. spr should not be drawn again
	 * afterwards.
	 */
	public void release()
	{
		mScene.getBottomLayer().removeEntity(spr);
		GameView.unloadTextureBufferSprite(spr);
	}

	// kiem tra dung item ko?
	public boolean Things2Item( Item item )
	{ 
		// The comparisons are strict, so boxes that only share an edge do not count. Example:
		// base.x = 0 and w = 32 against item x = 32 gives 32 > 32, which is false.
		return base.x + base.w > item.aBody.x && base.x < item.aBody.x + item.aBody.w &&
				base.y + base.h > item.aBody.y && base.y < item.aBody.y + item.aBody.h; 
	}
}
