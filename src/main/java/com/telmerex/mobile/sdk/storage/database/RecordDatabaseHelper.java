package com.telmerex.mobile.sdk.storage.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.database.sqlite.SQLiteStatement;

import com.telmerex.mobile.sdk.error.CoreErrorCode;
import com.telmerex.mobile.sdk.error.SdkUtils;
import com.telmerex.mobile.sdk.model.SdkStatus;

import java.util.ArrayList;

/**
 * Manages Database actions and provides access to the {@link android.database.sqlite.SQLiteDatabase}. Additional all
 * Database Exceptions will be converted to a {@link com.telmerex.mobile.sdk.storage.database.DatabaseException} which
 * contains additional information about the root cause.
 */
public class RecordDatabaseHelper extends SQLiteOpenHelper {

    /**
     * Holds an open handle only between openDatabase and closeDatabase inside one public call, so
     * no connection stays open between calls.
     */
    private SQLiteDatabase database = null;
    /**
     * Guards the open, use and close sequence so one thread cannot close the handle another thread
     * is still using.
     */
    private final Object lock = new Object();
    private String databaseName;
    private int version;
    private Context context;

    /**
     * Constructor of the database, calls constructor of {@link SQLiteOpenHelper}.
     * @param appContext The  {@link Context} of the application
     * @param databaseName The name of the database
     * @param databaseVersion The version of the database as number
     */
    public RecordDatabaseHelper(final Context appContext, final String databaseName, final int databaseVersion) {
        // third parameter is a factory, may be used with a customized SQLite Cursor
        super(appContext, databaseName, null, databaseVersion);
        this.databaseName = databaseName;
        this.version = databaseVersion;
        this.context = appContext;
    }

    /**
     * Drops the table with the specified name.
     * @param tableName the table which shall be dropped
     * @throws DatabaseException
     */
    public void dropTable(String tableName) throws DatabaseException {
        synchronized (lock) {
            try {
                openDatabase();
                // Table names cannot be bound as parameters, so the name is quoted into the statement
                // text and must not contain a single quote.
                String query = "DROP TABLE '" + tableName + "'";
                SQLiteStatement sqLiteStatement = database.compileStatement(query);
                sqLiteStatement.execute();
            } catch (final Exception exception) {
                // The cause is not attached here, unlike the other public methods.
                SdkStatus sdkStatus = SdkUtils.createCoreErrorMessage(CoreErrorCode.GENERAL_ERROR, "Error");
                throw new DatabaseException(sdkStatus);
            }finally {
                // Runs on success and failure alike, so the handle is released even when the drop
                // throws.
                closeDatabase();
            }
        }
    }

    /**
     * Updates or inserts(when no record in database) the passed record.
     * @param tableName the table to search for records
     * @param key the primary key of the record which shall be updated or inserted
     * @param record the byte array which contains the record data
     * @throws DatabaseException when the record can not be inserted or updated
     */
    public void putRecord(final String tableName, final String key, final byte[] record) throws DatabaseException {
        synchronized (lock) {
            try {
                openDatabase();
                // Tries an UPDATE first and falls back to an INSERT only when no row matched,
                // giving insert-or-replace behaviour keyed by id.
                updateRecord(tableName, key, record);
            } catch (final Exception exception) {
                SdkStatus sdkStatus = SdkUtils.createCoreErrorWithCause(CoreErrorCode.GENERAL_ERROR, "Error", exception);
                throw new DatabaseException(sdkStatus);
            } finally {
                closeDatabase();
            }
        }
    }

