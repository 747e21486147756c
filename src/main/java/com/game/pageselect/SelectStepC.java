/*
 * Runs when SelectStepB's fade ends. It fades the same cell with values 1.0 and 0.2 and then hands
 * on to SelectStepD, reaching the item through both earlier links.
 */
package com.game.pageselect;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;
import com.zalrovex.lib.anim.FadeAnimation;

final class SelectStepC implements TweenCallback {
    final SelectStepB previous;

    SelectStepC(SelectStepB previous)
    {
        this.previous = previous;
    }

    @Override
    public final void onEvent(int type, BaseTween<?> source)
    {
      FadeAnimation.fadeTo(this.previous.previous.item.zoomTarget, 1.0f, 0.2f).setCallback(new SelectStepD(SelectStepC.this));
    }
}
