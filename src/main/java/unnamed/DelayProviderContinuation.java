package unnamed;

public final class DelayProviderContinuation extends ContinuationImpl {
   public bq0 spilled;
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
      // The top bit is or'd in, so the lower bits of label are kept when owner.n is re-entered.
      this.label |= -2147483648;
      return this.owner.n(this);
   }
}
