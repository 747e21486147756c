package com.game.pageselect;

/**
 * Receives the zero-based page index whenever PagedGrid changes its current page.
 */
public interface PageListener {
	void onPageChanged(int page);
}
