package unnamed;

/** Stands in for a press gesture's callbacks: onPress when the pointer goes down, onRelease when it is released. */
public class PressHandler {
    public int presses;
    public int releases;
    public boolean pressed;

    public void onPress() {
        presses++;
        pressed = true;
    }

    public void onRelease() {
        releases++;
        pressed = false;
    }
}
