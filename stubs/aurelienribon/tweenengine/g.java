// Stand-in name for a tween: each call hands on to the real Tween of the Universal Tween Engine.
package aurelienribon.tweenengine;

public final class g {
	private final Tween tween;

	private g(Tween tween) {
		this.tween = tween;
	}

	/** A tween of target's attribute type to the values set next, over duration seconds. */
	public static g a(Object target, int type, float duration) {
		return new g(Tween.to(target, type, duration));
	}

	public g a(float first, float second) {
		tween.target(first, second);
		return this;
	}

	public g a(float value) {
		tween.target(value);
		return this;
	}

	public g a(TweenEquation easing) {
		tween.ease(easing);
		return this;
	}

	public g a(TweenManager manager) {
		tween.start(manager);
		return this;
	}

	/** Runs callback once, when the tween completes. */
	public g a(final k callback) {
		tween.setCallback(new TweenCallback() {
			@Override
			public void onEvent(int type, BaseTween<?> source) {
				callback.a();
			}
		});
		return this;
	}

	public g d() {
		tween.kill();
		return this;
	}
}
