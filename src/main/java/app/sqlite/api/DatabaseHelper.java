/*
 * Open helper contract: wrapped database, write-ahead logging switch, and close without checked
 * exceptions.
 */
package app.sqlite.api;

import java.io.Closeable;

import app.sqlite.SqliteDelegate;

public interface DatabaseHelper extends Closeable {
    @Override
    void close();

    SqliteDelegate getDatabase();

    void setWriteAheadLoggingEnabled(boolean enabled);
}
