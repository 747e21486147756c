package com.zalrovex.lib.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.zalrovex.lib.graphics.SpriteFrame;
import com.zalrovex.lib.graphics.SpriteSheet;
import com.zalrovex.lib.util.ScreenUtil;

/**
 * Shows one element of a sprite sheet, a frame at a time, and plays its frames on request.
 */
public class SpriteView {
	public final SpriteSheet frames;
	public final int element;
	public short frame;
	public float secondsPerFrame = 0.1f;
	Node node;
	boolean running = true;
	private int playsLeft;
	private float elapsed;

	public SpriteView(SpriteSheet frames, int element) {
		this.frames = frames;
		this.element = element;
	}

	/** 2: play the element's frames v[0] times, 0 stops; 4: show frame v[0]. */
	public void setAttribute(byte code, short[] v) {
		if (code == 2) {
			playsLeft = v[0];
			frame = 0;
			elapsed = 0;
		} else if (code == 4) {
			frame = v[0];
		}
	}

	public boolean isPlaying() {
		return playsLeft > 0;
	}

	SpriteView copy() {
		SpriteView view = new SpriteView(frames, element);
		view.frame = frame;
		return view;
	}

	/** Advances a play by the frame's time, then draws the frame at (x, y). */
	public void draw(SpriteBatch batch, float x, float y) {
		if (playsLeft > 0 && running) {
			elapsed += Gdx.graphics.getDeltaTime();
			while (playsLeft > 0 && elapsed >= secondsPerFrame) {
				elapsed -= secondsPerFrame;
				if (++frame >= frames.frameCount(element)) {
					frame = 0;
					if (--playsLeft == 0 && node != null)
						node.onPlayEnd();
				}
			}
		}
		drawFrame(batch, frames, element, frame, x, y);
	}

	protected final void drawFrame(SpriteBatch batch, SpriteSheet sheet, int element, int frame, float x, float y) {
		Texture texture = sheet.texture();
		if (texture == null)
			return;
		SpriteFrame f = sheet.frame(element, frame);
		batch.draw(texture, x, ScreenUtil.flipY(y, f.getHeight()), f.getWidth(), f.getHeight(), f.x, f.y, node.scaleX,
				node.scaleY, node.rotation, node.alpha);
	}
}
