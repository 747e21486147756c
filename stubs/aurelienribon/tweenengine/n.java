// Stand-in name for the tween engine's path: a() computes it, and the engine calls it as a TweenPath.
package aurelienribon.tweenengine;

public interface n extends TweenPath {
	float a(float t, float[] points, int pointsCount);

	@Override
	default float compute(float t, float[] points, int pointsCount) {
		return a(t, points, pointsCount);
	}
}
