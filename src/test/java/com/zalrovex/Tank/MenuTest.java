/*
 * Checks the start-up and menu flow: which form id is on top after launch and after taps, the
 * links and broadcasts the activity sends, and how the back key unwinds. Links are read from
 * Robolectric's record of started activities and sent broadcasts, not from a real browser or
 * launcher.
 */
package com.zalrovex.Tank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.a.a.game.GameScreen;
import com.zalrovex.lib.AppConfig;
import com.zalrovex.lib.GameRuntime;
import com.zalrovex.lib.HualeActivity;
import com.zalrovex.lib.res.ResourceManager;
import com.zalrovex.lib.ui.Label;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

public class MenuTest extends GameTestBase {
	@Test
	public void launchShowsSplashThenMainWithBestScore() throws Exception {
		// Relaunching with a save holding max_score 4200 makes the later form show that number.
		relaunch("max_score", 4200);
		assertEquals(2, form().id);
		assertTrue(GameRuntime.hasFlag(1) && GameRuntime.hasFlag(32) && GameRuntime.hasFlag(64));
		assertEquals(800, AppConfig.CONF_SCREEN_WIDTH);
		assertEquals(1, AppConfig.CONF_MAX_SND_COUNT);
		// Form 2 must still be up after a full second, before form 4 arrives.
		advance(1000);
		assertEquals(2, form().id);
		assertEquals(4, waitForm(4).id);
		assertEquals("4200", ((Label) form().findChild("max_score").view).getText());
		// Polls up to 100 frames with play, which lets real time pass, until the sheet's texture
		// is loaded.
		for (int i = 0; i < 100 && ResourceManager.getSheet("form_main").texture() == null; i++)
			play(16);
		assertNotNull(ResourceManager.getSheet("form_main").texture());
	}

	@Test
	public void playOpensStageSelect() {
		waitForm(4);
		tap("btn_play");
		// After 200 ms form 4 is still on top; form 9 follows later.
		advance(200);
		assertEquals(4, form().id);
		assertEquals(9, waitForm(9).id);
	}

	@Test
	public void moreAndVoteOpenTheirLinks() {
		waitForm(4);
		tap("btn_more");
		advance(1500);
		Intent more = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, more.getAction());
		// The URL template is filled in with the package name.
		assertEquals(String.format(AppConfig.moreUrl, activity.getPackageName()), more.getDataString());
		tap("btn_vote");
		assertEquals(10, form().id);
		tap("vote");
		assertEquals(String.format(AppConfig.voteUrl, activity.getPackageName()),
				shadowOf(activity).getNextStartedActivity().getDataString());
		tap("close");
		advance(700);
		assertEquals(4, form().id);
	}

	@Test
	public void backKeyClosesPopupsThenLeaves() throws Exception {
		waitForm(4);
		tap("btn_vote");
		// The first back closes form 10 and the second finishes the activity; inside a level, back
		// clears flag 2 and shows form 7.
		activity.onBackPressed();
		assertEquals(4, form().id);
		assertFalse(activity.isFinishing());
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
		startLevel(1);
		assertTrue(GameRuntime.hasFlag(2));
		activity.onBackPressed();
		assertFalse(GameRuntime.hasFlag(2));
		assertEquals(7, form().id);
	}

	@Test
	public void shortcutIsAskedForAtStart() {
		List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
		// The last broadcast of the launch is taken as the shortcut request.
		Intent shortcut = sent.get(sent.size() - 1);
		assertEquals("com.android.launcher.action.INSTALL_SHORTCUT", shortcut.getAction());
		assertEquals("Tank", shortcut.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
		assertEquals(AppConfig.shortcutUrl, ((Intent) shortcut.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT)).getDataString());
	}

	@Test
	public void moreAppPromptSendsTheDeviceId() {
		HualeActivity.showMoreAppPrompt();
		assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().startsWith("http://localhost:8080/more?id="));
		// Without flag 8 the prompt starts nothing.
		GameRuntime.clearFlag(8);
		HualeActivity.showMoreAppPrompt();
		assertEquals(null, shadowOf(activity).getNextStartedActivity());
		GameScreen.levelRunning = false;
	}
}
