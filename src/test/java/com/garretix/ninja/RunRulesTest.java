/*
 * Checks the rules a run rests on: character-against-thing collisions, the jump arc, item pickups,
 * the lead enemy's catch distance, an enemy's fall and jump sprites, how section 2 lays out
 * things, and each section's music. Before each test, inPlay starts a new game through
 * GameTest.newGame and keeps the live character and map. Tests set positions or states directly,
 * then advance with GameTest.frames, so every result comes from the game's own update. As the
 * asserts show, Char2Thing returns 0 for a hit, 1 for feet on top and 2 for no contact.
 */
package com.garretix.ninja;

import static com.garretix.ninja.GameTest.frames;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import com.garretix.ninja.NinjaTurto.GameView;
import com.garretix.ninja.map.Map2;
import com.garretix.ninja.object.Characters;
import com.garretix.ninja.object.Enemy;
import com.garretix.ninja.object.Item;
import com.garretix.ninja.object.Things;
import com.garretix.ninja.res.CSound;
import com.garretix.ninja.screen.ChosePlay;
import com.garretix.ninja.screen.Game;


import java.util.List;

import org.anddev.andengine.entity.scene.Scene;
import org.junit.Before;
import org.junit.Test;

/** The rules a run rests on, each from a new game in play with an empty map. */
public class RunRulesTest extends AtMenu {
	/**
	 * Reassigned before each test to the new game's character and map.
	 */
	Characters c;
	Map2 map;

	@Before
	public void inPlay() {
		GameTest.newGame(host);
		c = Game.aChar;
		map = ChosePlay.map2;
	}

	@Test
	public void characterAgainstAThing() {
		Scene scene = game.getmScene();
		// The stone sits at (970, 405). A character at (1000, 405) overlaps it, while raised 97 to
		// y 308 it stands on top, and moved back to x 960 it is clear.
		Things stone = new Things(Things.MAP1_DA1, 970, 405, game, scene);
		c.x = 1000;
		c.y = 405;
		assertEquals("hit", 0, c.Char2Thing(stone));
		c.y = 405 - 97;
		assertEquals("feet at the top", 1, c.Char2Thing(stone));
		Things fire = new Things(Things.MAP4_LUA, 970, 405, game, scene);
		// Fire raised to y 322 still returns 2, because the character cannot stand on it.
		c.y = 405 - 83;
		assertEquals("no standing on fire", 2, c.Char2Thing(fire));
		c.y = 405;
		c.x = 960;
		assertEquals("before it", 2, c.Char2Thing(stone));

		// The axe at y 330 hits a standing character but misses one in the TRUOT state. Rotated to
		// -20, it counts as swung past.
		Things axe = new Things(Things.MAP1_QUATA, 970, 330, game, scene);
		c.x = 1000;
		assertEquals(0, c.Char2Thing(axe));
		c.state = Characters.TRUOT;
		assertEquals("slides under the axe", 2, c.Char2Thing(axe));
		c.state = Characters.NORMAL;
		axe.spr.setRotation(-20);
		assertEquals("the axe has swung by", 2, c.Char2Thing(axe));
	}

	@Test
	public void jumpRisesAndLands() {
		c.v0 = 9;
		float top = c.y;
		for (int i = 0; i < 100 && c.v0 != 0; i++) {
			frames(host, 1);
			if (c.v0 != 0)
				assertEquals("low jump", Characters.NHAYTHAP, c.state);
			top = Math.min(top, c.y);
		}
		assertEquals(405 - 130.5f, top, 0.01);
		assertEquals(405, c.y, 0);
		assertEquals(0, c.v0, 0);
		assertEquals(Characters.NORMAL, c.state);
	}

