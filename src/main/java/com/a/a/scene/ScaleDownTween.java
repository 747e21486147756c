/*
 * Third step of the press chain: fades the pressed button back up, undoing the dim from
 * ScaleUpTween, then hands control to PlayOrMoreCallback.
 */
package com.a.a.scene;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.zalrovex.lib.anim.FadeAnimation;

final class ScaleDownTween
        implements TweenCallback {
    ScaleDownTween(ScaleUpTween parent) {
        this.parent = parent;
    }

    @Override
    public final void onEvent(int type, BaseTween<?> source) {
        FadeAnimation.fadeTo(parent.parent.button, 1.0F, 0.3F).setCallback(new PlayOrMoreCallback(this));
    }

    final ScaleUpTween parent;
}
