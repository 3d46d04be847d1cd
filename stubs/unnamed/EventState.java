package unnamed;

/** Stands in for the supertype of an in-progress state (InProgressEvent). */
public class EventState {
}
