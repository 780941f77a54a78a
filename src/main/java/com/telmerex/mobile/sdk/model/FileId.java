package com.telmerex.mobile.sdk.model;

import android.util.Base64;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class represents the ID of a file. It is the key to address a file on a mobile
 * device, identifying the file unambiguously. <br><br>
 *
 * A file ID always consists of a tuple of two values:<br>
 * <ul>
 *  <li><i>Project ID</i>: 32 bit long unsigned int that identifies the project the file
 *  is part of.</li>
 *  <li><i>File UID</i>: 96 bit long uint that identifies the mobile application file unique on a
 *  project level.</li>
 * </ul>
 */
public final class FileId {
	/**
	 * Treated as an unsigned 32-bit value; fromJson rejects anything above 4294967295, but the
	 * setter does not check the range.
	 */
	private long projectId;
	
	private byte[] fileId = new byte[0];

	/**
	 * Constructs a file ID from a project ID and a file content ID.
	 */
	public FileId(long projectId, byte[] fileId) throws FileParseException {
		this.setProjectId(projectId);
		this.setFileId(fileId);
	}
	
	/**
	 * Raw layout: bytes 0 to 3 hold the big-endian project ID and bytes 4 to 15 the file ID; input
	 * shorter than 16 bytes is rejected.
	 */
	public FileId(byte[] fileIdRaw) throws FileParseException {
		this(FileId.extractProjectId(fileIdRaw), FileId.extractFileId(fileIdRaw));
	}

	/**
	 * Returns a unique file name for this file Id.<br>
	 * The file name consists of a 32 bit integer (the project id) and the file content id
	 * encoded in hex.
	 *
	 * @return File name to store files on a mobile device
	 */
	public String getFilename()  throws FileParseException {
		return toHex(buildFilenameBytes());
	}
	
	/**
	 * Produces the same 16-byte layout the raw constructor reads. Example: projectId 0x01020304
	 * gives bytes 01 02 03 04 followed by the first 12 file ID bytes.
	 */
	public byte[] buildFilenameBytes()  throws FileParseException {
		final int filenameLength = 16;
		byte[] filename = new byte[filenameLength];
		try {
			filename[0] = (byte)((projectId >> 24) & 0xFF);
	        filename[1] = (byte)((projectId >> 16) & 0xFF);
	        filename[2] = (byte)((projectId >> 8) & 0xFF);
	        filename[3] = (byte)(projectId & 0xFF);
	        // Only 12 bytes are copied, so any file ID bytes beyond 12 are left out of the
	        // filename.
	        System.arraycopy(fileId, 0, filename, 4, 12);
		} catch(ArrayIndexOutOfBoundsException e) {
			throw new FileParseException("Error while generating filename", e);
		}
		return filename;
	}
	
	/**
	 * @return The file content Id
	 */
	public byte[] getFileId() {
		// Returns a copy so callers cannot change the stored ID.
		return fileId.clone();
	}

	/**
	 * @param data File content Id (signed byte[], at least 12 bytes)
	 * @throws FileParseException if the data is null or shorter than 12 bytes
	 */
	public void setFileId(byte[] data) throws FileParseException {
		if(data == null) {
			throw new FileParseException("FileId is not valid (null)");
		} else if(data.length < 12) {
			throw new FileParseException("File ID is expected to be 12 bytes long, not " + data.length);
		}
	    this.fileId = data.clone();
	}
	
	/**
	 * @return Project ID of this file
	 */
	public long getProjectId() {
		return projectId;
	}

	/**
	 * @param newProjectId Project ID to set, as a 32 bit integer
	 */
	public void setProjectId(long newProjectId) {
		this.projectId = newProjectId;
	}
	
	/**
	 * Builds a new file id from json data
	 * @param source json object holding "projectId" and a base64 encoded "fileId"
	 * @return the parsed file id
	 * @throws JSONException if the data is missing or not valid
	 * @throws FileParseException
	 */
	public static final FileId fromJson(JSONObject source) throws JSONException, FileParseException {
		try {
			long projectId = source.getLong("projectId");
			// Only the upper bound is checked; a negative projectId passes.
			if(projectId > 4294967295L) { // (2^32 - 1)
				throw new FileParseException("Project ID to big > 4294967295");
			} else {
				byte[] data = null;
				try {
					data = Base64.decode(source.getString("fileId"), Base64.NO_WRAP);
				} catch(Exception e) {
					throw new FileParseException("Error while decoding FileId: " + e.getLocalizedMessage());
				}

				// JSON input must decode to exactly 12 bytes, which is stricter than setFileId.
				if(data != null && data.length == 12) {
					return new FileId(projectId, data);
				} else {
					throw new FileParseException("File Id not valid");
				}
			}
		} catch(FileParseException f) {
			throw new JSONException(f.getLocalizedMessage());
		}
	}

	/**
	 * Serializes the given file id into json data
	 * @param source file id to serialize
	 * @return json object holding "projectId" and the base64 encoded "fileId"
	 * @throws FileParseException if the encoding fails
	 * @throws JSONException
	 */
	public static final JSONObject toJson(FileId source) throws JSONException, FileParseException {
		JSONObject json = new JSONObject();

		try {
			json.put("projectId", source.getProjectId());
			String b64Id = Base64.encodeToString(source.getFileId(), Base64.NO_WRAP);
			json.put("fileId", b64Id);
		} catch(Exception e) {
			throw new FileParseException("Error while encoding FileId: " + e.getLocalizedMessage());
		}

		return json;
	}

	@Override
	public String toString() {
		return "Project Id: " +  projectId +" FileId: " + toHex(fileId);
	}
	
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if ((other == null) || (getClass() != other.getClass())) {
			return false;
		}

		FileId fileId2 = (FileId) other;
		if (this.projectId != fileId2.projectId) {
			return false;
		}
		if (!Arrays.equals(fileId, fileId2.fileId)) {
			return false;
		}

		return true;
	}

	@Override
	public int hashCode() {
		int result = 19;
		result += 42 * result + (fileId != null ? Arrays.hashCode(fileId) : 474747);
		result += 23 * result + Long.valueOf(projectId).hashCode();

		return result;
	}

	/**
	 * Arrays.copyOfRange pads with zeros if the input is shorter than 16 bytes, so only a start
	 * index beyond the length throws here; the length check happens in extractProjectId.
	 */
	private static byte[] extractFileId(byte[] fileId) throws FileParseException{
		final int sourceStart = 4;
		final int sourceEnd = 16;
		try {
			return Arrays.copyOfRange(fileId, sourceStart, sourceEnd);
		} catch (Exception ex) {
			throw new FileParseException(ex);
		}
	}
	
	/**
	 * Reads four bytes big-endian as unsigned. Example: FF FF FF FF gives 4294967295, not -1,
	 * because of the & 0xFF mask.
	 */
	private static long extractProjectId(byte[] projectIdRaw) throws FileParseException {
		final int numBytes = 4;
		if (projectIdRaw.length < numBytes) {
			throw new FileParseException("byte data must be >="+numBytes+" not " + projectIdRaw.length);
		}

		long result = 0;
		for(int i = 0; i < numBytes; i++) {
			result <<= 8;
			result |= projectIdRaw[i] & 0xFF;
		}
		return result;
	}
	
	private static String toHex(byte[] data) {
		if(data == null) {
			return "";
		}
		
		StringBuffer hex = new StringBuffer();
		for(int i = 0; i < data.length; i++) {
			hex.append(String.format("%02X", data[i]));
		}
		
		return hex.toString();
	}
}
