package unnamed;

/** Sets up the WebView that draws a page for PageRenderer: white, without scroll bars. */
public class WebViewConfigurator {
    public void configure(android.webkit.WebView webView) {
        webView.setBackgroundColor(android.graphics.Color.WHITE);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
    }
}
