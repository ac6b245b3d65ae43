/*
 * Builds and scrolls a five-section side-scrolling course for one run, driven by the horizontal
 * view offset Game.x_view. init_MAP must run first: it creates three enemies, the obstacle and
 * pickup lists, the background sprites of all five sections and the HUD, and attaches them to the
 * scene. Each call to update then runs one step: it advances the character, tests pickups and
 * obstacles against it, advances and spaces the enemies, spawns pickups ahead, scrolls the
 * backgrounds through draw and refreshes the HUD. draw picks the section from x_view and
 * MAP_DISTANCE; each section's _in method lays out its obstacles once, switches the background
 * sound and scrolls its sprites, while earlier sections' _out methods slide their leftovers off
 * screen and unload them. State is shared through static fields on Game, GameView and ChosePlay,
 * and add2Scene re-attaches everything to another scene.
 */
package com.garretix.ninja.map;

import com.garretix.ninja.NinjaTurto.GameView;
import com.garretix.ninja.object.Characters;
import com.garretix.ninja.object.Enemy;
import com.garretix.ninja.object.Item;
import com.garretix.ninja.object.Things;
import com.garretix.ninja.res.CFont;
import com.garretix.ninja.res.CRes;
import com.garretix.ninja.res.CSound;
import com.garretix.ninja.screen.ChosePlay;
import com.garretix.ninja.screen.Game;
import com.garretix.ninja.tools.QChangeableText;
import com.garretix.ninja.tools.myAnimatedSprite;

import java.util.LinkedList;
import java.util.Random;

import org.anddev.andengine.entity.scene.Scene;

/**
 * The constructor stores only the view, the scene and the starting offsets. Sprites, enemies and
 * both lists are created in init_MAP, so init_MAP must be called before update, draw or add2Scene.
 */
public class Map2 {

	public static final int[] DIFFICULT = new int[] { 0, 500, 1000, 1600, 2200 };
	/**
	 * These are section boundaries in x_view units, 36000 apart. draw treats x_view below 36000 as
	 * section 1, below 72000 as section 2, below 108000 as section 3, below 144000 as section 4,
	 * and anything from 144000 on as section 5.
	 */
	public static final int[] MAP_DISTANCE = new int[] { 36000, 72000, 108000, 144000, 180000 };
	static int addX = 1200;

	// MAP//
	public static int tView = 0;
	public static float aView = 0.1f;

	Scene mScene;
	/**
	 * Holds pickups that are alive in the world. ItemMap and the itemPack methods append to it,
	 * and updateListItem removes entries once they fall left of the view or reach DIE.
	 */
	public LinkedList<Item> listItem;
	/**
	 * Holds obstacles in world coordinates. Sections 1 to 4 append a whole section when it is
	 * first entered, and section 5 appends one at a time. Entries are added in mostly rising x,
	 * and checkItem stops scanning at the first thing past an item.
	 */
	public LinkedList<Things> listThings;
	GameView view;
	Characters aChar;
	/** the enemy 1 */
	public Enemy aEnemy;
	/** the enemy 2 */
	public Enemy aEnemy1;
	/**
	 * update keeps the three enemies in a file behind aEnemy: aEnemy1 is held at least 50 behind
	 * it, and aEnemy2 at least 100 behind.
	 */
	public Enemy aEnemy2;
	/**
	 * Each flag is set the first time its section becomes current, so the one-time layout, the map
	 * unlock and the sound switch in the matching _in method run only once per run.
	 */
	public boolean isInitMap1 = false;
	public boolean isInitMap2 = false;
	public boolean isInitMap3 = false;
	public boolean isInitMap4 = false;
	/**
	 * For section 5 this flag guards only the unlock and the sound switch, because map5_in calls
	 * initMap5 on every step to place obstacles one at a time.
	 */
	public boolean isInitMap5 = false;

	/** Map 1 */
	myAnimatedSprite map1_dat, map1_dat1, map1_tuong, map1_tuong1, map1_thanh, map1_thap, map1_thap1, map1_troi;
	/** Map 2 */
	myAnimatedSprite[] map2_cay;
	/**
	 * The section 2 sprites start at x 800 or further right, just past the 800-wide area that the
	 * _out methods test against, so they stay out of sight until map2_in scrolls them in.
	 */
	myAnimatedSprite map2_cayto, map2_nui, map2_dat, map2_dat1, map2_troi, map2_cayto1, map2_mattroi, map2_nha1,
			map2_nha2, map2_rom;
	/** Map 3 */
	myAnimatedSprite[] map3_rung;
	/**
	 * The section 3 ground, forest and tree sprites also start at x 800 or beyond and wrap once
	 * their right edge passes x 0.
	 */
	myAnimatedSprite map3_dat, map3_dat1, map3_cayleo, map3_caynho, map3_cayleo1, map3_caynho1, map3_cayto, map3_cayto1;
	myAnimatedSprite map3_troi;
	/** Map 4 */
	public myAnimatedSprite map4_bg, map4_bg1, map4_cua, map4_da, map4_da1, map4_da2, map4_da3, map4_thanh, map4_thanh1,
			map4_cua1;
	/** Map 5 */
	myAnimatedSprite map5_dat, map5_dat1, map5_bien, map5_bien1, map5_troi, map5_troi1;
	/**
	 * This array is declared, but init_MAP never allocates it.
	 */
	myAnimatedSprite[] map5_cay;

	/**
	 * This is true while the looping EFF_SOUND_THO effect plays. update starts the sound when
	 * aEnemy's sprite passes x -40 and stops it only below -70, so a sprite hovering near one
	 * threshold does not restart the sound every step.
	 */
	public boolean isPlayTho = false;

	/**
	 * These are the progress bar and its markers. update_timeline places icon_rua from x_view and
	 * places each enemy icon relative to icon_rua from the enemy's distance behind the character.
	 */
	myAnimatedSprite time_line;
	myAnimatedSprite icon_rua, icon_tho, icon_tho1, icon_tho2, icon_coint;
	/**
	 * These texts are rewritten every step by update_timeline and start as runs of spaces.
	 */
	QChangeableText score, highscore, total_coint;
	myAnimatedSprite bg_score;

	/**
	 * There is one SET overlay and one SUONG overlay per enemy. They are created hidden at
	 * 1000,1000 and animated from the start, and update_timeline only toggles visibility and moves
	 * them onto the matching icon.
	 */
	myAnimatedSprite ef_set, ef_set1, ef_set2, ef_suong, ef_suong1, ef_suong2;

	float range;
	/**
	 * currentItemX is the world x of the next pickup spawn. rangeItemX is the gap that will be
	 * added after that spawn, so each spawn advances by the gap rolled at the previous spawn. With
	 * the starting values, the first spawn is at 1600 and the second at 1700.
	 */
	int currentItemX, rangeItemX;
	/**
	 * These are world x positions of the section 1 sprites. map1_in converts them to screen x by
	 * subtracting x_view and adds 1600 (3200 for map1_thanh) when a sprite has scrolled fully off
	 * the left.
	 */
	int map1_tuong_x, map1_tuong_x1, map1_thap_x, map1_thap1_x, map1_thanh_x;
	/**
	 * This is the gap from map5_currentX to the next section 5 obstacle. initMap5 rerolls it with
	 * Game.get_random(100, 500) after each placement.
	 */
	int Map5_range;
	/**
	 * This is the world x of the last section 5 placement. It starts at 144500, 500 past the
	 * section 4 boundary, so with Map5_range at 500 the first section 5 obstacle lands at 145000.
	 */
	public int map5_currentX = MAP_DISTANCE[3] + 500;
	/**
	 * initMap5 indexes this with Game.get_random(2, 6), so entries 0 and 1 are never picked
	 * through it. Those two types are added by initMap5's separate low-roll branches instead.
	 */
	int[] map5_list = { Things.MAP1_LONGSAT, Things.MAP1_QUATA, Things.MAP5_GO1, Things.MAP5_GO2, Things.MAP5_GO3,
			Things.MAP5_RUONG, Things.MAP5_THUNG };
	/****************************************************************************************/
	/*
	 * Function khoi tao cac bien
	 */
	/****************************************************************************************/
	public Map2(GameView view, Scene mScene) {
		// range is set here but read nowhere else in this class.
		range = 400;
		// ItemMap spawns once currentItemX < x_view + 800, so the first pickup at 1600 appears
		// once x_view passes 800.
		currentItemX = 1600;
		rangeItemX = 100;
		// These start values match the x each section 1 sprite is given in init_MAP: walls at 0
		// and 800, towers at -87 and 713, and map1_thanh at 1716.
		map1_tuong_x = 0;
		map1_tuong_x1 = 0 + 800;
		// The tower pair is 800 apart like the wall pair, so wrapping either by 1600 keeps the two
		// copies alternating.
		map1_thap_x = 0 - 87;
		map1_thap1_x = 0 + 713;
		// map1_thanh has no partner, so map1_in wraps it by 3200 and it appears once for every two
		// wall cycles.
		map1_thanh_x = 1600 + 116;
		// This is the first section 5 gap. Together with map5_currentX it sets the first placement
		// at 145000.
		Map5_range = 500;

		// init_MAP and add2Scene both replace this scene. Every sprite method adds to or removes
		// from whichever scene is stored last.
		this.mScene = mScene;
		this.view = view;
	}

