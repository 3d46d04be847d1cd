package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * kind picks the measure rule; the four intrinsic size methods all delegate to b20.
 */
public final class LayoutMeasurePolicy implements im0 {
   public static final LayoutMeasurePolicy CONTENT_SIZE = new LayoutMeasurePolicy(0);
   public static final LayoutMeasurePolicy MIN_SIZE = new LayoutMeasurePolicy(1);
   public static final LayoutMeasurePolicy MAX_SIZE = new LayoutMeasurePolicy(2);
   /**
    * Shared by every MAX_SIZE measurement.
    */
   public static final r0 EMPTY_PLACEMENT = new r0(27);
   public static final LayoutMeasurePolicy CONTENT_SIZE_STACKED = new LayoutMeasurePolicy(3);
   public static final LayoutMeasurePolicy BOUNDED_SIZE = new LayoutMeasurePolicy(4);
   public final int kind;

   public LayoutMeasurePolicy(int kind) {
      this.kind = kind;
   }

   @Override
   public final int b(le0 scope, List measurables, int size) {
      return b20.d(this, scope, measurables, size);
   }

   @Override
   public final int c(le0 scope, List measurables, int size) {
      return b20.g(this, scope, measurables, size);
   }

   @Override
   public final jm0 g(km0 scope, List measurables, long constraints) {
      int kind = this.kind;
      c00 alignmentLines = c00.f;
      switch (kind) {
         case 0: {
            // No children gives 0 by 0; one child is placed without a list; otherwise each child
            // is measured with the same constraints and the size takes the largest width and
            // height, e.g. 30x10 and 20x40 give 30x40.
            int size = measurables.size();
            jm0 result;
            if (size != 0) {
               if (size != 1) {
                  ArrayList placeables = new ArrayList<>(measurables.size());
                  int count = measurables.size();
                  int width = 0;
                  int height = 0;
                  for (int index = 0; index < count; index++) {
                     xx0 placeable = ((dm0)measurables.get(index)).d(constraints);
                     width = Math.max(width, placeable.f);
                     height = Math.max(height, placeable.g);
                     placeables.add(placeable);
                  }

                  result = scope.W(width, height, alignmentLines, new g7(1, placeables));
               } else {
                  xx0 placeable = ((dm0)measurables.get(0)).d(constraints);
                  result = scope.W(placeable.f, placeable.g, alignmentLines, new g7(0, placeable));
               }
            } else {
               result = scope.W(0, 0, alignmentLines, f7.g);
            }

            return result;
         }
         case 1:
            // Cases 1 and 2 size from the constraints alone and measure no children.
            return scope.W(ConstraintBits.minWidth(constraints), ConstraintBits.minHeight(constraints), alignmentLines, new r0(13));
         case 2:
            return scope.W(ConstraintBits.maxWidth(constraints), ConstraintBits.maxHeight(constraints), alignmentLines, EMPTY_PLACEMENT);
         // Same as kind 0 but without the zero and one child shortcuts, placing through v51.
         case 3: {
            ArrayList placeables = new ArrayList<>(measurables.size());
            int count = measurables.size();
            int width = 0;
            int height = 0;
            for (int index = 0; index < count; index++) {
               xx0 placeable = ((dm0)measurables.get(index)).d(constraints);
               width = Math.max(width, placeable.f);
               height = Math.max(height, placeable.g);
               placeables.add(placeable);
            }

            return scope.W(width, height, alignmentLines, new v51(1, placeables));
         }
         default:
            // Each axis takes its max when bounded, otherwise 0.
            return scope.W(ConstraintBits.hasBoundedWidth(constraints) ? ConstraintBits.maxWidth(constraints) : 0, ConstraintBits.hasBoundedHeight(constraints) ? ConstraintBits.maxHeight(constraints) : 0, alignmentLines, new h71(13));
      }
   }

   @Override
   public final int h(le0 scope, List measurables, int size) {
      return b20.j(this, scope, measurables, size);
   }

   @Override
   public final int j(le0 scope, List measurables, int size) {
      return b20.m(this, scope, measurables, size);
   }
}
