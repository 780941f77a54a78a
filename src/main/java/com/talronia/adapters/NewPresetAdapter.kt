/*
 * Lists presets as rows showing each one's capitalized title. A long press vibrates, slides in a
 * delete/edit panel and tells the host Context to disable items. A tap while the panel is open
 * slides it back out and then hides it. Any other tap activates the preset through the Parse cloud
 * function "smartApartmentPreset". Delete calls "deletePreset" and removes the row only when that
 * call succeeds, while edit opens NewAddPresetsActivity with the preset's title and id. The host
 * Context must implement DisableEnablePresetsItemsInterface, since presetsItemsDisable casts it to
 * that type.
 */
package com.talronia.adapters

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Vibrator
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talronia.R
import com.talronia.databinding.ListItemAddedPresetBinding
import com.talronia.helpers.GeneralHelper
import com.talronia.models.NewPreset
import com.talronia.models.NewSmartAptUnit
import com.talronia.smartHome.NewAddPresetsActivity
import com.talronia.smartHome.NewPresetsActivity
import com.parse.FunctionCallback
import com.parse.ParseCloud
import com.parse.ParseException
import com.parse.ParseInstallation
import kotlinx.coroutines.experimental.android.UI
import kotlinx.coroutines.experimental.launch
import org.json.JSONObject
import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask

