package com.game.pageselect;

import aurelienribon.tweenengine.k;
import com.zalrovex.lib.anim.ScaleAnimation;

/**
 * Second link: once the shrink ends, scales the cell back to 1.0.
 */
final class SelectStepA implements k {
    final PageItem item;
    final int pageIndex;

    SelectStepA(PageItem target, int index)
    {
        item = target;
        pageIndex = index;
    }

    @Override
    public final void a()
    {
        ScaleAnimation.scaleTo(item.zoomTarget, 1.0f, 1.0f).a(new SelectStepB(SelectStepA.this));
    }
}
