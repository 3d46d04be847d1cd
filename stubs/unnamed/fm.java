package unnamed;

/**
 * Stands in for a merged class of the libraries, built with a kind number. Kind 8 is the duration
 * helpers' companion (gy.cache), which carries nothing; kind 1 is PageRenderer's page configurator,
 * whose members the printing area adds.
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
