package unnamed;

/** The CPCL commands of the page EscPosPrinter is building, sent as one block through the queue. */
public final class PrintCommandBuffer {
    public StringBuffer commands;
    public int timeout;
    public StatusHolder status;
    public String charset;
    public PrintQueue queue;
    public boolean formStarted;

    public void addCommand(String command) {
        commands.append(command).append("\r\n");
    }
}
