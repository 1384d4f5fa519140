package core;

/**
 * Stand-in for the library base class that base.DefaultBase extends: it holds the one value its
 * subclasses hand to the constructor.
 */
public abstract class Base {

    public final Object value;

    protected Base(Object value) {
        this.value = value;
    }
}
