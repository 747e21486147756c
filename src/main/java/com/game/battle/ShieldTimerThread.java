/*
 * After ten seconds, clears what the board holds, but only if the level is running, the board
 * exists and the held ship is still type 1. An interrupt only ends the wait early.
 */
package com.game.battle;

import com.a.a.game.GameScreen;

final class ShieldTimerThread extends Thread
{
	final Hero hero;
	
	ShieldTimerThread(Hero hero)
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
		if ((GameScreen.levelRunning) && (GameScreen.instance.board != null) && (GameScreen.instance.board.held != null) && (GameScreen.instance.board.held.getType() == 1)) {
			GameScreen.instance.board.clearHeld();
		}
	}
}
