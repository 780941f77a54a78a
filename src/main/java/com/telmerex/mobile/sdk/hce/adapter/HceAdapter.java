/*
 * Bridges an HCE service to an external HceEventListener. The caller builds the adapter with a
 * Context, registers a listener, then calls start(), which creates and starts an HceService with
 * this object as its callback. Service calls (add, enable, disable, remove, setAidData) are passed
 * on to that service. The service reports adapter and HCE state changes, AID events and data
 * traffic back through the HceCallback methods, which map them to LibState values or forward them
 * tagged LibSourceHce. When the stubbed flag is set, no service is created and every service call
 * succeeds without doing anything.
 */
package com.telmerex.mobile.sdk.hce.adapter;

import android.content.Context;
import android.os.Build;

import com.telmerex.mobile.sdk.hce.api.HceEventListener;
import com.telmerex.mobile.sdk.hce.api.LibTypes.AddressingMode;
import com.telmerex.mobile.sdk.hce.api.LibTypes.LibSource;
import com.telmerex.mobile.sdk.hce.api.LibTypes.LibState;

import java.util.UUID;

public class HceAdapter implements HceCallback {
  private static boolean debugEnabled = false;
  /**
   * Read once at class load from HceUtils.isEmulator(); when true, start() creates no service and
   * the service methods below return true or simply return.
   */
  private final static boolean stubbed = HceUtils.isEmulator();
  private final static LibSource librarySource = LibSource.LibSourceHce;
  private Context context = null;

  // internal servive reference
  private HceService hceService = null;
  /**
   * Starts null, so the first adapter state report always differs from it; it is set to Off in
   * onAdapterStateChanged and to On when HCE init completes.
   */
  private HceStates.NfcAdapterState adapterState;
  // internal hce status
  private HceStates.HceState hceState;
  // external callback listener
  private HceEventListener listener;
  // activation status
  private boolean activated = false;

  public HceAdapter(Context context) {

    if (debugEnabled) log("INIT HCE Lib");

    this.context = context;
    this.activated = false;
  }

  /**
   * Creates and starts a service only on API level 21 (Lollipop) or newer; on older levels
   * activated stays false, hceService stays null, and later service calls return false. A failure
   * building HceService is rethrown as HceLibException before hceState is reset. In stubbed mode
   * the LibStateErrorNotActivated notice reaches only a listener registered before this call.
   */
  public void start() throws HceLibException {

    if (stubbed) {
      activated = true;
      this.notifyListener(LibState.LibStateErrorNotActivated);
    } else {
      // HCE needs at least Lollipop
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
        activated = false;

      } else {

        try {
          hceService = new HceService(this.context, this);
          activated = true;
        } catch (HceServiceException e) {
          throw new HceLibException(e);
        }
      }
    }

    // Reset on every start, whether or not a service was created.
    hceState = HceStates.HceState.HceStateUnknown;

