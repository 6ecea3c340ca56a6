/*
 * Subclasses supply the schema version and the create and upgrade steps; the open helper calls
 * these hooks with the database already wrapped. Configure and open do nothing unless overridden.
 */
package app.sqlite.callback;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import java.io.File;

import app.sqlite.SqliteDelegate;

/** The schema version and the open hooks of a database. */
public abstract class DatabaseCallback {
    public final int version;

    public DatabaseCallback(int version) {
        this.version = version;
    }

    public void onConfigure(SqliteDelegate db) {
    }

    public abstract void onCreate(SqliteDelegate db);

    public abstract void onUpgrade(SqliteDelegate db, int oldVersion, int newVersion);

    public void onDowngrade(SqliteDelegate db, int oldVersion, int newVersion) {
        // Throwing makes the open fail rather than run on a schema newer than this code knows.
        throw new SQLiteException("Can't downgrade database from version " + oldVersion + " to " + newVersion);
    }

    public void onOpen(SqliteDelegate db) {
    }

    // Deletes the file and its journal, shm, wal and master-journal files.
    public static void deleteDatabaseFile(String fileName) {
        // In-memory and temporary databases have no file.
        if (fileName == null || fileName.equalsIgnoreCase(":memory:") || fileName.trim().isEmpty()) {
            return;
        }
        Log.w("SupportSQLite", "deleting the database file: " + fileName);
        // A failed delete is only logged, so callers never see the exception.
        try {
            SQLiteDatabase.deleteDatabase(new File(fileName));
        } catch (Exception e) {
            Log.w("SupportSQLite", "delete failed: ", e);
        }
    }
}
