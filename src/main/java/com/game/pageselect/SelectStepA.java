/*
 * The first callback in the tap chain. When the shrink to 0.86 ends, it scales the cell back to
 * 1.0 and hands on to SelectStepB. It keeps the stage number chosen in PageItem.onTap.
 */
package com.game.pageselect;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;
import com.zalrovex.lib.anim.ScaleAnimation;

final class SelectStepA implements TweenCallback {
    final PageItem item;
    final int pageIndex;

    SelectStepA(PageItem target, int index)
    {
        item = target;
        pageIndex = index;
    }

    @Override
    public final void onEvent(int type, BaseTween<?> source)
    {
        ScaleAnimation.scaleTo(item.zoomTarget, 1.0f, 1.0f).setCallback(new SelectStepB(SelectStepA.this));
    }
}
