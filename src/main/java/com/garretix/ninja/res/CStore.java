/*
 * Saves and restores GameView.aPlayer and GameView.isActive in the private "player"
 * SharedPreferences file. Each field has one key, and the arrays use indexed keys such as
 * scoreMAP0 or questDone2. loadPlayerState must run before any screen reads GameView.aPlayer, and
 * savePlayerState writes asynchronously through apply.
 */
package com.garretix.ninja.res;

import android.content.Context;
import android.content.SharedPreferences;

import com.garretix.ninja.NinjaTurto.GameView;
import com.garretix.ninja.object.Player;

/**
 * Keeps the player and the active flag in the game's SharedPreferences.
 */
public class CStore {
	private SharedPreferences pref;

	public CStore(GameView gameView) {
		pref = gameView.getSharedPreferences("player", Context.MODE_PRIVATE);
	}

	/** Sets GameView.aPlayer to the saved player, or to a new one where none is saved. */
	public void loadPlayerState() {
		GameView.isActive = pref.getBoolean("isActive", false);
		Player p = new Player(pref.getString("name", "Player"));
		GameView.aPlayer = p;
		// A saved name marks a saved player; without one, the new Player keeps all its constructor
		// defaults.
		if (!pref.contains("name"))
			return;
		p.score = pref.getInt("score", 0);
		// money and map fall back to the new Player's own values rather than to 0 or false.
		p.money = pref.getInt("money", p.money);
		p.countJump = pref.getInt("countJump", 0);
		p.countTruot = pref.getInt("countTruot", 0);
		p.heartLevel = pref.getInt("heartLevel", 0);
		p.baoveLevel = pref.getInt("baoveLevel", 0);
		p.namchamLevel = pref.getInt("namchamLevel", 0);
		// The lengths come from the new Player, so saved keys beyond them are ignored and missing
		// ones read 0.
		for (int i = 0; i < p.scoreMAP.length; i++)
			p.scoreMAP[i] = pref.getInt("scoreMAP" + i, 0);
		for (int i = 0; i < p.map.length; i++)
			p.map[i] = pref.getBoolean("map" + i, p.map[i]);
		for (int i = 0; i < p.questList.length; i++) {
			p.questList[i].isDone = pref.getBoolean("questDone" + i, false);
			p.questList[i].isArchive = pref.getBoolean("questArchive" + i, false);
		}
	}

	public void savePlayerState(Player p) {
		SharedPreferences.Editor e = pref.edit();
		e.putString("name", p.name);
		e.putInt("score", p.score);
		e.putInt("money", p.money);
		e.putInt("countJump", p.countJump);
		e.putInt("countTruot", p.countTruot);
		e.putInt("heartLevel", p.heartLevel);
		e.putInt("baoveLevel", p.baoveLevel);
		e.putInt("namchamLevel", p.namchamLevel);
		for (int i = 0; i < p.scoreMAP.length; i++)
			e.putInt("scoreMAP" + i, p.scoreMAP[i]);
		for (int i = 0; i < p.map.length; i++)
			e.putBoolean("map" + i, p.map[i]);
		for (int i = 0; i < p.questList.length; i++) {
			e.putBoolean("questDone" + i, p.questList[i].isDone);
			e.putBoolean("questArchive" + i, p.questList[i].isArchive);
		}
		e.apply();
	}

	public void saveActive() {
		pref.edit().putBoolean("isActive", GameView.isActive).apply();
	}
}
