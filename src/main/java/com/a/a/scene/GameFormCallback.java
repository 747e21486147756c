/*
 * Closes form 1 once its tween completes; SceneController attaches it after sliding the game form
 * 600 units up.
 */
package com.a.a.scene;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.zalrovex.lib.form.FormManager;

final class GameFormCallback
        implements TweenCallback {
    GameFormCallback(SceneController scene) {
        this.scene = scene;
    }

    @Override
    public final void onEvent(int type, BaseTween<?> source) {
        FormManager.closeForm(1);
    }

    final SceneController scene;
}
