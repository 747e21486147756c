package com.a.a.scene;

import aurelienribon.tweenengine.k;

import com.zalrovex.lib.form.FormManager;

/**
 * Closes form 10 when its 600 px slide-out ends.
 */
final class ScoreFormCallback
        implements k {
    ScoreFormCallback(SceneController scene) {
        this.scene = scene;
    }

    @Override
    public final void a() {
        FormManager.closeForm(10);
    }

    final SceneController scene;
}
