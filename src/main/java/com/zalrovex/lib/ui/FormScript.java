package com.zalrovex.lib.ui;

import com.zalrovex.lib.core.UiProvider;

/**
 * The game's form script: builds its form classes and answers button presses.
 */
public abstract class FormScript implements UiProvider {
	protected Node currentForm;
	protected Node touchedNode;

	protected abstract boolean onButton(byte buttonId);

	@Override
	public boolean click(Node form, Node node) {
		currentForm = form;
		touchedNode = node;
		return onButton(node.buttonId);
	}

	public void onVote() {
	}

	public void onMoreGames() {
	}
}
