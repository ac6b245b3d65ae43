/*
 * Keeps a table of every image asset the game uses and loads or frees their AndEngine textures by
 * integer index. Each IMG_ constant is a position in resImage, so the constants and the array must
 * stay in the same order. The named int arrays group those indices per screen. The nested Image
 * holds one asset's path, texture size and tile grid, and builds its texture and tiled region on
 * first load. A CRes instance bound to a GameView hands textures to the engine's texture manager
 * in one of three ways: all at once, a whole list in one call, or one list entry per scene update.
 * The static getters then return each texture and region by index.
 */
package com.garretix.ninja.res;

import android.content.Context;

import com.garretix.ninja.NinjaTurto.GameView;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.opengl.buffer.BufferObjectManager;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * The index constants, resImage and the screen lists are static and shared by every instance; only
 * the load and unload methods need an instance, because they reach the engine, scene and context
 * through the stored GameView.
 */
public class CRes {

	/**
	 * Describes one asset: where it lives under the assets folder, how big a Texture to allocate,
	 * and how the picture is cut into a grid of tiles.
	 */
	public static class Image {
		public Texture texture;
		public TextureRegion ttRegion;
		/**
		 * Filled by load; the getters and unloadImg read this tiled region, while ttRegion is only
		 * ever set to null here.
		 */
		public TiledTextureRegion tiledTTRegion;
		/**
		 * Passed to createTiledFromAsset as the tile grid, columns first; for example, text.png
		 * with 5 columns and 2 rows yields 10 tiles.
		 */
		public int numRow, numColumn;
		public String imgName;
		/**
		 * Size of the Texture that load allocates, not necessarily the asset's own size; every
		 * entry in resImage uses powers of two such as 1024x512 or 32x16.
		 */
		public int wT, hT;
		Context context;

		/**
		 * Only records the description; no file is read and no texture exists until load runs.
		 */
		public Image(String name, int width, int height, int numColumn,
				int numRow) {

			imgName = name;
			wT = width;
			hT = height;
			this.numColumn = numColumn;
			this.numRow = numRow;

			// A null texture is what load tests to decide whether anything still has to be built.
			texture = null;
			ttRegion = null;
			tiledTTRegion = null;
		}

		/**
		 * Works only while texture is null, so the first call builds the objects and every later
		 * call returns at once. It does not upload anything: callers must still pass texture to
		 * the engine's TextureManager.loadTexture, as loadImg and loadAllImages do.
		 */
		public void load(Context context) {
			if (texture == null) {
				texture = new Texture(wT, hT, TextureOptions.DEFAULT);
				// Nested inside the texture check, so a tiled region is only ever created together
				// with a fresh texture, with the asset placed at the texture's top-left corner (0,
				// 0).
				if (tiledTTRegion == null) {
					tiledTTRegion = TextureRegionFactory
							.createTiledFromAsset(texture, context, imgName, 0,
									0, numColumn, numRow);
				}
			}
		}

		/**
		 * Clears only the region references; the texture field is left as it is, and
		 * CRes.unloadImg does not call this method.
		 */
		public void unload() {
			ttRegion = null;
			tiledTTRegion = null;
		}
	}

	/**
	 * Source of the sequential index values: each constant below takes the current value and
	 * increments it, so declaration order fixes every index. IMG_MAP1 gets 0, IMG_MAP5 gets 4, and
	 * IMG_MAP1_DAT gets 5, which must therefore be resImage[5], "gfx/map/map1/dat.png".
	 */
	private static int count = 0;

	// ---------------------MAP-----------------------
	public static final int IMG_MAP1 = count++;
	public static final int IMG_MAP2 = count++;
	public static final int IMG_MAP3 = count++;
	public static final int IMG_MAP4 = count++;
	public static final int IMG_MAP5 = count++;

	/**
	 * Index 5; the eleven map-one parts occupy indices 5 to 15, right after the five 3-column map
	 * strips at 0 to 4.
	 */
	public static final int IMG_MAP1_DAT = count++;
	public static final int IMG_MAP1_TUONG = count++;
	public static final int IMG_MAP1_THANH = count++;
	public static final int IMG_MAP1_THAP = count++;
	public static final int IMG_MAP1_TROI = count++;
	public static final int IMG_MAP1_QUATA = count++;
	public static final int IMG_MAP1_MOMDA = count++;
	public static final int IMG_MAP1_LONGSAT = count++;
	public static final int IMG_MAP1_DA1 = count++;
	public static final int IMG_MAP1_DA2 = count++;
	public static final int IMG_MAP1_DA3 = count++;