	/****************************************************************************************/
	/*
	 * Function khoi tao mapTam 
	 */
	/****************************************************************************************/
	public void init_MAP(Scene mScene, Characters aChar) {
		// The scene passed here replaces the constructor's scene. Every sprite and enemy created
		// below is attached to it.
		this.mScene = mScene;
		this.aChar = aChar;
		// The enemies are built with ids 1, 2 and 3. update and updateList drive all three, and
		// update_timeline mirrors their positions and itemState on the HUD.
		aEnemy = new Enemy(mScene, view, 1);
		aEnemy1 = new Enemy(mScene, view, 2);
		aEnemy2 = new Enemy(mScene, view, 3);

		// Fresh lists mean a second call to init_MAP drops all earlier obstacles and pickups from
		// tracking, but does not remove them from the scene.
		listThings = new LinkedList<Things>();
		listItem = new LinkedList<Item>();

		// INIT MAP1//
		map1_dat = new myAnimatedSprite(0, 383, CRes.getTiledTextureRegion(CRes.IMG_MAP1_DAT).clone());
		// Each sprite is built on its own clone() of the region from CRes. Ground, wall and tower
		// pieces are created in pairs 800 apart, so the two copies tile the screen and leapfrog by
		// 1600 as they scroll.
		map1_dat1 = new myAnimatedSprite(800, 383, CRes.getTiledTextureRegion(CRes.IMG_MAP1_DAT).clone());
		map1_thanh = new myAnimatedSprite(1716, 0, CRes.getTiledTextureRegion(CRes.IMG_MAP1_THANH).clone());
		map1_tuong = new myAnimatedSprite(0, 115, CRes.getTiledTextureRegion(CRes.IMG_MAP1_TUONG).clone());
		map1_tuong1 = new myAnimatedSprite(800, 115, CRes.getTiledTextureRegion(CRes.IMG_MAP1_TUONG).clone());
		map1_thap = new myAnimatedSprite(-87, 0, CRes.getTiledTextureRegion(CRes.IMG_MAP1_THAP).clone());
		map1_thap1 = new myAnimatedSprite(713, 0, CRes.getTiledTextureRegion(CRes.IMG_MAP1_THAP).clone());
		map1_troi = new myAnimatedSprite(0, 0, CRes.getTiledTextureRegion(CRes.IMG_MAP1_TROI).clone());

		// INIT MAP2//
		map2_cay = new myAnimatedSprite[6];
		// The six trees mix three textures at different heights. map2_in scrolls indices 0 to 3 at
		// half speed and 4 to 5 at full speed for a layered effect.
		map2_cay[0] = new myAnimatedSprite(800, 30, CRes.getTiledTextureRegion(CRes.IMG_MAP2_CAY_2).clone());
		map2_cay[1] = new myAnimatedSprite(1500, 60, CRes.getTiledTextureRegion(CRes.IMG_MAP2_CAY_2).clone());
		map2_cay[2] = new myAnimatedSprite(1200, 220, CRes.getTiledTextureRegion(CRes.IMG_MAP2_CAY_3).clone());
		map2_cay[3] = new myAnimatedSprite(1100, 200, CRes.getTiledTextureRegion(CRes.IMG_MAP2_CAY_3).clone());
		map2_cay[4] = new myAnimatedSprite(1000, 175, CRes.getTiledTextureRegion(CRes.IMG_MAP2_CAY_4).clone());
		map2_cay[5] = new myAnimatedSprite(1300, 175, CRes.getTiledTextureRegion(CRes.IMG_MAP2_CAY_4).clone());
		map2_cayto = new myAnimatedSprite(1243, 0, CRes.getTiledTextureRegion(CRes.IMG_MAP2_CAY_TO).clone());
		map2_cayto1 = new myAnimatedSprite(1300, 140, CRes.getTiledTextureRegion(CRes.IMG_MAP2_CAY_1).clone());
		// Sections 1, 2 and 3 all build their ground from IMG_MAP1_DAT, each section with its own
		// pair of sprites.
		map2_dat = new myAnimatedSprite(800, 383, CRes.getTiledTextureRegion(CRes.IMG_MAP1_DAT).clone());
		map2_dat1 = new myAnimatedSprite(1600, 383, CRes.getTiledTextureRegion(CRes.IMG_MAP1_DAT).clone());
		map2_troi = new myAnimatedSprite(800, 0, CRes.getTiledTextureRegion(CRes.IMG_MAP2_TROI).clone());
		map2_nui = new myAnimatedSprite(800, 178, CRes.getTiledTextureRegion(CRes.IMG_MAP2_NUI).clone());
		map2_mattroi = new myAnimatedSprite(900, 20, CRes.getTiledTextureRegion(CRes.IMG_MAP2_MATTROI).clone());
		map2_nha1 = new myAnimatedSprite(800, 80, CRes.getTiledTextureRegion(CRes.IMG_MAP2_NHA).clone());
		map2_nha2 = new myAnimatedSprite(1700, 0, CRes.getTiledTextureRegion(CRes.IMG_MAP2_NHA_1).clone());
		map2_rom = new myAnimatedSprite(1300, 256, CRes.getTiledTextureRegion(CRes.IMG_MAP2_ROM).clone());

		// //INIT MAP3//
		map3_troi = new myAnimatedSprite(800, 0, CRes.getTiledTextureRegion(CRes.IMG_MAP3_TROI));
		map3_dat = new myAnimatedSprite(800, 383, CRes.getTiledTextureRegion(CRes.IMG_MAP1_DAT).clone());
		map3_dat1 = new myAnimatedSprite(1600, 383, CRes.getTiledTextureRegion(CRes.IMG_MAP1_DAT).clone());
		map3_rung = new myAnimatedSprite[4];
		// The forest strips come in two rows of two. map3_in scrolls the top row at a quarter and
		// the bottom row at half of aChar.v.
		map3_rung[0] = new myAnimatedSprite(800, 0, CRes.getTiledTextureRegion(CRes.IMG_MAP3_RUNG).clone());
		map3_rung[1] = new myAnimatedSprite(1700, 0, CRes.getTiledTextureRegion(CRes.IMG_MAP3_RUNG).clone());
		map3_rung[2] = new myAnimatedSprite(800, 160, CRes.getTiledTextureRegion(CRes.IMG_MAP3_RUNG1).clone());
		map3_rung[3] = new myAnimatedSprite(1600, 160, CRes.getTiledTextureRegion(CRes.IMG_MAP3_RUNG1).clone());
		map3_cayleo = new myAnimatedSprite(800, 0, CRes.getTiledTextureRegion(CRes.IMG_MAP3_CAY2).clone());
		map3_cayleo1 = new myAnimatedSprite(1600, 0, CRes.getTiledTextureRegion(CRes.IMG_MAP3_CAY2).clone());
		map3_cayto = new myAnimatedSprite(1100, 0, CRes.getTiledTextureRegion(CRes.IMG_MAP3_CAY3).clone());
		map3_cayto1 = new myAnimatedSprite(1900, 0, CRes.getTiledTextureRegion(CRes.IMG_MAP3_CAY3).clone());
		map3_caynho = new myAnimatedSprite(900, 0, CRes.getTiledTextureRegion(CRes.IMG_MAP3_CAY1).clone());
		map3_caynho1 = new myAnimatedSprite(2000, 0, CRes.getTiledTextureRegion(CRes.IMG_MAP3_CAY1).clone());

		// INIT MAP 4//
		map4_bg = new myAnimatedSprite(1020, 0, CRes.getTiledTextureRegion(CRes.IMG_MAP4_BG).clone());
		map4_bg1 = new myAnimatedSprite(1820, 0, CRes.getTiledTextureRegion(CRes.IMG_MAP4_BG).clone());
		map4_cua = new myAnimatedSprite(800, 0, CRes.getTiledTextureRegion(CRes.IMG_MAP4_CUA).clone());
		map4_da = new myAnimatedSprite(1020, 0, CRes.getTiledTextureRegion(CRes.IMG_MAP4_DA).clone());
		map4_da1 = new myAnimatedSprite(1820, 0, CRes.getTiledTextureRegion(CRes.IMG_MAP4_DA).clone());
		map4_da2 = new myAnimatedSprite(1200, 366, CRes.getTiledTextureRegion(CRes.IMG_MAP4_DA1).clone());
		map4_da3 = new myAnimatedSprite(2000, 366, CRes.getTiledTextureRegion(CRes.IMG_MAP4_DA1).clone());
		map4_cua1 = new myAnimatedSprite(11387, 0, CRes.getTiledTextureRegion(CRes.IMG_MAP4_CUA1).clone());
		map4_thanh = new myAnimatedSprite(1019, 5, CRes.getTiledTextureRegion(CRes.IMG_MAP4_THANH).clone());
		map4_thanh1 = new myAnimatedSprite(11281, 5, CRes.getTiledTextureRegion(CRes.IMG_MAP4_THANH1).clone());

		// INIT MAP5//
		map5_dat = new myAnimatedSprite(800, 369, CRes.getTiledTextureRegion(CRes.IMG_MAP5_CAT).clone());
		map5_dat1 = new myAnimatedSprite(1600, 369, CRes.getTiledTextureRegion(CRes.IMG_MAP5_CAT).clone());
		map5_troi = new myAnimatedSprite(0, 0, CRes.getTiledTextureRegion(CRes.IMG_MAP5_TROI).clone());
		map5_troi1 = new myAnimatedSprite(800, 0, CRes.getTiledTextureRegion(CRes.IMG_MAP5_TROI).clone());
		map5_bien = new myAnimatedSprite(0, 154, CRes.getTiledTextureRegion(CRes.IMG_MAP5_BIEN).clone());
		map5_bien1 = new myAnimatedSprite(800, 154, CRes.getTiledTextureRegion(CRes.IMG_MAP5_BIEN).clone());

		// The bottom layer is filled back to front. Sky and far scenery come first, then trees and
		// buildings, then the ground strips, then section 5 and the section 4 backdrop. add2Scene
		// repeats this sequence, so a change to the stacking must be made in both places.
		mScene.getBottomLayer().addEntity(map3_troi);

		mScene.getBottomLayer().addEntity(map2_troi);
		mScene.getBottomLayer().addEntity(map2_mattroi);
		mScene.getBottomLayer().addEntity(map2_nui);

		mScene.getBottomLayer().addEntity(map3_rung[0]);
		mScene.getBottomLayer().addEntity(map3_rung[1]);
		mScene.getBottomLayer().addEntity(map3_rung[2]);
		mScene.getBottomLayer().addEntity(map3_rung[3]);
		mScene.getBottomLayer().addEntity(map3_caynho);
		mScene.getBottomLayer().addEntity(map3_caynho1);
		mScene.getBottomLayer().addEntity(map3_cayleo);
		mScene.getBottomLayer().addEntity(map3_cayleo1);
		mScene.getBottomLayer().addEntity(map3_cayto);
		mScene.getBottomLayer().addEntity(map3_cayto1);
		for (int i = 0; i < 6; i++) {
			mScene.getBottomLayer().addEntity(map2_cay[i]);
		}
		mScene.getBottomLayer().addEntity(map2_cayto);
		mScene.getBottomLayer().addEntity(map2_rom);
		mScene.getBottomLayer().addEntity(map2_nha2);
		mScene.getBottomLayer().addEntity(map2_cayto1);
		mScene.getBottomLayer().addEntity(map2_nha1);

		mScene.getBottomLayer().addEntity(map1_troi);
		mScene.getBottomLayer().addEntity(map1_tuong);
		mScene.getBottomLayer().addEntity(map1_tuong1);
		mScene.getBottomLayer().addEntity(map1_thanh);
		mScene.getBottomLayer().addEntity(map1_thap);
		mScene.getBottomLayer().addEntity(map1_thap1);
		mScene.getBottomLayer().addEntity(map1_dat);
		mScene.getBottomLayer().addEntity(map1_dat1);
		mScene.getBottomLayer().addEntity(map2_dat);
		mScene.getBottomLayer().addEntity(map2_dat1);

		mScene.getBottomLayer().addEntity(map3_dat);
		mScene.getBottomLayer().addEntity(map3_dat1);

		mScene.getBottomLayer().addEntity(map5_troi);
		// map5_troi and map5_bien start at x 0 and would cover the screen from the start, so they
		// stay hidden until map5_in shows them. Their partners at x 800 are already off screen.
		map5_troi.setVisible(false);
		mScene.getBottomLayer().addEntity(map5_troi1);
		mScene.getBottomLayer().addEntity(map5_bien);
		map5_bien.setVisible(false);
		mScene.getBottomLayer().addEntity(map5_bien1);
		mScene.getBottomLayer().addEntity(map5_dat);
		mScene.getBottomLayer().addEntity(map5_dat1);

		mScene.getBottomLayer().addEntity(map4_bg);
		mScene.getBottomLayer().addEntity(map4_bg1);
		// The section 4 rocks and walls go on layer 1 with z index 2. This keeps them under the
		// HUD entries at z 10 and above once update calls sortEntities.
		mScene.getLayer(1).addEntity(map4_da);
		mScene.getLayer(1).addEntity(map4_da1);
		mScene.getLayer(1).addEntity(map4_da2);
		mScene.getLayer(1).addEntity(map4_da3);
		mScene.getBottomLayer().addEntity(map4_cua);
		mScene.getBottomLayer().addEntity(map4_cua1);
		mScene.getLayer(1).addEntity(map4_thanh);
		mScene.getLayer(1).addEntity(map4_thanh1);

		map4_da.setZIndex(2);
		map4_da1.setZIndex(2);
		map4_da2.setZIndex(2);
		map4_da3.setZIndex(2);
		map4_thanh.setZIndex(2);
		map4_thanh1.setZIndex(2);

		// The score panel and both score texts use z index 10 on layer 1 so they draw over the
		// rocks and walls at z 2.
		bg_score = new myAnimatedSprite(630, 0, CRes.getTiledTextureRegion(CRes.IMG_BG_SCORE).clone());
		mScene.getLayer(1).addEntity(bg_score);
		bg_score.setZIndex(10);
		score = new QChangeableText(680, 40, CFont.font[CFont.FONT_TEXT_INTRO], "                 ");
		mScene.getLayer(1).addEntity(score);
		score.setZIndex(10);

		highscore = new QChangeableText(640, 85, CFont.font[CFont.FONT_TEXT_INTRO], "                         ");
		mScene.getLayer(1).addEntity(highscore);
		highscore.setZIndex(10);

		// The progress icons are created at x 800, off screen, and update_timeline moves them onto
		// the bar on its first call.
		time_line = new myAnimatedSprite(40, 50, CRes.getTiledTextureRegion(CRes.IMG_TIMELINE).clone());
		icon_rua = new myAnimatedSprite(800, 30, CRes.getTiledTextureRegion(CRes.IMG_ICON_RUA).clone());
		icon_tho = new myAnimatedSprite(800, 30, CRes.getTiledTextureRegion(CRes.IMG_ICON_THO).clone());
		icon_tho1 = new myAnimatedSprite(800, 30, CRes.getTiledTextureRegion(CRes.IMG_ICON_THO2).clone());
		icon_tho2 = new myAnimatedSprite(800, 30, CRes.getTiledTextureRegion(CRes.IMG_ICON_THO3).clone());
		time_line.setZIndex(10);
		icon_rua.setZIndex(10);
		icon_tho.setZIndex(10);
		icon_tho1.setZIndex(10);
		icon_tho2.setZIndex(10);

		// The overlays start at 1000,1000, off screen and hidden. animate(200, true) loops each
		// one at 200 ms per frame from now on, so showing one needs only setVisible and
		// setPosition.
		ef_set = new myAnimatedSprite(1000, 1000, CRes.getTiledTextureRegion(CRes.IMG_EF_SET).clone());
		ef_set1 = new myAnimatedSprite(1000, 1000, CRes.getTiledTextureRegion(CRes.IMG_EF_SET).clone());
		ef_set2 = new myAnimatedSprite(1000, 1000, CRes.getTiledTextureRegion(CRes.IMG_EF_SET).clone());
		ef_suong = new myAnimatedSprite(1000, 1000, CRes.getTiledTextureRegion(CRes.IMG_EF_MAY).clone());
		ef_suong1 = new myAnimatedSprite(1000, 1000, CRes.getTiledTextureRegion(CRes.IMG_EF_MAY).clone());
		ef_suong2 = new myAnimatedSprite(1000, 1000, CRes.getTiledTextureRegion(CRes.IMG_EF_MAY).clone());

		ef_set.setVisible(false);
		ef_set1.setVisible(false);
		ef_set2.setVisible(false);

		ef_suong.setVisible(false);
		ef_suong1.setVisible(false);
		ef_suong2.setVisible(false);

		ef_set.animate(200, true);
		ef_set1.animate(200, true);
		ef_set2.animate(200, true);
		ef_suong.animate(200, true);
		ef_suong1.animate(200, true);
		ef_suong2.animate(200, true);

		// z index 11 places the overlays above the progress icons at z 10.
		ef_set.setZIndex(11);
		ef_set1.setZIndex(11);
		ef_set2.setZIndex(11);

		ef_suong.setZIndex(11);
		ef_suong1.setZIndex(11);
		ef_suong2.setZIndex(11);

		mScene.getLayer(1).addEntity(ef_set);
		mScene.getLayer(1).addEntity(ef_set1);
		mScene.getLayer(1).addEntity(ef_set2);

		mScene.getLayer(1).addEntity(ef_suong);
		mScene.getLayer(1).addEntity(ef_suong1);
		mScene.getLayer(1).addEntity(ef_suong2);

		mScene.getLayer(1).addEntity(time_line);
		mScene.getLayer(1).addEntity(icon_rua);
		mScene.getLayer(1).addEntity(icon_tho);
		mScene.getLayer(1).addEntity(icon_tho1);
		mScene.getLayer(1).addEntity(icon_tho2);

		// The coin counter icon loops at 100 ms per frame. It and total_coint use z 20, the
		// highest in this class.
		icon_coint = new myAnimatedSprite(470, 20, CRes.getTiledTextureRegion(CRes.IMG_ITEM_TIEN).clone());
		icon_coint.setZIndex(20);
		icon_coint.animate(100, true);
		total_coint = new QChangeableText(525, 22, CFont.font[CFont.FONT_TEXT_INTRO], "      ");
		total_coint.setZIndex(20);
		mScene.getLayer(1).addEntity(icon_coint);
		mScene.getLayer(1).addEntity(total_coint);

	}

