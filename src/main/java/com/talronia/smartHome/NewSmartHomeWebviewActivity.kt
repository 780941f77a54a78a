/*
 * Puts the smart-home web portal behind a phone check and a locally stored PIN. onCreate picks the
 * path. A manager's URL shows the WebView at once. A stored PIN that decrypts starts the unlock
 * coroutine. Otherwise the SMS Retriever starts and smsReceiver waits for the code. cardNext is
 * the single next button for every step, and each step disables it until the visible pinview is
 * full. portalUrl and verificationCode carry state from onCreate and the receiver into the later
 * steps.
 */
package com.talronia.smartHome

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.content.LocalBroadcastManager
import android.support.v7.app.AppCompatActivity
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.goodiebag.pinview.Pinview
import com.parse.FunctionCallback
import com.parse.ParseCloud
import com.parse.ParseUser
import com.talronia.R
import com.talronia.databinding.ActivityNewSmartHomeWebviewBinding
import com.talronia.encryptDecrypt.EncryptionDecryption
import com.talronia.helpers.AppSignatureHelper
import com.talronia.helpers.GeneralHelper
import kotlinx.coroutines.experimental.android.UI
import kotlinx.coroutines.experimental.launch

/** Enables button only while every box of pinview holds a digit. */
internal fun enableWhenFilled(pinview: Pinview, button: View) {
    // A Pinview holds one EditText per digit, so each box gets its own watcher. After any change,
    // the button is enabled only when the value has as many characters as there are boxes: 3
    // filled of 4 keeps it disabled.
    for (i in 0 until pinview.childCount) {
        (pinview.getChildAt(i) as EditText).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                button.isEnabled = pinview.value.length == pinview.childCount
            }
        })
    }
}

/**
 * The smart-home web portal. A manager comes with its sign-on URL (extra "managerSmartSSOURL") and
 * sees it at once; a resident of a legacy unit (empty extra) first proves his phone with an SMS
 * code and chooses a 4-digit PIN (steps 1 to 3), and later opens the portal with that PIN.
 */
class NewSmartHomeWebviewActivity : AppCompatActivity() {
    lateinit var binding: ActivityNewSmartHomeWebviewBinding
    /**
     * This key is passed to EncryptionDecryption for the stored PIN. A non-null decryption in
     * onCreate means a PIN was already chosen.
     */
    val key = "smartHomePin"
    var customPinToConfirm = ""
    /**
     * Read again on every access. It is an empty string when the current user has no "phone"
     * field.
     */
    val phoneNumber: String get() = ParseUser.getCurrentUser().getString("phone") ?: ""
    val enter4DigitString = "Enter your 4-digit PIN"
    val instructionString = "Your PIN opens Smart Home management controls."
    val forgotPinString = "Forgot your PIN?"
    private var portalUrl = ""
    /**
     * Only smsReceiver fills this. verifySMSCode sends whatever it holds at that moment.
     */
    private var verificationCode = ""