	public static final int IMG_MAP2_CAY_TO = count++;
	public static final int IMG_MAP2_CAY_1 = count++;
	public static final int IMG_MAP2_CAY_2 = count++;
	public static final int IMG_MAP2_CAY_3 = count++;
	public static final int IMG_MAP2_CAY_4 = count++;
	public static final int IMG_MAP2_NHA = count++;
	public static final int IMG_MAP2_NHA_1 = count++;
	public static final int IMG_MAP2_ROM = count++;
	public static final int IMG_MAP2_NUI = count++;
	public static final int IMG_MAP2_TROI = count++;
	public static final int IMG_MAP2_MATTROI = count++;
	public static final int IMG_MAP2_DA1 = count++;
	public static final int IMG_MAP2_DA2 = count++;
	public static final int IMG_MAP2_DA3 = count++;
	public static final int IMG_MAP2_CAYDOC = count++;
	public static final int IMG_MAP2_CAYNGANG = count++;

	public static final int IMG_MAP3_TROI = count++;
	public static final int IMG_MAP3_RUNG = count++;
	public static final int IMG_MAP3_RUNG1 = count++;
	public static final int IMG_MAP3_CAY1 = count++;
	public static final int IMG_MAP3_CAY2 = count++;
	public static final int IMG_MAP3_CAY3 = count++;
	public static final int IMG_MAP3_DA1 = count++;
	public static final int IMG_MAP3_DA2 = count++;
	public static final int IMG_MAP3_DA3 = count++;
	public static final int IMG_MAP3_DAREU = count++;
	public static final int IMG_MAP3_LONGTREO = count++;
	public static final int IMG_MAP3_XUONGRONG = count++;

	public static final int IMG_MAP4_BG = count++;
	public static final int IMG_MAP4_CUA = count++;
	public static final int IMG_MAP4_CUA1 = count++;
	public static final int IMG_MAP4_DA = count++;
	public static final int IMG_MAP4_DA1 = count++;
	public static final int IMG_MAP4_THANH = count++;
	public static final int IMG_MAP4_THANH1 = count++;
	public static final int IMG_MAP4_MOMDA = count++;
	public static final int IMG_MAP4_LUA = count++;
	public static final int IMG_MAP4_LUA1 = count++;

	public static final int IMG_MAP5_CAT = count++;
	public static final int IMG_MAP5_TROI = count++;
	public static final int IMG_MAP5_BIEN = count++;
	public static final int IMG_MAP5_DUA = count++;
	public static final int IMG_MAP5_GO1 = count++;
	public static final int IMG_MAP5_GO2 = count++;
	public static final int IMG_MAP5_GO3 = count++;
	public static final int IMG_MAP5_RUONG = count++;
	public static final int IMG_MAP5_THUNG = count++;

	// PUBLIC---------------------MENU------------------------------------------------

	public static final int IMG_BLACK = count++;

	/**
	 * The screen section starts at 63 with IMG_BLACK, so this is 64 and IMG_SPLASH below is 66;
	 * inserting a constant anywhere above shifts every later value and needs a matching resImage
	 * entry at the same spot.
	 */
	public static final int IMG_BG_LOAD = count++;

	public static final int IMG_LOAD = count++;

	public static final int IMG_SPLASH = count++;

	public static final int IMG_SWICH = count++;

	public static final int IMG_BG_MENU = count++;

	public static final int IMG_BG_SUB_MENU = count++;

	public static final int IMG_MENU_TEXT = count++;

	public static final int IMG_BT_CHOIGAME = count++;

	public static final int IMG_BT_SHOP = count++;

	public static final int IMG_BT_DAUTRUONG = count++;

	public static final int IMG_BT_SETIING = count++;

	public static final int IMG_BT_THOAT = count++;

	public static final int IMG_BT_QUEST = count++;

	public static final int IMG_BT_ABOUT = count++;

	public static final int IMG_SPL = count++;

	public static final int IMG_BG_HUONGDAN = count++;

	public static final int IMG_CHOIMOI = count++;

	public static final int IMG_CHOITIEP = count++;

	/**
	 * The fourteen shop constants take indices 82 to 95, and their entries in resImage run from
	 * shop-bg.png to 15.png in the same order.
	 */
	public static final int IMG_SHOP_BG = count++;
	public static final int IMG_SHOP_BAOVE = count++;
	public static final int IMG_SHOP_NAMCHAM = count++;
	public static final int IMG_SHOP_MAU = count++;
	public static final int IMG_SHOP_MANG = count++;
	public static final int IMG_SHOP_LEVEL = count++;
	public static final int IMG_SHOP_BUTTON = count++;
	public static final int IMG_SHOP_BGCOST = count++;
	public static final int IMG_SHOP_ICON_MONEY = count++;
	public static final int IMG_SHOP_BT_NAPTIEN = count++;
	public static final int IMG_SHOP_BG_POPUP = count++;
	public static final int IMG_SHOP_5 = count++;
	public static final int IMG_SHOP_10 = count++;
	public static final int IMG_SHOP_15 = count++;

	public static final int IMG_QUEST_KILL50 = count++;
	public static final int IMG_QUEST_KILL200 = count++;
	public static final int IMG_QUEST_KILL350 = count++;
	public static final int IMG_QUEST_JUMP50 = count++;
	public static final int IMG_QUEST_JUMP200 = count++;
	public static final int IMG_QUEST_JUMP350 = count++;
	public static final int IMG_QUEST_BG_TEXT = count++;
	public static final int IMG_QUEST_TICK = count++;
	public static final int IMG_QUEST_BUTTON = count++;

