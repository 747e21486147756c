/*
 * Second step of the press chain: fades the pressed button down, then ScaleDownTween takes over
 * and reaches the button through this object.
 */
package com.a.a.scene;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.zalrovex.lib.anim.FadeAnimation;

final class ScaleUpTween
        implements TweenCallback {
    ScaleUpTween(ButtonPressTween parent) {
        this.parent = parent;
    }

    @Override
    public final void onEvent(int type, BaseTween<?> source) {
        FadeAnimation.fadeTo(parent.button, 0.2F, 0.2F).setCallback(new ScaleDownTween(this));
    }

    final ButtonPressTween parent;
}
