/*
 * Lets callers pass SQL and its arguments as one object.
 */
package app.sqlite.api;

import app.sqlite.SqliteDelegate;

/** SQL text plus the arguments it binds, with 1-based indexes, into a program wrapper. */
public interface SqlQuery {
    String getSql();

    void bindTo(SqliteDelegate program);
}
