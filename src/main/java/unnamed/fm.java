package unnamed;

/**
 * A merged class built with a kind number. Kind 1 is PageRenderer's page configurator, which sets
 * up the WebView that draws a page; kind 8 is the duration helpers' companion (Duration.cache), which
 * carries nothing.
 */
public class fm {
    public fm(int kind) {
    }

    /** Kind 1: sets a WebView up to be drawn as a page: white, without scroll bars. */
    public void configure(android.webkit.WebView webView) {
        webView.setBackgroundColor(android.graphics.Color.WHITE);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
    }
}
