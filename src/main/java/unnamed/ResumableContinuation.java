/*
 * Resumes a suspended SuspendTask by storing the result and calling the task again with this
 * continuation.
 */
package unnamed;

public final class ResumableContinuation extends ContinuationImpl {
   public CapturedState captured;
   public Object result;
   public int label;
   public final SuspendTask owner;

   public ResumableContinuation(SuspendTask owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the top bit of label while keeping its lower bits.
      this.label |= Integer.MIN_VALUE;
      return this.owner.invoke(null, this);
   }
}
