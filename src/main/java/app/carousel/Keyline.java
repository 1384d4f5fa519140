package app.carousel;

/**
 * One keyline of a carousel; KeylineDebugDecoration draws a line for each at its location.
 */
public final class Keyline {

    /** The keyline's offset along the carousel, in pixels. */
    public final float location;

    public Keyline(float location) {
        this.location = location;
    }
}
