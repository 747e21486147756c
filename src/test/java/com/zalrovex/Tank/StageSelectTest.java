/*
 * Drives the stage select form (id 9) through touches on the GL view. Swipes turn the pages of its
 * PagedGrid, and taps on cells start a level, which shows form 7. The shown page and the unlocked
 * stages are also read back from storage after a relaunch.
 */
package com.zalrovex.Tank;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;

import com.a.a.game.GameScreen;
import com.game.pageselect.PagedGrid;
import com.zalrovex.lib.HualeActivity;
import com.zalrovex.lib.form.FormManager;
import com.zalrovex.lib.platform.Storage;

import org.junit.Test;

public class StageSelectTest extends GameTestBase {
	private static PagedGrid grid() {
		// Returns the first PagedGrid among the form's children, or null if there is none.
		for (Object child : form().children)
			if (child instanceof PagedGrid)
				return (PagedGrid) child;
		return null;
	}

	private static void swipe(float dx) {
		touch(HualeActivity.glView, MotionEvent.ACTION_DOWN, 400, 240);
		touch(HualeActivity.glView, MotionEvent.ACTION_MOVE, 400 + dx, 240);
		touch(HualeActivity.glView, MotionEvent.ACTION_UP, 400 + dx, 240);
		// The two seconds let any page movement finish before the asserts read the grid.
		advance(2000);
	}

	/** Taps the stage cell at index i of the shown page (5 columns of 120 by 150 from 100, 90). */
	private static void tapStage(int i) {
		// Example: i = 7 is row 1, column 2, so x = 160 + 240 = 400 and y = 165 + 150 = 315, the
		// centre of that cell.
		float x = 160 + i % 5 * 120, y = 165 + i / 5 * 150;
		touch(HualeActivity.glView, MotionEvent.ACTION_DOWN, x, y);
		touch(HualeActivity.glView, MotionEvent.ACTION_UP, x, y);
	}

	private static void showSelect() {
		FormManager.showForm("SelectForm", "ui_selectstage", true);
		advance(32);
	}

	@Test
	public void pagesTurnAndAnOpenStageStartsItsLevel() {
		waitForm(4);
		tap("btn_play");
		waitForm(9);
		advance(32);
		// Integer division makes this pass for 100 to 109 grid children.
		assertEquals(10, grid().children.size / 10);
		swipe(-200);
		assertEquals(1, grid().currentPage);
		assertEquals(1, form().findChild("page").view.frame);
		showSelect();
		assertEquals(1, grid().currentPage);
		swipe(200);
		assertEquals(0, Storage.getInt("pageSaveCount"));
		// On a fresh save, stage index 1 stays closed and form 9 remains, while stage 0 starts
		// level 1.
		tapStage(1);
		advance(1000);
		assertEquals(9, form().id);
		tapStage(0);
		advance(1000);
		assertEquals(7, form().id);
		assertEquals(1, GameScreen.currentLevel);
	}

	@Test
	public void backSlidesOutToTheMainForm() {
		waitForm(4);
		showSelect();
		tap("btn_back");
		advance(100);
		assertEquals(9, form().id);
		advance(600);
		assertEquals(4, form().id);
	}

	@Test
	public void aShortSwipeSnapsBackAndTheEndsClamp() {
		waitForm(4);
		showSelect();
		// A 15-pixel drag that starts inside cell 1 leaves form 9 shown.
		touch(HualeActivity.glView, MotionEvent.ACTION_DOWN, 280, 165);
		touch(HualeActivity.glView, MotionEvent.ACTION_MOVE, 265, 165);
		touch(HualeActivity.glView, MotionEvent.ACTION_UP, 265, 165);
		advance(1000);
		assertEquals(9, form().id);
		// A leftward drag 8 pixels shorter than width / 3.9 must not turn the page, and nor may
		// one of 100 pixels.
		swipe(8 - grid().width / 3.9f);
		assertEquals(0, grid().currentPage);
		swipe(-100);
		assertEquals(0, grid().currentPage);
		// A rightward swipe on page 0 stays on page 0.
		swipe(250);
		assertEquals(0, grid().currentPage);
		// Eleven left swipes from page 0 stop at the last page, 9, with scrollX at minus nine
		// widths, within 1.
		for (int i = 0; i < 11; i++)
			swipe(-250);
		assertEquals(9, grid().currentPage);
		assertEquals(-9 * grid().width, grid().scrollX, 1);
	}

	@Test
	public void savedPageAndUnlockedStagesAreReadBackAfterARestart() throws Exception {
		// Index 11 is unlocked and page 1 is saved, so tapping cell 1 on page 1 must start level
		// 12, which is page * 10 + cell + 1.
		short[][] unlocked = new short[100][1];
		unlocked[11][0] = 1;
		relaunch("l_s", unlocked, "pageSaveCount", 1);
		waitForm(4);
		showSelect();
		assertEquals(1, grid().currentPage);
		assertEquals(1, form().findChild("page").view.frame);
		tapStage(1);
		advance(1000);
		assertEquals(12, GameScreen.currentLevel);
	}
}
