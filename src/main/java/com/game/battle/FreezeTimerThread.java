package com.game.battle;

import com.a.a.game.GameScreen;

/**
 * After 10 s, takes back one freeze step if the level is still running and its hero is this one.
 */
final class FreezeTimerThread extends Thread
{
	final Hero hero;
	
	FreezeTimerThread(Hero hero)
	{
		this.hero = hero;
	}
	
	@Override
	public final void run()
	{
		try
		{
			Thread.sleep(10000L);
		}
		catch (InterruptedException e)
		{
			e.printStackTrace();
		}
		if (GameScreen.levelRunning && GameScreen.instance.board == hero) {
			GameScreen.instance.freezeTimer -= 1;
		}
	}
}
