package com.zalrovex.lib.anim;

import com.zalrovex.lib.GameRuntime;
import com.zalrovex.lib.ui.Node;

import aurelienribon.tweenengine.g;

public final class ScaleAnimation {
	/** Starts a 0.1 s tween of the node to (scaleX, scaleY). */
	public static g scaleTo(Node node, float scaleX, float scaleY) {
		synchronized (GameRuntime.tweenManager) {
			return g.a(node, 1, 0.1f).a(scaleX, scaleY).a(GameRuntime.tweenManager);
		}
	}
}
