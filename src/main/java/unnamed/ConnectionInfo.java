package unnamed;

/**
 * A message the screen shows in a card above the printers while the activity's connection state
 * holds it. Nothing in the app sets that state yet, so no card is shown.
 */
public final class ConnectionInfo {
    public String title;
    public String detail;
}
