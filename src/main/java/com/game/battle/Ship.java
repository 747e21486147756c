/*
 * A 36×36 entity that carries a type code read by the tanks' canHold. Type 8 starts
 * ShipSpawnThread to set its sprite. Every other type uses frame "type" of the LevelElement
 * sprite, and setSprite switches to a frame of the ship sprite.
 */
package com.game.battle;

import com.game.entity.Entity;
import com.zalrovex.lib.ui.Node;
import com.zalrovex.lib.ui.Sprites;

public final class Ship extends Entity
{
	private short type;
	
    public Ship(Node parent, float posX, float posY, short type)
    {
      super(parent,posX, posY, (byte)0);
      this.type = type;
      if (this.type == 8) {
        new ShipSpawnThread(this).start();
      } else {
        setImage(Sprites.get("LevelElement", type));
      }
      this.width = 36;
      this.height = 36;
    }
    
    public final void setSprite(short frame)
    {
      setImage(Sprites.get("ship", frame));
    }
    
    public final short getType()
    {
      return this.type;
    }
}
