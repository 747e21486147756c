package com.zalrovex.lib.ui;

/** Runs when its key is pressed on a form; true when the key was handled. */
public interface KeyHandler {
	boolean onKeyPressed();
}
