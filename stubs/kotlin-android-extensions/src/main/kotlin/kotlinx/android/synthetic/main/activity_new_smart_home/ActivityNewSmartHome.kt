// Stand-in for the synthetic view properties that the Kotlin Android Extensions compiler plugin
// generates for layout activity_new_smart_home: plugin 1.3.72 is served but cannot load in
// kotlin-maven-plugin 1.3.72 (built against the shaded compiler). Only the views the app uses.
package kotlinx.android.synthetic.main.activity_new_smart_home

import android.app.Activity
import android.support.design.widget.AppBarLayout
import android.support.v7.widget.CardView
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.talronia.R

/**
 * Finds the view anew on every access, unlike the plugin, which caches views.
 */
private fun <T : View> Activity.view(id: Int): T = findViewById<T>(id)!!

val Activity.providerName get() = view<TextView>(R.id.providerName)
val Activity.thermostatCardView get() = view<CardView>(R.id.thermostatCardView)
val Activity.doorlockCardView get() = view<CardView>(R.id.doorlockCardView)
val Activity.smartHomePinCodesCardViewID get() = view<CardView>(R.id.smartHomePinCodesCardViewID)
val Activity.roomCardView get() = view<CardView>(R.id.roomCardView)
val Activity.presetsCardView get() = view<CardView>(R.id.presetsCardView)
val Activity.smartHome_container_header get() = view<AppBarLayout>(R.id.smartHome_container_header)
val Activity.smLogo get() = view<ImageView>(R.id.smLogo)
val Activity.smartHomePinCodesButton get() = view<Button>(R.id.smartHomePinCodesButton)