class NewPresetAdapter(
        val context: Context, val listOfPresets: ArrayList<NewPreset>) : RecyclerView.Adapter<NewPresetAdapter.BindingHolder>() {
    /**
     * Assigned only inside presetsItemsDisable, by casting context. Reading it before the first
     * long press or tap throws.
     */
    lateinit var mDisableEnablePresetsItemsInterface: DisableEnablePresetsItemsInterface
    /**
     * Both fields are read once in init, when the adapter is built, and are reused for every row.
     */
    private var deviceInstallationId: String
    private var vibrator: Vibrator

    /**
     * The host receives the position of the row that was long pressed or tapped.
     */
    interface DisableEnablePresetsItemsInterface {
        fun disablePresetsItemsInterface(position: Int)
    }


    init {
        deviceInstallationId = ParseInstallation.getCurrentInstallation().installationId
        vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

    }

    override fun getItemCount(): Int {
        return listOfPresets.size
    }

    // Create new views (invoked by the layout manager)
    override fun onCreateViewHolder(parent: ViewGroup,
                           viewType: Int): NewPresetAdapter.BindingHolder {

        val listItemAddedPresetBinding = DataBindingUtil.inflate<ListItemAddedPresetBinding>(LayoutInflater.from(parent.context), R.layout.list_item_added_preset, parent, false)

        return BindingHolder(listItemAddedPresetBinding)
    }

    // Replace the contents of a view (invoked by the layout manager)
    override fun onBindViewHolder(holder: NewPresetAdapter.BindingHolder, position: Int) {

        val individualPreset = listOfPresets[position]
        val presetsBinding = holder.binding
        // 44 is the generated binding id of the preset variable
        presetsBinding.setVariable(44, individualPreset)
        presetsBinding.executePendingBindings()

        val presetId = individualPreset.presetId
        // capitalize upper-cases only the first character, so "movie night" becomes "Movie night".
        // This form is shown in the row, sent in the edit extras and used in the success snackbar.
        val presetTitle = individualPreset.presetTitle.capitalize()
        presetsBinding.presetName.text = presetTitle

        presetsBinding.root.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(v: View): Boolean {

                vibrator.vibrate(50)
                // The panel is made visible before the slide starts so the animation can be seen.
                presetsBinding.deleteEditLayout.visibility = View.VISIBLE
                presetsItemsDisable(position)
                showHideAnimation(presetsBinding.deleteEditLayout, 300, "show")
                // Returning true consumes the long press, so the click listener does not also
                // fire.
                return true
            }
        })

        presetsBinding.delete.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The panel hides at once, but the row itself is removed only in the delete
                // callback after the server succeeds.
                presetsBinding.deleteEditLayout.visibility = View.GONE
                deletePresetCloudCode(presetId, position)
            }
        })

        presetsBinding.edit.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val intent = Intent(presetsBinding.root.context, NewAddPresetsActivity::class.java)
                intent.putExtra("comingFromEdit", "edit")
                intent.putExtra("editPresetTitle", presetTitle)
                intent.putExtra("editPresetID", presetId)
                context.startActivity(intent)
            }
        })

        presetsBinding.root.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {

                // While the panel is showing, a tap only dismisses it; otherwise the tap activates
                // the preset.
                if (presetsBinding.deleteEditLayout.visibility == View.VISIBLE) {
                    showHideAnimation(presetsBinding.deleteEditLayout, 100, "no show")
                    // TimerTask runs off the main thread, so the visibility change is sent back
                    // through launch(UI). Its 300 ms delay outlasts the 100 ms slide-out.
                    val timer = Timer()
                    timer.schedule(object : TimerTask() {
                        override fun run() {
                            launch(UI) {
                                presetsBinding.deleteEditLayout.visibility = View.GONE
                            }
                        }
                    }, 300)

                } else {
                    val xmppUser = NewSmartAptUnit()
                    val smartAptUnit = xmppUser.smartAptUnitId
                    // The cast throws if token is not a JSONObject, and getString throws if
                    // "refreshToken" is missing.
                    val token = xmppUser.token as JSONObject
                    val refreshToken = token.getString("refreshToken")

                    presetsItemsDisable(position)

                    callSmartApartmentPresetCloudCode(presetTitle, smartAptUnit, deviceInstallationId, refreshToken, presetId)
                }

            }
        })

    }


    internal fun callSmartApartmentPresetCloudCode(presetName: String, smartAptUnit: String, installId: String, refreshToken: String, presetId: String) {

        // The call runs in the background. On success a snackbar is shown on
        // NewPresetsActivity.mNewPresetsActivity's recyclerViewLayout, so that instance must be
        // set; errors are only logged.
        ParseCloud.callFunctionInBackground("smartApartmentPreset", mapOf("smartAptUnit" to smartAptUnit, "installId" to installId, "refresh" to refreshToken, "presetId" to presetId), object : FunctionCallback<String> {
            override fun done(s: String?, e: ParseException?) {
                if (e == null) {
                    Log.e("jumaha", "passed")
                    //notify user that the preset was activated

                    GeneralHelper.showSnackBar(NewPresetsActivity.mNewPresetsActivity.recyclerViewLayout, presetName + " activated", NewPresetsActivity.mNewPresetsActivity.recyclerViewLayout.context)

                } else {
                    Log.e("jumaha", "${e.message}")
                }
            }
        })
    }

    private fun deletePresetCloudCode(presetId: String, position: Int) {
        ParseCloud.callFunctionInBackground("deletePreset", mapOf("presetId" to presetId), object : FunctionCallback<String> {
            override fun done(s: String?, e: ParseException?) {
                if (e == null) {
                    Log.d("deletePresetStatus", "$s Passed")


                    try {
                        // position is the one captured at bind time, and the catch covers the case
                        // where the list has since shrunk below it. notifyItemRangeChanged rebinds
                        // the rows that follow, so their listeners pick up their new positions.
                        // For example, deleting position 1 of 4 leaves 3 items and rebinds rows
                        // from position 1 onward.
                        listOfPresets.removeAt(position)
                        notifyItemRemoved(position)
                        notifyItemRangeChanged(position, listOfPresets.size)
                    } catch (exception: IndexOutOfBoundsException) {
                        Log.d("indexOFBound", "${exception.message}")
                    }

                } else {
                    // On failure the row stays in the list even though its panel was already
                    // hidden.
                    Log.d("deletePresetStatus", "$s Failed")
                }

            }
        })
    }

    fun presetsItemsDisable(position: Int) {
        // The context is cast again on every call, so a host that does not implement the interface
        // fails here with a ClassCastException.
        mDisableEnablePresetsItemsInterface = context as DisableEnablePresetsItemsInterface;
        mDisableEnablePresetsItemsInterface.disablePresetsItemsInterface(position)
    }

    internal fun showHideAnimation(mView: View, mDuration: Long, status: String) {
        // The animated value is the screen width handed to the view's x after subtracting its
        // layout width, which puts the view's right edge at that value. With a width of 1080 and a
        // layout width of 300, "show" moves x from 780 to 240.
        val width = GeneralHelper.getDisplayView(context).x
        val animator: ValueAnimator
        // Any status other than "show", in any case, plays the reverse slide from half width back
        // to full width.
        animator = if (status.equals("show", ignoreCase = true)) {
            ValueAnimator.ofFloat(width.toFloat(), width.toFloat() / 2)
        } else {
            ValueAnimator.ofFloat(width.toFloat() / 2, width.toFloat())
        }
        animator.addUpdateListener { animation ->
            mView.x = (animation.animatedValue as Float) - mView.layoutParams.width
            mView.requestLayout()
        }

        animator.duration = mDuration
        animator.start()
    }

    /**
     * Keeps the generated binding, so onBindViewHolder reaches the row's views directly.
     */
    inner class BindingHolder(val binding: ListItemAddedPresetBinding) : RecyclerView.ViewHolder(binding.root)

}
