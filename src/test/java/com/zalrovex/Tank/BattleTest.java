/*
 * Plays whole levels under Robolectric. Each test shows the game form or calls startLevel, then
 * steps the game in one of three ways: by looper time with advance, by real threads with play, or
 * by direct calls such as updateGame and TickGuard.tick. Touches go to the last view of the root
 * layout, through touch for one finger and touch2 for two. Assertions read the game's fields
 * directly.
 */
package com.zalrovex.Tank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.a.a.game.GameScreen;
import com.a.a.game.RunSoundController;
import com.a.a.game.SpawnScheduler;
import com.a.a.game.TickGuard;
import com.game.battle.Enemy;
import com.game.battle.Hero;
import com.game.battle.Projectile;
import com.game.battle.Ship;
import com.game.battle.TerrainBlock;
import com.game.pageselect.AimJoystick;
import com.zalrovex.lib.HualeActivity;
import com.zalrovex.lib.form.FormManager;
import com.zalrovex.lib.ui.Label;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

public class BattleTest extends GameTestBase {
	private static View touchPad() {
		return HualeActivity.rootLayout.getChildAt(HualeActivity.rootLayout.getChildCount() - 1);
	}

	/** A two-finger event: action on pointer index, fingers at the given design points. */
	private static void touch2(int action, int index, float... xy) {
		MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[2];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[2];
		for (int i = 0; i < 2; i++) {
			props[i] = new MotionEvent.PointerProperties();
			props[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
		}
		long now = SystemClock.uptimeMillis();
		// Pointer ids match their indices, and the changed pointer's index is shifted into the
		// action bits, so ACTION_POINTER_DOWN with index 1 means the second finger went down.
		MotionEvent e = MotionEvent.obtain(now, now, action | index << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 2, props,
				coords, 0, 0, 1, 1, 0, 0, 0, 0);
		touchPad().dispatchTouchEvent(e);
	}

	private static int quartersOfLevel(int level) throws Exception {
		// barrier.txt holds 13 rows per level, so level 2 reads rows 13 to 25.
		List<String> rows = Files.readAllLines(Paths.get("src/main/assets/barrier.txt"));
		int[] quarters = { 4, 2, 2, 2, 2, 1, 1, 1, 1 };
		int blocks = 0;
		for (String row : rows.subList((level - 1) * 13, level * 13))
			for (String cell : row.trim().split(" ")) {
				int type = cell.charAt(0) - '0';
				// Types 1 and 5 and up count one target, 0 counts none, and the rest count
				// quarters[second digit]; cell "23" adds quarters[3] = 2.
				blocks += type == 1 || type >= 5 ? 1 : type == 0 ? 0 : quarters[cell.charAt(1) - '0'];
			}
		return blocks;
	}

	private static TerrainBlock block(int row, int column, int type) {
		return TerrainBlock.createBlocks(GameScreen.instance, (byte) row, (byte) column, (short) type, (short) 0).get(0);
	}

	private static boolean hasBlockAt(float x, float y, int type) {
		for (Object block : GameScreen.targets)
			if (((TerrainBlock) block).x == x && ((TerrainBlock) block).y == y && ((TerrainBlock) block).getType() == type)
				return true;
		return false;
	}

	@Test
	public void aLevelIsPlayedWithThePadAndTheFireButton() throws Exception {
		waitForm(4);
		FormManager.showForm("GameForm", "ui_gameform", true, 1);
		GameScreen game = GameScreen.instance;
		assertEquals(quartersOfLevel(1), GameScreen.targets.size());
		TerrainBlock base = (TerrainBlock) GameScreen.targets.get(GameScreen.targets.size() - 1);
		// The last type-6 target wins; with none, base stays the last target, which the next line
		// then requires to be type 6.
		for (Object block : GameScreen.targets)
			if (((TerrainBlock) block).getType() == 6)
				base = (TerrainBlock) block;
		assertEquals(6, base.getType());
		assertEquals(382, base.x, 0.01);
		assertEquals(438, base.y, 0.01);
		assertEquals(20, game.spawnQueue.size());
		assertEquals("2", ((Label) form().findChild("ip").view).getText());
		play(2500);
		assertTrue(game.enemies.size() > 0 && game.enemies.size() <= 4);
		boolean moved = false;
		// Polls up to 30 times, 100 ms apart, until any enemy's y passes 6.
		for (int i = 0; i < 30 && !moved; i++) {
			play(100);
			for (Object enemy : game.enemies)
				moved |= ((Enemy) enemy).y > 6;
		}
		assertTrue(moved);
		touch(touchPad(), MotionEvent.ACTION_DOWN, 100, 250);
		play(300);
		touch(touchPad(), MotionEvent.ACTION_UP, 100, 250);
		// With y growing downward, a 300 ms hold at (100, 250) must leave the board above y 438.
		assertTrue(game.board.y < 438);
		touch(touchPad(), MotionEvent.ACTION_DOWN, 725, 375);
		boolean fired = false;
		// Gives the hold at (725, 375) up to 20 frames of 16 ms to add a bullet.
		for (int i = 0; i < 20 && !fired; i++) {
			play(16);
			fired = game.board.bullets.size() > 0;
		}
		assertTrue(fired);
	}

	@Test
	public void padTurnsByTheLongerAxisAndFireHoldsItsOwnFinger() throws Exception {
		Hero hero = startLevel(1).board;
		advance(1600);
		touch(touchPad(), MotionEvent.ACTION_DOWN, 100, 250);
		// Each of the four touch positions shows its own pad frame, 1 through 4.
		assertEquals(1, AimJoystick.getInstance().view.frame);
		touch(touchPad(), MotionEvent.ACTION_MOVE, 180, 320);
		assertEquals(2, AimJoystick.getInstance().view.frame);
		touch(touchPad(), MotionEvent.ACTION_MOVE, 100, 420);
		assertEquals(3, AimJoystick.getInstance().view.frame);
		touch(touchPad(), MotionEvent.ACTION_MOVE, 20, 340);
		assertEquals(4, AimJoystick.getInstance().view.frame);
		RunSoundController.playDirectionSound();
		RunSoundController.playDirectionSound();
		assertEquals(307, hero.x, 0.01);
		touch(touchPad(), MotionEvent.ACTION_UP, 20, 340);
		RunSoundController.playDirectionSound();
		assertEquals(307, hero.x, 0.01);
		assertEquals(GameState.touchIdle, TouchControlView.activeTouch);

		// The second finger (index 1) lands on the fire spot while the first stays on the pad;
		// bullets are cleared before each tick, so the size counts that tick alone.
		touch2(MotionEvent.ACTION_POINTER_DOWN, 1, 100, 250, 725, 375);
		TickGuard.tick();
		assertEquals(1, hero.bullets.size());
		touch2(MotionEvent.ACTION_MOVE, 0, 100, 260, 725, 375);
		hero.bullets.clear();
		TickGuard.tick();
		assertEquals(1, hero.bullets.size());
		// Lifting the pad finger resets activeTouch, yet the fire finger keeps firing; only
		// lifting index 1 stops it.
		touch2(MotionEvent.ACTION_POINTER_UP, 0, 100, 250, 725, 375);
		assertEquals(GameState.touchIdle, TouchControlView.activeTouch);
		hero.bullets.clear();
		TickGuard.tick();
		assertEquals(1, hero.bullets.size());
		touch2(MotionEvent.ACTION_POINTER_UP, 1, 100, 250, 725, 375);
		hero.bullets.clear();
		TickGuard.tick();
		assertEquals(0, hero.bullets.size());
	}

	@Test
	public void movesStopAtTerrainTanksAndEdgesAndSpeedUpOnHighway() throws Exception {
		GameScreen game = startLevel(1);
		Hero hero = game.board;
		// Targets are emptied so that only the blocks added below can stop the hero; a free step
		// up moves 3, from 222 to 219.
		GameScreen.targets.clear();
		hero.x = 310;
		hero.y = 222;
		hero.moveUp();
		assertEquals(219, hero.y, 0.01);
		hero.y = 222;
		GameScreen.targets.addAll(TerrainBlock.createBlocks(game, (byte) 5, (byte) 4, (short) 2, (short) 0));
		hero.moveUp();
		assertEquals(222, hero.y, 0.01);
		GameScreen.targets.clear();
		// A type-5 block stops the hero unless it holds a Ship of type 7.
		GameScreen.targets.add(block(5, 4, 5));
		assertFalse(hero.canMoveUp());
		hero.held = new Ship(game, 0, 0, (short) 7);
		assertTrue(hero.canMoveUp());
		hero.held = null;
		GameScreen.targets.clear();
		GameScreen.targets.add(block(5, 4, 1));
		hero.moveUp();
		// On a type-1 block the step is 4.5, one and a half plain steps.
		assertEquals(217.5, hero.y, 0.01);
		GameScreen.targets.clear();
		Enemy enemy = Enemy.create(game, 10, 0);
		enemy.x = 310;
		// The 36-high enemy at y 186 ends at 222, exactly the hero's top, and that contact already
		// blocks the move.
		enemy.y = 186;
		enemy.width = enemy.height = 36;
		game.enemies.add(enemy);
		hero.y = 222;
		assertFalse(hero.canMoveUp());
		game.enemies.clear();
		hero.y = 6;
		assertFalse(hero.canMoveUp());
		hero.x = 598;
		assertFalse(hero.canMoveRight());
	}

	@Test
	public void bulletsBreakBlocksByTypeAndPower() throws Exception {
		GameScreen game = startLevel(1);
		TerrainBlock wall = block(3, 3, 2), steel = block(3, 3, 3), forest = block(3, 3, 4), river = block(3, 3, 5);
		// Each shot is one power below the block's type, so only the power-1 shot breaks the
		// type-2 block; powers 3 and 4 then break types 3 and 4, and type 5 outlasts power 4.
		new Projectile(1, 0, 300, 300).hit(wall);
		new Projectile(2, 0, 300, 300).hit(steel);
		new Projectile(3, 0, 300, 300).hit(forest);
		new Projectile(4, 0, 300, 300).hit(river);
		assertFalse(wall.isAlive());
		assertTrue(steel.isAlive() && forest.isAlive() && river.isAlive());
		new Projectile(3, 0, 300, 300).hit(steel);
		new Projectile(4, 0, 300, 300).hit(forest);
		assertFalse(steel.isAlive() || forest.isAlive());
		Projectile shot = new Projectile(1, 0, 300, 300);
		shot.move();
		assertEquals(282, shot.y, 0.01);
		// Hitting the type-6 block at row 12, column 6 sets blocked without clearing the level.
		new Projectile(1, 0, 300, 300).hit(block(12, 6, 6));
		assertTrue(game.blocked);
		assertFalse(GameScreen.levelCleared);
	}

	@Test
	public void hitsCostLivesUnlessShieldedAndHeavyEnemiesTakeThree() throws Exception {
		GameScreen game = startLevel(1);
		Hero hero = game.board;
		hero.held = new Ship(game, 0, 0, (short) 1);
		// With a type-1 Ship held, a hit costs nothing; without it, one life; at level 3 it costs
		// a level instead.
		new Projectile(1, 0, 0, 0).hit(hero);
		assertEquals(3, hero.lives);
		hero.held = null;
		new Projectile(1, 0, 0, 0).hit(hero);
		assertEquals(2, hero.lives);
		hero.held = null;
		hero.level = 3;
		new Projectile(1, 0, 0, 0).hit(hero);
		assertEquals(2, hero.lives);
		assertEquals(2, hero.level);
		Enemy heavy = Enemy.create(game, 10, 0);
		new Projectile(1, 0, 0, 0).hit(heavy);
		new Projectile(1, 0, 0, 0).hit(heavy);
		assertTrue(heavy.isAlive());
		new Projectile(1, 0, 0, 0).hit(heavy);
		assertFalse(heavy.isAlive());
	}

	@Test
	public void pickUpsTakeEffect() throws Exception {
		GameScreen game = startLevel(1);
		Hero hero = game.board;
		// Ship types 0, 1, 3 and 5 add a life, become the held item, and raise the level twice.
		hero.canHold(new Ship(game, 0, 0, (short) 0));
		assertEquals(4, hero.lives);
		hero.canHold(new Ship(game, 0, 0, (short) 1));
		assertEquals(1, hero.held.getType());
		hero.canHold(new Ship(game, 0, 0, (short) 3));
		assertEquals(2, hero.level);
		hero.canHold(new Ship(game, 0, 0, (short) 5));
		assertEquals(3, hero.level);
		// Type 4 sets flipped and puts a type-3 block at (364, 438); type 6 kills the listed
		// enemy, and an enemy refuses type 0 but takes type 3.
		hero.canHold(new Ship(game, 0, 0, (short) 4));
		assertTrue(game.flipped);
		assertTrue(hasBlockAt(364, 438, 3));
		Enemy enemy = Enemy.create(game, 10, 0);
		game.enemies.add(enemy);
		hero.canHold(new Ship(game, 0, 0, (short) 6));
		assertFalse(enemy.isAlive());
		assertFalse(enemy.canHold(new Ship(game, 0, 0, (short) 0)));
		assertTrue(enemy.canHold(new Ship(game, 0, 0, (short) 3)));
		assertEquals(3, enemy.level);
		play(300);
		hero.canHold(new Ship(game, 0, 0, (short) 4));
		play(300);
		// Leaving through the pause form's btn_main must end the SpawnScheduler thread held in its
		// static instance field.
		FormManager.show(null, "pause");
		advance(600);
		tap("btn_main");
		play(600);
		assertFalse(((Thread) ReflectionHelpers.getStaticField(SpawnScheduler.class, "instance")).isAlive());
		FormManager.showForm("GameForm", "ui_gameform", true, 2);
		GameScreen.instance.board.canHold(new Ship(GameScreen.instance, 0, 0, (short) 4));
		play(300);
		// On level 2 the same type-4 pickup, after 300 ms, leaves a type-7 block at (364, 420).
		assertTrue(hasBlockAt(364, 420, 7));
	}

	/**
	 * touch divides design points by the runtime scale, so on this larger screen the same design
	 * point must still fire.
	 */
	@Test
	@Config(qualifiers = "w1600dp-h960dp-land-mdpi")
	public void theFireCircleScalesWithTheScreen() throws Exception {
		Hero hero = startLevel(1).board;
		advance(1600);
		touch(touchPad(), MotionEvent.ACTION_DOWN, 725, 435);
		TickGuard.tick();
		assertEquals(1, hero.bullets.size());
	}

	@Test
	public void freezeStopsEnemiesForTenSeconds() throws Exception {
		waitForm(4);
		FormManager.showForm("GameForm", "ui_gameform", true, 1);
		GameScreen game = GameScreen.instance;
		// Type 2, taken 4 s into the level, holds the first enemy still for 4.5 s; freezeTimer
		// reads 1 then and 0 after 6.5 s more.
		play(4000);
		game.board.canHold(new Ship(game, 0, 0, (short) 2));
		play(100);
		Enemy enemy = (Enemy) game.enemies.get(0);
		float x = enemy.x, y = enemy.y;
		play(4500);
		assertEquals(x, enemy.x, 0.01);
		assertEquals(y, enemy.y, 0.01);
		assertEquals(1, game.freezeTimer);
		play(6500);
		assertEquals(0, game.freezeTimer);
	}

	@Test
	public void enemiesSpawnInTurnOnlyWhereTheSpawnPointIsFree() throws Exception {
		GameScreen game = startLevel(1);
		int[] groups = new int[5];
		// An entry divided by 10 gives its group; groups 1 and 3 need at least five entries,
		// groups 2 and 4 at least one.
		for (Object entry : game.spawnQueue)
			groups[(Integer) entry / 10]++;
		assertTrue(groups[1] >= 5 && groups[2] >= 1 && groups[3] >= 5 && groups[4] >= 1);
		// Five updates spawn three enemies; once all three are moved down to y 200, five more
		// updates add a fourth at x 166.
		for (int i = 0; i < 5; i++)
			game.updateGame();
		assertEquals(3, game.enemies.size());
		for (Object enemy : game.enemies)
			((Enemy) enemy).y = 200;
		for (int i = 0; i < 5; i++)
			game.updateGame();
		assertEquals(4, game.enemies.size());
		assertEquals(166, ((Enemy) game.enemies.get(3)).x, 0.01);
	}
}
