package com.zalrovex.lib.anim;

import com.zalrovex.lib.GameRuntime;
import com.zalrovex.lib.ui.Node;

import aurelienribon.tweenengine.g;

public final class FadeAnimation {
	/** Starts a tween of the node's alpha over the given seconds. */
	public static g fadeTo(Node node, float alpha, float seconds) {
		synchronized (GameRuntime.tweenManager) {
			return g.a(node, 2, seconds).a(alpha).a(GameRuntime.tweenManager);
		}
	}
}
