package unnamed;

/** A merged task built with a case number. Case 2: starts an HTML page rendering in its WebView (on the main thread). */
public final class hg implements Runnable {
    public final Object renderer;
    public final Object result;

    public hg(int kind, Object renderer, Object result) {
        this.renderer = renderer;
        this.result = result;
    }

    @Override
    public void run() {
        ((ea0) renderer).load((gd) result);
    }
}
