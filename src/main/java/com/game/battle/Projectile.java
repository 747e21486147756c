/*
 * A shot that travels in one of four headings. The constructor sets its speed from power, moves
 * the start point ahead of the firing tank and plays a sound. move advances it by speed on each
 * call and releases it once it reaches the edge of the field. hit releases the shot and then
 * settles what happens to the thing it struck, by kind and type.
 */
package com.game.battle;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.game.entity.Entity;
import com.game.battle.entity.Tank;
import com.a.a.game.GameScreen;
import com.zalrovex.Tank.GameState;
import com.zalrovex.lib.util.AudioManager;
import com.zalrovex.lib.ui.Sprites;

public final class Projectile extends Entity
{
    private int direction;
    private boolean autoMove;
    private int speed;
    private int power;
    
    public Projectile(int power, int direction, float startX, float startY)
    {
      super(null, startX, startY, (byte)0);
      this.direction = direction;
      this.autoMove = true;

      // Power 1 moves 9 units per move call; any other power moves 16.
      if (power == 1) {
        this.speed = 9;//9
      } else {
        this.speed = 16;//16
      }
      
      setImage(Sprites.get("SystemElement", 0));
      this.width = 12;
      this.height = 12;
      
      // The start is shifted 6 units sideways, half of the 12-unit size, and 9 units ahead.
      // Example: heading 90 from (300, 200) starts at (309, 194).
      switch (this.direction)
      {
      case 0: 
        this.x -= 6.0F;
        this.y -= 9.0F;
        break;
      case 90: 
        this.y -= 6.0F;
        this.x += 9.0F;
        break;
      case 180: 
        this.x -= 6.0F;
        this.y += 9.0F;
        break;
      case 270: 
        this.y -= 6.0F;
        this.x -= 9.0F;
        break;
      }
      this.power = power;
      // The sound is skipped when GameState.lastMessage equals a fixed string; every sound in this
      // class uses the same check.
      if(GameState.lastMessage.equals("GT-I9100")==false){
            AudioManager.play("attack.mp3");
            }
    }
    
    public final void hit(Entity collidee)
    {
      // The shot is released first, whatever it hit.
      super.release();
      if ((collidee instanceof TerrainBlock)) {
        switch (((TerrainBlock)collidee).getType())
        {
        case 2: 
          collidee.release();
          if(GameState.lastMessage.equals("GT-I9100")==false){
            AudioManager.play("wall.mp3");
            }
          return;
        // Type 3 blocks are removed only by power 3 or more, but the sound plays either way.
        case 3: 
          if (this.power >= 3) {
            collidee.release();
          }
          if(GameState.lastMessage.equals("GT-I9100")==false){
            AudioManager.play("iron.mp3");
            }
          return;
        case 4: 
          // Type 4 ignores shots below power 4; with power 4 or more the break leads to the final
          // collidee.release().
          if (this.power < 4) {
            return;
          }
          break;
        case 6: 
          // Hitting a type 6 block ends the level as a loss: the screen is blocked, levelCleared
          // is cleared and the screen timer starts.
          GameScreen.instance.blocked = true;
          if(GameState.lastMessage.equals("GT-I9100")==false){
            AudioManager.play("die.mp3");
            }
          GameScreen.levelCleared = false;
          GameScreen.instance.startTimer();
          return;
        default: 
          return;
        }
      }
      else if ((collidee instanceof Tank))
      {
        if(GameState.lastMessage.equals("GT-I9100")==false){
            AudioManager.play("bullet.mp3");
            }
        // A tank holding a type 1 or type 8 ship takes no damage. Otherwise, a tank at level 3 or
        // more drops back through resetLevel and a lower-level tank is released.
        if ((((Tank)collidee).held == null) || ((((Tank)collidee).held.getType() != 1) && (((Tank)collidee).held.getType() != 8)))
        {
          if (((Tank)collidee).level >= 3) {
            ((Tank)collidee).resetLevel();
          } else {
            collidee.release();
          }
        }
        // A bonus enemy spawns a bonus on every hit, including hits its held ship blocked.
        if((collidee instanceof Enemy) && ((Enemy)collidee).bonus)
            {
            GameScreen.instance.spawnBonus();
            }   
        return;
      }
      collidee.release();
    }
    
    @Override
    public final void draw(SpriteBatch g)
    {
      // Rotates around the centre by minus the heading, so that 0 draws facing up.
      setRotation(this.width / 2, this.height / 2, -this.direction);
      super.draw(g);
    }
    
    public final int getPower()
    {
      return this.power;
    }
    
    public final void move()
    {
      if (this.autoMove) {
        switch (this.direction)
        {
        case 0:
          this.y -= this.speed;
          break;
        case 90: 
          this.x += this.speed;
          break;
        case 180: 
          this.y += this.speed;
          break;
        case 270: 
          this.x -= this.speed;
        }
      }
      // The shot is released when it reaches x 166 or 634, or y 6 or 474, the edges of the playing
      // field.
      if ((this.x <= 166.0F) || (this.x >= 634.0F) || (this.y <= 6.0F) || (this.y >= 474.0F)) {
        super.release();
      }
    }
}
