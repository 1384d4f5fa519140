package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Stand-in for Cloud Firestore (no server): document {@code name} is the UTF-8 properties file
 * {@code name.properties} in the folder the system property {@code doctor.firestore.dir} names, and
 * reading it gives its fields as a map.
 */
public final class FirebaseFirestore {

    private static final FirebaseFirestore instance = new FirebaseFirestore();

    public static FirebaseFirestore b() {
        return instance;
    }

    public Document a(String name) {
        return new Document(name);
    }

    /** A document by name. */
    public static final class Document {

        public final String name;

        Document(String name) {
            this.name = name;
        }

        /** Reads the document; the Task fails when no folder is set or the file cannot be read. */
        public Task<Map<String, Object>> a() {
            Task<Map<String, Object>> task = new Task<>();
            String dir = System.getProperty("doctor.firestore.dir");
            if (dir == null) {
                task.setException(new IllegalStateException("doctor.firestore.dir is not set"));
                return task;
            }
            Properties fields = new Properties();
            try (Reader in = new InputStreamReader(
                    new FileInputStream(new File(dir, name + ".properties")), StandardCharsets.UTF_8)) {
                fields.load(in);
            } catch (Exception e) {
                task.setException(e);
                return task;
            }
            Map<String, Object> data = new HashMap<>();
            for (String key : fields.stringPropertyNames()) {
                data.put(key, fields.getProperty(key));
            }
            task.setResult(data);
            return task;
        }
    }
}
