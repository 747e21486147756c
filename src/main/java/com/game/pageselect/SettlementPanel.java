/*
 * A settlement panel showing a given frame of the "jifenjisuan" sprite set at a position. It plays
 * scenestart.wav each time one is created. animateOut slides a panel up by 100 and hides it when
 * the move ends.
 */
package com.game.pageselect;

import com.zalrovex.lib.anim.MoveAnimation;
import com.zalrovex.lib.util.AudioManager;
import com.zalrovex.lib.ui.Sprites;
import com.zalrovex.lib.ui.Node;

public final class SettlementPanel extends Node {
	public SettlementPanel(Node parent, float x, float y, short element) {
		super(parent);
		this.x = x;
		this.y = y;
		setImage(Sprites.get("jifenjisuan", element));
		AudioManager.play("scenestart.wav");
	}

	public final void animateOut(SettlementPanel p) {
		MoveAnimation.moveTo(p, p.x, p.y - 100f).setCallback(new AnimateOutCallback(this, p));
	}
}
