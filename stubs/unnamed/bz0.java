package unnamed;

import java.util.List;

/** PointerEventClassifier (Compose's pointer event) under its lost name: a is its changes, c its classification. */
public final class bz0 extends PointerEventClassifier {
    public bz0(List changes, ValueHolder source) {
        super(changes, source);
    }

    public List getA() {
        return events;
    }

    public int getC() {
        return classification;
    }
}
