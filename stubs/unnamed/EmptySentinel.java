package unnamed;

/** Stands in for the type of Compose's Composer.Empty: the value of a slot that holds none. */
public final class EmptySentinel {
    EmptySentinel() {
    }

    @Override
    public String toString() {
        return "Empty";
    }
}
