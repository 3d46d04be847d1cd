package unnamed;

/** Stands in for Material's MenuItemColors under its lost name (Panels). */
public final class pm0 extends PanelOptions {
    public pm0(long textColor, long leadingIconColor, long trailingIconColor, long disabledTextColor,
            long disabledLeadingIconColor, long disabledTrailingIconColor) {
        super(textColor, leadingIconColor, trailingIconColor, disabledTextColor, disabledLeadingIconColor,
                disabledTrailingIconColor);
    }
}