	// ----------------CHAR----------------------------------------------
	public static final int IMG_CHAR_CHAY = count++;

	/**
	 * Character animations start at 105 with IMG_CHAR_CHAY, so this one is 106; each is a one-row
	 * strip, for example 6 frames in bo.png.
	 */
	public static final int IMG_CHAR_BO = count++;

	public static final int IMG_CHAR_NGA = count++;

	public static final int IMG_CHAR_NHAYBT = count++;

	public static final int IMG_CHAR_NHAYCAO = count++;

	public static final int IMG_CHAR_NHAYTHAP = count++;

	public static final int IMG_CHAR_TREO = count++;

	public static final int IMG_CHAR_TRUOT = count++;

	public static final int IMG_CHAR_BUI1 = count++;

	public static final int IMG_CHAR_BUI2 = count++;

	// ---------------ENEMY-----------------------------
	public static final int IMG_ENEMY_CHAY = count++;

	public static final int IMG_ENEMY_NHAY = count++;
	public static final int IMG_ENEMY_BO = count++;

	public static final int IMG_ENEMY_CHAY1 = count++;

	public static final int IMG_ENEMY_NHAY1 = count++;
	public static final int IMG_ENEMY_BO1 = count++;

	public static final int IMG_ENEMY_CHAY2 = count++;
	public static final int IMG_ENEMY_NHAY2 = count++;
	public static final int IMG_ENEMY_BO2 = count++;

	/**
	 * The three enemy sets of run, jump and crouch strips take 115 to 123, so this is 124 and
	 * IMG_ENEMY_SUONG is 125.
	 */
	public static final int IMG_ENEMY_SET = count++;

	public static final int IMG_ENEMY_SUONG = count++;

	// --------------ITEM---------------------------------------------

	public static final int IMG_ITEM_AN = count++;

	public static final int IMG_ITEM_GIAY = count++;

	public static final int IMG_ITEM_TIEN = count++;

	public static final int IMG_ITEM_SET = count++;

	public static final int IMG_ITEM_SUONG = count++;

	public static final int IMG_EF_MAY = count++;

	public static final int IMG_EF_SET = count++;

	public static final int IMG_ICON_RUA = count++;

	public static final int IMG_ICON_THO = count++;

	public static final int IMG_ICON_THO2 = count++;

	public static final int IMG_ICON_THO3 = count++;

	public static final int IMG_BG_SCORE = count++;

	public static final int IMG_TIMELINE = count++;

	/**
	 * Indices 139 and 140; both buttons are 1 column by 2 rows, giving two stacked tiles per
	 * button.
	 */
	public static final int IMG_BT_LEN = count++;
	public static final int IMG_BT_XUONG = count++;

	public static final int IMG_INTRO_THANH = count++;
	public static final int IMG_INTRO_THANH1 = count++;
	public static final int IMG_INTRO_LANG = count++;
	public static final int IMG_INTRO_RUNG = count++;
	public static final int IMG_INTRO_BAIBIEN = count++;
	public static final int IMG_INTRO_HANGDA = count++;

	public static final int IMG_VICTORY = count++;
	public static final int IMG_GAMEOVER = count++;

	/**
	 * Index 149, the last value handed out, so count finishes at 150, equal to resImage.length.
	 */
	public static final int IMG_BACK = count++;