	/****************************************************************************************/
	/*
	 * Function timeLine
	 */
	/****************************************************************************************/
	public void update_timeline() {
		// The first text shows the character's current score truncated to an int, the second shows
		// GameView.aPlayer.score, and the third shows the coin count as "x N".
		score.setText("" + (int) aChar.score);
		highscore.setText("Score: " + GameView.aPlayer.score);
		total_coint.setText("x " + aChar.money);
		// timeLine

		icon_rua.setPosition(40 + Game.x_view / 500, icon_rua.getY());
		// icon_rua sits at 40 + x_view / 500, and each enemy icon sits left of it by the enemy's
		// world gap behind the character divided by 10. For example, x_view 100000 puts icon_rua
		// at 240, and an enemy 1000 behind the character gets an icon at 140.
		icon_tho.setPosition(icon_rua.getX() - (aChar.x - aEnemy.x) / 10, icon_tho.getY());

		icon_tho1.setPosition(icon_rua.getX() - (aChar.x - aEnemy1.x) / 10, icon_tho1.getY());
		icon_tho2.setPosition(icon_rua.getX() - (aChar.x - aEnemy2.x) / 10, icon_tho2.getY());
		// At x_view 180000 the formula reaches 400 (40 + 180000 / 500), so this cap holds icon_rua
		// at the far end of the bar from there on.
		if (icon_rua.getX() > 400)
			icon_rua.setPosition(400, icon_rua.getY());

		// Enemy icons are clamped at 30 so an enemy far behind stays pinned at the start of the
		// bar.
		if (icon_tho.getX() < 30)
			icon_tho.setPosition(30, icon_tho.getY());

		if (icon_tho1.getX() < 30)
			icon_tho1.setPosition(30, icon_tho1.getY());

		if (icon_tho2.getX() < 30)
			icon_tho2.setPosition(30, icon_tho2.getY());

		// This compares against ChosePlay.map2.aEnemy, not this instance's field. Once the
		// character is within 40 units of that enemy, aChar.state is set to DIE every frame.
		if (aChar.x - Characters.WIDTH < ChosePlay.map2.aEnemy.x) {
			aChar.state = Characters.DIE;
		}

		// Effect sprites mirror the enemies' itemState: SET shows ef_set on the icon, and SUONG
		// shows ef_suong 17 to its left.
		if (aEnemy.itemState == Enemy.SET) {
			ef_set.setVisible(true);
			ef_set.setPosition(icon_tho.getX(), icon_tho.getY());
		} else
			ef_set.setVisible(false);

		if (aEnemy1.itemState == Enemy.SET) {
			ef_set1.setVisible(true);
			ef_set1.setPosition(icon_tho1.getX(), icon_tho1.getY());
		} else
			ef_set1.setVisible(false);

		if (aEnemy2.itemState == Enemy.SET) {
			ef_set2.setVisible(true);
			ef_set2.setPosition(icon_tho2.getX(), icon_tho2.getY());
		} else
			ef_set2.setVisible(false);

		if (aEnemy.itemState == Enemy.SUONG) {
			ef_suong.setVisible(true);
			ef_suong.setPosition(icon_tho.getX() - 17, icon_tho.getY());
		} else
			ef_suong.setVisible(false);

		if (aEnemy1.itemState == Enemy.SUONG) {
			ef_suong1.setVisible(true);
			ef_suong1.setPosition(icon_tho1.getX() - 17, icon_tho1.getY());
		} else
			ef_suong1.setVisible(false);

		if (aEnemy2.itemState == Enemy.SUONG) {
			ef_suong2.setVisible(true);
			ef_suong2.setPosition(icon_tho2.getX() - 17, icon_tho2.getY());
		} else
			ef_suong2.setVisible(false);

	}

	/****************************************************************************************/
	/*
	 * Function update character, enemies, items and map
	 */
	/****************************************************************************************/
	public void update() {

		// The order matters. The character moves first, so pickups and obstacles are tested
		// against its new position. The enemies then move and are re-spaced, and only then are new
		// pickups spawned, backgrounds scrolled and the HUD drawn from final positions.
		aChar.update();
		updateListItem();
		updateList();
		aEnemy.update();
		aEnemy1.update();
		aEnemy2.update();
		// This enforces the spacing behind aEnemy. For example, aEnemy at 3000 and aEnemy1 at 2980
		// pull aEnemy1 back to 2950, while aEnemy1 at 2900 is left alone.
		if (aEnemy1.x > aEnemy.x - 50)
			aEnemy1.x = aEnemy.x - 50;
		if (aEnemy2.x > aEnemy.x - 100)
			aEnemy2.x = aEnemy.x - 100;
		// Pickups spawned here are first tested against the character in updateListItem on the
		// next step.
		ItemMap();
		// draw scrolls the backgrounds using this step's aChar.v, set by aChar.update above.
		draw();
		update_timeline();
		// Both layers are re-sorted by z index every step, so entities added during this step,
		// such as new pickups and obstacles, take their z order.
		mScene.getBottomLayer().sortEntities();
		mScene.getLayer(1).sortEntities();

		// This compares the sprite's screen x, not its world x. The sound starts when aEnemy's
		// sprite rises above -40 and stops only when it falls below -70.
		if (aEnemy.currentSPR.getX() > -40 && !isPlayTho) {
			isPlayTho = true;
			CSound.playSound(view, CSound.EFF_SOUND_THO, -1);
		} else if (aEnemy.currentSPR.getX() < -70 && isPlayTho) {
			isPlayTho = false;
			CSound.stopSound(CSound.EFF_SOUND_THO);
		}
	}

	/****************************************************************************************/
	/*
	 * Function draw map at current view position
	 */
	/****************************************************************************************/

	public void draw() {
		// Only one branch runs per step. In sections 2 to 4 the _out methods of every earlier
		// section still run after its _in method stopped, so leftover sprites keep scrolling until
		// they are removed.
		if (Game.x_view < MAP_DISTANCE[0]) {
			map1_in();
		} else if (Game.x_view < MAP_DISTANCE[1]) {

			// x_view from 36000 to 71999: section 1 sprites slide off while section 2 is laid out
			// and scrolled.
			map1_out();
			map2_in();
		} else if (Game.x_view < MAP_DISTANCE[2]) {
			// x_view from 72000 to 107999, for example 80000: sections 1 and 2 slide off while
			// section 3 is active.
			map1_out();
			map2_out();
			map3_in();
		} else if (Game.x_view < MAP_DISTANCE[3]) {
			// x_view from 108000 to 143999: section 4 is active and sections 1 to 3 keep sliding
			// off.
			map1_out();
			map2_out();
			map3_out();
			map4_in();
		} else {
			// From 144000 on, only section 4's leftovers are scrolled out while section 5 runs.
			map4_out();
			map5_in();
		}

	}

	public void release() {

	}

	/****************************************************************************************/
	/*
	 * Function add Scene
	 */
	/****************************************************************************************/

	public void add2Scene(Scene mScene) {
		// The new scene replaces the stored one, so later removals in the _out methods act on this
		// scene.
		this.mScene = mScene;
		// The same back-to-front order as init_MAP. Section 1 sprites that map1_out dropped are null.
		myAnimatedSprite[] bottom = { map3_troi, map2_troi, map2_mattroi, map2_nui, map3_rung[0], map3_rung[1],
				map3_rung[2], map3_rung[3], map3_caynho, map3_caynho1, map3_cayleo, map3_cayleo1, map3_cayto,
				map3_cayto1, map2_cay[0], map2_cay[1], map2_cay[2], map2_cay[3], map2_cay[4], map2_cay[5],
				map2_cayto, map2_rom, map2_nha2, map2_cayto1, map2_nha1, map1_troi, map1_tuong, map1_tuong1,
				map1_thanh, map1_thap, map1_thap1, map1_dat, map1_dat1, map2_dat, map2_dat1, map3_dat, map3_dat1,
				map5_troi, map5_troi1, map5_bien, map5_bien1, map5_dat, map5_dat1, map4_bg, map4_bg1, map4_cua,
				map4_cua1 };
		for (myAnimatedSprite s : bottom)
			if (s != null)
				mScene.getBottomLayer().addEntity(s);
		// Obstacles are added between the bottom-layer backgrounds and the layer 1 sprites.
		for (Things aThing : listThings)
			aThing.add2Scene(mScene);
		// This array is not null-checked, unlike the bottom array. None of these fields is set to
		// null anywhere in this class.
		myAnimatedSprite[] top = { map4_da, map4_da1, map4_da2, map4_da3, map4_thanh, map4_thanh1, bg_score,
				ef_set, ef_set1, ef_set2, ef_suong, ef_suong1, ef_suong2, time_line, icon_rua, icon_tho, icon_tho1,
				icon_tho2, icon_coint };
		for (myAnimatedSprite s : top)
			mScene.getLayer(1).addEntity(s);
		mScene.getLayer(1).addEntity(score);
		mScene.getLayer(1).addEntity(highscore);
		mScene.getLayer(1).addEntity(total_coint);
		// Pickups and then the three enemies are re-attached last.
		for (Item aItem : listItem)
			aItem.add2Scene(mScene);
		aEnemy.add2Scene(mScene);
		aEnemy1.add2Scene(mScene);
		aEnemy2.add2Scene(mScene);
	}

	/****************************************************************************************/
	/*
	 * Function update tap hop do
	 */
	/****************************************************************************************/

	void updateListItem() {
		// An index loop is used instead of an iterator because items are removed mid-scan. i
		// advances only when the current item is kept.
		int i = 0;
		while (i < listItem.size()) {
			Item aItem = listItem.get(i);
			// Each item is updated before its collision test, so the test sees its position for
			// this step.
			aItem.update();
			// An item is collected only once: the state flips from NORMAL to EATEN, so later
			// overlaps are ignored. GIAY affects the character, while SET and SUONG set the same
			// itemState on all three enemies.
			if (aItem.state == Item.NORMAL && aItem.Item2Char(aChar)) {
				// Setting EATEN before the switch makes a later overlap fail the NORMAL check, so
				// an item's effect is applied once.
				aItem.state = Item.EATEN;
				switch (aItem.type) {
				case Item.GIAY:
					aChar.itemState = Characters.GIAY;
					break;
				case Item.SET:
					aEnemy.itemState = Enemy.SET;
					aEnemy1.itemState = Enemy.SET;
					aEnemy2.itemState = Enemy.SET;

					break;
				case Item.SUONG:
					aEnemy.itemState = Enemy.SUONG;
					aEnemy1.itemState = Enemy.SUONG;
					aEnemy2.itemState = Enemy.SUONG;
					break;
				// A coin adds one to aChar.money. Control then falls into default, which only
				// breaks.
				case Item.TIEN:
					aChar.money++;
				default:
					break;
				}
			}
			// The removal path skips i++ because remove(i) shifts the next item into slot i. Items
			// are dropped once their x is left of the view's left edge or their state reaches DIE.
			if (aItem.aBody.x - Game.x_view < 0 || aItem.state == Item.DIE) {
				// The item is taken out of the list before release() so the list never holds a
				// released item.
				listItem.remove(i);
				aItem.release();
				continue;
			}
			i++;
		}
	}

	/****************************************************************************************/
	/*
	 * Function update tap chuong ngai vat
	 */
	/****************************************************************************************/

