package unnamed;

import java.util.List;

/**
 * Stands in for Compose's MeasurePolicy (lost name): g measures the children; b, c, h and j are
 * the min intrinsic width, min intrinsic height, max intrinsic width and max intrinsic height.
 */
public interface im0 {
    jm0 g(km0 scope, List measurables, long constraints);

    int b(le0 scope, List measurables, int height);

    int c(le0 scope, List measurables, int width);

    int h(le0 scope, List measurables, int height);

    int j(le0 scope, List measurables, int width);
}
