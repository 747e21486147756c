package com.zalrovex.lib.ui;

/** Runs on a node's event; true when it is done and can be dropped. */
public interface NodeCallback {
	boolean onUpdate();
}
