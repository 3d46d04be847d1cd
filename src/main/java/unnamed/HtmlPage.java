package unnamed;

import java.util.ArrayList;

/**
 * An HTML page for PageRenderer, with its text (html), the base URL its links resolve against
 * (baseUrl), and the messages its rendering logged (messages).
 */
public final class HtmlPage {
    public ArrayList<String> messages;
    public String baseUrl;
    public String html;
}
