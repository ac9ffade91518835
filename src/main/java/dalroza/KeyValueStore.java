/*
 * Process-wide store that uses Java serialization to write each value into its own file, named
 * after the key, in a key_value_store folder under the app files directory. putObject writes a
 * side file and renames it over the key file; getObject reads the key file back. The folder is
 * created on the first write, so a read before any write finds no file.
 */
package dalroza;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Serializable objects kept one file per key under the app's files directory.
 */
public class KeyValueStore {
    /**
     * Created lazily under the class lock; it keeps only the application files directory, not the
     * context passed in.
     */
    private static KeyValueStore instance;

    private final File dir;

    private KeyValueStore(Context context) {
        dir = new File(context.getApplicationContext().getFilesDir(), "key_value_store");
    }

    public static synchronized KeyValueStore getInstance(Context context) {
        if (instance == null) {
            instance = new KeyValueStore(context);
        }
        return instance;
    }

    public void putObject(String key, Serializable value) {
        if (!dir.exists() && !dir.mkdirs()) {
            // The folder could not be created, so the value is dropped without notice.
            return;
        }
        // written aside and moved over the key, so a reader never opens a half-written file
        File written = new File(dir, key + ".new");
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(written))) {
            out.writeObject(value);
        } catch (IOException e) {
            e.printStackTrace();
            // After a failed write the key file stays as it was.
            return;
        }
        written.renameTo(new File(dir, key));
    }

    /**
     * Null when nothing is stored under the key.
     */
    public Object getObject(String key) throws IOException, ClassNotFoundException {
        File file = new File(dir, key);
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            // The caller must cast the result; a stored object that no longer deserializes
            // surfaces as one of the declared exceptions.
            return in.readObject();
        }
    }
}
