/*
 * Fixed attribute id array: three android.R.attr entries followed by nine numeric ids.
 */
package unnamed;

public abstract class ThemeAttrs {
    public static final int[] attributeIds = new int[]{android.R.attr.orientation, android.R.attr.clipToPadding, android.R.attr.descendantFocusability, 2130903573, 2130903574, 2130903575, 2130903576, 2130903577, 2130903771, 2130904121, 2130904197, 2130904218};
}