	/**
	 * One entry per index constant, in declaration order: asset path, texture width, texture
	 * height, columns, rows. The 150 entries line up exactly with indices 0 to 149, and a missing
	 * or extra row would make every later constant load the wrong picture.
	 */
	public static Image[] resImage = new Image[] {
			new Image("gfx/map/map1.png", 1024, 512, 3, 1),
			new Image("gfx/map/map2.png", 1024, 512, 3, 1),
			new Image("gfx/map/map3.png", 1024, 512, 3, 1),
			new Image("gfx/map/map4.png", 1024, 256, 3, 1),
			new Image("gfx/map/map5.png", 1024, 256, 3, 1),

			new Image("gfx/map/map1/dat.png", 1024, 128, 1, 1),
			new Image("gfx/map/map1/tuong.png", 1024, 512, 1, 1),
			new Image("gfx/map/map1/thanh.png", 1024, 512, 1, 1),
			new Image("gfx/map/map1/thap.png", 256, 512, 1, 1),
			new Image("gfx/map/map1/troi.jpg", 1024, 256, 1, 1),
			new Image("gfx/map/map1/quata.png", 64, 512, 1, 1),
			new Image("gfx/map/map1/momda.png", 128, 128, 1, 1),
			new Image("gfx/map/map1/longsat.png", 256, 512, 1, 1),
			new Image("gfx/map/map1/da_1.png", 128, 128, 1, 1),
			new Image("gfx/map/map1/da_2.png", 128, 128, 1, 1),
			new Image("gfx/map/map1/da_3.png", 32, 32, 1, 1),

			new Image("gfx/map/map2/cay.png", 1024, 512, 1, 1),
			new Image("gfx/map/map2/cay-3.png", 256, 512, 1, 1),
			new Image("gfx/map/map2/cay-mo1.png", 512, 512, 1, 1),
			new Image("gfx/map/map2/cay-mo2.png", 512, 512, 1, 1),
			new Image("gfx/map/map2/cay-noi.png", 512, 512, 1, 1),
			new Image("gfx/map/map2/nha.png", 512, 512, 1, 1),
			new Image("gfx/map/map2/nha-2.png", 1024, 512, 1, 1),
			new Image("gfx/map/map2/rom.png", 256, 256, 1, 1),
			new Image("gfx/map/map2/nui.png", 1024, 256, 1, 1),
			new Image("gfx/map/map2/troi.jpg", 1024, 1024, 1, 1),
			new Image("gfx/map/map2/mattroi.png", 512, 512, 1, 1),
			new Image("gfx/map/map2/da1.png", 128, 256, 1, 1),
			new Image("gfx/map/map2/da2.png", 128, 128, 1, 1),
			new Image("gfx/map/map2/da3.png", 64, 64, 1, 1),
			new Image("gfx/map/map2/caydoc.png", 128, 256, 1, 1),
			new Image("gfx/map/map2/cayngang.png", 256, 128, 1, 1),

			new Image("gfx/map/map3/troi.jpg", 1024, 512, 1, 1),
			new Image("gfx/map/map3/rung.png", 1024, 512, 1, 1),
			new Image("gfx/map/map3/rung1.png", 1024, 256, 1, 1),
			new Image("gfx/map/map3/cay.png", 512, 512, 1, 1),
			new Image("gfx/map/map3/cay1.png", 1024, 256, 1, 1),
			new Image("gfx/map/map3/cay2.png", 1024, 512, 1, 1),
			new Image("gfx/map/map3/da1.png", 64, 64, 1, 1),
			new Image("gfx/map/map3/da2.png", 128, 128, 1, 1),
			new Image("gfx/map/map3/da3.png", 128, 256, 1, 1),
			new Image("gfx/map/map3/dareu.png", 128, 128, 1, 1),
			new Image("gfx/map/map3/longtreo.png", 128, 512, 1, 1),
			new Image("gfx/map/map3/xuongrong.png", 64, 128, 1, 1),

			new Image("gfx/map/map4/nen.jpg", 1024, 512, 1, 1),
			new Image("gfx/map/map4/cua.png", 256, 512, 1, 1),
			new Image("gfx/map/map4/cua1.png", 256, 512, 1, 1),
			new Image("gfx/map/map4/da1.png", 1024, 128, 1, 1),
			new Image("gfx/map/map4/da2.png", 1024, 128, 1, 1),
			new Image("gfx/map/map4/thanh.png", 256, 512, 1, 1),
			new Image("gfx/map/map4/thanh1.png", 256, 512, 1, 1),
			new Image("gfx/map/map4/momda.png", 256, 64, 1, 1),
			new Image("gfx/map/map4/lua.png", 512, 128, 6, 1),
			new Image("gfx/map/map4/lua1.png", 512, 128, 6, 1),

			new Image("gfx/map/map5/cat.png", 1024, 128, 1, 1),
			new Image("gfx/map/map5/troi.jpg", 1024, 256, 1, 1),
			new Image("gfx/map/map5/bien.png", 1024, 256, 1, 1),
			new Image("gfx/map/map5/dua.png", 512, 512, 1, 1),
			new Image("gfx/map/map5/go1.png", 64, 32, 1, 1),
			new Image("gfx/map/map5/go2.png", 128, 64, 1, 1),
			new Image("gfx/map/map5/go3.png", 128, 128, 1, 1),
			new Image("gfx/map/map5/ruong.png", 256, 128, 1, 1),
			new Image("gfx/map/map5/thung.png", 64, 64, 1, 1),

			// PUBLIC------------------------------------
			new Image("gfx/menu/blackScreen.png", 128, 64, 1, 1),
			new Image("gfx/menu/bg-load.jpg", 1024, 512, 1, 1),
			new Image("gfx/menu/load.png", 128, 128, 1, 1),
			new Image("gfx/menu/splash.jpg", 1024, 512, 1, 1),
			new Image("gfx/menu/switch.png", 128, 64, 1, 2),
			new Image("gfx/menu/bg_menu.jpg", 1024, 512, 1, 1),
			new Image("gfx/menu/bg_submenu.png", 1024, 512, 2, 1),
			new Image("gfx/menu/text.png", 1024, 128, 5, 2),
			new Image("gfx/menu/btchoigame.png", 256, 256, 1, 2),
			new Image("gfx/menu/btshop.png", 256, 256, 1, 2),
			new Image("gfx/menu/btdautruong.png", 64, 128, 1, 2),
			new Image("gfx/menu/btsetting.png", 128, 256, 1, 2),
			new Image("gfx/menu/btthoat.png", 128, 128, 1, 2),
			new Image("gfx/menu/btquest.png", 128, 256, 1, 2),
			new Image("gfx/menu/btabout.png", 128, 128, 1, 2),
			new Image("gfx/menu/spl.png", 1024, 512, 1, 1),
			new Image("gfx/menu/hd.jpg", 1024, 512, 1, 1),
			new Image("gfx/menu/choimoi.png", 512, 128, 2, 1),
			new Image("gfx/menu/choitiep.png", 512, 128, 2, 1),

			// ---------SHOP------
			new Image("gfx/menu/shop/shop-bg.png", 1024, 512, 1, 1),
			new Image("gfx/menu/shop/item1.png", 128, 128, 1, 1),
			new Image("gfx/menu/shop/item2.png", 128, 128, 1, 1),
			new Image("gfx/menu/shop/item3.png", 128, 128, 1, 1),
			new Image("gfx/menu/shop/item4.png", 128, 128, 1, 1),
			new Image("gfx/menu/shop/level.png", 32, 16, 1, 1),
			new Image("gfx/menu/shop/mua.png", 128, 32, 1, 1),
			new Image("gfx/menu/shop/bgcost.png", 128, 64, 1, 1),
			new Image("gfx/menu/shop/charmoney.png", 128, 128, 1, 1),
			new Image("gfx/menu/shop/naptien.png", 128, 64, 1, 2),
			new Image("gfx/menu/shop/popup-tien.png", 512, 512, 1, 1),
			new Image("gfx/menu/shop/5.png", 128, 256, 1, 2),
			new Image("gfx/menu/shop/10.png", 128, 256, 1, 2),
			new Image("gfx/menu/shop/15.png", 128, 256, 1, 2),

			// ----------QUEST------------
			new Image("gfx/menu/quest/kill50.png", 256, 128, 1, 1),
			new Image("gfx/menu/quest/kill200.png", 256, 128, 1, 1),
			new Image("gfx/menu/quest/kill350.png", 256, 128, 1, 1),
			new Image("gfx/menu/quest/jump50.png", 256, 128, 1, 1),
			new Image("gfx/menu/quest/jump200.png", 256, 128, 1, 1),
			new Image("gfx/menu/quest/jump350.png", 256, 128, 1, 1),
			new Image("gfx/menu/quest/bg-text.png", 512, 512, 1, 1),
			new Image("gfx/menu/quest/tick.png", 1024, 128, 1, 1),
			new Image("gfx/menu/quest/nhanthuong.png", 256, 128, 1, 2),

			// -------------GAME------------------
			new Image("gfx/play/char/chay.png", 1024, 128, 8, 1),
			new Image("gfx/play/char/bo.png", 1024, 128, 6, 1),
			new Image("gfx/play/char/nga.png", 2048, 128, 13, 1),
			new Image("gfx/play/char/nhay_bth.png", 512, 128, 4, 1),
			new Image("gfx/play/char/nhay_cao.png", 2048, 128, 12, 1),
			new Image("gfx/play/char/nhay_thap.png", 1024, 128, 13, 1),
			new Image("gfx/play/char/treo.png", 1024, 128, 9, 1),
			new Image("gfx/play/char/truot.png", 512, 128, 4, 1),
			new Image("gfx/play/char/bui1.png", 512, 64, 4, 1),
			new Image("gfx/play/char/bui2.png", 512, 128, 4, 1),

			new Image("gfx/play/enemy/chay.png", 1024, 128, 8, 1),
			new Image("gfx/play/enemy/nhay.png", 512, 128, 5, 1),
			new Image("gfx/play/enemy/bo.png", 1024, 128, 6, 1),

			new Image("gfx/play/enemy/chay2.png", 1024, 128, 8, 1),
			new Image("gfx/play/enemy/nhay2.png", 512, 128, 5, 1),
			new Image("gfx/play/enemy/bo2.png", 1024, 128, 6, 1),

			new Image("gfx/play/enemy/chay3.png", 1024, 128, 8, 1),
			new Image("gfx/play/enemy/nhay3.png", 512, 128, 5, 1),
			new Image("gfx/play/enemy/bo3.png", 1024, 128, 6, 1),

			new Image("gfx/play/enemy/set.png", 512, 512, 4, 1),
			new Image("gfx/play/enemy/suong.png", 1024, 256, 4, 1),

			new Image("gfx/play/item/an.png", 512, 128, 4, 1),
			new Image("gfx/play/item/giay.png", 128, 128, 1, 1),
			new Image("gfx/play/item/tien.png", 512, 64, 6, 1),
			new Image("gfx/play/item/set.png", 128, 128, 1, 1),
			new Image("gfx/play/item/suong.png", 128, 128, 1, 1),

			new Image("gfx/play/ef_may.png", 512, 64, 4, 1),
			new Image("gfx/play/ef_set.png", 128, 64, 2, 1),
			new Image("gfx/play/icon_rua.png", 64, 64, 1, 1),
			new Image("gfx/play/icon_tho.png", 64, 64, 1, 1),
			new Image("gfx/play/icon_tho2.png", 64, 64, 1, 1),
			new Image("gfx/play/icon_tho3.png", 64, 64, 1, 1),
			new Image("gfx/play/bg_score.png", 256, 128, 1, 1),
			new Image("gfx/play/timeline.png", 512, 16, 1, 1),

			new Image("gfx/play/bt_len.png", 128, 256, 1, 2),
			new Image("gfx/play/bt_xuong.png", 128, 256, 1, 2),

			new Image("gfx/play/intro_thanh.jpg", 1024, 512, 1, 1),
			new Image("gfx/play/intro_thanh1.jpg", 1024, 512, 1, 1),
			new Image("gfx/play/intro_lang.jpg", 1024, 512, 1, 1),
			new Image("gfx/play/intro_rung.jpg", 1024, 512, 1, 1),
			new Image("gfx/play/intro_baibien.jpg", 1024, 512, 1, 1),
			new Image("gfx/play/intro_hangda.jpg", 1024, 512, 1, 1),

			new Image("gfx/play/thangcuoc.jpg", 1024, 512, 1, 1),
			new Image("gfx/play/thuacuoc.jpg", 1024, 512, 1, 1),

			new Image("gfx/menu/back.png", 128, 256, 1, 2),

	};

