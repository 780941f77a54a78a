package com.telmerex.mobile.sdk.hce.adapter;

import android.content.Context;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.nfc.cardemulation.HostApduService;
import android.os.Bundle;

import com.telmerex.mobile.sdk.hce.api.LibTypes.AddressingMode;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Card emulation behind HceAdapter. Each service is an AID: AID_PREFIX, the addressing mode's
 * byte and the 4-byte service id. The system hands a reader's commands for that prefix to
 * ApduService (registered in the manifest), which passes them to the started HceService: a SELECT
 * of an enabled AID opens a session, and each later command is answered with the data set for
 * that AID followed by 90 00. Every step is reported to the HceCallback.
 */
class HceService {
  static final String AID_PREFIX = "F0544D5841";
  /**
   * Answer to a SELECT of an unknown or disabled AID, while not ready, or with no started service.
   */
  private static final byte[] SW_NOT_FOUND = { 0x6A, (byte) 0x82 };
  /**
   * Answer to any command before a SELECT opened a session.
   */
  private static final byte[] SW_NO_SESSION = { 0x69, (byte) 0x85 };

  /** The started service the system's ApduService talks to. */
  private static HceService active;

  private final NfcAdapter adapter;
  private final HceCallback callback;
  /**
   * Keyed by the AID's hex string from aid(), the same form process builds from a SELECT.
   */
  private final Map<String, Aid> aids = new LinkedHashMap<>();
  private boolean ready;
  private Aid session;
  private UUID sessionId;

  private static final class Aid {
    final long id;
    final AddressingMode mode;
    boolean enabled;
    /**
     * Starts empty, so a command is answered with 90 00 alone until data is set.
     */
    byte[] data = new byte[0];

    Aid(long id, AddressingMode mode) {
      this.id = id;
      this.mode = mode;
    }
  }

  HceService(Context context, HceCallback callback) throws HceServiceException {
    adapter = NfcAdapter.getDefaultAdapter(context);
    // Fails when there is no NFC adapter or no host card emulation support.
    if (adapter == null || !context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_NFC_HOST_CARD_EMULATION)) {
      throw new HceServiceException("HCE not supported");
    }
    this.callback = callback;
  }

  void start() {
    active = this;
    // Follows the adapter's state only at this call.
    ready = adapter.isEnabled();
    if (ready) {
      callback.onHceStateChanged(HceStates.HceState.HceStateInitDone);
    } else {
      callback.onAdapterStateChanged(HceStates.NfcAdapterState.NfcAdapterStateOff);
    }
  }

  /**
   * No reader can select a service any more; a session already open may finish unless force is
   * set.
   */
  void stop(boolean force) {
    // Without force the open session stays, so its reader's commands keep being answered.
    ready = false;
    if (force) {
      session = null;
    }
    callback.onHceStateChanged(HceStates.HceState.HceStateNotActive);
  }

  boolean isReady() {
    return ready;
  }

  void addAid(long id, AddressingMode mode) throws HceServiceException {
    if (aids.containsKey(aid(id, mode))) {
      throw new HceServiceException("AID already added " + aid(id, mode));
    }
    aids.put(aid(id, mode), new Aid(id, mode));
    callback.onAidAdded(id, mode);
  }

  void enableAid(long id, AddressingMode mode) throws HceServiceException {
    find(id, mode).enabled = true;
    callback.onAidEnabled(id, mode);
    callback.onHceStateChanged(HceStates.HceState.HceStateActive);
  }

  /**
   * Unless force is set, the AID a reader has selected stays enabled.
   */
  void disableAid(long id, AddressingMode mode, boolean force) throws HceServiceException {
    // When release throws, the AID stays enabled and no event is reported.
    release(id, mode, force).enabled = false;
    callback.onAidDisabled(id, mode);
  }

  void removeAid(long id, AddressingMode mode, boolean force) throws HceServiceException {
    release(id, mode, force);
    aids.remove(aid(id, mode));
    callback.onAidRemoved(id, mode);
  }

  void setAidData(long id, AddressingMode mode, byte[] data) {
    Aid entry = aids.get(aid(id, mode));
    if (entry != null) {
      // A copy, so later changes to the caller's array do not change the answer; null becomes
      // empty data.
      entry.data = data == null ? new byte[0] : data.clone();
    }
  }

  static String aid(long id, AddressingMode mode) {
    // Prefix, one byte for the mode's ordinal, then the id's bytes; mode ordinal 1 with id 18
    // gives the prefix, 01, then 00000012.
    return AID_PREFIX + HceUtils.byteToHex((byte) mode.ordinal()) + HceUtils.bytesToHex(HceUtils.longToBytes(id));
  }

  private Aid find(long id, AddressingMode mode) throws HceServiceException {
    Aid entry = aids.get(aid(id, mode));
    if (entry == null) {
      throw new HceServiceException("Unknown AID " + aid(id, mode));
    }
    return entry;
  }

  private Aid release(long id, AddressingMode mode, boolean force) throws HceServiceException {
    Aid entry = find(id, mode);
    if (entry == session) {
      if (!force) {
        throw new HceServiceException("AID in use by a reader " + aid(id, mode));
      }
      session = null;
    }
    return entry;
  }

  private byte[] process(byte[] apdu) {
    // Only SELECT by name (CLA 00, INS A4, P1 04) opens a session; byte 4 is the AID length.
    if (apdu.length >= 5 && apdu[0] == 0 && apdu[1] == (byte) 0xA4 && apdu[2] == 4) {
      // A length past the command's end pads with zeros, which matches no AID.
      Aid entry = ready ? aids.get(HceUtils.bytesToHex(Arrays.copyOfRange(apdu, 5, 5 + (apdu[4] & 0xFF)))) : null;
      if (entry == null || !entry.enabled) {
        return SW_NOT_FOUND;
      }
      // A new SELECT replaces any open session and gets a new session id.
      session = entry;
      sessionId = UUID.randomUUID();
      callback.onHceStateChanged(HceStates.HceState.HceStateConnected);
      callback.onSelected(entry.id, entry.mode, sessionId);
      return new byte[] { (byte) 0x90, 0x00 };
    }
    if (session == null) {
      return SW_NO_SESSION;
    }
    // Every other command is data and is not inspected.
    callback.onDataReceived(session.id, session.mode, apdu, sessionId);
    // copyOf adds two zero bytes, and the first becomes 90: three bytes of data give a five-byte
    // answer ending 90 00.
    byte[] answer = Arrays.copyOf(session.data, session.data.length + 2);
    answer[answer.length - 2] = (byte) 0x90;
    callback.onDataSent(session.id, session.mode, answer, sessionId);
    return answer;
  }

  private void deactivated() {
    if (session != null) {
      session = null;
      // Disconnected is reported only when a session was open.
      callback.onHceStateChanged(HceStates.HceState.HceStateDisconnected);
    }
  }

  /**
   * The HostApduService the system starts for the AID prefix.
   */
  public static class ApduService extends HostApduService {
    @Override
    public byte[] processCommandApdu(byte[] apdu, Bundle extras) {
      // Read once, so the null check and the call use the same service.
      HceService service = active;
      return service == null ? SW_NOT_FOUND : service.process(apdu);
    }

    @Override
    public void onDeactivated(int reason) {
      if (active != null) {
        active.deactivated();
      }
    }
  }
}
