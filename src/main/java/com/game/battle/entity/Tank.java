package com.game.battle.entity;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.game.battle.Enemy;
import com.game.battle.Ship;
import com.game.battle.Projectile;
import com.game.battle.TerrainBlock;
import com.a.a.game.GameScreen;
import com.zalrovex.lib.ui.Node;
import com.game.entity.Entity;

import java.util.Vector;

public class Tank extends Entity
{
	protected int angle;
	private boolean blocked = false;
	
	public Tank(Node parent, float posX, float posY)
	{
		super(parent, posX, posY);
	}
	
	public static float speed = 3;
	
	/**
	 * A type 1 block ahead leaves blocked set, which makes the following move 1.5 times as long.
	 * Every element of enemies must be an Enemy and of targets a TerrainBlock, or the casts throw.
	 */
	public final boolean canMoveUp()
	{
		// Cannot move past the top of the board
		if(y <= 6)
			return false;
		
		// Cannot intersect other enemies
		int index = GameScreen.instance.enemies.indexOf(this);
		// A ship missing from enemies gets index -1, so no enemy is skipped and the board check
		// below is not made.
		for(int i = 0; i < GameScreen.instance.enemies.size(); i++)
		{
			if(i == index)
				continue;
			
			Enemy enemy = (Enemy) GameScreen.instance.enemies.get(i);
			if(super.isAbove(enemy))
				return false;
		}
		
		// Cannot intersect the board
		if(index != -1)
		{
			if(super.isAbove(GameScreen.instance.board))
				return false;
		}
		
		// Cannot intersect blocks
		for(int i = 0; i < GameScreen.targets.size(); i++)
		{
			TerrainBlock block = (TerrainBlock) GameScreen.targets.get(i);
			
			// Blocks of type 4 and 6 can always be passed
			if(block.getType() == 4 || block.getType() == 6)
				continue;
			
			// Blocks of type 5 can be passed while holding a power-up of type 7
			if(block.getType() == 5 &&
				held != null && held.getType() == 7)
				continue;
			
			if(super.isAbove(block))
			{
				// Blocks of type 1 don't stop movement, they speed up the next step
				if(block.getType() == 1)
				{
					blocked = true;
					continue;
				}
				
				return false;
			}
		}
		
		return true;
	}
	
	/**
	 * Snaps the position to the nearest 18-pixel cell of a grid anchored at (166, 6), rounding
	 * half up. For example, x 200 gives 34 + 9 = 43, which truncates to 2 cells, so x becomes 202.
	 */
	private void setAngle(int angle)
	{
		this.angle = angle;
		
		x = super.x - 166;
		x = 9 + x;
		x = (int) (x / 18);
		x = x * 18 + 166;
		
		y = super.y - 6;
		y = 9 + y;
		y = (int) (y / 18);
		y = y * 18 + 6;
	}
	
	public final void moveUp()
	{
		if(this.angle != 0)
		{
			// Turning to a new direction only snaps to the grid, without moving
			setAngle(0);
			return;
		}
		
		if(!canMoveUp())
			return;
		
		// A type 1 block in the way makes this step half again as long
		double modifier = consumeBlocked() ? 1.5 * speed : speed;
		y = (float) (y - modifier);
		
		blocked = false;
	}
	
	public final boolean canMoveDown()
	{
		// Cannot move past the bottom of the board
		if(y + height >= 474)
			return false;

		// Cannot intersect other enemies
		int index = GameScreen.instance.enemies.indexOf(this);
		for(int i = 0; i < GameScreen.instance.enemies.size(); i++)
		{
			if(i == index)
				continue;
			
			Enemy enemy = (Enemy) GameScreen.instance.enemies.get(i);
			if(super.isBelow(enemy))
				return false;
		}
		
		// Cannot intersect the board
		if(index != -1)
		{
			if(super.isBelow(GameScreen.instance.board))
				return false;
		}
		
		// Cannot intersect blocks
		for(int i = 0; i < GameScreen.targets.size(); i++)
		{
			TerrainBlock block = (TerrainBlock) GameScreen.targets.get(i);
			
			// Blocks of type 4 and 6 can always be passed
			if(block.getType() == 4 || block.getType() == 6)
				continue;
			
			// Blocks of type 5 can be passed while holding a power-up of type 7
			if(block.getType() == 5 &&
				held != null && held.getType() == 7)
				continue;

			if(super.isBelow(block))
			{
				// Blocks of type 1 don't stop movement, they speed up the next step
				if(block.getType() == 1)
				{
					blocked = true;
					continue;
				}

				return false;
			}
		}
		
		return true;
	}

