/*
 * Renders an HtmlPage to a bitmap with an off-screen WebView and hands the bitmap over through a
 * RenderedPage. load builds and configures the WebView, routes console messages and asset errors
 * into content.messages, and starts the load. When the page has finished, the client measures,
 * lays out and draws the view, stores the bitmap and counts down result.done, which a waiting
 * caller can block on. destroy frees the WebView afterwards.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.IOException;
import java.net.URLConnection;

/**
 * Renders an HTML page off screen: a WebView laid out at the given width loads the page, and once
 * it has finished, is drawn at its full height into the bitmap of the result. URLs under the base
 * URL (scheme html2bitmap, host android_asset) are served from the app's assets.
 */
public final class WebViewPageRenderer {
    public final Context context;
    public final HtmlPage content;
    public final int width;
    public final WebViewConfigurator configurator;
    /**
     * Set by load; before load, destroy does nothing.
     */
    private WebView webView;

    public WebViewPageRenderer(Context context, HtmlPage content, int width, WebViewConfigurator configurator) {
        this.context = context;
        this.content = content;
        this.width = width;
        this.configurator = configurator;
    }

    public void load(RenderedPage result) {
        webView = new WebView(context);
        configurator.configure(webView);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage message) {
                // Returning true marks the console message as handled once it is kept in the
                // page's messages.
                content.messages.add(message.message());
                return true;
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                Uri url = request.getUrl();
                // Returning null for any other URL lets the WebView load it itself.
                if (!"html2bitmap".equals(url.getScheme()) || !"android_asset".equals(url.getHost())) {
                    return null;
                }
                try {
                    // The leading slash is dropped to get the asset name, so path "/css/a.css"
                    // opens asset "css/a.css"; the MIME type is guessed from the file name.
                    return new WebResourceResponse(URLConnection.guessContentTypeFromName(url.getPath()), "utf-8", context.getAssets().open(url.getPath().substring(1)));
                } catch (IOException e) {
                    // A missing asset is recorded in the page's messages and left to the WebView,
                    // which then gets no response from here.
                    content.messages.add(e.toString());
                    return null;
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // The width is exact and the height unspecified, so the measured height is the
                // full height of the content.
                view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                view.layout(0, 0, width, view.getMeasuredHeight());
                // The height is at least 1 because a bitmap cannot be zero pixels high, so an
                // empty page still yields a 1-pixel-high bitmap.
                Bitmap bitmap = Bitmap.createBitmap(width, Math.max(1, view.getMeasuredHeight()), Bitmap.Config.ARGB_8888);
                view.draw(new Canvas(bitmap));
                // The bitmap is stored before the countdown, so a thread that waits on done finds
                // it set.
                result.bitmap = bitmap;
                result.done.countDown();
            }
        });
        // Gives the view a size at the target width before the page loads.
        webView.layout(0, 0, width, 1);
        webView.loadDataWithBaseURL(content.baseUrl, content.html, "text/html", "utf-8", null);
    }

    public void destroy() {
        if (webView != null) {
            webView.destroy();
        }
    }
}
