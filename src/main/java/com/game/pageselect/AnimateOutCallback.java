package com.game.pageselect;

import aurelienribon.tweenengine.k;

/**
 * Hides the moved panel once its tween completes.
 */
final class AnimateOutCallback implements k {
	final SettlementPanel outer;
	final SettlementPanel target;

	AnimateOutCallback(SettlementPanel outer, SettlementPanel target) {
		this.outer = outer;
		this.target = target;
	}

	@Override
	public final void a() {
		this.target.setVisible(false);
	}
}
