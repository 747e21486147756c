/*
 * Keeps a single joystick knob sprite that follows the touch point. The knob is clamped to a
 * circle of radius 66 around the centre (100, 333), scaled by the screen factors, and is stored as
 * top-left coordinates in scaled units. Either static setter creates the knob on first use under
 * GameScreen.instance. After release, the next call builds a fresh knob.
 */
package com.game.pageselect;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.a.a.game.GameScreen;
import com.zalrovex.lib.GameRuntime;
import com.zalrovex.lib.graphics.SpriteFrame;
import com.zalrovex.lib.ui.SpriteView;
import com.zalrovex.lib.ui.Sprites;
import com.zalrovex.lib.ui.Node;

public final class AimJoystick extends Node {
	private static AimJoystick instance = null;
	protected static SpriteFrame atlasRegion;

	/**
	 * Sizes the node from frame 7 of the sprite set. If the frame lookup throws, the error is
	 * printed and width and height stay unchanged.
	 */
	private AimJoystick(Node parent) {
		super(parent);
		this.setImage(Sprites.get("UI_gameform",
				(short) 7));
		try {
			atlasRegion = ((SpriteView) view).frames
					.getFrame(7, false);
			width = atlasRegion.getWidth();
			height = atlasRegion.getHeight();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		instance = this;
	}

	public static void setFrame(short frame) {
		if (null == instance) {
			new AimJoystick(GameScreen.instance);
		}
		((SpriteView) instance.view).setAttribute((byte) 4, new short[] { frame });
	}

	/**
	 * 根据实际座标设定位置
	 */
	public static void setTouchPosition(float x, float y) {
		if (null == instance) {
			new AimJoystick(GameScreen.instance);
		}
		float height, heightX, heightY, radius = 66;
		instance.x = x;
		instance.y = y;
		// The joystick centre, converted into the same unscaled coordinates as the incoming touch.
		float centerX = 100 / GameRuntime.screenScaleX;
		float centerY = 333 / GameRuntime.screenScaleY;
		height = (float) Math.sqrt((x - centerX) * (x - centerX) + (y - centerY) * (y - centerY));
		// With scale 1 and a touch at (200, 333), the distance is 100, which is more than 66. The
		// ratio is 100 / 66 ≈ 1.515, so x becomes 100 + 100 / 1.515 ≈ 166, which is on the circle
		// edge.
		if (height > radius / GameRuntime.screenScaleX) {
			heightX = x - 100 / GameRuntime.screenScaleX;
			heightY = y - 333 / GameRuntime.screenScaleY;
			height = height / (radius / GameRuntime.screenScaleX);// 计算坐标
			x = (100 / GameRuntime.screenScaleX) + heightX / height;
			y = (333 / GameRuntime.screenScaleY) + heightY / height;
		}
		// Centres the sprite on the point, then converts it back to scaled coordinates.
		instance.x = (x - instance.width / 2);
		instance.y = (y - instance.height / 2);
		instance.x = instance.x * GameRuntime.screenScaleX;
		instance.y = instance.y * GameRuntime.screenScaleY;
	}

	public static AimJoystick getInstance() {
		return instance;
	}

	/**
	 * The next setFrame or setTouchPosition creates a new knob.
	 */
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
