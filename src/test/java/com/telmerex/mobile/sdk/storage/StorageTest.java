/*
 * Tests the wallet's file storage at three levels. StorageFile encodes to bytes and decodes them
 * in the current, compact (CRC-ended) and legacy layouts. FileStore saves and loads files through
 * a DatabaseStorage, which keeps raw bytes by FileId and rewrites legacy files in the current
 * layout. RecordDatabaseHelper keeps raw records by string id in named tables. open() gives each
 * test a DatabaseStorage on table "files" and a FileStore over it.
 */
package com.telmerex.mobile.sdk.storage;

import android.content.Context;

import com.telmerex.mobile.sdk.TestFiles;
import com.telmerex.mobile.sdk.backend.params.FileRecord;
import com.telmerex.mobile.sdk.internal.core.ByteCodec;
import com.telmerex.mobile.sdk.internal.core.PreconditionCalc;
import com.telmerex.mobile.sdk.model.FileId;
import com.telmerex.mobile.sdk.storage.database.DatabaseException;
import com.telmerex.mobile.sdk.storage.database.RecordDatabaseHelper;
import com.telmerex.mobile.sdk.storage.file.StorageFile;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * The wallet's files: storage files in DatabaseStorage through FileStore, and in
 * RecordDatabaseHelper.
 */
@RunWith(RobolectricTestRunner.class)
public class StorageTest {
	/**
	 * 32 data bytes, 00 to 1F, so the file size is 32 and its last byte is 0x1F.
	 */
	private static final String DATA = "000102030405060708090A0B0C0D0E0F101112131415161718191A1B1C1D1E1F";

	private final Context context = RuntimeEnvironment.getApplication();
	private DatabaseStorage storage;
	private FileStore store;

	@Before
	public void open() throws Exception {
		storage = new DatabaseStorage(context, "files.db", 1, "files");
		storage.open("wallet", context);
		store = new FileStore(storage);
	}

	private static StorageFile file() throws Exception {
		return FileRecord.fromJson(TestFiles.record(7, DATA)).getFile();
	}

	/**
	 * Only a StorageException counts as a refusal. Any other exception escapes and fails the test.
	 */
	private static void assertRefused(byte[] bytes) {
		try {
			StorageFile.fromStoredBytes(bytes);
			fail("accepted");
		} catch (StorageException expected) {
		}
	}

	/** A stored file with version 1: compact, ending in its CRC. */
	private static byte[] compact(StorageFile file) throws Exception {
		final byte[] body = StorageFile.toBytes(file);
		// toBytes writes version 0x0002 in bytes 0 and 1, as storedLayout checks, so this turns it
		// into 0x0001.
		body[1] = 1;
		final byte[] bytes = Arrays.copyOf(body, body.length + 4);
		// The CRC is taken after the version byte is changed, so it covers the bytes exactly as
		// stored. For a 186-byte body, the result has 190 bytes.
		System.arraycopy(ByteCodec.intToBytes(ByteCodec.calcCrc(body)), 0, bytes, body.length, 4);
		return bytes;
	}

	@Test
	public void filesRoundTripDamagedAreRefusedLegacyConverts() throws Exception {
		final StorageFile file = file();
		final FileRecord record = FileRecord.fromJson(TestFiles.record(7, DATA));
		store.save(record);
		final StorageFile back = store.load(file.getFileId());
		assertEquals(file, back);
		assertArrayEquals(file.readData(0, 32), back.readData(0, 32));
		assertArrayEquals(file.getKeyWO(), back.getKeyWO());
		assertEquals(3, back.getInterfaces());

		final RecordDatabaseHelper helper = new RecordDatabaseHelper(context, "records.db", 1);
		helper.createTable("files");
		helper.putRecord("files", "7", StorageFile.toBytes(file));
		// A record placed directly into a RecordDatabaseHelper table decodes through
		// fromStoredBytes just as one stored through FileStore does.
		assertArrayEquals(file.getDeriveInfo(), StorageFile.fromStoredBytes(helper.loadRecord("files", "7")).getDeriveInfo());

		final byte[] damaged = compact(file);
		assertEquals(file, StorageFile.fromStoredBytes(damaged));
		// The 32 data bytes take indexes 154 to 185, so index 160 is data byte 6. Flipping one bit
		// there breaks the CRC and the file is refused.
		damaged[160] ^= 1;
		assertRefused(damaged);
		final byte[] unknown = StorageFile.toBytes(file);
		unknown[0] = 1; // version 0x0102
		assertRefused(unknown);

		// In the legacy layout, keyRO starts at byte 4, keyWO at byte 20 and data at byte 42.
		// Setting byte 41 to 32 matches the 32 bytes from 42 to 73.
		final byte[] legacy = new byte[74];
		legacy[4] = 4;
		legacy[20] = 20;
		legacy[41] = 32;
		legacy[42] = 42;
		final FileId legacyId = new FileId(1, new byte[12]);
		storage.save(legacyId, legacy);
		final StorageFile converted = store.load(legacyId);
		assertEquals(4, converted.getKeyRO()[0]);
		assertEquals(20, converted.getKeyWO()[0]);
		assertEquals(42, converted.readData(0, 32)[0]);
		// The converted file's precondition is computed over the whole legacy byte array.
		assertArrayEquals(PreconditionCalc.calculate(legacy), converted.getPrecondition());
		assertEquals(2, storage.load(legacyId)[1]); // stored again in the current layout
		// Two files are now stored: record 7 and the converted legacy file.
		assertEquals(2, store.loadAll().size());
	}

