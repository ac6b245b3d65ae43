/*
 * Plays the game's WAV assets through one MediaPlayer per id, made on first use and kept in static
 * arrays that every screen shares. Ids below EFF_SOUND_BUTTON are background tracks and depend on
 * GameView.amthanh; the rest are effects and depend on GameView.hieuung. The paused array marks
 * the players that pauseSound stopped, so resumeSound restarts only those, while stopSound and
 * releaseSound clear the mark.
 */
package com.garretix.ninja.res;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.util.Log;

import com.garretix.ninja.NinjaTurto.GameView;

import java.io.IOException;

/**
 * Background tracks (BG_SOUND_) and effects (EFF_SOUND_), one MediaPlayer each, made on first use.
 * Background tracks play only while GameView.amthanh is on, effects only while GameView.hieuung is.
 */
public class CSound {
	public static final int BG_SOUND_MENU = 0;
	public static final int BG_SOUND_LAUDAI = 1;
	public static final int BG_SOUND_LANG = 2;
	public static final int BG_SOUND_RUNG = 3;
	public static final int BG_SOUND_HANG = 4;
	public static final int BG_SOUND_BIEN = 5;

	public static final int EFF_SOUND_BUTTON = 6;
	public static final int EFF_SOUND_BUTTONPLAY = 7;
	public static final int EFF_SOUND_BONUS = 8;
	public static final int EFF_SOUND_CHAY = 9;
	public static final int EFF_SOUND_NGA = 10;
	public static final int EFF_SOUND_NHAY = 11;
	public static final int EFF_SOUND_SET = 12;
	public static final int EFF_SOUND_THO = 13;
	public static final int EFF_SOUND_TRUOT = 14;
	public static final int EFF_SOUND_LONGSAT = 15;
	public static final int EFF_SOUND_QUATA = 16;

	/**
	 * Indexed by the BG_SOUND_ and EFF_SOUND_ ids, so this order must match those constants.
	 */
	private static final String[] FILE = { "sound/menu.wav", "sound/laudai.wav", "sound/lang.wav",
			"sound/rung.wav", "sound/hang.wav", "sound/bien.wav", "sound/button.wav", "sound/buttonplay.wav",
			"sound/bonus.wav", "sound/chay.wav", "sound/nga.wav", "sound/nhay.wav", "sound/set.wav",
			"sound/tho.wav", "sound/truot.wav", "sound/longsat.wav", "sound/quata.wav" };

	private static final MediaPlayer[] player = new MediaPlayer[FILE.length];
	private static final boolean[] paused = new boolean[FILE.length];

	/**
	 * Prepares synchronously from the asset descriptor, and an id that is already loaded is left
	 * alone. On IOException the slot stays null and the error is logged, so playSound then does
	 * nothing for that id.
	 */
	public static void loadSound(GameView view, int id) {
		if (player[id] != null)
			return;
		try (AssetFileDescriptor afd = view.getAssets().openFd(FILE[id])) {
			MediaPlayer mp = new MediaPlayer();
			mp.setDataSource(afd);
			mp.prepare();
			player[id] = mp;
		} catch (IOException e) {
			Log.e("CSound", "Can not load " + FILE[id], e);
		}
	}

	/** loop -1 repeats the sound until it is stopped, 0 plays it once. */
	public static void playSound(GameView view, int id, int loop) {
		// For example, BG_SOUND_RUNG (3) is below 6 and follows amthanh, while EFF_SOUND_NHAY (11)
		// follows hieuung.
		if (!(id < EFF_SOUND_BUTTON ? GameView.amthanh : GameView.hieuung))
			return;
		loadSound(view, id);
		MediaPlayer mp = player[id];
		if (mp == null)
			return;
		mp.setLooping(loop == -1);
		// Rewinds so that each call starts the sound from its beginning, even while it is already
		// playing.
		mp.seekTo(0);
		mp.start();
		paused[id] = false;
	}

	public static void pauseSound(int id) {
		if (player[id] != null && player[id].isPlaying()) {
			player[id].pause();
			paused[id] = true;
		}
	}

	/** Plays on only what pauseSound paused. */
	public static void resumeSound(int id) {
		if (player[id] != null && paused[id]) {
			player[id].start();
			paused[id] = false;
		}
	}

	public static void stopSound(int id) {
		if (player[id] != null && player[id].isPlaying()) {
			player[id].pause();
			player[id].seekTo(0);
		}
		// Cleared even when nothing was playing, so a resumeSound after a stop never restarts the
		// track.
		paused[id] = false;
	}

	/**
	 * After release the slot is empty, so the next playSound reads the file again.
	 */
	public static void releaseSound(int id) {
		if (player[id] != null) {
			player[id].release();
			player[id] = null;
		}
		paused[id] = false;
	}
}
