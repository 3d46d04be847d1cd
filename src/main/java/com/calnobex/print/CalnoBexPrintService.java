package com.calnobex.print;

import android.content.Context;
import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.print.PrinterId;
import android.printservice.PrintJob;
import android.printservice.PrintService;
import android.printservice.PrinterDiscoverySession;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.CalnoBexDiscoverySession;
import unnamed.EscPosBitmapPrinter;
import unnamed.EscPosPrinter;
import unnamed.GraphicsCommand;
import unnamed.KnownPrinter;
import unnamed.PagePrinter;

/**
 * The print service: its discovery session lists the printers of the settings, and a queued job is
 * printed, one job at a time, by the backend that the printer's graphics command calls for
 * (EscPosPrinter for CPCL, else EscPosBitmapPrinter).
 */
public class CalnoBexPrintService extends PrintService {
    public final Map<PrinterId, KnownPrinter> knownPrinters = new HashMap<>();
    private final ExecutorService jobs = Executors.newSingleThreadExecutor();

    @Override
    protected PrinterDiscoverySession onCreatePrinterDiscoverySession() {
        return new CalnoBexDiscoverySession(this);
    }

    @Override
    protected void onRequestCancelPrintJob(PrintJob printJob) {
        printJob.cancel();
    }

    @Override
    protected void onPrintJobQueued(PrintJob printJob) {
        PrinterId id = printJob.getInfo().getPrinterId();
        KnownPrinter printer = knownPrinters.get(id);
        if (printer == null) {
            printJob.fail(getString(R.string.error_printer_unknown, id.getLocalId()));
            return;
        }
        printJob.start();
        ParcelFileDescriptor data = printJob.getDocument().getData();
        Handler main = new Handler(getMainLooper());
        jobs.execute(() -> {
            String error = print(printer.settings, data);
            main.post(() -> {
                if (error == null) {
                    printJob.complete();
                } else {
                    printJob.fail(error);
                }
            });
        });
    }

    /** The backend the printer's graphics command calls for, connected to the printer. */
    public static PagePrinter backend(Context context, PrinterSettings settings) {
        return settings.getGraphicsCommand() == GraphicsCommand.CPCL ? new EscPosPrinter(context, settings) : new EscPosBitmapPrinter(context, settings);
    }

    /**
     * Prints the job's PDF, copied to a file first since the renderer needs to seek in it; returns
     * null, or the message of the error that stopped it.
     */
    private String print(PrinterSettings settings, ParcelFileDescriptor data) {
        File copy = new File(getCacheDir(), "job.pdf");
        try {
            try (InputStream in = new ParcelFileDescriptor.AutoCloseInputStream(data); OutputStream out = new FileOutputStream(copy)) {
                in.transferTo(out);
            }
            PagePrinter printer = backend(this, settings);
            printer.printPdf(ParcelFileDescriptor.open(copy, ParcelFileDescriptor.MODE_READ_ONLY));
            printer.onFinished(false);
            return null;
        } catch (Exception e) {
            Log.e("CalnoBexPrintService", "print job failed", e);
            return e.getMessage() != null ? e.getMessage() : e.toString();
        } finally {
            copy.delete();
        }
    }
}
