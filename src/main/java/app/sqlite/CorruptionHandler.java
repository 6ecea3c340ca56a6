/*
 * Handles SQLite's corruption report by deleting the damaged database files. The raw database is
 * first matched to a wrapper through DatabaseOpenHelper.wrapDatabase and the shared dbs array, and
 * its path is logged. A database that is already closed has only its main file deleted. An open
 * one has its attached-database list read, is closed, and then every path in that list is deleted,
 * falling back to the main path when the list could not be read.
 */
package app.sqlite;

import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;
import android.util.Pair;

import java.util.List;

import app.sqlite.callback.DatabaseCallback;

public final class CorruptionHandler implements DatabaseErrorHandler {
    public final DatabaseCallback callback;
    public final SqliteDelegate[] dbs;

    public CorruptionHandler(DatabaseCallback callback, SqliteDelegate[] dbs) {
        this.callback = callback;
        this.dbs = dbs;
    }

    @Override
    public final void onCorruption(SQLiteDatabase dbObj) {
        SqliteDelegate db = DatabaseOpenHelper.wrapDatabase(dbs, dbObj);
        callback.getClass();
        Log.e("SupportSQLite", "Corruption reported by sqlite on database: " + ((SQLiteDatabase) db.delegate).getPath());
        SQLiteDatabase database = (SQLiteDatabase) db.delegate;
        if (!database.isOpen()) {
            DatabaseCallback.deleteDatabaseFile(database.getPath());
            return;
        }
        List<Pair<String, String>> attachedDbs = null;
        try {
            // A failed getAttachedDbs is swallowed so the connection is still closed; attachedDbs
            // then stays null and the finally block deletes only the main file.
            try {
                attachedDbs = database.getAttachedDbs();
            } catch (SQLiteException ignored) {
            }
            db.close();
        } finally {
            // Delete the main database file and every attached one
            if (attachedDbs != null) {
                for (Pair<String, String> pair : attachedDbs) {
                    DatabaseCallback.deleteDatabaseFile((String) pair.second);
                }
            } else {
                DatabaseCallback.deleteDatabaseFile(database.getPath());
            }
        }
    }
}
