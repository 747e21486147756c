package com.zalrovex.lib.core;

import com.zalrovex.lib.GameListener;
import com.zalrovex.lib.util.AudioManager;

/** The game's assets and sounds over the application's life. */
public final class PluginManager {
	public static void create() {
		GameListener.gameCallback.loadAssets();
	}

	public static void pause() {
		AudioManager.pause();
	}

	public static void resume() {
		AudioManager.resume();
	}

	public static void dispose() {
		AudioManager.dispose();
	}
}
