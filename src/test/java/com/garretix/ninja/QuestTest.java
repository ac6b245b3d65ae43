/*
 * Checks the quest screen and the Quest widget rules: which quests show a done tick, which show
 * their texts, and when the claim button appears and pays out. The screen test opens scrQuest from
 * the menu, taps quests and the claim button, then reloads with a new CStore to show that Back
 * saved the claim. The restart test shows that player fields, quest flags and the active flag
 * survive a relaunch. The last two tests build a bare Quest and call update() directly, because
 * update() turns isTouch, isDone and isArchive into the visibility of isdone, txtdes, txtcost and
 * button.
 */
package com.garretix.ninja;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.garretix.ninja.NinjaTurto.GameView;
import com.garretix.ninja.object.Player;
import com.garretix.ninja.object.Quest;
import com.garretix.ninja.res.CRes;
import com.garretix.ninja.res.CStore;
import com.garretix.ninja.screen.Menu;
import com.garretix.ninja.screen.scrQuest;

import org.junit.Test;

public class QuestTest extends AtMenu {
	@Test
	public void questsScreenClaimsADoneQuestOnceAndSavesOnBack() {
		Quest[] quests = GameView.aPlayer.questList;
		// Quest 1 is marked done before the screen is built, so its tick shows while quest 0's
		// does not.
		quests[1].isDone = true;
		host.tap(644, 439);
		host.waitSeconds(1);
		assertTrue(game.getScreen() instanceof scrQuest);
		String screen = host.show();
		for (String img : new String[] { "kill50", "kill200", "kill350", "jump50", "jump200", "jump350" })
			assertTrue(img, screen.contains("quest/" + img + ".png"));
		assertTrue(quests[1].isdone.isVisible());
		assertFalse(quests[0].isdone.isVisible());

		// Touching quest 1 shows its texts and its claim button. Claiming at (518, 432) adds the
		// 1000 coins its text names to the 500 a new player has, giving 1500.
		host.tap(340, 150);
		host.waitSeconds(1);
		screen = host.show();
		assertTrue(screen, screen.contains("\"Slide 200 times\"") && screen.contains("\"Archive: 1000 coins.\""));
		assertTrue(quests[1].button.isVisible());
		host.tap(518, 432);
		host.waitSeconds(0.1);
		assertEquals(1500, GameView.aPlayer.money);
		assertTrue(quests[1].isArchive);
		assertFalse(quests[1].button.isVisible());
		// A second claim pays nothing, because isArchive is set and the button is already hidden.
		host.tap(518, 432);
		assertEquals(1500, GameView.aPlayer.money);

		// Touching quest 0 moves the selection: its description shows and quest 1's hides. It gets
		// no button because quest 0 is not done.
		host.tap(90, 150);
		host.waitSeconds(0.1);
		assertTrue(quests[0].txtdes.isVisible());
		assertFalse(quests[1].txtdes.isVisible());
		assertFalse(quests[0].button.isVisible());

		// Back saves the player, so the fresh load sees the 1500 coins and the claimed quest.
		host.key(KeyEvent.KEYCODE_BACK);
		assertTrue(game.getScreen() instanceof Menu);
		new CStore(game).loadPlayerState();
		assertEquals(1500, GameView.aPlayer.money);
		assertTrue(GameView.aPlayer.questList[1].isArchive);
	}

	@Test
	public void playerAndActiveFlagComeBackAfterARestart() {
		Player p = GameView.aPlayer;
		p.name = "Ana";
		p.score = 1234;
		p.map[2] = true;
		p.questList[0].isDone = true;
		p.questList[0].isArchive = true;
		p.questList[4].isDone = true;
		// The shop item at (704, 236) costs 200 of the 500 coins, which is why the player comes
		// back with 300 coins and baoveLevel 1. Back from the shop saves that purchase.
		host.tap(640, 334);
		host.waitSeconds(1);
		host.tap(704, 236);
		host.waitSeconds(0.1);
		host.key(KeyEvent.KEYCODE_BACK);
		// isActive is stored and then cleared in memory, so a true value after the restart must
		// come from storage.
		GameView.isActive = true;
		game.store.saveActive();
		GameView.isActive = false;

		game = host.restart();
		// Three seconds carries the relaunch past the splash.
		host.waitSeconds(3);
		p = GameView.aPlayer;
		assertEquals("Ana", p.name);
		assertEquals(1234, p.score);
		assertEquals(300, p.money);
		assertEquals(1, p.baoveLevel);
		assertEquals(0, p.heartLevel);
		assertTrue(p.map[2]);
		assertFalse(p.map[1]);
		assertTrue(p.questList[0].isDone && p.questList[0].isArchive);
		assertTrue(p.questList[4].isDone && !p.questList[4].isArchive);
		assertFalse(p.questList[1].isDone);
		assertTrue(GameView.isActive);
	}

	private static Quest quest() {
		return new Quest(0, 90, Quest.JUMP_50, CRes.IMG_QUEST_JUMP50);
	}

	@Test
	public void claimButtonShowsOnlyOnATouchedDoneUnclaimedQuest() {
		Quest q = quest();
		q.isTouch = true;
		q.isDone = true;
		// The button needs all three of touched, done and not yet archived. Archiving hides it,
		// and an unfinished touched quest keeps its texts but shows no button.
		q.update();
		assertTrue(q.button.isVisible());
		q.isArchive = true;
		q.update();
		assertFalse(q.button.isVisible());
		q.isArchive = false;
		q.isDone = false;
		q.update();
		assertFalse(q.button.isVisible());
		assertTrue(q.txtdes.isVisible() && q.txtcost.isVisible());
	}

	@Test
	public void untouchedQuestHidesAndRestartsItsTickersAndADoneOneShowsItsTick() {
		Quest q = quest();
		q.update();
		assertFalse(q.isdone.isVisible());
		q.isTouch = true;
		q.update();
		// One 0.1 second update reveals five characters of the description, so the texts type
		// themselves out over time.
		q.txtdes.onUpdate(0.1f);
		q.txtcost.onUpdate(0.1f);
		assertEquals(5, q.txtdes.getCharactersVisible());

		// Untouching hides the texts and button and resets their tickers, so even a full second of
		// update shows zero characters. Being done still shows the tick.
		q.isTouch = false;
		q.isDone = true;
		q.update();
		assertFalse(q.txtdes.isVisible() || q.txtcost.isVisible() || q.button.isVisible());
		q.txtdes.onUpdate(1);
		assertEquals(0, q.txtdes.getCharactersVisible());
		assertEquals(0, q.txtcost.getCharactersVisible());
		assertTrue(q.isdone.isVisible());
	}
}
