package com.a.a.game;

import android.util.Log;

import com.game.battle.Enemy;
import com.game.battle.Projectile;
import com.zalrovex.Tank.GameState;

/**
 * Frame loop: roughly every 30 ms plus frame time, it moves bullets, runs enemy AI, fires, then
 * calls updateGame. It ends when musicOn or levelRunning is false between frames.
 */
public final class GameLoopThread
        extends Thread {
    private int frameCounter = 0;

    public GameLoopThread() {
    }

    @Override
    public final void run() {
        while (GameState.musicOn && GameScreen.levelRunning) {
            // waits until the screen is ready and not paused, then runs one frame
            while (GameState.musicOn && GameScreen.levelRunning) {
                try {
                    Thread.sleep(30);
                } catch (InterruptedException e) {
                    Log.e("tag", "sddddddddddddddd");
                }
                // Until this condition holds, the thread keeps sleeping; it ends once musicOn or
                // levelRunning is cleared.
                if (GameScreen.instance != null && !GameScreen.isPaused() && GameScreen.instance.board != null) {
                    if (GameScreen.levelRunning) {
                        for (int i = 0; i < GameScreen.instance.board.bullets.size(); ++i) {
                            ((Projectile) GameScreen.instance.board.bullets.get(i)).move();
                        }
                        for (int i = 0; i < GameScreen.instance.enemies.size(); ++i) {
                            Enemy enemy = (Enemy) GameScreen.instance.enemies.get(i);
                            for (int j = 0; j < enemy.bullets.size(); ++j) {
                                ((Projectile) enemy.bullets.get(j)).move();
                            }
                            // AI runs only on frames divisible by capacity, so 3 means every
                            // third frame, and never while freezeTimer is above zero. capacity
                            // must be non-zero.
                            if (this.frameCounter % enemy.capacity != 0 || GameScreen.instance.freezeTimer > 0) continue;
                            enemy.updateAi();
                        }
                        RunSoundController.playDirectionSound();
                        TickGuard.tick();
                        GameScreen.instance.updateGame();
                    }
                    this.frameCounter++;
                    break;
                }
            }
        }
    }
}
