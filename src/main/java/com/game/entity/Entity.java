/*
 * Gives a Node a position and a reference count, plus box tests against other entities: intersects
 * checks overlap, while isAbove, isBelow, isLeftOf and isRightOf check whether another entity
 * covers one of this entity's edges.
 */
package com.game.entity;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.zalrovex.lib.ui.Node;

public class Entity extends Node
{
	public Entity(Node parent, float posX, float posY)
	{
		super(parent);
		
		x = posX;
		y = posY;
		
		// Starting at one means a single release call deactivates the node.
		refCount = 1;
	}
	
	public Entity(Node parent, float posX, float posY, byte flag)
	{
		super(parent);
		
		x = posX;
		y = posY;

		refCount = 1;
	}
	
	@Override
	public final void draw(SpriteBatch batch, float originX, float originY)
	{
		if(!isAlive() || view == null)
			return;
		
		view.draw(batch, originX, originY);
	}
	
	public final boolean intersects(Entity entity)
	{
		if(entity == null)
			return false;
		
		// Boxes that only share an edge still intersect: x=0, width=10 against entity.x=10 returns
		// true.
		if(x > entity.x + entity.width
		|| x + width < entity.x
		|| y > entity.y + entity.height
		|| y + height < entity.y)
			return false;
		
		return true;
	}
	
	public final boolean isAbove(Entity entity)
	{
		// True when the other entity's vertical span contains this entity's top edge and the
		// horizontal spans overlap by more than touching.
		if(entity.y <= y && entity.y + entity.height >= y
		&& entity.x + entity.width > x
		&& entity.x < x + width)
			return true;
		
		return false;
	}
	
	public final boolean isBelow(Entity entity)
	{
		if(entity.y >= y && entity.y <= y + height
		&& entity.x + entity.width > x
		&& entity.x < x + width)
			return true;
		
		return false;
	}
	
	public final boolean isLeftOf(Entity entity)
	{
		if(entity.x <= x && entity.x + entity.width >= x
		&& entity.y + entity.height > y
		&& entity.y < y + height)
			return true;
		
		return false;
	}
	
	public final boolean isRightOf(Entity entity)
	{
		if(entity.x >= x && entity.x <= x + width
		&& entity.y + entity.height > y
		&& entity.y < y + height)
			return true;
		
		return false;
	}
	
	public void release()
	{
		refCount--;
		
		if(refCount <= 0)
			setActive(false);
	}
	
	protected int refCount;
}
