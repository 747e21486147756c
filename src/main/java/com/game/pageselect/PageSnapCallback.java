package com.game.pageselect;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

/**
 * Runs when a PagedGrid snap tween completes. It clears dragging, so only the current page is
 * drawn, and drops the tween reference.
 */
final class PageSnapCallback implements TweenCallback {
	final PagedGrid page;

	PageSnapCallback(PagedGrid page) {
		this.page = page;
	}

	@Override
	public final void onEvent(int type, BaseTween<?> source) {
		this.page.dragging = false;
		this.page.snapTween = null;
	}
}
