/*
 * Game hooks for asset loading, pause and exit; HualeActivity forwards the first two.
 */
package com.zalrovex.lib;

public interface LifecycleCallback {

		public abstract void loadAssets();
		
		public abstract void onPauseGame();
		
		public abstract void onExitGame();
}
