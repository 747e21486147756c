package com.zalrovex.lib.core;

import com.zalrovex.lib.ui.Node;

/** The game's side of the forms: its classes, form shown and button press. */
public interface UiProvider {
	Node createForm(Node parent, String className);

	void onFormShown(Node form);

	boolean click(Node form, Node node);
}
