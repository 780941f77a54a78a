/*
 * Holds one stored file record: metadata, four key hashes, derive info, three keys, a data block
 * and an optional precondition. It converts that record from JSON, from a legacy byte layout and
 * from the current stored layout, and back to bytes. The constructor is private, so instances come
 * only from the static factories; toBytes refuses any record whose valid flag is unset, and legacy
 * records become valid only after setFileId supplies an id. Data reads and writes work on 16-byte
 * aligned pages, and each write that changes data marks the record dirty and recomputes the
 * precondition from the new bytes.
 */
package com.telmerex.mobile.sdk.storage.file;

import com.telmerex.mobile.sdk.model.FileId;
import com.telmerex.mobile.sdk.model.FileParseException;
import com.telmerex.mobile.sdk.model.InterfaceInfo;
import com.telmerex.mobile.sdk.storage.StorageException;
import com.telmerex.mobile.sdk.internal.core.ByteCodec;
import com.telmerex.mobile.sdk.internal.core.FileFormatException;
import com.telmerex.mobile.sdk.internal.core.PreconditionCalc;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public class StorageFile {
  /**
   * Version tags: 2 is given to records built from JSON or legacy bytes, 1 marks records that
   * carry a trailing 4-byte CRC, and 0 is the only version fromLegacyBytes accepts.
   */
  private static final short STORAGE_FILE_VERSION_CURRENT = 2;
  private static final short STORAGE_FILE_VERSION_COMPACT = 1;
  private static final short STORAGE_FILE_VERSION_LEGACY = 0;
  /**
   * Files with fileSize up to 65535 count as compact; 65536 or more do not.
   */
  private static final long STORAGE_FILE_SIZE_COMPACT_MAX = 0xFFFF;

  public final boolean isCompact() {
    return compact;
  }

  public final FileId getFileId() {
    return fileId;
  }

  public final long getFileSize() {
    return fileSize;
  }

  public final byte getFileType() {
    return fileType;
  }

  public final int getInterfaces() {
    return interfaces;
  }

  /**
   * Array getters return clones, so changing a returned array leaves this record untouched.
   */
  public final byte[] getHashK2ARO() {
    return hashK2ARO.clone();
  }

  public final byte[] getHashK2ARW() {
    return hashK2ARW.clone();
  }

  public final byte[] getHashK2AWO() {
    return hashK2AWO.clone();
  }

  public final byte[] getHashK2E() {
    return hashK2E.clone();
  }

  public final byte[] getDeriveInfo() {
    return deriveInfo.clone();
  }

  public final byte[] getKeyRO() {
    return keyRO.clone();
  }

  public final byte[] getKeyRW() {
    return keyRW.clone();
  }

  public final byte[] getKeyWO() {
    return keyWO.clone();
  }

  public final long getFileLength() {
    return fileLength;
  }

  public final byte[] getPrecondition() {
    return precondition.clone();
  }

  /**
   * Any failure in ByteCodec.calcPrecondition is wrapped in StorageException, and the precondition
   * fields then keep their old values.
   */
  public final void derivePrecondition() throws StorageException {
    try {
      this.precondition = ByteCodec.calcPrecondition(data);
    } catch (Exception e) {
      throw new StorageException(e);
    }

    this.preconditionLength = this.precondition.length;
    this.hasPrecondition = true;
  }

  /**
   * Offset and length must both be multiples of 16, and length must not exceed fileLength; for
   * example, offset 32 with length 16 returns a copy of data bytes 32 to 47.
   */
  public byte[] readData(int volumeOffset, int length) throws StorageException {
    if (data == null) {
      throw new StorageException("Data is null..no valid object");
    }

    if (volumeOffset % 16 != 0) {
      throw new StorageException("offset not page aligned");
    }

    if (length % 16 != 0) {
      throw new StorageException("Length not page aligned");
    }

    if (length > fileLength) {
      throw new StorageException(
          "expected length (" + length + ") > file length (" + fileLength + ")");
    }

    byte[] rt = new byte[length];

    System.arraycopy(data, volumeOffset, rt, 0, length);

    return rt;
  }

  public void writeData(int volumeOffset, byte[] newData) throws StorageException {
    if (newData == null) {
      throw new StorageException("Data is null..no valid object");
    }

    if (volumeOffset % 16 != 0) {
      throw new StorageException("offset not page aligned");
    }

    if (newData.length % 16 != 0) {
      throw new StorageException("data is not page aligend");
    }

    // Reads the current bytes of the target range so that an identical write can return early,
    // leaving the dirty flag and precondition as they were.
    byte[] oldData = Arrays.copyOfRange(data, volumeOffset, volumeOffset + newData.length);

    if (Arrays.equals(newData, oldData)) {
      // if data is same, no write is required
      return;
    }

    // The precondition is derived only after the copy, so it covers the new data.
    markDirty();

    System.arraycopy(newData, 0, data, volumeOffset, newData.length);

    derivePrecondition();
  }

  /**
   * Equality rests only on fileId: records with the same id are equal whatever their keys or data,
   * and two records with no id, such as legacy ones before setFileId, are equal too.
   */
  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }

    StorageFile that = (StorageFile) obj;

    return java.util.Objects.equals(this.getFileId(), that.getFileId());
  }

  /**
   * Matches equals by hashing only fileId, with 0 when it is null.
   */
  @Override
  public int hashCode() {
    return this.fileId == null ? 0 : this.fileId.hashCode();
  }

  /**
   * Treats the last 4 bytes as the expected CRC of all bytes before them; a mismatch throws, so
   * this never returns false.
   */
  private static boolean verifyCrc(byte[] bytes) throws StorageException {
    byte[] actual = Arrays.copyOfRange(bytes, 0, bytes.length - 4);
    byte[] expected = Arrays.copyOfRange(bytes, bytes.length - 4, bytes.length);

    int crcActual = ByteCodec.calcCrc(actual);
    int crcExpected = ByteCodec.bytesToInt(expected);

    if (crcActual != crcExpected) {
      throw new StorageException("wrong crc value " + crcActual);
    }

    return true;
  }

  /**
   * Private so that records are built only through the factories, which set the fields each source
   * supplies.
   */
  private StorageFile() {
    // factories
    hasPrecondition = false;
    ready = false;
    interfaces = 0;
  }

  private synchronized void markDirty() {
    dirty = true;
  }

  // fields
  private int version = -1;
  /**
   * 0xFF stands for a file type that no factory has set yet.
   */
  private byte fileType = (byte) 0xFF;
  private byte accessMode = 0;
  private short statusA = 0;
  private short statusB = 0;
  private short statusC = 0;
  private short statusD = 0;
  private FileId fileId = null;
  private long fileSize = 0;
  private int interfaces = 0;
  private byte[] hashK2ARO = new byte[16];
  private byte[] hashK2ARW = new byte[16];
  private byte[] hashK2AWO = new byte[16];
  private byte[] hashK2E = new byte[16];
  private byte[] deriveInfo = new byte[4];
  private byte[] keyRO = new byte[16];
  private byte[] keyRW = new byte[16];
  private byte[] keyWO = new byte[16];
  private int preconditionLength = 0;
  private long fileLength = 0;
  private int dataLength;
  private byte[] data = new byte[0];
  private byte[] precondition = new byte[0];
  private boolean dirty = false;
  /**
   * Gates toBytes; set by fromJson, fromStoredBytes and setFileId, and left false by
   * fromLegacyBytes.
   */
  private boolean valid = false;
  private boolean hasPrecondition = false;
  private boolean ready;
  private boolean compact = false;

  /**
   * Hex fields are decoded and length-checked: 16 bytes for each hash and key, 4 for
   * keyDeriveInfo. A missing key makes org.json throw JSONException. fileLength comes from the
   * decoded data length, not from fileSize.
   */
  public static StorageFile fromJson(JSONObject jsonFile) throws FileParseException, JSONException, FileFormatException, StorageException {
    StorageFile f = new StorageFile();

    f.version = STORAGE_FILE_VERSION_CURRENT;
    f.fileId = FileId.fromJson(jsonFile.getJSONObject("fileName"));

    f.fileSize = jsonFile.getLong("fileSize");

    // The size must fit in 4 unsigned bytes, so 0xFFFFFFFF is the largest value accepted.
    if (f.fileSize > 0xFFFF_FFFFL) {
      throw new StorageException("File size too large.");
    }

    int filetype = jsonFile.getInt("fileType");

    if (filetype > 0xFF) {
      throw new StorageException("File type too large.");
    }

    f.fileType = (byte) (filetype & 0xFF);

    InterfaceInfo ii = InterfaceInfo.fromJson(jsonFile.getJSONObject("rfInterfaces"));

    // Value 1 marks HF and value 2 marks UHF, so a file with both gives 3.
    f.interfaces = 0;
    if (ii.hasHf()) {
      f.interfaces |= 1;
    }

    if (ii.hasUhf()) {
      f.interfaces |= 2;
    }

    f.hashK2ARO = ByteCodec.hexToBytes(
        jsonFile.getString("keyK2ROHash")
    );

    if (f.hashK2ARO == null || f.hashK2ARO.length != 16) {
      throw new StorageException("Key Hash K2ARO not valid");
    }

    f.hashK2ARW = ByteCodec.hexToBytes(jsonFile.getString("keyK2RWHash"));

    if (f.hashK2ARW == null || f.hashK2ARW.length != 16) {
      throw new StorageException("Key Hash K2ARW not valid");
    }

    f.hashK2AWO = ByteCodec.hexToBytes(jsonFile.getString("keyK2WOHash"));

    if (f.hashK2AWO == null || f.hashK2AWO.length != 16) {
      throw new StorageException("Key Hash K2AWO not valid");
    }

    f.hashK2E = ByteCodec.hexToBytes(jsonFile.getString("keyK2EHash"));

    if (f.hashK2E == null || f.hashK2E.length != 16) {
      throw new StorageException("Key Hash K2E not valid");
    }

    f.deriveInfo = ByteCodec.hexToBytes(jsonFile.getString("keyDeriveInfo"));
    if (f.deriveInfo == null || f.deriveInfo.length != 4) {
      throw new StorageException("KDF not valid");
    }

    f.keyRO = ByteCodec.hexToBytes(jsonFile.getString("keyRO"));
    if (f.keyRO == null || f.keyRO.length != 16) {
      throw new StorageException("Key RO not valid");
    }

    f.keyRW = ByteCodec.hexToBytes(jsonFile.getString("keyRW"));
    if (f.keyRW == null || f.keyRW.length != 16) {
      throw new StorageException("Key RW not valid");
    }

    f.keyWO = ByteCodec.hexToBytes(jsonFile.getString("keyWO"));
    if (f.keyWO == null || f.keyWO.length != 16) {
      throw new StorageException("Key WO not valid");
    }

    f.data = ByteCodec.hexToBytes(jsonFile.getString("data"));
    if (f.data == null) {
      throw new StorageException("data not valid");
    }
    f.fileLength = f.data.length;

    if (jsonFile.has("precondition")) {
      f.hasPrecondition = true;
      f.precondition = ByteCodec.hexToBytes(jsonFile.getString("precondition"));
      if (f.precondition == null) {
        throw new StorageException("Precondition is found but not valid");
      }
    } else {
      f.hasPrecondition = false;
      f.precondition = new byte[0];
    }

    f.preconditionLength = f.precondition.length;
    f.compact = f.fileSize <= 0xFFFF;
    f.valid = true;

    return f;
  }

  /**
   * Accepts only version 0 with file type 0. The legacy layout has keyRO at bytes 4 to 19, keyRW
   * at 20 to 35 (also used as keyWO), deriveInfo at 36 to 39, a 2-byte size at 40 and 41, and data
   * from byte 42 on; the hashes are zero-filled and fileId stays null.
   */
  public static StorageFile fromLegacyBytes(final byte[] bytes) throws StorageException {
    if (bytes == null) {
      throw new StorageException("File data is null");
    }

    StorageFile f = new StorageFile();

    int versionLegacy = readVersion(bytes);
    byte fileTypeLegacy = bytes[2];

    if (fileTypeLegacy != 0) {
      throw new StorageException("File can not be converted");
    }

    if (versionLegacy != STORAGE_FILE_VERSION_LEGACY) {
      throw new StorageException("File can not be converted");
    }

    f.version = STORAGE_FILE_VERSION_CURRENT;
    f.fileType = fileTypeLegacy;
    f.accessMode = 0;
    f.statusA = 0;
    f.statusB = 0;
    f.statusC = 0;
    f.statusD = 0;
    f.fileId = null;
    f.fileSize = ByteCodec.bytesToShort(Arrays.copyOfRange(bytes, 40, 42));
    f.interfaces = 1;
    f.hashK2ARO = new byte[16];
    f.hashK2ARW = new byte[16];
    f.hashK2AWO = new byte[16];
    f.hashK2E = new byte[16];
    f.deriveInfo = Arrays.copyOfRange(bytes, 36, 40);
    f.keyRO = Arrays.copyOfRange(bytes, 4, 20);
    f.keyRW = Arrays.copyOfRange(bytes, 20, 36);
    f.keyWO = Arrays.copyOfRange(bytes, 20, 36);
    f.preconditionLength = 0;
    f.fileLength = 0;
    f.dataLength = 0;
    f.data = new byte[0];
    f.precondition = new byte[0];

    // With only the 42-byte header there is no data and no precondition. Otherwise the
    // precondition is computed from the whole legacy input, not just the data part, and its length
    // is recorded as 16.
    if (bytes.length > 42) {
      f.data = Arrays.copyOfRange(bytes, 42, bytes.length);
      f.fileLength = f.data.length;
      f.dataLength = (int) f.fileLength;
      f.precondition = PreconditionCalc.calculate(bytes);
      f.preconditionLength = 16;
      f.hasPrecondition = true;
    }

    f.compact = true;
    // Left invalid because fileId is null; setFileId must run before toBytes will accept this
    // record.
    f.valid = false;

    return f;
  }

  /**
   * Layout: version 0-1, type 2, access mode 3, status bytes 4-7, fileId 8-23, fileSize 24-27,
   * interfaces 28-29, four 16-byte hashes 30-93, deriveInfo 94-97, keys RO, RW, WO 98-145,
   * preconditionLength 146-149, fileLength 150-153, then data and precondition. Any failure is
   * rethrown as StorageException.
   */
  public static StorageFile fromStoredBytes(final byte[] bytes)
      throws StorageException {

    if (bytes == null) {
      throw new StorageException("File data is null");
    }

    StorageFile f = new StorageFile();

    try {
      int version = readVersion(bytes);
      byte fileType = bytes[2];

      // Only version 1 carries a trailing CRC; versions 0 and 2 are read without one.
      if (version == STORAGE_FILE_VERSION_COMPACT) {
        verifyCrc(bytes);
      }

      f.version = version;
      f.fileType = fileType;
      f.accessMode = bytes[3];
      // Casting a byte to short sign-extends it, so a stored 0xFF becomes -1.
      f.statusA = (short) bytes[4];
      f.statusB = (short) bytes[5];
      f.statusC = (short) bytes[6];
      f.statusD = (short) bytes[7];
      f.fileId = new FileId(Arrays.copyOfRange(bytes, 8, 24));
      f.fileSize = ByteCodec.bytesToLong(Arrays.copyOfRange(bytes, 24, 28));
      f.interfaces = ByteCodec.bytesToShort(Arrays.copyOfRange(bytes, 28, 30));
      f.hashK2ARO = Arrays.copyOfRange(bytes, 30, 46);
      f.hashK2ARW = Arrays.copyOfRange(bytes, 46, 62);
      f.hashK2AWO = Arrays.copyOfRange(bytes, 62, 78);
      f.hashK2E = Arrays.copyOfRange(bytes, 78, 94);
      f.deriveInfo = Arrays.copyOfRange(bytes, 94, 98);
      f.keyRO = Arrays.copyOfRange(bytes, 98, 114);
      f.keyRW = Arrays.copyOfRange(bytes, 114, 130);
      f.keyWO = Arrays.copyOfRange(bytes, 130, 146);
      f.preconditionLength = ByteCodec.bytesToInt(Arrays.copyOfRange(bytes, 146, 150));
      f.fileLength = ByteCodec.bytesToLong(Arrays.copyOfRange(bytes, 150, 154));

      // Lengths beyond int range are clamped so the offsets below stay int values.
      if (f.fileLength > Integer.MAX_VALUE) {
        f.dataLength = Integer.MAX_VALUE;
      } else {
        f.dataLength = (int) f.fileLength;
      }

      // Example: fileLength 32 and preconditionLength 16 put data at 154-185 and the precondition
      // at 186-201; a version 1 CRC at 202-205 goes into no field.
      int offsetStart = 0 + 154 + f.dataLength;
      int offsetEnd = offsetStart + f.preconditionLength;
      f.data = Arrays.copyOfRange(bytes, 154, offsetStart);
      f.precondition = Arrays.copyOfRange(bytes, offsetStart, offsetEnd);

      f.compact = f.fileSize <= STORAGE_FILE_SIZE_COMPACT_MAX;
      f.valid = true;

    } catch (Exception e) {
      throw new StorageException(e);
    }

    return f;
  }

  /**
   * Writes the fields in the same order fromStoredBytes reads them. The single-byte fields go
   * through OutputStream.write(int), which keeps only the low 8 bits, so each status value is
   * written as one byte.
   */
  @SuppressWarnings("UnnecessaryLocalVariable")
  public static byte[] toBytes(final StorageFile f)
      throws StorageException {

    if (!f.valid) throw new StorageException("Object not valid");

    byte rt[];
    ByteArrayOutputStream bos;

    bos = new ByteArrayOutputStream();

    try {
      bos.write(ByteCodec.shortToBytes(f.version));
      bos.write(f.fileType);
      bos.write(f.accessMode);
      bos.write(f.statusA);
      bos.write(f.statusB);
      bos.write(f.statusC);
      bos.write(f.statusD);
      bos.write(f.fileId.buildFilenameBytes());
      bos.write(ByteCodec.longToBytes(f.fileSize));
      bos.write(ByteCodec.shortToBytes(f.interfaces));
      bos.write(f.hashK2ARO);
      bos.write(f.hashK2ARW);
      bos.write(f.hashK2AWO);
      bos.write(f.hashK2E);
      bos.write(f.deriveInfo);
      bos.write(f.keyRO);
      bos.write(f.keyRW);
      bos.write(f.keyWO);
      bos.write(ByteCodec.intToBytes(f.preconditionLength));
      bos.write(ByteCodec.longToBytes(f.fileLength));
      bos.write(f.data);
      bos.write(f.precondition);

      // The CRC covers every byte written so far and is appended last, the place verifyCrc reads
      // it from; only version 1 gets one.
      if (f.version == STORAGE_FILE_VERSION_COMPACT) {
        int crc = ByteCodec.calcCrc(bos.toByteArray());
        byte[] crcBytes = ByteCodec.intToBytes(crc);
        bos.write(crcBytes);
      }

    } catch (Exception e) {
      throw new StorageException(e);
    }

    rt = bos.toByteArray();

    return rt;
  }

  /**
   * Reads the first two bytes as a big-endian number, so 0x00 0x01 gives 1, and accepts only 0, 1
   * or 2. Index and argument errors from a short input are wrapped in StorageException.
   */
  private static int readVersion(byte[] input) throws StorageException {
    try {
      byte[] versionRaw = Arrays.copyOfRange(input, 0, 2);
      int version = ((((int) versionRaw[0]) & 0xff) << 8) + versionRaw[1];

      if (version == 0 || version == 1 || version == 2) {
        return version;
      }

      throw new StorageException("Unknown Storage version " + version);

    } catch (ArrayIndexOutOfBoundsException | IllegalArgumentException e) {
      throw new StorageException(e);
    }
  }

  /**
   * Only type 0 files, such as those from fromLegacyBytes, take a new id, and on other types the
   * call is silently ignored. Setting the id also marks the record valid for toBytes.
   */
  public void setFileId(FileId fileId) {
    if (this.fileType == 0) {
      this.fileId = fileId;
      this.valid = true;
    }
  }
}
