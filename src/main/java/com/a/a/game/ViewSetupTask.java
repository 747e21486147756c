/*
 * Posted by the screen's constructor; when run, builds the touch control view, stores it on the
 * screen and adds it to the root layout.
 */
package com.a.a.game;

import com.zalrovex.Tank.AppActivity;
import com.zalrovex.Tank.TouchControlView;
import com.zalrovex.lib.HualeActivity;

final class ViewSetupTask implements Runnable {
    final GameScreen screen;

    ViewSetupTask(final GameScreen screen) {
        this.screen = screen;
    }

    public final void run() {
        this.screen.gameView = new TouchControlView(AppActivity.instance);
        HualeActivity.rootLayout.addView(this.screen.gameView);
    }
}
