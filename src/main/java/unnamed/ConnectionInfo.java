package unnamed;

/**
 * A message the screen shows in a card above the printers while PrintActivity's connectionState
 * holds one. The activity starts that state at null and never sets it, so no card is shown.
 */
public final class ConnectionInfo {
    public String title;
    public String detail;
}
