package unnamed;

/** Starts an HTML page rendering in its WebView (on the main thread). */
public final class RenderPageTask implements Runnable {
    public final WebViewPageRenderer renderer;
    public final RenderedPage result;

    public RenderPageTask(WebViewPageRenderer renderer, RenderedPage result) {
        this.renderer = renderer;
        this.result = result;
    }

    @Override
    public void run() {
        renderer.load(result);
    }
}
