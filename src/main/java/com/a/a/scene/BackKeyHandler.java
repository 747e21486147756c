/*
 * Handles the back key on the form it is registered with by resuming the game and reporting the
 * key as consumed.
 */
package com.a.a.scene;

import com.zalrovex.lib.GameRuntime;
import com.zalrovex.lib.ui.KeyHandler;

/** 游戏界面返回键的回调接口类 */
final class BackKeyHandler
        implements KeyHandler {
    BackKeyHandler(SceneController scene) {
        this.scene = scene;
    }

    @Override
    public final boolean onKeyPressed() {
        GameRuntime.resumeGame();
        return true;
    }

    final SceneController scene;
}
