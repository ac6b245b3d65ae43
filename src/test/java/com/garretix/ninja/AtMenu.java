package com.garretix.ninja;

import com.garretix.ninja.NinjaTurto.GameView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Where each test class starts: GameView launched as a new process and past the splash, in the menu. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public abstract class AtMenu {
	StartGame host = new StartGame();
	GameView game;

	@Before
	public void start() {
		game = host.launch();
		host.waitSeconds(3);
	}
}