	/**
	 * Splash screen list: the splash image plus all nine quest images, so the quest art gets
	 * textures before the quest screen asks for them.
	 */
	public static int[] splashArrayImages = { IMG_SPLASH,
			IMG_QUEST_JUMP200, IMG_QUEST_JUMP350, IMG_QUEST_JUMP50,
			IMG_QUEST_KILL200, IMG_QUEST_KILL350, IMG_QUEST_KILL50,
			IMG_QUEST_TICK, IMG_QUEST_BUTTON };

	/**
	 * Holds the single IMG_SPL image.
	 */
	public static int[] EXITArrayImages = { IMG_SPL };

	/**
	 * Menu background, the menu buttons and the sub-menu panel; the same background and panel
	 * indices recur in several later lists, and loading an index again reuses the Texture that
	 * Image already built.
	 */
	public static int[] menuArrayImages = { IMG_BG_MENU, IMG_BT_CHOIGAME,
			IMG_BT_DAUTRUONG, IMG_BT_SETIING, IMG_BT_THOAT, IMG_BT_ABOUT,
			IMG_BT_QUEST, IMG_BT_SHOP, IMG_BG_SUB_MENU };

	public static int[] aboutArrayImages = { IMG_BG_MENU, IMG_BG_SUB_MENU,
			IMG_MENU_TEXT };

