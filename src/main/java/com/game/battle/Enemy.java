/*
 * Enemy tanks built from a two-digit type code: the tens digit is the tier and a non-zero ones
 * digit marks a bonus tank. The constructor sets hp and refCount by tier and starts
 * EnemySpawnThread, which shows a spawn sprite for two seconds and then sets spawned. updateAi
 * does nothing until spawned is set; after that it picks one move per call from the current angle
 * and may fire. canHold applies a pickup's effect before handing over to Tank, and release counts
 * hp up for tier 1.
 */
package com.game.battle;

import com.game.battle.entity.Tank;
import com.a.a.game.GameScreen;
import com.zalrovex.lib.ui.Node;
import com.zalrovex.lib.ui.Sprites;

public final class Enemy extends Tank
{
	private int tier;
	boolean spawned = false;
	private short hp;
	public boolean bonus;
	
	/**
	 * Tiers outside 1 to 4 keep the default hp and refCount from Tank.
	 */
	private Enemy(Node parent, float xPosition, int tier, boolean bonus)
	{
		super(parent, xPosition, 6);
		this.bonus = bonus;
		this.tier = tier;
		this.angle = 180;
		switch (this.tier)
		{
		case 1: 
			this.hp = 3;
			this.refCount = 3;
			break;
		case 2: 
			this.hp = 1;
			this.refCount = 1;
			// Integer arithmetic, so a capacity of 3 becomes 2, and 1 becomes 0.
			this.capacity = (this.capacity * 2 / 3);
			break;
		case 3: 
			this.hp = 1;
			this.refCount = 1;
			break;
		case 4: 
			this.hp = 1;
			this.refCount = 1;
			break;
		}
		// Only bonus tanks keep the tier's hp; all others drop to frame 0.
		if (!this.bonus) {
			this.hp = 0;
		}
		// nextInt(2) is 0 or 1, so half of the bonus tanks get refCount 3.
		if ((this.bonus) && (GameScreen.random.nextInt(2) > 0)) {
			this.refCount = 3;
		}
		// The thread starts inside the constructor, so every enemy is idle for about two seconds
		// after creation.
		new EnemySpawnThread(this).start();
	}
	
	/**
	 * Example: type 21 with xPosition 4 gives 4 % 3 = 1, so the tank is placed at x 382 with tier
	 * 2 and bonus set. A negative xPosition gives a negative remainder, matches no case and
	 * returns null.
	 */
	public static Enemy create(Node parent, int type, int xPosition)
	{
		switch (xPosition % 3)
		{
		case 0: 
			return new Enemy(parent, 166.0F, type / 10, type % 10 != 0);
		case 1: 
			return new Enemy(parent, 382.0F, type / 10, type % 10 != 0);
		case 2: 
			return new Enemy(parent, 598.0F, type / 10, type % 10 != 0);
		}
		return null;
	}
	
	@Override
	public final boolean canHold(Ship entity)
	{
		// Types 0, 1 and 6 return false without calling Tank. Types 2, 3, 4, 5 and 7 apply their
		// effect first, and every other type goes straight to Tank.canHold.
		switch (entity.getType())
		{
		case 0: 
		case 1: 
		case 6: 
			return false;
		case 2: 
			// The increment is made under the GameScreen.instance lock, and ReleaseCounterThread
			// takes back one count five seconds later.
			synchronized (GameScreen.instance) {
				GameScreen.instance.cooldown += 1;
			}
			GameScreen.instance.board.powerUp();
			new ReleaseCounterThread(this).start();
			break;
		case 3: 
		case 5:
			while (this.level < 3) {
				upgrade();
			}
			break;
		case 4: 
			if (GameScreen.instance.flipped) {
				GameScreen.instance.toggleSide();
			}
			break;
		case 7: 
			hold(entity);
		}
		return super.canHold(entity);
	}
	
	public final int getType()
	{
		return this.tier;
	}
	
	public final void applySprite()
	{
		// The tier selects the sprite name and hp selects the frame. A tier above 4 throws
		// ArrayIndexOutOfBoundsException.
		setImage(Sprites.get((new String[] { "", "Enemy1", "Enemy2", "Enemy3","Enemy4" })[this.tier], this.hp));
		this.width = 36;
		this.height = 36;
	}
	
	@Override
	public final void upgrade()
	{
	  super.upgrade();
	   // After an upgrade the tier sprite is replaced by frame 0 of a single shared sprite;
	   // resetLevel puts the tier sprite back.
	   setImage(Sprites.get("Enemybianhua", 0));
	  this.width = 36;
	  this.height = 36;
	}
	
	public final void updateAi()
	{
		if (spawned) {
			// The angle is the heading: 0 is up, 90 is right, 180 is down and 270 is left.
			switch (this.angle)
			{
			case 180:
				if (canMoveDown()) {
					super.moveDown();
					break;
				}
				// When a tank heading down is blocked, it turns sideways toward x 400, the middle
				// of the 166–634 field that Projectile uses. Right of the middle it tries left,
				// then right, then up; otherwise it tries right, then left, then up.
				if (this.x > 400.0F) {
					if (!canMoveLeft()) {
						if (canMoveRight()) {
							super.moveRight();
							break;
						}
						super.moveUp();
					} else {
						super.moveLeft();
					}
				} else if (!canMoveRight()) {
					if (canMoveLeft()) {
						super.moveLeft();
					}else {super.moveUp();}					
				}else{super.moveRight();}
	
				break;
			// Heading right, it tries right, then down, then up, and otherwise moves left.
			case 90:
				if (canMoveRight())
					super.moveRight();
				else if (canMoveDown())
					super.moveDown();
				else if (canMoveUp())
					super.moveUp();
				else {super.moveLeft(); }
				 
				break;
			case 270:
				// Heading left, it tries left, then down, then up, and otherwise moves right.
				if (!canMoveLeft()) {
					if (canMoveDown()) {
						super.moveDown();
						break;
					}
					if (canMoveUp()) {
						super.moveUp();
						break;
					}
					super.moveRight();
				} else {
					super.moveLeft();
				}
					
				
				break;
			case 0:
				// Heading up, it keeps going up if it can; otherwise it uses the same sideways
				// rule as heading down, falling back to moving down.
				if (canMoveUp()) {
						super.moveUp();
				} else if (this.x > 400.0F) {
					if (!canMoveLeft()) {
						if (canMoveRight()) {
							super.moveRight();
						} else {
							super.moveDown();
						}
					} else {
						super.moveLeft();
					}
						
				} else if (canMoveRight()) {
						super.moveRight();
				} else if (!canMoveLeft()) {
						super.moveDown();
				} else {
					super.moveLeft();
				}
			}			
			// Fire chance per call. With capacity 3: 1000 / 3 = 333, and 333 / 30 = 11, so it
			// fires 1 time in 11. A capacity above 33 makes the bound 0, and a capacity of 0
			// divides by zero; both throw.
			if (GameScreen.random.nextInt(1000 / this.capacity / 30) == 0)
				super.spawnShot();
		}
	}
	
	@Override
	public final void release()
	{
		super.release();
		// Only tier-1 tanks step hp up, one per release, until it reaches 3, and the sprite is
		// redrawn with the new frame.
		if ((this.tier == 1) && (this.hp != 3))
		{
			this.hp = ((short)(this.hp + 1));
			applySprite();
		}
	}
	
	@Override
	public final void resetLevel()
	{
		super.resetLevel();
		applySprite();
	}
}
