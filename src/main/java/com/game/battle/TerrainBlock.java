/*
 * Map tiles. The type picks the sprite name and the size. createBlocks turns a grid row and column
 * into pixel coordinates using 36-unit cells offset to (166, 6). It makes one full block for types
 * 1, 5 and 6. For types 2, 3 and 4 it defers to createPattern, which builds 18-unit quarter pieces
 * chosen by a pattern number.
 */
package com.game.battle;

import com.game.entity.Entity;
import com.zalrovex.lib.ui.Node;
import com.zalrovex.lib.ui.Sprites;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public final class TerrainBlock extends Entity
{
    private short type;
    
    /**
     * Sizes: types 1, 5 and 6 are 36, type 7 is 72, and types 2, 3 and 4 are 18; type 0 keeps the
     * Entity default. A type above 7 throws ArrayIndexOutOfBoundsException on the name lookup.
     */
    private TerrainBlock(Node parent, float posX, float posY, short blockType)
    {
      super(parent, posX, posY, (byte)0);
      this.type = blockType;
      setImage(Sprites.get((new String[] { "", "highway", "wall", "steel", "forest", "river", "base","jidibianhua" })[this.type], 0));
      switch (this.type)
      {
      default: 
        return;
      case 1: 
      case 5: 
      case 6: 
        this.width = 36;
        this.height = 36;
        return;
      case 7: 
          this.width = 72;
          this.height = 72;
          return;
      case 2: 
      case 3: 
      case 4: 
        this.width = 18;
        this.height = 18;
        return;
      }
    }
    
    /**
     * Example: row 2, column 3 gives x = 166 + 3 × 36 = 274 and y = 6 + 2 × 36 = 78. Type 7 and
     * any unlisted type return an empty list.
     */
    public static List<TerrainBlock> createBlocks(Node parent, byte row, byte column, short blockType, short pattern)
    {
      List list = new LinkedList();
      float f1 = 166 + column * 36;
      float f2 = 6 + row * 36;
      switch (blockType)
      {
      default:
        return list;
      case 1: 
      case 5: 
      case 6: 
        list.add(new TerrainBlock(parent, f1, f2, blockType));
        return list;
      case 4: 
      case 3: 
      // Types 4, 3 and 2 fall through the empty case to createPattern below.
      case 2: 
      }
      Iterator iterator = createPattern(parent, f1, f2, blockType, pattern).iterator();
      while (iterator.hasNext()) {
        list.add((TerrainBlock)iterator.next());
      }
      return list;
    }
    
    /**
     * Each pattern is a subset of the four 18-unit quarters of a 36-unit cell. Pattern 0 gives all
     * four; 1 the top half; 2 the bottom half; 3 the left half; 4 the right half. 5 to 8 give the
     * single bottom-right, bottom-left, top-right and top-left quarter. Any other value gives an
     * empty list.
     */
    public static List<TerrainBlock> createPattern(Node parent, float posX, float posY, short blockType, short pattern)
    {
      List list = new LinkedList();
      switch (pattern)
      {
      default: 
        return list;
      case 0: 
        list.add(new TerrainBlock(parent, posX, posY, blockType));
        list.add(new TerrainBlock(parent, posX + 18.0F, posY, blockType));
        list.add(new TerrainBlock(parent, posX, posY + 18.0F, blockType));
        list.add(new TerrainBlock(parent,posX + 18.0F, posY + 18.0F, blockType));
        return list;
      case 1:
        list.add(new TerrainBlock(parent, posX, posY, blockType));
        list.add(new TerrainBlock(parent, posX + 18.0F, posY, blockType));
        return list;
      case 2:
        list.add(new TerrainBlock(parent, posX + 18.0F, posY + 18.0F, blockType));
        list.add(new TerrainBlock(parent, posX, posY + 18.0F, blockType));
        return list;
      case 3:
        list.add(new TerrainBlock(parent, posX, posY, blockType));
        list.add(new TerrainBlock(parent, posX, posY + 18.0F, blockType));
        return list;
      case 4:
        list.add(new TerrainBlock(parent, posX + 18.0F, posY, blockType));
        list.add(new TerrainBlock(parent, posX + 18.0F, posY + 18.0F, blockType));
        return list;
      case 5:
        list.add(new TerrainBlock(parent, posX + 18.0F, posY + 18.0F, blockType));
        return list;
      case 6:
        list.add(new TerrainBlock(parent, posX, posY + 18.0F, blockType));
        return list;
      case 7:
        list.add(new TerrainBlock(parent, posX + 18.0F, posY, blockType));
        return list;
      case 8:
        list.add(new TerrainBlock(parent, posX, posY, blockType));
      }
      return list;
    }
    
    public final short getType()
    {
      return this.type;
    }
}
