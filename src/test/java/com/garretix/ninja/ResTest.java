/*
 * Checks the rules the menu screens rest on: a touch goes to the button that took the down, CSound
 * gates background tracks and effects on separate switches, and CStore round-trips the player.
 * player reads CSound's private static player array by reflection, indexed by sound id, and
 * playing adds the isPlaying check. MenuTest and RunRulesTest use both helpers.
 */
package com.garretix.ninja;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.media.MediaPlayer;
import android.view.MotionEvent;

import com.garretix.ninja.NinjaTurto.GameView;
import com.garretix.ninja.object.Player;
import com.garretix.ninja.res.CSound;
import com.garretix.ninja.screen.Menu;

import java.lang.reflect.Field;

import org.junit.Test;

/** The rules the menu screens rest on: touch binding, CSound's two switches, CStore. */
public class ResTest extends AtMenu {
	/** CSound's player for this id, or null where none is loaded. */
	static MediaPlayer player(int id) throws ReflectiveOperationException {
		// The receiver passed to get is null because the field is static.
		Field f = CSound.class.getDeclaredField("player");
		f.setAccessible(true);
		return ((MediaPlayer[]) f.get(null))[id];
	}

	static boolean playing(int id) throws ReflectiveOperationException {
		MediaPlayer p = player(id);
		// A player that is not loaded counts as not playing.
		return p != null && p.isPlaying();
	}

	@Test
	public void moveAndUpGoToTheButtonThatTookDown() {
		// The move lands on settings, but only the shop button, which took the down, hears it and
		// shows released. The settings button stays unpressed, and the up over it opens nothing
		// and leaves Menu.touch false.
		host.down(640, 334);
		host.touch(MotionEvent.ACTION_MOVE, 500, 420);
		String scene = game.getmScene().toString();
		assertTrue("shop heard the move off it", scene.contains("btshop.png tile 0"));
		assertTrue("setting under the finger heard nothing", scene.contains("btsetting.png tile 0"));
		host.touch(MotionEvent.ACTION_UP, 500, 420);
		host.waitSeconds(1);
		assertTrue(game.getScreen() instanceof Menu);
		assertFalse(Menu.touch);
	}

	@Test
	public void backgroundTracksFollowAmthanhAndEffectsFollowHieuung() throws Exception {
		// With amthanh off, the looping background call (-1) does not play, but the effect plays
		// once without looping. With hieuung off, the effect stays silent while the background
		// track plays and loops.
		GameView.amthanh = false;
		CSound.playSound(game, CSound.BG_SOUND_BIEN, -1);
		CSound.playSound(game, CSound.EFF_SOUND_BUTTON, 0);
		assertFalse(playing(CSound.BG_SOUND_BIEN));
		assertTrue(playing(CSound.EFF_SOUND_BUTTON));
		assertFalse(player(CSound.EFF_SOUND_BUTTON).isLooping());

		GameView.amthanh = true;
		GameView.hieuung = false;
		CSound.playSound(game, CSound.BG_SOUND_BIEN, -1);
		CSound.playSound(game, CSound.EFF_SOUND_BUTTONPLAY, 0);
		assertTrue(playing(CSound.BG_SOUND_BIEN));
		assertTrue(player(CSound.BG_SOUND_BIEN).isLooping());
		assertFalse(playing(CSound.EFF_SOUND_BUTTONPLAY));
	}

	@Test
	public void storeGivesNewPlayerWhenNothingSavedAndBringsBackWhatWasSaved() {
		// With nothing saved, loading gives a new player with 500 coins and only the first map
		// open.
		game.store.loadPlayerState();
		assertEquals(500, GameView.aPlayer.money);
		assertArrayEquals(new boolean[] { true, false, false, false, false }, GameView.aPlayer.map);

		Player p = new Player("Ann");
		p.score = 1234;
		p.money = 77;
		p.countJump = 60;
		p.countTruot = 210;
		p.heartLevel = 1;
		p.baoveLevel = 2;
		p.namchamLevel = 3;
		p.scoreMAP[2] = 900;
		p.map[3] = true;
		// Quest flags are stored separately, so done-without-archive and archive-without-done both
		// come back exactly as set.
		p.questList[1].isDone = true;
		p.questList[4].isArchive = true;
		game.store.savePlayerState(p);
		// isActive goes through saveActive, separately from savePlayerState, and is cleared in
		// memory so its return shows that loadPlayerState reads it back.
		GameView.isActive = true;
		game.store.saveActive();
		GameView.isActive = false;
		game.store.loadPlayerState();
		Player q = GameView.aPlayer;
		assertEquals("Ann", q.name);
		assertEquals(1234, q.score);
		assertEquals(77, q.money);
		assertEquals(60, q.countJump);
		assertEquals(210, q.countTruot);
		assertEquals(1, q.heartLevel);
		assertEquals(2, q.baoveLevel);
		assertEquals(3, q.namchamLevel);
		assertArrayEquals(p.scoreMAP, q.scoreMAP);
		assertArrayEquals(p.map, q.map);
		assertTrue(q.questList[1].isDone && !q.questList[1].isArchive);
		assertTrue(q.questList[4].isArchive && !q.questList[4].isDone);
		assertTrue(GameView.isActive);
	}
}
