/*
 * The player tank, tracking lives, rank, kill counts per enemy kind and an upgradeLevel that picks
 * the sprite frame. reset puts the tank back at spawn point (310, 438), clears its shots and held
 * item, freezes ticks and sound, attaches a type-8 spawn Ship and arms a 1000 ms timer. onTimesUp
 * handles two timers in a chain. canHold applies a pickup by type, and release spends a life,
 * hiding the tank at zero and resetting it otherwise.
 */
package com.game.battle;

import android.util.Log;

import com.game.battle.entity.Tank;
import com.a.a.game.GameScreen;
import com.a.a.game.RunSoundController;
import com.a.a.game.TickGuard;
import com.zalrovex.lib.ui.Sprites;
import com.hlsdk.utils.ITimerCallback;
import com.hlsdk.utils.TimerManager;

public final class Hero extends Tank implements ITimerCallback
{
      public int lives = 3;
      public int rank = 0;
      /**
       * One counter per enemy kind; clearKillCounts sets all four back to 0.
       */
      public int[] killCounts = new int[] { 0, 0, 0, 0 };
	
	  /**
	   * Both timer ids start at 0; onTimesUp tells the two timers apart only by comparing against
	   * these fields.
	   */
	  private short redrawTimerId = 0;
	  private short respawnTimerId = 0;
      public byte upgradeLevel = 0;
      
      public Hero()
      {
          super(null, 310, 438);
        
          this.rank = 0;
          this.lives = 3;
          this.angle = 0;         
          this.capacity = 1;
          this.level = 1;
          // The constructor ends in reset, so a new Hero already has its spawn ship and first
          // timer armed.
          reset();          
      }
      
      private void applySprite()
      {	 
	    setImage(Sprites.get("hero",this.upgradeLevel));
	    this.width = 36;
	    this.height = 36;  
      }
      
      @Override
      public final boolean canHold(Ship entity)
      {
	            switch (entity.getType())
	            {
	            // Type 1 is held and then cleared by ShieldTimerThread after ten seconds, if it is
	            // still held.
	            case 1: 
	              hold(entity);
	              new ShieldTimerThread(this).start();
	              break;
	            case 3: 
	              upgrade();
	              break;
	            case 4: 
	              GameScreen.instance.toggleSide();
	              break;
	            case 6: 
	              GameScreen.instance.updateEnemies();
	              break;
	            case 2: 
	              // Type 2 raises GameScreen.instance.freezeTimer and starts FreezeTimerThread.
	              // Unlike in Enemy, no lock is taken here.
	              GameScreen.instance.freezeTimer += 1;
	              new FreezeTimerThread(this).start();
	              break;
	            case 0: 
	              this.lives += 1;
	              break;
	            case 5: 
	              // Type 5 calls upgrade until level reaches 3, whereas type 3 calls it once.
	              while (this.level < 3) {
	                upgrade();
	              }
	              break;
	            case 7: 
	              hold(entity);
	            }
	            return super.canHold(entity);
      }
      
      @Override
      public final void onTimesUp(short timerId, Object data, int self)
      {
          if(timerId==redrawTimerId)
          {  
        	  Log.e("tag", "进入计时器"); 
          	applySprite();          	
          	// Only the respawn redraw arms this timer; onTimesUp only matches the latest id.
          	this.respawnTimerId = TimerManager.addEventListener(this, 500, (byte)1, 0, null);
          }
          else if(timerId==respawnTimerId)
          {
          	new RunSoundController(0).unfreeze();
        	new TickGuard().unfreeze();
          }
      }
      
      public final boolean consumeBlocked()
      {
        return this.lives == 0;
      }
      
      public final void reset()
      {
        this.x = 310f;
        this.y = 438f;
        this.angle = 0;
        this.level = 1;
        this.upgradeLevel = 0;
        
        // Shots are hidden before the list is cleared, both under the bullets lock.
        synchronized (this.bullets)
        {
          for (int i = 0; i < this.bullets.size(); i++) {
            ((Projectile)this.bullets.get(i)).setVisible(false);
          }
        }
        synchronized (this.bullets)
        {
          this.bullets.clear();
        }
        super.clearHeld();
        
        // Ticks stay frozen for both timers in turn: reset arms 1000, its callback calls
        // applySprite and arms 500, whose callback unfreezes.
        TickGuard.freeze();        
        RunSoundController.freeze();
        
        initSprite();
        // A type-8 Ship starts ShipSpawnThread, which sets GameScreen.instance.board.held to null
        // after 100 ms if it still holds a type-8 ship.
        Ship ship = new Ship(this.parentNode, 310, 438, (short)8);
        hold(ship);
        
       redrawTimerId = TimerManager.addEventListener(this, 1000, (byte)1, 0, null);
      }
      
      @Override
      public final void upgrade()
      {
        // upgrade stops raising the sprite frame at 2, but Tank.upgrade still runs every time.
        if (this.upgradeLevel < 2)
        {
          this.upgradeLevel = ((byte)(this.upgradeLevel + 1));
          applySprite();
        }
        super.upgrade();
      }
      
      public final void clearKillCounts()
      {
        for (int i = 0; i < this.killCounts.length; i++) {
          this.killCounts[i] = 0;
        }
      }
      
      @Override
      public final void release()
      {
        // Example: 1 life falls to 0 and the tank is hidden with no reset; 3 lives fall to 2 and
        // the tank resets at the spawn point.
        this.lives -= 1;
        if (this.lives <= 0)
        {
          setVisible(false);
        }
        else
        {
          this.level = 1;
          reset();
        }
      }
      
      @Override
      public final void resetLevel()
      {
        super.resetLevel();
        // resetLevel sets frame 1, not 0 as reset does.
        this.upgradeLevel = 1;
        applySprite();
      }
      
      public final void powerUp()
      {
        // Frames 0 to 2 move to 5 to 7. A second powerUp does not stack, because 5 or more fails
        // the < 3 test.
        if (this.upgradeLevel < 3) {
          this.upgradeLevel = ((byte)(this.upgradeLevel + 5));
        }
        applySprite();
      }
      
      public final void powerDown()
      {
        // powerDown only subtracts from values above 3, so it undoes powerUp, and frames 0 to 3
        // stay where they are.
        if (this.upgradeLevel > 3) {
          this.upgradeLevel = ((byte)(this.upgradeLevel - 5));
        }
        applySprite();
      }
}
