/*
 * Prints a batch of HTML pages on the default printer from its own thread. start checks the
 * intent's action and parses the pages before the thread starts. run blocks for the first Settings
 * value, looks up the default printer, and hands each bitmap that PageRenderer yields to that
 * printer's backend, then calls onFinished(false). Any failure in run is logged and shown as a
 * toast on the UI thread.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.widget.Toast;

import com.calnobex.print.CalnoBexPrintService;
import com.calnobex.print.PrintActivity;
import com.calnobex.print.PrinterSettings;
import com.calnobex.print.R;
import com.calnobex.print.Settings;

import java.util.Iterator;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * HTML pages handed to PrintActivity (action PRINT_HTML, extra "pages": a JSON array of HTML
 * documents, extra "margin": a margin in cm on every side), printed on the default printer: each
 * page is drawn by PageRenderer at the printer's width and resolution, off the main thread.
 */
public final class HtmlPrintJob implements Runnable {
    public static final String ACTION = "com.calnobex.print.PRINT_HTML";
    public final PrintActivity activity;
    public final JSONArray pages;
    public final float margin;

    public HtmlPrintJob(PrintActivity activity, JSONArray pages, float margin) {
        this.activity = activity;
        this.pages = pages;
        this.margin = margin;
    }

    public static void start(PrintActivity activity, Intent intent) {
        if (ACTION.equals(intent.getAction())) {
            try {
                // String.valueOf turns a missing "pages" extra into the text "null", which
                // JSONArray rejects, so that case is logged below instead of starting a thread; a
                // missing margin becomes 0.
                new Thread(new HtmlPrintJob(activity, new JSONArray(String.valueOf(intent.getStringExtra("pages"))), intent.getFloatExtra("margin", 0))).start();
            } catch (JSONException e) {
                Log.e("HtmlPrintJob", "no JSON array of pages", e);
            }
        }
    }

    @Override
    public void run() {
        try {
            // Blocks this worker thread until the settings store emits its first value.
            Settings settings = (Settings) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, frame) -> FlowKt.first(SettingsDataStoreProvider.getSettingsStore(activity).getData(), frame));
            PrinterSettings printer = settings.getPrintersMap().get(settings.getDefaultPrinter());
            // Also reached when the default printer key names no entry in the printers map.
            if (printer == null) {
                throw new IllegalStateException(activity.getString(R.string.error_no_default_printer));
            }
            PagePrinter backend = CalnoBexPrintService.backend(activity, printer);
            // The same margin is passed for all four sides; the loop below takes the bitmaps one
            // at a time and passes each to onPage before asking for the next.
            Iterator<?> bitmaps = SequenceIterators.iterator(new PageRenderer(printer.getWidth(), printer.getDpi(), margin, margin, margin, margin, pages, activity, null));
            while (bitmaps.hasNext()) {
                backend.onPage((Bitmap) bitmaps.next());
            }
            // Reached only after every page went to the backend; an exception skips it and goes
            // straight to the catch.
            backend.onFinished(false);
        } catch (Exception e) {
            Log.e("HtmlPrintJob", "printing HTML pages failed", e);
            // The toast is posted to the UI thread because run executes on a background thread; a
            // null message shows as "null".
            activity.runOnUiThread(() -> Toast.makeText(activity, String.valueOf(e.getMessage()), Toast.LENGTH_LONG).show());
        }
    }
}
