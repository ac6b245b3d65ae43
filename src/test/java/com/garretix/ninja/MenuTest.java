/*
 * Drives the main menu through host touches, keys and waits, then checks which screen follows,
 * what the scene text shows and whether the menu music plays. scene() returns the live scene's
 * text, where each button appears as its image with a tile index: tile 1 marks a pressed button
 * and tile 0 a released one. Menu.touch is static state shared by the menu buttons. A release on a
 * button sets it and locks the others, while a release away from any button leaves it false. Sound
 * is checked through ResTest.player and ResTest.playing.
 */
package com.garretix.ninja;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;

import com.garretix.ninja.NinjaTurto.GameView;
import com.garretix.ninja.object.Player;
import com.garretix.ninja.res.CSound;
import com.garretix.ninja.screen.BaseScreen;
import com.garretix.ninja.screen.Exit;
import com.garretix.ninja.screen.HighScore;
import com.garretix.ninja.screen.Menu;
import com.garretix.ninja.screen.Setting;
import com.garretix.ninja.screen.Shop;
import com.garretix.ninja.screen.Splash;

import org.junit.Test;

/** The main menu and what it opens: start, its buttons, settings, high score, exit, app pause. */
public class MenuTest extends AtMenu {
	String scene() {
		return game.getmScene().toString();
	}

	@Test
	public void startShowsSplashThenMenuWithMusicAndSavedPlayer() throws Exception {
		Player saved = new Player("Tom");
		saved.money = 42;
		game.store.savePlayerState(saved);
		// The player is saved before the restart and the static is cleared, so the name and money
		// read after launch can only come from the store.
		GameView.aPlayer = null;
		game = host.restart();
		assertTrue(game.getScreen() instanceof Splash);
		// The menu track is not started while the splash is up.
		assertFalse(ResTest.playing(CSound.BG_SOUND_MENU));
		assertEquals("Tom", GameView.aPlayer.name);
		assertEquals(42, GameView.aPlayer.money);
		// The splash holds past one second of frame time and gives way to the menu before two, and
		// only then does the menu music begin.
		host.waitSeconds(1);
		assertTrue(game.getScreen() instanceof Splash);
		host.waitSeconds(1);
		assertTrue(game.getScreen() instanceof Menu);
		assertTrue(ResTest.playing(CSound.BG_SOUND_MENU));
	}

	@Test
	public void menuButtonShowsPressAndOneReleaseLocksTheOthers() {
		host.down(640, 334);
		assertTrue(scene().contains("btshop.png tile 1"));
		// Releasing at (300, 100), away from the shop button, restores its tile and opens nothing,
		// and Menu.touch stays false, so no lock is left behind.
		host.up(300, 100);
		assertTrue(scene().contains("btshop.png tile 0"));
		host.waitSeconds(1);
		assertTrue(game.getScreen() instanceof Menu);
		assertFalse(Menu.touch);

		// A full tap on the shop button sets Menu.touch. While it is set, a press on the settings
		// button at (500, 420) leaves its tile at 0, and after the wait the shop opens rather than
		// settings.
		host.tap(640, 334);
		assertTrue(Menu.touch);
		host.down(500, 420);
		assertTrue("a locked button is not pressed", scene().contains("btsetting.png tile 0"));
		host.up(500, 420);
		host.waitSeconds(1);
		assertTrue(game.getScreen() instanceof Shop);
	}

	@Test
	public void settingsRevealSwitchesThatSetSoundAndBackGoesToNewMenu() throws Exception {
		// The first menu instance is kept so the end of the test can show that Back builds a new
		// Menu instead of reusing this one.
		BaseScreen menu = game.getScreen();
		host.tap(500, 420);
		// Half a second in, the settings reveal is still running: the switches are not drawn yet
		// and a Back key is ignored.
		host.waitSeconds(0.5);
		assertTrue(game.getScreen() instanceof Setting);
		assertFalse("hidden during the reveal", scene().contains("switch.png"));
		host.key(KeyEvent.KEYCODE_BACK);
		host.waitSeconds(1);
		assertTrue("Back is ignored during the reveal", game.getScreen() instanceof Setting);
		// Tile 1 on both switches matches both sound flags being on at this point.
		assertTrue(scene().contains("switch.png tile 1 at (470, 180)"));
		assertTrue(scene().contains("switch.png tile 1 at (470, 270)"));

		// Turning the amthanh switch off releases the menu player entirely (null), not just pauses
		// it, and turning it back on starts the track again.
		host.tap(534, 196);
		assertFalse(GameView.amthanh);
		assertNull(ResTest.player(CSound.BG_SOUND_MENU));
		host.tap(534, 196);
		assertTrue(GameView.amthanh);
		assertTrue(ResTest.playing(CSound.BG_SOUND_MENU));
		// The hieuung switch only flips the flag and its tile; no music check applies to it.
		host.tap(534, 286);
		assertFalse(GameView.hieuung);
		assertTrue(scene().contains("switch.png tile 0 at (470, 270)"));
		host.tap(534, 286);
		assertTrue(GameView.hieuung);

		host.key(KeyEvent.KEYCODE_BACK);
		host.waitSeconds(1);
		assertTrue(game.getScreen() instanceof Menu);
		assertNotSame(menu, game.getScreen());
	}

	@Test
	public void menuKeyOpensHighScoreAndBackReturnsToMenu() {
		// The MENU key switches to the high score screen at once, with no transition wait.
		host.key(KeyEvent.KEYCODE_MENU);
		assertTrue(game.getScreen() instanceof HighScore);
		assertTrue(scene().contains("text.png tile 2"));
		host.waitSeconds(1);
		host.key(KeyEvent.KEYCODE_BACK);
		host.waitSeconds(1);
		assertTrue(game.getScreen() instanceof Menu);
	}

	@Test
	public void exitAsksNoUnlocksYesShowsExitThenFinishes() throws Exception {
		// The exit button at (764, 417) opens the "Quit game" dialog and sets the lock, and No
		// clears the lock and stays on the menu.
		host.tap(764, 417);
		assertEquals("Quit game", shadowOf(host.dialog()).getTitle());
		assertTrue(Menu.touch);
		host.button(false);
		assertFalse(Menu.touch);
		assertTrue(game.getScreen() instanceof Menu);

		host.tap(764, 417);
		// Yes switches to the Exit screen and releases the menu track, but the activity finishes
		// only after about two seconds.
		host.button(true);
		assertTrue(game.getScreen() instanceof Exit);
		assertNull(ResTest.player(CSound.BG_SOUND_MENU));
		assertFalse(game.isFinishing());
		host.waitSeconds(2);
		assertTrue(game.isFinishing());
	}

	@Test
	public void appPauseStopsMusicAndFramesResumeStartsThem() throws Exception {
		// The shop tap starts the menu's transition before the pause. While paused, the player is
		// kept but stopped and the scene string does not change. Resume restarts the music and
		// lets the transition finish into Shop.
		host.tap(640, 334);
		host.controller.pause();
		assertNotNull(ResTest.player(CSound.BG_SOUND_MENU));
		assertFalse(ResTest.playing(CSound.BG_SOUND_MENU));
		String frozen = scene();
		host.waitSeconds(1);
		assertEquals("the panels do not slide while paused", frozen, scene());
		assertTrue(game.getScreen() instanceof Menu);

		host.controller.resume();
		assertTrue(ResTest.playing(CSound.BG_SOUND_MENU));
		host.waitSeconds(1);
		assertTrue(game.getScreen() instanceof Shop);
	}
}