	public final void moveDown()
	{
		if(this.angle != 180)
		{
			// Turning to a new direction only snaps to the grid, without moving
			setAngle(180);
			return;
		}

		if(!canMoveDown())
			return;
		
		// A type 1 block in the way makes this step half again as long
		double modifier = consumeBlocked() ? 1.5 * speed : speed;
		y = (float) (modifier + y);
		
		blocked = false;
	}
	
	/**
	 * Returns the flag and clears it, so the 1.5 boost applies to one step only.
	 */
	private boolean consumeBlocked()
	{
		boolean oldValue = blocked;
		
		if(blocked)
		{
			// We only consume this value if blocked is true
			blocked = false;
		}
		
		return oldValue;
	}
	
	public final boolean canMoveLeft()
	{
		// Cannot move past the edge of the board
		if(x <= 166)
			return false; 
		
		// Cannot intersect other enemies
		int index = GameScreen.instance.enemies.indexOf(this);
		for(int i = 0; i < GameScreen.instance.enemies.size(); i++)
		{
			if(i == index)
				continue;
			
			Enemy enemy = (Enemy) GameScreen.instance.enemies.get(i);
			if(super.isLeftOf(enemy))
				return false;
		}

		// Cannot intersect the board
		if(index != -1)
		{
			if(super.isLeftOf(GameScreen.instance.board))
				return false;
		}
		
		// Cannot intersect blocks
		for(int i = 0; i < GameScreen.targets.size(); i++)
		{
			TerrainBlock block = (TerrainBlock) GameScreen.targets.get(i);
			
			// Blocks of type 4 and 6 can always be passed
			if(block.getType() == 4 || block.getType() == 6)
				continue;
			
			// Blocks of type 5 can be passed while holding a power-up of type 7
			if(block.getType() == 5 &&
				held != null && held.getType() == 7)
				continue;
			
			if(super.isLeftOf(block))
			{
				// Blocks of type 1 don't stop movement, they speed up the next step
				if(block.getType() == 1)
				{
					blocked = true;
					continue;
				}
				
				return false;
			}
		}

		return true;
	}
	
	public final void moveLeft()
	{
		if(this.angle != 270)
		{
			// Turning to a new direction only snaps to the grid, without moving
			setAngle(270);
			return;
		}

		if(!canMoveLeft())
			return;
		
		// A type 1 block in the way makes this step half again as long
		double modifier = consumeBlocked() ? 1.5 * speed : speed;
		x = (float) (x - modifier);
		
		blocked = false;
	}
	
	public final boolean canMoveRight()
	{
		// Cannot move past the edge of the board
		if(x + width >= 634)
			return false;
		
		// Cannot intersect other enemies
		int index = GameScreen.instance.enemies.indexOf(this);
		for(int i = 0; i < GameScreen.instance.enemies.size(); i++)
		{
			if(i == index)
				continue;
			
			Enemy enemy = (Enemy) GameScreen.instance.enemies.get(i);
			if(super.isRightOf(enemy))
				return false;
		}
		
		// Cannot intersect the board
		if(index != -1)
		{
			if(super.isRightOf(GameScreen.instance.board))
				return false;
		}
		
		// Cannot intersect blocks
		for(int i = 0; i < GameScreen.targets.size(); i++)
		{
			TerrainBlock block = (TerrainBlock) GameScreen.targets.get(i);
			
			// Blocks of type 4 and 6 can always be passed
			if(block.getType() == 4 || block.getType() == 6)
				continue;

			// Blocks of type 5 can be passed while holding a power-up of type 7
			if(block.getType() == 5 &&
				held != null && held.getType() == 7)
				continue;

			if(super.isRightOf(block))
			{
				// Blocks of type 1 don't stop movement, they speed up the next step
				if(block.getType() == 1)
				{
					blocked = true;
					continue;
				}
				
				return false;
			}
		}
		
		return true;
	}
	
