/*
 * Evaluates a Catmull-Rom spline through scalar control points at a global parameter t. compute
 * maps t to one segment and a local parameter, then spline blends four neighbouring points using
 * the cubic Hermite basis, with tangents of (p2 - p0) / 2 and (p3 - p1) / 2.
 */
package aurelienribon.tweenengine.b;

import aurelienribon.tweenengine.TweenPath;

public final class CatmullRom implements TweenPath {
   private static float spline(float p0, float p1, float p2, float p3, float t) {
      return (p2 - p0) * 0.5F * (t * t * t - 2.0F * t * t + t) + ((1.0F + (2.0F * t * t * t - 3.0F * t * t)) * p1 + (-2.0F * t * t * t + 3.0F * t * t) * p2) + (p3 - p1) * 0.5F * (t * t * t - t * t);
   }

   @Override
   public final float compute(float t, float[] points, int pointsCount) {
      int last = pointsCount - 1;
      // With 4 points and t = 0.5, last is 3 and floor(1.5) is 1, so segment 1 is used with local
      // t = 0.5. The clamp keeps t = 1 in the final segment instead of one past it.
      int segment = Math.min(Math.max((int)Math.floor(last * t), 0), pointsCount - 2);
      t = last * t - segment;
      // In the end segments, the first or last point is repeated as the missing outer neighbour.
      if(segment == 0) {
         return spline(points[0], points[0], points[1], points[2], t);
      } else if(segment == pointsCount - 2) {
         return spline(points[pointsCount - 3], points[pointsCount - 2], points[pointsCount - 1], points[pointsCount - 1], t);
      } else {
         float before = points[segment - 1];
         float start = points[segment];
         float end = points[segment + 1];
         float after = points[segment + 2];
         return spline(before, start, end, after, t);
      }
   }
}
