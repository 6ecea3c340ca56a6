/*
 * Tests LazyOpenHelper under Robolectric: the file appears only on the first getDatabase, onCreate
 * runs once per new file, data survives close and reopen, a corrupted file is deleted and created
 * again, and the write-ahead logging flag reaches the database whether set before or after
 * opening. Callback counts creates and keeps its wrapper, and query binds typed parameters through
 * the wrapper.
 */
package app.sqlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.sqlite.api.SqlQuery;
import app.sqlite.callback.DatabaseCallback;

@RunWith(RobolectricTestRunner.class)
public class LazyOpenHelperTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Counts onCreate calls and keeps the wrapper the last one received. */
    static final class Callback extends DatabaseCallback {
        int creates;
        SqliteDelegate created;

        Callback() {
            super(1);
        }

        @Override
        public void onCreate(SqliteDelegate db) {
            creates++;
            created = db;
            // The table gives the tests somewhere to write and read back.
            db.execSql("CREATE TABLE t (n INTEGER, s TEXT)");
        }

        @Override
        public void onUpgrade(SqliteDelegate db, int oldVersion, int newVersion) {
        }
    }

    /** SQL whose values are bound as parameters: Long or String, 1-based. */
    static SqlQuery query(String sql, Object... args) {
        return new SqlQuery() {
            @Override
            public String getSql() {
                return sql;
            }

            @Override
            public void bindTo(SqliteDelegate program) {
                // An argument that is not a Long is cast to String, so other types throw
                // ClassCastException.
                for (int i = 0; i < args.length; i++) {
                    if (args[i] instanceof Long) {
                        program.bindLong2(i + 1, (Long) args[i]);
                    } else {
                        program.bindString2(i + 1, (String) args[i]);
                    }
                }
            }
        };
    }

    static String firstString(Cursor cursor) {
        // The finally closes the cursor even when the assertion fails.
        try {
            assertTrue(cursor.moveToFirst());
            return cursor.getString(0);
        } finally {
            cursor.close();
        }
    }

    @Test
    public void opensLazilyCreatesOnceAndKeepsDataAcrossClose() {
        Callback cb = new Callback();
        LazyOpenHelper helper = new LazyOpenHelper(context, "t.db", cb, false);
        // Constructing the helper opens nothing, so no file exists yet.
        assertFalse(context.getDatabasePath("t.db").exists());

        SqliteDelegate db = helper.getDatabase();
        assertEquals(1, cb.creates);
        assertSame(db, cb.created);

        db.beginTransaction2();
        try {
            // An INSERT runs when its cursor is first filled.
            Cursor insert = db.rawQueryWithFactory2(query("INSERT INTO t (n, s) VALUES (?, ?)", 42L, "x"));
            insert.getCount();
            insert.close();
            db.setTransactionSuccessful2();
        } finally {
            db.endTransaction2();
        }
        assertEquals("x", firstString(db.rawQueryWithFactory2(query("SELECT s FROM t WHERE n = ?", 42L))));

        helper.close();
        SqliteDelegate reopened = helper.getDatabase();
        // Reopening an existing file must not call onCreate again, and the row written before
        // close must still be there.
        assertEquals(1, cb.creates);
        assertEquals("x", firstString(reopened.rawQuery("SELECT s FROM t")));
        helper.close();
    }

    @Test
    public void corruptFileIsDeletedAndCreatedAgain() throws Exception {
        Callback cb = new Callback();
        LazyOpenHelper helper = new LazyOpenHelper(context, "c.db", cb, false);
        helper.getDatabase();
        helper.close();

        File file = context.getDatabasePath("c.db");
        // Overwriting the first 4096 bytes replaces the file's header, so the next open finds a
        // file that is not a database.
        try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
            byte[] garbage = new byte[4096];
            Arrays.fill(garbage, (byte) 0x5a);
            raf.write(garbage);
        }

        helper.getDatabase();
        // A second create proves the bad file was deleted and the schema built again.
        assertEquals(2, cb.creates);
        helper.close();
    }

    @Test
    public void walFlagCarriesToCreatedHelperAndReachesLiveOne() {
        LazyOpenHelper helper = new LazyOpenHelper(context, "w.db", new Callback(), false);
        // Set before any open, so the helper must apply it to the database it creates.
        helper.setWriteAheadLoggingEnabled(true);
        SQLiteDatabase db = (SQLiteDatabase) helper.getDatabase().delegate;
        assertTrue(db.isWriteAheadLoggingEnabled());

        helper.setWriteAheadLoggingEnabled(false);
        // Changing the flag on the helper reaches the database that is already open.
        assertFalse(db.isWriteAheadLoggingEnabled());
        helper.close();
    }
}
