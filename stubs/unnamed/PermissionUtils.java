package unnamed;

import android.content.Context;
import android.os.Process;

import kotlin.coroutines.CoroutineContext;

/**
 * Stands in for three library helpers: AndroidX's permission check, the sum of two coroutine
 * contexts, and the flows' marker of "no value yet".
 */
public final class PermissionUtils {
    public static final Object NO_VALUE = new Object();

    /** PackageManager.PERMISSION_GRANTED (0) when this process holds the permission. */
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }

    public static CoroutineContext combine(CoroutineContext first, CoroutineContext second) {
        return first.plus(second);
    }
}
