/*
 * Defines the two state enums passed between the HCE service and the adapter: HceState for the
 * service lifecycle and NfcAdapterState for the NFC adapter's on/off state. Each constant carries
 * an integer code, and its toString switches on that code to produce the readable label the
 * adapter writes to its debug log.
 */
package com.telmerex.mobile.sdk.hce.adapter;

final class HceStates {

    /**
     * HCE Service state for users
     */
    public enum HceState {
        /**
         * Codes run from 0x00 to 0x09 in declaration order and are distinct, so each code selects
         * exactly one label in toString.
         */
        HceStateUnknown(0x00),
        HceStateInit(0x01),
        HceStateInitDone(0x02),
        HceStateIdle(0x03),
        HceStateActive(0x04),
        HceStateNotActive(0x05),
        HceStateConnected(0x06),
        HceStateDisconnected(0x07),
        HceStateErrorNotSupported(0x08),
        HceStateErrorGeneral(0x09),;

        private int code;

        private HceState(int c) {
            code = c;
        }

        /**
         * The label is chosen by the numeric code, not the constant name, so changing a constant's
         * code without changing this switch changes its label.
         */
        @Override
        public String toString() {

            switch (code) {
                case 0x00:
                    return "HCE State Unknown";
                case 0x01:
                    return "HCE State Init";
                case 0x02:
                    return "HCE State Init Done";
                case 0x03:
                    return "HCE State Idle";
                case 0x04:
                    return "HCE State Active";
                case 0x05:
                    return "HCE State not Active";
                case 0x06:
                    return "HCE State Connected";
                case 0x07:
                    return "HCE State Disconnected";
                case 0x08:
                    return "HCE State Error HCE not supported";
                case 0x09:
                    return "HCE State Error General";
                default:
                    break;
            }

            return "Unknown State";
        }

    }

    /**
     * NFC Adapter State
     */
    public enum NfcAdapterState {
        /**
         * Off is 0x00 and On is 0x01; the adapter records On only when HceStateInitDone arrives,
         * not from an On report.
         */
        NfcAdapterStateOff(0x00),
        NfcAdapterStateOn(0x01);

        private int code;

        private NfcAdapterState(int c) {
            code = c;
        }

        @Override
        public String toString() {

            switch (code) {
                case 0x00:
                    return "Nfc Adapter State Off";
                case 0x01:
                    return "Nfc Adapter State On";
                default:
                    break;
            }

            return "Unknown State";
        }
    }

}
