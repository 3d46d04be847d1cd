/*
 * Runs one of two jobs, chosen by the constructor. Kind 0 takes its streams from StreamRegistry,
 * writes a wake-up and an identify request, and polls for a known model reply. It then writes
 * queued data until interrupted; if the model was not recognised, a keep-alive goes out before any
 * write that follows more than 59 seconds without one. Kind 1 dispatches an insets animation start
 * to a view and starts its animator. The four Object fields hold different types per kind, so
 * every cast in run depends on kind.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * kind 0 drives a printer link; kind 1 tells a view tree that an insets animation starts, and
 * starts its animator.
 */
public final class SerialPortTask implements Runnable {
   public final int kind;
   /**
    * Kind 0 uses these fields for the output stream, input stream, queue and status; kind 1 uses
    * them for the view, bounds, animation and animator.
    */
   public Object output;
   public Object input;
   public Object queue;
   public Object status;

   public SerialPortTask(View view, BoundsCompat bounds, WindowInsetsAnimationCompat animation, ValueAnimator animator) {
      this.kind = 1;
      this.output = view;
      this.input = bounds;
      this.queue = animation;
      this.status = animator;
   }

   /**
    * run() fills output and input itself, but queue must hold a PrintQueue and status a
    * StatusHolder beforehand.
    */
   public SerialPortTask() {
      this.kind = 0;
   }

   /**
    * Each write is flushed at once; output must already hold an OutputStream, which run assigns
    * before writing.
    */
   public void write(byte[] data) throws IOException {
      ((OutputStream)this.output).write(data);
      ((OutputStream)this.output).flush();
   }

   @Override
   public final void run() {
      switch (this.kind) {
         case 0: {
            PrintQueue printQueue = (PrintQueue)this.queue;
            StatusHolder state = (StatusHolder)this.status;
            // wakeUp is two zero bytes, and lineEnd is CR LF.
            byte[] wakeUp = new byte[2];
            byte[] lineEnd = new byte[]{13, 10};
            // The keep-alive timer counts from the start of the task until the first data write.
            long lastWrite = System.currentTimeMillis();
            byte[] reply = new byte[128];
            byte[] identify = new byte[]{27, 115};
            this.output = StreamRegistry.getInstance().outputStream;
            this.input = StreamRegistry.getInstance().inputStream;

            try {
               this.write(wakeUp);
               // An IOException on the wake-up is only printed, and the task continues.
               Thread.sleep(400L);
            } catch (IOException e) {
               e.printStackTrace();
            } catch (InterruptedException e) {
               // A stop request before the link is served ends the task.
               return;
            }

            try {
               this.write(identify);
            } catch (IOException e) {
               e.printStackTrace();
            }

            // Wait for the printer to report its model; a recognised model needs no keep-alive.
            int attempts = 0;
            boolean waiting = true;
            boolean recognised;
            while(true) {
               if (waiting) {
                  try {
                     try {
                        Thread.sleep(200L);
                     } catch (InterruptedException e) {
                        return;
                     }

                     // With no bytes ready, a further 100 ms passes and the attempt count rises;
                     // the 21st empty poll, about 6.3 s in at 300 ms per poll, turns waiting off.
                     if (((InputStream)this.input).available() <= 0) {
                        try {
                           Thread.sleep(100L);
                           if (++attempts > 20) {
                              waiting = false;
                           }

                           continue;
                        } catch (InterruptedException e) {
                           return;
                        }
                     }

                     // At most 128 bytes are read; the whole buffer is decoded and cut to the read
                     // count. A reply that matches no model does not count as an attempt, so a
                     // steady stream of unmatched replies keeps the loop waiting.
                     int read = ((InputStream)this.input).read(reply, 0, 128);
                     if (read > 0) {
                        String text = (new String(reply)).substring(0, read);
                        if (text.contains("CMP-20 v3") || text.contains("CMP-30 v3") || text.contains("CMP-40")) {
                           recognised = true;
                           break;
                        }
                     }
                  } catch (IOException e) {
                     e.printStackTrace();
                     // A failed read counts as an attempt, so a broken link ends the wait too.
                     if (++attempts > 20) {
                        waiting = false;
                     }
                     continue;
                  }
               }

               // Reached only after waiting has been turned off.
               recognised = false;
               break;
            }

            try {
               // serving stays true until an exception ends the write loop.
               state.serving = true;

               while(!Thread.currentThread().isInterrupted()) {
                  byte[] data = printQueue.next().data;
                  if (!recognised) {
                     // For an unrecognised device, a gap of more than 59 s since the last write
                     // triggers a keep-alive first. Mode -1 sends wakeUp, modes 1 and 2 send CR
                     // LF, and any other mode sends nothing; the 400 ms pause happens in every
                     // case.
                     if (System.currentTimeMillis() - lastWrite > 59000L) {
                        int mode = state.wakeUpMode;
                        if (mode != -1) {
                           if (mode == 1 || mode == 2) {
                              this.write(lineEnd);
                           }
                        } else {
                           this.write(wakeUp);
                        }

                        Thread.sleep(400L);
                     }

                     this.write(data);
                     lastWrite = System.currentTimeMillis();
                     continue;
                  }

                  // A recognised model gets its data with no keep-alive and no timestamp update.
                  this.write(data);
               }
               return;
            } catch (InterruptedException e) {
               // An interrupt during a sleep clears serving and empties the queue's entries under
               // the queue's lock; any other exception only clears serving.
               state.serving = false;
               synchronized(printQueue) {
                  printQueue.entries.removeAllElements();
               }
            } catch (Exception e) {
               state.serving = false;
            }
            return;
         }
         default:
            // The start callback is dispatched before the animator starts.
            InsetsAnimationDispatch.dispatchOnStart((View)this.output, (BoundsCompat)this.input, (WindowInsetsAnimationCompat)this.queue);
            ((ValueAnimator)this.status).start();
            return;
      }
   }
}
