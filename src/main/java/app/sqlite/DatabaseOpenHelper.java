/*
 * Adapts the platform SQLiteOpenHelper to DatabaseCallback: each platform hook wraps the raw
 * database in a SqliteDelegate and forwards it to the matching callback method. The wrapper lives
 * in dbRef[0], an array shared with the corruption handler, so every hook and getWritableDelegate
 * see one wrapper per database object, and close clears it.
 */
package app.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.sqlite.callback.DatabaseCallback;

/** Open helper that hands every hook the same database wrapper, kept in the one-element holder. */
public final class DatabaseOpenHelper extends SQLiteOpenHelper {
    public final SqliteDelegate[] dbRef;
    public final DatabaseCallback callback;

    public DatabaseOpenHelper(Context context, String name, SqliteDelegate[] dbRef, DatabaseCallback callback) {
        // The schema version comes from the callback; a null cursor factory gives the platform
        // default.
        super(context, name, null, callback.version, new CorruptionHandler(callback, dbRef));
        this.dbRef = dbRef;
        this.callback = callback;
    }

    // Reuses the stored wrapper while it wraps this database; otherwise stores a new one.
    public static SqliteDelegate wrapDatabase(SqliteDelegate[] dbRef, SQLiteDatabase db) {
        SqliteDelegate wrapper = dbRef[0];
        // Identity comparison: a reopened database is a new object, so it gets a new wrapper even
        // while the old one is still stored.
        if (wrapper == null || wrapper.delegate != db) {
            wrapper = new SqliteDelegate(db, 0);
            dbRef[0] = wrapper;
        }
        return wrapper;
    }

    public synchronized SqliteDelegate getWritableDelegate() {
        return wrapDatabase(dbRef, getWritableDatabase());
    }

    @Override
    public void onConfigure(SQLiteDatabase db) {
        callback.onConfigure(wrapDatabase(dbRef, db));
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        callback.onCreate(wrapDatabase(dbRef, db));
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        callback.onUpgrade(wrapDatabase(dbRef, db), oldVersion, newVersion);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        callback.onDowngrade(wrapDatabase(dbRef, db), oldVersion, newVersion);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        callback.onOpen(wrapDatabase(dbRef, db));
    }

    @Override
    public synchronized void close() {
        super.close();
        // The next open gets a fresh wrapper.
        dbRef[0] = null;
    }
}
