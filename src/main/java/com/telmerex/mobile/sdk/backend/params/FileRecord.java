/*
 * Wraps a file the backend sends in a sync. fromJson builds the storage file from the JSON and
 * turns the storage layer's format and storage failures into a FileParseException, so callers deal
 * only with that and JSONException.
 */
package com.telmerex.mobile.sdk.backend.params;

import com.telmerex.mobile.sdk.internal.core.FileFormatException;
import com.telmerex.mobile.sdk.model.FileParseException;
import com.telmerex.mobile.sdk.storage.StorageException;
import com.telmerex.mobile.sdk.storage.file.StorageFile;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A file the backend sends in a sync, read as a storage file (the JSON of StorageFile.fromJson).
 */
public class FileRecord {
    private final StorageFile file;

    private FileRecord(StorageFile file) {
        this.file = file;
    }

    public StorageFile getFile() {
        return file;
    }

    public static FileRecord fromJson(JSONObject json) throws FileParseException, JSONException {
        try {
            return new FileRecord(StorageFile.fromJson(json));
        } catch (FileFormatException | StorageException e) {
            // The storage failure stays as the cause, so its detail is kept.
            throw new FileParseException(e);
        }
    }
}
