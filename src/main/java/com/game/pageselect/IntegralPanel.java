package com.game.pageselect;

import com.zalrovex.lib.ui.ViewFactory;
import com.zalrovex.lib.ui.Widget;

public final class IntegralPanel extends Widget {
	private final float scrollStep = 2.34F;

	public static IntegralPanel show(Widget parent) {
		// Only the first call builds the panel. Later calls ignore parent until reset.
		if (null == instance) {
			instance = new IntegralPanel(parent);
			(new IdleThread()).start();
		}
		return instance;
	}

	public static void reset() {
		instance = null;
	}

	private static IntegralPanel instance = null;

	private IntegralPanel(Widget parent) {
		super(parent);
		setView(ViewFactory.create("UI_integral", (byte) 1));
		this.x = 300;
		this.y = 394;
		(new IntegralScrollThread(this)).start();
		width = 200;
		height = 80;
	}

}
