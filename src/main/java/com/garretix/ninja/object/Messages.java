/*
 * A text line drawn centred at (400, 250) that rises one pixel per update. Time drops by 3 from
 * 100, so it is undrawn from the 34th update on.
 */
package com.garretix.ninja.object;

import com.garretix.ninja.gui.CText;
import com.garretix.ninja.res.CFont;

import org.anddev.andengine.entity.scene.Scene;

public class Messages {
	public int time = 100;
	CText messText;
	Scene mScene;

	public Messages(String mess, Scene mScene) {
		this.mScene = mScene;
		messText = new CText(mScene, CFont.FONT_PLAY_BAR, 400, 250, mess, 40,
				CText.ACENTER);
		messText.draw();
	}
	
	public void add2Scene(Scene mScene){
		this.mScene = mScene;
		messText.setmScene(mScene);
		messText.draw();
	}
	
	public void update() {
		time -= 3;
		messText.getText().setPosition(messText.getText().getX(),
				messText.getText().getY() - 1);
		if (time < 0) {
			messText.unDraw();
		}
	}
}
