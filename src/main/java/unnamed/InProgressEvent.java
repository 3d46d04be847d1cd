/*
 * Event state holding the latest TrackedEvent, compared by value with exact-class equality.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class InProgressEvent extends EventState {
    public final TrackedEvent latestEvent;

    public InProgressEvent(TrackedEvent latestEvent) {
        super();
        // Dereferences latestEvent, so a null argument throws NullPointerException here.
        latestEvent.getClass();
        this.latestEvent = latestEvent;
    }

    @Override
    public boolean equals(Object obj) {
        boolean equal;
        if (this == obj) {
            equal = true;
        } else if (obj == null || (InProgressEvent.class != obj.getClass())) {
            equal = false;
        } else {
            InProgressEvent other = (InProgressEvent) obj;
            equal = Intrinsics.areEqual(this.latestEvent, other.latestEvent);
        }

        return equal;
    }

    @Override
    public int hashCode() {
        // Derived from latestEvent alone, matching equals.
        return this.latestEvent.hashCode() - 31;
    }

    @Override
    public String toString() {
        // The direction shown is fixed at -1 and is not read from any field.
        return "InProgress(latestEvent=" + this.latestEvent + ", direction=-1)";
    }
}
