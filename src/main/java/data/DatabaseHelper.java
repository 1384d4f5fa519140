package data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * The app database, file "a" in the files folder. A new file gets the schema that ships as the
 * asset schema.sql, so every screen opens on empty tables.
 */
public final class DatabaseHelper {

    public static DatabaseHelper instance;

    /**
     * The disease tabs' categories, in the order of the pairs getDiseaseLists returns; "all" has
     * no filter.
     */
    public static final String[] CATEGORIES = {"all", "medicine", "psychiatry", "surgery", "gynecology", "pediatrics", "skin"};

    public final SQLiteDatabase database;

    public DatabaseHelper(Context context) {
        File file = new File(context.getFilesDir(), "a");
        boolean isNew = !file.exists();
        database = SQLiteDatabase.openOrCreateDatabase(file, null);
        if (isNew) {
            try (InputStream in = context.getAssets().open("schema.sql")) {
                for (String statement : new String(in.readAllBytes(), StandardCharsets.UTF_8).split(";")) {
                    if (!statement.isBlank()) {
                        database.execSQL(statement);
                    }
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Opens the database file anew, so a file an update moved into place is read from now on.
     */
    public static synchronized DatabaseHelper initialize(Context context) {
        if (instance != null) {
            instance.database.close();
        }
        instance = new DatabaseHelper(context.getApplicationContext());
        return instance;
    }

    /**
     * The open helper; a null context (a fragment before it is attached) gets the one already open.
     */
    public static synchronized DatabaseHelper getInstance(Context context) {
        if (instance == null || !instance.database.isOpen()) {
            return initialize(context);
        }
        return instance;
    }

    /**
     * The first column's values of every row.
     */
    public ArrayList<String> queryList(String sql) {
        return queryColumns(sql).get(0);
    }

    /**
     * One list per column, each holding that column's values in row order.
     */
    public ArrayList<ArrayList<String>> queryColumns(String sql) {
        return queryColumns(sql, null);
    }

    public ArrayList<ArrayList<String>> queryColumns(String sql, String[] args) {
        ArrayList<ArrayList<String>> columns = new ArrayList<>();
        try (Cursor cursor = database.rawQuery(sql, args)) {
            for (int column = 0; column < cursor.getColumnCount(); column++) {
                columns.add(new ArrayList<>());
            }
            while (cursor.moveToNext()) {
                for (int column = 0; column < cursor.getColumnCount(); column++) {
                    columns.get(column).add(cursor.getString(column));
                }
            }
        }
        return columns;
    }

    /**
     * The first row's values; empty when no row matches.
     */
    public ArrayList<String> queryRow(String sql) {
        return queryRow(sql, null);
    }

    public ArrayList<String> queryRow(String sql, String[] args) {
        ArrayList<String> row = new ArrayList<>();
        try (Cursor cursor = database.rawQuery(sql, args)) {
            if (cursor.moveToFirst()) {
                for (int column = 0; column < cursor.getColumnCount(); column++) {
                    row.add(cursor.getString(column));
                }
            }
        }
        return row;
    }

    /**
     * Two lists per category of CATEGORIES: the disease names, then their one-word descriptions.
     */
    public ArrayList<ArrayList<String>> getDiseaseLists() {
        ArrayList<ArrayList<String>> lists = new ArrayList<>();
        for (String category : CATEGORIES) {
            lists.addAll(queryDiseases(category, "all"));
        }
        return lists;
    }

    /**
     * Names and one-word descriptions of a category's diseases, of one group unless it is "all";
     * a disease on several rows is listed once, with the description of the row that holds one.
     */
    public ArrayList<ArrayList<String>> queryDiseases(String category, String group) {
        return queryColumns("SELECT disease, ifnull(max(diseaseinoneword), '') FROM diseasedetail GROUP BY disease"
                + " HAVING (? = 'all' OR max(category LIKE ?)) AND (? = 'all' OR max(grp LIKE ?)) ORDER BY disease",
                new String[]{category, category, group, group});
    }
}