    /**
     * Quires a record by using the provided primary key.
     * @param tableName the table which contains the record
     * @param key the primary key of the record which shall be returned
     * @return the record found in database with given key, null if no record found
     * @throws DatabaseException whe the query of the database has a problems and the reason for the problems
     */
    public byte[] loadRecord(final String tableName, final String key) throws DatabaseException {
        synchronized (lock) {
            Cursor cursor = null;
            byte[] record = null;
            try {
                openDatabase();
                cursor = queryRecords(tableName, key);

                // The id column is the primary key, so at most one row is expected; more than one
                // is reported as an error instead of picking one.
                final int recordCount = cursor.getCount();

                if (recordCount > 1) {
                    SdkStatus sdkStatus = SdkUtils.createCoreErrorMessage(CoreErrorCode.GENERAL_ERROR, "Error while loading record, more found as expected, count:" + recordCount);
                    throw new DatabaseException(sdkStatus);
                } else if (recordCount == 1) {
                    cursor.moveToFirst();
                    record = cursor.getBlob(cursor.getColumnIndex("record"));
                }
            } catch (final Exception e) {
                SdkStatus sdkStatus = SdkUtils.createCoreErrorWithCause(CoreErrorCode.GENERAL_ERROR, "Error", e);
                throw new DatabaseException(sdkStatus);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
                closeDatabase();
            }

            // Stays null when no row matched the key.
            return record;
        }
    }

