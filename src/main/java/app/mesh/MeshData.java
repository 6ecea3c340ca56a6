/*
 * Carries fixed SQL text into code that accepts an SqlQuery.
 */
package app.mesh;

import app.sqlite.SqliteDelegate;
import app.sqlite.api.SqlQuery;

/** A plain SQL query with no arguments. */
public final class MeshData implements SqlQuery {
    public final int kind;
    public final String sql;

    public MeshData(int kind, String sql) {
        this.kind = kind;
        this.sql = sql;
    }

    @Override
    public String getSql() {
        return sql;
    }

    @Override
    public void bindTo(SqliteDelegate program) {
    }
}
