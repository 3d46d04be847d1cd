package unnamed;

import android.graphics.Color;
import android.webkit.WebView;

/** Sets up the WebView that draws a page for PageRenderer: white, without scroll bars. */
public class WebViewConfigurator {
    public void configure(WebView webView) {
        webView.setBackgroundColor(Color.WHITE);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
    }
}
