/*
 * Sets frame 1 of the ship sprite, then after 100 ms clears GameScreen.instance.board.held if the
 * level is running and the board still holds a type-8 ship. The field is set to null directly, not
 * through clearHeld.
 */
package com.game.battle;

import com.a.a.game.GameScreen;

final class ShipSpawnThread  extends Thread
{
	final Ship ship;
	
	ShipSpawnThread(Ship ship)
	{
		this.ship = ship;
	}
	
	@Override
	public final void run()
	{
		this.ship.setSprite((short)1);
		try
		{
			Thread.sleep(100L);
			if ((GameScreen.levelRunning) && (GameScreen.instance.board != null) && (GameScreen.instance.board.held != null) && (GameScreen.instance.board.held.getType() == 8)) {
				GameScreen.instance.board.held = null;
			}
		}
		catch (InterruptedException e)
		{
			e.printStackTrace();
		}
	}
}
