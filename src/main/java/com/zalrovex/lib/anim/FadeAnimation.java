package com.zalrovex.lib.anim;

import com.zalrovex.lib.GameRuntime;
import com.zalrovex.lib.ui.Node;

import aurelienribon.tweenengine.Tween;

public final class FadeAnimation {
	/** Starts a tween of the node's alpha over the given seconds. */
	public static Tween fadeTo(Node node, float alpha, float seconds) {
		synchronized (GameRuntime.tweenManager) {
			return Tween.to(node, 2, seconds).target(alpha).start(GameRuntime.tweenManager);
		}
	}
}
