/*
 * Cycles the label's frame 20 times at 88 ms intervals, then opens the "main" form.
 */
package com.game.pageselect;

import com.zalrovex.lib.form.FormManager;

final class LabelAnimator extends Thread {
	final MaxScoreLabel label;

	LabelAnimator(MaxScoreLabel label) {
		super();
		this.label = label;
	}

	@Override
	public final void run() {
		for (int i = 0; i < 20; i++) {
			try {
				Thread.sleep(88);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			(this.label).frame = (short) ((this.label.frame + 1) % 3 + 1);
		}
		FormManager.showForm(null, "main", true, new Object[0]);
	}
}
