// Stand-in for AndroidX SQLite's SupportSQLiteDatabase, the database a SqlDatabase opens.
package db;

/**
 * Declares none of SupportSQLiteDatabase's methods, such as query and execSQL.
 */
public interface QueryHelper {
}
