package app.motion;

import android.view.animation.LinearInterpolator;
import android.view.animation.PathInterpolator;

/**
 * Holds shared interpolator instances so that callers reuse one object per curve instead of
 * allocating new ones.
 */
public abstract class MotionMath {
    public static final LinearInterpolator linearInterpolator = new LinearInterpolator();
    public static final PathInterpolator fastOutSlowInInterpolator = new PathInterpolator(0.4f, 0f, 0.2f, 1f);
    public static final PathInterpolator accelerateInterpolator = new PathInterpolator(0.4f, 0f, 1f, 1f);
    public static final PathInterpolator decelerateInterpolator = new PathInterpolator(0f, 0f, 0.2f, 1f);

    /**
     * Returns f at f3 = 0 and f2 at f3 = 1; f3 is not clamped, so values outside 0..1 extrapolate
     * past the ends.
     */
    public static float lerp(float f, float f2, float f3) {
        return ((f2 - f) * f3) + f;
    }

    /**
     * When f3 equals f4, every f5 hits one of the clamps, so the division below never divides by
     * zero.
     */
    public static float lerpInRange(float f, float f2, float f3, float f4, float f5) {
        if (f5 <= f3) {
            return f;
        }
        if (f5 >= f4) {
            return f2;
        }
        // Example: f=0, f2=100, range 10..20, f5=15 gives 0 + 100 * 0.5 = 50.
        return lerp(f, f2, (f5 - f3) / (f4 - f3));
    }

    /**
     * Only the offset is rounded. For example, f=0.5 from 3 to 6 gives 3 + round(1.5) = 5.
     */
    public static int lerpInt(float f, int i, int i2) {
        return i + Math.round(f * (i2 - i));
    }
}
