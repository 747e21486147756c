package com.a.a.scene;

import aurelienribon.tweenengine.k;

import com.zalrovex.lib.anim.FadeAnimation;

/**
 * Third step: once back at full size, fades the button to 0.2 alpha.
 */
final class ScaleUpTween
        implements k {
    ScaleUpTween(ButtonPressTween parent) {
        this.parent = parent;
    }

    @Override
    public final void a() {
        FadeAnimation.fadeTo(parent.button, 0.2F, 0.2F).a(new ScaleDownTween(this));
    }

    final ButtonPressTween parent;
}
