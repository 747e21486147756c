/*
 * Places an explosion sprite at the given point, with the frame chosen by type. It sets view
 * attribute 2 and registers ExplosionEndListener under callback id 2 to hide it.
 */
package com.game.battle;

import com.zalrovex.lib.ui.SpriteView;
import com.zalrovex.lib.ui.Node;
import com.zalrovex.lib.ui.Sprites;

public final class Explosion extends Node
{
	private short explosionType;
	
	public Explosion(float x, float y, short type)
	{
		super(null);
		this.x = x;
		this.y = y;
		this.explosionType = type;
		
		setImage(Sprites.get("explosion",this.explosionType));
		((SpriteView)view).setAttribute((byte)2, new short[]{1});
		addCallback(2, new ExplosionEndListener(this));
	} 
}