	@Test
	public void storedLayout() throws Exception {
		final byte[] bytes = StorageFile.toBytes(file());
		// A 154-byte header, 32 data bytes and a part that is empty for this file.
		assertEquals(154 + 32 + 0, bytes.length);
		assertArrayEquals(new byte[] { 0, 2, 1 }, Arrays.copyOfRange(bytes, 0, 3));
		// 4242 is 0x1092, written big-endian in four bytes: 0x10 × 256 + 0x92 = 4096 + 146.
		assertArrayEquals(new byte[] { 0, 0, 0x10, (byte) 0x92 }, Arrays.copyOfRange(bytes, 8, 12)); // projectId 4242
		// The size 32 takes four bytes from 24, and the interfaces value 3 takes two bytes from
		// 28.
		assertArrayEquals(new byte[] { 0, 0, 0, 32, 0, 3 }, Arrays.copyOfRange(bytes, 24, 30)); // size, interfaces
		assertArrayEquals(ByteCodec.hexToBytes(TestFiles.KEY), Arrays.copyOfRange(bytes, 98, 114));
		assertArrayEquals(new byte[] { 0, 0, 0, 0, 0, 0, 0, 32 }, Arrays.copyOfRange(bytes, 146, 154));
		// The last byte is the last data byte, 0x1F from DATA.
		assertEquals(0x1F, bytes[bytes.length - 1]);

		// a legacy file without data has no precondition, before and after storing
		final byte[] legacy = new byte[42];
		// An all-zero 42-byte legacy file has type 0 and no data, and its empty precondition is
		// kept through toBytes and fromStoredBytes.
		final StorageFile empty = StorageFile.fromLegacyBytes(legacy);
		empty.setFileId(new FileId(2, new byte[12]));
		assertEquals(0, StorageFile.fromStoredBytes(StorageFile.toBytes(empty)).getPrecondition().length);
		// Byte 2 is the legacy type, and type 1 is refused.
		legacy[2] = 1;
		try {
			StorageFile.fromLegacyBytes(legacy);
			fail("a legacy file of type 1 converted");
		} catch (StorageException expected) {
		}
	}

	@Test
	public void dataIsReadAndWrittenInPages() throws Exception {
		final StorageFile file = file();
		// Reads are refused when the offset is not on a 16-byte page, when the length is not a
		// whole page, or when the range goes past the 32 data bytes.
		for (int[] bad : new int[][] { { 8, 16 }, { 0, 8 }, { 0, 48 } }) {
			try {
				file.readData(bad[0], bad[1]);
				fail("read " + Arrays.toString(bad));
			} catch (StorageException expected) {
			}
		}
		final byte[] page = new byte[16];
		Arrays.fill(page, (byte) 0x55);
		file.writeData(16, page);
		assertArrayEquals(page, file.readData(16, 16));
		// After a write, the precondition matches ByteCodec.calcPrecondition of the whole current
		// data.
		assertArrayEquals(ByteCodec.calcPrecondition(file.readData(0, 32)), file.getPrecondition());
		try {
			file.writeData(0, new byte[8]);
			fail("wrote half a page");
		} catch (StorageException expected) {
		}
	}

	@Test
	public void databaseRules() throws Exception {
		final RecordDatabaseHelper helper = new RecordDatabaseHelper(context, "records.db", 1);
		assertFalse(helper.hasTable("t"));
		helper.createTable("t");
		assertTrue(helper.hasTable("t"));
		helper.putRecord("t", "a", new byte[] { 1 });
		helper.putRecord("t", "b", new byte[] { 2 });
		helper.putRecord("t", "a", new byte[] { 3 }); // replaces
		assertEquals(2, helper.loadAllRecords("t").size());
		// Records come back with the highest id first, so "b" comes before "a". The value of "a"
		// was replaced above.
		assertArrayEquals(new byte[] { 2 }, helper.loadAllRecords("t").get(0)); // id DESC
		helper.deleteRecord("t", "a");
		assertEquals(null, helper.loadRecord("t", "a"));
		try {
			// Deleting a missing record throws instead of doing nothing. DatabaseStorage.delete
			// below does the same with StorageException.
			helper.deleteRecord("t", "a");
			fail("deleted an absent record");
		} catch (DatabaseException expected) {
		}

		final FileId id = file().getFileId();
		assertEquals(Arrays.asList(), storage.listIds());
		// DatabaseStorage does not check the bytes it saves, so the one byte {9} is accepted and
		// listed under the id's file name.
		storage.save(id, new byte[] { 9 });
		assertEquals(Arrays.asList(id.getFilename()), storage.listIds());
		storage.delete(id);
		try {
			storage.delete(id);
			fail("deleted an absent file");
		} catch (StorageException expected) {
		}
	}
}
