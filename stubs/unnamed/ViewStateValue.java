package unnamed;

/** Stands in for the library value type that ViewStateHolder carries; nothing calls a member of it. */
public class ViewStateValue {
}
