package unnamed;

import java.io.IOException;

/** EscPosPrinter's open link to a printer, kept per printer by the application. */
public abstract class Connection {
    public abstract boolean isConnected();

    public abstract void close() throws IOException;
}
