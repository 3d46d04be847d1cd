/*
 * Checks that the process lifecycle owner sends ON_RESUME to observers once, however many resumes
 * it is told of, while still counting each one.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class ProcessLifecycleTest {
    @Test
    public void sendsOnResumeOnceForSeveralResumedActivities() {
        ProcessLifecycleOwner process = new ProcessLifecycleOwner();
        List events = new ArrayList();
        process.getLifecycle().addObserver((owner, event) -> events.add(event));
        process.onResumed();
        process.onResumed();
        // The second onResumed raises resumedCount to 2 but sends no event.
        assertEquals(List.of(LifecycleEvent.ON_RESUME), events);
        assertEquals(2, process.resumedCount);
    }
}
