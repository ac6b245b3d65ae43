/*
 * Drives whole runs under Robolectric through the StartGame host: taps, keys and dialog buttons go
 * in, and frames advances the main looper 16 ms at a time before calling host.runUi. The tests
 * read game state through statics such as Game.state, Game.aChar, ChosePlay.map2 and
 * GameView.aPlayer, and they check what is drawn through host.show. newGame reaches play and then
 * empties the map's things and items, so each test places only what it needs.
 */
package com.garretix.ninja;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;

import com.garretix.ninja.NinjaTurto.GameView;
import com.garretix.ninja.map.Map2;
import com.garretix.ninja.object.Characters;
import com.garretix.ninja.object.Item;
import com.garretix.ninja.object.Player;
import com.garretix.ninja.object.Things;
import com.garretix.ninja.res.CSound;
import com.garretix.ninja.res.CStore;
import com.garretix.ninja.screen.ChosePlay;
import com.garretix.ninja.screen.Game;
import com.garretix.ninja.screen.Menu;

import java.time.Duration;

import org.junit.Test;

/** A run, from the new-game dialog to game over and continue. */
public class GameTest extends AtMenu {
	/** Runs n frames of the engine's 16 ms loop. */
	static void frames(StartGame host, int n) {
		// No frame is run for n of 0 or less.
		for (int i = 0; i < n; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
			host.runUi();
		}
	}

	/** Frames until the loading ends; Game.state must already be LOADING. */
	static void untilPlay(StartGame host) {
		// 300 frames, about 4.8 s of game time, bound the wait, so a stuck load fails the assert
		// instead of looping.
		for (int i = 0; i < 300 && Game.state != Game.PLAY; i++)
			frames(host, 1);
		assertEquals(Game.PLAY, Game.state);
	}

	/** Menu > play > new game > OK, then play with the random map taken away. */
	static void newGame(StartGame host) {
		// (258, 164) is the centre of ChosePlay's new-game button at 130, 100, which is 256 × 128.
		host.tap(640, 220);
		host.waitSeconds(1);
		host.tap(258, 164);
		host.type("Turtle");
		host.button(true);
		host.waitSeconds(1);
		untilPlay(host);
		// The first frame of play lays out section 1; nothing has touched it yet.
		frames(host, 1);
		// Each thing and item is released, then both lists are emptied, so the first section holds
		// nothing to hit or collect.
		for (Things t : ChosePlay.map2.listThings)
			t.release();
		ChosePlay.map2.listThings.clear();
		for (Item i : ChosePlay.map2.listItem)
			i.release();
		ChosePlay.map2.listItem.clear();
	}

	@Test
	public void newGameAsksANameThenLoadsMap1() {
		Player saved = GameView.aPlayer;
		host.tap(640, 220);
		host.waitSeconds(1);
		host.tap(258, 164);
		assertNotNull("name dialog", host.dialog());
		// The press locked ChosePlay's buttons, and Cancel must unlock them.
		assertTrue(ChosePlay.touch);
		host.button(false);
		assertNull(host.dialog());
		assertFalse("Cancel unlocks ChosePlay", ChosePlay.touch);

		host.tap(258, 164);
		host.type("Leonardo the turtle");
		host.button(true);
		assertNotSame(saved, GameView.aPlayer);
		// The name is cut to its first 10 characters, so "Leonardo the turtle" becomes "Leonardo
		// t".
		assertEquals("at most 10 letters", "Leonardo t", GameView.aPlayer.name);
		host.waitSeconds(1);
		assertTrue(game.getScreen() instanceof Game);
		assertEquals(Game.LOADING, Game.state);
		// Paused and resumed while the very first run loads, before its character exists.
		host.controller.pause().resume();
		String loading = host.show();
		// The loading screen must show map 1's intro image and a quoted percentage such as "42%".
		assertTrue(loading, loading.contains("intro_thanh.jpg") && loading.matches("(?s).*\"\\d+%\".*"));
		untilPlay(host);
		assertEquals(Game.MAP1, Game.currentScene);
	}

	@Test
	public void slideAndJumpButtons() {
		newGame(host);
		Characters c = Game.aChar;
		assertEquals(0, c.state);
		host.down(84, 454);
		assertEquals("sliding", 2, c.state);
		assertEquals(1, GameView.aPlayer.countTruot);
		frames(host, 3);
		host.up(84, 454);
		assertEquals("running again", 0, c.state);

		host.down(744, 454);
		frames(host, 2);
		host.up(744, 454);
		frames(host, 1);
		float shortJump = c.v0;
		// A press of 2 frames ends with v0 at 5; one held for 12 frames reaches 10.
		assertEquals(5, shortJump, 0);
		for (int i = 0; i < 100 && c.state != 0; i++)
			frames(host, 1);
		host.down(744, 454);
		frames(host, 12);
		assertEquals("held: the highest jump", 10, c.v0, 0);
		assertEquals(6, c.state);
		host.up(744, 454);
		host.tap(744, 454);
		// Only the two jumps from the ground count; the tap in the air, in state 6, adds none.
		assertEquals("no jump in the air", 2, GameView.aPlayer.countJump);
	}

