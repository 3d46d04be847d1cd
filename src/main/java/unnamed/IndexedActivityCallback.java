package unnamed;

import com.calnobex.print.PrintActivity;
import com.calnobex.print.Settings;

/**
 * The toggle's callback (index 17, the only one built): saves listAllBluetoothDevices, which
 * decides whether the paired devices offered are all of them or only printers.
 */
public final class IndexedActivityCallback implements Action1 {
    public final PrintActivity activity;

    public IndexedActivityCallback(int index, PrintActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object invoke(Object checked) {
        activity.updateSettings((TwoArgFunction) (value, continuation) -> {
            MessageParser builder = (MessageParser) ((Settings) value).toBuilder();
            builder.ensureMutable();
            Settings.assignListAllBluetoothDevices(builder.instance(), (Boolean) checked);
            return builder.build();
        });
        return UnitValue.INSTANCE;
    }
}
