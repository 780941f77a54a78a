/*
 * Stores and reads access files through a Storage, keyed by FileId. The store lists its keys as
 * hex text, and loadAll turns each key back into a FileId and loads that file.
 */
package com.telmerex.mobile.sdk.storage;

import com.telmerex.mobile.sdk.backend.params.FileInfo;
import com.telmerex.mobile.sdk.backend.params.FileRecord;
import com.telmerex.mobile.sdk.error.CoreErrorCode;
import com.telmerex.mobile.sdk.error.SdkUtils;
import com.telmerex.mobile.sdk.internal.core.ByteCodec;
import com.telmerex.mobile.sdk.model.FileId;
import com.telmerex.mobile.sdk.model.StoreException;
import com.telmerex.mobile.sdk.storage.file.StorageFile;

import java.util.ArrayList;
import java.util.List;

/**
 * The wallet's access files, kept as storage files in a Storage under their file id.
 */
public class FileStore {
    private final Storage storage;

    public FileStore(Storage storage) {
        this.storage = storage;
    }

    /**
     * Lists each stored file with its precondition. A single bad id, missing file or unreadable
     * file fails the whole list with INVALID_STORAGE_DATA. Any legacy file it meets is rewritten
     * in the current layout as a side effect.
     */
    public List<FileInfo> loadAll() throws StoreException {
        List<FileInfo> infos = new ArrayList<>();
        try {
            for (String id : storage.listIds()) {
                FileId fileId = new FileId(ByteCodec.hexToBytes(id));
                infos.add(new FileInfo(fileId, load(fileId).getPrecondition()));
            }
        } catch (Exception e) {
            throw new StoreException(SdkUtils.createCoreErrorWithCause(CoreErrorCode.INVALID_STORAGE_DATA, "Error while loading files", e));
        }
        return infos;
    }

    /**
     * A file in the legacy layout (version 0) is converted and stored again in the current one.
     */
    public StorageFile load(FileId fileId) throws StorageException {
        byte[] bytes = storage.load(fileId);
        if (bytes == null) {
            throw new StorageException("File not found " + fileId);
        }
        // A legacy file is told apart by its first two bytes being zero and by having more than
        // two bytes.
        if (bytes.length > 2 && bytes[0] == 0 && bytes[1] == 0) {
            StorageFile file = StorageFile.fromLegacyBytes(bytes);
            // The id comes from the key the file was loaded under and is set before the file is
            // written back.
            file.setFileId(fileId);
            // Once it is rewritten, later loads take the fromStoredBytes path. If the write fails,
            // its StorageException propagates and no file is returned.
            storage.save(fileId, StorageFile.toBytes(file));
            return file;
        }
        return StorageFile.fromStoredBytes(bytes);
    }

    public void save(FileRecord record) throws StoreException {
        try {
            // The key is the id held by the record's own file.
            storage.save(record.getFile().getFileId(), StorageFile.toBytes(record.getFile()));
        } catch (StorageException e) {
            throw new StoreException(SdkUtils.createCoreErrorWithCause(CoreErrorCode.GENERAL_ERROR, "Error while storing file", e));
        }
    }
}
