package com.zalrovex.lib.graphics;

import com.badlogic.gdx.graphics.Texture;
import com.zalrovex.lib.GameRuntime;
import com.zalrovex.lib.res.ResourceManager;
import com.zalrovex.lib.texture.TextureClient;

/**
 * An image of elements stacked as rows, each a row of same-sized frames; loaded on first use.
 */
public final class SpriteSheet implements TextureClient {
	public final String image;
	private final int[][] elements;
	private final int[] rowY;
	private Texture texture;
	private boolean requested;

	/** elements: width, height and frame count of each element, top to bottom. */
	public SpriteSheet(String image, int[][] elements) {
		this.image = image;
		this.elements = elements;
		rowY = new int[elements.length];
		for (int i = 1; i < elements.length; i++)
			rowY[i] = rowY[i - 1] + elements[i - 1][1];
	}

	public SpriteFrame frame(int element, int frame) {
		int[] e = elements[element];
		return new SpriteFrame(frame * e[0], rowY[element], e[0], e[1]);
	}

	/** The element's first frame; frames are never mirrored here, whatever flip asks. */
	public SpriteFrame getFrame(int element, boolean flip) {
		return frame(element, 0);
	}

	public int frameCount(int element) {
		return elements[element][2];
	}

	/** The texture once uploaded; until then null, and the sheet is queued for loading. */
	public synchronized Texture texture() {
		if (texture == null && !requested) {
			requested = true;
			ResourceManager.queue.add(this);
		}
		return texture;
	}

	public synchronized void unload() {
		texture = null;
		requested = false;
	}

	@Override
	public synchronized void onTexturesReady() {
		texture = (Texture) GameRuntime.textureCache.get(image);
	}
}
