package com.garretix.ninja;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.SmsManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.garretix.ninja.NinjaTurto.GameView;
import com.garretix.ninja.res.CSound;
import com.garretix.ninja.screen.Game;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

/**
 * The host's part under Robolectric: launches GameView and performs the steps file named by
 * -Dsteps (wait SECONDS, tap X Y, down X Y, up X Y, key BACK|MENU, type TEXT, button yes|no, sms,
 * restart, show), in camera coordinates. The tests drive the game through the same methods.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class StartGame {
	public ActivityController<GameView> controller;
	public GameView game;
	private float downX, downY;
	private HandlerThread uiThread;
	private static final Pattern ON_SCREEN = Pattern.compile("at \\((-?\\d+), (-?\\d+)\\) size (\\d+)x(\\d+)");

	public GameView launch() {
		// A new process: no players left from an earlier run, both sound switches on, no run or character to continue.
		for (int i = CSound.BG_SOUND_MENU; i <= CSound.EFF_SOUND_QUATA; i++)
			CSound.releaseSound(i);
		GameView.amthanh = GameView.hieuung = true;
		Game.isContinue = false;
		Game.aChar = null;
		uiThread(true);
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(600_000, 0));
		controller = Robolectric.buildActivity(GameView.class).setup();
		game = controller.get();
		uiThread = uiThread(false);
		runUi();
		return game;
	}

	public GameView restart() {
		controller.pause().stop().destroy();
		return launch();
	}

	/** Lets the frame loop and GameView's dialog thread run for this long. */
	public void waitSeconds(double seconds) {
		for (int ms = 0; ms < seconds * 1000; ms += 100) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			runUi();
		}
	}

	/** GameView's live "UIHandler" thread; with quit, a new process ends those of the earlier ones. */
	private static HandlerThread uiThread(boolean quit) {
		HandlerThread found = null;
		for (Thread t : Thread.getAllStackTraces().keySet())
			if (t instanceof HandlerThread && t.getName().equals("UIHandler") && t.isAlive()) {
				found = (HandlerThread) t;
				if (quit) {
					found.quit();
					try {
						found.join(1000);
					} catch (InterruptedException e) {
						throw new IllegalStateException(e);
					}
				}
			}
		return found;
	}

	/** Runs what waits on GameView's "UIHandler" thread: its dialogs, toasts and their buttons. */
	public void runUi() {
		shadowOf(uiThread.getLooper()).idle();
		shadowOf(Looper.getMainLooper()).idle();
	}

	public void touch(int action, float x, float y) {
		View view = ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
		long now = SystemClock.uptimeMillis();
		MotionEvent ev = MotionEvent.obtain(now, now, action, x * view.getWidth() / GameView.wScrBase,
				y * view.getHeight() / GameView.hScrBase, 0);
		view.dispatchTouchEvent(ev);
		ev.recycle();
		runUi();
	}

	public void down(float x, float y) {
		downX = x;
		downY = y;
		touch(MotionEvent.ACTION_DOWN, x, y);
	}

	/** A finger lifted elsewhere than it went down slid there first. */
	public void up(float x, float y) {
		if (x != downX || y != downY)
			touch(MotionEvent.ACTION_MOVE, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	public void tap(float x, float y) {
		down(x, y);
		up(x, y);
	}

	public void key(int keyCode) {
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
		runUi();
	}

	public AlertDialog dialog() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		return dialog != null && dialog.isShowing() ? dialog : null;
	}

	/** Types into the open dialog's text field, on the dialog's own thread. */
	public void type(String text) {
		EditText edit = find((ViewGroup) dialog().getWindow().getDecorView());
		onDialogThread(() -> edit.setText(text));
	}

	public void button(boolean yes) {
		AlertDialog dialog = dialog();
		onDialogThread(() -> dialog.getButton(yes ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE).performClick());
	}

	private void onDialogThread(Runnable r) {
		new Handler(uiThread.getLooper()).post(r);
		runUi();
		runUi();
	}

	private static EditText find(ViewGroup group) {
		for (int i = 0; i < group.getChildCount(); i++) {
			View v = group.getChildAt(i);
			EditText found = v instanceof EditText ? (EditText) v : v instanceof ViewGroup ? find((ViewGroup) v) : null;
			if (found != null)
				return found;
		}
		return null;
	}

	/** Answers the last SMS as the carrier does: with a result code. */
	public ShadowSmsManager.TextSmsParams answerSms(int resultCode) throws Exception {
		ShadowSmsManager.TextSmsParams sms = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
		sms.getSentIntent().send(resultCode);
		runUi();
		return sms;
	}

	public String show() {
		StringBuilder sb = new StringBuilder();
		if (game.isFinishing())
			return "== finished\n";
		sb.append("== ").append(game.getScreen().getClass().getSimpleName()).append('\n');
		for (String line : game.getmScene().toString().split("\n")) {
			Matcher m = ON_SCREEN.matcher(line);
			// Entities wholly outside the 800x480 camera are left out.
			if (!m.find() || (Float.parseFloat(m.group(1)) < 800 && Float.parseFloat(m.group(2)) < 480
					&& Float.parseFloat(m.group(1)) + Float.parseFloat(m.group(3)) > 0
					&& Float.parseFloat(m.group(2)) + Float.parseFloat(m.group(4)) > 0))
				sb.append(line).append('\n');
		}
		sb.append("toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
		AlertDialog dialog = dialog();
		if (dialog != null) {
			sb.append("dialog: ").append(shadowOf(dialog).getTitle()).append(" / ").append(shadowOf(dialog).getMessage());
			for (int b : new int[] { AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE })
				sb.append(" [").append(dialog.getButton(b).getText()).append(']');
			sb.append('\n');
		}
		return sb.toString();
	}

	public void step(String line) throws Exception {
		String[] w = line.trim().split("\\s+", 2);
		String arg = w.length > 1 ? w[1] : "";
		String[] xy = arg.split("\\s+");
		switch (w[0]) {
		case "wait": waitSeconds(Double.parseDouble(arg)); break;
		case "tap": tap(Float.parseFloat(xy[0]), Float.parseFloat(xy[1])); break;
		case "down": down(Float.parseFloat(xy[0]), Float.parseFloat(xy[1])); break;
		case "up": up(Float.parseFloat(xy[0]), Float.parseFloat(xy[1])); break;
		case "key": key(arg.equals("MENU") ? KeyEvent.KEYCODE_MENU : KeyEvent.KEYCODE_BACK); break;
		case "type": type(arg); break;
		case "button": button(arg.equals("yes")); break;
		case "restart": restart(); break;
		case "show": System.out.print(show()); break;
		case "sms":
			// The carrier stand-in here never takes payment.
			ShadowSmsManager.TextSmsParams sms = answerSms(SmsManager.RESULT_ERROR_GENERIC_FAILURE);
			System.out.println("sms to " + sms.getDestinationAddress() + ": \"" + sms.getText() + "\" answered unpaid");
			break;
		default:
			if (!w[0].isEmpty() && !w[0].startsWith("#"))
				throw new IllegalArgumentException("Unknown step: " + line);
		}
	}

	@Test
	public void run() throws Exception {
		launch();
		for (String line : Files.readAllLines(Paths.get(System.getProperty("steps"))))
			step(line);
	}
}
