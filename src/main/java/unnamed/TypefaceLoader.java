package unnamed;

import android.content.Context;
import android.provider.FontsContract;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;
import java.util.concurrent.Callable;

public final class TypefaceLoader implements Callable<Object> {
   public final int mode;
   public final String key;
   public final Context context;
   public final Object request;
   public final int style;

   public TypefaceLoader(String key, Context context, Object request, int style, int mode) {
      this.mode = mode;
      this.key = key;
      this.context = context;
      this.request = request;
      this.style = style;
   }

   @Override
   public final Object call() {
      switch (mode) {
         // Wraps the single FontRequest in an unmodifiable one-element list; a null request throws
         // NullPointerException, which is not caught.
         case 0: {
            Object[] requests = new Object[]{(FontRequest)request};
            ArrayList list = new ArrayList<>(1);
            Object item = requests[0];
            Objects.requireNonNull(item);
            list.add(item);
            return FontRequestWorker.getFontSync(key, context, Collections.unmodifiableList(list), style);
         }
         default: {
            TypefaceResult result;
            // Any Throwable, including a request that is not an ArrayList, becomes a font load error.
            try {
               result = FontRequestWorker.getFontSync(key, context, (ArrayList)request, style);
            } catch (Throwable e) {
               result = new TypefaceResult(FontsContract.FontRequestCallback.FAIL_REASON_FONT_LOAD_ERROR);
            }
            return result;
         }
      }
   }
}