	/**
	 * The about screen's three images plus the quest panel, the six quest images, the tick and the
	 * button.
	 */
	public static int[] questArrayImages = { IMG_BG_MENU, IMG_BG_SUB_MENU,
			IMG_MENU_TEXT, IMG_QUEST_BG_TEXT, IMG_QUEST_JUMP200,
			IMG_QUEST_JUMP350, IMG_QUEST_JUMP50, IMG_QUEST_KILL200,
			IMG_QUEST_KILL350, IMG_QUEST_KILL50, IMG_QUEST_TICK,
			IMG_QUEST_BUTTON };

	/**
	 * The five map images, each cut into 3 columns by 1 row.
	 */
	public static int[] chosePlayArrayImages = { IMG_MAP1, IMG_MAP2, IMG_MAP3,
			IMG_MAP4, IMG_MAP5 };
	/**
	 * Empty list. loadArrayTexture(int[]) does nothing with it, and the Scene variant's handler
	 * removes itself on its first update.
	 */
	public static int[] tutorialArrayImages = {};

	/**
	 * Reuses the sub-menu panel and the text sheet, but not the menu background.
	 */
	public static int[] highscoreArrayImages = { IMG_BG_SUB_MENU,
			IMG_MENU_TEXT };

	/**
	 * Like the about list plus IMG_SWICH, whose two stacked tiles come from its 1-column, 2-row
	 * grid.
	 */
	public static int[] settingArrayImages = { IMG_BG_MENU, IMG_BG_SUB_MENU,
			IMG_MENU_TEXT, IMG_SWICH };

	/**
	 * Contains only the back button.
	 */
	public static int[] introArrayImages = { IMG_BACK };

