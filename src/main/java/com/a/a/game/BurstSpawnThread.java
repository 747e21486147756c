/*
 * Places a temporary set of wall blocks at a fixed point beside the base and adds them to the
 * shared target list under its lock. After three seconds it releases each block until that block
 * reports it is no longer alive.
 */
package com.a.a.game;

import com.game.battle.TerrainBlock;

import java.util.List;

final class BurstSpawnThread extends Thread {
    private float spawnX = 346.0f;
    private float spawnY = 402.0f;

    public BurstSpawnThread() {
    }

    public final void run() {
        int n = 5;
        List<TerrainBlock> blocks = TerrainBlock.createPattern(GameScreen.instance, this.spawnX, this.spawnY, (short) 7, (short) n);
        synchronized (GameScreen.targets) {
            GameScreen.targets.addAll(blocks);
        }
        try {
            Thread.sleep(3000);
        } catch (InterruptedException e) {}
        synchronized (blocks) {
            for (n = 0; n < blocks.size(); ++n) {
                while (blocks.get(n).isAlive()) {
                    blocks.get(n).release();
                }
            }
        }
    }
}
