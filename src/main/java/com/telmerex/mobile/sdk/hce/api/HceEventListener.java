/*
 * Receives a card-emulation library's events, each tagged with the LibSource that raised it: the
 * library's state changes, a service being enabled or disabled, and a reader's exchange with a
 * service.
 */
package com.telmerex.mobile.sdk.hce.api;

import com.telmerex.mobile.sdk.hce.api.LibTypes.AddressingMode;
import com.telmerex.mobile.sdk.hce.api.LibTypes.LibSource;
import com.telmerex.mobile.sdk.hce.api.LibTypes.LibState;

import java.util.UUID;

/**
 * Events of a card-emulation library: its state, its services, and a reader's exchange.
 */
public interface HceEventListener {
  void onLibStateChanged(LibSource source, LibState state);

  void onServiceEnabled(LibSource source, long serviceId, AddressingMode addrMode);

  void onServiceDisabled(LibSource source, long serviceId, AddressingMode addrMode);

  /**
   * serviceId and addrMode together name the service, and sessionId groups the selection, data
   * received and data sent of one reader session.
   */
  void onDataReceived(LibSource source, long serviceId, AddressingMode addrMode, byte[] data, UUID sessionId);

  void onSelected(LibSource source, long serviceId, AddressingMode addrMode, UUID sessionId);

  void onDataSent(LibSource source, long serviceId, AddressingMode addrMode, byte[] data, UUID sessionId);
}
