/*
 * Stand-in for net.sqlcipher.database.SQLiteDatabase (SQLCipher for Android). The real library's
 * native code is built for Android devices and cannot load under Robolectric, so this class only
 * wraps the plain SQLite database that androidx.sqlite's framework helper opened. No encryption
 * takes place: the key is handed over but not applied.
 */
package net.sqlcipher.database;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.nio.charset.StandardCharsets;

public class SQLiteDatabase {
    private final SupportSQLiteDatabase delegate;

    SQLiteDatabase(SupportSQLiteDatabase delegate) {
        this.delegate = delegate;
    }

    /** The passphrase as UTF-8 bytes, the form SupportFactory takes. */
    public static byte[] getBytes(char[] data) {
        return new String(data).getBytes(StandardCharsets.UTF_8);
    }

    /** Runs a statement that returns no rows (a PRAGMA, for example). */
    public void rawExecSQL(String sql) {
        delegate.execSQL(sql);
    }
}
