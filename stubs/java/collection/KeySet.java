package collection;

import java.util.TreeSet;

import model.DocumentKey;

/** Stand-in for Firestore's immutable sorted key set: the document keys of a target, in order. */
public final class KeySet extends TreeSet<DocumentKey> {
}
