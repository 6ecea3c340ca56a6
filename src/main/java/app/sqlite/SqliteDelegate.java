/*
 * Puts either an SQLiteDatabase or an SQLiteProgram behind one type, with mode recording which one
 * is held. Each method casts delegate to the type it needs, so calling a database method on a
 * program wrapper, or the reverse, fails with ClassCastException. Queries run through
 * QueryCursorFactory, which lets the SqlQuery bind its own arguments.
 */
package app.sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteClosable;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteProgram;

import java.io.Closeable;

import app.mesh.MeshData;
import app.sqlite.api.SqlQuery;

public class SqliteDelegate implements Closeable {
    public final SQLiteClosable delegate;
    // 0 wraps a database, any other value wraps a program
    public final int mode;

    public SqliteDelegate(SQLiteClosable delegate, int mode) {
        this.mode = mode;
        this.delegate = delegate;
    }

    public void beginTransaction2() {
        ((SQLiteDatabase) delegate).beginTransaction();
    }

    public void bindBlob2(int index, byte[] value) {
        ((SQLiteProgram) delegate).bindBlob(index, value);
    }

    public void bindLong2(int index, long value) {
        ((SQLiteProgram) delegate).bindLong(index, value);
    }

    @Override
    public final void close() {
        // Close must pick the right cast: mode 0 closes the database, and every other mode closes
        // the program.
        switch (mode) {
            case 0:
                ((SQLiteDatabase) delegate).close();
                break;
            default:
                ((SQLiteProgram) delegate).close();
                break;
        }
    }

    public void bindNull2(int i) {
        ((SQLiteProgram) delegate).bindNull(i);
    }

    public void bindString2(int i, String str) {
        ((SQLiteProgram) delegate).bindString(i, str);
    }

    public void endTransaction2() {
        ((SQLiteDatabase) delegate).endTransaction();
    }

    public void execSql(String sql) {
        ((SQLiteDatabase) delegate).execSQL(sql);
    }

    public Cursor rawQueryWithFactory2(SqlQuery callback) {
        // Arguments come from the SqlQuery through the factory, so the selection arguments are
        // empty and the edit table is null.
        return ((SQLiteDatabase) delegate).rawQueryWithFactory(new QueryCursorFactory(callback), callback.getSql(), NO_ARGS, null);
    }

    public Cursor rawQuery(String sql) {
        // Wraps the bare SQL in a MeshData query so plain SQL takes the same factory path.
        return rawQueryWithFactory2(new MeshData(15, sql));
    }

    public void setTransactionSuccessful2() {
        ((SQLiteDatabase) delegate).setTransactionSuccessful();
    }

    public static final String[] NO_ARGS = new String[0];
}
