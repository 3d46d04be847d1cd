package unnamed;

/** Stands in for a merged lambda class of Compose (lost name); case 1 places a list as g7 does. */
public final class v51 extends g7 {
    public v51(int kind, Object placeables) {
        super(kind, placeables);
    }
}
