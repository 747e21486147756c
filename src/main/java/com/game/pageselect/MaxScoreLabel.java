/*
 * A form that starts a LabelAnimator as soon as it is constructed. On refresh it loads the stored
 * best score and writes it into the "re_max_score" child label after a markup prefix.
 */
package com.game.pageselect;

import com.zalrovex.Tank.GameState;
import com.zalrovex.lib.form.Form;
import com.zalrovex.lib.platform.Storage;
import com.zalrovex.lib.ui.Label;
import com.zalrovex.lib.ui.Node;

public final class MaxScoreLabel extends Form {
	short frame = 1;

	public MaxScoreLabel(Node parent) {
		super(parent);
		new LabelAnimator(this).start();
	}

	@Override
	protected final void refresh() {
		super.refresh();
		// If no value is stored, the GameState.maxScore already in memory is shown.
		if (Storage.containsInt("max_score")) {
			GameState.maxScore = Storage
					.getInt("max_score");
		}
		((Label) findChild("re_max_score").view).setText("{i:number:1:8}"
				+ GameState.maxScore);
	}
}
