package com.game.pageselect;

/**
 * Lowers the panel's y by 2.34 every 40 ms for 100 steps. That is about 234 units over roughly
 * four seconds. An interrupt only prints, and the loop carries on.
 */
final class IntegralScrollThread extends Thread {
	final IntegralPanel panel;

	IntegralScrollThread(IntegralPanel panel) {
		super();
		this.panel = panel;
	}

	@Override
	public final void run() {
		for (int i = 0; i < 100; i++) {
			try {
				Thread.sleep(40);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			(this.panel).y -= 2.34F;
		}
	}
}
