package unnamed;

/** Stands in for Compose Material's ColorScheme under its lost name; a0 caches the menu item colours. */
public class fj extends ColorPalette {
    public PanelOptions a0;

    public fj(int background, int content, int muted, int container) {
        super(background, content, muted, container);
    }
}
