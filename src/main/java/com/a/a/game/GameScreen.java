/*
 * Runs one level of the battle. loadLevel builds terrain from a text file, resets the hero and
 * shuffles a queue of 20 enemy codes; StartupThread then starts the game loop, which calls
 * updateGame each frame. updateGame resolves bonus pickups, bullet against bullet, bullet against
 * enemy, hero and terrain, then prunes dead objects, awards score and spawns queued enemies, at
 * most four on the field at once. When the hero is finished or all 20 enemies are beaten it
 * schedules a 500 ms timer, and onTimesUp shows the result form and clears the board. The static
 * fields are shared with the loop, scheduler and burst threads, which reach the screen only
 * through instance.
 */
package com.a.a.game;

import com.game.pageselect.AimJoystick;
import com.game.pageselect.FloatingLabel;
import com.game.pageselect.IntegralPanel;
import com.game.pageselect.JoystickBase;
import com.game.pageselect.SettlementPanel;
import com.game.battle.Enemy;
import com.game.battle.Explosion;
import com.game.battle.Hero;
import com.game.battle.Projectile;
import com.game.battle.Ship;
import com.game.battle.TerrainBlock;
import com.a.a.scene.SceneController;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.zalrovex.Tank.AppActivity;
import com.zalrovex.Tank.GameState;
import com.zalrovex.Tank.TouchControlView;
import com.zalrovex.lib.HualeActivity;
import com.zalrovex.lib.GameRuntime;
import com.zalrovex.lib.util.AudioManager;
import com.zalrovex.lib.resource.TextLoader;
import com.zalrovex.lib.form.Form;
import com.zalrovex.lib.form.FormManager;
import com.zalrovex.lib.ui.Node;
import com.zalrovex.lib.ui.SpriteView;
import com.zalrovex.lib.ui.Label;
import com.hlsdk.utils.ITimerCallback;
import com.hlsdk.utils.TimerManager;

import java.util.List;
import java.util.Random;
import java.util.Vector;

public final class GameScreen extends Form implements ITimerCallback {
    public static int currentLevel;
    /**
     * levelRunning keeps the game loop running; levelCleared is set by startTimer from
     * allEnemiesDefeated at the moment the round ends.
     */
    public static boolean levelRunning = false, levelCleared = true;
    /**
     * pruneTargets, clearBoard, spawnFormation, the removal pass in updateGame and the burst
     * thread all lock this Vector before changing it.
     */
    public static Vector targets = new Vector();
    public static boolean gamePaused = false;
    /**
     * Set by the constructor; static helpers and other threads assume a screen has already been
     * built.
     */
    public static GameScreen instance = null;
    public static Random random = new Random();

    public static int screenMode = GameState.touchIdle;

    /**
     * Created on the first loadLevel and reset on later ones; updateGame reads it directly, so it
     * must exist before the loop runs.
     */
    public Hero board = null;
    public Vector enemies = new Vector();
    /**
     * Holds the 20 enemy codes built and shuffled by loadLevel; spawnedCount indexes into it.
     */
    public Vector spawnQueue = new Vector();
    public Vector explosions = new Vector();
    public Vector scorePopups = new Vector();

    public boolean flipped = false;
    public boolean blocked = false;
    /**
     * While above zero, GameLoopThread skips every enemy's updateAi.
     */
    public byte freezeTimer = 0;
    /**
     * While above zero, TickGuard.tick fires no hero shot.
     */
    public byte cooldown = 0;

    /**
     * Enemies created this round, from 0 to 20; draw also shows 20 minus this many remaining-enemy
     * labels.
     */
    private int spawnedCount = 0;
    /**
     * The bonus on the field, or null once the hero or an enemy has taken it.
     */
    private Ship pendingItem = null;
    private Vector slots = new Vector();
    /**
     * Lets startTimer schedule one end timer per round; onTimesUp sets it back to true.
     */
    private boolean timerArmed = true;
    private short timerId = 0;

    TouchControlView gameView;

    // removes the blocks around the base, leaving type 6 blocks
    public static void pruneTargets() {
        synchronized (GameScreen.targets) {
            for (int i = 0; i < GameScreen.targets.size(); i++) {
                TerrainBlock tb = (TerrainBlock) GameScreen.targets.elementAt(i);
                // A block is kept unless its box overlaps the area x 364 to 427, y 420 to 483; a
                // block at x 400 with width 36 spans 400 to 436 and is removed, while one at x 430
                // is kept.
                if (tb.getType() != 6 && !(tb.x > 427.0f)
                        && !(tb.x + tb.width < 364.0f)
                        && !(tb.y > 483.0f)
                        && !(tb.y + tb.height < 420.0f)) {
                    GameScreen.targets.remove(tb);
                    // Steps back because removal shifts every later block down one index.
                    i--;
                }
            }
        }
    }

