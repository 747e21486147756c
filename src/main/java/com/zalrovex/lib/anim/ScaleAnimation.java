package com.zalrovex.lib.anim;

import com.zalrovex.lib.GameRuntime;
import com.zalrovex.lib.ui.Node;

import aurelienribon.tweenengine.Tween;

public final class ScaleAnimation {
	/** Starts a 0.1 s tween of the node to (scaleX, scaleY). */
	public static Tween scaleTo(Node node, float scaleX, float scaleY) {
		synchronized (GameRuntime.tweenManager) {
			return Tween.to(node, 1, 0.1f).target(scaleX, scaleY).start(GameRuntime.tweenManager);
		}
	}
}
