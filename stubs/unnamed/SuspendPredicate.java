package unnamed;

/** Stands in for a suspending predicate: test answers a Boolean, or suspends and resumes the frame with it. */
public interface SuspendPredicate {
    Object test(Object value, Resumable frame);
}
