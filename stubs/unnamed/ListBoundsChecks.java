package unnamed;

/** Stands in for a second library's copy of the list index checks: the same checks as ElementIndexChecks. */
public final class ListBoundsChecks extends ElementIndexChecks {
}