    // start hce service
    if (hceService != null) {
      if (activated) {
        hceService.start();
      }
    }
  }

  /**
   * Does nothing until start() has created a service, and leaves the activated flag as it was.
   */
  public void stop() {
    if (hceService != null) {
      hceService.stop(false);
    }
  }

  /**
   * A null target is rejected with false and leaves any earlier listener in place.
   */
  public boolean setListener(HceEventListener target) {

    if (target == null) {
      return false;
    }

    // save listener
    listener = target;

    return true;
  }

  /**
   * check if we may add services
   *
   * @return true if services can be added
   */
  public boolean isAvailable() {

    // Without a service (not started, below Lollipop, or start failed) this reports false;
    // otherwise readiness comes from the service itself.
    if (stubbed) {
      return true;
    }

    if (hceService == null) {
      return false;
    }


    return hceService.isReady();

  }

  // Add Aid to list of known AID's
  public boolean addService(long serviceId, AddressingMode addrMode) throws HceLibException {

    if (debugEnabled) log("Add Service " + serviceId);

    // Returns false only when no service exists, and service errors propagate as HceLibException;
    // unlike enableService, no readiness check is made before adding.
    if (stubbed) {
      return true;
    }

    if (hceService == null) {
      return false;
    }

    try {
      hceService.addAid(serviceId, addrMode);
    } catch (HceServiceException e) {
      throw new HceLibException("Error during add HCE service", e);
    }

    return true;
  }

  // activate an AID
  public boolean enableService(long serviceId, AddressingMode addrMode) throws HceLibException {

    if (debugEnabled) log("Enable Service " + serviceId);

    if (stubbed) {
      return true;
    }

    if (hceService == null) {
      return false;
    }

    // Enabling also needs the service to report ready; add, disable and remove skip this check.
    if (!hceService.isReady()) {
      return false;
    }

    try {
      hceService.enableAid(serviceId, addrMode);

      // Debug-only trace of the service id as hex, built from the bytes HceUtils.longToBytes
      // gives.
      if (debugEnabled) {
        final byte serviceIdBytes[] = HceUtils.longToBytes(serviceId);
        final String serviceIdHex = HceUtils.bytesToHex(serviceIdBytes);
        log("Id: " + serviceIdHex);
      }

    } catch (HceServiceException e) {
      throw new HceLibException("Error during enable HCE service", e);
    }

    return true;
  }

  public boolean disableService(long serviceId, AddressingMode addrMode) throws HceLibException {

    if (debugEnabled) {
      final byte serviceIdBytes[] = HceUtils.longToBytes(serviceId);
      final String serviceIdHex = HceUtils.bytesToHex(serviceIdBytes);
      log("Disable Service " + serviceIdHex);
    }

    if (stubbed) {
      return true;
    }

    if (hceService == null) {
      return false;
    }

    try {
      hceService.disableAid(serviceId, addrMode, false);
    } catch (HceServiceException e) {
      throw new HceLibException("Error during disable HCE service", e);
    }

    return true;
  }

  public boolean removeService(long serviceId, AddressingMode addrMode) throws HceLibException {

    if (debugEnabled) log("Remove Service " + serviceId);

    if (stubbed) {
      return true;
    }

    if (hceService == null) {
      return false;
    }


    try {
      hceService.removeAid(serviceId, addrMode, false);
    } catch (HceServiceException e) {
      throw new HceLibException("Error during remove HCE service", e);
    }

    return true;
  }

  public void setAidData(long serviceId, AddressingMode addrMode, byte[] data) {

    // Returns silently when stubbed or before a service exists, so the caller cannot tell whether
    // the data reached the service.
    if (stubbed) {
      return;
    }

    if (hceService == null) {
      return;
    }

    hceService.setAidData(serviceId, addrMode, data);
  }

  // helper to call listener
  private void notifyListener(LibState errorGeneral) {

    // Events raised before setListener is called are dropped, not queued.
    if (listener != null) {
      listener.onLibStateChanged(librarySource, errorGeneral);
    }
  }


  private void log(String text) {
    HceUtils.logVerbose("HceLib", text);
  }

  @Override
  public void onAdapterStateChanged(final HceStates.NfcAdapterState state) {

    if (debugEnabled) log("New HCE adapter state: " + state.toString());

    // Repeated reports of the current state are ignored. Only Off has a case: it records Off and
    // tells the listener the library is not activated, while an On report changes nothing here.
    if (state == adapterState) {
      return;
    }

    switch (state) {
      case NfcAdapterStateOff:
        adapterState = HceStates.NfcAdapterState.NfcAdapterStateOff;
        notifyListener(LibState.LibStateErrorNotActivated);
        break;
    }

  }

  @Override
  public void onHceStateChanged(final HceStates.HceState state) {

    // Stored before logging and mapping, so the field holds the newest report even when no
    // listener is set.
    hceState = state;

    if (debugEnabled) log("New HCE state: " + hceState.toString());

    // Each HCE state maps to one LibState; HceStateInit and HceStateIdle have no case of their own
    // and reach the default branch, which reports LibStateErrorGeneral.
    switch (state) {
      case HceStateUnknown:
        notifyListener(LibState.LibStateUnknown);
        break;
      case HceStateInitDone:
        // init done implies the NFC adapter is on
        adapterState = HceStates.NfcAdapterState.NfcAdapterStateOn;

        notifyListener(LibState.LibStateInitDone);
        break;
      case HceStateNotActive:
        notifyListener(LibState.LibStateDisabled);
        break;
      case HceStateActive:
        notifyListener(LibState.LibStateEnabled);
        break;
      case HceStateConnected:
        notifyListener(LibState.LibStateConnected);
        break;
      case HceStateDisconnected:
        notifyListener(LibState.LibStateDisconnected);
        break;
      case HceStateErrorNotSupported:
        notifyListener(LibState.LibStateErrorNotSupported);
        break;
      case HceStateErrorGeneral:
        notifyListener(LibState.LibStateErrorGeneral);
        break;
      default:
        notifyListener(LibState.LibStateErrorGeneral);
    }

  }

  @Override
  public void onAidAdded(long aid, AddressingMode addrMode) {
    // Add and remove confirmations are only logged; the listener hears only about enable and
    // disable.
    if (debugEnabled) log("Callback: nfcConnectivityDidAddAid");

  }

  @Override
  public void onAidEnabled(long aid, AddressingMode addrMode) {

    if (debugEnabled) log("Callback: nfcConnectivityDidEnableAid");

    if (listener != null) {
      listener.onServiceEnabled(librarySource, aid, addrMode);
    }
  }

  @Override
  public void onAidDisabled(long aid, AddressingMode addrMode) {

    if (debugEnabled) log("Callback: nfcConnectivityDidDisableAid");

    if (listener != null) {
      listener.onServiceDisabled(librarySource, aid, addrMode);
    }
  }

  @Override
  public void onAidRemoved(long aid, AddressingMode addrMode) {
    if (debugEnabled) log("Callback: nfcConnectivityDidRemoveAid");

  }

  @Override
  public void onDataReceived(long aid, AddressingMode addrMode, byte[] msg, UUID uuid) {

    // The message array and UUID are handed on as the same references, tagged LibSourceHce.
    if (listener != null) {
      listener.onDataReceived(LibSource.LibSourceHce, aid, addrMode, msg,
          uuid);
    }
  }

  @Override
  public void onSelected(long aid, AddressingMode addrMode, UUID uuid) {

    if (listener != null) {
      listener.onSelected(LibSource.LibSourceHce, aid, addrMode, uuid);
    }
  }

  @Override
  public void onDataSent(long aid, AddressingMode addrMode, byte[] msg,
                         UUID uuid) {

    if (listener != null) {
      listener.onDataSent(LibSource.LibSourceHce, aid, addrMode, msg, uuid);
    }
  }

  /*
   * return version of the lib
   */
  public String getVersion() {
    // Fixed literal, not read from build metadata.
    return "2.0.6.0";
  }
}
