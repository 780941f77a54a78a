package com.talronia.smartHome

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import com.parse.FunctionCallback
import com.parse.ParseCloud
import com.parse.ParseInstallation
import com.talronia.R
import com.talronia.databinding.ActivityNewSmartHomeAddPinCodesBinding
import com.talronia.helpers.GeneralHelper
import com.talronia.models.NewSmartAptUnit
import org.json.JSONArray
import org.json.JSONObject

/**
 * The add-PIN-code screen that the PIN-code list's button opens: a name, a PIN and a save button.
 * Save, once the whole PIN is entered, sends the lock command "addCode" the way the list's delete
 * sends "deleteCode", and closes so the list reads the codes again.
 */
class NewSmartHomeAddPinCodesActivity : AppCompatActivity() {
    lateinit var binding: ActivityNewSmartHomeAddPinCodesBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_smart_home_add_pin_codes)
        // Save starts disabled and turns on only once every PIN box holds a digit.
        binding.savePinCodeButton.isEnabled = false
        enableWhenFilled(binding.pinview, binding.savePinCodeButton)
        binding.savePinCodeButton.setOnClickListener { addPinCode() }
    }

    private fun addPinCode() {
        val smartAptUnit = NewSmartAptUnit()
        // "locks" must be present in the unit's devices: get throws JSONException when the key is
        // missing.
        val locks = (smartAptUnit.devices as JSONObject).get("locks") as JSONArray
        // As the list's delete does: the last lock's id.
        val deviceId = if (locks.length() > 0) locks.getJSONObject(locks.length() - 1).getString("deviceId") else ""
        // The PIN digits travel as state "mode" and the label as "name". The refresh token comes
        // from the unit's stored token.
        val params = mapOf("deviceType" to "lock",
                "deviceId" to deviceId,
                "provider" to smartAptUnit.provider,
                "command" to "addCode",
                "state" to mapOf("mode" to binding.pinview.value, "name" to binding.pinCodeNameID.text.toString()),
                "smartAptUnit" to smartAptUnit.smartAptUnitId,
                "installId" to ParseInstallation.getCurrentInstallation().installationId,
                "refresh" to (smartAptUnit.token as JSONObject).getString("refreshToken"),
                "isMobileCode" to true)
        // On success the screen closes, and the list's onResume rebuilds its rows from the unit's
        // codes. On error it stays open with the entries kept, so Save can be pressed again.
        ParseCloud.callFunctionInBackground("smartApartmentCommand", params, FunctionCallback<String> { _, e ->
            if (e == null) {
                finish()
            } else {
                GeneralHelper.showSnackBar(binding.root, "Error: Please try again.", this)
            }
        })
    }
}
