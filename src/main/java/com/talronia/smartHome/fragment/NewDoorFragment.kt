/*
 * Shows one smart door lock as a press-and-hold card: the lock's mode is read from the device data
 * held by NewSmartAptUnit, and holding the card for the full timer sends the opposite mode to a
 * Parse cloud function. onAttach, onCreate and onCreateView prepare the listener, vibrator,
 * installation id and binding; onStart reads the current mode after a short delay; onResume wires
 * the touch handling. doorModeStatus and countupTimer are shared by the touch handler, the refresh
 * path and the public update methods. After each command a 6-second timer calls
 * doorlockStateChange, which waits 2 more seconds, re-reads the state and redraws the card through
 * changeStateOfDoorLock.
 */
package com.talronia.smartHome.fragment

import android.content.Context
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Vibrator
import android.support.design.widget.CoordinatorLayout
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.support.v7.widget.CardView
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import com.talronia.R
import com.talronia.databinding.FragmentNewDoorBinding
import com.talronia.helpers.GeneralHelper
import com.talronia.models.NewSmartAptUnit
import com.parse.FunctionCallback
import com.parse.ParseCloud
import com.parse.ParseException
import com.parse.ParseInstallation
import com.squareup.picasso.Picasso
import kotlinx.coroutines.experimental.android.UI
import kotlinx.coroutines.experimental.launch
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.Timer
import java.util.TimerTask

/**
 * Only one instance is reachable through the companion; each onCreate replaces it, so the
 * isResumed check in updateStateOfDoorLock looks at the newest fragment, not necessarily this one.
 */
class NewDoorFragment : Fragment(){

    lateinit var binding :FragmentNewDoorBinding
    /**
     * Only assigned on ACTION_DOWN; the UP and CANCEL branches cancel whichever timer was last
     * started.
     */
    private lateinit var countDownTimer: CountDownTimer
    private lateinit var vibrator: Vibrator
    lateinit var doorFragmentInterfaceListener: DoorFragmentInterfaceListener
    /**
     * Last known lock mode as compared case-insensitively against "locked", "unlocked" and
     * "unknown"; stays empty until the first read, so a hold before then matches no branch and
     * sends nothing.
     */
    var doorModeStatus = ""
    lateinit var deviceIdValue: String
    var deviceModeValue: String = ""
    lateinit var providerValue: String
    private lateinit var deviceInstallationId: String

    lateinit var newSmartAptUnit: NewSmartAptUnit
    private var jsonArrayLocks: JSONArray? = null


    companion object {
        var mNewDoorFragment = NewDoorFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        vibrator = context!!.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        mNewDoorFragment = this
        val install = ParseInstallation.getCurrentInstallation()
        deviceInstallationId = install.installationId
    }

