/*
 * Background thread that waits for requestReset and, when not paused, starts a block burst and
 * then a timed window of 200 sleeps of 100 ms. A second request during the window starts another
 * burst and ends it early. It polls every 100 ms while the game screen is showing and ends once
 * the screen stops showing.
 */
package com.a.a.game;

public final class SpawnScheduler extends Thread {
    private static SpawnScheduler instance = null;
    private volatile boolean resetRequested = false;

    private  SpawnScheduler() {
    }

    /**
     * Creates and starts the thread on first use, and again once it has ended with its screen.
     */
    public static SpawnScheduler getInstance() {
        // A finished thread cannot be restarted, so a new one is created when the previous run
        // ended with its screen.
        if (instance == null || !instance.isAlive()) {
            instance = new SpawnScheduler();
            instance.start();
        }
        return instance;
    }

    public final void requestReset() {
        this.resetRequested = true;
    }

    public final void run() {
        while (GameScreen.instance.isShowing()) {
            while (GameScreen.instance.isShowing()) {
                // Requests made while paused wait here until the pause clears.
                if (this.resetRequested && !GameScreen.isPaused()) {
                    this.resetRequested = false;
                    new BurstSpawnThread().start();
                    int ticks = 0;
                    try {
                        // after about 20 seconds the base walls are rebuilt as normal ones
                        while (true) {
                            if (this.resetRequested) {
                                this.resetRequested = false;
                                new BurstSpawnThread().start();
                                break;
                            }
                            Thread.sleep(100);
                            // The walls are rebuilt only when the screen is still flipped;
                            // otherwise the window just ends.
                            if (ticks >= 200) {
                                if (GameScreen.instance.flipped) {
                                    GameScreen.pruneTargets();
                                    GameScreen.instance.spawnFormation((short) 2);
                                    new BurstSpawnThread().start();
                                    GameScreen.instance.flipped = false;
                                }
                                break;
                            }
                            ticks++;
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // Cleared on every exit from the window, including an early break or an
                    // interrupt, so the next toggleSide starts from the unflipped state.
                    GameScreen.instance.flipped = false;
                    break;
                }
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
