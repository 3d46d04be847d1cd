package unnamed;

import android.view.DragEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for Compose's drag-and-drop node: a tree of nodes with bounds; a node that accepts a
 * drag becomes a target and hears where the drag goes.
 */
public class iw {
    /** Visits one node of a walk. */
    public interface Visitor {
        zn1 k(iw node);
    }

    /** Size, width in the high and height in the low 32 bits. */
    public long v;
    public float left;
    public float top;
    public final List<iw> children = new ArrayList<>();
    public DragEventListener owner;
    public boolean accepts;
    public boolean target;
    public boolean started;
    public boolean inside;
    public boolean dropped;
    public boolean ended;
    /** The child target the drag is over. */
    public iw over;

    /** Started: a target hears that the drag began. */
    public void D0() {
        started = true;
    }

    /** Entered. */
    public void A0() {
        inside = true;
    }

    /** Exited: the child the drag was over is left too. */
    public void B0() {
        inside = false;
        if (over != null) {
            over.B0();
            over = null;
        }
    }

    /** Moved: the child target under the drag is entered, the one left is exited. */
    public void C0(u1 event) {
        DragEvent drag = (DragEvent) event.value;
        iw hit = null;
        for (iw child : children) {
            float x = drag.getX() - child.left;
            float y = drag.getY() - child.top;
            if (child.target && x >= 0 && y >= 0 && x < (child.v >>> 32) && y < (int) child.v) {
                hit = child;
            }
        }
        if (hit != over) {
            if (over != null) {
                over.B0();
            }
            if (hit != null) {
                hit.A0();
            }
            over = hit;
        }
        if (hit != null) {
            hit.C0(event);
        }
    }

    /** Drop: handled by the child target under the drag, else by this node if it is a target. */
    public boolean z0() {
        if (over != null) {
            return over.z0();
        }
        dropped = target;
        return target;
    }
}
