package unnamed;

import java.util.Map;

/** Stands in for Compose's MeasureScope (lost name): W lays out a result of the size it is given. */
public class km0 implements le0 {
    public jm0 W(int width, int height, Map alignmentLines, OneArgFunction placement) {
        return new jm0(width, height, placement);
    }
}