    /** The SMS code that SMSBroadcastReceiver took from the arriving message. */
    private val smsReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A broadcast without the extra leaves the code empty but still enables the next
            // button.
            verificationCode = intent.getStringExtra("verificationCode") ?: ""
            binding.cardNext.isEnabled = true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_smart_home_webview)
        portalUrl = intent.getStringExtra("managerSmartSSOURL") ?: ""
        // A non-empty extra skips all PIN setup (listeners, watchers and the SMS receiver) and
        // loads that URL directly.
        if (portalUrl.isNotEmpty()) return showSmartHomeScreen()
        portalUrl = getString(R.string.smart_home_portal_url)
        binding.cardNext.setOnClickListener(PinButtonClickListener(this))
        binding.requestCodeID.setOnClickListener(SendCodeClickListener(this))
        for (pinview in listOf(binding.smartHomeSecurityPinviewCustom, binding.smartHomeSecurityPinviewCustomConfirm, binding.smartHomeSecurityPinviewUnlock)) {
            enableWhenFilled(pinview, binding.cardNext)
        }
        binding.smarthomeVerificationCodeLayout.animate().alpha(1f).setDuration(300).setListener(UnlockLayoutShowListener(this)).start()
        binding.smarthomeSecurityCardview.animate().alpha(1f).setDuration(300).setListener(UnlockCardShowListener(this)).start()
        // A PIN that decrypts means setup was done earlier. The unlock screen then runs in a
        // main-thread coroutine instead of the three steps.
        if (EncryptionDecryption.decryptData(key, this) != null) {
            launch(UI) { UnlockScreenCoroutine(this@NewSmartHomeWebviewActivity).run(this) }
        } else {
            // The receiver is registered before the retriever starts, so a code that arrives
            // quickly is still caught. The action string has to match the one SMSBroadcastReceiver
            // sends.
            LocalBroadcastManager.getInstance(this).registerReceiver(smsReceiver, IntentFilter("sms-Broadcast-Receiver"))
            SmsRetriever.getClient(this).startSmsRetriever().addOnSuccessListener(SmsSuccessListener).addOnFailureListener(SmsFailureListener)
            binding.steps.text = "Step 1 of 3"
            binding.verificationText.text = "Request a verification code"
            // Stays disabled until smsReceiver supplies a code.
            binding.cardNext.isEnabled = false
        }
    }

    // The gate's pieces look up only views of this layout.
    override fun <T : View> findViewById(id: Int): T = super.findViewById<T>(id)!!

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(smsReceiver)
        super.onDestroy()
    }

    /** Asks the server to text a code to phone; the message carries this app's hash for the SMS Retriever. */
    fun triggerToReceiveCodeInSMS(phone: String) {
        // Disabled before the request, so a second tap cannot send another request while this one
        // is pending.
        binding.requestCodeID.isEnabled = false
        // The first app signature is sent (or an empty string when there is none), so the server's
        // SMS can carry the hash that the SMS Retriever matches.
        val params = mapOf("phone" to phone, "appHash" to AppSignatureHelper(this).appSignatures.firstOrNull().orEmpty())
        ParseCloud.callFunctionInBackground("sendSmartHomeSMSCode", params, TriggerSmsCallback(this, phone))
    }

    /** Step 1: the server checks the code that arrived by SMS; a good one leads to choosing a PIN. */
    fun verifySMSCode() {
        ParseCloud.callFunctionInBackground("verifySmartHomeSMSCode", mapOf("code" to verificationCode), FunctionCallback<String> { _, e ->
            if (e == null) {
                binding.steps.text = "Step 2 of 3"
                binding.verificationText.text = enter4DigitString
                // Swaps the code entry for the first PIN entry. cardNext is disabled again until
                // the new boxes are full.
                binding.smartHomeSecurityPinview.visibility = View.GONE
                binding.smartHomeSecurityPinviewCustom.visibility = View.VISIBLE
                binding.cardNext.isEnabled = false
            } else {
                GeneralHelper.showSnackBar(binding.smarthomeVerificationCodeLayout, "The code is not valid. Please request a new one.", this)
            }
        })
    }

    /**
     * Shows the confirm pinview in place of the first PIN entry and disables cardNext until all
     * its boxes hold a digit.
     */
    fun gotoStepThree() {
        binding.steps.text = "Step 3 of 3"
        binding.verificationText.text = "Confirm your 4-digit PIN"
        binding.smartHomeSecurityPinviewCustom.visibility = View.GONE
        binding.smartHomeSecurityPinviewCustomConfirm.visibility = View.VISIBLE
        binding.cardNext.isEnabled = false
    }

    fun showSmartHomeScreen() {
        binding.smarthomeVerificationCodeLayout.visibility = View.GONE
        binding.smartHomeWebviewID.visibility = View.VISIBLE
        // JavaScript is turned on before loadUrl, so the portal's scripts run from the first load.
        binding.smartHomeWebviewID.settings.javaScriptEnabled = true
        binding.smartHomeWebviewID.loadUrl(portalUrl)
    }

    /**
     * Builds an animator that applies scale and alpha together over 300 ms. The caller starts it.
     */
    fun doAnimation(view: View, scaleX: PropertyValuesHolder, scaleY: PropertyValuesHolder, alpha: PropertyValuesHolder): ObjectAnimator =
            ObjectAnimator.ofPropertyValuesHolder(view, scaleX, scaleY, alpha).setDuration(300)

    fun removePinCode(pinview: Pinview) {
        // Clears each digit box one by one. On a watched pinview, each clear also fires
        // enableWhenFilled's watcher, which disables the button.
        for (i in 0 until pinview.childCount) (pinview.getChildAt(i) as EditText).setText("")
    }
}
