/*
 * First step of the button-press chain: after the shrink tween ends, the button scales back to
 * full size, then ScaleUpTween takes over, reaching the button and action through this object.
 */
package com.a.a.scene;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.zalrovex.lib.anim.ScaleAnimation;
import com.zalrovex.lib.ui.Node;

final class ButtonPressTween
        implements TweenCallback {
    ButtonPressTween(SceneController scene, Node button, String action) {
        this.scene = scene;
        this.button = button;
        this.action = action;
    }

    @Override
    public final void onEvent(int type, BaseTween<?> source) {
        ScaleAnimation.scaleTo(button, 1.0F, 1.0F).setCallback(new ScaleUpTween(this));
    }

    final Node button;
    final SceneController scene;
    final String action;
}
