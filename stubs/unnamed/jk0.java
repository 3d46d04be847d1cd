package unnamed;

/** Stands in for the long-press result "success" (a deep press). */
public final class jk0 {
    public static final jk0 a = new jk0();

    private jk0() {
    }
}