	@Test
	public void theRunFollowsTheCharacterCountsCoinsAndSwitchesSections() {
		newGame(host);
		float x = Game.aChar.x;
		frames(host, 10);
		assertTrue(Game.aChar.x > x);
		// The view moves before the character does in a frame.
		x = Game.aChar.x;
		frames(host, 1);
		assertEquals(x - 250, Game.x_view, 0);

		// A coin 10 units behind the character at height 330 is collected on the next frame,
		// taking money from 0 to 1.
		ChosePlay.map2.listItem.add(new Item(game, game.getmScene(), (int) Game.aChar.x - 10, 330, Item.TIEN));
		frames(host, 1);
		assertEquals(1, Game.aChar.money);
		String hud = host.show();
		// The score shows at (680, 40) as the character's score cut to an int.
		assertTrue(hud, hud.contains("\"x 1\"") && hud.contains("\"" + (int) Game.aChar.score + "\" at (680, 40)"));

		assertFalse(GameView.aPlayer.map[1]);
		// Puts the view at the first section boundary, so the next frame enters the second
		// section, switches the music to BG_SOUND_LANG and unlocks map[1].
		Game.x_view = Map2.MAP_DISTANCE[0];
		Game.aChar.x = Game.x_view + 250;
		frames(host, 1);
		assertEquals(CSound.BG_SOUND_LANG, Game.sound);
		assertTrue(GameView.aPlayer.map[1]);
	}

	@Test
	public void fiftyJumpsShowTheQuestBanner() {
		newGame(host);
		// 51 is past the 50 jumps of questList[3]; one frame marks it done and shows its image,
		// and 60 more frames bring the completed text.
		GameView.aPlayer.countJump = 51;
		frames(host, 1);
		assertTrue(GameView.aPlayer.questList[3].isDone);
		assertTrue(host.show().contains("quest/jump50.png"));
		frames(host, 60);
		assertTrue(host.show().contains("\"Quest completed!\""));
	}

	@Test
	public void backPausesTheRun() {
		newGame(host);
		host.key(KeyEvent.KEYCODE_BACK);
		assertEquals(Game.PAUSE, Game.state);
		assertEquals("Pause game", shadowOf(host.dialog()).getTitle());
		float x = Game.aChar.x;
		frames(host, 5);
		assertEquals("paused", x, Game.aChar.x, 0);
		host.button(true);
		assertEquals(Game.PLAY, Game.state);
		frames(host, 2);
		assertTrue(Game.aChar.x > x);

		host.key(KeyEvent.KEYCODE_BACK);
		host.button(false);
		assertTrue(game.getScreen() instanceof Menu);
		// Leaving through the pause dialog keeps the run, so ChosePlay will offer Continue.
		assertTrue(Game.isContinue);
	}

	@Test
	public void leadRabbitEndsTheRunAndSavesIt() {
		newGame(host);
		Game.aChar.money = 7;
		// Putting the enemy on the character catches it: state 17 and a fall before GAME_OVER.
		ChosePlay.map2.aEnemy.x = Game.aChar.x;
		frames(host, 1);
		assertEquals("caught", 17, Game.aChar.state);
		assertEquals("its fall plays first", Game.PLAY, Game.state);
		for (int i = 0; i < 200 && Game.state != Game.GAME_OVER; i++)
			frames(host, 1);
		assertEquals(Game.GAME_OVER, Game.state);
		assertTrue(host.show().contains("thuacuoc.jpg"));
		int score = (int) Game.aChar.score;
		assertTrue(score > 0);
		assertEquals(score, GameView.aPlayer.score);
		// The run's 7 coins are added to the player's saved total, so 507 means 500 were held
		// before.
		assertEquals(507, GameView.aPlayer.money);

		// A tap right after game over is ignored; after 50 more frames, a tap returns to the Menu
		// and ends the continuable run.
		host.tap(400, 240);
		assertTrue("too early", game.getScreen() instanceof Game);
		frames(host, 50);
		host.tap(400, 240);
		assertTrue(game.getScreen() instanceof Menu);
		assertFalse(Game.isContinue);

		// Reading back from preferences shows that the score and coins were stored, not only kept
		// in memory.
		new CStore(game).loadPlayerState();
		assertEquals(score, GameView.aPlayer.score);
		assertEquals(507, GameView.aPlayer.money);
	}

	@Test
	public void continueTakesUpTheSameRun() {
		newGame(host);
		Characters c = Game.aChar;
		Map2 map = ChosePlay.map2;
		frames(host, 10);
		host.key(KeyEvent.KEYCODE_BACK);
		host.button(false);
		float x = c.x;
		host.waitSeconds(1);
		host.tap(640, 220);
		host.waitSeconds(1);
		assertTrue(host.show().contains("choitiep.png"));
		// (542, 164) is the centre of the Continue button at 414, 100, which is 256 × 128.
		host.tap(542, 164);
		assertEquals(Game.GAME, Menu.buttonState);
		host.waitSeconds(1);
		untilPlay(host);
		frames(host, 1);
		assertSame(c, Game.aChar);
		assertSame(map, ChosePlay.map2);
		assertTrue(game.getmScene().getLayer(1).indexOf(c.currentSPR) >= 0);
		assertTrue("goes on", c.x > x);
		String scene = host.show();
		assertTrue(scene, scene.contains("bg_score.png") && scene.contains("\"Score: 0\""));
	}

	@Test
	public void aReachedMapStartsAtItsSection() {
		GameView.aPlayer.map[2] = true;
		host.tap(640, 220);
		host.waitSeconds(1);
		assertTrue(host.show().contains("map3.png tile 0"));
		// (404, 360) is the centre of map 3's button: x 42 + 2 × 146 + 70 and y 290 + 70.
		host.tap(404, 360);
		assertEquals(2, Game.currentScene);
		assertEquals(2, Menu.buttonState);
		host.waitSeconds(1);
		assertTrue(host.show().contains("intro_rung.jpg"));
		untilPlay(host);
		// Map index 2 starts the character 200 short of MAP_DISTANCE[1].
		assertEquals(Map2.MAP_DISTANCE[1] - 200, Game.aChar.x, 0);
	}
}
