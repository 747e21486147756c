/*
 * A marker node at the given position that shows frame 2 of UI_gameform at a fixed 20 × 10 size.
 */
package com.game.pageselect;

import com.zalrovex.lib.ui.Sprites;
import com.zalrovex.lib.ui.Node;

public final class FloatingLabel extends Node {
	public FloatingLabel(Node parent, float x, float y) {
		super(parent);
		this.x = x;
		this.y = y;
		setImage(Sprites.get("UI_gameform",
				(short) 2));
		width = 20;
		height = 10;
	}
}
