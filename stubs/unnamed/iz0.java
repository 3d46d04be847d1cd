package unnamed;

/** PointerChange under its lost name, with the accessors the gesture loops read: a id, c time, d pressed, c() consumed. */
public final class iz0 extends PointerChange {
    public iz0(long id, long uptime, float x, float y, boolean pressed, boolean previousPressed) {
        super(id, uptime, x, y, pressed, previousPressed);
    }

    public long getA() {
        return id;
    }

    public long getC() {
        return uptime;
    }

    public boolean getD() {
        return pressed;
    }

    public boolean c() {
        return consumed;
    }
}
