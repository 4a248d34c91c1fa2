package fluo.android.database;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Puts the database shipped in the assets (Fluo.sqlite) where Repository's OpenHelper opens it.
 * Only the first start copies it; later starts keep the file already on the device.
 */
public class DatabaseInitializer {

    private static final String DATABASE_NAME = "Fluo.sqlite";

    private final Context context;

    public DatabaseInitializer(Context context) {
        this.context = context;
    }

    public void createDatabase() throws IOException {
        File database = context.getDatabasePath(DATABASE_NAME);
        if (database.exists()) {
            return;
        }
        database.getParentFile().mkdirs();
        InputStream in = context.getAssets().open(DATABASE_NAME);
        OutputStream out = new FileOutputStream(database);
        try {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        } finally {
            out.close();
            in.close();
        }
    }

    /**
     * createDatabase closes its streams itself, so nothing is left open here.
     */
    public void close() {
    }
}