    public GameScreen(Node parent) {
        super(parent);
        // ViewSetupTask is posted through sdkState rather than run here, so gameView stays null
        // until that task runs.
        AppActivity.instance.sdkState.post(new ViewSetupTask(this));
        GameScreen.instance = this;
        for (int i = 0; i < 20; i++) {
            // Labels form two columns 30 px apart from x 666 and rows 15 px apart from y 10; for i
            // = 5, x = 666 + 1 * 30 = 696 and y = 10 + 2 * 15 = 40.
            slots.add(new FloatingLabel(parent, 666.0f + i % 2 * 20 * 1.5f, 10.0f + i / 2 * 10 * 1.5f));
        }
        AudioManager.play("gameinit.mp3");
        JoystickBase.release();
        AimJoystick.release();
        GameRuntime.setPauseForm(new String[]{"pause"});
    }

    public static void clearBoard() {
        // Locks the screen object, the same monitor updateGame takes when it drops pendingItem.
        synchronized (GameScreen.instance) {
            GameScreen.gamePaused = true;
            ((SpriteView) GameScreen.instance.findChild("btn_pause").view).setAttribute((byte) 4, new short[]{1});
            // Clearing musicOn makes GameLoopThread leave both of its loops at its next check.
            GameState.musicOn = false;
            synchronized (GameScreen.targets) {
                GameScreen.targets.clear();
            }
            // Each enemy's bullets are cleared under their own lock and the enemy is stopped and
            // deactivated before the list itself is emptied.
            for (int i = 0; i < GameScreen.instance.enemies.size(); i++) {
                Enemy e = (Enemy) GameScreen.instance.enemies.get(i);
                synchronized (e.bullets) {
                    e.bullets.clear();
                }
                e.stop();
                e.setActive(false);
            }
            GameScreen.instance.enemies.clear();
        }
        JoystickBase.release();
        AimJoystick.release();
    }

    public static void resume() {
        GameScreen.gamePaused = false;
        if (SceneController.pauseButton != null)
            ((SpriteView) SceneController.pauseButton.view).setAttribute((byte) 4, new short[]{0});
        GameScreen.instance.board.clearKillCounts();
    }

    private static boolean isBoardComplete() {
        boolean dead;
        try {
            // Any exception here, such as one thrown while the screen or hero is not yet built,
            // counts as the board being finished.
            dead = GameScreen.instance.board.consumeBlocked();
        } catch (Exception ex) {
            dead = true;
        }
        return dead;
    }

    private boolean allEnemiesDefeated() {
        // An empty field early in a round is not enough; all 20 queued enemies must have spawned
        // first.
        return this.enemies.size() == 0 && this.spawnedCount == 20;
    }

    public final void startTimer() {
        if (this.timerArmed) {
            this.timerArmed = false;
            GameScreen.levelCleared = this.allEnemiesDefeated();
            if (SceneController.pauseButton != null)
                SceneController.pauseButton.setVisible(false);
            // The listener fires after 500 ms, and its id is stored so onTimesUp ignores every
            // other timer.
            this.timerId = TimerManager.addEventListener(this, 500, (byte) 1, 0, null);
        }
    }

    public final void updateEnemies() {
        synchronized (enemies) {
            for (int i = 0; i < enemies.size(); i++) {
                Enemy enemy = (Enemy) enemies.get(i);
                // release is repeated until the enemy reports it is no longer alive, since one
                // call may not be enough.
                while (enemy.isAlive()) {
                    enemy.release();
                }
            }
        }
    }

    public final void toggleSide() {
        this.flipped = !this.flipped;
        // Clears the base area, rebuilds it with pattern 3 when flipped or 2 otherwise, then asks
        // the scheduler to start a burst and time how long the flip lasts.
        this.pruneTargets();
        this.spawnFormation(this.flipped ? (short) 3 : (short) 2);
        SpawnScheduler.getInstance().requestReset();
    }

