package unnamed;

import java.util.Map;
import kotlin.jvm.functions.Function1;

/** Stands in for Compose's MeasureScope: layout makes a result of the size it is given. */
public class MeasureScope implements IntrinsicMeasureScope {
    public MeasureResult layout(int width, int height, Map alignmentLines, Function1 placement) {
        return new MeasureResult(width, height, placement);
    }
}
