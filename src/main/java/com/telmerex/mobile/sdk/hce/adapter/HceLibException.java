package com.telmerex.mobile.sdk.hce.adapter;

/**
 * A failure of the card-emulation library, as its users see it.
 */
public class HceLibException extends Exception {
  /**
   * Without a message of its own, the cause's text becomes the message.
   */
  public HceLibException(Throwable cause) {
    super(cause);
  }

  public HceLibException(String message, Throwable cause) {
    super(message, cause);
  }
}
