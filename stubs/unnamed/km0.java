package unnamed;

import java.util.Map;
import kotlin.jvm.functions.Function1;

/** Stands in for Compose's MeasureScope (lost name): W lays out a result of the size it is given. */
public class km0 implements le0 {
    public jm0 W(int width, int height, Map alignmentLines, Function1 placement) {
        return new jm0(width, height, placement);
    }
}
