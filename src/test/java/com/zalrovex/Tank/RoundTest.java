/*
 * Plays rounds of the game and checks the result form (id 8), where its btn_continue leads, the
 * pause form (id 5) and the frame loop thread. Most tests start a level through startLevel, and
 * some set GameState.maxScore first so that a new best is certain (0) or impossible (100000). A
 * round ends by destroying every enemy, by zero lives or by a projectile hitting a terrain block.
 * The asserts expect form 7 while a level runs, 1 after a lost round with a new best, 4 for the
 * main form and 9 for stage select.
 */
package com.zalrovex.Tank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;
import android.view.MotionEvent;
import android.view.View;

import com.a.a.game.GameLoopThread;
import com.a.a.game.GameScreen;
import com.game.battle.Projectile;
import com.game.battle.TerrainBlock;
import com.game.pageselect.SaveData;
import com.zalrovex.lib.HualeActivity;
import com.zalrovex.lib.form.FormManager;
import com.zalrovex.lib.platform.Storage;
import com.zalrovex.lib.ui.Label;
import com.zalrovex.lib.util.AudioManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

public class RoundTest extends GameTestBase {
	private static String text(String name) {
		return ((Label) form().findChild(name).view).getText();
	}

	/** Destroys enemies as they spawn until all 20 are gone, then waits for the result form. */
	private static void destroyAllEnemies(GameScreen game) {
		// The 60 passes are a fixed count; the won-round test asserts that the kill counts add up
		// to 20, so a slower spawn fails there and not here.
		for (int i = 0; i < 60; i++) {
			game.updateEnemies();
			game.updateGame();
		}
		waitForm(8);
	}

	@Test
	public void aWonRoundShowsItsScoreAndContinuesToTheNextLevel() throws Exception {
		GameScreen game = startLevel(1);
		GameState.maxScore = 0;
		destroyAllEnemies(game);
		// Cloned as a snapshot of the four per-type counts that the asserts compare.
		int[] kills = game.board.killCounts.clone();
		assertEquals(20, kills[0] + kills[1] + kills[2] + kills[3]);
		assertEquals(String.valueOf(kills[0] * 500), text("score_1"));
		assertEquals(String.valueOf(kills[2]), text("num_3"));
		assertEquals("20", text("num"));
		// Kill types weigh 500, 300, 200 and 100: for example, 5 of each give 2500 + 1500 + 1000 +
		// 500 = 5500. With maxScore at 0, any positive rank is a new best, so the form shows it
		// and storage keeps it.
		int rank = kills[0] * 500 + kills[1] * 300 + kills[2] * 200 + kills[3] * 100;
		assertEquals(String.valueOf(rank), text("score"));
		assertEquals(String.valueOf(rank), text("max_score"));
		assertEquals(rank, Storage.getInt("max_score"));
		tap("btn_continue");
		// Continuing a won round returns to form 7 with level 2 current and the second level's
		// unlock flag set to 1.
		assertEquals(7, form().id);
		assertEquals(2, GameScreen.currentLevel);
		assertEquals(1, SaveData.unlocked[1][0]);
	}

	@Test
	public void aLostRoundWithANewBestShowsHistoryThenMain() throws Exception {
		GameScreen game = startLevel(1);
		GameState.maxScore = 0;
		// A rank of 700 over a maxScore of 0 is a new best, and zero lives makes the next
		// updateGame end the round as lost.
		game.board.rank = 700;
		game.board.lives = 0;
		game.updateGame();
		waitForm(8);
		assertFalse(GameScreen.levelCleared);
		tap("btn_continue");
		assertEquals(1, form().id);
		// The expected text is the literal prefix followed by the best score of 700.
		assertEquals("{i:number:1:8}700", text("re_max_score"));
		// After 2.5 seconds of play, the form moves on to the main form 4 without a tap.
		play(2500);
		assertEquals(4, form().id);
	}

