/*
 * Derives pointer metadata once, at construction, for a list of pointer changes. Classification,
 * button state and meta state come from the current MotionEvent when there is one, and are 0
 * otherwise. actionType is a small code chosen from the event's masked action and refined by the
 * two-finger-swipe and pinch classifications; with no event it is inferred from the changes
 * instead. currentEvent walks a two-level ValueHolder chain on every call.
 */
package unnamed;

import android.os.Build;
import android.view.MotionEvent;

import java.util.List;

public class PointerEventClassifier {
    public final List events;
    public final ValueHolder eventSource;
    public int actionType;
    public final int classification;
    public final int buttonState;
    public final int metaState;

    public PointerEventClassifier(List events, ValueHolder eventSource) {
        super();
        this.events = events;
        this.eventSource = eventSource;
        int sdk = Build.VERSION.SDK_INT;
        // getClassification exists only from API 29, so older devices record 0.
        if (sdk < Build.VERSION_CODES.Q) {
            this.classification = 0;
        }
        else {
            if (this.currentEvent() == null) {
                this.classification = 0;
            }
            else {
                this.classification = this.currentEvent().getClassification();
            }
        }

        if (this.currentEvent() == null) {
            this.buttonState = 0;
        }
        else {
            this.buttonState = this.currentEvent().getButtonState();
        }

        if (this.currentEvent() == null) {
            this.metaState = 0;
        }
        else {
            this.metaState = this.currentEvent().getMetaState();
        }

        MotionEvent event = this.currentEvent();
        // With an event, every switch branch returns, so the pointer-change scan below runs only
        // when there is no event.
        if (event != null) {
            // These classifications are used only from API 34. Below that, both flags stay false.
            boolean twoFingerSwipe = sdk >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && event.getClassification() == MotionEvent.CLASSIFICATION_TWO_FINGER_SWIPE;
            boolean pinch = sdk >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && event.getClassification() == MotionEvent.CLASSIFICATION_PINCH;
            // Unlisted actions give 0.
            switch (event.getActionMasked()) {
            // Down gives 1 normally and 10 during a two-finger swipe; up gives 2 or 12 in the same
            // way.
            case MotionEvent.ACTION_DOWN: {
                if (twoFingerSwipe) {
                    this.actionType = 10;
                }
                else {
                    this.actionType = 1;
                }

                return;
            }
            case MotionEvent.ACTION_UP: {
                if (twoFingerSwipe) {
                    this.actionType = 12;
                }
                else {
                    this.actionType = 2;
                }

                return;
            }
            // Move and hover move share codes, and a swipe wins over a pinch: swipe gives 11,
            // pinch 8, anything else 3.
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_HOVER_MOVE: {
                if (twoFingerSwipe) {
                    this.actionType = 11;
                }
                else if (pinch) {
                    this.actionType = 8;
                }
                else {
                    this.actionType = 3;
                }

                return;
            }
            // A further pointer going down maps like a first down, except that a pinch gives 7.
            case MotionEvent.ACTION_POINTER_DOWN: {
                if (!twoFingerSwipe) {
                    if (pinch) {
                        this.actionType = 7;
                    }
                    else {
                        this.actionType = 1;
                    }

                    return;
                }

                this.actionType = 10;
                return;
            }
            // A pointer lifting gives 12 during a swipe, 9 during a pinch and 2 otherwise.
            case MotionEvent.ACTION_POINTER_UP: {
                if (twoFingerSwipe) {
                    this.actionType = 12;
                }
                else if (pinch) {
                    this.actionType = 9;
                }
                else {
                    this.actionType = 2;
                }

                return;
            }
            case MotionEvent.ACTION_SCROLL: {
                this.actionType = 6;
                return;
            }
            case MotionEvent.ACTION_HOVER_ENTER: {
                this.actionType = 4;
                return;
            }
            case MotionEvent.ACTION_HOVER_EXIT: {
                this.actionType = 5;
                return;
            }
            default: {
                this.actionType = 0;
                return;
            }
            }
        }

        // Changes are scanned in list order and the first release or press decides the code, with
        // release tested before press on each change.
        int count = this.events.size();
        int index = 0;
        while (true) {
            if (index >= count) {
                break;
            }

            PointerChange change = (PointerChange) this.events.get(index);
            if (PointerChanges.isRelease(change)) {
                this.actionType = 2;
                return;
            }
            else if (PointerChanges.isPress(change)) {
                this.actionType = 1;
                return;
            }
            else {
                ++index;
            }
        }

        // No press or release among the changes, including an empty list, counts as a move.
        this.actionType = 3;
    }

    public final MotionEvent currentEvent() {
        if (this.eventSource != null) {
            // eventSource.value is itself a ValueHolder whose value is the MotionEvent; a null
            // eventSource yields no event.
            return (MotionEvent) ((ValueHolder) this.eventSource.value).value;
        }

        return null;
    }
}
