package app.ixdemex;

/**
 * One keyline of a carousel; KeylineDebugDecoration draws a line for each.
 */
public final class Keyline {
}
