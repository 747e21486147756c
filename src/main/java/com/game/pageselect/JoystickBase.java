/*
 * Keeps a single joystick base sprite with no parent, centred on (100, 333). That is the same
 * centre that AimJoystick clamps its knob to, before screen scaling. getInstance creates it
 * lazily. release hides it and forgets it, so the next getInstance builds a new one.
 */
package com.game.pageselect;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.zalrovex.lib.graphics.SpriteFrame;
import com.zalrovex.lib.ui.SpriteView;
import com.zalrovex.lib.ui.Sprites;
import com.zalrovex.lib.ui.Node;

public final class JoystickBase extends Node {
	private static JoystickBase instance = null;
	protected static SpriteFrame atlasRegion;

	private JoystickBase() {
		super(null);
		this.setImage(Sprites.get("UI_gameform",
				(short) 6));
		try {
			atlasRegion = ((SpriteView) view).frames
					.getFrame(6, false);
			width = atlasRegion.getWidth();
			height = atlasRegion.getHeight();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		// This uses the size taken from frame 6 above. If that lookup failed, the node's default
		// width and height are used.
		x = 100 - width / 2;
		y = 333 - height / 2;
		instance = this;
	}

	public static JoystickBase getInstance() {
		if (null == instance) {
			new JoystickBase();
		}
		return instance;
	}

	public static void release() {
		if (null != instance) {
			instance.setVisible(false);
			instance = null;
		}
	}

	@Override
	public final void draw(SpriteBatch batch) {
		super.draw(batch);
	}
}
