package com.zalrovex.lib.anim;

import com.zalrovex.lib.GameRuntime;
import com.zalrovex.lib.ui.Node;

import aurelienribon.tweenengine.Tween;

public final class MoveAnimation {
	/** Starts a 0.5 s tween of the node to (x, y). */
	public static Tween moveTo(Node node, float x, float y) {
		synchronized (GameRuntime.tweenManager) {
			return Tween.to(node, 0, 0.5f).target(x, y).start(GameRuntime.tweenManager);
		}
	}
}