	void updateList() {
		// check holds the result of aChar.Char2Thing for the current thing. The branches below
		// handle 0 and 1, and any other value only lets the thing update.
		int i = 0, check;
		while (i < listThings.size()) {
			Things aThing = listThings.get(i);
			// Things more than 900 past x_view, beyond the right edge, are skipped without
			// collisions or update. For example, with x_view 10000 a thing at 11000 is left
			// untouched until x_view passes 10100.
			if (aThing.base.x > Game.x_view + 900) {
				i++;
				continue;
			}
			// All three enemies test each nearby thing before the character does, so an enemy's
			// reaction does not depend on what the character hits.
			aEnemy.Enemy2Thing(aThing);
			aEnemy1.Enemy2Thing(aThing);
			aEnemy2.Enemy2Thing(aThing);

			// Char2Thing decides the contact. Case 0 handles state changes by thing type, and case
			// 1 lands the character on top of the thing.
			check = aChar.Char2Thing(aThing);
			switch (check) {
			case 0:
				// While aChar.state is NGA, touching a thing snaps the character to the thing's x
				// with aChar.v set to 0. The exception is a VAP thing while aChar.v_y is
				// positive.
				if (aChar.state == Characters.NGA) {
					// The empty branch leaves a VAP thing alone while aChar.v_y is positive, so
					// the character is neither snapped to it nor stopped.
					if (aThing.type == Things.VAP && aChar.v_y > 0) {

					} else {
						aChar.x = aThing.base.x;
						aChar.v = 0;
					}
				} else {
					// A VAP thing switches the character to NGA with v0 6, lifts it 10 and sets v
					// to 5. From then on the NGA branch above handles contact.
					if (aThing.type == Things.VAP) {
						aChar.state = Characters.NGA;
						aChar.v0 = 6;
						aChar.y -= 10;
						aChar.v = 5;
					}

					else if (aThing.type == Things.TREO && aChar.state != Characters.TREO) {
						// Entering TREO stores the thing on aChar.thing and zeroes v, t, v_y and
						// v0. The TREO check on the branch stops this reset from repeating while
						// the character is already in TREO.
						aChar.thing = aThing;
						aChar.state = Characters.TREO;
						aChar.v = 0;
						aChar.t = 0;
						aChar.v_y = 0;
						aChar.v0 = 0;
					}

					// BO things start BO unless the character is already in BO or TRUOT.
					if (aThing.type == Things.BO && (aChar.state != Characters.TRUOT && aChar.state != Characters.BO)) {
						// BO also stores the thing and zeroes t, v_y and v0, but it sets v to 2
						// instead of 0.
						aChar.state = Characters.BO;

						aChar.thing = aThing;
						aChar.v = 2;
						aChar.t = 0;
						aChar.v_y = 0;
						aChar.v0 = 0;
					}

					// A SLOW thing is applied once. It is saved in aChar.thing1, sets thingState
					// SLOW with v 2, and is taken out of listThings immediately.
					if (aThing.type == Things.SLOW && aChar.state != Characters.TRUOT) {
						aChar.thingState = Characters.SLOW;
						aChar.thing1 = aThing;
						aChar.v = 2;
						// i-- offsets the i++ at the end of the loop, so the thing shifted into
						// slot i by remove is examined next.
						listThings.remove(i);
						i--;
					}
				}

				break;
			case 1:
				// Case 1 resets the vertical motion only while the character is not rising and not
				// in TREO.
				if (aChar.v_y <= 0 && aChar.state != Characters.TREO) {
					aChar.t = 0;
					aChar.v_y = 0;
					aChar.v0 = 0;
					// This lands the character on top of the thing. It applies only while
					// aChar.v_y is not positive and aChar.state is not TREO.
					aChar.y = aThing.base.y - aThing.base.h;
				}

				break;
			default:
				break;
			}
			// The thing updates after all collision tests, so this step's tests used its previous
			// position.
			aThing.update();

			// Things are dropped once they lie more than 2400 left of x_view. For example, a thing
			// at 7000 with x_view 9500 gives -2500 and is removed and released.
			if (aThing.base.getX() - Game.x_view < -2400) {
				listThings.remove(i);
				aThing.release();
				continue;
			}
			i++;
		}

	};

	/**
	 * Section 1 is laid out in a single pass over x from 0 to 35000, called once from map1_in.
	 */
	void initMap1() {
		int max, min, stone, x_random, x_longsat, y_logsat, x_random_ta, x_random_set, x_quata, y_quata, addQuata;
		max = min = x_random = x_longsat = y_logsat = x_random_ta = x_quata = y_quata = addQuata = 0;
		// 405 is the ground y that the stones in this section and the ground obstacles in the
		// later sections share.
		int y = 405;

		// This lays out section 1 in one pass. Each stone lands 0 to 1000 past the previous one
		// and is one of MAP1_DA1 to MAP1_DA3.
		while (x_random < MAP_DISTANCE[0] - 1000) {
			min = x_random;
			max = x_random + 1000;
			Random r = new Random();
			// nextInt(max - min + 1) + min gives a value from min to max inclusive, so two stones
			// can share an x when the roll is 0.
			x_random = r.nextInt(max - min + 1) + min;
			// This picks one of three consecutive constants starting at MAP1_DA1.
			stone = r.nextInt(3) + Things.MAP1_DA1;
			listThings.add(new Things(stone, x_random, y, view, mScene));
			addQuata++;
			// Every fourth stone adds a MAP1_QUATA at y 330, 200 to 500 ahead, then a MAP1_LONGSAT
			// thing at y 0, 300 to 500 beyond that. The next stone search starts the same distance
			// further on. For example, stone 5000 with offsets 300 and 400 gives 5300, 5700, and a
			// next start of 6100.
			if (addQuata % 4 == 0) {
				x_random_ta = Game.get_random(200, 500);

				x_quata = x_random + x_random_ta;
				y_quata = 330;
				listThings.add(new Things(Things.MAP1_QUATA, x_quata, y_quata, this.view,
						this.mScene));

				x_random_set = Game.get_random(300, 500);

				x_longsat = x_quata + x_random_set;
				y_logsat = 0;
				// The stone search resumes one more x_random_set past the MAP1_LONGSAT, which
				// leaves that thing the same clear space on both sides.
				x_random = x_longsat + x_random_set;
				listThings.add(new Things(Things.MAP1_LONGSAT, x_longsat, y_logsat,
						this.view, this.mScene));

				// Resetting the counter restarts the every-fourth-stone cycle after each
				// MAP1_QUATA/MAP1_LONGSAT pair.
				addQuata = 0;
			}
		}

	}

	/**
	 * This lays seven coins 80 apart in a level row spanning 480. For x 2000 and y 200 they sit at
	 * x 2000 to 2480, all at y 200.
	 */
	void itemPack1(int x, int y) {
		for (int i = 0; i < 7; i++) {
			Item bItem = new Item(view, mScene, i * 80 + x, y, Item.TIEN);
			checkItem(bItem);
			listItem.add(bItem);
		}
	}

	/**
	 * This lays seven coins 80 apart with y rising 20 per coin. For y 200 the coins run from y 200
	 * to y 320.
	 */
	void itemPack2(int x, int y) {
		for (int i = 0; i < 7; i++) {
			Item bItem = new Item(view, mScene, i * 80 + x, i * 20 + y, Item.TIEN);
			checkItem(bItem);
			listItem.add(bItem);
		}
	}

	/**
	 * This is the reverse slope: y falls 20 per coin, so for y 300 the coins run from y 300 to y
	 * 180.
	 */
	void itemPack3(int x, int y) {
		for (int i = 0; i < 7; i++) {
			Item bItem = new Item(view, mScene, i * 80 + x, y - i * 20, Item.TIEN);
			checkItem(bItem);
			listItem.add(bItem);
		}
	}

	/**
	 * This scans things from the start of the list and stops at the first one whose x lies beyond
	 * the item's right edge. When several earlier things overlap the item, the last one scanned
	 * sets its height.
	 */
	void checkItem(Item aItem) {
		for (int i = 0; i < listThings.size(); i++) {
			Things aThing = listThings.get(i);
			if (aThing.Things2Item(aItem)) {
				// The item moves to 20 above the thing's top. For a thing at base.y 405 and an
				// item 30 high, the item's y becomes 355.
				aItem.aBody.y = aThing.base.y - aItem.aBody.h - 20;
			}
			if (aThing.base.x > aItem.aBody.x + aItem.aBody.w)
				return;

		}
	}

	/**
	 * At most one spawn happens per step, and only once currentItemX comes within 800 of x_view,
	 * the right edge of the view.
	 */
	void ItemMap() {
		int type, j;
		Item aItem;
		if (currentItemX < Game.x_view + 800) {
			j = Game.get_random(0, 20);

			// A j of 0 spawns a single item of random type GIAY to SUONG. Any other j spawns coins
			// (TIEN), either as a seven-coin pack or as one coin.
			if (j > 0) {
				// type below 2, 4 or 6 picks the level, rising or falling seven-coin pack. Any
				// other value places a single coin and rolls a shorter gap of 100 to 300.
				type = Game.get_random(0, 10);
				if (type < 2) {
					itemPack1(currentItemX, 200);
					// The position advances by the gap rolled at the previous spawn, then a new
					// gap is rolled. For example, at 1600 with gap 100, a pack lands at 1600 and
					// the next spawn moves to 1700.
					currentItemX += rangeItemX;
					rangeItemX = Game.get_random(700, 1000);
				} else if (type < 4) {
					itemPack2(currentItemX, 200);
					currentItemX += rangeItemX;
					rangeItemX = Game.get_random(700, 1000);
				} else if (type < 6) {
					itemPack3(currentItemX, 300);
					currentItemX += rangeItemX;
					rangeItemX = Game.get_random(700, 1000);
				} else {
					aItem = new Item(view, mScene, currentItemX, Game.get_random(200, 300),
							Item.TIEN);
					checkItem(aItem);
					listItem.add(aItem);
					currentItemX += rangeItemX;
					rangeItemX = Game.get_random(100, 300);
				}
			} else {
				// A j of 0 places one special item at a random height of 200 to 300 and sets the
				// following gap to 300 to 500.
				aItem = new Item(view, mScene, currentItemX, Game.get_random(200, 300),
						Game.get_random(Item.GIAY, Item.SUONG));
				checkItem(aItem);
				listItem.add(aItem);
				currentItemX += rangeItemX;
				rangeItemX = Game.get_random(300, 500);
			}
		}

	}

	/**
	 * This runs each step while x_view is below 36000. The first call lays out section 1 and
	 * starts BG_SOUND_LAUDAI.
	 */
	void map1_in() {

		if (!isInitMap1) {
			initMap1();
			isInitMap1 = true;
			Game.sound = CSound.BG_SOUND_LAUDAI;
			CSound.playSound(view, Game.sound, -1);
		}

		// Section 1 sprites are placed from their world x minus x_view instead of from per-step
		// speed, so they stay locked to the obstacles.
		map1_tuong.setPosition(map1_tuong_x - Game.x_view, map1_tuong.getY());
		// Once a sprite's right edge passes x 0, its world x jumps 1600, to 800 beyond its
		// partner. For example, a wall at world 0 that is w wide wraps when x_view exceeds w and
		// becomes world 1600.
		if (map1_tuong_x - Game.x_view + map1_tuong.getWidth() < 0)
			map1_tuong_x += 1600;

		map1_tuong1.setPosition(map1_tuong_x1 - Game.x_view, map1_tuong1.getY());
		if (map1_tuong_x1 - Game.x_view + map1_tuong1.getWidth() < 0)
			map1_tuong_x1 += 1600;

		map1_thanh.setPosition(map1_thanh_x - Game.x_view, map1_thanh.getY());
		if (map1_thanh_x - Game.x_view + map1_thanh.getWidth() < 0)
			map1_thanh_x += 3200;

		map1_thap.setPosition(map1_thap_x - Game.x_view, map1_thap.getY());
		if (map1_thap_x - Game.x_view + map1_thap.getWidth() < 0)
			map1_thap_x += 1600;

		map1_thap1.setPosition(map1_thap1_x - Game.x_view, map1_thap1.getY());
		if (map1_thap1_x - Game.x_view + map1_thap1.getWidth() < 0)
			map1_thap1_x += 1600;

		// The ground pieces reuse the wall positions instead of their own, so ground and wall
		// tiles always wrap together.
		map1_dat.setPosition(map1_tuong_x - Game.x_view, map1_dat.getY());
		map1_dat1.setPosition(map1_tuong_x1 - Game.x_view, map1_dat1.getY());
	}

