/*
 * Global engine state shared as statics: the batch, the renderers, the scale factors, the texture
 * and pixmap caches, the upload and dispose queues that GameListener.render drains, and a short
 * bit set of feature flags. Bit 2 arms the pause form: setPauseForm sets it, resumeGame clears it
 * and HualeActivity.onPause checks it. setClipRect and drawStage have to be called in pairs around
 * clipped drawing.
 */
package com.zalrovex.lib;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.zalrovex.lib.ads.AdManager;
import com.zalrovex.lib.core.TweenHelper;
import com.zalrovex.lib.core.UiProvider;
import com.zalrovex.lib.form.FormManager;
import com.zalrovex.lib.util.ScreenUtil;

import aurelienribon.tweenengine.TweenManager;

public final class GameRuntime {

    public static  ShapeRenderer shapeRenderer;

    public static SpriteBatch spriteBatch;

    /**
     * Design size over device pixels, set by GameListener.computeScale; dividing a design
     * coordinate by it gives pixels.
     */
    public static float screenScaleX;

    public static float screenScaleY;

    public static UiProvider uiProvider;

    public static AdManager adManager;

    public static final TweenManager tweenManager = TweenHelper.createManager();

    public static final ObjectMap textureCache = new ObjectMap();

    public static final ObjectMap pixmapCache = new ObjectMap();

    public static final ObjectMap disposables = new ObjectMap();

    public static final Array updatables = new Array();

    public static final Array disposeList = new Array();

    /**
     * Starts as 17, that is bits 1 and 16; AppConfig.loadConfig then sets or clears bits 1, 4, 8,
     * 32 and 64.
     */
    private static short flags = 17;

    /**
     * The form shown by showPauseForm. setPauseForm with no argument resets it to "pause".
     */
    public static String pauseForm = "pause";

    public static final void resumeGame()
    {
        clearFlag(2);
    }

    public static final void setFlag(int flag)
    {
        flags |= flag;
    }

    /**
     * Draws the clipped sprites while the scissor is still pushed, then pops it, so later drawing
     * in the restarted batch is unclipped or uses the outer clip.
     */
    public static void drawStage(SpriteBatch batch) {
        batch.flush();

        batch.end();

        ScissorStack.popScissors();

        batch.begin();
    }

    public static void setClipRect(SpriteBatch batch, float x,float y,float width,float height)
    {
        // Ending and restarting the batch draws everything queued so far before the clip takes
        // effect.
        batch.end();

        batch.begin();

        Rectangle scissors = new Rectangle();

        Rectangle bounds = new Rectangle(x, ScreenUtil.flipY(y, height), width, height);

        ScissorStack.calculateScissors(GameListener.camera, batch.getTransformMatrix(), bounds, scissors);

        // pushScissors returns false when the computed area is empty, for example with a width or
        // height of 0, and that case becomes an exception.
        if(!ScissorStack.pushScissors(scissors))
        {
            throw new RuntimeException("oh, no! clip is invalid that " + "x " + x + " y " + y + " width " + width + " height " + height + " bounds "
                    + bounds.toString() + " scissors " + scissors.toString());
        }
    }

    public static final void setPauseForm(String ...form)
    {
        setFlag(2);

        if (form.length > 0)
        {
            pauseForm = form[0];
        }
        else
        {
            pauseForm = "pause";
        }
    }

    /**
     * Show the form stored by setPauseForm
     */
    public static final void showPauseForm()
    {
        FormManager.show(null, pauseForm);
    }

    public static void startBackgroundTask()
    {
        new BackgroundThread().start();
    }

    public static final void clearFlag(int flag)
    {
        flags &= ~flag;
    }

    public static final void exitGameForm()
    {
        showPauseForm();
    }

    public static final boolean hasFlag(int flag)
    {
        return (flags & flag) != 0;
    }

    public static final void enableBlending()
    {
        GL20 gl = Gdx.gl;

        // GL_BLEND
        gl.glEnable(3042);

        // GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA
        gl.glBlendFunc(770, 771);
    }
}
