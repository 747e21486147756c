/*
 * Tween callback attached by SettlementPanel.animateOut. When the slide-out tween fires, it hides
 * the panel that was moved.
 */
package com.game.pageselect;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

final class AnimateOutCallback implements TweenCallback {
	final SettlementPanel outer;
	final SettlementPanel target;

	AnimateOutCallback(SettlementPanel outer, SettlementPanel target) {
		this.outer = outer;
		this.target = target;
	}

	@Override
	public final void onEvent(int type, BaseTween<?> source) {
		this.target.setVisible(false);
	}
}