	/**
	 * After section 1 the sprites are no longer tied to x_view. Each step they move left by
	 * aChar.v, and a sprite wholly left of x 0 or starting right of x 800 is removed from the
	 * scene, has its texture unloaded and is set to null.
	 */
	void map1_out() {
		// MAP1
		if (map1_troi != null) {
			map1_troi.setPosition(map1_troi.getX() - aChar.v, map1_troi.getY());
			if (map1_troi.getX() + map1_troi.getWidth() < 0 || map1_troi.getX() > 800) {
				mScene.getBottomLayer().removeEntity(map1_troi);
				GameView.unloadTextureBufferSprite(map1_troi);
				// Nulling the field stops later steps from touching the sprite and makes add2Scene
				// skip it.
				map1_troi = null;
			}
		}
		if (map1_tuong != null) {
			map1_tuong.setPosition(map1_tuong.getX() - aChar.v, map1_tuong.getY());
			if (map1_tuong.getX() + map1_tuong.getWidth() < 0 || map1_tuong.getX() > 800) {
				mScene.getBottomLayer().removeEntity(map1_tuong);
				GameView.unloadTextureBufferSprite(map1_tuong);
				map1_tuong = null;
			}
		}

		if (map1_tuong1 != null) {
			map1_tuong1.setPosition(map1_tuong1.getX() - aChar.v, map1_tuong1.getY());
			if (map1_tuong1.getX() + map1_tuong1.getWidth() < 0 || map1_tuong1.getX() > 800) {
				mScene.getBottomLayer().removeEntity(map1_tuong1);
				GameView.unloadTextureBufferSprite(map1_tuong1);
				map1_tuong1 = null;
			}
		}

		if (map1_thanh != null) {
			map1_thanh.setPosition(map1_thanh.getX() - aChar.v, map1_thanh.getY());
			if (map1_thanh.getX() + map1_thanh.getWidth() < 0 || map1_thanh.getX() > 800) {
				mScene.getBottomLayer().removeEntity(map1_thanh);
				GameView.unloadTextureBufferSprite(map1_thanh);
				map1_thanh = null;
			}
		}

		if (map1_thap != null) {
			map1_thap.setPosition(map1_thap.getX() - aChar.v, map1_thap.getY());
			if (map1_thap.getX() + map1_thap.getWidth() < 0 || map1_thap.getX() > 800) {
				mScene.getBottomLayer().removeEntity(map1_thap);
				GameView.unloadTextureBufferSprite(map1_thap);
				map1_thap = null;
			}
		}

		if (map1_thap1 != null) {
			map1_thap1.setPosition(map1_thap1.getX() - aChar.v, map1_thap1.getY());
			if (map1_thap1.getX() + map1_thap1.getWidth() < 0 || map1_thap1.getX() > 800) {
				mScene.getBottomLayer().removeEntity(map1_thap1);
				GameView.unloadTextureBufferSprite(map1_thap1);
				map1_thap1 = null;
			}
		}

		if (map1_dat != null) {
			map1_dat.setPosition(map1_dat.getX() - aChar.v, map1_dat.getY());
			if (map1_dat.getX() + map1_dat.getWidth() < 0 || map1_dat.getX() > 800) {
				mScene.getBottomLayer().removeEntity(map1_dat);
				GameView.unloadTextureBufferSprite(map1_dat);
				map1_dat = null;
			}
		}

		if (map1_dat1 != null) {
			map1_dat1.setPosition(map1_dat1.getX() - aChar.v, map1_dat1.getY());
			if (map1_dat1.getX() + map1_dat1.getWidth() < 0 || map1_dat1.getX() > 800) {
				mScene.getBottomLayer().removeEntity(map1_dat1);
				GameView.unloadTextureBufferSprite(map1_dat1);
				map1_dat1 = null;
			}
		}

	}

	/**
	 * Five things span 500 in a symmetric MAP2_DA3, DA2, DA1, DA2, DA3 pattern.
	 */
	void packageMap2(int x) {
		listThings.add(new Things(Things.MAP2_DA3, x, 405, view, mScene));
		listThings.add(new Things(Things.MAP2_DA2, x + 80, 405, view, mScene));
		listThings.add(new Things(Things.MAP2_DA1, x + 230, 405, view, mScene));
		listThings.add(new Things(Things.MAP2_DA2, x + 360, 405, view, mScene));
		listThings.add(new Things(Things.MAP2_DA3, x + 500, 405, view, mScene));
	}

	/**
	 * This is the same symmetric five-stone cluster as packageMap2 but with the MAP3_ stones: five
	 * things spanning 500.
	 */
	void packageMap3(int x) {
		listThings.add(new Things(Things.MAP3_DA3, x, 405, view, mScene));
		listThings.add(new Things(Things.MAP3_DA2, x + 80, 405, view, mScene));
		listThings.add(new Things(Things.MAP3_DA1, x + 230, 405, view, mScene));
		listThings.add(new Things(Things.MAP3_DA2, x + 360, 405, view, mScene));
		listThings.add(new Things(Things.MAP3_DA3, x + 500, 405, view, mScene));
	}

	void initMap3() {

		int max, min, x_random, quata_count, thing;
		max = min = x_random = thing = 0;
		// Section 3 starts 1500 past its boundary, at 73500. Each step moves 200 to 700 and places
		// a MAP3_ thing at ground level.
		int x_start = MAP_DISTANCE[1] + 1500;

		x_random = x_start;
		quata_count = 0;

		while (x_random < MAP_DISTANCE[2]) {
			quata_count++;
			min = x_random;
			max = x_random + 500;
			// The step is Game.get_random(min, min + 500) + 200, so each thing lands 200 to 700
			// past the previous placement.
			x_random = Game.get_random(min, max) + 200;
			// This picks any type from MAP3_DA1 through MAP3_XUONGRONG, which relies on those
			// constants being consecutive.
			thing = Game.get_random(Things.MAP3_DA1, Things.MAP3_XUONGRONG);

			listThings.add(new Things(thing, x_random, 405, view, mScene));
			if (x_random > MAP_DISTANCE[2] / 3 && x_random < MAP_DISTANCE[2] / 3 + 500) {
				packageMap3(x_random);
				x_random += 600;
			} else if (x_random > MAP_DISTANCE[2] * 2 / 3 && x_random < MAP_DISTANCE[2] * 2 / 3 + 500) {
				packageMap3(x_random);
				x_random += 600;
			}

			// Every eighth thing adds a MAP1_QUATA at y 330, with 300 clear on each side.
			if (quata_count % 8 == 0) {
				// The two 300 steps leave clear ground on both sides of the MAP1_QUATA.
				x_random += 300;
				listThings.add(new Things(Things.MAP1_QUATA, x_random, 405 - 75, view, mScene));
				x_random += 300;
			}

		}

	}

	/**
	 * This is a stepped cluster: five MAP4_MOMDA 135 apart at y 340 spanning 540, plus three more
	 * at y 260 over the last three.
	 */
	void packageMap4(int x) {
		listThings.add(new Things(Things.MAP4_MOMDA, x, 340, view, mScene));
		listThings.add(new Things(Things.MAP4_MOMDA, x + 135, 340, view, mScene));
		listThings.add(new Things(Things.MAP4_MOMDA, x + 270, 340, view, mScene));
		listThings.add(new Things(Things.MAP4_MOMDA, x + 405, 340, view, mScene));
		listThings.add(new Things(Things.MAP4_MOMDA, x + 540, 340, view, mScene));

		listThings.add(new Things(Things.MAP4_MOMDA, x + 270, 260, view, mScene));
		listThings.add(new Things(Things.MAP4_MOMDA, x + 405, 260, view, mScene));
		listThings.add(new Things(Things.MAP4_MOMDA, x + 540, 260, view, mScene));
	}

