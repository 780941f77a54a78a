/*
 * Shows the smart home dashboard for one apartment unit, deciding which device cards appear and
 * where each card leads. onCreate binds the layout and colours the status bar. onStart, after a 25
 * ms delay, builds a NewSmartAptUnit, copies its devices JSON into the three array fields, sets
 * card visibility and attaches the header listener that fades the logo. onResume wires the card
 * clicks, and the controller cards pass a "controller" index computed from those arrays. The
 * arrays stay null until the delayed block has parsed them, and the lock count reads treat null as
 * zero.
 */
package com.talronia.smartHome

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.os.Handler
import android.support.design.widget.AppBarLayout
import android.support.v7.app.AppCompatActivity
import android.util.Log
import android.util.Property
import android.view.View

import com.talronia.R
import com.talronia.databinding.ActivityNewSmartHomeBinding
import com.talronia.helpers.GeneralHelper
import com.talronia.models.NewSmartAptUnit

import kotlinx.android.synthetic.main.activity_new_smart_home.*

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class NewSmartHomeActivity : AppCompatActivity() {
    lateinit var binding: ActivityNewSmartHomeBinding
    private lateinit var sau: NewSmartAptUnit
    /**
     * Each array is set only by the delayed block in onStart. If the rooms key is missing, the
     * exception is thrown before any assignment, so all three stay null.
     */
    private var jsonArrayLocks: JSONArray? = null
    private var jsonArrayThermostats: JSONArray? = null
    private var jsonArrayRooms: JSONArray? = null

    @SuppressLint("SetJavaScriptEnabled", "SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this@NewSmartHomeActivity, R.layout.activity_new_smart_home)
        GeneralHelper.setStatusBarColor(this@NewSmartHomeActivity.window, applicationContext, R.color.sm_dark_blue)
    }

    override fun onStart() {
        super.onStart()
        // Handler() takes the current thread's looper, so the block and its view changes run on
        // the UI thread 25 ms after onStart. Every restart of the activity runs it again, creating
        // a fresh unit and adding another offset listener.
        Handler().postDelayed({
            sau = NewSmartAptUnit()
            providerName.text = sau.provider

            //check if apt has thermostat
            if (sau.thermostatType.equals("no thermostat", ignoreCase = true)) {
                thermostatCardView.visibility = View.GONE
            } else {
                thermostatCardView.visibility = View.VISIBLE
            }

            //cards are shown according to the unit's devices
            try {
                val devices = sau.devices as JSONObject

                //check if apt has locks and show pin code card accordingly
                if (devices.has("locks")) {
                    doorlockCardView.visibility = View.VISIBLE
                    smartHomePinCodesCardViewID.visibility = View.VISIBLE
                } else {
                    doorlockCardView.visibility = View.GONE
                    smartHomePinCodesCardViewID.visibility = View.GONE
                }

                // A missing locks or thermostats key counts as an empty list. JSONObject.get throws
                // JSONException when the rooms key is absent, so a unit without it skips the rest
                // of the block and the cards keep the visibility already set above.
                val locks = devices.opt("locks") ?: JSONArray()
                val thermostats = devices.opt("thermostats") ?: JSONArray()
                val rooms = devices.get("rooms")
                jsonArrayLocks = locks as JSONArray
                jsonArrayThermostats = thermostats as JSONArray
                jsonArrayRooms = rooms as JSONArray

            //check if locks are available and show card accordingly
                if (jsonArrayLocks!!.length() > 0) {
                    doorlockCardView.visibility = View.VISIBLE
                    smartHomePinCodesCardViewID.visibility = View.VISIBLE
                } else {
                    doorlockCardView.visibility = View.GONE
                    smartHomePinCodesCardViewID.visibility = View.GONE
                }

                //check if thermos are available and show card accordingly
                if (!sau.thermostatType.equals("no thermostat", ignoreCase = true))
                    if (jsonArrayThermostats!!.length() > 0) {
                        thermostatCardView.visibility = View.VISIBLE
                    } else {
                        thermostatCardView.visibility = View.GONE
                    }

                //check if rooms are available and show card accordingly
                if (jsonArrayRooms!!.length() > 0) {
                    roomCardView.visibility = View.VISIBLE
                } else {
                    roomCardView.visibility = View.GONE
                }

            } catch (e: JSONException) {
                Log.d("jsonex", "${e.message}")
            }

            // Presets are shown for every unit, whether or not the devices parsed.
            presetsCardView.visibility = View.VISIBLE

            //toggle logo
            smartHome_container_header.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                val maxScroll = appBarLayout.totalScrollRange
                // verticalOffset runs from 0 when expanded down to minus totalScrollRange when
                // collapsed. For example, with a range of 300, an offset of -300 fades the logo
                // out.
                val abVerticalOffset = Math.abs(verticalOffset)

                //hide logo on collapsed ui
                if (abVerticalOffset == maxScroll) {
                    smLogoAnimation(View.ALPHA, 1f, 0f, 200)

                //show logo when fully expanded
                } else if (verticalOffset == 0) {
                    smLogoAnimation(View.ALPHA, 0f, 1f, 550)
                }
            })
        }, 25)
    }

    override fun onResume() {
        super.onResume()

        doorlockCardView.setOnClickListener {
            // The lock card always passes 0. The thermostat and room cards pass the number of
            // groups counted ahead of them, locks first and then thermostats.
            val intent = Intent(binding.root.context, NewSmartHomeControllerActivity::class.java)
            intent.putExtra("controller", 0)
            startActivity(intent)
        }

        thermostatCardView.setOnClickListener {
            val intent = Intent(binding.root.context, NewSmartHomeControllerActivity::class.java)
            // Example: one or more locks give 1, while no locks or unparsed arrays give 0.
            if ((jsonArrayLocks?.length() ?: 0) > 0)
                intent.putExtra("controller", 1)
            else
                intent.putExtra("controller", 0)
            startActivity(intent)
        }

        roomCardView.setOnClickListener {
            val devices = sau.devices as JSONObject
            val intent = Intent(binding.root.context, NewSmartHomeControllerActivity::class.java)
            // Example: with a thermostat type set, two thermostats and one lock give 2, and the
            // same without locks gives 1. A no-thermostat unit with locks gives 1.
            if (!sau.thermostatType.equals("no thermostat", ignoreCase = true)) {
                if (jsonArrayThermostats!!.length() > 0)
                    intent.putExtra("controller", if ((jsonArrayLocks?.length() ?: 0) > 0) 2 else 1)
                else
                    intent.putExtra("controller", if ((jsonArrayLocks?.length() ?: 0) > 0) 1 else 0)
            } else
                if ((jsonArrayLocks?.length() ?: 0) == 0)
                    intent.putExtra("controller", 0)
                else
                    intent.putExtra("controller", 1)
            startActivity(intent)
        }

        presetsCardView.setOnClickListener {
            val intent = Intent(binding.root.context, NewPresetsActivity::class.java)
            startActivity(intent)
        }

        smartHomePinCodesButton.setOnClickListener {
            val intent = Intent(binding.root.context, NewSmartHomePinCodesActivity::class.java)
            startActivity(intent)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Closes this screen directly rather than calling the superclass handler.
     */
    override fun onBackPressed() {
        finish()
    }

    /**
     * Animates the logo view's given property from floatValueX to floatValueY over duration
     * milliseconds.
     */
    private fun smLogoAnimation(translationName: Property<View, Float>, floatValueX: Float, floatValueY: Float, duration: Long) {
        // Inside the initializer, smLogo still refers to the layout view, because the local of the
        // same name is in scope only after its declaration.
        val smLogo = ObjectAnimator.ofFloat(smLogo, translationName, floatValueX, floatValueY)
        smLogo.duration = duration
        smLogo.start()
    }
}
