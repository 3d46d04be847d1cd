/*
 * Checks a shutdown helper that waits for a running task to finish. When the caller is already
 * interrupted, the helper still ends with a terminated pool and leaves the caller's interrupt flag
 * set.
 */
package unnamed;

import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExecutorUtilsTest {
    @Test
    public void waitsForThePoolAndStopsItWhenInterrupted() throws Exception {
        ExecutorService pool = Executors.newSingleThreadExecutor();
        AtomicBoolean ran = new AtomicBoolean();
        pool.execute(() -> {
            sleep(100);
            ran.set(true);
        });
        ExecutorUtils.shutdownAndAwait(pool);
        assertTrue(pool.isTerminated() && ran.get());

        ExecutorService stuck = Executors.newSingleThreadExecutor();
        CountDownLatch started = new CountDownLatch(1);
        stuck.execute(() -> {
            started.countDown();
            sleep(TimeUnit.HOURS.toMillis(1));
        });
        // The latch ensures the hour-long sleep has begun, so the pool can terminate only if that
        // task is interrupted.
        started.await();
        Thread.currentThread().interrupt();
        ExecutorUtils.shutdownAndAwait(stuck);
        // Thread.interrupted also clears the flag, so the test thread does not stay interrupted
        // afterwards.
        assertTrue(Thread.interrupted());
        assertTrue(stuck.isTerminated());

        // The common pool never terminates: this returns only because it is left alone.
        ExecutorUtils.shutdownAndAwait(ForkJoinPool.commonPool());
    }

    /**
     * Restores the interrupt flag so the task's caller can still see it after the sleep ends
     * early.
     */
    static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
