package unnamed;

/**
 * Stands in for Compose's pointer input change: one pointer's id, time, position and pressed state
 * now and at the previous event, and whether a gesture consumed it.
 */
public class PointerChange {
    public final long id;
    public final long uptime;
    public final float x;
    public final float y;
    public final boolean pressed;
    public final boolean previousPressed;
    public boolean consumed;

    public PointerChange(long id, long uptime, float x, float y, boolean pressed, boolean previousPressed) {
        this.id = id;
        this.uptime = uptime;
        this.x = x;
        this.y = y;
        this.pressed = pressed;
        this.previousPressed = previousPressed;
    }
}
