/*
 * Keeps the print dialog's printer list in step with the settings store while discovery runs.
 * Starting discovery launches a coroutine on a dispatcher that posts to the main looper. It
 * collects the store's data into a kind 1 CollectorByKind, which rebuilds the session's printers
 * and the service's knownPrinters for each value. Stopping discovery, or destroying the session,
 * cancels that job.
 */
package unnamed;

import android.os.Handler;
import android.print.PrinterId;
import android.printservice.PrinterDiscoverySession;

import com.calnobex.print.CalnoBexPrintService;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.ExecutorsKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;

/**
 * The print dialog's printer list: while discovery runs, every value of the settings rebuilds it
 * (CollectorByKind kind 1), on the main thread as PrinterDiscoverySession wants.
 */
public final class CalnoBexDiscoverySession extends PrinterDiscoverySession {
    public final CalnoBexPrintService service;
    private Job sync;

    public CalnoBexDiscoverySession(CalnoBexPrintService service) {
        this.service = service;
    }

    @Override
    public void onStartPrinterDiscovery(List<PrinterId> priorityList) {
        Handler main = new Handler(service.getMainLooper());
        Flow<?> settings = SettingsDataStoreProvider.getSettingsStore(service).getData();
        // The downstream collector ignores the Unit it receives, so only the session and map
        // updates of kind 1 have any effect.
        CollectorByKind update = new CollectorByKind(1, (ValueCollector) (value, frame) -> Unit.INSTANCE, this);
        sync = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(ExecutorsKt.from(main::post)), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, (scope, frame) -> settings.collect(update, frame));
    }

    @Override
    public void onStopPrinterDiscovery() {
        // The null check makes a second stop, or a destroy after a stop, do nothing.
        if (sync != null) {
            sync.cancel(null);
            sync = null;
        }
    }

    @Override
    public void onValidatePrinters(List<PrinterId> printerIds) {
    }

    @Override
    public void onStartPrinterStateTracking(PrinterId printerId) {
    }

    @Override
    public void onStopPrinterStateTracking(PrinterId printerId) {
    }

    @Override
    public void onDestroy() {
        onStopPrinterDiscovery();
    }
}