    /**
     * Rank for a kill of the given type: 1 adds 500, 2 adds 300, 3 adds 200, 4 adds 100, and other
     * values add nothing. The panel style is 4 - type, so type 1 gives 3.
     */
    private void addKillScore(float x, float y, short type) {
        switch (type) {
            case 1:
                GameScreen.instance.board.rank += 500;
                break;
            case 2:
                GameScreen.instance.board.rank += 300;
                break;
            case 3:
                GameScreen.instance.board.rank += 200;
                break;
            case 4:
                GameScreen.instance.board.rank += 100;
                break;
        }
        SettlementPanel b = new SettlementPanel(this, x, y, (short) (4 - type));
        b.animateOut(b);
        // Kept so draw can show the panel while it is alive and updateGame can drop it afterwards.
        this.scorePopups.add(b);
    }

    public final void spawnBonus() {
        this.pendingItem = null;
        // Dice 0 to 9 give type 0, 10 to 69 give types 1 to 4 in bands of 15 (dice 40 gives (40 -
        // 10) / 15 + 1 = 3), and 70 to 99 give types 5 to 7 in bands of 10 (dice 85 gives 6).
        int dice = random.nextInt(100);
        int type;
        if (dice < 10)
            type = 0;
        else if (dice < 70) {
            type = (dice - 10) / 15 + 1;
        } else {
            type = (dice - 70) / 10 + 5;
        }
        // Positions fall on a 13 by 13 grid of 36 px cells, x from 166 to 598 and y from 6 to 438.
        float px = 166 + random.nextInt(13) * 36;
        float py = 6 + random.nextInt(13) * 36;
        this.pendingItem = new Ship(parentNode, px, py, (short) type);
    }

    private void addExplosion(float x, float y, short style) {
        if (this.explosions != null)
            synchronized (this.explosions) {
                this.explosions.add(new Explosion(x, y, style));
                // The sound is skipped when GameState.lastMessage equals the listed string.
                if (!GameState.lastMessage.equals("GT-I9100"))
                    AudioManager.play("enemydie.mp3");
            }
    }

    public static boolean containsPoint(int d_x, int d_y, float tx, float ty, float dx, float dy) {
        // Edges are inclusive: with tx 10 and dx 5, points at x 10 and at x 15 both count as
        // inside.
        return !(d_x < tx) && !(d_x > tx + dx) && !(d_y < ty) && !(d_y > ty + dy);
    }

    public static boolean isPaused() {
        return GameScreen.gamePaused;
    }

