package com.game.pageselect;

/**
 * A thread with an empty run. IntegralPanel.show starts one the first time it creates its panel.
 */
final class IdleThread extends Thread {
	@Override
	public final void run() {
	}
}
