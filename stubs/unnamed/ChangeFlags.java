package unnamed;

/** Stands in for Compose's updateChangedFlags: the flags a restart lambda calls its body with. */
public final class ChangeFlags {
    /** Bit 0 set forces the body to run again. */
    public static int update(int flags) {
        return flags | 1;
    }
}