    public final void updateGame() {
        // A hero pickup scores like a type 1 kill, adding 500 and showing panel style 3.
        if (GameScreen.instance.board.intersects(pendingItem) && GameScreen.instance.board.canHold(pendingItem)) {
            this.addKillScore(pendingItem.getX(), pendingItem.y, (short) 1);
            synchronized (this) {
                this.pendingItem = null;
            }
        }
        for (int i = 0; i < this.enemies.size(); ++i) {
            final Enemy enemy = (Enemy) this.enemies.get(i);
            // An enemy can also take the bonus, which removes it without any score.
            if (enemy.intersects(this.pendingItem)) {
                if (enemy.canHold(this.pendingItem)) {
                    synchronized (this) {
                        this.pendingItem = null;
                    }
                }
            }
        }
        // Every hero bullet is offered to every enemy's blockBullet, with both lists locked so
        // neither changes during the scan.
        synchronized (GameScreen.instance.board.bullets) {
            synchronized (this.enemies) {
                for (int i = 0; i < GameScreen.instance.board.bullets.size(); ++i) {
                    for (int i2 = 0; i2 < this.enemies.size(); ++i2)
                        ((Enemy) this.enemies.get(i2)).blockBullet((Projectile) GameScreen.instance.board.bullets.get(i));
                }
            }
        }
        for (int i = 0; i < this.enemies.size(); ++i) {
            final Enemy enemy2 = (Enemy) this.enemies.get(i);
            synchronized (enemy2.bullets) {
                for (int i2 = 0; i2 < enemy2.bullets.size(); ++i2) {
                    final Projectile projectile = (Projectile) enemy2.bullets.get(i2);
                    if (projectile.isAlive()) {
                        // Each live enemy bullet is offered only to enemies later in the list (j
                        // starts at i + 1), so an enemy never tests its own shots.
                        for (int j = i + 1; j < this.enemies.size(); ++j)
                            ((Enemy) this.enemies.get(j)).blockBullet(projectile);
                    }
                }
            }
        }
        synchronized (GameScreen.instance.board.bullets) {
            for (int i = 0; i < GameScreen.instance.board.bullets.size(); ++i) {
                final Projectile projectile2 = (Projectile) GameScreen.instance.board.bullets.get(i);
                if (projectile2.isAlive()) {
                    for (int i2 = 0; i2 < this.enemies.size(); ++i2) {
                        final Enemy enemy3 = (Enemy) this.enemies.get(i2);
                        if (enemy3.isAlive()) {
                            // The enemy is locked while it is tested and hit.
                            synchronized (enemy3) {
                                if (projectile2.intersects(enemy3))
                                    projectile2.hit(enemy3);
                            }
                        }
                    }
                }
            }
        }
        for (int i = 0; i < this.enemies.size(); ++i) {
            final Enemy enemy2 = (Enemy) this.enemies.get(i);
            synchronized (enemy2.bullets) {
                for (int i2 = 0; i2 < enemy2.bullets.size(); ++i2) {
                    final Projectile projectile = (Projectile) enemy2.bullets.get(i2);
                    if (projectile.isAlive()) {
                        synchronized (projectile) {
                            if (projectile.intersects(GameScreen.instance.board))
                                projectile.hit(GameScreen.instance.board);
                            // The lives label shows lives minus one and is refreshed for every
                            // live enemy bullet checked.
                            if (SceneController.ipLabel != null)
                                ((Label) SceneController.ipLabel.view).setText(String.valueOf(GameScreen.instance.board.lives - 1));
                        }
                    }
                }
            }
        }
        synchronized (GameScreen.instance.board.bullets) {
            for (int i = 0; i < GameScreen.instance.board.bullets.size(); ++i) {
                final Projectile projectile2 = (Projectile) GameScreen.instance.board.bullets.get(i);
                if (projectile2.isAlive()) {
                    for (int i2 = 0; i2 < targets.size(); ++i2) {
                        final TerrainBlock terrainBlock = (TerrainBlock) targets.get(i2);
                        // Blocks of type 1 and 5 never stop hero bullets, and type 4 stops only
                        // bullets with power 4 or more.
                        if (terrainBlock.isAlive() && terrainBlock.getType() != 1 && terrainBlock.getType() != 5) {
                            if (terrainBlock.getType() == 4 && projectile2.getPower() < 4) {
                                continue;
                            }
                            if (projectile2.intersects(terrainBlock))
                                projectile2.hit(terrainBlock);
                        }
                    }
                }
            }
        }
        synchronized (this.enemies) {
            for (int i = 0; i < this.enemies.size(); ++i) {
                for (int i2 = 0; i2 < ((Enemy) this.enemies.get(i)).bullets.size(); ++i2) {
                    final Projectile projectile3 = (Projectile) ((Enemy) this.enemies.get(i)).bullets.get(i2);
                    if (projectile3.isAlive()) {
                        for (int j = 0; j < targets.size(); ++j) {
                            final TerrainBlock terrainBlock2 = (TerrainBlock) targets.get(j);
                            // Enemy bullets follow the same block rules, with the liveness check
                            // done after the type checks.
                            if (terrainBlock2.getType() != 1 && terrainBlock2.getType() != 5) {
                                if (terrainBlock2.getType() == 4 && projectile3.getPower() < 4) {
                                    continue;
                                }
                                if (!terrainBlock2.isAlive())
                                    continue;
                                if (projectile3.intersects(terrainBlock2))
                                    projectile3.hit(terrainBlock2);
                            }
                        }
                    }
                }
            }
        }
        // Dead blocks are dropped here so later scans and draw skip them.
        if (targets.size() > 0) {
            synchronized (targets) {
                for (int i3 = 0; i3 < targets.size(); i3++) {
                    if (targets.elementAt(i3) != null && !((TerrainBlock) targets.elementAt(i3)).isAlive()) {
                        targets.remove(i3);
                    }
                }
            }
        }
        synchronized (this.enemies) {
            for (int i3 = 0; i3 < this.enemies.size(); i3++) {
                Enemy enemy = (Enemy) this.enemies.elementAt(i3);
                if (enemy != null && enemy.isAlive()) {
                    synchronized (enemy.bullets) {
                        // Scanned from the end so removing a bullet never shifts one not yet
                        // visited; each dead bullet leaves an explosion of style 0 at its
                        // position.
                        for (int k = enemy.bullets.size() - 1; k >= 0; k--) {
                            if (enemy.bullets.get(k) != null && !((Projectile) enemy.bullets.get(k)).isAlive()) {
                                addExplosion(((Projectile) enemy.bullets.get(k)).getX(), ((Projectile) enemy.bullets.get(k)).y, (short) 0);
                                enemy.bullets.remove(k);
                            }
                        }
                    }
                }
                // A dead enemy raises its type's kill count (type 1 uses index 0), leaves an
                // explosion of style 1, scores by its type, and is removed, with i3 stepping back
                // to revisit the shifted index.
                if (!enemy.isAlive()) {
                    GameScreen.instance.board.killCounts[enemy.getType() - 1]++;
                    addExplosion(enemy.getX(), enemy.y, (short) 1);
                    addKillScore(enemy.getX(), enemy.y, (short) enemy.getType());
                    enemies.remove(enemy);
                    i3--;
                }
            }
        }
        synchronized (GameScreen.instance.board.bullets) {
            for (int i = GameScreen.instance.board.bullets.size() - 1; i >= 0; i--) {
                if (!((Projectile) GameScreen.instance.board.bullets.get(i)).isAlive()) {
                    Projectile proj = (Projectile) GameScreen.instance.board.bullets.get(i);
                    addExplosion(proj.getX(), proj.y, (short) 0);
                    GameScreen.instance.board.bullets.remove(i);
                }
            }
        }
        synchronized (this.scorePopups) {
            for (int i3 = 0; i3 < this.scorePopups.size(); i3++) {
                if (this.scorePopups.elementAt(i3) != null && !((SettlementPanel) this.scorePopups.elementAt(i3)).isAlive()) {
                    this.scorePopups.remove(i3);
                }
            }
        }
        synchronized (this.enemies) {
            // The checked spawn x rotates with spawnedCount % 3: 0 gives 166, 1 gives 382 and 2
            // gives 598, so the fifth enemy (count 4) checks 382.
            if (this.enemies.size() < 4 && this.spawnedCount < 20) {
                float i4 = 0.0f;
                switch (spawnedCount % 3) {
                    case 0:
                        i4 = 166.0f;
                        break;
                    case 1:
                        i4 = 382.0f;
                        break;
                    case 2:
                        i4 = 598.0f;
                        break;
                }
                // a new enemy only appears when its spawn point is free
                boolean flag = true;
                for (int i3 = 0; i3 < enemies.size(); i3++) {
                    Enemy enemy = (Enemy) enemies.elementAt(i3);
                    // The point counts as taken when an enemy's x lies within 36 px either side
                    // and its y between -30 and 42; for 382 that is x strictly between 346 and
                    // 418.
                    if ((enemy.x > i4 - 36.0f) && (enemy.x < i4 + 36.0f) && (enemy.y > -30.0f) && (enemy.y < 42.0f)) {
                        flag = false;
                        break;
                    }
                }
                if (flag) {
                    // The next queued code, built by loadLevel as (group + 1) * 10 + kind, goes to
                    // Enemy.create together with spawnedCount.
                    Enemy enemy = Enemy.create(this, ((Integer) spawnQueue.get(spawnedCount)).intValue(), spawnedCount);
                    enemies.add(enemy);
                    spawnedCount += 1;
                }
            }
        }
        // The round ends when the hero is finished or all 20 enemies are gone; timerArmed stops
        // this from calling startTimer again on every later frame.
        if ((isBoardComplete() || this.allEnemiesDefeated()) && this.timerArmed) {
            this.startTimer();
        }
    }

