/*
 * Stores byte arrays in one SQLite table, keyed by a FileId's filename, as a Storage
 * implementation on top of SQLiteOpenHelper. Only open creates the table, so it must run before
 * the other calls on a new database. load, save, delete and listIds turn a FileId into a text id
 * and call helpers that take the shared lock and open the handle if needed. On any exception these
 * helpers close the handle and rethrow, so the next call starts with a fresh connection. save is
 * an upsert: an UPDATE that touches no row is followed by an INSERT.
 */
package com.telmerex.mobile.sdk.storage;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.database.sqlite.SQLiteStatement;

import com.telmerex.mobile.sdk.model.FileId;
import com.telmerex.mobile.sdk.model.FileParseException;
import com.telmerex.mobile.sdk.storage.database.DatabaseException;

import java.util.ArrayList;
import java.util.List;

public class DatabaseStorage extends SQLiteOpenHelper implements Storage {

    /**
     * Guards every helper that touches the handle. The monitor is reentrant, which lets
     * updateRecord call insertRecord while holding it.
     */
    private final Object lock = new Object();
    /**
     * Cached writable handle: null until first opened, and reset to null by closeDatabase after
     * any failure.
     */
    private SQLiteDatabase database = null;
    /**
     * Every record of this instance lives in this one table. Its name is placed into SQL text
     * inside single quotes rather than bound as a parameter.
     */
    private String tableName;

    public DatabaseStorage(Context context, String database, int databaseVersion, String tableName) {
        // A null CursorFactory makes SQLiteOpenHelper use its default cursors.
        super(context, database, null, databaseVersion);
        this.tableName = tableName;
    }

    @Override
    public void open(String identifier, Context context) throws StorageException {
        openDatabase();
        try {
            // tableExists and createTable report DatabaseException, which the Storage contract
            // surfaces as StorageException.
            if (!tableExists(tableName)) createTable(tableName);
        } catch (DatabaseException e) {
            throw new StorageException(e);
        }
    }

    @Override
    public List<String> listIds() throws StorageException {
        // Passes the column name id, because queryIds looks the column up by that name in a cursor
        // that selects only id.
        return queryIds(tableName, "id");
    }

    @Override
    public byte[] load(FileId fileId) throws StorageException {
        try {
            // Returns null when no row has this filename as its id.
            return loadRecord(tableName, fileId.getFilename());
        } catch (FileParseException e) {
            throw new StorageException(e);
        }
    }

    @Override
    public void save(FileId fileId, byte[] rawValue) throws StorageException {
        try {
            // Inserts when no row with this id exists yet, so save works for new and existing
            // files alike.
            updateRecord(tableName, fileId.getFilename(), rawValue);
        } catch (FileParseException e) {
            throw new StorageException(e);
        }
    }

    @Override
    public void delete(FileId fileId) throws StorageException {
        try {
            deleteRecord(tableName, fileId.getFilename());
        } catch (FileParseException e) {
            throw new StorageException(e);
        }
    }

    /**
     * Not synchronized itself, so callers hold the lock. The null check turns a null result from
     * getWritableDatabase into StorageException.
     */
    private void openDatabase() throws StorageException {
        if (database == null) {
            database = this.getWritableDatabase();
            if (database == null) {
                throw new StorageException("Unable to open database");
            }
        }
    }

    /**
     * Nulling the field makes the next openDatabase call open a new handle instead of reusing a
     * closed one.
     */
    private void closeDatabase() {
        if (database == null) {
            return;
        }
        database.close();
        database = null;
    }


