/*
 * Shows a single score panel at (300, 394). Creating it starts an IntegralScrollThread that shifts
 * it over time. show returns the existing panel until reset clears it, and the next show then
 * builds a new one.
 */
package com.game.pageselect;

import com.zalrovex.lib.ui.Sprites;
import com.zalrovex.lib.ui.Node;

public final class IntegralPanel extends Node {
	private final float scrollStep = 2.34F;

	public static IntegralPanel show(Node parent) {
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

	private IntegralPanel(Node parent) {
		super(parent);
		setImage(Sprites.get("UI_integral", (byte) 1));
		this.x = 300;
		this.y = 394;
		(new IntegralScrollThread(this)).start();
		width = 200;
		height = 80;
	}

}
