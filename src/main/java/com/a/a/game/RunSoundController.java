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
	private boolean ready = true;
	private int dir;

	public RunSoundController(int direction) {
		markReady();
		this.dir=direction;
		instance=this;
	}

	/**
	 * Always activates the instance and resets its direction; ready keeps whatever value it had.
	 */
	public static RunSoundController obtain(int direction) {
		if (instance==null)
			new RunSoundController(direction);
		instance.activate();
		instance.dir=direction;
		return instance;
	}
	
	// control sound playing
	// if ready is set,return
	// if not active,return;
	// if cooldown,return;
	// else get direction then switch
	public static void playDirectionSound() {
		
		GameScreen screen5;
		// Plays only with an instance that blockPlay has marked not ready, that is active, and
		// while cooldown is zero or below.
		if (instance!=null&&!(instance.ready)&&instance.active&&
				(GameScreen.instance).cooldown<=0)
		{
			switch(instance.dir){
			
			case 90:
				screen5 = GameScreen.instance;
				screen5.board.moveRight();
				break;
			
			case 270:
				screen5 = GameScreen.instance;
				screen5.board.moveLeft();
				break;
				
			case 180:
				screen5 = GameScreen.instance;
				screen5.board.moveDown();
				break;
				
			case 0:
				screen5 = GameScreen.instance;
				screen5.board.moveUp();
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
	
	public static void markReady() {
		if (instance==null)
			return;
		instance.ready=true;
	}

	// mark as active
	public final void activate() {
		this.active = true;
	}

	public final void blockPlay() {
		this.ready = false;
	}	
}
