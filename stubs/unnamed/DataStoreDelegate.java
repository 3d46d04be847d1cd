package unnamed;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

/**
 * Stands in for DataStore's property delegate: what the app's single store is made of, and the
 * store once SettingsDataStoreProvider has made it.
 */
public final class DataStoreDelegate {
    /** The store's file, in the datastore directory of the app's files. */
    public final String fileName = "settings.pb";
    public final SettingsSerializer serializer;
    public final Function1 produceMigrations;
    public final CoroutineScope scope;
    public final Object lock = new Object();
    public volatile FileBackedStore instance;

    public DataStoreDelegate(SettingsSerializer serializer, Function1 produceMigrations, CoroutineScope scope) {
        this.serializer = serializer;
        this.produceMigrations = produceMigrations;
        this.scope = scope;
    }
}
