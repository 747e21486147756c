/*
 * Waits 50 ms, then sets the music flag that GameLoopThread requires to run and starts that loop.
 */
package com.a.a.game;

import com.zalrovex.Tank.GameState;

final class StartupThread extends Thread {
    final GameScreen screen;

    StartupThread(GameScreen screen) {
        this.screen = screen;
    }

    public final void run() {
        try {
            sleep(50);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        GameState.musicOn = true;
        new GameLoopThread().start();
    }
}
