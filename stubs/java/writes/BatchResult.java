package writes;

/** Stand-in for Firestore's result of a written batch; the codec only passes it on. */
public final class BatchResult {
}
