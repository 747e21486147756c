package com.game.pageselect;

import com.zalrovex.lib.ui.ViewFactory;
import com.zalrovex.lib.ui.Widget;

public final class FloatingLabel extends Widget {
	public FloatingLabel(Widget parent, float x, float y) {
		super(parent);
		this.x = x;
		this.y = y;
		setView(ViewFactory.create("UI_gameform",
				(short) 2));
		// Size is fixed at 20×10, whatever the view.
		width = 20;
		height = 10;
	}
}
