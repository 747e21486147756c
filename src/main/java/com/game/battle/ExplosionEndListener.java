/*
 * Callback that hides its explosion when it runs, but only while GameScreen.levelRunning is true;
 * it returns true in every case.
 */
package com.game.battle;

import com.a.a.game.GameScreen;
import com.zalrovex.lib.ui.NodeCallback;

final class ExplosionEndListener implements NodeCallback {
	final Explosion explosion;

	ExplosionEndListener(Explosion explosion) {
		this.explosion = explosion;
	}

	@Override
	public final boolean onUpdate() {		
		if (GameScreen.levelRunning) {
			this.explosion.setVisible(false);
		}
		return true;
	}
}