    public boolean tableExists(String tableName) throws DatabaseException {
        synchronized (lock) {
            Cursor cursor = null;
            try {
                openDatabase();
                String sqlQuery = "select DISTINCT tbl_name from sqlite_master where tbl_name = ?";
                // The name is bound as a parameter here. Any row at all means the table exists,
                // and a null cursor falls through to false.
                cursor = database.rawQuery(sqlQuery, new String[] { String.valueOf(tableName) });
                if (cursor != null) {
                    if (cursor.getCount() > 0) {
                        return true;
                    }
                }
            } catch (Exception e) {
                closeDatabase();
                // Any failure, including a StorageException from openDatabase, closes the handle
                // and is reported as DatabaseException with the cause attached.
                throw new DatabaseException("error while check database", e);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return false;
    }

    void createTable(String tableName) throws DatabaseException {
        SQLiteStatement createTableStatement = null;
        synchronized (lock) {
            try {
                openDatabase();
                // This class writes only id and record, so val0 to val3 keep their defaults or
                // stay null. Making id the PRIMARY KEY keeps each filename unique.
                String sqlQuery = "CREATE TABLE '" + tableName + "' (id TEXT PRIMARY KEY, val0 INTEGER DEFAULT 0, val1 INTEGER DEFAULT 0, val2 BLOB, val3 BLOB , record BLOB)";
                createTableStatement = database.compileStatement(sqlQuery);
                createTableStatement.execute();

            } catch (Exception e) {
                closeDatabase();
                throw new DatabaseException("error while create database table", e);
            } finally {
                if (createTableStatement != null) {
                    createTableStatement.close();
                }
            }
        }
    }

    byte[] loadRecord(String tableName, String idValue) throws StorageException {
        synchronized (lock) {
            Cursor cursor = null;
            try {
                openDatabase();
                cursor = buildQuery(tableName, idValue, new String[] { "record" });
                int cursorCount = cursor.getCount();
                if (cursorCount > 1) {
                    // The PRIMARY KEY on id rules out more than one row. This exception is also
                    // caught by the catch below, which closes the handle and throws a new
                    // StorageException without a cause.
                    throw new StorageException("Error while loading record, more found as expected, count:" + cursorCount);
                } else if (cursorCount == 1) {

                    cursor.moveToFirst();
                    // The cursor selects only record, so getColumnIndex finds it at position 0.
                    return cursor.getBlob(cursor.getColumnIndex("record"));
                }

            } catch (Exception e) {
                closeDatabase();
                throw new StorageException("Error while loading record");
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            // Reached with zero matching rows, so a missing id yields null rather than an
            // exception.
            return null;
        }
    }

    List<String> queryIds(String tableName, String idValue) throws StorageException {
        synchronized (lock) {
            List<String> idList = new ArrayList<>();
            Cursor cursor = null;
            try {
                openDatabase();
                String id = null;
                cursor = buildQuery(tableName, null, new String[] { "id" });
                // An empty table leaves the list empty; the method returns the list, never null.
                if (cursor.getCount() > 0) {

                    // idValue is a column name, not an id. It has to be id, the only column the
                    // cursor selects, for the lookup to find it.
                    final int columnIndex = cursor.getColumnIndex(idValue);
                    for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                        id = cursor.getString(columnIndex);
                        idList.add(id);
                    }
                }
            } catch (Exception e) {
                closeDatabase();
                throw new StorageException("Error while loading records", e);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }

            return idList;
        }
    }

    /**
     * The UPDATE is tried first, and insertRecord runs under the same lock. An insert failure
     * arrives here as a StorageException and is wrapped again, with its message added.
     */
    void updateRecord(String tableName, String id, byte[] record) throws StorageException {
        SQLiteStatement updateRecord;

        synchronized (lock) {
            try {
                openDatabase();
                String sqlQuery = "UPDATE '" + tableName + "' SET record=? WHERE id=?";
                updateRecord = database.compileStatement(sqlQuery);
                updateRecord.bindBlob(1, record);
                updateRecord.bindString(2, id);

                // no existing row was updated, so insert a new one
                if (updateRecord.executeUpdateDelete() <= 0) {
                    insertRecord(tableName, id, record);
                }
            } catch (Exception e) {
                closeDatabase();
                throw new StorageException("Error while updating data " + e.getLocalizedMessage(), e);
            }
        }
    }

    private void insertRecord(String tableName, String id, byte[] container) throws StorageException {
        SQLiteStatement insertRecord = null;

        synchronized (lock) {
            try {
                openDatabase();
                String sqlQuery = "INSERT INTO '" + tableName + "' (id, record) VALUES(?, ?)";
                insertRecord = database.compileStatement(sqlQuery);
                insertRecord.bindString(1, id);
                insertRecord.bindBlob(2, container);
                // -1 means no row was inserted. The DatabaseException raised then is wrapped as
                // StorageException by the catch below.
                if (insertRecord.executeInsert() == -1) {
                    throw new DatabaseException("Error while inserting data");
                }

            } catch (Exception e) {
                closeDatabase();
                throw new StorageException("Error while inserting data", e);
            }

        }
    }

    private void deleteRecord(String tableName, String id) throws StorageException {
        SQLiteStatement updateRecord;

        synchronized (lock) {
            try {
                openDatabase();
                String sqlQuery = "DELETE FROM '" + tableName + "' WHERE id=?";
                updateRecord = database.compileStatement(sqlQuery);
                updateRecord.bindString(1, id);
                // Zero affected rows means no row had this id. That case counts as failure, so
                // deleting an unknown id throws instead of doing nothing.
                if (updateRecord.executeUpdateDelete() <= 0) {
                    throw new DatabaseException("Error while deleting data");
                }
            } catch (Exception e) {
                closeDatabase();
                throw new StorageException("Error while deleting data", e);
            }
        }
    }

    /**
     * Neither opens nor locks, so callers must have run openDatabase under the lock. A non-null
     * idValue is appended as a quoted, escaped literal; for example, abc becomes id='abc'. A null
     * idValue selects every row.
     */
    private Cursor buildQuery(String tableName, String idValue, String[] args) throws StorageException {
        Cursor cursor;

        if (database != null) {
            SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
            queryBuilder.setTables(tableName);
            if (idValue != null) {
                queryBuilder.appendWhere("id=");
                queryBuilder.appendWhereEscapeString(idValue);
            }

            // Build Query Here
            cursor = queryBuilder.query(database, args, null, null,
                    null, null, null);
        } else {
            throw new StorageException("Unable to open database");
        }
        return cursor;
    }

    /**
     * Empty: open creates the table.
     */
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {

    }

    /**
     * Empty, so raising databaseVersion leaves existing tables and rows unchanged.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }
}
