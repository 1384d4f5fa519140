package data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.util.ArrayList;

/**
 * The image database, file "codec" in the external files folder, with the table
 * image(id, title, image). It is downloaded by the image update and may be missing.
 */
public final class ImageCache {

    public static ImageCache instance;

    public final File file;

    public ImageCache(Context context) {
        file = new File(context.getExternalFilesDir(null), "codec");
    }

    public static synchronized ImageCache initialize(Context context) {
        instance = new ImageCache(context.getApplicationContext());
        return instance;
    }

    public static synchronized ImageCache getInstance(Context context) {
        return instance == null ? initialize(context) : instance;
    }

    /**
     * The titles and the image bytes of the rows the query selects, as two parallel lists; both
     * empty when there is no image database.
     */
    public ArrayList loadImages(String sql) {
        ArrayList<String> titles = new ArrayList<>();
        ArrayList<byte[]> images = new ArrayList<>();
        if (file.length() > 0) {
            try (SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
                 Cursor cursor = db.rawQuery(sql, null)) {
                while (cursor.moveToNext()) {
                    titles.add(cursor.getString(cursor.getColumnIndexOrThrow("title")));
                    images.add(cursor.getBlob(cursor.getColumnIndexOrThrow("image")));
                }
            }
        }
        ArrayList<ArrayList<?>> result = new ArrayList<>();
        result.add(titles);
        result.add(images);
        return result;
    }
}
