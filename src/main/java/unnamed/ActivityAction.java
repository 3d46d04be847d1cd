package unnamed;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.net.Uri;

import com.calnobex.print.PrintActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The settings screen's button actions, by code: 7 adds a TCP/IP printer, 8 opens the app's store
 * page, 9 asks the system to turn Bluetooth on, 10 asks for the Bluetooth permission, 11 opens the
 * system's Bluetooth settings to pair a printer, which then enters the settings by itself.
 */
public final class ActivityAction implements Function0 {
    public final PrintActivity activity;
    public final int code;

    public ActivityAction(PrintActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public Object invoke() {
        switch (code) {
            case 7:
                activity.addNetworkPrinter();
                break;
            case 8:
                activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
                break;
            case 9:
                activity.startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE),
                        PrintActivity.REQUEST_ENABLE_BLUETOOTH);
                break;
            case 10:
                activity.requestPermissions(new String[]{Manifest.permission.BLUETOOTH_CONNECT},
                        PrintActivity.REQUEST_BLUETOOTH_PERMISSION);
                break;
            default:
                activity.startActivity(new Intent(android.provider.Settings.ACTION_BLUETOOTH_SETTINGS));
        }
        return Unit.INSTANCE;
    }
}
