/*
 * Keeps input sources in three sets chosen by a mode number and links each one to an owner, so the
 * same source cannot be added twice. It also holds two input queues and takes the first entry of
 * the primary queue, or else of the secondary one, for dispatch.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashSet;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class InputDispatcher {
   public int pendingCount;
   public InputSource currentInput;
   public final MutableStateFlow state = StateFlowKt.MutableStateFlow(DispatcherState.INITIAL);
   public final StateFlow dispatcherFlow;
   public final InputQueue primaryQueue;
   public final InputQueue secondaryQueue;
   public final LinkedHashSet primaryInputs;
   public final LinkedHashSet secondaryInputs;
   public final LinkedHashSet pendingInputs;

   public InputDispatcher() {
      MutableStateFlow dispatcherSource = StateFlowKt.MutableStateFlow(new DispatcherImpl());
      this.dispatcherFlow = FlowKt.asStateFlow(dispatcherSource);
      this.primaryQueue = new InputQueue();
      this.secondaryQueue = new InputQueue();
      this.primaryInputs = new LinkedHashSet<>();
      this.secondaryInputs = new LinkedHashSet<>();
      this.pendingInputs = new LinkedHashSet<>();
   }

   public final void addInput(DispatchTarget owner, InputSource input, int mode) {
      // A non-null scope means the source is already owned; rejecting it here keeps each source in
      // only one set.
      if (input.scope != null) {
         String message = "Input '" + input + "' is already added to dispatcher " + input.scope + ".";
         throw new IllegalArgumentException(message);
      }
      // Mode 0 and 1 select dedicated sets, anything else the primary one
      (mode != 0 ? mode != 1 ? this.primaryInputs : this.secondaryInputs : this.pendingInputs).add(input);
      // Setting scope after the set insert marks the source as owned, so a second addInput call
      // fails.
      input.scope = owner;
      ((DispatcherImpl) this.dispatcherFlow.getValue()).getClass();
      input.onAdded();
   }

   public final void dispatchPending() {
      Iterator primaryIterator = this.primaryQueue.iterator();
      Object first;
      // The primary queue takes priority; when both queues are empty the method returns without
      // acting.
      if (!primaryIterator.hasNext()) {
         Iterator secondaryIterator = this.secondaryQueue.iterator();
         if (!secondaryIterator.hasNext()) {
            return;
         }
         first = secondaryIterator.next();
      } else {
         first = primaryIterator.next();
      }
      first.getClass();
      ThrowHelpers.notImplemented();
   }
}
