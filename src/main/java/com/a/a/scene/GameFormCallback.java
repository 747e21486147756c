package com.a.a.scene;

import aurelienribon.tweenengine.k;

import com.zalrovex.lib.form.FormManager;

/**
 * Closes form 1 when its 600 px slide-up finishes.
 */
final class GameFormCallback
        implements k {
    GameFormCallback(SceneController scene) {
        this.scene = scene;
    }

    @Override
    public final void a() {
        FormManager.closeForm(1);
    }

    final SceneController scene;
}
