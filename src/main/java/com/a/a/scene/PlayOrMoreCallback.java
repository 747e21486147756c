/*
 * Last step of the button-press chain, reaching the original action and scene through three parent
 * links. For "play" it slides the play button 800 units left and the more button 800 units right,
 * then shows stage selection when the play slide ends. For "more" it opens the more-games page,
 * but only when flag 8 is set. Any other action does nothing.
 */
package com.a.a.scene;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.zalrovex.lib.GameRuntime;
import com.zalrovex.lib.AppConfig;
import com.zalrovex.lib.anim.MoveAnimation;
import com.zalrovex.lib.ui.Node;
import com.zalrovex.lib.util.AppInfo;
import com.zalrovex.lib.util.Browser;

final class PlayOrMoreCallback
        implements TweenCallback {
    PlayOrMoreCallback(ScaleDownTween parent) {
        this.parent = parent;
    }

    @Override
    public final void onEvent(int type, BaseTween<?> source) {
        if (parent.parent.parent.action.equals("play")) {
            SceneController scene = parent.parent.parent.scene;
            Node form = SceneController.mainForm;

            // mainForm is set only once the main form has been shown; until then pressing play
            // does not slide or change forms here.
            if (SceneController.mainForm != null) {
                MoveAnimation.moveTo(SceneController.playButton,
                       SceneController.playButton.x - 800.0F,
                       SceneController.playButton.y).setCallback(new SelectFormCallback(scene));
                MoveAnimation.moveTo(SceneController.moreButton,
                       SceneController.moreButton.x + 800.0F,
                       SceneController.moreButton.y);
            }
        } else if (parent.parent.parent.action.equals("more") &&
                       GameRuntime.hasFlag(8)) {
            Browser.open(String.format(AppConfig.moreUrl, new Object[] { AppInfo.packageName }));
        }
    }

    final ScaleDownTween parent;
}
