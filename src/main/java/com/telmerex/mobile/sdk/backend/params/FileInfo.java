package com.telmerex.mobile.sdk.backend.params;

import com.telmerex.mobile.sdk.error.SdkUtils;
import com.telmerex.mobile.sdk.model.FileId;
import com.telmerex.mobile.sdk.model.FileParseException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * What the wallet tells the backend about a file it holds: its id and its precondition, which
 * changes with the file's data. JSON {"fileName": FileId, "precondition": hex}.
 */
public class FileInfo {
    private final FileId fileId;
    private final byte[] precondition;

    public FileInfo(FileId fileId, byte[] precondition) {
        this.fileId = fileId;
        // The array is kept as given, not copied; changing it afterwards changes what toJson
        // sends.
        this.precondition = precondition;
    }

    public FileId getFileId() {
        return fileId;
    }

    public static JSONObject toJson(FileInfo info) throws FileParseException, JSONException {
        JSONObject json = new JSONObject();
        json.put("fileName", FileId.toJson(info.fileId));
        // Sent as hex text, two characters per byte.
        json.put("precondition", SdkUtils.toHexString(info.precondition));
        return json;
    }
}
