package unnamed;

import android.view.DragEvent;
import android.view.View;

public final class DragEventListener implements View.OnDragListener, fw {
    public final iw root;
    public final zb targets;
    public final g5 modifier;

    public DragEventListener() {
        iw node = new iw();
        node.v = 0L;
        this.root = node;
        this.targets = new zb();
        this.modifier = new g5(this);
    }

    @Override
    public final boolean onDrag(View view, DragEvent event) {
        u1 dragEvent = new u1(17, event);
        int action = event.getAction();
        zn1 continueTraversal = zn1.ContinueTraversal;
        zb targets = this.targets;
        iw root = this.root;
        switch (action) {
            // ACTION_DRAG_STARTED: the return value tells the platform whether this view wants the
            // rest of the drag; the tree walk sets accepted.
            case 1: {
                MutableBoolean accepted = new MutableBoolean();
                gw visitor = new gw(dragEvent, root, accepted);
                if (visitor.k(root) == continueTraversal) {
                    IntOutlineInterstitialManager.W(root, visitor);
                }

                boolean result = accepted.value;
                ub iterator = new ub(targets);

                // Each collected target gets D0 after the walk.
                while(iterator.hasNext()) {
                    ((iw)iterator.next()).D0();
                }

                return result;
            }
            // ACTION_DRAG_LOCATION.
            case 2:
                root.C0(dragEvent);
                return false;
            // ACTION_DROP; the result reports whether the drop was handled.
            case 3:
                return root.z0();
            // ACTION_DRAG_ENDED: the tree is told, then targets is emptied so the next drag starts
            // fresh.
            case 4: {
                n visitor = new n(15, dragEvent);
                if (visitor.k(root) == continueTraversal) {
                    IntOutlineInterstitialManager.W(root, visitor);
                }

                targets.clear();
                return false;
            }
            // ACTION_DRAG_ENTERED and ACTION_DRAG_EXITED go straight to the root.
            case 5:
                root.A0();
                return false;
            case 6:
                root.B0();
                return false;
            default:
                return false;
        }
    }
}
