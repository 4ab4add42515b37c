package app.motion;

import android.view.animation.LinearInterpolator;
import android.view.animation.PathInterpolator;

/**
 * Holds shared interpolator instances so that callers reuse one object per curve instead of
 * allocating new ones.
 */
public abstract class MotionMath {
    public static final LinearInterpolator linearInterpolator = new LinearInterpolator();
    public static final PathInterpolator fastOutSlowInInterpolator =
            new PathInterpolator(0.4f, 0f, 0.2f, 1f);
    public static final PathInterpolator accelerateInterpolator =
            new PathInterpolator(0.4f, 0f, 1f, 1f);
    public static final PathInterpolator decelerateInterpolator =
            new PathInterpolator(0f, 0f, 0.2f, 1f);

    /**
     * Returns startValue at fraction 0 and endValue at fraction 1; fraction is not clamped, so
     * values outside 0..1 extrapolate past the ends.
     */
    public static float lerp(float startValue, float endValue, float fraction) {
        return ((endValue - startValue) * fraction) + startValue;
    }

    /**
     * When startFraction equals endFraction, every fraction hits one of the clamps, so the
     * division below never divides by zero.
     */
    public static float lerpInRange(float startValue, float endValue, float startFraction,
            float endFraction, float fraction) {
        if (fraction <= startFraction) {
            return startValue;
        }
        if (fraction >= endFraction) {
            return endValue;
        }
        // Example: values 0 to 100, range 10..20, fraction 15 gives 0 + 100 * 0.5 = 50.
        return lerp(startValue, endValue,
                (fraction - startFraction) / (endFraction - startFraction));
    }

    /**
     * Only the offset is rounded. For example, fraction 0.5 from 3 to 6 gives 3 + round(1.5) = 5.
     */
    public static int lerpInt(float fraction, int startValue, int endValue) {
        return startValue + Math.round(fraction * (endValue - startValue));
    }
}
