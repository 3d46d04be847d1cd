package unnamed;

public final class DelayProviderContinuation extends ContinuationImpl {
   public TimeMark timeMark;
   public Object result;
   public int label;
   public final DelayProvider owner;

   public DelayProviderContinuation(DelayProvider owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The top bit is or'd in, so the lower bits of label are kept when owner.measureDelay is
      // re-entered.
      this.label |= Integer.MIN_VALUE;
      return this.owner.measureDelay(this);
   }
}
