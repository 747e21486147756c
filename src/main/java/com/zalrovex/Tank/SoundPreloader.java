/*
 * Lifecycle callback that hands the game's sound file names to AudioManager.preload in one call;
 * the pause and exit hooks are empty, and HualeActivity forwards its loadAssets and onPauseGame
 * calls to it.
 */
package com.zalrovex.Tank;

import com.zalrovex.lib.LifecycleCallback;
import com.zalrovex.lib.util.AudioManager;

public final class SoundPreloader implements LifecycleCallback {
		
		@Override
		public final void loadAssets() {
			String sounds[] =  new String[] { "attack.mp3", "bullet.mp3", "die.mp3", "gameinit.mp3",
					"enemy.mp3", "enemydie.mp3", "face.mp3", "iron.mp3",
					"lose.mp3", "pause.mp3", "scene.mp3", "scenestart.wav",
					"score.mp3", "tankrun.mp3", "wall.mp3", "zuma_click.mp3" };

			AudioManager.preload(sounds);
		}

		@Override
		public final void onPauseGame() {}

		@Override
		public final void onExitGame() {}
}
