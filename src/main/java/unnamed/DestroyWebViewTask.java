package unnamed;

/** Frees an HTML page renderer's WebView (on the main thread). */
public final class DestroyWebViewTask implements Runnable {
    public final WebViewPageRenderer renderer;

    public DestroyWebViewTask(WebViewPageRenderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public void run() {
        renderer.destroy();
    }
}
