/*
 * Tests HceAdapter's service lifecycle (start, add, enable, set data, disable, remove, stop) with
 * HceService.ApduService, created through Robolectric, acting as the card that a reader addresses
 * with processCommandApdu. Before each test, the host card emulation feature and NFC are switched
 * on, an adapter is built, and its listener writes every callback as a string into events, while
 * the session UUIDs go into sessions. The tests then compare events with exact sequences and check
 * the status words that come back to the reader.
 */
package com.telmerex.mobile.sdk.hce.adapter;

import android.content.Context;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;

import com.telmerex.mobile.sdk.hce.api.HceEventListener;
import com.telmerex.mobile.sdk.hce.api.LibTypes.AddressingMode;
import com.telmerex.mobile.sdk.hce.api.LibTypes.LibSource;
import com.telmerex.mobile.sdk.hce.api.LibTypes.LibState;
import com.telmerex.mobile.sdk.internal.core.ByteCodec;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Card emulation: HceAdapter drives HceService, and a reader talks to the manifest's ApduService.
 */
@RunWith(RobolectricTestRunner.class)
public class HceAdapterTest {
	/**
	 * The AID built by select() depends on both the service id and this mode, so every add, enable
	 * and select uses the same mode.
	 */
	private static final AddressingMode MODE = AddressingMode.MobileAppIdMode;
	/**
	 * ISO 7816 success status word 90 00.
	 */
	private static final byte[] OK = { (byte) 0x90, 0 };

	private final Context context = RuntimeEnvironment.getApplication();
	private final List<String> events = new ArrayList<>();
	/**
	 * Filled by the selected, received and sent callbacks. A single distinct UUID means all three
	 * belonged to one reader session.
	 */
	private final List<UUID> sessions = new ArrayList<>();
	private HceAdapter adapter;
	private HceService.ApduService reader;