	/**
	 * Section 4 is one hand-placed 10000-wide block repeated four times, starting at 109500, 1500
	 * past the section 3 boundary.
	 */
	void initMap4() {

		// The blocks start at 109500, 119500, 129500 and 139500. The last block runs to 148500,
		// past the 144000 boundary, so its end sits among the first section 5 obstacles.
		int x_start = MAP_DISTANCE[2] + 1500;
		listThings.add(new Things(Things.MAP3_DAREU, x_start, 405, view, mScene));
		listThings.add(new Things(Things.MAP4_MOMDA, x_start + 500, 340, view, mScene));
		listThings.add(new Things(Things.MAP4_MOMDA, x_start + 635, 340, view, mScene));
		listThings.add(new Things(Things.MAP4_MOMDA, x_start + 1000, 340, view, mScene));
		listThings.add(new Things(Things.MAP4_LUA, x_start + 1500, 340, view, mScene));
		listThings.add(new Things(Things.MAP4_MOMDA, x_start + 1800, 340, view, mScene));
		listThings.add(new Things(Things.MAP4_MOMDA, x_start + 1935, 340, view, mScene));
		listThings.add(new Things(Things.MAP4_MOMDA, x_start + 2100, 260, view, mScene));
		listThings.add(new Things(Things.MAP3_DAREU, x_start + 2500, 405, view, mScene));
		listThings.add(new Things(Things.MAP4_LUA1, x_start + 2800, 340, view, mScene));
		listThings.add(new Things(Things.MAP4_MOMDA, x_start + 3100, 340, view, mScene));
		listThings.add(new Things(Things.MAP4_MOMDA, x_start + 3235, 340, view, mScene));
		listThings.add(new Things(Things.MAP4_MOMDA, x_start + 3370, 340, view, mScene));
		listThings.add(new Things(Things.MAP4_MOMDA, x_start + 3505, 340, view, mScene));
		listThings.add(new Things(Things.MAP4_MOMDA, x_start + 3640, 340, view, mScene));
		listThings.add(new Things(Things.MAP4_MOMDA, x_start + 3370, 260, view, mScene));
		listThings.add(new Things(Things.MAP4_MOMDA, x_start + 3505, 260, view, mScene));
		listThings.add(new Things(Things.MAP4_MOMDA, x_start + 3640, 260, view, mScene));
		listThings.add(new Things(Things.MAP3_LONGTREO, x_start + 4000, 0, view, mScene));
		listThings.add(new Things(Things.MAP3_DAREU, x_start + 4500, 405, view, mScene));
		listThings.add(new Things(Things.MAP4_MOMDA, x_start + 4800, 340, view, mScene));
		listThings.add(new Things(Things.MAP4_MOMDA, x_start + 4935, 340, view, mScene));
		listThings.add(new Things(Things.MAP1_QUATA, x_start + 4880, 240, view, mScene));
		listThings.add(new Things(Things.MAP3_LONGTREO, x_start + 5200, 0, view, mScene));
		listThings.add(new Things(Things.MAP3_DAREU, x_start + 5500, 405, view, mScene));
		listThings.add(new Things(Things.MAP4_LUA1, x_start + 5900, 340, view, mScene));
		listThings.add(new Things(Things.MAP3_DAREU, x_start + 6300, 405, view, mScene));
		listThings.add(new Things(Things.MAP3_LONGTREO, x_start + 6800, 0, view, mScene));
		listThings.add(new Things(Things.MAP4_LUA, x_start + 7400, 340, view, mScene));
		packageMap4(x_start + 8000);
		listThings.add(new Things(Things.MAP4_LUA, x_start + 8400, 254, view, mScene));
		listThings.add(new Things(Things.MAP3_DAREU, x_start + 8700, 405, view, mScene));
		listThings.add(new Things(Things.MAP1_QUATA, x_start + 9000, 330, view, mScene));

		// Each copy shifts x_start by the block width of 10000 and repeats the same placements.
		x_start += 10000;
		listThings.add(new Things(Things.MAP3_DAREU, x_start, 405, view, mScene));
		listThings.add(new Things(Things.MAP4_MOMDA, x_start + 500, 340, view, mScene));
		listThings.add(new Things(Things.MAP4_MOMDA, x_start + 635, 340, view, mScene));
		listThings.add(new Things(Things.MAP4_MOMDA, x_start + 1000, 340, view, mScene));
		listThings.add(new Things(Things.MAP4_LUA, x_start + 1500, 340, view, mScene));
		listThings.add(new Things(Things.MAP4_MOMDA, x_start + 1800, 340, view, mScene));
		listThings.add(new Things(Things.MAP4_MOMDA, x_start + 1935, 340, view, mScene));
		listThings.add(new Things(Things.MAP4_MOMDA, x_start + 2100, 260, view, mScene));
		listThings.add(new Things(Things.MAP3_DAREU, x_start + 2500, 405, view, mScene));
		listThings.add(new Things(Things.MAP4_LUA1, x_start + 2800, 340, view, mScene));
		listThings.add(new Things(Things.MAP4_MOMDA, x_start + 3100, 340, view, mScene));
		listThings.add(new Things(Things.MAP4_MOMDA, x_start + 3235, 340, view, mScene));
		listThings.add(new Things(Things.MAP4_MOMDA, x_start + 3370, 340, view, mScene));
		listThings.add(new Things(Things.MAP4_MOMDA, x_start + 3505, 340, view, mScene));
		listThings.add(new Things(Things.MAP4_MOMDA, x_start + 3640, 340, view, mScene));
		listThings.add(new Things(Things.MAP4_MOMDA, x_start + 3370, 260, view, mScene));
		listThings.add(new Things(Things.MAP4_MOMDA, x_start + 3505, 260, view, mScene));
		listThings.add(new Things(Things.MAP4_MOMDA, x_start + 3640, 260, view, mScene));
		listThings.add(new Things(Things.MAP3_LONGTREO, x_start + 4000, 0, view, mScene));
		listThings.add(new Things(Things.MAP3_DAREU, x_start + 4500, 405, view, mScene));
		listThings.add(new Things(Things.MAP4_MOMDA, x_start + 4800, 340, view, mScene));
		listThings.add(new Things(Things.MAP4_MOMDA, x_start + 4935, 340, view, mScene));
		listThings.add(new Things(Things.MAP1_QUATA, x_start + 4880, 240, view, mScene));
		listThings.add(new Things(Things.MAP3_LONGTREO, x_start + 5200, 0, view, mScene));
		listThings.add(new Things(Things.MAP3_DAREU, x_start + 5500, 405, view, mScene));
		listThings.add(new Things(Things.MAP4_LUA1, x_start + 5900, 340, view, mScene));
		listThings.add(new Things(Things.MAP3_DAREU, x_start + 6300, 405, view, mScene));
		listThings.add(new Things(Things.MAP3_LONGTREO, x_start + 6800, 0, view, mScene));
		listThings.add(new Things(Things.MAP4_LUA, x_start + 7400, 340, view, mScene));
		packageMap4(x_start + 8000);
		listThings.add(new Things(Things.MAP4_LUA, x_start + 8400, 254, view, mScene));
		listThings.add(new Things(Things.MAP3_DAREU, x_start + 8700, 405, view, mScene));
		listThings.add(new Things(Things.MAP1_QUATA, x_start + 9000, 330, view, mScene));

		x_start += 10000;
		listThings.add(new Things(Things.MAP3_DAREU, x_start, 405, view, mScene));
		listThings.add(new Things(Things.MAP4_MOMDA, x_start + 500, 340, view, mScene));
		listThings.add(new Things(Things.MAP4_MOMDA, x_start + 635, 340, view, mScene));
		listThings.add(new Things(Things.MAP4_MOMDA, x_start + 1000, 340, view, mScene));
		listThings.add(new Things(Things.MAP4_LUA, x_start + 1500, 340, view, mScene));
		listThings.add(new Things(Things.MAP4_MOMDA, x_start + 1800, 340, view, mScene));
		listThings.add(new Things(Things.MAP4_MOMDA, x_start + 1935, 340, view, mScene));
		listThings.add(new Things(Things.MAP4_MOMDA, x_start + 2100, 260, view, mScene));
		listThings.add(new Things(Things.MAP3_DAREU, x_start + 2500, 405, view, mScene));
		listThings.add(new Things(Things.MAP4_LUA1, x_start + 2800, 340, view, mScene));
		listThings.add(new Things(Things.MAP4_MOMDA, x_start + 3100, 340, view, mScene));
		listThings.add(new Things(Things.MAP4_MOMDA, x_start + 3235, 340, view, mScene));
		listThings.add(new Things(Things.MAP4_MOMDA, x_start + 3370, 340, view, mScene));
		listThings.add(new Things(Things.MAP4_MOMDA, x_start + 3505, 340, view, mScene));
		listThings.add(new Things(Things.MAP4_MOMDA, x_start + 3640, 340, view, mScene));
		listThings.add(new Things(Things.MAP4_MOMDA, x_start + 3370, 260, view, mScene));
		listThings.add(new Things(Things.MAP4_MOMDA, x_start + 3505, 260, view, mScene));
		listThings.add(new Things(Things.MAP4_MOMDA, x_start + 3640, 260, view, mScene));
		listThings.add(new Things(Things.MAP3_LONGTREO, x_start + 4000, 0, view, mScene));
		listThings.add(new Things(Things.MAP3_DAREU, x_start + 4500, 405, view, mScene));
		listThings.add(new Things(Things.MAP4_MOMDA, x_start + 4800, 340, view, mScene));
		listThings.add(new Things(Things.MAP4_MOMDA, x_start + 4935, 340, view, mScene));
		listThings.add(new Things(Things.MAP1_QUATA, x_start + 4880, 240, view, mScene));
		listThings.add(new Things(Things.MAP3_LONGTREO, x_start + 5200, 0, view, mScene));
		listThings.add(new Things(Things.MAP3_DAREU, x_start + 5500, 405, view, mScene));
		listThings.add(new Things(Things.MAP4_LUA1, x_start + 5900, 340, view, mScene));
		listThings.add(new Things(Things.MAP3_DAREU, x_start + 6300, 405, view, mScene));
		listThings.add(new Things(Things.MAP3_LONGTREO, x_start + 6800, 0, view, mScene));
		listThings.add(new Things(Things.MAP4_LUA, x_start + 7400, 340, view, mScene));
		packageMap4(x_start + 8000);
		listThings.add(new Things(Things.MAP4_LUA, x_start + 8400, 254, view, mScene));
		listThings.add(new Things(Things.MAP3_DAREU, x_start + 8700, 405, view, mScene));
		listThings.add(new Things(Things.MAP1_QUATA, x_start + 9000, 330, view, mScene));

		x_start += 10000;
		listThings.add(new Things(Things.MAP3_DAREU, x_start, 405, view, mScene));
		listThings.add(new Things(Things.MAP4_MOMDA, x_start + 500, 340, view, mScene));
		listThings.add(new Things(Things.MAP4_MOMDA, x_start + 635, 340, view, mScene));
		listThings.add(new Things(Things.MAP4_MOMDA, x_start + 1000, 340, view, mScene));
		listThings.add(new Things(Things.MAP4_LUA, x_start + 1500, 340, view, mScene));
		listThings.add(new Things(Things.MAP4_MOMDA, x_start + 1800, 340, view, mScene));
		listThings.add(new Things(Things.MAP4_MOMDA, x_start + 1935, 340, view, mScene));
		listThings.add(new Things(Things.MAP4_MOMDA, x_start + 2100, 260, view, mScene));
		listThings.add(new Things(Things.MAP3_DAREU, x_start + 2500, 405, view, mScene));
		listThings.add(new Things(Things.MAP4_LUA1, x_start + 2800, 340, view, mScene));
		listThings.add(new Things(Things.MAP4_MOMDA, x_start + 3100, 340, view, mScene));
		listThings.add(new Things(Things.MAP4_MOMDA, x_start + 3235, 340, view, mScene));
		listThings.add(new Things(Things.MAP4_MOMDA, x_start + 3370, 340, view, mScene));
		listThings.add(new Things(Things.MAP4_MOMDA, x_start + 3505, 340, view, mScene));
		listThings.add(new Things(Things.MAP4_MOMDA, x_start + 3640, 340, view, mScene));
		listThings.add(new Things(Things.MAP4_MOMDA, x_start + 3370, 260, view, mScene));
		listThings.add(new Things(Things.MAP4_MOMDA, x_start + 3505, 260, view, mScene));
		listThings.add(new Things(Things.MAP4_MOMDA, x_start + 3640, 260, view, mScene));
		listThings.add(new Things(Things.MAP3_LONGTREO, x_start + 4000, 0, view, mScene));
		listThings.add(new Things(Things.MAP3_DAREU, x_start + 4500, 405, view, mScene));
		listThings.add(new Things(Things.MAP4_MOMDA, x_start + 4800, 340, view, mScene));
		listThings.add(new Things(Things.MAP4_MOMDA, x_start + 4935, 340, view, mScene));
		listThings.add(new Things(Things.MAP1_QUATA, x_start + 4880, 240, view, mScene));
		listThings.add(new Things(Things.MAP3_LONGTREO, x_start + 5200, 0, view, mScene));
		listThings.add(new Things(Things.MAP3_DAREU, x_start + 5500, 405, view, mScene));
		listThings.add(new Things(Things.MAP4_LUA1, x_start + 5900, 340, view, mScene));
		listThings.add(new Things(Things.MAP3_DAREU, x_start + 6300, 405, view, mScene));
		listThings.add(new Things(Things.MAP3_LONGTREO, x_start + 6800, 0, view, mScene));
		listThings.add(new Things(Things.MAP4_LUA, x_start + 7400, 340, view, mScene));
		packageMap4(x_start + 8000);
		listThings.add(new Things(Things.MAP4_LUA, x_start + 8400, 254, view, mScene));
		listThings.add(new Things(Things.MAP3_DAREU, x_start + 8700, 405, view, mScene));
		listThings.add(new Things(Things.MAP1_QUATA, x_start + 9000, 330, view, mScene));

	}

	/**
	 * This is called every step in section 5 and adds at most one obstacle per call. The next slot
	 * is map5_currentX + Map5_range, and nothing is added until that slot comes within 800 of
	 * x_view.
	 */
	void initMap5() {

		// With the starting values, the slot is 145000, and map5_in begins at x_view 144000. The
		// first obstacle is therefore added once x_view passes 144200.
		if (Game.x_view + 800 <= map5_currentX + Map5_range){
			return;
		}
			// z below 2 places a MAP1_QUATA at y 330, z below 4 places a MAP1_LONGSAT at y 0, and
			// anything else places a ground thing from map5_list at 405.
			int z = Game.get_random(0, 20);
			// Low rolls add a MAP1_QUATA at y 330 or a MAP1_LONGSAT at y 0 instead of a ground
			// thing.
			if (z < 2)
				listThings.add(new Things(Things.MAP1_QUATA, map5_currentX + Map5_range, 330, view, mScene));
			else if(z<4)
				listThings.add(new Things(Things.MAP1_LONGSAT, map5_currentX + Map5_range, 0, view, mScene));
			else
			{
				int o = Game.get_random(2, 6);
				listThings.add(new Things(map5_list[o], map5_currentX + Map5_range, 405, view, mScene));
			}
			// The slot just used becomes the base for the next one, and a new gap of 100 to 500 is
			// rolled.
			map5_currentX += Map5_range;
			Map5_range = Game.get_random(100, 500);
	}

	void initMap2() {

		int max, min, x_random, thing;
		max = min = x_random = thing = 0;
		// Section 2 starts 1500 past its boundary, at 37500. Each step moves 0 to 600 and places a
		// MAP2_ thing.
		int x_start = MAP_DISTANCE[0];

		// The first step is taken from 37500, so the first thing lands between 37500 and 38100.
		x_random = x_start + 1500;

		while (x_random < MAP_DISTANCE[1]) {
			min = x_random;
			max = x_random + 600;
			// x_random < 72000 keeps the loop going, so one last thing can land up to 600 past
			// 71999, inside section 3's range.
			x_random = Game.get_random(min, max);
			// This picks any type from MAP2_DA1 through MAP2_CAYNGANG, which relies on those
			// constants being consecutive.
			thing = Game.get_random(Things.MAP2_DA1, Things.MAP2_CAYNGANG);

			listThings.add(new Things(thing, x_random, 405, view, mScene));
			if (x_random > MAP_DISTANCE[1] / 3 && x_random < MAP_DISTANCE[1] / 3 + 500) {
				packageMap2(x_random);
				x_random += 600;
			} else if (x_random > MAP_DISTANCE[1] * 2 / 3 && x_random < MAP_DISTANCE[1] * 2 / 3 + 500) {
				// A thing landing strictly between 48000 and 48500 starts a packageMap2 cluster at
				// its own x. The next step starts 600 later, leaving 100 clear past the cluster's
				// last stone.
				packageMap2(x_random);
				x_random += 600;
			}

		}

	}

	/****************************************************************************************/
	/*
	 * Function map 2
	 */
	/****************************************************************************************/

