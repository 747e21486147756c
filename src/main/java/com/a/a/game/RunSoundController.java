package com.a.a.game;

import com.zalrovex.Tank.GameState;
import com.zalrovex.lib.util.AudioManager;

/**
 * The constructor registers itself as the shared instance, so the static methods act on the newest
 * one created.
 */
public final class RunSoundController {
	private static RunSoundController instance = null;
	private boolean active = false;
	private boolean frozen = true;
	private int dir;

	public RunSoundController(int direction) {
		freeze();
		this.dir=direction;
		instance=this;
	}

	/**
	 * Always activates the instance and resets its direction; frozen keeps whatever value it had.
	 */
	public static RunSoundController obtain(int direction) {
		if (instance==null)
			new RunSoundController(direction);
		instance.activate();
		instance.dir=direction;
		return instance;
	}
	
	// control sound playing
	// if frozen,return
	// if not active,return;
	// if cooldown,return;
	// else get direction then switch
	public static void playDirectionSound() {
		
		// Plays only with an instance that unfreeze has released, that is active, and
		// while cooldown is zero or below.
		if (instance!=null&&!(instance.frozen)&&instance.active&&
				(GameScreen.instance).cooldown<=0)
		{
			switch(instance.dir){
			
			case 90:
				GameScreen.instance.board.moveRight();
				break;
			
			case 270:
				GameScreen.instance.board.moveLeft();
				break;
				
			case 180:
				GameScreen.instance.board.moveDown();
				break;
				
			case 0:
				GameScreen.instance.board.moveUp();
				break;
			
			}
			
			// The run sound is skipped while lastMessage equals this exact value.
			if(!GameState.lastMessage.equals("GT-I9100"))
				AudioManager.play("tankrun.mp3");
		}
	}
		

	public static void deactivate() {
		if (instance==null)
			return;
		instance.active=false;

	}
	
	public static void freeze() {
		if (instance==null)
			return;
		instance.frozen=true;
	}

	// mark as active
	public final void activate() {
		this.active = true;
	}

	public final void unfreeze() {
		this.frozen = false;
	}	
}
