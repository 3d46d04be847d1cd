package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Stands in for Compose's SemanticsConfiguration: the node's properties by key. */
public final class NodeConfig {
    public final Map<ConfigKey, Object> entries = new HashMap<>();
}