	@Test
	public void aLostRoundWithoutABestGoesToStageSelectAndTheLastLevelRepeats() throws Exception {
		GameScreen game = startLevel(1);
		GameState.maxScore = 100000;
		// This ends the round through a hit on the first block from createBlocks rather than
		// through lives, and the result form must still appear.
		new Projectile(1, 0, 0, 0).hit(TerrainBlock.createBlocks(game, (byte) 12, (byte) 6, (short) 6, (short) 0).get(0));
		waitForm(8);
		tap("btn_continue");
		assertEquals(9, form().id);
		// Level 100: winning it keeps currentLevel at 100 and sets the unlock flag at index 99
		// instead of moving past the end.
		game = startLevel(100);
		destroyAllEnemies(game);
		tap("btn_continue");
		assertEquals(100, GameScreen.currentLevel);
		assertEquals(1, SaveData.unlocked[99][0]);
	}

	@Test
	public void pauseFormResumesTogglesSoundAndLeavesTheLevel() throws Exception {
		GameScreen game = startLevel(3);
		// The pad is taken as the last child added to the root layout; a touch on it at 750, 40
		// opens the pause form.
		View pad = HualeActivity.rootLayout.getChildAt(HualeActivity.rootLayout.getChildCount() - 1);
		ShadowLog.clear();
		touch(pad, MotionEvent.ACTION_DOWN, 750, 40);
		assertEquals(5, form().id);
		assertTrue(GameScreen.gamePaused);
		// Leaving the app and coming back while paused must log the pause interstitial.
		controller.pause().resume();
		assertTrue(ShadowLog.getLogsForTag("HualeFacade").toString().contains("showAd INTERSTITIAL GAME_PAUSE"));
		advance(600);
		tap("btn_sound");
		assertFalse(AudioManager.soundEnabled);
		assertEquals(1, form().findChild("btn_sound").view.frame);
		// The pool is read by reflection so its shadow can report played paths: with sound off,
		// attack.mp3 must not reach it, and with sound on, it must.
		SoundPool pool = ReflectionHelpers.getStaticField(AudioManager.class, "pool");
		AudioManager.play("attack.mp3");
		assertFalse(shadowOf(pool).wasPathPlayed(new File(activity.getCacheDir(), "attack.mp3").getPath()));
		tap("btn_sound");
		AudioManager.play("attack.mp3");
		assertTrue(shadowOf(pool).wasPathPlayed(new File(activity.getCacheDir(), "attack.mp3").getPath()));
		tap("btn_start");
		advance(600);
		assertEquals(7, form().id);
		assertFalse(GameScreen.gamePaused);

		controller.pause();
		assertEquals(5, form().id);
		controller.resume();
		advance(600);
		tap("restart");
		advance(600);
		assertEquals(7, form().id);
		// Restart builds a new GameScreen for the same level 3.
		assertNotSame(game, GameScreen.instance);
		assertEquals(3, GameScreen.currentLevel);
		GameState.musicOn = false;
		FormManager.show(null, "pause");
		advance(600);
		tap("btn_main");
		advance(600);
		assertEquals(9, form().id);
	}

	@Test
	public void leavingTheAppOutsideARoundShowsNoPauseForm() throws Exception {
		GameScreen game = startLevel(1);
		destroyAllEnemies(game);
		// Form 8 is still current after pause and resume, so no pause form replaces it outside a
		// round.
		controller.pause().resume();
		assertEquals(8, form().id);
		tap("btn_continue");
		advance(600);
		FormManager.show(null, "pause");
		advance(600);
		tap("btn_main");
		advance(600);
		controller.pause().resume();
		assertEquals(9, form().id);
	}

	@Test
	public void leavingAPausedRoundEndsItsFrameLoop() throws Exception {
		waitForm(4);
		FormManager.showForm("GameForm", "ui_gameform", true, 1);
		play(300);
		// Once play has let time pass, the loop thread must exist, and leaving through btn_main
		// must end it within 600 ms of play.
		assertTrue(frameLoopRunning());
		FormManager.show(null, "pause");
		advance(600);
		tap("btn_main");
		play(600);
		assertFalse(frameLoopRunning());
	}

	/**
	 * Thread.getAllStackTraces lists only live threads, so a finished GameLoopThread is not found.
	 */
	private static boolean frameLoopRunning() {
		for (Thread thread : Thread.getAllStackTraces().keySet())
			if (thread instanceof GameLoopThread)
				return true;
		return false;
	}
}
