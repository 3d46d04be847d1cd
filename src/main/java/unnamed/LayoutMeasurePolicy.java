/*
 * Measures a layout node in one of five ways chosen by kind: sized to its largest child, to the
 * constraint minimums, to the constraint maximums, or to the maximums only on bounded axes. The
 * shared instances each fix one kind. measure reports its size and placement through scope.layout,
 * while the intrinsic size queries pass this policy on to ComposeDefaults.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.collections.MapsKt;

/**
 * kind picks the measure rule; the four intrinsic size methods all use ComposeDefaults.
 */
public final class LayoutMeasurePolicy implements MeasurePolicy {
   public static final LayoutMeasurePolicy CONTENT_SIZE = new LayoutMeasurePolicy(0);
   public static final LayoutMeasurePolicy MIN_SIZE = new LayoutMeasurePolicy(1);
   public static final LayoutMeasurePolicy MAX_SIZE = new LayoutMeasurePolicy(2);
   /**
    * Kind 2 reuses this placement, kinds 1 and 4 make a new EmptyPlacement on each call, and kind
    * 0 with no children uses EmptyPlacement.INSTANCE.
    */
   public static final EmptyPlacement EMPTY_PLACEMENT = new EmptyPlacement();
   public static final LayoutMeasurePolicy CONTENT_SIZE_STACKED = new LayoutMeasurePolicy(3);
   public static final LayoutMeasurePolicy BOUNDED_SIZE = new LayoutMeasurePolicy(4);
   public final int kind;

   public LayoutMeasurePolicy(int kind) {
      this.kind = kind;
   }

   @Override
   public final int minIntrinsicWidth(IntrinsicMeasureScope scope, List measurables, int size) {
      return ComposeDefaults.minIntrinsicWidth(this, scope, measurables, size);
   }

   @Override
   public final int minIntrinsicHeight(IntrinsicMeasureScope scope, List measurables, int size) {
      return ComposeDefaults.minIntrinsicHeight(this, scope, measurables, size);
   }

   @Override
   public final MeasureResult measure(MeasureScope scope, List measurables, long constraints) {
      // No alignment lines are reported for any kind.
      Map alignmentLines = MapsKt.emptyMap();
      switch (kind) {
         case 0: {
            int size = measurables.size();
            MeasureResult result;
            // With zero children the layout is 0 by 0; with one child that child is measured alone
            // and its size used directly.
            if (size != 0) {
               if (size != 1) {
                  ArrayList placeables = new ArrayList<>(measurables.size());
                  int count = measurables.size();
                  int width = 0;
                  int height = 0;
                  for (int index = 0; index < count; index++) {
                     // Every child is measured with the same constraints, and the layout takes the
                     // largest width and largest height separately; for example, children of 40x10
                     // and 20x30 give a 40x30 layout.
                     Placeable placeable = ((Measurable)measurables.get(index)).measure(constraints);
                     width = Math.max(width, placeable.width);
                     height = Math.max(height, placeable.height);
                     placeables.add(placeable);
                  }

                  // The placement gets the whole list here, while the one-child path hands it a
                  // single placeable.
                  result = scope.layout(width, height, alignmentLines, new TopStartPlacement(1, placeables));
               } else {
                  Placeable placeable = ((Measurable)measurables.get(0)).measure(constraints);
                  result = scope.layout(placeable.width, placeable.height, alignmentLines, new TopStartPlacement(0, placeable));
               }
            } else {
               result = scope.layout(0, 0, alignmentLines, EmptyPlacement.INSTANCE);
            }

            return result;
         }
         case 1:
            // Takes the smallest size the constraints allow and places nothing.
            return scope.layout(ConstraintBits.minWidth(constraints), ConstraintBits.minHeight(constraints), alignmentLines, new EmptyPlacement());
         case 2:
            // Takes the largest size the constraints allow and places nothing; unlike kind 4, it
            // does not check whether each axis is bounded.
            return scope.layout(ConstraintBits.maxWidth(constraints), ConstraintBits.maxHeight(constraints), alignmentLines, EMPTY_PLACEMENT);
         // Same as kind 0 but without the zero and one child shortcuts.
         case 3: {
            ArrayList placeables = new ArrayList<>(measurables.size());
            int count = measurables.size();
            int width = 0;
            int height = 0;
            for (int index = 0; index < count; index++) {
               Placeable placeable = ((Measurable)measurables.get(index)).measure(constraints);
               width = Math.max(width, placeable.width);
               height = Math.max(height, placeable.height);
               placeables.add(placeable);
            }

            // With no children the loop is skipped, and the result is a 0 by 0 layout with an
            // empty list.
            return scope.layout(width, height, alignmentLines, new TopStartPlacement(1, placeables));
         }
         // Kind 4 and any other value land here; for example, a bounded max width of 100 with an
         // unbounded height gives a 100 by 0 layout.
         default:
            // Each axis takes its max when bounded, otherwise 0.
            return scope.layout(ConstraintBits.hasBoundedWidth(constraints) ? ConstraintBits.maxWidth(constraints) : 0, ConstraintBits.hasBoundedHeight(constraints) ? ConstraintBits.maxHeight(constraints) : 0, alignmentLines, new EmptyPlacement());
      }
   }

   @Override
   public final int maxIntrinsicWidth(IntrinsicMeasureScope scope, List measurables, int size) {
      return ComposeDefaults.maxIntrinsicWidth(this, scope, measurables, size);
   }

   @Override
   public final int maxIntrinsicHeight(IntrinsicMeasureScope scope, List measurables, int size) {
      return ComposeDefaults.maxIntrinsicHeight(this, scope, measurables, size);
   }
}
