package model;

/** Stand-in for Firestore's database id: the project and the database in it. */
public final class DatabaseId {

    public final String projectId;
    public final String databaseId;

    public DatabaseId(String projectId, String databaseId) {
        this.projectId = projectId;
        this.databaseId = databaseId;
    }
}
