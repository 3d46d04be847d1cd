package unnamed;

import com.calnobex.print.PrintActivity;
import com.calnobex.print.Settings;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The toggle's callback (index 17, the only one built): saves listAllBluetoothDevices, which
 * decides whether every paired device enters the settings or only printers, and in the same update
 * adds the devices that this lets in.
 */
public final class IndexedActivityCallback implements Function1 {
    public final PrintActivity activity;

    public IndexedActivityCallback(int index, PrintActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object invoke(Object checked) {
        activity.updateSettings((Function2) (value, continuation) -> {
            MessageParser builder = (MessageParser) ((Settings) value).toBuilder();
            builder.ensureMutable();
            Settings.assignListAllBluetoothDevices(builder.instance(), (Boolean) checked);
            return activity.withDevices((Settings) builder.build());
        });
        return Unit.INSTANCE;
    }
}
