// Stand-in name for the tween engine's easings: b is the quadratic ease-out.
package aurelienribon.tweenengine.a;

import aurelienribon.tweenengine.TweenEquation;
import aurelienribon.tweenengine.equations.Quad;

public final class e {
	public static final TweenEquation b = Quad.OUT;
}
