/*
 * Builds the DatabaseOpenHelper only when a caller first needs it and hands out its writable
 * SqliteDelegate. getOrCreateDatabase creates the helper once under the lock and reuses it
 * afterwards. setWriteAheadLoggingEnabled may run before or after creation: the flag is stored,
 * and a helper created later gets it applied.
 */
package app.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;

import app.sqlite.api.DatabaseHelper;
import app.sqlite.callback.DatabaseCallback;

public final class LazyOpenHelper implements DatabaseHelper {
    public final Context context;
    public final DatabaseCallback callback;
    public final String name;
    public final boolean useNoBackupDir;
    /**
     * Guards both database and writeAheadLoggingEnabled, so creation and flag changes cannot
     * interleave.
     */
    public final Object lock;
    public DatabaseOpenHelper database;
    public boolean writeAheadLoggingEnabled;

    public LazyOpenHelper(Context context, String name, DatabaseCallback callback, boolean useNoBackupDirectory) {
        this.context = context;
        this.name = name;
        this.callback = callback;
        this.useNoBackupDir = useNoBackupDirectory;
        this.lock = new Object();
    }

    // Creates the open helper on first use
    public final DatabaseOpenHelper getOrCreateDatabase() {
        DatabaseOpenHelper result;
        synchronized (this.lock) {
            if (this.database == null) {
                SqliteDelegate[] refHolder = new SqliteDelegate[1];
                // A null name is passed through unchanged, and the no-backup directory is used
                // only when a name exists and the flag is set.
                if (this.name == null || !this.useNoBackupDir) {
                    this.database = new DatabaseOpenHelper(this.context, this.name, refHolder, this.callback);
                } else {
                    this.database = new DatabaseOpenHelper(this.context, new File(this.context.getNoBackupFilesDir(), this.name).getAbsolutePath(), refHolder, this.callback);
                }
                DatabaseOpenHelper databaseWrapper = this.database;
                // Applies any flag that was stored before the helper existed.
                databaseWrapper.setWriteAheadLoggingEnabled(this.writeAheadLoggingEnabled);
            }
            result = this.database;
        }
        return result;
    }

    @Override
    public final void close() {
        // Close also goes through creation, so closing before first use builds a helper only to
        // close it.
        getOrCreateDatabase().close();
    }

    @Override
    public final SqliteDelegate getDatabase() {
        return getOrCreateDatabase().getWritableDelegate();
    }

    @Override
    public final void setWriteAheadLoggingEnabled(boolean enabled) {
        synchronized (this.lock) {
            SQLiteOpenHelper helper = this.database;
            if (helper != null) {
                helper.setWriteAheadLoggingEnabled(enabled);
            }
            // Stored even when no helper exists yet, so a later getOrCreateDatabase still picks up
            // the choice.
            this.writeAheadLoggingEnabled = enabled;
        }
    }
}
