package com.telmerex.mobile.sdk.hce.adapter;

/**
 * A card-emulation request HceService can't carry out.
 */
public class HceServiceException extends Exception {
  /**
   * Thrown for duplicate, unknown or reader-held AIDs and unsupported devices.
   */
  public HceServiceException(String message) {
    super(message);
  }
}
