package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Stands in for Compose's layout node (ui): holds the Android view a node group emits, with the
 * policy, locals, key hash and modifier set on it.
 */
public final class UiNode {
    public View view;
    public LayoutPolicy policy;
    public LocalsMap locals;
    public int keyHash;
    public UiModifier modifier;
    public Function0 backAction;
    int width;
    int height;
    ScrollPosition scroll;
    Function1 layoutListener;
    ScrollView scroller;
    final Context context;

    UiNode(Context context, View view) {
        this.context = context;
        this.view = view;
    }

    /** The view the parent holds: the node's view, or the ScrollView around a scrollable one. */
    View outer() {
        return scroller != null ? scroller : view;
    }

    /** Makes the view if needed, applies the modifier and takes the children composed in it. */
    void finish(List<View> children) {
        if (view == null) {
            view = policy.create(context);
        }
        boolean listening = layoutListener != null;
        width = height = ViewGroup.LayoutParams.WRAP_CONTENT;
        scroll = null;
        layoutListener = null;
        if (modifier != null) {
            modifier.apply(this, view);
        }
        // As in Compose, a layout whose child fills the width takes all the width it may.
        for (View child : children) {
            if (view instanceof ViewGroup && child.getLayoutParams().width == ViewGroup.LayoutParams.MATCH_PARENT) {
                width = ViewGroup.LayoutParams.MATCH_PARENT;
            }
        }
        if (layoutListener != null && !listening) {
            view.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
                if (layoutListener != null) {
                    layoutListener.invoke((long) (right - left) << 32 | (bottom - top));
                }
            });
        }
        if (scroll != null && scroller == null) {
            ScrollPosition position = scroll;
            scroller = new ScrollView(context);
            scroller.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            scroller.setOnScrollChangeListener((v, x, y, ox, oy) -> position.value = y);
        }
        ViewGroup.LayoutParams params = outer().getLayoutParams();
        if (params == null) {
            outer().setLayoutParams(new ViewGroup.MarginLayoutParams(width, height));
        } else if (params.width != width || params.height != height) {
            params.width = width;
            params.height = height;
            outer().setLayoutParams(params);
        }
        setChildren(children);
    }

    /** Puts the children in the view in order; a button (a TextView) shows their texts. */
    void setChildren(List<View> children) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            boolean same = group.getChildCount() == children.size();
            for (int i = 0; same && i < children.size(); i++) {
                same = group.getChildAt(i) == children.get(i);
            }
            if (!same) {
                group.removeAllViews();
                for (View child : children) {
                    if (child.getParent() instanceof ViewGroup) {
                        ((ViewGroup) child.getParent()).removeView(child);
                    }
                    group.addView(child);
                }
            }
        } else if (view instanceof TextView && !children.isEmpty()) {
            StringBuilder text = new StringBuilder();
            for (View child : children) {
                if (child instanceof TextView) {
                    text.append(((TextView) child).getText());
                }
            }
            ((TextView) view).setText(text);
        }
    }
}
