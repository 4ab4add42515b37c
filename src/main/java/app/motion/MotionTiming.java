/*
 * Plain mutable record of one property's animation timing, with every field public and set by
 * whoever builds it. equals and hashCode read the fields at call time, so changing a field after
 * the object is stored as a key changes its hash.
 */
package app.motion;

import android.animation.TimeInterpolator;

import java.util.Objects;

/**
 * Timing of one animated property; equal when all five match, the interpolator by its class.
 */
public final class MotionTiming {
    public long delay;
    public long duration;
    public TimeInterpolator interpolator;
    public int repeatCount;
    public int repeatMode;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MotionTiming)) {
            return false;
        }
        MotionTiming other = (MotionTiming) obj;
        return delay == other.delay && duration == other.duration
                && repeatCount == other.repeatCount && repeatMode == other.repeatMode
                && interpolatorClass() == other.interpolatorClass();
    }

    @Override
    public int hashCode() {
        return Objects.hash(delay, duration, interpolatorClass(), repeatCount, repeatMode);
    }

    /**
     * Lets equals compare classes with ==, so two separate new LinearInterpolator() objects match,
     * and a null interpolator matches only another null.
     */
    private Class interpolatorClass() {
        return interpolator == null ? null : interpolator.getClass();
    }
}
