package com.zalrovex.lib.ui;

import com.zalrovex.lib.res.ResourceManager;

public final class Sprites {
	/** A new view of the sheet's element at frame 0. */
	public static SpriteView get(String sheet, int element) {
		return new SpriteView(ResourceManager.getSheet(sheet), element);
	}
}
