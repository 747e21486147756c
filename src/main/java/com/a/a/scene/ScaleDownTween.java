package com.a.a.scene;

import aurelienribon.tweenengine.k;

import com.zalrovex.lib.anim.FadeAnimation;

/**
 * Fourth step: fades back to full alpha, then runs the button's action.
 */
final class ScaleDownTween
        implements k {
    ScaleDownTween(ScaleUpTween parent) {
        this.parent = parent;
    }

    @Override
    public final void a() {
        FadeAnimation.fadeTo(parent.parent.button, 1.0F, 0.3F).a(new PlayOrMoreCallback(this));
    }

    final ScaleUpTween parent;
}