	/**
	 * Gameplay art: every map part, the character and enemy strips, items, the six quest images,
	 * one shop item, HUD icons, the result screens, the two play buttons and the two effects, 103
	 * indices in all. It leaves out the five IMG_MAP strips, which chosePlayArrayImages covers.
	 * The Scene-driven loader advances at most one index per update, so this list needs at least
	 * 103 updates.
	 */
	public static int[] loadingArrayImages = new int[] {

			CRes.IMG_MAP1_THANH, CRes.IMG_MAP1_TUONG, CRes.IMG_MAP1_THAP,
			CRes.IMG_MAP1_DAT, CRes.IMG_MAP1_TROI, CRes.IMG_MAP1_QUATA,
			CRes.IMG_MAP1_MOMDA, CRes.IMG_MAP1_LONGSAT, CRes.IMG_MAP1_DA1,
			CRes.IMG_MAP1_DA2, CRes.IMG_MAP1_DA3,

			IMG_MAP2_CAY_TO, IMG_MAP2_CAY_1, IMG_MAP2_CAY_2, IMG_MAP2_CAY_3,
			IMG_MAP2_CAY_4,

			CRes.IMG_MAP2_NHA, CRes.IMG_MAP2_NHA_1, CRes.IMG_MAP2_ROM,
			CRes.IMG_MAP2_NUI, CRes.IMG_MAP2_TROI, CRes.IMG_MAP2_MATTROI,
			CRes.IMG_MAP2_DA1, CRes.IMG_MAP2_DA2, CRes.IMG_MAP2_DA3,
			CRes.IMG_MAP2_CAYDOC, CRes.IMG_MAP2_CAYNGANG,

			CRes.IMG_MAP3_TROI, CRes.IMG_MAP3_RUNG, CRes.IMG_MAP3_RUNG1,
			CRes.IMG_MAP3_CAY1, CRes.IMG_MAP3_CAY2, CRes.IMG_MAP3_CAY3,
			CRes.IMG_MAP3_DA1, CRes.IMG_MAP3_DA2, CRes.IMG_MAP3_DA3,
			CRes.IMG_MAP3_DAREU, CRes.IMG_MAP3_LONGTREO, CRes.IMG_MAP3_XUONGRONG,

			CRes.IMG_MAP4_BG, CRes.IMG_MAP4_CUA, CRes.IMG_MAP4_CUA1,
			CRes.IMG_MAP4_DA, CRes.IMG_MAP4_DA1, CRes.IMG_MAP4_THANH,
			CRes.IMG_MAP4_THANH1, CRes.IMG_MAP4_MOMDA, CRes.IMG_MAP4_LUA,
			CRes.IMG_MAP4_LUA1,

			CRes.IMG_MAP5_CAT, CRes.IMG_MAP5_BIEN, CRes.IMG_MAP5_TROI,
			CRes.IMG_MAP5_DUA, CRes.IMG_MAP5_GO1, CRes.IMG_MAP5_GO2,
			CRes.IMG_MAP5_GO3, CRes.IMG_MAP5_RUONG, CRes.IMG_MAP5_THUNG,

			CRes.IMG_CHAR_CHAY, CRes.IMG_CHAR_BO, CRes.IMG_CHAR_NGA,
			CRes.IMG_CHAR_NHAYBT, CRes.IMG_CHAR_NHAYCAO, CRes.IMG_CHAR_NHAYTHAP,
			CRes.IMG_CHAR_TREO, CRes.IMG_CHAR_TRUOT, CRes.IMG_CHAR_BUI1,
			CRes.IMG_CHAR_BUI2,

			CRes.IMG_ENEMY_CHAY, CRes.IMG_ENEMY_NHAY, CRes.IMG_ENEMY_BO,
			CRes.IMG_ENEMY_CHAY1, CRes.IMG_ENEMY_NHAY1, CRes.IMG_ENEMY_BO1,
			CRes.IMG_ENEMY_CHAY2, CRes.IMG_ENEMY_NHAY2, CRes.IMG_ENEMY_BO2,
			CRes.IMG_ENEMY_SET, CRes.IMG_ENEMY_SUONG,

			CRes.IMG_ITEM_AN, CRes.IMG_ITEM_GIAY, CRes.IMG_ITEM_SET,
			CRes.IMG_ITEM_SUONG, CRes.IMG_ITEM_TIEN,

			CRes.IMG_QUEST_JUMP200, CRes.IMG_QUEST_JUMP350,
			CRes.IMG_QUEST_JUMP50, CRes.IMG_QUEST_KILL200,
			CRes.IMG_QUEST_KILL350, CRes.IMG_QUEST_KILL50,

			IMG_SHOP_NAMCHAM,

			CRes.IMG_ICON_RUA, CRes.IMG_ICON_THO, CRes.IMG_ICON_THO2,
			CRes.IMG_ICON_THO3, CRes.IMG_BG_SCORE, CRes.IMG_TIMELINE,

			CRes.IMG_VICTORY, CRes.IMG_GAMEOVER,

			CRes.IMG_BT_LEN, CRes.IMG_BT_XUONG,

			IMG_EF_MAY, IMG_EF_SET
	};

	/**
	 * Also empty, so either loader treats it as described for tutorialArrayImages.
	 */
	public static int[] gameArrayImages = {};

	/**
	 * Shop items, price and money widgets, the three top-up buttons and popup, and the shared menu
	 * background, sub-menu panel and text sheet.
	 */
	public static int[] SHOPArrayImages = { IMG_SHOP_BAOVE, IMG_SHOP_LEVEL,
			IMG_SHOP_MANG, IMG_SHOP_MAU, IMG_SHOP_NAMCHAM, IMG_SHOP_BUTTON,
			IMG_SHOP_BGCOST, IMG_SHOP_ICON_MONEY, IMG_SHOP_BT_NAPTIEN,
			IMG_SHOP_10, IMG_SHOP_15, IMG_SHOP_5, IMG_SHOP_BG_POPUP,
			IMG_BG_MENU, IMG_BG_SUB_MENU, IMG_MENU_TEXT };

