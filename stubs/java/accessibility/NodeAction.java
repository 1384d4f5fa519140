package accessibility;

/**
 * Stand-in for AndroidX's AccessibilityActionCompat: an accessibility action, by its id.
 */
public final class NodeAction {

    public final int id;

    public NodeAction(int id) {
        this.id = id;
    }
}
