package unnamed;

/** Stands in for the state of a gesture that StateTransitionFunction's gate reads: its status and axis. */
public final class GestureInfo {
    private final String status;
    private final Axis orientation;

    public GestureInfo(String status, Axis orientation) {
        this.status = status;
        this.orientation = orientation;
    }

    public String getStatus() {
        return status;
    }

    public Axis getOrientation() {
        return orientation;
    }
}