	@Before
	public void nfcOn() {
		// Both switches are set before the adapter is built. withoutNfcNothingIsEnabled then turns
		// them off again for its own cases.
		shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC_HOST_CARD_EMULATION, true);
		shadowOf(NfcAdapter.getDefaultAdapter(context)).setEnabled(true);
		adapter = new HceAdapter(context);
		adapter.setListener(new HceEventListener() {
			@Override
			public void onLibStateChanged(LibSource source, LibState state) {
				events.add(state.name());
			}

			@Override
			public void onServiceEnabled(LibSource source, long serviceId, AddressingMode addrMode) {
				events.add("enabled " + serviceId);
			}

			@Override
			public void onServiceDisabled(LibSource source, long serviceId, AddressingMode addrMode) {
				events.add("disabled " + serviceId);
			}

			@Override
			public void onDataReceived(LibSource source, long serviceId, AddressingMode addrMode, byte[] data, UUID sessionId) {
				events.add("received " + Arrays.toString(data));
				sessions.add(sessionId);
			}

			@Override
			public void onSelected(LibSource source, long serviceId, AddressingMode addrMode, UUID sessionId) {
				events.add("selected " + serviceId);
				sessions.add(sessionId);
			}

			@Override
			public void onDataSent(LibSource source, long serviceId, AddressingMode addrMode, byte[] data, UUID sessionId) {
				events.add("sent " + Arrays.toString(data));
				sessions.add(sessionId);
			}
		});
		// setupService creates the service and runs its onCreate, so the reader can take commands
		// right away.
		reader = Robolectric.setupService(HceService.ApduService.class);
	}

	/**
	 * Builds an ISO 7816 SELECT-by-name APDU: CLA 0, INS A4, P1 4, P2 0, Lc set to the AID length,
	 * then the AID, with no Le byte. For example, a 7-byte AID gives a 12-byte APDU with 7 at
	 * index 4.
	 */
	private static byte[] select(long serviceId) throws Exception {
		final byte[] aid = ByteCodec.hexToBytes(HceService.aid(serviceId, MODE));
		final byte[] apdu = Arrays.copyOf(new byte[] { 0, (byte) 0xA4, 4, 0, (byte) aid.length }, 5 + aid.length);
		System.arraycopy(aid, 0, apdu, 5, aid.length);
		return apdu;
	}

	/**
	 * Each call must throw a RuntimeException whose cause is an HceLibException. A call that
	 * returns normally fails with "accepted", and any other exception escapes the loop.
	 */
	private static void assertRefused(Runnable... calls) {
		for (Runnable call : calls) {
			try {
				call.run();
				fail("accepted");
			} catch (RuntimeException expected) {
				assertTrue(expected.getCause() instanceof HceLibException);
			}
		}
	}

	private interface Call {
		void run() throws HceLibException;
	}

	/**
	 * Wraps the checked HceLibException so the call fits a Runnable. assertRefused unwraps it
	 * again through getCause.
	 */
	private static Runnable call(Call call) {
		return () -> {
			try {
				call.run();
			} catch (HceLibException e) {
				throw new RuntimeException(e);
			}
		};
	}

	@Test
	public void aReaderTalksToAnEnabledService() throws Exception {
		adapter.start();
		assertTrue(adapter.isAvailable());
		assertTrue(adapter.addService(7, MODE));
		assertTrue(adapter.enableService(7, MODE));
		adapter.setAidData(7, MODE, new byte[] { 1, 2 });

		assertArrayEquals(OK, reader.processCommandApdu(select(7), null));
		// The reply is the data given to setAidData followed by 90 00. In events it prints as [1,
		// 2, -112, 0] because bytes are signed, so 0x90 prints as -112 and 0x80 prints as -128.
		assertArrayEquals(new byte[] { 1, 2, (byte) 0x90, 0 }, reader.processCommandApdu(new byte[] { (byte) 0x80, 1 }, null));
		reader.onDeactivated(HceService.ApduService.DEACTIVATION_LINK_LOSS);

		assertTrue(adapter.disableService(7, MODE));
		assertTrue(adapter.removeService(7, MODE));
		// addService and removeService add no events. Enabling reports the service before
		// LibStateEnabled, and a select reports LibStateConnected before the selected event.
		assertEquals(Arrays.asList("LibStateInitDone", "enabled 7", "LibStateEnabled", "LibStateConnected", "selected 7",
				"received [-128, 1]", "sent [1, 2, -112, 0]", "LibStateDisconnected", "disabled 7"), events);
		assertEquals(1, new java.util.HashSet<>(sessions).size());
	}

	@Test
	public void readersAndServicesAreRefusedOutOfTurn() throws Exception {
		adapter.start();
		adapter.addService(7, MODE);
		final byte[] notFound = { 0x6A, (byte) 0x82 };
		// 6A 82 is the ISO 7816 "not found" word. It is given both for a service that was added
		// but not enabled and for one that was never added.
		assertArrayEquals(notFound, reader.processCommandApdu(select(7), null)); // not enabled
		assertArrayEquals(notFound, reader.processCommandApdu(select(8), null)); // not added
		// Without a successful select, any other command gets 69 85 instead of data.
		assertArrayEquals(new byte[] { 0x69, (byte) 0x85 }, reader.processCommandApdu(new byte[] { (byte) 0x80, 1 }, null));

		adapter.enableService(7, MODE);
		reader.processCommandApdu(select(7), null);
		// While a reader has service 7 selected, all four calls are refused. Adding 7 again is
		// refused as well.
		assertRefused(call(() -> adapter.disableService(7, MODE)), call(() -> adapter.removeService(7, MODE)),
				call(() -> adapter.addService(7, MODE)), call(() -> adapter.enableService(8, MODE)));

		adapter.stop();
		// After stop(), even the enabled service no longer answers a select.
		assertArrayEquals(notFound, reader.processCommandApdu(select(7), null));
		assertFalse(adapter.isAvailable());
	}

	@Test
	public void withoutNfcNothingIsEnabled() throws Exception {
		shadowOf(NfcAdapter.getDefaultAdapter(context)).setEnabled(false);
		adapter.start();
		// With NFC off, start() reports only ErrorNotActivated. Adding a service still succeeds,
		// but enabling it returns false.
		assertEquals(Arrays.asList("LibStateErrorNotActivated"), events);
		assertTrue(adapter.addService(7, MODE));
		assertFalse(adapter.enableService(7, MODE));

		shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC_HOST_CARD_EMULATION, false);
		// Without the host card emulation feature, start() itself throws. The new adapter has no
		// listener set.
		assertRefused(call(() -> new HceAdapter(context).start()));
	}
}
