package unnamed;

import java.util.ArrayList;

/**
 * A merged class built with a kind number. Kind 0: an HTML page for PageRenderer, with its text
 * (i), the base URL its links resolve against (h), and the messages its rendering logged (f).
 */
public final class yp {
    public ArrayList<String> f;
    public String h;
    public String i;

    public yp(int kind) {
    }
}
