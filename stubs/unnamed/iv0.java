package unnamed;

/** Stands in for Compose's PaddingValues under its lost name (Panels). */
public final class iv0 extends PanelExtras {
    public iv0(float start, float top, float end, float bottom) {
        super(start, top, end, bottom);
    }
}
