/*
 * Program-mode SqliteDelegate that keeps the typed SQLiteStatement so an update or delete can run
 * after binding through the inherited bind methods.
 */
package app.sqlite;

import android.database.sqlite.SQLiteStatement;

public final class SqliteStatement extends SqliteDelegate {
    public final SQLiteStatement statement;

    public SqliteStatement(SQLiteStatement statement) {
        super(statement, 1);
        this.statement = statement;
    }

    public final void executeUpdateDelete() {
        statement.executeUpdateDelete();
    }
}
