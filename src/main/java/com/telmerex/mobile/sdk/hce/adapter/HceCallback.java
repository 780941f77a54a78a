/*
 * Receives HceService's reports: changes of the NFC adapter and emulation state, each AID being
 * added, enabled, disabled or removed, and a reader's session, from its SELECT through each
 * command and answer.
 */
package com.telmerex.mobile.sdk.hce.adapter;

import com.telmerex.mobile.sdk.hce.api.LibTypes.AddressingMode;

import java.util.UUID;

/**
 * What HceService reports to its adapter.
 */
interface HceCallback {
  void onAdapterStateChanged(HceStates.NfcAdapterState state);

  void onHceStateChanged(HceStates.HceState state);

  void onAidAdded(long aid, AddressingMode addrMode);

  void onAidEnabled(long aid, AddressingMode addrMode);

  void onAidDisabled(long aid, AddressingMode addrMode);

  void onAidRemoved(long aid, AddressingMode addrMode);

  /**
   * msg is the reader's whole command APDU, and uuid is the id that the session's onSelected
   * carried.
   */
  void onDataReceived(long aid, AddressingMode addrMode, byte[] msg, UUID uuid);

  void onSelected(long aid, AddressingMode addrMode, UUID uuid);

  void onDataSent(long aid, AddressingMode addrMode, byte[] msg, UUID uuid);
}
