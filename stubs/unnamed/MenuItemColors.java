package unnamed;

/** Stands in for Material's MenuItemColors: the text colours, enabled and disabled (no icons here). */
public class MenuItemColors {
    public final long textColor;
    public final long disabledTextColor;

    public MenuItemColors(long textColor, long leadingIconColor, long trailingIconColor, long disabledTextColor,
            long disabledLeadingIconColor, long disabledTrailingIconColor) {
        this.textColor = textColor;
        this.disabledTextColor = disabledTextColor;
    }
}