	void map2_in() {
		// The first call lays out section 2, marks MAP2 in GameView.aPlayer.map, releases the
		// previous background sound and starts BG_SOUND_LANG.
		if (!isInitMap2) {
			initMap2();
			isInitMap2 = true;
			if (!GameView.aPlayer.map[Game.MAP2])
				GameView.aPlayer.map[Game.MAP2] = true;
			CSound.releaseSound(Game.sound);
			Game.sound = CSound.BG_SOUND_LANG;
			CSound.playSound(view, Game.sound, -1);
		}

		// From section 2 on, sprites move by the per-step speed aChar.v + aChar.v_giay +
		// aChar.v_time instead of by x_view. The ground pair wraps 1600 like section 1's.
		map2_dat.setPosition(map2_dat.getX() - aChar.v - aChar.v_giay - aChar.v_time, map2_dat.getY());
		if (map2_dat.getX() + map2_dat.getWidth() < 0)
			map2_dat.setPosition(map2_dat.getX() + 1600, map2_dat.getY());

		map2_dat1.setPosition(map2_dat1.getX() - aChar.v - aChar.v_giay - aChar.v_time, map2_dat1.getY());
		if (map2_dat1.getX() + map2_dat1.getWidth() < 0)
			map2_dat1.setPosition(map2_dat1.getX() + 1600, map2_dat1.getY());

		// map2_troi slides in from x 800 until it reaches or passes 0. If a step carries it below
		// 0, the next step pins it at 0, and at exactly 0 neither branch moves it.
		if (map2_troi.getX() > 0)
			map2_troi.setPosition(map2_troi.getX() - aChar.v - aChar.v_giay - aChar.v_time, 0);

		else if (map2_troi.getX() < 0)
			map2_troi.setPosition(0, 0);

		// The distant layer moves at a tenth of aChar.v, and map2_mattroi drifts 0.3 per step
		// whatever the speed.
		map2_nui.setPosition(map2_nui.getX() - aChar.v / 10, map2_nui.getY());
		map2_mattroi.setPosition(map2_mattroi.getX() - 0.3f, map2_mattroi.getY());

		float v;

		// Trees 0 to 3 move at half the full speed and trees 4 and 5 at full speed. Any tree past
		// x -500 restarts at 800.
		for (int i = 0; i < 6; i++) {
			v = (aChar.v + aChar.v_giay + aChar.v_time) / 2;
			if (i == 4 || i == 5)
				v = (aChar.v + aChar.v_giay + aChar.v_time);
			map2_cay[i].setPosition(map2_cay[i].getX() - v, map2_cay[i].getY());

			if (map2_cay[i].getX() < -500) {
				map2_cay[i].setPosition(800, map2_cay[i].getY());
			}
		}
		// map2_cayto has no partner, so it wraps by 2400 to keep it rarer than the 1600 tiles.
		map2_cayto.setPosition(map2_cayto.getX() - aChar.v - aChar.v_giay - aChar.v_time, map2_cayto.getY());
		if (map2_cayto.getX() + map2_cayto.getWidth() < 0)
			map2_cayto.setPosition(map2_cayto.getX() + 2400, map2_cayto.getY());

		map2_nha1.setPosition(map2_nha1.getX() - aChar.v - aChar.v_giay - aChar.v_time, map2_nha1.getY());
		if (map2_nha1.getX() + map2_nha1.getWidth() < 0)
			map2_nha1.setPosition(map2_nha1.getX() + 1600, map2_nha1.getY());

		map2_nha2.setPosition(map2_nha2.getX() - aChar.v - aChar.v_giay - aChar.v_time, map2_nha2.getY());
		if (map2_nha2.getX() + map2_nha2.getWidth() < 0)
			map2_nha2.setPosition(map2_nha2.getX() + 1600, map2_nha2.getY());

		map2_rom.setPosition(map2_rom.getX() - aChar.v - aChar.v_giay - aChar.v_time, map2_rom.getY());
		// The two remaining sprites respawn at a random x off the right edge, 900 to 1600 and 900
		// to 1300, so their spacing varies.
		if (map2_rom.getX() + map2_rom.getWidth() < 0)
			map2_rom.setPosition(Game.get_random(900, 1600), map2_rom.getY());

		map2_cayto1.setPosition(map2_cayto1.getX() - aChar.v - aChar.v_giay - aChar.v_time, map2_cayto1.getY());
		if (map2_cayto1.getX() + map2_cayto1.getWidth() < 0)
			map2_cayto1.setPosition(Game.get_random(900, 1300), map2_cayto1.getY());

	}

	/**
	 * Each section 2 sprite keeps scrolling at full speed after the section ends. It is removed
	 * from the bottom layer, with its texture unloaded, when it lies wholly left of x 0 or starts
	 * right of x 800.
	 */
	void map2_out() {

		if (map2_dat != null) {
			map2_dat.setPosition(map2_dat.getX() - aChar.v - aChar.v_giay - aChar.v_time, map2_dat.getY());
			if (map2_dat.getX() + map2_dat.getWidth() < 0 || map2_dat.getX() > 800) {
				mScene.getBottomLayer().removeEntity(map2_dat);
				GameView.unloadTextureBufferSprite(map2_dat);
			}
		}
		if (map2_dat1 != null) {
			map2_dat1.setPosition(map2_dat1.getX() - aChar.v - aChar.v_giay - aChar.v_time, map2_dat1.getY());
			if (map2_dat1.getX() + map2_dat1.getWidth() < 0 || map2_dat1.getX() > 800) {
				mScene.getBottomLayer().removeEntity(map2_dat1);
				GameView.unloadTextureBufferSprite(map2_dat1);
			}
		}

		if (map2_troi != null) {
			map2_troi.setPosition(map2_troi.getX() - aChar.v - aChar.v_giay - aChar.v_time, map2_troi.getY());
			if (map2_troi.getX() + map2_troi.getWidth() < 0 || map2_troi.getX() > 800) {
				mScene.getBottomLayer().removeEntity(map2_troi);
				GameView.unloadTextureBufferSprite(map2_troi);
			}
		}

		if (map2_nui != null) {
			map2_nui.setPosition(map2_nui.getX() - aChar.v - aChar.v_giay - aChar.v_time, map2_nui.getY());
			if (map2_nui.getX() + map2_nui.getWidth() < 0 || map2_nui.getX() > 800) {
				mScene.getBottomLayer().removeEntity(map2_nui);
				GameView.unloadTextureBufferSprite(map2_nui);
			}
		}

		if (map2_mattroi != null) {
			map2_mattroi.setPosition(map2_mattroi.getX() - aChar.v - aChar.v_giay - aChar.v_time,
					map2_mattroi.getY());
			if (map2_mattroi.getX() + map2_mattroi.getWidth() < 0 || map2_mattroi.getX() > 800) {
				mScene.getBottomLayer().removeEntity(map2_mattroi);
				GameView.unloadTextureBufferSprite(map2_mattroi);
			}
		}

		for (int i = 0; i < 6; i++) {
			if (map2_cay[i] != null) {
				map2_cay[i].setPosition(map2_cay[i].getX() - aChar.v - aChar.v_giay - aChar.v_time, map2_cay[i].getY());

				if (map2_cay[i].getX() + map2_cay[i].getWidth() < 0 || map2_cay[i].getX() > 800) {
					mScene.getBottomLayer().removeEntity(map2_cay[i]);
					GameView.unloadTextureBufferSprite(map2_cay[i]);
				}
			}
		}

		if (map2_cayto != null) {
			map2_cayto.setPosition(map2_cayto.getX() - aChar.v - aChar.v_giay - aChar.v_time, map2_cayto.getY());
			if (map2_cayto.getX() + map2_cayto.getWidth() < 0 || map2_cayto.getX() > 800) {
				mScene.getBottomLayer().removeEntity(map2_cayto);
				GameView.unloadTextureBufferSprite(map2_cayto);
			}
		}

		if (map2_nha1 != null) {
			map2_nha1.setPosition(map2_nha1.getX() - aChar.v - aChar.v_giay - aChar.v_time, map2_nha1.getY());
			if (map2_nha1.getX() + map2_nha1.getWidth() < 0 || map2_nha1.getX() > 800) {
				mScene.getBottomLayer().removeEntity(map2_nha1);
				GameView.unloadTextureBufferSprite(map2_nha1);
			}
		}

		if (map2_nha2 != null) {
			map2_nha2.setPosition(map2_nha2.getX() - aChar.v - aChar.v_giay - aChar.v_time, map2_nha2.getY());
			if (map2_nha2.getX() + map2_nha2.getWidth() < 0 || map2_nha2.getX() > 800) {
				mScene.getBottomLayer().removeEntity(map2_nha2);
				GameView.unloadTextureBufferSprite(map2_nha2);
			}
		}
		if (map2_rom != null) {
			map2_rom.setPosition(map2_rom.getX() - aChar.v - aChar.v_giay - aChar.v_time, map2_rom.getY());
			if (map2_rom.getX() + map2_rom.getWidth() < 0 || map2_rom.getX() > 800) {
				mScene.getBottomLayer().removeEntity(map2_rom);
				GameView.unloadTextureBufferSprite(map2_rom);
			}
		}
		if (map2_cayto1 != null) {
			map2_cayto1.setPosition(map2_cayto1.getX() - aChar.v - aChar.v_giay - aChar.v_time, map2_cayto1.getY());
			if (map2_cayto1.getX() + map2_cayto1.getWidth() < 0 || map2_cayto1.getX() > 800) {
				mScene.getBottomLayer().removeEntity(map2_cayto1);
				GameView.unloadTextureBufferSprite(map2_cayto1);
			}
		}
	}

	/**
	 * The first call lays out section 3, marks MAP3 in GameView.aPlayer.map and switches the
	 * background sound to BG_SOUND_RUNG.
	 */
	void map3_in() {

		if (!isInitMap3) {
			initMap3();
			isInitMap3 = true;

			if (!GameView.aPlayer.map[Game.MAP3])
				GameView.aPlayer.map[Game.MAP3] = true;
			CSound.releaseSound(Game.sound);
			Game.sound = CSound.BG_SOUND_RUNG;
			CSound.playSound(view, Game.sound, -1);
		}

		// map3_troi uses the same slide-in-and-pin rule as map2_troi.
		if (map3_troi.getX() > 0)
			map3_troi.setPosition(map3_troi.getX() - aChar.v - aChar.v_giay - aChar.v_time, 0);

		else if (map3_troi.getX() < 0)
			map3_troi.setPosition(0, 0);

		map3_dat.setPosition(map3_dat.getX() - aChar.v - aChar.v_giay - aChar.v_time, map3_dat.getY());
		if (map3_dat.getX() + map3_dat.getWidth() < 0)
			map3_dat.setPosition(map3_dat.getX() + 1600, map3_dat.getY());

		map3_dat1.setPosition(map3_dat1.getX() - aChar.v - aChar.v_giay - aChar.v_time, map3_dat1.getY());
		if (map3_dat1.getX() + map3_dat1.getWidth() < 0)
			map3_dat1.setPosition(map3_dat1.getX() + 1600, map3_dat1.getY());

		float v;

		// The forest rows use only aChar.v, without the v_giay and v_time terms. The top row (0
		// and 1) moves at a quarter of it and the bottom row (2 and 3) at half, and each strip
		// wraps 1600.
		for (int i = 0; i < 4; i++) {
			v = aChar.v / 2;
			if (i < 2)
				v = aChar.v / 4;

			map3_rung[i].setPosition(map3_rung[i].getX() - v, map3_rung[i].getY());
			if (map3_rung[i].getX() + map3_rung[i].getWidth() < 0)
				map3_rung[i].setPosition(map3_rung[i].getX() + 1600, map3_rung[i].getY());
		}

		// The trees move at full speed and restart at x 800, not 1600 on, once past the left edge.
		map3_cayleo.setPosition(map3_cayleo.getX() - aChar.v - aChar.v_giay - aChar.v_time, map3_cayleo.getY());
		if (map3_cayleo.getX() + map3_cayleo.getWidth() < 0)
			map3_cayleo.setPosition(800, map3_cayleo.getY());

		map3_cayleo1.setPosition(map3_cayleo1.getX() - aChar.v - aChar.v_giay - aChar.v_time, map3_cayleo1.getY());
		if (map3_cayleo1.getX() + map3_cayleo1.getWidth() < 0)
			map3_cayleo1.setPosition(800, map3_cayleo1.getY());

		map3_cayto.setPosition(map3_cayto.getX() - aChar.v - aChar.v_giay - aChar.v_time, map3_cayto.getY());
		if (map3_cayto.getX() + map3_cayto.getWidth() < 0)
			map3_cayto.setPosition(800, map3_cayto.getY());

		map3_cayto1.setPosition(map3_cayto1.getX() - aChar.v - aChar.v_giay - aChar.v_time, map3_cayto1.getY());

		if (map3_cayto1.getX() + map3_cayto1.getWidth() < 0)
			map3_cayto1.setPosition(800, map3_cayto1.getY());

		map3_caynho.setPosition(map3_caynho.getX() - aChar.v - aChar.v_giay - aChar.v_time, map3_caynho.getY());
		if (map3_caynho.getX() + map3_caynho.getWidth() < 0)
			map3_caynho.setPosition(800, map3_caynho.getY());

		map3_caynho1.setPosition(map3_caynho1.getX() - aChar.v - aChar.v_giay - aChar.v_time, map3_caynho1.getY());
		if (map3_caynho1.getX() + map3_caynho1.getWidth() < 0)
			map3_caynho1.setPosition(800, map3_caynho1.getY());

	}

