package unnamed;

import com.calnobex.print.PrintActivity;
import com.calnobex.print.Settings;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The toggle's callback: saves listAllBluetoothDevices, which decides whether every paired device
 * enters the settings or only printers, and in the same update adds the devices that this lets in.
 */
public final class ListAllDevicesCallback implements Function1 {
    public final PrintActivity activity;

    public ListAllDevicesCallback(int index, PrintActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object invoke(Object checked) {
        activity.updateSettings((value, continuation) -> {
            SettingsBuilder builder = ((Settings) value).toBuilder();
            builder.ensureMutable();
            Settings.assignListAllBluetoothDevices(builder.instance(), (Boolean) checked);
            return activity.withDevices(builder.build());
        });
        return Unit.INSTANCE;
    }
}
