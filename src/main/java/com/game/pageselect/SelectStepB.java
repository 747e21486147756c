/*
 * Runs when SelectStepA's scale back to full size ends. It reaches the cell through
 * previous.item.zoomTarget, so the whole chain holds one reference to the tapped PageItem and its
 * number.
 */
package com.game.pageselect;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;
import com.zalrovex.lib.anim.FadeAnimation;

/**
 * Third link: fades the cell with FadeAnimation(0.4, 0.3), then SelectStepC.
 */
final class SelectStepB implements TweenCallback {
    final SelectStepA previous;

    SelectStepB(SelectStepA previous)
    {
        this.previous = previous;
    }

    @Override
    public final void onEvent(int type, BaseTween<?> source)
    {
        FadeAnimation.fadeTo(this.previous.item.zoomTarget, 0.4f, 0.3f).setCallback(new SelectStepC(this));
    }
}
