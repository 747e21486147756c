/*
 * Shared gate that lets the game loop fire the hero's shot each frame only while the guard is
 * active, not frozen and the screen's cooldown is at most zero.
 */
package com.a.a.game;

public final class TickGuard {
    private static TickGuard instance = null;
    private boolean active = false;
    private boolean frozen = false;

    public TickGuard() {
        freeze();
        instance = this;
    }

    /**
     * Creates the instance on first use and marks it active; the static freeze and deactivate do
     * nothing until an instance exists.
     */
    public static TickGuard acquire() {
        if (TickGuard.instance == null) {
            new TickGuard();
        }
        instance.activate();
        return instance;
    }

    public static void tick() {
        if (instance != null && (!instance.frozen && instance.active && GameScreen.instance.cooldown <= 0)) {
            GameScreen.instance.board.spawnShot();
        }
    }

    public static void deactivate() {
        if (instance != null) {
            instance.active = false;
        }
    }

    public final void activate() {
        this.active = true;
    }

    public static void freeze() {
        if (instance != null) {
            instance.frozen = true;
        }
    }

    public final void unfreeze() {
        this.frozen = false;
    }
}
