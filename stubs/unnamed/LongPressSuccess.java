package unnamed;

/** Stands in for Compose's long-press result "success" (a deep press). */
public final class LongPressSuccess {
    public static final LongPressSuccess INSTANCE = new LongPressSuccess();

    private LongPressSuccess() {
    }
}
