/*
 * Wraps a prepared SQLite statement for batched execution: the constructor prepares it and reads
 * its column and parameter counts, setters fill a lazily built params array, and executeBatch
 * passes that array with batchSize to the DB in one call, then resets the batch.
 */
package unnamed;

import java.sql.Date;
import java.sql.SQLException;
import java.util.Calendar;

import org.sqlite.core.DB;
import org.sqlite.date.FastDateFormat;

public abstract class BatchPreparedStatement extends PreparedStatementBase {
    public int batchSize;
    public int columnCount;
    public int parameterCount;

    public BatchPreparedStatement(JdbcConnection conn, String sql) throws SQLException {
        super(conn);
        this.sql = sql;

        DB db = conn.getDb();
        db.玩玩转想(this);
        statement.paramOffset = db.玩玩玩畅转想想想转玩(handle);
        columnCount = db.column_count(handle);
        parameterCount = db.bind_parameter_count(handle);
        batchSize = 0;
        params = null;
        paramOffset = 0;
    }

    @Override
    public void clearBatch() throws SQLException {
        super.clearBatch();
        batchSize = 0;
    }

    @Override
    public int[] executeBatch() throws SQLException {
        if (batchSize == 0) {
            // An empty batch returns an empty result at once, without calling the DB.
            return new int[0];
        }
        try {
            return conn.getDb().executeBatch(handle, batchSize, params, conn.getAutoCommit());
        }
        finally {
            // Runs even when the DB call throws, so a failed batch is discarded instead of being
            // kept for the next call.
            clearBatch();
        }
    }

    @Override
    public int getUpdateCount() throws SQLException {
        // Returns -1 while there is no handle, the statement is closed, or its inner statement is
        // still open.
        if (handle == 0 || closed || statement.isOpen()) {
            return -1;
        }
        DB db = conn.getDb();
        return db.changes();
    }

    public void setDateTime(int pos, Long millis, Calendar c) throws SQLException {
        ColumnMeta columnMeta = conn.getColumnMeta();
        switch(columnMeta.getType()) {
            case TEXT :
                setParameter(pos, FastDateFormat.getInstance(columnMeta.getDateFormat(), c.getTimeZone()).format(new Date(millis)));
                break;
            case REAL :
                // Converts to a Julian day number: milliseconds over the 86,400,000 in a day, plus
                // the epoch's Julian day, so 0 gives 2440587.5.
                setParameter(pos, new Double(((double) millis)/8.64E7d + 2440587.5d));
                break;
            default :
                setParameter(pos, new Long(millis/columnMeta.getDivisor()));
        }
    }

    public void setParameter(int pos, Object x) throws SQLException {
        checkOpen();
        if (params == null) {
            params = new Object[parameterCount];
        }
        // pos is 1-based, so with paramOffset 0 the value for pos 1 lands at index 0.
        params[paramOffset + pos - 1] = x;
    }
}
