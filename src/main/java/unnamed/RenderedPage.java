package unnamed;

import android.graphics.Bitmap;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

/** The result of rendering one HTML page: call waits until the latch done is counted down, then gives the bitmap. */
public final class RenderedPage implements Callable<Bitmap> {
    public CountDownLatch done;
    public volatile Bitmap bitmap;

    @Override
    public Bitmap call() throws InterruptedException {
        done.await();
        return bitmap;
    }
}
