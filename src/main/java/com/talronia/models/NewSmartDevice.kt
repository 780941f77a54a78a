/*
 * Holds one device's type, id, state, provider and command string; deviceId and state accept any
 * type.
 */
package com.talronia.models

data class NewSmartDevice(var deviceType: String = "",
                          var deviceId: Any = "",
                          var state: Any = "",
                          var provider: String = "",
                          var command: String = "")
