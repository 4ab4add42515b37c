// Stand-in for the host library's cubic Bezier interpolators.
package interpolator;

import android.animation.TimeInterpolator;

public final class CurveInterpolator implements TimeInterpolator {
    private static final float[][] CURVES = { { 0.4f, 0f, 1f, 1f }, { 0.4f, 0f, 0.2f, 1f }, { 0f, 0f, 0.2f, 1f } };

    private final float x1;
    private final float y1;
    private final float x2;
    private final float y2;

    /** 0 accelerates, 1 is fast out and slow in, 2 decelerates. */
    public CurveInterpolator(int curve) {
        float[] points = CURVES[curve];
        x1 = points[0];
        y1 = points[1];
        x2 = points[2];
        y2 = points[3];
    }

    private static float bezier(float t, float p1, float p2) {
        float u = 1 - t;
        return 3 * u * u * t * p1 + 3 * u * t * t * p2 + t * t * t;
    }

    @Override
    public float getInterpolation(float x) {
        if (x <= 0f) {
            return 0f;
        }
        if (x >= 1f) {
            return 1f;
        }
        // x grows with t on these curves, so t is found by bisection.
        float low = 0f;
        float high = 1f;
        for (int i = 0; i < 30; i++) {
            float mid = (low + high) / 2;
            if (bezier(mid, x1, x2) < x) {
                low = mid;
            } else {
                high = mid;
            }
        }
        return bezier((low + high) / 2, y1, y2);
    }
}