    @Override
    public final void draw(SpriteBatch d_sb, float x, float y) {
        super.draw(d_sb, x, y);
        // One label per enemy still to spawn; with spawnedCount 15 the first five labels are
        // drawn.
        for (int i = 0; i < 20 - this.spawnedCount; i++) {
            ((FloatingLabel) this.slots.get(i)).draw(d_sb);
        }
        if (targets != null && targets.size() > 0) {
            // Dead blocks and blocks of type 4 are not drawn here.
            for (int i = 0; i < targets.size(); i++)
                if (((TerrainBlock) targets.get(i)).isAlive() && ((TerrainBlock) targets.get(i)).getType() != 4)
                    ((TerrainBlock) targets.get(i)).draw(d_sb);
        }
        if (GameScreen.instance.board != null)
            GameScreen.instance.board.draw(d_sb);
        if (this.enemies != null && this.enemies.size() > 0) {
            for (int i = 0; i < this.enemies.size(); i++)
                ((Enemy) this.enemies.elementAt(i)).draw(d_sb);
        }
        if (pendingItem != null && pendingItem.isAlive()) {
            pendingItem.draw(d_sb);
        }
        if (explosions != null && explosions.size() > 0) {
            for (int i = 0; i < explosions.size(); i++) {
                if (explosions.elementAt(i) != null && ((Explosion) explosions.elementAt(i)).isAlive())
                    ((Explosion) explosions.elementAt(i)).draw(d_sb);
            }
        }
        // Locked because updateGame removes finished panels from this list on the loop thread.
        synchronized (scorePopups) {
            if (scorePopups != null && scorePopups.size() > 0) {
                for (int i = 0; i < scorePopups.size(); i++) {
                    if (scorePopups.elementAt(i) != null && ((SettlementPanel) scorePopups.elementAt(i)).isAlive()) {
                        ((SettlementPanel) scorePopups.elementAt(i)).draw(d_sb);
                    }
                }
            }
        }
        // The result panel is drawn once the hero is finished or while blocked is true.
        if (isBoardComplete() || blocked)
            IntegralPanel.show(this).draw(d_sb);

        JoystickBase.getInstance().draw(d_sb);
        // The aim joystick is drawn only while a touch is active.
        if (TouchControlView.activeTouch != GameState.touchIdle && AimJoystick.getInstance() != null) {
            AimJoystick.getInstance().draw(d_sb);
        }
    }