    override fun onStart() {
        super.onStart()
        // Resets the hold counter so a stale partial progress from before the stop does not carry
        // into the next press.
        countupTimer = 0
        // The 50 ms post runs after the view is created and attached, so requireView and binding
        // are usable inside the block.
        Handler().postDelayed({
            try {
                newSmartAptUnit = NewSmartAptUnit()

                providerValue = newSmartAptUnit.provider
                jsonArrayLocks = (newSmartAptUnit.devices as JSONObject).get("locks") as JSONArray
                // Every pass overwrites the same fields, so with several locks only the last one
                // is shown and controlled; an empty array leaves the previous values unchanged.
                for (i in 0 until jsonArrayLocks!!.length()) {
                    deviceIdValue = jsonArrayLocks!!.getJSONObject(i).getString("deviceId")
                    deviceModeValue = jsonArrayLocks!!.getJSONObject(i).getJSONObject("state").getString("mode")
                    Log.d("penman",jsonArrayLocks!!.getJSONObject(i).getJSONObject("state").getString("mode"))
                }

                // An empty or unrecognised mode matches none of these branches, leaving
                // doorModeStatus as it was while the card is still made visible below.
                if (deviceModeValue.equals("locked", true)) {
                    picasso.load(R.drawable.lockedicon).into(requireView().findViewById<ImageView>(R.id.lockImage))
                    requireView().findViewById<CardView>(R.id.cardLock)!!.setCardBackgroundColor(ContextCompat.getColor(binding.root.context, R.color.red_light))
                    doorModeStatus = deviceModeValue
                } else if (deviceModeValue.equals("unlocked", true)) {
                    picasso.load(R.drawable.unlockicon).into(requireView().findViewById<ImageView>(R.id.lockImage))
                    requireView().findViewById<CardView>(R.id.cardLock)!!.setCardBackgroundColor(ContextCompat.getColor(binding.root.context, R.color.limegreen))
                    doorModeStatus = deviceModeValue
                } else if (deviceModeValue.equals("unknown", true)){
                    GeneralHelper.showSnackBar(requireView().findViewById<CoordinatorLayout>(R.id.doorCoordinatorLayout), "Problem with lock, please check device.", binding.root.context)
                    doorModeStatus = deviceModeValue
                }
                requireView().findViewById<CardView>(R.id.cardLock)!!.visibility = View.VISIBLE


            } catch (e: JSONException) { e.printStackTrace() }
        }, 50)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate<FragmentNewDoorBinding>(inflater, R.layout.fragment_new_door, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The listener is set on each resume; setting it again simply replaces the earlier one on
        // the same card.
        launch(UI) {
            requireView().findViewById<ProgressBar>(R.id.lockProgress)!!.visibility = View.GONE
            requireView().findViewById<CardView>(R.id.smarthomeDoor_cardView)!!.setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(view: View?, event: MotionEvent?): Boolean {
                    when (event?.action) {
                        MotionEvent.ACTION_DOWN -> {
                            Log.d("strongtoyou", "ACTION_DOWN")
                            // Tells the host activity a press has started; every path that ends
                            // the press reports false.
                            doorFragmentInterfaceListener.doorFragmentListener(true)

                            // Holding the card until the timer finishes toggles the lock
                            countDownTimer = object : CountDownTimer(1700, 1) {
                                override fun onFinish() {
                                    if (doorModeStatus.equals("unlocked", true)) {
                                        // The refresh token is read from a new NewSmartAptUnit
                                        // while the unit id comes from the one loaded earlier; a
                                        // missing "refreshToken" key makes getString throw a
                                        // JSONException.
                                        val refrToken = NewSmartAptUnit().token as JSONObject
                                        doorLockController("locked", newSmartAptUnit.smartAptUnitId, deviceIdValue, providerValue, deviceInstallationId, refrToken.getString("refreshToken"))
                                        binding.frontdoorText.text = "Closing Front Door..."

                                        // Disabling the card blocks further toggles until
                                        // updateStateOfDoorLock or changeStateOfDoorLock enables
                                        // it again.
                                        requireView().findViewById<CardView>(R.id.smarthomeDoor_cardView)!!.isEnabled = false

                                        // The status is flipped before the server confirms, so a
                                        // second hold would send the opposite command; the later
                                        // re-read overwrites it with the reported mode.
                                        doorModeStatus = "locked"
                                    }else if (doorModeStatus.equals("locked", true)){
                                        val refrToken = NewSmartAptUnit().token as JSONObject
                                        doorLockController("unlocked", newSmartAptUnit.smartAptUnitId, deviceIdValue, providerValue, deviceInstallationId, refrToken.getString("refreshToken"))
                                        binding.frontdoorText.text = "Opening Front Door..."
                                        requireView().findViewById<CardView>(R.id.smarthomeDoor_cardView)!!.isEnabled = false

                                        doorModeStatus = "unlocked"
                                    }else if(doorModeStatus.equals("unknown", true)){
                                        GeneralHelper.showSnackBar(requireView().findViewById<CoordinatorLayout>(R.id.doorCoordinatorLayout), "Problem with lock, please check device.", binding.root.context)
                                    }
                                    // Re-read the lock state once the command had time to apply
                                    if(!doorModeStatus.equals("unknown", true)) {
                                        // The TimerTask runs on a background thread, which is why
                                        // doorlockStateChange moves to the UI context before
                                        // touching a Handler or views.
                                        Timer().schedule(object : TimerTask() {
                                            override fun run() {
                                                doorlockStateChange()
                                            }
                                        }, 6000)
                                    }
                                    countupTimer = 0
                                    requireView().findViewById<ProgressBar>(R.id.smarthome_doorlockProgressBar)!!.progress = 0
                                }

                                override fun onTick(p0: Long) {
                                    countupTimer += 1
                                    // For example, 300 ticks still leave the counter at 100, so
                                    // the bar never goes past that value however many ticks
                                    // arrive.
                                    if (countupTimer > 100) countupTimer = 100
                                    requireView().findViewById<ProgressBar>(R.id.smarthome_doorlockProgressBar)!!.progress = countupTimer
                                }
                            }.start()
                        }
                        MotionEvent.ACTION_CANCEL -> {
                            Log.d("strongtoyou", "ACTION_CANCEL")
                            doorFragmentInterfaceListener.doorFragmentListener(false)
                            // A release before 1700 ms cancels the countdown, so onFinish never
                            // runs and no command is sent.
                            countDownTimer.cancel()
                            requireView().findViewById<ProgressBar>(R.id.smarthome_doorlockProgressBar)!!.progress = 0
                            countupTimer = 0
                        }
                        MotionEvent.ACTION_UP -> {
                            Log.d("strongtoyou", "ACTION_UP")
                            doorFragmentInterfaceListener.doorFragmentListener(false)
                            countDownTimer.cancel()
                            requireView().findViewById<ProgressBar>(R.id.smarthome_doorlockProgressBar)!!.progress = 0
                            countupTimer = 0
                        }
                    }
                    // Returning true for every event keeps this view receiving the rest of the
                    // gesture, so ACTION_UP and ACTION_CANCEL reach this handler.
                    return true
                }
            })
        }
    }

    /**
     * Entry point for mode updates arriving from outside; only "locked" and "unlocked" change the
     * icon and status, while any value still restores the label, re-enables the card, vibrates for
     * 50 ms and resets the counter.
     */
    fun updateStateOfDoorLock(alert: String) {

        if(mNewDoorFragment.isResumed) {
            launch(UI) {
                when {
                    alert.equals("unlocked", true) -> {
                        picasso.load(R.drawable.unlockicon).into(requireView().findViewById<ImageView>(R.id.lockImage))
                        requireView().findViewById<CardView>(R.id.cardLock)!!.setCardBackgroundColor(ContextCompat.getColor(binding.root.context, R.color.limegreen))
                        doorModeStatus = alert
                    }
                    alert.equals("locked", true) -> {
                        picasso.load(R.drawable.lockedicon).into(requireView().findViewById<ImageView>(R.id.lockImage))
                        requireView().findViewById<CardView>(R.id.cardLock)!!.setCardBackgroundColor(ContextCompat.getColor(binding.root.context, R.color.red_light))
                        doorModeStatus = alert
                    }
                }
                binding.frontdoorText.text = "Front Door"
                requireView().findViewById<CardView>(R.id.smarthomeDoor_cardView)!!.isEnabled = true
                vibrator.vibrate(50)
                countupTimer = 0
            }
        }
    }
    /**
     * true draws the locked icon on a red card and false the unlocked icon on a green one;
     * doorModeStatus is set by the caller, not here.
     */
    fun changeStateOfDoorLock(alert: Boolean) {

        if(isResumed) {
            launch(UI) {
                if (alert) {
                    if (requireView().findViewById<ImageView>(R.id.lockImage) != null) {
                        picasso.load(R.drawable.lockedicon).into(requireView().findViewById<ImageView>(R.id.lockImage))
                        requireView().findViewById<CardView>(R.id.cardLock)!!.setCardBackgroundColor(ContextCompat.getColor(binding.root.context, R.color.red_light))
                    }
                } else if (!alert) {
                    if (requireView().findViewById<ImageView>(R.id.lockImage) != null) {
                        picasso.load(R.drawable.unlockicon).into(requireView().findViewById<ImageView>(R.id.lockImage))
                        requireView().findViewById<CardView>(R.id.cardLock)!!.setCardBackgroundColor(ContextCompat.getColor(binding.root.context, R.color.limegreen))
                    }
                }
                binding.frontdoorText.text = "Front Door"
                // Re-enables the card the toggle disabled, closing the cycle started in onFinish.
                if (requireView().findViewById<CardView>(R.id.smarthomeDoor_cardView) != null) requireView().findViewById<CardView>(R.id.smarthomeDoor_cardView)!!.isEnabled = true
                countupTimer = 0
            }
        }
    }
    var countupTimer = 0

    /**
     * A context that does not implement DoorFragmentInterfaceListener raises
     * IllegalArgumentException, which the ClassCastException handler does not catch, so attaching
     * fails.
     */
    override fun onAttach(context: Context?) {
        super.onAttach(context)
        try {
            if (context is DoorFragmentInterfaceListener) {
                doorFragmentInterfaceListener = context
            } else {
                throw IllegalArgumentException("Containing activity must implement DoorFragmentInterfaceListener interface")
            }
        } catch (e: ClassCastException) {
            e.printStackTrace()
        }
    }
    /**
     * Called from the background Timer 6 seconds after a command; launch(UI) puts the Handler on
     * the main looper, and the extra 2-second delay gives a total of about 8 seconds before the
     * state is read again.
     */
    fun doorlockStateChange(){
        var alert = false
        launch(UI) {
            Handler().postDelayed({
                newSmartAptUnit = NewSmartAptUnit()

                jsonArrayLocks = (newSmartAptUnit.devices as JSONObject).get("locks") as JSONArray
                for (i in 0 until jsonArrayLocks!!.length()) {
                    deviceIdValue = jsonArrayLocks!!.getJSONObject(i).getString("deviceId")
                    deviceModeValue = jsonArrayLocks!!.getJSONObject(i).getJSONObject("state").getString("mode")
                    // With several locks only the last entry sets alert; with none, alert stays
                    // false and the unlocked icon is drawn.
                    alert = jsonArrayLocks!!.getJSONObject(i).getJSONObject("state").getString("mode").equals("locked", true)
                }
                // Unlike onStart, every mode is copied here, so "unknown" or an empty string also
                // becomes the status.
                doorModeStatus = deviceModeValue

                changeStateOfDoorLock(alert)
            }, 2000)
        }
    }
    interface DoorFragmentInterfaceListener {
        fun doorFragmentListener(tapped: Boolean)
    }
    override fun onPause() {
        super.onPause()
        Log.d("stateis", "onPause")
    }
    override fun onStop() {
        super.onStop()
        Log.d("stateis", "onStop")
    }
    override fun onDestroy() {
        super.onDestroy()
        Log.d("stateis", "onDestroy")
    }
    internal fun doorLockController(state: String, smartAptUnitObjectId: String, mdeviceId: String, mprovider: String, installId: String, token: String) {
        launch(UI) {
            try {
                val hashmapState = mapOf("mode" to state)
                // The mode travels nested under "state", while "command" is always "lock"; the
                // refresh token is sent under the key "refresh".
                val params = mapOf("deviceType" to "lock", "deviceId" to mdeviceId, "provider" to mprovider, "command" to "lock", "state" to hashmapState, "smartAptUnit" to smartAptUnitObjectId, "installId" to installId, "refresh" to token)

                ParseCloud.callFunctionInBackground("smartApartmentCommand", params, object : FunctionCallback<String> {
                    override fun done(`object`: String?, e: ParseException?) {
                        // On failure only the label changes; the card stays disabled and
                        // doorModeStatus keeps the optimistic value until the scheduled re-read
                        // runs.
                        if (e != null) {
                            binding.frontdoorText.text = "Please try again"
                            Log.e("whatiswrong1", "${e.message}")
                        }
                        // Runs on success and failure alike, ending the press reported to the
                        // activity once the cloud call answers.
                        doorFragmentInterfaceListener.doorFragmentListener(false)
                    }
                })
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }
    /**
     * A Picasso instance is fetched from the binding's context on each use, so it needs binding to
     * be initialised first.
     */
    private val picasso: Picasso
        get() = Picasso.with(binding.root.context)

    /**
     * Throws a NullPointerException when the fragment has no view, for example if a delayed post
     * or timer fires after the view is destroyed.
     */
    fun requireView() = view!!
}
