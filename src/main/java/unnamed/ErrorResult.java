/*
 * A DataStoreState holding a Throwable, constructed with the largest int value.
 */
package unnamed;

public final class ErrorResult extends DataStoreState {
    public final Throwable cause;

    public ErrorResult(Throwable cause) {
        super(Integer.MAX_VALUE);
        this.cause = cause;
    }
}
