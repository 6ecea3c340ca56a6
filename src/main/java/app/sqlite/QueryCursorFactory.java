/*
 * Supplies cursors for rawQueryWithFactory and lets the stored SqlQuery bind its arguments onto
 * each SQLiteQuery before the cursor is built.
 */
package app.sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import app.sqlite.api.SqlQuery;

public final class QueryCursorFactory implements SQLiteDatabase.CursorFactory {
    public final SqlQuery query;

    public QueryCursorFactory(SqlQuery query) {
        this.query = query;
    }

    @Override
    public final Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver masterQuery, String editTable, SQLiteQuery query) {
        // Mode 1 marks the wrapper as a program, so the query's bind calls cast the delegate to
        // SQLiteProgram.
        SqliteDelegate program = new SqliteDelegate(query, 1);
        this.query.bindTo(program);
        return new SQLiteCursor(masterQuery, editTable, query);
    }
}
