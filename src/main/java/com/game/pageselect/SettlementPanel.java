package com.game.pageselect;

import com.zalrovex.lib.anim.Animations;
import com.zalrovex.lib.platform.AudioManager;
import com.zalrovex.lib.ui.ViewFactory;
import com.zalrovex.lib.ui.Widget;

public final class SettlementPanel extends Widget {
	public SettlementPanel(Widget parent, float x, float y, short durationMs) {
		super(parent);
		this.x = x;
		this.y = y;
		// durationMs is passed straight to ViewFactory.create.
		setView(ViewFactory.create("jifenjisuan", durationMs));
		AudioManager.play("scenestart.wav");
	}

	public final void animateOut(SettlementPanel p) {
		// Moves the panel up by 100, then hides it when the tween completes.
		Animations.moveTo(p, p.x, p.y - 100f).a(new AnimateOutCallback(this, p));
	}
}