	public final void moveRight()
	{
		if(this.angle != 90)
		{
			// Turning to a new direction only snaps to the grid, without moving
			setAngle(90);
			return;
		}

		if(!canMoveRight())
			return;
		
		// A type 1 block in the way makes this step half again as long
		double modifier = consumeBlocked() ? 1.5 * speed : speed;
		x = (float) (modifier + x);
		
		blocked = false;
	}
	
	public Vector bullets = new Vector();
	
	public final void spawnShot()
	{
		// Integer division limits live shots by level: levels 1 and 2 allow one shot, levels 3 and
		// 4 allow two.
		if((level + 1) / 2 > bullets.size())
		{
			// The shot starts one cell past the ship's corner. For example, x 202 gives (int) 54,
			// so the shot starts at 54 + 166 = 220.
			float offsetX = (int) (super.x + 18 - 166) / 18.0f * 18 + 166;
			float offsetY = (int) (super.y + 18 - 6) / 18.0f * 18 + 6;
			Projectile piece = new Projectile(level, angle, offsetX, offsetY);
			
			// Adding and the scan in blockBullet both lock bullets, so they never interleave.
			synchronized (bullets)
			{
				bullets.add(piece);
			}
		}
	}
	
	public final void blockBullet(Projectile piece)
	{
		synchronized (bullets)
		{
			if(bullets != null && bullets.size() > 0)
			{
				for(int i = 0; i < bullets.size(); i++)
				{
					// Only the first piece hit is handled per call.
					if(piece.intersects((Entity)bullets.elementAt(i)))
					{
						piece.hit((Entity)bullets.elementAt(i));
						return;
					}
				}
			}
		}
	}
	
	@Override
	public final void draw(SpriteBatch batch)
	{
		// Shots are drawn first and the held power-up last, so the ship covers its shots and the
		// power-up covers the ship.
		if(bullets != null && bullets.size() > 0)
		{
			for(int i = bullets.size() - 1; i >= 0; i--)
			{
				if(!((Projectile) bullets.elementAt(i)).isAlive())
					continue;
				
				if(bullets.elementAt(i) == null)
					continue;
				
				((Projectile) bullets.elementAt(i)).draw(batch);
			}
		}
		
		float rotateX = width / 2;
		float rotateY = height / 2;
		
		setRotation(rotateX, rotateY, -angle);
		
		super.draw(batch);
		
		if(held != null && held.isAlive())
		{
			// Moved onto the ship every frame so it follows the ship's movement.
			held.x = x;
			held.y = y;
			held.draw(batch);
		}
	}
	
	public Ship held = null;
	public boolean canHold(Ship powerUp) { return true; }
	
	/**
	 * Only types 7 and 1 get a sprite here; other types keep their current one. A null powerUp
	 * throws on the position copy. Locks on this, as clearHeld does.
	 */
	protected final void hold(Ship powerUp)
	{
		synchronized (this)
		{
			held = powerUp;
			
			held.x = x;
			held.y = y;
			
			if(held.getType() == 7)
			{
				held.setSprite((short) 0);
			}
			else
			if(held.getType() == 1)
			{
				held.setSprite((short) 1);
			}
		}
	}
	
	public final void clearHeld()
	{
		synchronized (this)
		{
			held = null;
		}
	}
	
	public int capacity = 2;
	public int level = 1;
	
	public void upgrade()
	{
		// Level never exceeds 4, which together with spawnShot caps live shots at two.
		if(level < 4)
			level++;
	}
	
	public void resetLevel()
	{
		level = 2;
	}
	
	public final void initSprite()
	{
		// The tank's own angle goes through setAngle, so this also snaps the position to the grid.
		setAngle(this.angle);
		
		// 36 pixels is two grid cells.
		width = 36;
		height = 36;
	}
}
