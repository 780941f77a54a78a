/*
 * Holds the two configuration enums, operating mode and power level. Each stores an int code, and
 * its toString switches on that code to build a readable label.
 */
package com.telmerex.mobile.sdk.d.a.b.a;

public final class BleLibConfig {
    /** The mode the Bluetooth library is operated in */
    public enum BleLibMode {
        /**
         * The codes are 0 for slave and 1 for master. BleController starts in master and switches
         * only when the desired mode passes its support check.
         */
        BleLibModeSlave(0), BleLibModeMaster(1);

        private int mode;

        BleLibMode(int m) {
            mode = m;
        }

        @Override
        public String toString() {
            // Switches on the stored code rather than the constant, so the label follows the int
            // passed to the constructor.
            switch (mode) {
                case 0:
                    return "BLE Lib Mode Slave";
                case 1:
                    return "BLE Lib Mode Master";
                default:
                    return "Unknown Ble Lib Mode";
            }
        }
    }

    /** The power level the Bluetooth library is operated in */
    public enum BleLibPowerLevel {
        /**
         * Levels descend from High (3) to UltraLow (0), so a larger getLevel value means a higher
         * power level.
         */
        BleLibPowerLevelHigh(3), BleLibPowerLevelMedium(2), BleLibPowerLevelLow(1), BleLibPowerLevelUltraLow(0);

        private int level;

        BleLibPowerLevel(int powerLevel) {
            level = powerLevel;
        }

        public int getLevel() {
            return level;
        }

        @Override
        public String toString() {
            switch (level) {
                case 0:
                    return "BLE lib Power Level Ultra Low";
                case 1:
                    return "BLE lib Power Level Low";
                case 2:
                    return "BLE Lib Power Level Medium";
                case 3:
                    return "BLE Lib Power Level High";
                default:
                    return "Unknown Power Level";
            }
        }
    }
}
