/*
 * Shows the spawn sprite, waits two seconds, then sets the tier sprite and spawned so that
 * Enemy.updateAi starts moving the tank; an interrupt only ends the wait early.
 */
package com.game.battle;

final class EnemySpawnThread extends Thread
{
	final Enemy owner;
	
	EnemySpawnThread(Enemy owner)
	{
		this.owner = owner;
	}
	
	@Override
	public final void run()
	{
		this.owner.initSprite();
		try
		{
			Thread.sleep(2000L);
		}
		catch (InterruptedException e)
		{
			e.printStackTrace();
		}
		this.owner.applySprite();
		this.owner.spawned = true;
	}
}
