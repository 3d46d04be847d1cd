/*
 * Sorts KnownPrinter entries so a default one comes before any other, and two with the same
 * default state compare by name, ignoring case.
 */
package unnamed;

import java.util.Comparator;

/** Orders discovered printers: the default first, then by name. */
public final class PrinterComparator implements Comparator<Object> {
    public PrinterComparator(int kind) {
    }

    @Override
    public int compare(Object first, Object second) {
        KnownPrinter a = (KnownPrinter) first, b = (KnownPrinter) second;
        return a.isDefault != b.isDefault ? (a.isDefault ? -1 : 1) : a.identity.name.compareToIgnoreCase(b.identity.name);
    }
}
