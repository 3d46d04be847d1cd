/*
 * Yields the attached USB devices one per step. The first step reads the device list, or an empty
 * map when there is no UsbManager, and keeps its iterator. Each later step returns the next
 * device, or null once none remain.
 */
package unnamed;

import android.content.Context;
import android.hardware.usb.UsbManager;

import java.util.Collections;
import java.util.Iterator;
import kotlin.coroutines.Continuation;

/** Yields the USB devices attached to the phone. */
public final class AttachedUsbDeviceGenerator extends StepGenerator {
    public final Context context;
    private Iterator<?> devices;

    public AttachedUsbDeviceGenerator(Context context, Continuation completion) {
        super(completion);
        this.context = context;
    }

    /**
     * The copy starts with no iterator, so it reads the device list afresh.
     */
    @Override
    protected StepGenerator copy(Continuation completion) {
        return new AttachedUsbDeviceGenerator(context, completion);
    }

    @Override
    protected Object step() {
        if (devices == null) {
            UsbManager manager = context.getSystemService(UsbManager.class);
            devices = (manager == null ? Collections.emptyMap() : manager.getDeviceList()).values().iterator();
        }
        return devices.hasNext() ? devices.next() : null;
    }
}
