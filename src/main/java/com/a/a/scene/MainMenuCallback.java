/*
 * Shows the "main" form once its tween completes; SceneController attaches it after the back
 * button slides off the stage-selection form.
 */
package com.a.a.scene;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.zalrovex.lib.form.FormManager;

final class MainMenuCallback
        implements TweenCallback {
    MainMenuCallback(SceneController scene) {
        this.scene = scene;
    }

    @Override
    public final void onEvent(int type, BaseTween<?> source) {
        FormManager.showForm(null, "main", true, new Object[0]);
    }

    final SceneController scene;
}
