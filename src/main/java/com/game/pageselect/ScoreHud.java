/*
 * The result-screen form. refresh records the board's rank as a new best score if it beats the old
 * one, fills the optional score, stage and total labels, and walks the four kill counts to fill
 * the per-type count and score labels. It reads GameScreen.instance.board, so it needs a live game
 * screen.
 */
package com.game.pageselect;

import com.a.a.game.GameScreen;
import com.a.a.scene.SceneController;
import com.zalrovex.Tank.GameState;
import com.zalrovex.lib.form.Form;
import com.zalrovex.lib.platform.Storage;
import com.zalrovex.lib.ui.Label;
import com.zalrovex.lib.ui.Node;

public final class ScoreHud extends Form {
	public static boolean newRecord = false;

	public ScoreHud(Node parent) {
		super(parent);
	}

	@Override
	protected final void refresh() {
		super.refresh();
		// A new best score is stored under "max_score" and flushed
		// at once.
		if (GameScreen.instance.board.rank > GameState.maxScore) {
			GameState.maxScore = GameScreen.instance.board.rank;
			Storage.put("max_score",
					GameState.maxScore);
			Storage.flush();
			newRecord = true;
		}
		// Each SceneController label may be null and is then skipped.
		if (null != SceneController.maxScoreLabel) {
			((Label) SceneController.maxScoreLabel.view)
					.setText(String.valueOf(GameState.maxScore));
		}

		if (null != SceneController.stageLabel) {
			((Label) SceneController.stageLabel.view)
					.setText(String.valueOf(GameScreen.currentLevel));
		}
		if (null != SceneController.scoreLabel) {
			((Label) SceneController.scoreLabel.view)
					.setText(String.valueOf(GameScreen.instance.board.rank));
		}
		// The final rank is stored as the last score whether or not it is a record.
		GameState.lastScore = GameScreen.instance.board.rank;
		int num = 0;
		// Kill types 0 to 3 are worth 500, 300, 200 and 100 points. The inner loop rewrites the
		// labels for each count up to the total. For example, 3 kills of type 1 leave num_2
		// showing 3 and the type-2 score showing 900. A count of 0 leaves that type's labels
		// untouched.
		for (int i = 0; i < 4; i++) {
			num += GameScreen.instance.board.killCounts[i];
			for (int j = 1; j <= GameScreen.instance.board.killCounts[i]; j++) {
				((Label) findChild(
						"num_" + (i + 1)).view)
						.setText(String.valueOf(j));
				switch (i) {
				case 0:
					if (null != SceneController.score1Label) {
						((Label) SceneController.score1Label.view)
								.setText(String.valueOf((j) * 500));
					}
					break;
				case 1:
					if (null != SceneController.score2Label) {
						((Label) SceneController.score2Label.view)
								.setText(String.valueOf((j) * 300));
					}
					break;
				case 2:
					if (null != SceneController.score3Label) {
						((Label) SceneController.score3Label.view)
								.setText(String.valueOf((j) * 200));
					}
					break;
				case 3:
					if (null != SceneController.score4Label) {
						((Label) SceneController.score4Label.view)
								.setText(String.valueOf((j) * 100));
					}
					break;
				}
			}
		}
		if (null != SceneController.numLabel) {
			((Label) SceneController.numLabel.view).setText(String
					.valueOf(num));
		}
	}
}