	/**
	 * Section 3 leftovers are scrolled and removed under the same on-screen test as section 2's,
	 * but map3_troi moves a fixed 1 per step.
	 */
	void map3_out() {

		if (map3_dat != null) {
			map3_dat.setPosition(map3_dat.getX() - aChar.v - aChar.v_giay - aChar.v_time, map3_dat.getY());
			if (map3_dat.getX() + map3_dat.getWidth() < 0 || map3_dat.getX() > 800) {
				mScene.getBottomLayer().removeEntity(map3_dat);
				GameView.unloadTextureBufferSprite(map3_dat);
			}
		}
		if (map3_dat1 != null) {
			map3_dat1.setPosition(map3_dat1.getX() - aChar.v - aChar.v_giay - aChar.v_time, map3_dat1.getY());
			if (map3_dat1.getX() + map3_dat1.getWidth() < 0 || map3_dat1.getX() > 800) {
				mScene.getBottomLayer().removeEntity(map3_dat1);
				GameView.unloadTextureBufferSprite(map3_dat1);
			}
		}
		if (map3_troi != null) {
			map3_troi.setPosition(map3_troi.getX() - 1, map3_troi.getY());
			if (map3_troi.getX() + map3_troi.getWidth() < 0 || map3_troi.getX() > 800) {
				mScene.getBottomLayer().removeEntity(map3_troi);
				GameView.unloadTextureBufferSprite(map3_troi);
			}
		}
		for (int i = 0; i < 4; i++) {
			if (map3_rung[i] != null) {
				map3_rung[i].setPosition(map3_rung[i].getX() - aChar.v - aChar.v_giay - aChar.v_time,
						map3_rung[i].getY());
				if (map3_rung[i].getX() + map3_rung[i].getWidth() < 0
						|| map3_rung[i].getX() > 800) {
					mScene.getBottomLayer().removeEntity(map3_rung[i]);
					GameView.unloadTextureBufferSprite(map3_rung[i]);
				}
			}
		}

		if (map3_cayleo != null) {
			map3_cayleo.setPosition(map3_cayleo.getX() - aChar.v - aChar.v_giay - aChar.v_time, map3_cayleo.getY());
			if (map3_cayleo.getX() + map3_cayleo.getWidth() < 0 || map3_cayleo.getX() > 800) {
				mScene.getBottomLayer().removeEntity(map3_cayleo);
				GameView.unloadTextureBufferSprite(map3_cayleo);
			}
		}
		if (map3_cayleo1 != null) {

			map3_cayleo1.setPosition(map3_cayleo1.getX() - aChar.v - aChar.v_giay - aChar.v_time, map3_cayleo1.getY());
			if (map3_cayleo1.getX() + map3_cayleo1.getWidth() < 0 || map3_cayleo1.getX() > 800) {
				mScene.getBottomLayer().removeEntity(map3_cayleo1);
				GameView.unloadTextureBufferSprite(map3_cayleo1);
			}
		}

		if (map3_cayto != null) {
			map3_cayto.setPosition(map3_cayto.getX() - aChar.v - aChar.v_giay - aChar.v_time, map3_cayto.getY());
			if (map3_cayto.getX() + map3_cayto.getWidth() < 0 || map3_cayto.getX() > 800) {
				mScene.getBottomLayer().removeEntity(map3_cayto);
				GameView.unloadTextureBufferSprite(map3_cayto);
			}
		}
		if (map3_cayto1 != null) {

			map3_cayto1.setPosition(map3_cayto1.getX() - aChar.v - aChar.v_giay - aChar.v_time, map3_cayto1.getY());
			if (map3_cayto1.getX() + map3_cayto1.getWidth() < 0 || map3_cayto1.getX() > 800) {
				mScene.getBottomLayer().removeEntity(map3_cayto1);
				GameView.unloadTextureBufferSprite(map3_cayto1);
			}
		}

		if (map3_caynho != null) {
			map3_caynho.setPosition(map3_caynho.getX() - aChar.v - aChar.v_giay - aChar.v_time, map3_caynho.getY());
			if (map3_caynho.getX() + map3_caynho.getWidth() < 0 || map3_caynho.getX() > 800) {
				mScene.getBottomLayer().removeEntity(map3_caynho);
				GameView.unloadTextureBufferSprite(map3_caynho);
			}
		}

		if (map3_caynho1 != null) {
			map3_caynho1.setPosition(map3_caynho1.getX() - aChar.v - aChar.v_giay - aChar.v_time, map3_caynho1.getY());
			if (map3_caynho1.getX() + map3_caynho1.getWidth() < 0 || map3_caynho1.getX() > 800) {
				mScene.getBottomLayer().removeEntity(map3_caynho1);
				GameView.unloadTextureBufferSprite(map3_caynho1);
			}
		}

	}

	/**
	 * The first call lays out all of section 4, marks MAP4 and switches the background sound to
	 * BG_SOUND_HANG.
	 */
	void map4_in() {

		if (!isInitMap4) {
			initMap4();
			isInitMap4 = true;

			if (!GameView.aPlayer.map[Game.MAP4])
				GameView.aPlayer.map[Game.MAP4] = true;

			CSound.releaseSound(Game.sound);
			Game.sound = CSound.BG_SOUND_HANG;
			CSound.playSound(view, Game.sound, -1);

		}
		// The two map4_cua and two map4_thanh sprites scroll through once and never wrap. The ones
		// near 11300 pass the screen later in the section.
		map4_cua.setPosition(map4_cua.getX() - aChar.v - aChar.v_giay - aChar.v_time, map4_cua.getY());
		map4_thanh.setPosition(map4_thanh.getX() - aChar.v - aChar.v_giay - aChar.v_time, map4_thanh.getY());
		map4_thanh1.setPosition(map4_thanh1.getX() - aChar.v - aChar.v_giay - aChar.v_time, map4_thanh1.getY());
		map4_cua1.setPosition(map4_cua1.getX() - aChar.v - aChar.v_giay - aChar.v_time, map4_cua1.getY());

		// The backdrop pair wraps 1600 like the other tiled pairs.
		map4_bg.setPosition(map4_bg.getX() - aChar.v - aChar.v_giay - aChar.v_time, map4_bg.getY());
		if (map4_bg.getX() + map4_bg.getWidth() < 0)
			map4_bg.setPosition(map4_bg.getX() + 1600, map4_bg.getY());

		map4_bg1.setPosition(map4_bg1.getX() - aChar.v - aChar.v_giay - aChar.v_time, map4_bg1.getY());
		if (map4_bg1.getX() + map4_bg1.getWidth() < 0)
			map4_bg1.setPosition(map4_bg1.getX() + 1600, map4_bg1.getY());

		map4_da.setPosition(map4_da.getX() - aChar.v - aChar.v_giay - aChar.v_time, map4_da.getY());
		// Rocks wrap back 1600 while x_view is in section 4.
		if (map4_da.getX() + map4_da.getWidth() < 0 && Game.x_view < MAP_DISTANCE[3])
			map4_da.setPosition(map4_da.getX() + 1600, map4_da.getY());

		map4_da1.setPosition(map4_da1.getX() - aChar.v - aChar.v_giay - aChar.v_time, map4_da1.getY());
		if (map4_da1.getX() + map4_da1.getWidth() < 0 && Game.x_view < MAP_DISTANCE[3])
			map4_da1.setPosition(map4_da1.getX() + 1600, map4_da1.getY());

		map4_da2.setPosition(map4_da2.getX() - aChar.v - aChar.v_giay - aChar.v_time, map4_da2.getY());
		if (map4_da2.getX() + map4_da2.getWidth() < 0 && Game.x_view < MAP_DISTANCE[3])
			map4_da2.setPosition(map4_da2.getX() + 1600, map4_da2.getY());

		map4_da3.setPosition(map4_da3.getX() - aChar.v - aChar.v_giay - aChar.v_time, map4_da3.getY());
		if (map4_da3.getX() + map4_da3.getWidth() < 0 && Game.x_view < MAP_DISTANCE[3])
			map4_da3.setPosition(map4_da3.getX() + 1600, map4_da3.getY());

	}

	/**
	 * Section 4 leftovers use wider removal bounds. Doors and walls go only once past x -800, the
	 * backdrops once past -800 or beyond 780, and the rocks past -800 or beyond 800. Rocks and
	 * walls are removed from layer 1, where init_MAP added them.
	 */
	void map4_out() {

		if (map4_cua != null) {
			map4_cua.setPosition(map4_cua.getX() - aChar.v - aChar.v_giay - aChar.v_time, map4_cua.getY());

			if (map4_cua.getX() < -800) {

				mScene.getBottomLayer().removeEntity(map4_cua);
				GameView.unloadTextureBufferSprite(map4_cua);
			}

		}

		if (map4_thanh != null) {
			map4_thanh.setPosition(map4_thanh.getX() - aChar.v - aChar.v_giay - aChar.v_time, map4_thanh.getY());
			if (map4_thanh.getX() < -800) {
				mScene.getLayer(1).removeEntity(map4_thanh);
				GameView.unloadTextureBufferSprite(map4_thanh);
			}

		}

		if (map4_thanh1 != null) {
			map4_thanh1.setPosition(map4_thanh1.getX() - aChar.v - aChar.v_giay - aChar.v_time, map4_thanh1.getY());
			if (map4_thanh1.getX() < -800) {
				mScene.getLayer(1).removeEntity(map4_thanh1);
				GameView.unloadTextureBufferSprite(map4_thanh1);
			}

		}

		if (map4_cua1 != null) {
			map4_cua1.setPosition(map4_cua1.getX() - aChar.v - aChar.v_giay - aChar.v_time, map4_cua1.getY());
			if (map4_cua1.getX() < -800) {

				mScene.getBottomLayer().removeEntity(map4_cua1);
				GameView.unloadTextureBufferSprite(map4_cua1);
			}
		}
		if (map4_bg != null) {
			map4_bg.setPosition(map4_bg.getX() - aChar.v - aChar.v_giay - aChar.v_time, map4_bg.getY());
			if (map4_bg.getX() < -800 || map4_bg.getX() > 780) {
				mScene.getBottomLayer().removeEntity(map4_bg);
				GameView.unloadTextureBufferSprite(map4_bg);
			}
		}

		if (map4_bg1 != null) {
			map4_bg1.setPosition(map4_bg1.getX() - aChar.v - aChar.v_giay - aChar.v_time, map4_bg1.getY());
			if (map4_bg1.getX() < -800 || map4_bg1.getX() > 780) {
				mScene.getBottomLayer().removeEntity(map4_bg1);
				GameView.unloadTextureBufferSprite(map4_bg1);
			}
		}
		if (map4_da != null) {
			map4_da.setPosition(map4_da.getX() - aChar.v - aChar.v_giay - aChar.v_time, map4_da.getY());
			if (map4_da.getX() < -800 || map4_da.getX() > 800) {
				mScene.getLayer(1).removeEntity(map4_da);
				GameView.unloadTextureBufferSprite(map4_da);
			}
		}
		if (map4_da1 != null) {
			map4_da1.setPosition(map4_da1.getX() - aChar.v - aChar.v_giay - aChar.v_time, map4_da1.getY());
			if (map4_da1.getX() < -800 || map4_da1.getX() > 800) {
				mScene.getLayer(1).removeEntity(map4_da1);
				GameView.unloadTextureBufferSprite(map4_da1);
			}
		}
		if (map4_da2 != null) {
			map4_da2.setPosition(map4_da2.getX() - aChar.v - aChar.v_giay - aChar.v_time, map4_da2.getY());
			if (map4_da2.getX() < -800 || map4_da2.getX() > 800) {
				mScene.getLayer(1).removeEntity(map4_da2);
				GameView.unloadTextureBufferSprite(map4_da2);
			}
		}
		if (map4_da3 != null) {
			map4_da3.setPosition(map4_da3.getX() - aChar.v - aChar.v_giay - aChar.v_time, map4_da3.getY());
			if (map4_da3.getX() < -800 || map4_da3.getX() > 800) {
				mScene.getLayer(1).removeEntity(map4_da3);
				GameView.unloadTextureBufferSprite(map4_da3);
			}
		}

	}

	/**
	 * initMap5 runs first on every call so obstacles keep being placed ahead. The one-time block
	 * then only marks MAP5 and switches the sound to BG_SOUND_BIEN.
	 */
	void map5_in() {
		initMap5();
		if (!isInitMap5) {
			isInitMap5 = true;
			if (!GameView.aPlayer.map[Game.MAP5])
				GameView.aPlayer.map[Game.MAP5] = true;
			CSound.releaseSound(Game.sound);
			Game.sound = CSound.BG_SOUND_BIEN;
			CSound.playSound(view, Game.sound, -1);

		}
		// Both sprites hidden in init_MAP are shown again on every step in section 5.
		map5_bien.setVisible(true);
		map5_troi.setVisible(true);

		// The ground moves at full speed, while the sea and sky below move at a quarter of
		// aChar.v. Every pair wraps by 1600.
		map5_dat.setPosition(map5_dat.getX() - aChar.v - aChar.v_giay - aChar.v_time, map5_dat.getY());
		if (map5_dat.getX() + map5_dat.getWidth() < 0)
			map5_dat.setPosition(map5_dat.getX() + 1600, map5_dat.getY());

		map5_dat1.setPosition(map5_dat1.getX() - aChar.v - aChar.v_giay - aChar.v_time, map5_dat1.getY());
		if (map5_dat1.getX() + map5_dat1.getWidth() < 0)
			map5_dat1.setPosition(map5_dat1.getX() + 1600, map5_dat1.getY());

		map5_bien.setPosition(map5_bien.getX() - aChar.v / 4, map5_bien.getY());
		if (map5_bien.getX() + map5_bien.getWidth() < 0)
			map5_bien.setPosition(map5_bien.getX() + 1600, map5_bien.getY());

		map5_bien1.setPosition(map5_bien1.getX() - aChar.v / 4, map5_bien1.getY());
		if (map5_bien1.getX() + map5_bien1.getWidth() < 0)
			map5_bien1.setPosition(map5_bien1.getX() + 1600, map5_bien1.getY());

		map5_troi.setPosition(map5_troi.getX() - aChar.v / 4, map5_troi.getY());
		if (map5_troi.getX() + map5_troi.getWidth() < 0)
			map5_troi.setPosition(map5_troi.getX() + 1600, map5_troi.getY());

		map5_troi1.setPosition(map5_troi1.getX() - aChar.v / 4, map5_troi1.getY());
		if (map5_troi1.getX() + map5_troi1.getWidth() < 0)
			map5_troi1.setPosition(map5_troi1.getX() + 1600, map5_troi1.getY());

	}

}
