package com.game.pageselect;

import aurelienribon.tweenengine.k;

/**
 * Runs when a snap ends: stops neighbour drawing and clears the tween reference.
 */
final class PageSnapCallback implements k {
	final PagedGrid page;

	PageSnapCallback(PagedGrid page) {
		this.page = page;
	}

	@Override
	public final void a() {
		this.page.dragging = false;
		this.page.snapTween = null;
	}
}
