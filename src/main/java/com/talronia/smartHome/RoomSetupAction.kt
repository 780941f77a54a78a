/*
 * Sets up a room screen's device cards from the lists held by SpecificRoomActivity, as a callback
 * that takes a Context. It gives the activity a fresh newSmartAptUnit, points the lights list at
 * roomDevices, and then shows or hides the lights, outlets and ceiling-fan cards by whether each
 * list is empty. For fans it takes the name, level and mode of the last fan in the list. It then
 * marks one of four buttons (off, speed one, two or three) as selected with white text on light
 * blue, turns the other three to gray text on white, and loads the off or on fan icon with Glide.
 * It keeps no state of its own and writes only into the activity's fields and views, so it must
 * run on the Android main thread after the binding and device lists exist.
 */
package com.talronia.smartHome

import android.content.Context
import android.support.v4.content.ContextCompat
import android.view.View
import com.bumptech.glide.Glide
import com.talronia.R
import com.talronia.models.NewSmartAptUnit

/**
 * Holds only the activity whose fields and binding it changes, so each invoke rebuilds the whole
 * card state from the activity's current lists.
 */
class RoomSetupAction(
  private val activity: SpecificRoomActivity
) :
  ((Context) -> Unit) {

  /**
   * Each call replaces newSmartAptUnit with a new instance, dropping any earlier one, and sets
   * listOfLightsInRoom to whatever roomDevices returns at that moment.
   */
  override fun invoke(context: Context) {
    activity.newSmartAptUnit = NewSmartAptUnit()
    activity.listOfLightsInRoom = activity.roomDevices

    // Visibility depends only on list size. An empty list makes a card GONE, which takes no layout
    // space, and a non-empty one makes it VISIBLE, so calling this again after a list fills brings
    // the card back.
    if (activity.listOfLightsInRoom.size != 0) {
      activity.binding.lightsCardView.visibility = View.VISIBLE
    } else {
      activity.binding.lightsCardView.visibility = View.GONE
    }
    // This method does not refill listOfSocketDevices, so the outlets card reflects whatever that
    // list held when invoke ran.
    if (activity.listOfSocketDevices.size != 0) {
      activity.binding.outletsCardView.visibility = View.VISIBLE
    } else {
      activity.binding.outletsCardView.visibility = View.GONE
    }
    if (activity.listOfFanDevices.size != 0) {
      activity.binding.ceilingFanCardView.visibility = View.VISIBLE

      var level = 0
      var mode = "off"
      // Every pass overwrites the title, level and mode, so the last fan wins. With fans [A at
      // level 25, B at level 100], the card shows B's name in upper case and highlights the
      // speed-three button, and A has no effect.
      for (item in 0 until activity.listOfFanDevices.size) {
        activity.binding.ceilingFanText.text =
            activity.listOfFanDevices[item].deviceName
                .toUpperCase()
        level = activity.listOfFanDevices[item].level
        mode = activity.listOfFanDevices[item].mode
      }
      // Mode is checked before level, and the comparison ignores case. A fan with mode "OFF" and
      // level 100 still gets the off button and the off icon.
      if (mode.equals("off", ignoreCase = true)) {
        // The selected button gets white text on holo_blue_light, and the three others below get
        // darker_gray text on a white background.
        activity.binding.fanOffID.setTextColor(
            ContextCompat.getColor(
                activity.binding.root.context,
                android.R.color.white
            )
        )
        activity.binding.fanOffID.setBackgroundColor(
            ContextCompat.getColor(
                activity.binding.root.context,
                android.R.color.holo_blue_light
            )
        )
        // Glide loads the drawable into fanImageID asynchronously, so the icon may appear a moment
        // after the colors change.
        Glide.with(activity.binding.root.context)
            .load(R.drawable.faniconoff)
            .into(activity.binding.fanImageID)
        activity.binding.fanSpeedTwoID.setTextColor(
            ContextCompat.getColor(
                activity.binding.root.context,
                android.R.color.darker_gray
            )
        )
        activity.binding.fanSpeedTwoID.setBackgroundColor(
            ContextCompat.getColor(
                activity.binding.root.context,
                android.R.color.white
            )
        )
        activity.binding.fanSpeedThreeID.setTextColor(
            ContextCompat.getColor(
                activity.binding.root.context,
                android.R.color.darker_gray
            )
        )
        activity.binding.fanSpeedThreeID.setBackgroundColor(
            ContextCompat.getColor(
                activity.binding.root.context,
                android.R.color.white
            )
        )
        activity.binding.fanSpeedOneID.setTextColor(
            ContextCompat.getColor(
                activity.binding.root.context,
                android.R.color.darker_gray
            )
        )
        activity.binding.fanSpeedOneID.setBackgroundColor(
            ContextCompat.getColor(
                activity.binding.root.context,
                android.R.color.white
            )
        )
      } else {
        // Only the exact levels 0, 25, 50 and 100 change anything. Another value, such as 75,
        // matches no branch, so the four buttons and the icon keep the colors and image they
        // already had.
        when (level) {
          // Level 0 with a mode other than off gives the same display as the off branch above: the
          // off button is selected and the off icon is shown.
          0 -> {
            activity.binding.fanOffID.setTextColor(
                ContextCompat.getColor(
                    activity.binding.root.context,
                    android.R.color.white
                )
            )
            activity.binding.fanOffID.setBackgroundColor(
                ContextCompat.getColor(
                    activity.binding.root.context,
                    android.R.color.holo_blue_light
                )
            )
            Glide.with(activity.binding.root.context)
                .load(R.drawable.faniconoff)
                .into(activity.binding.fanImageID)
            activity.binding.fanSpeedTwoID.setTextColor(
                ContextCompat.getColor(
                    activity.binding.root.context,
                    android.R.color.darker_gray
                )
            )
            activity.binding.fanSpeedTwoID.setBackgroundColor(
                ContextCompat.getColor(
                    activity.binding.root.context,
                    android.R.color.white
                )
            )
            activity.binding.fanSpeedThreeID.setTextColor(
                ContextCompat.getColor(
                    activity.binding.root.context,
                    android.R.color.darker_gray
                )
            )
            activity.binding.fanSpeedThreeID.setBackgroundColor(
                ContextCompat.getColor(
                    activity.binding.root.context,
                    android.R.color.white
                )
            )
            activity.binding.fanSpeedOneID.setTextColor(
                ContextCompat.getColor(
                    activity.binding.root.context,
                    android.R.color.darker_gray
                )
            )
            activity.binding.fanSpeedOneID.setBackgroundColor(
                ContextCompat.getColor(
                    activity.binding.root.context,
                    android.R.color.white
                )
            )
          }
          // Level 25 selects the speed-one button and loads fanicon. Like every matched branch, it
          // sets all four buttons, so no highlight from an earlier call survives.
          25 -> {
            activity.binding.fanSpeedOneID.setTextColor(
                ContextCompat.getColor(
                    activity.binding.root.context,
                    android.R.color.white
                )
            )
            activity.binding.fanSpeedOneID.setBackgroundColor(
                ContextCompat.getColor(
                    activity.binding.root.context,
                    android.R.color.holo_blue_light
                )
            )
            Glide.with(activity.binding.root.context)
                .load(R.drawable.fanicon)
                .into(activity.binding.fanImageID)
            activity.binding.fanSpeedTwoID.setTextColor(
                ContextCompat.getColor(
                    activity.binding.root.context,
                    android.R.color.darker_gray
                )
            )
            activity.binding.fanSpeedTwoID.setBackgroundColor(
                ContextCompat.getColor(
                    activity.binding.root.context,
                    android.R.color.white
                )
            )
            activity.binding.fanSpeedThreeID.setTextColor(
                ContextCompat.getColor(
                    activity.binding.root.context,
                    android.R.color.darker_gray
                )
            )
            activity.binding.fanSpeedThreeID.setBackgroundColor(
                ContextCompat.getColor(
                    activity.binding.root.context,
                    android.R.color.white
                )
            )
            activity.binding.fanOffID.setTextColor(
                ContextCompat.getColor(
                    activity.binding.root.context,
                    android.R.color.darker_gray
                )
            )
            activity.binding.fanOffID.setBackgroundColor(
                ContextCompat.getColor(
                    activity.binding.root.context,
                    android.R.color.white
                )
            )
          }
          // Level 50 selects the speed-two button and loads fanicon, resetting speed one, speed
          // three and off to gray on white.
          50 -> {
            activity.binding.fanSpeedTwoID.setTextColor(
                ContextCompat.getColor(
                    activity.binding.root.context,
                    android.R.color.white
                )
            )
            activity.binding.fanSpeedTwoID.setBackgroundColor(
                ContextCompat.getColor(
                    activity.binding.root.context,
                    android.R.color.holo_blue_light
                )
            )
            Glide.with(activity.binding.root.context)
                .load(R.drawable.fanicon)
                .into(activity.binding.fanImageID)
            activity.binding.fanSpeedOneID.setTextColor(
                ContextCompat.getColor(
                    activity.binding.root.context,
                    android.R.color.darker_gray
                )
            )
            activity.binding.fanSpeedOneID.setBackgroundColor(
                ContextCompat.getColor(
                    activity.binding.root.context,
                    android.R.color.white
                )
            )
            activity.binding.fanSpeedThreeID.setTextColor(
                ContextCompat.getColor(
                    activity.binding.root.context,
                    android.R.color.darker_gray
                )
            )
            activity.binding.fanSpeedThreeID.setBackgroundColor(
                ContextCompat.getColor(
                    activity.binding.root.context,
                    android.R.color.white
                )
            )
            activity.binding.fanOffID.setTextColor(
                ContextCompat.getColor(
                    activity.binding.root.context,
                    android.R.color.darker_gray
                )
            )
            activity.binding.fanOffID.setBackgroundColor(
                ContextCompat.getColor(
                    activity.binding.root.context,
                    android.R.color.white
                )
            )
          }
          // Level 100 selects the speed-three button and loads fanicon, resetting the other three
          // buttons to gray on white.
          100 -> {
            activity.binding.fanSpeedThreeID.setTextColor(
                ContextCompat.getColor(
                    activity.binding.root.context,
                    android.R.color.white
                )
            )
            activity.binding.fanSpeedThreeID.setBackgroundColor(
                ContextCompat.getColor(
                    activity.binding.root.context,
                    android.R.color.holo_blue_light
                )
            )
            Glide.with(activity.binding.root.context)
                .load(R.drawable.fanicon)
                .into(activity.binding.fanImageID)
            activity.binding.fanSpeedOneID.setTextColor(
                ContextCompat.getColor(
                    activity.binding.root.context,
                    android.R.color.darker_gray
                )
            )
            activity.binding.fanSpeedOneID.setBackgroundColor(
                ContextCompat.getColor(
                    activity.binding.root.context,
                    android.R.color.white
                )
            )
            activity.binding.fanSpeedTwoID.setTextColor(
                ContextCompat.getColor(
                    activity.binding.root.context,
                    android.R.color.darker_gray
                )
            )
            activity.binding.fanSpeedTwoID.setBackgroundColor(
                ContextCompat.getColor(
                    activity.binding.root.context,
                    android.R.color.white
                )
            )
            activity.binding.fanOffID.setTextColor(
                ContextCompat.getColor(
                    activity.binding.root.context,
                    android.R.color.darker_gray
                )
            )
            activity.binding.fanOffID.setBackgroundColor(
                ContextCompat.getColor(
                    activity.binding.root.context,
                    android.R.color.white
                )
            )
          }
        }
      }
    } else {
      // With no fans, only the card is hidden. Its title, buttons and icon keep whatever they
      // showed before, and they appear again if a later call finds fans.
      activity.binding.ceilingFanCardView.visibility = View.GONE
    }
  }
}
