/*
 * Registers one accessor for Node and returns a manager with synchronized add and update.
 * FadeAnimation, MoveAnimation and ScaleAnimation pass these type codes to Tween.to, so
 * createManager must run before any Node tween starts.
 */
package com.zalrovex.lib.core;

import com.zalrovex.lib.ui.Node;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenAccessor;
import aurelienribon.tweenengine.TweenManager;

/**
 * Tweens of nodes: 0 position, 1 scale, 2 alpha.
 */
public final class TweenHelper {
	public static TweenManager createManager() {
		Tween.registerAccessor(Node.class, new TweenAccessor<Node>() {
			@Override
			public int getValues(Node node, int type, float[] values) {
				switch (type) {
				case 0:
					values[0] = node.getX();
					values[1] = node.y;
					return 2;
				case 1:
					values[0] = node.scaleX;
					values[1] = node.scaleY;
					return 2;
				// Any type other than 0 or 1 is treated as alpha and fills one value.
				default:
					values[0] = node.alpha;
					return 1;
				}
			}

			@Override
			public void setValues(Node node, int type, float[] values) {
				switch (type) {
				case 0:
					node.setPosition(values[0], values[1]);
					break;
				case 1:
					// Scaling keeps the node's current origin.
					node.setOriginAndScale(node.originX, node.originY, values[0], values[1]);
					break;
				default:
					node.setAlpha(values[0]);
				}
			}
		});
		// Game threads start tweens too, so adding and updating take turns.
		return new TweenManager() {
			@Override
			public synchronized TweenManager add(BaseTween<?> tween) {
				return super.add(tween);
			}

			@Override
			public synchronized void update(float delta) {
				super.update(delta);
			}
		};
	}
}
