/*
 * Checks the shop screen, its coin top-up by SMS, and the ShopItem rules for price and purchase.
 * openShop reaches the shop through the menu's shop button, and the screen test counts texts and
 * images in host.show() with count. The SMS test answers the sent message with a result code, and
 * only Activity.RESULT_OK turns isActive on and stores it in the "player" preferences. The last
 * test builds ShopItems directly after loading the shop textures and releases btMua with a made-up
 * ACTION_UP.
 */
package com.garretix.ninja;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.telephony.SmsManager;
import android.view.KeyEvent;

import com.garretix.ninja.NinjaTurto.GameView;
import com.garretix.ninja.object.Player;
import com.garretix.ninja.object.ShopItem;
import com.garretix.ninja.res.CRes;
import com.garretix.ninja.res.CStore;
import com.garretix.ninja.screen.Menu;
import com.garretix.ninja.screen.Shop;

import java.util.regex.Pattern;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;
import org.junit.Test;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

public class ShopTest extends AtMenu {
	private void openShop() {
		host.tap(640, 334);
		host.waitSeconds(1);
		assertTrue(game.getScreen() instanceof Shop);
	}

	private static int count(String text, String part) {
		// A limit of -1 keeps trailing empty pieces, so the piece count minus one is the number of
		// matches. For example, "a,b," split on "," gives ["a","b",""], so the count is 2.
		return text.split(Pattern.quote(part), -1).length - 1;
	}

	@Test
	public void shopBuysAnUpgradeAndSavesOnBack() {
		openShop();
		String shop = host.show();
		// Three upgrades are offered at 200 coins, each with a buy button, against a balance of
		// 500.
		assertEquals(shop, 3, count(shop, "\"200 coin.\""));
		assertEquals(shop, 3, count(shop, "mua.png"));
		assertTrue(shop, shop.contains("\"x 500\""));

		// Buying at (704, 126) raises namchamLevel and takes 200 of the 500 coins, leaving 300.
		// That item's text turns to "Done." and its buy button goes, leaving two.
		host.tap(704, 126);
		host.waitSeconds(0.1);
		Player p = GameView.aPlayer;
		assertEquals(300, p.money);
		assertEquals(1, p.namchamLevel);
		shop = host.show();
		assertTrue(shop, shop.contains("\"Done.\"") && shop.contains("\"x 300\""));
		assertEquals(shop, 2, count(shop, "mua.png"));

		// With only 100 coins, the item at (704, 236) is refused: money and level are unchanged
		// and two prices still show.
		p.money = 100;
		host.tap(704, 236);
		host.waitSeconds(0.1);
		assertEquals(100, p.money);
		assertEquals(0, p.baoveLevel);
		assertEquals(2, count(host.show(), "\"200 coin.\""));

		// Back saves the player, so a fresh load sees the 100 coins and the purchased level.
		host.key(KeyEvent.KEYCODE_BACK);
		assertTrue(game.getScreen() instanceof Menu);
		new CStore(game).loadPlayerState();
		assertEquals(100, GameView.aPlayer.money);
		assertEquals(1, GameView.aPlayer.namchamLevel);
	}

	@Test
	public void topUpSendsTheSmsAndOnlyAnOkActivates() throws Exception {
		openShop();
		// The coin button at (684, 46) opens a popup with three choices. Back closes only the
		// popup and leaves the shop open.
		host.tap(684, 46);
		String popup = host.show();
		assertTrue(popup, popup.contains("popup-tien.png") && popup.contains("/5.png") && popup.contains("/10.png") && popup.contains("/15.png"));
		host.key(KeyEvent.KEYCODE_BACK);
		assertFalse(host.show().contains("popup-tien.png"));
		assertTrue(game.getScreen() instanceof Shop);

		host.tap(684, 46);
		host.tap(254, 214);
		assertEquals("Do you want to buy 1000 coins?", shadowOf(host.dialog()).getMessage());
		host.button(false);

		host.tap(684, 46);
		// The third choice's dialog names 21000. Confirming shows a toast and sends "SLM 101
		// ACTIVE" to 8723, and a failed send shows the network error and leaves isActive false.
		host.tap(546, 214);
		assertTrue(shadowOf(host.dialog()).getMessage().toString().contains("21000"));
		host.button(true);
		assertEquals("Sending sms!", ShadowToast.getTextOfLatestToast());
		ShadowSmsManager.TextSmsParams sms = host.answerSms(SmsManager.RESULT_ERROR_GENERIC_FAILURE);
		assertEquals("8723", sms.getDestinationAddress());
		assertEquals("SLM 101 ACTIVE", sms.getText());
		assertEquals("Network error! Can not send SMS", ShadowToast.getTextOfLatestToast());
		assertFalse(GameView.isActive);

		host.tap(684, 46);
		host.tap(546, 214);
		host.button(true);
		// Only an OK answer sets isActive, and it is written to the "player" preferences at once.
		host.answerSms(Activity.RESULT_OK);
		assertTrue(GameView.isActive);
		assertTrue(game.getSharedPreferences("player", Context.MODE_PRIVATE).getBoolean("isActive", false));
	}

	private static void release(ShopItem item) {
		// The release goes straight to btMua, bypassing the scene's touch routing.
		item.btMua.onAreaTouched(new TouchEvent(TouchEvent.ACTION_UP, 704, 126), 64, 16);
	}

	@Test
	public void shopItemPriceComesFromRankAndOnlyOnePurchaseIsAllowed() {
		game.getcRes().loadArrayTexture(CRes.SHOPArrayImages);
		Player p = GameView.aPlayer;
		ShopItem heart = new ShopItem(new Scene(2), 60, 320, ShopItem.HEART);
		// A new heart at level 0 is priced from ITEM_COST[0], shown as 200 coins.
		assertEquals(ShopItem.ITEM_COST[0], heart.cost);
		assertTrue(heart.txtcost.toString().startsWith("\"200 coin.\""));

		// One coin short refuses the purchase, while exactly the price buys it and leaves 0.
		p.money = heart.cost - 1;
		release(heart);
		assertEquals(0, p.heartLevel);
		assertEquals(heart.cost - 1, p.money);

		p.money = heart.cost;
		release(heart);
		assertEquals(1, p.heartLevel);
		assertEquals(0, p.money);

		// Bought: a second release, even before update hides the button, buys nothing.
		p.money = 5000;
		release(heart);
		assertEquals(1, p.heartLevel);
		assertEquals(5000, p.money);
		heart.update();
		assertFalse(heart.btMua.isVisible());
		assertTrue(heart.txtcost.toString().startsWith("\"Done.\""));

		// Built again at heartLevel 1, the item takes ITEM_COST[1] and shows "Max.", so the price
		// follows the player's current level.
		ShopItem bought = new ShopItem(new Scene(2), 60, 320, ShopItem.HEART);
		assertEquals(ShopItem.ITEM_COST[1], bought.cost);
		assertTrue(bought.txtcost.toString().startsWith("\"Max.\""));
	}
}
