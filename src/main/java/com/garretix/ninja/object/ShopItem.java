package com.garretix.ninja.object;

import com.garretix.ninja.NinjaTurto.GameView;
import com.garretix.ninja.res.CFont;
import com.garretix.ninja.res.CRes;
import com.garretix.ninja.tools.QChangeableText;
import com.garretix.ninja.tools.myAnimatedSprite;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.util.HorizontalAlign;

/**
 * One shop row for a single upgrade: icon, description, price box and buy button, all added to the
 * scene's bottom layer as soon as the row is built.
 */
public class ShopItem {
	public static final int NAMCHAM = 0;
	public static final int BAOVE = 1;
	public static final int HEART = 2;

	public int type; // type cua vat pham
	public int x, y; // vi tri cua vat pham

	// gia cua cong cu. tren
	public static final int ITEM_COST[] = { 200, 500, 1000, 3000, 7000, 99999 };
	public int cost = 0; // gia ban hien tai
	public int rank = 0; // nang luc hien tai

	public QChangeableText txtcost; // dong chu gia
	public QChangeableText des; // dong chu mo ta hang
	public myAnimatedSprite btMua; // nut mua hang
	public myAnimatedSprite item; // hinh anh cua cong cu
	public myAnimatedSprite bgCost; // khung hinh cua dong chu gia

	Scene mScene;

	public ShopItem(Scene Main, int x1, int y1, int type) {
		this.x = x1;
		this.y = y1;
		this.type = type;
		mScene = Main;

		switch (type) {
		case NAMCHAM:
			rank = GameView.aPlayer.namchamLevel; // lay dang danh muc hang cua
													// player
			item = new myAnimatedSprite(x1, y1,
					CRes.getTiledTextureRegion(CRes.IMG_SHOP_NAMCHAM).clone());
			des = new QChangeableText(x1 + 120, y1, CFont.font[CFont.FONT_TEXT_SHOP],
					"Increase duration of Cloud");
			break;
		case BAOVE:
			rank = GameView.aPlayer.baoveLevel;

			item = new myAnimatedSprite(x1, y1,
					CRes.getTiledTextureRegion(CRes.IMG_SHOP_BAOVE).clone());
			des = new QChangeableText(x1 + 120, y1, CFont.font[CFont.FONT_TEXT_SHOP],
					"Speed up:         500m!", HorizontalAlign.LEFT, 50);
			break;
		case HEART:
			rank = GameView.aPlayer.heartLevel;
			item = new myAnimatedSprite(x1, y1,
					CRes.getTiledTextureRegion(CRes.IMG_SHOP_MAU).clone());
			des = new QChangeableText(x1 + 120, y1, CFont.font[CFont.FONT_TEXT_SHOP],
					"Increase 1 life at start level!", HorizontalAlign.LEFT, 50);
			break;
		}

		// rank indexes ITEM_COST, so it must stay within 0–5. With the one-purchase cap rank is 0
		// or 1, which gives a price of 200 or 500 coin.
		cost = ITEM_COST[rank]; // ds gia ban

		btMua = new myAnimatedSprite(640, y1+10, CRes.getTiledTextureRegion(
				CRes.IMG_SHOP_BUTTON).clone()) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (this.isVisible()) {
					switch (pSceneTouchEvent.getAction()) {
					case TouchEvent.ACTION_UP:
						// Only one purchase per item is allowed, so rank 1 is the maximum. Money
						// is taken only when the balance covers the full cost.
						if (rank < 1) { // neu chua mua
							if (GameView.aPlayer.money >= cost) { // neu du tien >=
							{
								// The local rank and the player's level both rise by one. The
								// labels and the button change only on the next update().
								rank++;
								GameView.aPlayer.money -= cost;
								switch (type) { // luu lai trong player
								case NAMCHAM:
									GameView.aPlayer.namchamLevel++;

									// Each purchase counts toward a quest, and the fifth one marks
									// it done. Counter and quest slots differ per type: this one
									// uses scoreMAP[1] and JUMP_50.
									GameView.aPlayer.scoreMAP[1]++;
									if (GameView.aPlayer.scoreMAP[1] >= 5)
										GameView.aPlayer.questList[Quest.JUMP_50].isDone = true;
									break;
								case BAOVE:
									GameView.aPlayer.baoveLevel++;

									GameView.aPlayer.scoreMAP[0]++;
									if (GameView.aPlayer.scoreMAP[0] >= 5)
										GameView.aPlayer.questList[Quest.JUMP_350].isDone = true;
									break;
								case HEART:
									GameView.aPlayer.heartLevel++;

									GameView.aPlayer.scoreMAP[2]++;
									if (GameView.aPlayer.scoreMAP[2] >= 5)
										GameView.aPlayer.questList[Quest.JUMP_200].isDone = true;
									break;
								}
							}
							}
						}
						break;
						
					}
				}
				// The touch is consumed on every action, even when the button is hidden.
				return true;
			}
		};

		if (rank == 1)
			txtcost = new QChangeableText(x1 + 140, y1 + 35,
					CFont.font[CFont.FONT_TEXT_SHOP], "Max.", HorizontalAlign.LEFT, 50);
		else
			txtcost = new QChangeableText(x1 + 140, y1 + 35,
					CFont.font[CFont.FONT_TEXT_SHOP], ITEM_COST[rank] + " coin.", HorizontalAlign.LEFT, 50);

		bgCost = new myAnimatedSprite(x1 + 110, y1 + 30,
				CRes.getTiledTextureRegion(CRes.IMG_SHOP_BGCOST).clone());

		Main.getBottomLayer().addEntity(item);
		Main.getBottomLayer().addEntity(des);
		Main.getBottomLayer().addEntity(bgCost);
		Main.getBottomLayer().addEntity(txtcost);
		Main.getBottomLayer().addEntity(btMua);
		// Without this registration onAreaTouched is never called.
		Main.registerTouchArea(btMua);

	}

	public void update() {
		switch (type) {
		case NAMCHAM:
			rank = GameView.aPlayer.namchamLevel; // lay dang danh muc hang cua
													// player
			des.setText("Increase duration of Fog");
			break;
		case BAOVE:
			rank = GameView.aPlayer.baoveLevel;

			des.setText("Increase speed up time.");
			break;
		case HEART:
			rank = GameView.aPlayer.heartLevel;
			des.setText("Increase duration of Thunder");
			break;
		}

		// A bought item shows "Done." and hides its button, so the isVisible check in the handler
		// then ignores taps.
		if (rank == 1) {
			txtcost.setText("Done.");
			btMua.setVisible(false);
		} else {
			cost = ITEM_COST[rank]; // ds gia ban
			txtcost.setText(ITEM_COST[rank] + " coin.");
		}

	}

	/**
	 * Hides the entities but leaves them in the scene and the button registered. The hidden button
	 * ignores taps.
	 */
	public void invisible() {
		des.setVisible(false);
		txtcost.setVisible(false);
		item.setVisible(false);
		bgCost.setVisible(false);
		btMua.setVisible(false);
	}

}
