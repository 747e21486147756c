package com.zalrovex.lib.anim;

import com.zalrovex.lib.GameRuntime;
import com.zalrovex.lib.ui.Node;

import aurelienribon.tweenengine.g;

public final class MoveAnimation {
	/** Starts a 0.5 s tween of the node to (x, y). */
	public static g moveTo(Node node, float x, float y) {
		synchronized (GameRuntime.tweenManager) {
			return g.a(node, 0, 0.5f).a(x, y).a(GameRuntime.tweenManager);
		}
	}
}
