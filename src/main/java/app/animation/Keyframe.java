/*
 * Holds one animation keyframe of a Lottie composition: its start and end values, the frame it
 * begins at, an optional end frame, and either one interpolator or separate x and y interpolators.
 * The frames are turned into fractions of the composition's total duration on first use and cached
 * in public fields. containsProgress then uses those fractions to decide whether an overall
 * progress value falls within this keyframe. Because of the cache, changing endFrame after the
 * first getEndProgress call has no effect.
 */
package app.animation;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import com.airbnb.lottie.LottieComposition;

public class Keyframe<T> {

    public final LottieComposition composition;
    public final T startValue;
    public T endValue;
    public final Interpolator interpolator;
    public final Interpolator xInterpolator;
    public final Interpolator yInterpolator;

    /**
     * 起始帧
     */
    public final float startFrame;
    /**
     * 接续帧
     */
    public Float endFrame;
    public float startFloat = -3987645.8f;
    public float endFloat = startFloat;
    public int startIntCache = 784923401;
    public int endIntCache = startIntCache;

    /**
     * Float.MIN_VALUE marks a progress value that has not been computed yet; the getters fill it
     * in on first call.
     */
    public float startProgress = Float.MIN_VALUE;
    public float endProgress = Float.MIN_VALUE;

    public PointF pathStart = null;
    public PointF pathEnd = null;

    public Keyframe(LottieComposition composition, T startValue, T endValue, Interpolator interpolator, float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * The last argument is ignored and endFrame is set to null, so this keyframe's end progress
     * resolves to 1.
     */
    public Keyframe(LottieComposition composition, T startValue, T endValue, Interpolator xInterpolator, Interpolator yInterpolator, float startFrame, Float unused) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = null;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = null;
    }

    public Keyframe(LottieComposition composition, T startValue, T endValue, Interpolator interpolator, Interpolator xInterpolator, Interpolator yInterpolator, float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Builds a constant keyframe without a composition; its progress range is always 0 to 1, so
     * containsProgress is true for any progress from 0 up to, but not including, 1.
     */
    public Keyframe(T value) {
        this.composition = null;
        this.startValue = value;
        this.endValue = value;
        this.interpolator = null;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    public boolean containsProgress(float progress) {
        // The range is half-open, so a progress equal to the end belongs to the next keyframe and
        // not this one.
        return progress >= getStartProgress() && progress < getEndProgress();
    }

    /**
     * 对应end帧在 总帧数 中对应的比例
     */
    public float getEndProgress() {
        if (composition == null) {
            return 1f;
        }
        if (endProgress == Float.MIN_VALUE) {
            if (endFrame == null) {
                endProgress = 1f;
            } else {
                float startProgress = getStartProgress();
                // For example, with a composition of 100 frames starting at 0, startFrame 20 and
                // endFrame 50 give a start of 0.2 and an end of 0.2 + 30/100 = 0.5.
                float frameDuration = (endFrame - startFrame) / composition.getDurationFrames();
                endProgress = startProgress + frameDuration;
            }
        }
        return endProgress;
    }

    /**
     * 对应开始帧在总帧数中对应的比例
     */
    public float getStartProgress() {
        if (composition == null) {
            return 0f;
        }
        if (startProgress == Float.MIN_VALUE) {
            // The frame is shifted by the composition's start frame before dividing; startFrame 30
            // in a composition from 10 lasting 80 frames gives 20/80 = 0.25.
            startProgress = (startFrame - composition.getStartFrame()) / composition.getDurationFrames();
        }
        return startProgress;
    }

    public boolean isLinear() {
        // Linear means no interpolator of any kind is set.
        return interpolator == null && xInterpolator == null && yInterpolator == null;
    }

    @Override
    public String toString() {
        return "Keyframe{" +
                "startValue=" + startValue +
                ", endValue=" + endValue +
                ", startFrame=" + startFrame +
                ", endFrame=" + endFrame +
                ", interpolator=" + interpolator +
                '}';
    }
}
