/*
 * Stand-in for net.sqlcipher.database.SQLiteDatabaseHook (SQLCipher for Android): callbacks run
 * around keying when a database is opened. Here SupportFactory runs them while the connection is
 * configured, before the schema is created or migrated.
 */
package net.sqlcipher.database;

public interface SQLiteDatabaseHook {
    void preKey(SQLiteDatabase database);

    void postKey(SQLiteDatabase database);
}
