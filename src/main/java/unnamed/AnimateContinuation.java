/*
 * Continuation frame for AnimationDriver.animate: on resume it stores the incoming result, sets
 * the sign bit of flags and calls animate again with this frame.
 */
package unnamed;

public final class AnimateContinuation extends ContinuationImpl {
    public Object result;
    public int flags;
    public final AnimationDriver driver;

    public AnimateContinuation(AnimationDriver animationDriver, ContinuationImpl completion) {
        super(completion);
        this.driver = animationDriver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return this.driver.animate(0.0f, this);
    }
}
