package unnamed;

import android.graphics.Bitmap;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

/** The result of rendering one HTML page: call waits until the latch a is counted down, then gives the bitmap. */
public final class gd implements Callable<Bitmap> {
    public CountDownLatch a;
    public volatile Bitmap bitmap;

    @Override
    public Bitmap call() throws InterruptedException {
        a.await();
        return bitmap;
    }
}
