/*
 * Repaints the fan-control part of the activity reached through FanDataRefresher so that it
 * matches the latest device state for the room. The run method does all its work inside
 * runOnUiThread. It reads the room's device list from the activity, takes the mode and level of a
 * fan entry, then restyles four buttons and one image in the activity's binding. In each handled
 * case exactly one of the off, one, two and three buttons is highlighted with white text on light
 * blue. The other three get dark gray text on white, and the image shows either the running or the
 * off fan icon.
 */
package com.talronia.smartHome

import android.support.v4.content.ContextCompat
import android.util.Log
import com.bumptech.glide.Glide
import com.talronia.R

/**
 * Holds only a reference to outer, and every field it reads or writes lives on outer.activity, so
 * each run starts from whatever the activity holds at that moment.
 */
internal class FanDataRefresherTask(private val outer: FanDataRefresher) : Runnable {

    /**
     * If run is called off the main thread, runOnUiThread posts the block and run returns before
     * the views change. On the main thread the block executes at once.
     */
    override fun run() {

        // Both the list assignment and every view update happen inside this block, because Android
        // views may only be touched from the thread that created them.
        outer.activity.runOnUiThread {
            // Replaces the activity's fan list with the list last stored from a notification; the
            // loop below reads only this field.
            outer.activity.listOfFansInRoom= outer.activity.roomDeviceInfoAfterNotificationReceived
            // These defaults stand when no entry has device type fan. An empty list or a room
            // without a fan therefore highlights the off button and shows the off icon.
            var mode= "off"
            var speed=0
            // Scans every entry without breaking. If several entries are fans, the mode and level
            // of the last one win; for example, fans with levels 25 then 100 leave speed at 100.
            for (i in 0 until outer.activity.listOfFansInRoom.size) {
                // The type match ignores case, so "Fan" and "FAN" count as fans too.
                if (outer.activity.listOfFansInRoom[i].deviceType.equals("fan", true)) {
                    Log.d("devilCome", outer.activity.listOfFansInRoom[i].deviceType+" -> "+outer.activity.listOfFansInRoom[i].level)
                    // The level is used unchanged. The when below only recognises 25, 50, 100 and
                    // 0, so a level such as 75 with a mode other than off matches no branch.
                    speed = outer.activity.listOfFansInRoom[i].level
                    mode = outer.activity.listOfFansInRoom[i].mode
                }
            }

            // Highlight the button matching the fan's current mode and speed level
            if (mode.equals("off", true)) {
                // A mode of "off", in any letter case, wins over the level. A fan reported as off
                // with level 50 still highlights the off button rather than speed two.
                outer.activity.binding.fanOffID.setTextColor(ContextCompat.getColor(outer.activity.binding.root.context, android.R.color
                        .white))
                outer.activity.binding.fanOffID.setBackgroundColor(ContextCompat.getColor(outer.activity.binding.root.context, android.R.color
                        .holo_blue_light))
                // Glide loads the off drawable into fanImageID asynchronously, using the root
                // view's context.
                Glide.with(outer.activity.binding.root.context).load(R.drawable.faniconoff)
                        .into(outer.activity.binding.fanImageID);

                // Each case restyles all four buttons, not only the chosen one, so a highlight
                // left by an earlier run is cleared whatever the previous state was.
                outer.activity.binding.fanSpeedTwoID.setTextColor(ContextCompat.getColor(outer.activity.binding.root.context, android.R.color
                        .darker_gray))
                outer.activity.binding.fanSpeedTwoID.setBackgroundColor(ContextCompat.getColor(outer.activity.binding.root.context,
                        android.R.color
                                .white))
                outer.activity.binding.fanSpeedThreeID.setTextColor(ContextCompat.getColor(outer.activity.binding.root.context, android.R.color
                        .darker_gray))
                outer.activity.binding.fanSpeedThreeID.setBackgroundColor(ContextCompat.getColor(outer.activity.binding.root.context,
                        android.R.color
                                .white))

                outer.activity.binding.fanSpeedOneID.setTextColor(ContextCompat.getColor(outer.activity.binding.root.context, android.R.color
                        .darker_gray))
                outer.activity.binding.fanSpeedOneID.setBackgroundColor(ContextCompat.getColor(outer.activity.binding.root.context,
                        android.R.color
                                .white))

            } else {
                // Reached only when the mode is not off. Speed selects the button: 25 to one, 50
                // to two, 100 to three, 0 to off. With no else branch, any other value leaves the
                // buttons and icon as the previous run set them.
                when (speed) {
                    // Level 25 highlights speed one in white on light blue and shows the running
                    // fan icon; two, three and off go back to gray on white.
                    25->{
                        outer.activity.binding.fanSpeedOneID.setTextColor(ContextCompat.getColor(outer.activity.binding.root.context, android.R.color
                                .white))
                        outer.activity.binding.fanSpeedOneID.setBackgroundColor(ContextCompat
                        .getColor(outer.activity.binding.root.context, android.R.color
                                .holo_blue_light))
                        Glide.with(outer.activity.binding.root.context).load(R.drawable.fanicon)
                                .into(outer.activity.binding.fanImageID);

                        outer.activity.binding.fanSpeedTwoID.setTextColor(ContextCompat.getColor(outer.activity.binding.root.context,
                                android
                                        .R.color
                                        .darker_gray))
                        outer.activity.binding.fanSpeedTwoID.setBackgroundColor(ContextCompat.getColor(outer.activity
                                .binding.root.context, android.R.color
                                .white))
                        outer.activity.binding.fanSpeedThreeID.setTextColor(ContextCompat.getColor(outer.activity.binding.root.context, android.R.color
                                .darker_gray))
                        outer.activity.binding.fanSpeedThreeID.setBackgroundColor(ContextCompat.getColor(outer.activity.binding.root.context,
                                android.R.color
                                        .white))

                        outer.activity.binding.fanOffID.setTextColor(ContextCompat.getColor(outer.activity.binding.root.context, android.R.color
                                .darker_gray))
                        outer.activity.binding.fanOffID.setBackgroundColor(ContextCompat.getColor(outer.activity.binding.root.context,
                                android
                                        .R.color
                                        .white))
                    }
                    // Level 50 highlights speed two and shows the running fan icon; one, three and
                    // off are reset to the unselected look.
                    50->{
                        outer.activity.binding.fanSpeedTwoID.setTextColor(ContextCompat.getColor(outer.activity.binding.root.context, android.R.color
                                .white))
                        outer.activity.binding.fanSpeedTwoID.setBackgroundColor(ContextCompat
                        .getColor(outer.activity.binding.root.context, android
                        .R.color
                                .holo_blue_light))
                        Glide.with(outer.activity.binding.root.context).load(R.drawable.fanicon)
                                .into(outer.activity.binding.fanImageID);

                        outer.activity.binding.fanSpeedOneID.setTextColor(ContextCompat.getColor(outer.activity
                                .binding.root.context, android.R.color
                                .darker_gray))
                        outer.activity.binding.fanSpeedOneID.setBackgroundColor(ContextCompat.getColor(outer.activity
                                .binding.root.context, android.R.color
                                .white))
                        outer.activity.binding.fanSpeedThreeID.setTextColor(ContextCompat.getColor(outer.activity.binding.root.context, android.R.color
                                .darker_gray))
                        outer.activity.binding.fanSpeedThreeID.setBackgroundColor(ContextCompat.getColor(outer.activity.binding.root.context,
                                android.R.color
                                        .white))

                        outer.activity.binding.fanOffID.setTextColor(ContextCompat.getColor(outer.activity.binding.root.context, android
                        .R.color
                                .darker_gray))
                        outer.activity.binding.fanOffID.setBackgroundColor(ContextCompat.getColor(outer.activity.binding.root.context,
                                android
                                        .R.color
                                        .white))
                    }
                    // Level 100 highlights speed three and shows the running fan icon; one, two
                    // and off are reset to the unselected look.
                    100->{
                        outer.activity.binding.fanSpeedThreeID.setTextColor(ContextCompat.getColor(outer.activity.binding.root.context, android.R.color
                                .white))
                        outer.activity.binding.fanSpeedThreeID.setBackgroundColor(ContextCompat
                        .getColor(outer.activity.binding.root.context, android
                        .R.color
                                .holo_blue_light))
                        Glide.with(outer.activity.binding.root.context).load(R.drawable.fanicon)
                                .into(outer.activity.binding.fanImageID);

                        outer.activity.binding.fanSpeedOneID.setTextColor(ContextCompat.getColor(outer.activity
                                .binding.root.context, android.R.color
                                .darker_gray))
                        outer.activity.binding.fanSpeedOneID.setBackgroundColor(ContextCompat.getColor(outer.activity
                                .binding.root.context, android.R.color
                                .white))
                        outer.activity.binding.fanSpeedTwoID.setTextColor(ContextCompat.getColor(outer.activity
                                .binding.root.context, android.R.color
                                .darker_gray))
                        outer.activity.binding.fanSpeedTwoID.setBackgroundColor(ContextCompat.getColor(outer.activity
                                .binding.root.context, android.R.color
                                .white))

                        outer.activity.binding.fanOffID.setTextColor(ContextCompat.getColor(outer.activity.binding.root.context, android
                        .R.color
                                .darker_gray))
                        outer.activity.binding.fanOffID.setBackgroundColor(ContextCompat.getColor(outer.activity.binding.root.context,
                                android
                                        .R.color
                                        .white))
                    }
                    // A level of 0 is treated like mode off even when the mode says otherwise. It
                    // gives the same styling as the off branch above: off highlighted, the off
                    // icon loaded, and the speed buttons gray on white.
                    0->{
                        outer.activity.binding.fanOffID.setTextColor(ContextCompat.getColor(outer.activity.binding.root.context, android.R.color
                                .white))
                        outer.activity.binding.fanOffID.setBackgroundColor(ContextCompat.getColor(outer.activity.binding.root.context,android.R.color
                                .holo_blue_light))
                        Glide.with(outer.activity.binding.root.context).load(R.drawable.faniconoff)
                                .into(outer.activity.binding.fanImageID);

                        outer.activity.binding.fanSpeedTwoID.setTextColor(ContextCompat.getColor(outer.activity
                                .binding.root.context, android.R.color
                                .darker_gray))
                        outer.activity.binding.fanSpeedTwoID.setBackgroundColor(ContextCompat.getColor(outer.activity
                                .binding.root.context, android.R.color
                                .white))
                        outer.activity.binding.fanSpeedThreeID.setTextColor(ContextCompat.getColor(outer.activity.binding.root.context, android.R.color
                                .darker_gray))
                        outer.activity.binding.fanSpeedThreeID.setBackgroundColor(ContextCompat.getColor(outer.activity.binding.root.context,android.R.color
                                        .white))


                        // Speed one is reset last here, as in the off branch, so after this case
                        // no speed button keeps a highlight from an earlier level.
                        outer.activity.binding.fanSpeedOneID.setTextColor(ContextCompat.getColor(outer.activity.binding.root.context, android.R.color
                                .darker_gray))
                        outer.activity.binding.fanSpeedOneID.setBackgroundColor(ContextCompat.getColor(outer.activity.binding.root.context, android
                                .R.color
                                .white))
                    }
                }

            }
        }

    }

 }
