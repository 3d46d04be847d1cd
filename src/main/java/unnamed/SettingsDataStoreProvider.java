/*
 * Provides one lazily created, file-backed settings store per process. The delegate built in the
 * static block holds the serializer, a migration producer and a coroutine scope. getSettingsStore
 * builds the store from these on its first call and returns the same instance after that.
 */
package unnamed;

import android.content.Context;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.CallableReference;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public abstract class SettingsDataStoreProvider {
    public static final DataStoreDelegate STORE;
    public static final KProperty[] DELEGATES = {new PropertyReference1Impl(CallableReference.NO_RECEIVER, SettingsDataStoreProvider.class, "settingsDataStore", "getSettingsDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 1)};

    static {
        EmptyMigrations produceMigrations = new EmptyMigrations(25);
        CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
        // With a SupervisorJob, one failed coroutine in the store's scope does not cancel the
        // others; the work runs on the IO dispatcher.
        CompletableJob job = SupervisorKt.SupervisorJob(null);
        ioDispatcher.getClass();
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(ioDispatcher.plus(job));
        STORE = new DataStoreDelegate(new SettingsSerializer(29), produceMigrations, scope);
    }

    public static final FileBackedStore getSettingsStore(Context context) {
        context.getClass();
        DataStoreDelegate delegate = STORE;
        KProperty property = DELEGATES[0];
        delegate.getClass();
        property.getClass();
        FileBackedStore instance = delegate.instance;
        // Double-checked creation: the unlocked read serves the common case, and the re-check
        // under delegate.lock stops two concurrent first callers from each building a store.
        if (instance == null) {
            FileBackedStore created;
            synchronized (delegate.lock) {
                if (delegate.instance == null) {
                    // The file producer and the migrations receive the application context, not
                    // the context passed in.
                    Context applicationContext = context.getApplicationContext();
                    FileStorage storage = new FileStorage(FileSystemProvider.defaultFileSystem, delegate.serializer, new DataFileProducer(delegate, applicationContext));
                    Function1 produceMigrations = delegate.produceMigrations;
                    applicationContext.getClass();
                    List migrations = (List) produceMigrations.invoke(applicationContext);
                    CoroutineScope scope = delegate.scope;
                    migrations.getClass();
                    SettingsSerializer handler = new SettingsSerializer(25);
                    // All migrations run through one init task, which the store receives together
                    // with storage, handler and scope.
                    List initTasks = CollectionsKt.listOf(new SuspendBlock(migrations, null, 10));
                    delegate.instance = new FileBackedStore(storage, initTasks, handler, scope);
                }
                created = delegate.instance;
                created.getClass();
            }
            return created;
        }
        return instance;
    }
}
