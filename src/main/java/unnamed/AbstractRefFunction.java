/*
 * Abstract base that implements RefFunction and declares no members of its own.
 */
package unnamed;

public abstract class AbstractRefFunction implements RefFunction {
}
