/*
 * Checks the daily reward level that form 4 shows in its reward_level label, with null standing
 * for a hidden label. Each restart seeds save values through relaunch under the keys p_l_t_d (a
 * day of the year from today()), p_g_s_t (a time in milliseconds) and p_b_r_d (an int array). The
 * asserts then read back both the label and the static fields of SaveData.
 */
package com.zalrovex.Tank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.format.Time;

import com.game.pageselect.SaveData;
import com.zalrovex.lib.ui.Label;
import com.zalrovex.lib.ui.Node;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class RewardTest extends GameTestBase {
	private static int today() {
		Time t = new Time();
		t.setToNow();
		return t.yearDay;
	}

	private static String shownLevel() {
		Node level = form().findChild("reward_level");
		// A hidden label gives null, so one assertEquals covers both the shown and the hidden
		// case.
		return level.isVisible() ? ((Label) level.view).getText() : null;
	}

	/** A restart in a new process: nothing of the save data is left in memory. */
	private void restart(Object... savedValues) throws Exception {
		// Zeroing these statics first means a later assert on SaveData can only pass if relaunch
		// reads the values back from storage.
		SaveData.levelTime = 0;
		SaveData.gameStartTime = 0;
		SaveData.bestRecords = new int[3];
		relaunch(savedValues);
		waitForm(4);
	}

	@Test
	public void dailyRewardIsPendingClaimedAndStaysClaimed() throws Exception {
		waitForm(4);
		assertEquals("1", shownLevel());
		assertTrue(form().findChild("moregame").view.isPlaying());
		ShadowLog.clear();
		// Claiming hides the label and logs the game interstitial ad; the restart below checks
		// that the claim was saved.
		tap("moregame");
		assertEquals(null, shownLevel());
		assertTrue(ShadowLog.getLogsForTag("HualeFacade").toString().contains("showAd INTERSTITIAL GAME_CUSTOM"));
		restart();
		assertEquals(null, shownLevel());
	}

	@Test
	public void rewardLevelFollowsMinutesSinceTheLastClaim() throws Exception {
		long minute = 60000L;
		// Each pair is minutes since p_g_s_t and the expected level, where 0 means no label: 59
		// minutes shows none, 61 shows 2, 121 shows 3 and 241 shows 4.
		int[][] cases = { { 59, 0 }, { 61, 2 }, { 121, 3 }, { 241, 4 } };
		for (int[] c : cases) {
			restart("p_l_t_d", today(), "p_g_s_t", System.currentTimeMillis() - c[0] * minute, "p_b_r_d", new int[] { 0, 0, 10 });
			assertEquals(c[1] == 0 ? null : String.valueOf(c[1]), shownLevel());
		}
		// The last case showed level 4, and the third slot now holds 40, up from the 10 that was
		// saved.
		assertEquals(40, SaveData.bestRecords[2]);
		// Only 10 minutes have passed, fewer than the 59 that showed no level, yet a stored third
		// slot of 30 makes the test expect level 3.
		restart("p_l_t_d", today(), "p_g_s_t", System.currentTimeMillis() - 10 * minute, "p_b_r_d", new int[] { 1, 2, 30 });
		assertEquals("3", shownLevel());
	}

	@Test
	public void aNewDayStartsAgainAtLevelOne() throws Exception {
		// A saved day of yesterday with 40 in the slot must reset the level to 1, the slot to 10
		// and levelTime to today.
		restart("p_l_t_d", today() - 1, "p_g_s_t", System.currentTimeMillis(), "p_b_r_d", new int[] { 1, 3, 40 });
		assertEquals("1", shownLevel());
		assertEquals(10, SaveData.bestRecords[2]);
		assertEquals(today(), SaveData.levelTime);
	}
}
