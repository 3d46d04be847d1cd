package unnamed;

/** Stands in for an event that an in-progress state (InProgressEvent) follows; equal only to itself. */
public class TrackedEvent {
}
