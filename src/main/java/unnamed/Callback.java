/*
 * Receives update calls carrying one float and two long values.
 */
package unnamed;

public interface Callback {
    void onUpdate(float p, long p1, long p2);
}
