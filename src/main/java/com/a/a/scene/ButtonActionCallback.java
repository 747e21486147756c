/*
 * Runs the action named at construction once the tween it is attached to ends. "start" closes the
 * pause form (id 5) and resumes the current game screen. "restart" clears the board and reopens
 * the game form at the current level. "main" stops the running level, clears the board and shows
 * stage selection. Any other action string does nothing.
 */
package com.a.a.scene;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.a.a.game.GameScreen;
import com.zalrovex.lib.form.FormManager;

	/** 按钮点击事件的回调接口类 */
final class ButtonActionCallback
        implements TweenCallback {

	ButtonActionCallback(SceneController scene, String action) {
        this.scene = scene;
        this.action = action;
    }

    @Override
    public final void onEvent(int type, BaseTween<?> source) {
        if (action.equals("start")) {
            FormManager.closeForm(5);

            // The game screen may not exist yet, so resume is skipped when there is no instance.
            if (GameScreen.instance != null) {
                GameScreen.instance.resume();
            }
        } else if (action.equals("restart")) {
        	GameScreen.clearBoard();
        	FormManager.showForm("GameForm", "ui_gameform", true,
                        new Object[] { Integer.valueOf(GameScreen.currentLevel) });
        } else if (action.equals("main")) {
            GameScreen.levelRunning = false;
            GameScreen.clearBoard();
            FormManager.showForm("SelectForm", "ui_selectstage", true, new Object[0]);
        }
    }

    final String action;
    final SceneController scene;
}
