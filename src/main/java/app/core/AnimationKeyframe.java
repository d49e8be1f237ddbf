package app.core;

/** One keyframe: a value from startFrame on, moving to endValue by endFrame. */
public class AnimationKeyframe {
    public Object startValue;
    public Object endValue;
    public final float startFrame;
    public Float endFrame;

    public AnimationKeyframe(Object startValue, Object endValue, float startFrame) {
        this.startValue = startValue;
        this.endValue = endValue;
        this.startFrame = startFrame;
    }

    /** A static value: the same at every frame. */
    public AnimationKeyframe(Object value) {
        this(value, value, Float.MIN_VALUE);
    }
}
