/*
 * Holds raw file bytes under a FileId. FileStore lists the keys as hex ids, loads and saves
 * through it, and treats a null from load as a missing file.
 */
package com.telmerex.mobile.sdk.storage;

import android.content.Context;

import com.telmerex.mobile.sdk.model.FileId;

import java.util.List;

/**
 * A keyed store of file bytes.
 */
public interface Storage {
    void open(String identifier, Context context) throws StorageException;

    List<String> listIds() throws StorageException;

    byte[] load(FileId fileId) throws StorageException;

    void save(FileId fileId, byte[] rawValue) throws StorageException;

    void delete(FileId fileId) throws StorageException;
}