    // rebuilds the walls around the base
    public final void spawnFormation(short type) {
        final Vector v = new Vector();
        v.addAll(TerrainBlock.createPattern(this, 346.0f, 438.0f, type, (short) 4));
        v.addAll(TerrainBlock.createPattern(this, 346.0f, 402.0f, type, (short) 5));
        v.addAll(TerrainBlock.createPattern(this, 382.0f, 402.0f, type, (short) 2));
        v.addAll(TerrainBlock.createPattern(this, 418.0f, 402.0f, type, (short) 6));
        v.addAll(TerrainBlock.createPattern(this, 418.0f, 438.0f, type, (short) 3));
        // All five patterns are collected first and added under one lock, so other threads never
        // see a partly built wall.
        synchronized (targets) {
            targets.addAll(v);
        }
    }

    @Override
    public final void onMessage(Object... objects) {
        // Expects the level number as an Integer in the first argument; a missing or non-Integer
        // argument throws.
        int lev = (Integer) objects[0];
        GameScreen.instance.loadLevel(lev);
    }

    @Override
    public final boolean onTouch(float x, float y, int pointer, int action) {
        return super.onTouch(x, y, pointer, action);
    }

    @Override
    public final boolean onTouchKey(int key, int keycode, int xpos, int ypos) {
        return super.onTouchKey(key, keycode, xpos, ypos);
    }

