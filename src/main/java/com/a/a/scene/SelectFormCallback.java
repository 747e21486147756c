/*
 * Shows the stage-selection form from ui_selectstage once its tween completes; PlayOrMoreCallback
 * attaches it to the play button's slide off the main menu.
 */
package com.a.a.scene;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.zalrovex.lib.form.FormManager;

final class SelectFormCallback
        implements TweenCallback {
    SelectFormCallback(SceneController scene) {
        this.scene = scene;
    }

    @Override
    public final void onEvent(int type, BaseTween<?> source) {
        FormManager.showForm("SelectForm", "ui_selectstage", true, new Object[0]);
    }

    final SceneController scene;
}