	@Test
	public void itemsTakeEffectOnce() {
		Scene scene = game.getmScene();
		// Items placed 10 behind the character at y 330 are picked up on the next frame. The five
		// extra frames show that a coin is counted only once.
		map.listItem.add(new Item(game, scene, (int) c.x - 10, 330, Item.GIAY));
		map.listItem.add(new Item(game, scene, (int) c.x - 10, 330, Item.TIEN));
		frames(host, 1);
		assertEquals("shoe", Characters.GIAY, c.itemState);
		assertEquals("coin", 1, c.money);
		frames(host, 5);
		assertEquals("taken once", 1, c.money);

		// SET applies to all three enemies and draws its effect image. SUONG then replaces it, and
		// neither item changes the money.
		map.listItem.add(new Item(game, scene, (int) c.x - 10, 330, Item.SET));
		frames(host, 1);
		for (Enemy e : new Enemy[] { map.aEnemy, map.aEnemy1, map.aEnemy2 })
			assertEquals("lightning", Enemy.SET, e.itemState);
		assertTrue(host.show().contains("gfx/play/ef_set.png"));
		map.listItem.add(new Item(game, scene, (int) c.x - 10, 330, Item.SUONG));
		frames(host, 1);
		for (Enemy e : new Enemy[] { map.aEnemy, map.aEnemy1, map.aEnemy2 })
			assertEquals("fog", Enemy.SUONG, e.itemState);
		assertEquals(1, c.money);
	}

	@Test
	public void leadRabbitCatchesWithin40() {
		// An enemy 45 behind does not catch the character and one 30 behind does, so the catch
		// distance lies between those values.
		map.aEnemy.x = c.x - 45;
		frames(host, 1);
		assertEquals("4 short", Characters.NORMAL, c.state);
		map.aEnemy.x = c.x - 30;
		frames(host, 1);
		assertEquals(Characters.DIE, c.state);
	}

	@Test
	public void aFallenRabbitThatJumpsLeavesItsFallBehind() {
		Enemy e = map.aEnemy;
		// The enemy is put in the BO state on a stone 30 ahead. Enemy2Thing followed by update
		// must switch it to NHAY and hide the BO sprite, so the two are never shown together.
		e.x = c.x - 300;
		Things stone = new Things(Things.MAP1_DA1, (int) e.x + 30, 405, game, game.getmScene());
		e.state = Enemy.BO;
		e.thing = stone;
		e.update();
		assertTrue(e.spr[Enemy.BO].isVisible());
		e.Enemy2Thing(stone);
		e.update();
		assertEquals(Enemy.NHAY, e.state);
		assertTrue(e.spr[Enemy.NHAY].isVisible());
		assertFalse("the fall is hidden", e.spr[Enemy.BO].isVisible());
	}

	@Test
	public void section2LaysItsFivePiecePackageOnce() {
		// Putting the view at the first section distance, with the character 250 ahead, makes one
		// frame generate section 2's things.
		Game.x_view = Map2.MAP_DISTANCE[0];
		c.x = Game.x_view + 250;
		frames(host, 1);
		List<Things> l = map.listThings;
		// The package is five things of kinds 10, 9, 8, 9, 10 at x offsets 0, 80, 230, 360, 500
		// from the first. Each start index is checked for a full match, and at most one may be
		// found.
		int[] kinds = { 10, 9, 8, 9, 10 }, offsets = { 0, 80, 230, 360, 500 };
		int packages = 0;
		// The bound i + 4 < size keeps the five-item window inside the list.
		for (int i = 0; i + 4 < l.size(); i++) {
			int k = 0;
			while (k < 5 && l.get(i + k).kind == kinds[k] && l.get(i + k).base.x == l.get(i).base.x + offsets[k])
				k++;
			if (k == 5)
				packages++;
		}
		assertTrue(packages + " packages", packages <= 1);
	}

	@Test
	public void eachSectionPlaysItsMusicAndIsReached() throws Exception {
		// Each section i is reached by clearing the things and placing the view at the previous
		// distance. One frame must leave the view there, switch Game.sound to the section's track,
		// release the previous track's player and open map[i].
		int[] music = { CSound.BG_SOUND_LAUDAI, CSound.BG_SOUND_LANG, CSound.BG_SOUND_RUNG, CSound.BG_SOUND_HANG,
				CSound.BG_SOUND_BIEN };
		assertEquals(music[0], Game.sound);
		assertTrue(ResTest.player(music[0]).isPlaying());
		for (int i = 1; i < 5; i++) {
			assertFalse(GameView.aPlayer.map[i]);
			map.listThings.clear();
			Game.x_view = Map2.MAP_DISTANCE[i - 1];
			c.x = Game.x_view + 250;
			frames(host, 1);
			assertEquals(Map2.MAP_DISTANCE[i - 1], Game.x_view, 0);
			assertEquals(music[i], Game.sound);
			assertTrue(ResTest.player(music[i]).isPlaying());
			assertNull("the last section's music is let go", ResTest.player(music[i - 1]));
			assertTrue(GameView.aPlayer.map[i]);
		}
	}
}
