package com.zalrovex.Tank;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.a.a.game.GameScreen;
import com.game.pageselect.SaveData;
import com.zalrovex.lib.GameRuntime;
import com.zalrovex.lib.HualeActivity;
import com.zalrovex.lib.form.Form;
import com.zalrovex.lib.form.FormManager;
import com.zalrovex.lib.ui.Node;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.ObjectOutputStream;
import java.time.Duration;
import java.util.HashMap;

/** Starts the game as a player does and drives it by time, touches and keys. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {
	protected ActivityController<AppActivity> controller;
	protected AppActivity activity;

	/** A newly installed game: no save data on disk or in memory. */
	@Before
	public void install() {
		SaveData.levelTime = 0;
		SaveData.gameStartTime = 0;
		SaveData.bestRecords = new int[3];
		launch();
	}

	protected void launch() {
		SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
		controller = Robolectric.buildActivity(AppActivity.class).setup();
		activity = controller.get();
	}

	/** Closes the app as a player does and starts it again, with the given save file if any. */
	protected void relaunch(Object... savedValues) throws Exception {
		controller.pause().stop().destroy();
		if (savedValues.length > 0)
			save(savedValues);
		launch();
	}

	@After
	public void stopGame() {
		GameScreen.levelRunning = false;
		GameState.musicOn = false;
		GameScreen.targets.clear();
	}

	/** Runs the main looper for ms of its clock. */
	protected static void advance(long ms) {
		for (long t = 0; t < ms; t += 16)
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
	}

	/** Runs the main looper and real time together, for the game's own threads. */
	protected static void play(long ms) throws InterruptedException {
		for (long t = 0; t < ms; t += 16) {
			Thread.sleep(16);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
		}
	}

	/** Shows the game form with that level as stage select does, its frame loop stopped so a test steps it. */
	protected static GameScreen startLevel(int level) throws InterruptedException {
		waitForm(4);
		FormManager.showForm("GameForm", "ui_gameform", true, level);
		play(100);
		GameState.musicOn = false;
		play(100);
		return GameScreen.instance;
	}

	/** Writes a save file as an earlier run of the game would have left it. */
	protected static void save(Object... keysAndValues) throws Exception {
		HashMap<String, Object> values = new HashMap<String, Object>();
		for (int i = 0; i < keysAndValues.length; i += 2)
			values.put((String) keysAndValues[i], keysAndValues[i + 1]);
		ObjectOutputStream out = new ObjectOutputStream(RuntimeEnvironment.getApplication()
				.openFileOutput(GameConfig.CONF_DATA_FILE, 0));
		out.writeObject(values);
		out.close();
	}

	protected static Form form() {
		return FormManager.currentForm();
	}

	/** Waits up to 10 s of looper time for the form with that id. */
	protected static Form waitForm(int id) {
		for (int i = 0; i < 625 && (form() == null || form().id != id); i++)
			advance(16);
		return form();
	}

	protected static void touch(View view, int action, float designX, float designY) {
		long now = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(now, now, action, designX / GameRuntime.screenScaleX,
				designY / GameRuntime.screenScaleY, 0);
		view.dispatchTouchEvent(e);
		e.recycle();
	}

	/** Taps the centre of the named node of the top form. */
	protected static void tap(String name) {
		Node node = form().findChild(name);
		float x = node.width / 2, y = node.height / 2;
		for (Node n = node; n != null; n = n.parentNode) {
			x += n.x;
			y += n.y;
		}
		touch(HualeActivity.glView, MotionEvent.ACTION_DOWN, x, y);
		touch(HualeActivity.glView, MotionEvent.ACTION_UP, x, y);
	}
}
