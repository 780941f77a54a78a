/*
 * Shows a list of smart-home pin codes, where tapping a row slides a delete panel in or out and
 * tapping delete removes the code through a Parse Cloud function. onBindViewHolder attaches two
 * listeners to each row. The row listener toggles the panel with showHideAnimation and reports the
 * row position to the hosting context through DisableEnableSmartHomePinCodesItemsInterface. The
 * delete listener collects lock and unit data and calls deletePinCodeCloudCode, whose callback
 * removes the item from arrayListOfPinCodes in place and shows a snack bar on the activity's
 * layout.
 */
package com.talronia.adapters

import android.animation.ValueAnimator
import android.content.Context
import android.databinding.DataBindingUtil
import android.os.Vibrator
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.talronia.R
import com.talronia.databinding.ListItemAddedSmarthomePincodesBinding
import com.talronia.helpers.GeneralHelper
import com.talronia.models.NewSmartAptUnit
import com.talronia.models.NewSmartHomePinCodes
import com.talronia.smartHome.NewSmartHomePinCodesActivity
import com.parse.FunctionCallback
import com.parse.ParseCloud
import com.parse.ParseException

import java.util.Timer
import java.util.TimerTask

import kotlinx.coroutines.experimental.android.UI
import kotlinx.coroutines.experimental.launch

import org.json.JSONArray
import org.json.JSONObject

/**
 * arrayListOfPinCodes is changed in place by successful deletes, so the caller's list changes too.
 * deviceInstallationId is forwarded unchanged as installId with every delete call.
 */
class NewSmartHomePinCodesAdapter(val context: Context, val arrayListOfPinCodes: ArrayList<NewSmartHomePinCodes>, val deviceInstallationId: String) : RecyclerView.Adapter<NewSmartHomePinCodesAdapter.BindingHolder>() {

    // VARIABLES
    lateinit var mDisableEnableSmartHomePinCodesItemsInterface: NewSmartHomePinCodesAdapter.DisableEnableSmartHomePinCodesItemsInterface
    /**
     * Fetched once at construction and used only for the 50 ms pulse when a row's delete panel
     * opens.
     */
    private var vibrator: Vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewSmartHomePinCodesAdapter.BindingHolder {
        val binding = DataBindingUtil.inflate<ListItemAddedSmarthomePincodesBinding>(LayoutInflater.from(parent.context), R.layout.list_item_added_smarthome_pincodes, parent, false)
        return BindingHolder(binding)
    }

    override fun onBindViewHolder(holder: BindingHolder, position: Int) {
        val pinCodes = arrayListOfPinCodes[position]
        val pinCodesBinding = holder.binding
        pinCodesBinding.setVariable(49, pinCodes)
        pinCodesBinding.executePendingBindings()

        val pinCodeName = pinCodesBinding.pinCodeName
        // capitalize upper-cases only the first character, so "frontdoor" is shown as "Frontdoor".
        pinCodeName.text = pinCodes.pinCodeValue.capitalize()

        // ON CLICK LISTENERS

        pinCodesBinding.deletePinCode.setOnClickListener {
            val deleteLayout = pinCodesBinding.deleteLayout
            // The panel is hidden at once, without the slide-out animation, before the request is
            // sent.
            deleteLayout.visibility = View.GONE

            // MODE = PIN CODE KEY, ISMOBILECODE = TRUE, COMMAND "DELETECODE" IS SENT TO THE CLOUDCODE
            var smartAptUnit = NewSmartAptUnit()
            var mProvider = smartAptUnit.provider
            val mSmartAptUnit = smartAptUnit.smartAptUnitId
            val mRefresh = (smartAptUnit.token as JSONObject).getString("refreshToken")
            // These casts assume token is a JSONObject and devices is a JSONObject holding a
            // "locks" array; any other shape throws inside the click handler.
            var deviceJSONOBJ = (smartAptUnit.devices as JSONObject).get("locks") as JSONArray
            var mDeviceid = ""
            // Each iteration overwrites mDeviceid, so when there are several locks only the last
            // lock's deviceId is sent.
            for (i in 0..(deviceJSONOBJ.length() - 1)) {
                var deviceName = deviceJSONOBJ.getJSONObject(i)
                mDeviceid = deviceName.getString("deviceId")  // DEVICE ID HERE
            }

            // adapterPosition is read at click time, so it reflects earlier removals. If it is
            // RecyclerView.NO_POSITION, getOrNull yields null and the callback removes nothing.
            deletePinCodeCloudCode(mDeviceid, mProvider, pinCodes.pinCodeKey, mSmartAptUnit, deviceInstallationId, mRefresh, holder.adapterPosition)
        }

        pinCodesBinding.root.setOnClickListener {
            // Condition to Hide Delete Layout if visible else show it
            val deleteLayout = pinCodesBinding.deleteLayout
            // A visible panel slides out over 100 ms and is hidden after 300 ms. The timer fires
            // on a background thread, so the visibility change is posted to the UI thread with
            // launch(UI).
            if (deleteLayout.visibility == View.VISIBLE) {
                showHideAnimation(pinCodesBinding.deleteLayout, 100, "no show")

                Timer().schedule(object : TimerTask() {
                    override fun run() {
                        launch(UI) {
                            pinCodesBinding.deleteLayout.visibility = View.GONE
                        }
                    }
                }, 300)
            } else {
                vibrator.vibrate(50)
                deleteLayout.visibility = View.VISIBLE
                // position is the index captured at bind time; it stays current only because
                // removals rebind the rows that follow.
                smartHomePinCodesItemsDisable(position)
                showHideAnimation(deleteLayout, 100, "show")
            }
        }

    }

