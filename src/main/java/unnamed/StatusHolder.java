package unnamed;

/**
 * The printer link's status, shared by EscPosPrinter and its status thread: serving is set while
 * the thread serves the link, wakeUpMode is the wake-up mode the thread uses after a long idle spell.
 */
public final class StatusHolder {
    private static final StatusHolder INSTANCE = new StatusHolder();
    public volatile boolean serving;
    public volatile int wakeUpMode;

    public static StatusHolder obtain() {
        return INSTANCE;
    }
}
