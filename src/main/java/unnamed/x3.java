package unnamed;

/** A merged task built with a case number. Case 3: frees an HTML page renderer's WebView (on the main thread). */
public final class x3 implements Runnable {
    public final Object renderer;

    public x3(int kind, Object renderer) {
        this.renderer = renderer;
    }

    @Override
    public void run() {
        ((ea0) renderer).destroy();
    }
}
