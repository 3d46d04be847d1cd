package unnamed;

import android.content.Context;

import java.io.File;
import kotlin.jvm.functions.Function0;

/** Stands in for DataStore's file producer: the path of the delegate's file in the app's files. */
public final class DataFileProducer implements Function0 {
    private final DataStoreDelegate delegate;
    private final Context context;

    public DataFileProducer(DataStoreDelegate delegate, Context context) {
        this.delegate = delegate;
        this.context = context;
    }

    @Override
    public Object invoke() {
        return PathParser.parse(new File(context.getFilesDir(), "datastore/" + delegate.fileName).getAbsolutePath(), false);
    }
}
