package unnamed;

/**
 * The printer link's status, shared by EscPosPrinter and its status thread: a is set while the
 * thread serves the link, b is the wake-up mode the thread uses after a long idle spell.
 */
public final class StatusHolder {
    private static final StatusHolder INSTANCE = new StatusHolder();
    public volatile boolean a;
    public volatile int b;

    public static StatusHolder obtain() {
        return INSTANCE;
    }
}
