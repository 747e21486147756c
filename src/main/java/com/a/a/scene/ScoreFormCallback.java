/*
 * Closes form 10 when its tween completes; SceneController attaches it after sliding the score
 * form 600 units up.
 */
package com.a.a.scene;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.zalrovex.lib.form.FormManager;

final class ScoreFormCallback
        implements TweenCallback {
    ScoreFormCallback(SceneController scene) {
        this.scene = scene;
    }

    @Override
    public final void onEvent(int type, BaseTween<?> source) {
        FormManager.closeForm(10);
    }

    final SceneController scene;
}
