/*
 * The last link. It opens GameForm with layout ui_gameform, passing the stage number kept by
 * SelectStepA as the only argument. That number is the label value, one more than the cell's
 * pageIndex.
 */
package com.game.pageselect;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;
import com.zalrovex.lib.form.FormManager;

final class SelectStepD implements TweenCallback {
    final SelectStepC previous;

    SelectStepD(SelectStepC previous)
    {
        this.previous = previous;
    }

    @Override
    public final void onEvent(int type, BaseTween<?> source)
    {
        FormManager.showForm("GameForm", "ui_gameform", true, new Object[] { Integer.valueOf(this.previous.previous.previous.pageIndex) });
    }
}
