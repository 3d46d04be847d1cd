package unnamed;

import android.content.Context;
import android.os.Process;

/**
 * Stands in for two library helpers: AndroidX's permission check and the flows' marker of
 * "no value yet".
 */
public final class PermissionUtils {
    public static final Object NO_VALUE = new Object();

    /** PackageManager.PERMISSION_GRANTED (0) when this process holds the permission. */
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
