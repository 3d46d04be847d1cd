package unnamed;

/** Stands in for a press gesture's callbacks: d when the pointer goes down, c when it is released. */
public class aj1 {
    public int presses;
    public int releases;
    public boolean pressed;

    public void d() {
        presses++;
        pressed = true;
    }

    public void c() {
        releases++;
        pressed = false;
    }
}