	/**
	 * Must stay below the resImage declaration: static fields initialise in text order, and above
	 * it resImage would still be null here.
	 */
	public static final int MAX_IMG = resImage.length;
	

	/**
	 * Valid indices run from 0 to MAX_IMG - 1; the result stays null until the Image at that index
	 * has been loaded.
	 */
	public static Texture getTexture(int resIndex) {
		return resImage[resIndex].texture;
	}

	/**
	 * Image.load never assigns ttRegion, so this returns the field as set outside load, or null.
	 */
	public static TextureRegion getTextureRegion(int resIndex) {
		return resImage[resIndex].ttRegion;
	}

	/**
	 * Returns the region built by Image.load; it is null before the first load of that index and
	 * after Image.unload.
	 */
	public static TiledTextureRegion getTiledTextureRegion(int resIndex) {
		return resImage[resIndex].tiledTTRegion;
	}

	/**
	 * Every load and unload path goes through this view for the engine, the scene and the context.
	 */
	private GameView gameView;
	
	public CRes(GameView gameView) {
		this.gameView=gameView;
	}
	
	/**
	 * Builds and queues all 150 images in a single synchronous loop, using the given context
	 * instead of the view's own.
	 */
	public void loadAllImages(Context context) {

		// tao texture va region cho anh
		for (int i = 0; i < resImage.length; i++) {
			resImage[i].load(context);
			// Only queues the texture with the manager; the upload to hardware happens later,
			// which is why the Scene variant below polls isLoadedToHardware.
			gameView.getmEngine().getTextureManager()
					.loadTexture(resImage[i].texture);
		}

	}

	/**
	 * Progress counter for the Scene-driven loader. It lives on the instance, not in the handler,
	 * so a second call made before the first list has finished resets it to 0 while both handlers
	 * read and advance it.
	 */
	int imageCount;

	/**
	 * Spreads the work over update ticks: each onUpdate handles at most one index and moves past
	 * it only once its texture is on hardware. The handler is registered on the view's scene, and
	 * it removes itself after the last index.
	 */
	public void loadArrayTexture(final int arr[], Scene mScene) {

		// Must be zeroed before the handler is registered, or a list loaded after an earlier one
		// would start past its first entries or go straight to the else branch.
		imageCount = 0;
		gameView.getmScene().registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void reset() {
			}

			@Override
			public void onUpdate(float pSecondsElapsed) {

				if (imageCount < arr.length) {

					// On retries Image.load returns immediately, because the texture already
					// exists, and the same texture is handed to loadTexture again.
					loadImg(arr[imageCount]);

					// isLoadedToHardware only becomes true after the texture manager has uploaded
					// the texture on a later frame. Until then the same index is tried again; one
					// already on hardware moves on at once.
					if (resImage[arr[imageCount]].texture.isLoadedToHardware()) {

						// Unregistering happens before the increment, so the counter still ends at
						// arr.length. For a 3-entry list, the handler removes itself when
						// imageCount is 2, and the count then becomes 3.
						if (imageCount == arr.length - 1) {

							// huy viec update dinh ky
							gameView.getmScene().unregisterUpdateHandler(this);
						}
						imageCount++;
					}
				} else {
					// An empty arr has nothing to load.
					gameView.getmScene().unregisterUpdateHandler(this);
				}

			}
		});
	}

	/**
	 * Synchronous variant: queues every listed texture in one call and returns without waiting for
	 * any of them to reach hardware.
	 */
	public void loadArrayTexture(int arr[]) {

		for (int i = 0; i < arr.length; i++) {
			loadImg(arr[i]);

		}
	}

	/**
	 * resIndex must be between 0 and MAX_IMG - 1. Builds the texture and region once through
	 * Image.load, then passes the texture to the texture manager, using the view's context.
	 */
	public void loadImg(int resIndex) {
		resImage[resIndex].load(gameView.getContext());
		gameView.getmEngine().getTextureManager()
				.loadTexture(resImage[resIndex].texture);
	}
	
	/**
	 * Frees each listed index in order through unloadImg, so every one of them must have been
	 * loaded first.
	 */
	public void unloadArrayTexture(int[] arr) {
		for (int i = 0; i < arr.length; i++) {
			unloadImg(arr[i]);

		}
	}
	
	
	
	/**
	 * Requires a loaded image: it reads tiledTTRegion, which is null before the first load. It
	 * removes the texture from the manager and releases the region's texture buffer through the
	 * active BufferObjectManager. The Image keeps its texture field, so a later loadImg skips
	 * building and passes the same Texture object to the manager again.
	 */
	public void unloadImg(int resIndex) {
		// Texture
		gameView.getmEngine().getTextureManager()
				.unloadTexture(resImage[resIndex].texture);
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				resImage[resIndex].tiledTTRegion.getTextureBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				resImage[resIndex].tiledTTRegion.getTextureBuffer());

	}

}
