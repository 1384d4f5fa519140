package model;

/** Stand-in for Firestore's read-only document type; MutableDocument is its one kind here. */
public interface Document {
}
