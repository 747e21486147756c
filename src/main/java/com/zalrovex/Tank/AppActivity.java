/*
 * Android entry activity: it builds a sound preloader and a libgdx configuration, passes them with
 * GameConfig and MoreGameTip to HualeActivity.startGame, which creates the game view and loads
 * settings, and then locks the screen to landscape. The result callbacks below have empty bodies,
 * so those outcomes trigger nothing in this activity.
 */
package com.zalrovex.Tank;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.a.a.scene.MoreGameTip;
import com.zalrovex.lib.HualeActivity;

public class AppActivity extends HualeActivity {
		@Override
		public void onCreate(Bundle savedInstanceState) {
			SoundPreloader preloader = new SoundPreloader();
			AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
			config.a = false;
			this.startGame(GameConfig.class, MoreGameTip.class, preloader, config);
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}

		@Override
		public void onCancel(int requestId, Object[] packet) {
		}

		@Override
		public void onFailure(int requestId, Object[] packet) {
		}

		@Override
		public void onResult(int statusCode) {
		}

		@Override
		public void onSuccess(int requestId, Object[] packet) {
		}

		@Override
		public void onTimesOut(int requestId, Object[] packet) {
		}

}