    /**
     * Makes one smartApartmentCommand call, with the pin code key passed as mode inside the nested
     * state map. position is used only to capture the item to remove once the call succeeds.
     */
    private fun deletePinCodeCloudCode(mDeviceId: String, mProvider: String, mode: String, mSmartAptUnit: String, mDeviceInstallationID: String, refreshToken: String, position: Int) {
        val isMobileCode = true // flag sent to cloudcode
        val command = "deleteCode"
        var state = mapOf("mode" to mode)

        val params = mapOf("deviceType" to "lock",
                "deviceId" to mDeviceId,
                "provider" to mProvider,
                "command" to command,
                "state" to state,
                "smartAptUnit" to mSmartAptUnit,
                "installId" to mDeviceInstallationID,
                "refresh" to refreshToken,
                "isMobileCode" to isMobileCode
                )
        // The row's item is captured now, and the callback removes it at its current index.
        val pinCode = arrayListOfPinCodes.getOrNull(position)
        ParseCloud.callFunctionInBackground<String>("smartApartmentCommand", params, object : FunctionCallback<String> {
            override fun done(RESPONSE: String?, e: ParseException?) {
                if (e == null) {
                    Log.d("deletePinCodes", RESPONSE + " Passed")
                    try {
                        // Remove the deleted item from the list and notify the adapter
                        val currentPosition = arrayListOfPinCodes.indexOfFirst { it === pinCode }
                        if (currentPosition >= 0) {
                            arrayListOfPinCodes.removeAt(currentPosition)
                            notifyItemRemoved(currentPosition)
                            // Rebinds every row from the removed index onward so their click
                            // lambdas capture updated positions. The count passed is the new size,
                            // not the number of rows after the index; removing index 2 of 5 passes
                            // (2, 4).
                            notifyItemRangeChanged(currentPosition, arrayListOfPinCodes.size)
                        }
                        // Reaches the activity through its static mNewSmartHomePinCodesActivity
                        // field, which must be set before any callback runs.
                        GeneralHelper.showSnackBar(NewSmartHomePinCodesActivity.mNewSmartHomePinCodesActivity.layoutView, "Deleted Successfully.", context)
                    } catch (exception: IndexOutOfBoundsException) {
                        Log.d("indexOFBound", "${exception.message}")
                    }
                } else {
                    // On failure the list is unchanged, so the row stays, but its delete panel
                    // remains hidden because the delete click already hid it.
                    Log.d("deletePinCodes", RESPONSE + " Failed")
                    GeneralHelper.showSnackBar(NewSmartHomePinCodesActivity.mNewSmartHomePinCodesActivity.layoutView, "Error: Please try again.", context)
                }
            }
        })
    }


    // BIND HOLDER CLASS
    inner class BindingHolder(val binding: ListItemAddedSmarthomePincodesBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return arrayListOfPinCodes.size
    }

    // INTERFACE TO DISABLE & ENABLE RECYCLERVIEW DELETE LAYOUT
    interface DisableEnableSmartHomePinCodesItemsInterface {
        fun disableSmartHomePinCodesInterface(position: Int)
    }

    fun smartHomePinCodesItemsDisable(position: Int) {
        // The cast throws ClassCastException unless the adapter's context implements the
        // interface. The field is reassigned on every call.
        mDisableEnableSmartHomePinCodesItemsInterface = (context as DisableEnableSmartHomePinCodesItemsInterface)
        mDisableEnableSmartHomePinCodesItemsInterface.disableSmartHomePinCodesInterface(position)
    }


    /**
     * The view's x is set to the animated value minus layoutParams.width. For example, on a phone
     * with x = 1080, "show" animates from 1080 to 720 (1080 / 1.5); a tablet uses 1.35 and stops
     * at 800.
     */
    internal fun showHideAnimation(mView: View, mDuration: Long, status: String) {
        val x = GeneralHelper.getDisplayView(context).x.toFloat()
        val translationXAnimation: ValueAnimator
        if (status.equals("show", ignoreCase = true)) {
            translationXAnimation = if (GeneralHelper.checkIsTablet(context))
                ValueAnimator.ofFloat(x, (x / 1.35).toFloat())
            else
                ValueAnimator.ofFloat(x, (x / 1.5).toFloat())
        } else {
            // Any status other than "show" (ignoring case), such as "no show", runs the same range
            // in reverse.
            translationXAnimation = if (GeneralHelper.checkIsTablet(context))
                ValueAnimator.ofFloat((x / 1.35).toFloat(), x)
            else
                ValueAnimator.ofFloat((x / 1.5).toFloat(), x)
        }

        translationXAnimation.addUpdateListener { valueAnimator1 ->
            mView.x = valueAnimator1.animatedValue as Float - mView.layoutParams.width
            // Called on every animation frame so the new x takes effect while the slide runs.
            mView.requestLayout()
        }
        translationXAnimation.duration = mDuration
        translationXAnimation.start()
    }
}
