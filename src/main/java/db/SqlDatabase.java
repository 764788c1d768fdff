/*
 * A closeable database handle exposing its name, a write-ahead-logging switch and a QueryHelper.
 */
package db;

import java.io.Closeable;

public interface SqlDatabase extends Closeable {
    String getDatabaseName();
    void setWriteAheadLoggingEnabled(boolean enabled);
    QueryHelper getQueryHelper();
}
