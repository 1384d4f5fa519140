package core;

import model.Document;

/** Stand-in for Firestore's document view change: a document and what happened to it. */
public final class DocumentChange {

    public final ChangeType type;
    public final Document document;

    public DocumentChange(ChangeType type, Document document) {
        this.type = type;
        this.document = document;
    }
}