    /**
     * Quires all records from the database table with the specified name.
     * @param tableName the table which contains the records
     * @return Array with all record found in table with the specified name, empty if the table has no records
     * @throws DatabaseException when quires the database has a problems
     */
    public ArrayList<byte[]> loadAllRecords(final String tableName) throws DatabaseException {
        synchronized (lock) {
            final ArrayList<byte[]> records = new ArrayList<>();
            Cursor cursor = null;

            try {
                openDatabase();
                // A null key means no WHERE clause, so every row of the table is returned.
                cursor = queryRecords(tableName, null);
                // An empty table yields an empty list, never null.
                if (cursor.getCount() > 0) {
                    final int columnIndex = cursor.getColumnIndex("record");
                    for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                        records.add(cursor.getBlob(columnIndex));
                    }
                }
            } catch (final Exception e) {
                SdkStatus sdkStatus = SdkUtils.createCoreErrorWithCause(CoreErrorCode.GENERAL_ERROR, "Error", e);
                throw new DatabaseException(sdkStatus);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
                closeDatabase();
            }

            return records;
        }
    }

    /**
     * Deletes a record by using the provided primary key.
     * @param tableName the table which contains the record
     * @param key the primary key of the record which shall be deleted
     * @throws DatabaseException
     */
    public void deleteRecord(final String tableName, final String key) throws DatabaseException {
        synchronized (lock) {
            try {
                openDatabase();
                // removeRecord fails when no row matched, so deleting an absent key raises a
                // DatabaseException.
                removeRecord(tableName, key);
            } catch (final Exception exception) {
                SdkStatus sdkStatus = SdkUtils.createCoreErrorWithCause(CoreErrorCode.GENERAL_ERROR, "Error", exception);
                throw new DatabaseException(sdkStatus);
            } finally {
                closeDatabase();
            }
        }
    }

    /**
     * Checks whether a table with the specified name already exists in the database.
     * @param tableName
     * @return true if a table exists, otherwise false
     * @throws DatabaseException
     */
    public boolean hasTable(String tableName) throws DatabaseException {
        synchronized (lock) {
            Cursor cursor = null;

            boolean tableExists = false;
            try {
                openDatabase();
                // sqlite_master lists tables and indexes; the name is bound as a parameter here,
                // so any name is safe to pass as the value.
                String query = "select DISTINCT tbl_name from sqlite_master where tbl_name = ?";
                cursor = database.rawQuery(query, new String[]{String.valueOf(tableName)});

                // Any matching row counts, so an index whose tbl_name equals the name also makes
                // this true.
                if (cursor != null && cursor.getCount() > 0) {
                    tableExists = true;
                }
            } catch (final Exception exception) {
                SdkStatus sdkStatus = SdkUtils.createCoreErrorWithCause(CoreErrorCode.GENERAL_ERROR, "Error", exception);
                throw new DatabaseException(sdkStatus);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
                closeDatabase();
            }
            return tableExists;
        }
    }

    /**
     * Creates a table with the specified name.
     * @param tableName
     * @throws DatabaseException
     */
    public void createTable(String tableName) throws DatabaseException {
        synchronized (lock) {
            try {
                openDatabase();
                // Only id and record are written by this class; val0 and val1 default to 0 and
                // val2 and val3 stay NULL. There is no IF NOT EXISTS, so creating an existing
                // table throws; check with hasTable first.
                String query = "CREATE TABLE '" + tableName + "' (id TEXT PRIMARY KEY, val0 INTEGER DEFAULT 0, val1 INTEGER DEFAULT 0, val2 BLOB, val3 BLOB , record BLOB)";

                SQLiteStatement sqLiteStatement = database.compileStatement(query);
                sqLiteStatement.execute();
            } catch (final Exception exception) {
                SdkStatus sdkStatus = SdkUtils.createCoreErrorWithCause(CoreErrorCode.GENERAL_ERROR, "Error", exception);
                throw new DatabaseException(sdkStatus);
            } finally {
                closeDatabase();
            }
        }
    }

    /**
     * Opens database if closed, when data base is already open this method does nothing.
     */
    private void openDatabase() throws DatabaseException {
        // Reuses a handle already opened in the same call, so nested helpers do not open a second
        // connection.
        if (database == null) {
            database = this.getWritableDatabase();
            if (database == null) {
                SdkStatus sdkStatus = SdkUtils.createCoreErrorMessage(CoreErrorCode.GENERAL_ERROR, "Unable to open database");
                throw new DatabaseException(sdkStatus);
            }
        }
    }

    /**
     * Closes the database if open, when closed this method does nothing.
     */
    private void closeDatabase() {
        if (this.database == null) {
            return;
        }
        database.close();
        // Resetting to null lets the next openDatabase obtain a fresh handle.
        database = null;
    }

    /**
     * Non public method to just query records, no error handling.
     * @param tableName the table to query
     * @param key the primary key of the record
     * @return Cursor with the result
     * @throws DatabaseException when the SQL database is not open
     */
    private Cursor queryRecords(final String tableName, final String key) throws DatabaseException {
        String[] SQL_TABLE_COLUMNS = { "record" };

        // The private helpers expect the caller to have opened the database first.
        if (database == null) {
            SdkStatus sdkStatus = SdkUtils.createCoreErrorMessage(CoreErrorCode.GENERAL_ERROR, "Unable to open database");
            throw new DatabaseException(sdkStatus);
        }

        final SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
        queryBuilder.setTables(tableName);

        if (key != null) {
            // appendWhereEscapeString quotes the key as a SQL string literal, so quotes inside the
            // key are escaped.
            queryBuilder.appendWhere("id=");
            queryBuilder.appendWhereEscapeString(key);
        }

        final String groupBy = null;
        final String having = null;
        // With a key at most one row matches; for a full-table load the records come back in
        // descending id order.
        final String sortOrder = "id DESC";

        return queryBuilder.query(database, SQL_TABLE_COLUMNS, null, null, groupBy, having, sortOrder);
    }

    /**
     * Non public method to just insert a record into the database, no error handling.
     * @param tableName the table where the record is
     * @param key the primary key of the record
     * @param record the record as byte array
     * @throws DatabaseException
     */
    private void insertRecord(final String tableName, final String key, final byte[] record) throws DatabaseException {
        if (database == null) {
            SdkStatus sdkStatus = SdkUtils.createCoreErrorMessage(CoreErrorCode.GENERAL_ERROR, "Unable to open database");
            throw new DatabaseException(sdkStatus);
        }
        try {
            final String sql = "INSERT INTO '" + tableName + "' (id, record) VALUES(?, ?)";
            final SQLiteStatement insertStmt = database.compileStatement(sql);
            insertStmt.bindString(1, key);
            insertStmt.bindBlob(2, record);
            // executeInsert returns -1 when the row could not be inserted.
            long rowId = insertStmt.executeInsert();
            if (rowId == -1) {
                SdkStatus sdkStatus = SdkUtils.createCoreErrorMessage(CoreErrorCode.GENERAL_ERROR, "Error while inserting data");
                throw new DatabaseException(sdkStatus);
            }
        } catch (Exception exception) {
            // Every failure, including the rowId check above, is rethrown with the same generic
            // message and without its cause.
            SdkStatus sdkStatus = SdkUtils.createCoreErrorMessage(CoreErrorCode.GENERAL_ERROR, "Error");
            throw new DatabaseException(sdkStatus);
        }
    }

    /**
     * Non public method to update a record in the database, inserts it when no record was updated.
     * @param tableName the table where the record is
     * @param key the primary key of the record
     * @param record the record as byte array
     * @throws DatabaseException
     */
    private void updateRecord(final String tableName, final String key, final byte[] record) throws DatabaseException {
        if (database == null) {
            SdkStatus sdkStatus = SdkUtils.createCoreErrorMessage(CoreErrorCode.GENERAL_ERROR, "Unable to open database");
            throw new DatabaseException(sdkStatus);
        }
        try {
            String updateQuery = "UPDATE '" + tableName + "' SET record=? WHERE id=?";
            SQLiteStatement sqLiteStatement = database.compileStatement(updateQuery);
            sqLiteStatement.bindBlob(1, record);
            sqLiteStatement.bindString(2, key);

            // Returns the number of rows changed; 0 means no row had this id.
            int updatedRows = sqLiteStatement.executeUpdateDelete();
            // A missing row is inserted instead, which makes putRecord behave as an upsert.
            if (updatedRows <= 0) {
                // no records updated => create new
                insertRecord(tableName, key, record);
            }
        } catch (Exception exception) {
            SdkStatus sdkStatus = SdkUtils.createCoreErrorMessage(CoreErrorCode.GENERAL_ERROR, "Error");
            throw new DatabaseException(sdkStatus);
        }
    }

    /**
     * Non public method to just delete a record from the database, no error handling.
     * @param tableName the table where the record is
     * @param key the primary key of the record
     * @throws DatabaseException
     */
    private void removeRecord(final String tableName, final String key) throws DatabaseException {
        if (database == null) {
            SdkStatus sdkStatus = SdkUtils.createCoreErrorMessage(CoreErrorCode.GENERAL_ERROR, "Unable to open database");
            throw new DatabaseException(sdkStatus);
        }
        try {
            final String sql = "DELETE FROM '" + tableName + "' WHERE id=?";
            final SQLiteStatement deleteStmt = database.compileStatement(sql);
            deleteStmt.bindString(1, key);
            int deletedRows = deleteStmt.executeUpdateDelete();
            // Zero deleted rows is treated as a failure, not as a no-op.
            if (deletedRows <= 0) {
                SdkStatus sdkStatus = SdkUtils.createCoreErrorMessage(CoreErrorCode.GENERAL_ERROR, "Error while removing data");
                throw new DatabaseException(sdkStatus);
            }
        } catch (Exception exception) {
            SdkStatus sdkStatus = SdkUtils.createCoreErrorMessage(CoreErrorCode.GENERAL_ERROR, "Error");
            throw new DatabaseException(sdkStatus);
        }
    }

    /**
     * Empty method, tables are created through {@link #createTable(String)}.
     * @param db the database
     */
    @Override
    public void onCreate(final SQLiteDatabase db) {
        // this method is invoked by the framework once, if the database
        // specified in super's constructor does not exist
    }

    /**
     * Empty method, nothing is done on a version update.
     * @param db the database
     * @param oldVersion old version
     * @param newVersion new version
     */
    @Override
    public void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
    }

}
