/*
 * Groups three enums describing the library's state, its data source (BLE or HCE) and its
 * addressing mode. Each constant carries a private integer code equal to its declaration position.
 * Only toString reads the code, mapping it to a readable label through a switch.
 */
package com.telmerex.mobile.sdk.hce.api;

public class LibTypes {

  /**
   * Codes run from 0 to 8. The two error codes 6 and 7 get separate labels for a technology that
   * is not supported and one that is not activated, while 8 is the general error.
   */
  public enum LibState
  {
    LibStateUnknown(0),
    LibStateInitDone(1),
    LibStateDisabled(2),
    LibStateEnabled(3),
    LibStateConnected(4),
    LibStateDisconnected(5),
    LibStateErrorNotSupported(6),
    LibStateErrorNotActivated(7),
    LibStateErrorGeneral(8);

    /**
     * No getter exposes this, so outside the enum the code cannot be read; ordinal() holds the
     * same value for every constant here.
     */
    private int code;
    LibState(int code) {
      this.code = code;
    }

    @Override
    public String toString()
    {
      String lib_state_string;

      switch(code)
      {
        case 0:
          lib_state_string = "Lib State Unknown";
          break;
        case 1:
          lib_state_string = "Lib State Init Done";
          break;
        case 2:
          lib_state_string = "Lib State Disabled";
          break;
        case 3:
          lib_state_string = "Lib State Enabled";
          break;
        case 4:
          lib_state_string = "Lib State Connected";
          break;
        case 5:
          lib_state_string = "Lib State Disconnected";
          break;
        case 6:
          lib_state_string = "Lib State Error technology not supported";
          break;
        case 7:
          lib_state_string = "Lib State Error technology not activated";
          break;
        case 8:
          lib_state_string = "Lib State Error General";
          break;
        default:
          // Every declared constant has a code from 0 to 8, so this branch is not taken. It would
          // yield Unknown State, which differs from the Lib State Unknown label of code 0.
          lib_state_string = "Unknown State";
          break;
      }

      return lib_state_string;
    }
  }

  /**
   * Codes 0 and 1 match ordinal order, so the default label in this toString is never produced by
   * the two constants.
   */
  public enum LibSource
  {
    LibSourceBle(0),
    LibSourceHce(1);

    private int code;
    LibSource(int code) {
      this.code = code;
    }

    @Override
    public String toString()
    {
      String lib_source_string;

      switch(code)
      {
        case 0:
          lib_source_string = "Lib Source Ble";
          break;
        case 1:
          lib_source_string = "Lib Source Hce";
          break;
        default:
          lib_source_string = "Unknown Source";
          break;
      }

      return lib_source_string;
    }
  }

  /**
   * As with LibSource, the two codes equal the ordinals and the default branch of toString is not
   * reached.
   */
  public enum AddressingMode
  {
    ProjectIdMode(0),
    MobileAppIdMode(1);

    private int code;
    AddressingMode(int code) {
      this.code = code;
    }

    @Override
    public String toString()
    {
      String addressing_mode_string;

      switch(code)
      {
        case 0:
          addressing_mode_string = "Addressing mode Project Id";
          break;
        case 1:
          addressing_mode_string = "Addressing Mode Mobile App Id";
          break;
        default:
          addressing_mode_string = "Unknown Addressing Mode";
          break;
      }

      return addressing_mode_string;
    }
  }
}
