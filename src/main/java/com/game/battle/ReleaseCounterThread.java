/*
 * Undoes one type-2 pickup by an Enemy. After five seconds, if the level is still running, it
 * lowers cooldown, and it calls board.powerDown only when cooldown reaches zero. Overlapping
 * pickups therefore keep the effect until the last one expires.
 */
package com.game.battle;

import com.a.a.game.GameScreen;

final class ReleaseCounterThread extends Thread
{
	final Enemy enemy;
	
	ReleaseCounterThread(Enemy enemy)
	{
		this.enemy = enemy;
	}
	
	@Override
	public final void run()
	{
		try
		{
			Thread.sleep(5000L);
		}
		catch (InterruptedException e)
		{
			e.printStackTrace();
		}
		if (GameScreen.levelRunning)
		{
			// The same lock as the pickup that raised the count.
			synchronized (GameScreen.instance)
			{
				GameScreen.instance.cooldown -= 1;
				if (GameScreen.instance.cooldown == 0) {
					GameScreen.instance.board.powerDown();
				}
			}
		}
	}
}
