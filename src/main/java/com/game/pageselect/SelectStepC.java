package com.game.pageselect;

import aurelienribon.tweenengine.k;
import com.zalrovex.lib.anim.FadeAnimation;

/**
 * Fourth link: a second fade with (1.0, 0.2), then SelectStepD.
 */
final class SelectStepC implements k {
    final SelectStepB previous;

    SelectStepC(SelectStepB previous)
    {
        this.previous = previous;
    }

    @Override
    public final void a()
    {
      FadeAnimation.fadeTo(this.previous.previous.item.zoomTarget, 1.0f, 0.2f).a(new SelectStepD(SelectStepC.this));
    }
}
