package com.a.a.scene;

import aurelienribon.tweenengine.k;

import com.zalrovex.lib.form.FormManager;

/**
 * Shows the main form when the back button's slide-out ends.
 */
final class MainMenuCallback
        implements k {
    MainMenuCallback(SceneController scene) {
        this.scene = scene;
    }

    @Override
    public final void a() {
        FormManager.showForm(null, "main", true, new Object[0]);
    }

    final SceneController scene;
}