    public final void loadLevel(int lev) {
        // Clearing musicOn stops a running GameLoopThread at its next check, before StartupThread
        // sets it again 50 ms after this method ends.
        GameState.musicOn = false;
        GameScreen.currentLevel = lev;
        this.spawnedCount = 0;
        // Levels above 100 load a random level from 1 to 100, while currentLevel keeps the
        // requested number.
        if (lev > 100) {
            lev = GameScreen.random.nextInt(100) + 1;
        }
        // each level is 13 lines of 13 two-digit cells
        String[] arrayOfString1 = TextLoader.read("barrier.txt").split("\n");
        for (byte b = 0; b < 13; ++b) {
            String str = arrayOfString1[(lev - 1) * 13 + b];
            str = str.replace("\r", "");
            str = str.replace(" ", "");
            for (byte b2 = 0; b2 < 26; b2 = (byte) (b2 + 2)) {
                // Spaces and carriage returns are stripped first so the offsets hold; each cell's
                // two digits are passed separately as j and k with row b and column b2 / 2, from 0
                // to 12.
                short j = Short.valueOf(str.substring(b2, b2 + 1));
                short k = Short.valueOf(str.substring(b2 + 1, b2 + 1 + 1));
                List<TerrainBlock> localList = TerrainBlock.createBlocks(this, b, (byte) (b2 / 2), j, k);
                for (TerrainBlock localTerrainBlock : localList)
                    targets.add(localTerrainBlock);
            }
        }
        if (GameScreen.instance.board == null) {
            GameScreen.instance.board = new Hero();
        } else {
            GameScreen.instance.board.reset();
        }
        if (SceneController.ipLabel != null) {
            ((Label) SceneController.ipLabel.view).setText(String.valueOf(GameScreen.instance.board.lives - 1));
        }
        this.spawnedCount = 0;
        // The base counts give 12 enemies. The loop adds 8 more, raising bt from 12 to 20, so
        // every round queues exactly 20, which is what allEnemiesDefeated and the slot labels expect.
        int[] counts = {5, 1, 5, 1};
        byte bt = 12;
        while (bt < 20) {
            // r runs 0 to 17: 0 to 4 raises group 0, 5 to 8 group 1, 9 to 13 group 2 and 14 to 17
            // group 3; a group already at its cap (10, 5, 10, 5) is retried without counting.
            int r = GameScreen.random.nextInt(18);
            if (r < 5) {
                if (counts[0] >= 10)
                    continue;
                counts[0]++;
            } else if (r < 9) {
                if (counts[1] >= 5)
                    continue;
                counts[1]++;
            } else if (r < 14) {
                if (counts[2] >= 10)
                    continue;
                counts[2]++;
            } else {
                if (counts[3] >= 5)
                    continue;
                counts[3]++;
            }
            bt += 1;
        }
        this.spawnQueue.clear();
        for (int k = 0; k < 4; k++) {
            for (int j = 0; j < counts[k]; j++) {
                // Later entries in a group get kind 1, from the sixth in groups 0 and 2 and from
                // the fourth in groups 1 and 3; a group 1 count of 4 gives 20, 20, 20, 21.
                int kind = 0;
                switch (k) {
                    case 0:
                        if (j >= 5) {
                            kind = 1;
                        }
                        break;
                    case 1:
                        if (j >= 3) {
                            kind = 1;
                        }
                        break;
                    case 2:
                        if (j >= 5) {
                            kind = 1;
                        }
                        break;
                    case 3:
                        if (j >= 3) {
                            kind = 1;
                        }
                        break;
                }
                this.spawnQueue.add(Integer.valueOf((k + 1) * 10 + kind));
            }
        }
        // Shuffles by swapping each position with a random index anywhere in the list.
        for (int localIndex = 0; localIndex < this.spawnQueue.size(); localIndex++) {
            int num = GameScreen.random.nextInt(this.spawnQueue.size());
            int val = (Integer) this.spawnQueue.get(num);
            this.spawnQueue.set(num, this.spawnQueue.get(localIndex));
            this.spawnQueue.set(localIndex, val);
        }
        // Enemies start from a new empty list, and levelRunning must be true before the loop
        // thread starts or it exits at once.
        this.enemies = new Vector();
        GameScreen.levelRunning = true;
        GameRuntime.setPauseForm(new String[]{"pause"});
        this.blocked = false;
        if (SceneController.scoreText != null)
            ((Label) SceneController.scoreText.view).setText(String.valueOf(GameScreen.currentLevel));
        TouchControlView.activeTouch = GameState.touchIdle;
        synchronized (this.explosions) {
            this.explosions.clear();
        }
        // StartupThread waits 50 ms, sets musicOn and starts GameLoopThread, which then drives
        // updateGame.
        new StartupThread(this).start();
    }

    /**
     * Reacts only to this screen's end timer. It shows the result form, clears the pause flag and
     * the board and re-arms the timer for the next round.
     */
    @Override
    public final void onTimesUp(short id, Object params, int repeatedTimes) {
        if (id == this.timerId) {
            IntegralPanel.reset();
            GameScreen.gamePaused = true;
            if (SceneController.pauseButton != null)
                SceneController.pauseButton.setVisible(true);
            if (SceneController.pauseButton != null)
                ((SpriteView) SceneController.pauseButton.view).setAttribute((byte) 4, new short[]{1});
            GameScreen.instance.pendingItem = null;
            GameScreen.instance.spawnedCount = 0;
            GameScreen.instance.blocked = false;
            FormManager.show("Integral", "ui_integral", new Object[]{Boolean.valueOf(true)});
            GameRuntime.resumeGame();
            // clearBoard clears musicOn, which stops the game loop for this round.
            clearBoard();
            this.timerArmed = true;
        }
    }

    @Override
    public final void onExit() {
        super.onExit();
        GameRuntime.resumeGame();
        HualeActivity.hideBanner();
    }
}
