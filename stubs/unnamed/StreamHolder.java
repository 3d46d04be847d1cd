package unnamed;

/**
 * Stands in for a merged holder class of the libraries (owner: printing). Its users read the held
 * object from value: PointerEventClassifier (a pointer event) and PrintActivityObserver (the
 * saved-state registry), which add the members they call.
 */
public class StreamHolder {
    public Object value;
}
