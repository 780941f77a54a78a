/*
 * Builds a tabbed pager with one page each for the door, the thermostat and the rooms, from the
 * device arrays that NewSmartAptUnit reports. The tabs are attached to the pager, and the
 * "controller" extra picks the first page shown. NewDoorFragment calls back to stop page swipes
 * while the door card is held.
 */
package com.talronia.smartHome

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentPagerAdapter
import android.support.v7.app.AppCompatActivity
import com.talronia.R
import com.talronia.databinding.ActivityNewSmartHomeControllerBinding
import com.talronia.models.NewSmartAptUnit
import com.talronia.smartHome.fragment.NewDoorFragment
import com.talronia.smartHome.fragment.NewRoomFragment
import com.talronia.smartHome.fragment.NewThermostatFragment
import org.json.JSONObject

/**
 * The unit's controls, one tab each: the door, the thermostat and the rooms, in that order and only
 * for the devices the unit has; extra "controller" is the page to open on.
 */
class NewSmartHomeControllerActivity : AppCompatActivity(), NewDoorFragment.DoorFragmentInterfaceListener {
    lateinit var binding: ActivityNewSmartHomeControllerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_smart_home_controller)
        val unit = NewSmartAptUnit()
        val devices = unit.devices as JSONObject
        // Page order follows the order pages are added: door, thermostat, rooms.
        val pages = ArrayList<Pair<String, Fragment>>()
        if (devices.optJSONArray("locks")?.length() ?: 0 > 0) pages.add("Door" to NewDoorFragment())
        if (!unit.thermostatType.equals("no thermostat", true) && devices.optJSONArray("thermostats")?.length() ?: 0 > 0)
            pages.add("Thermostat" to NewThermostatFragment())
        if (devices.optJSONArray("rooms")?.length() ?: 0 > 0) pages.add("Rooms" to NewRoomFragment())
        // The adapter serves pages, titles and count from that list, so only the pages added
        // appear.
        binding.smartHomeControllerViewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getItem(position: Int) = pages[position].second
            override fun getCount() = pages.size
            override fun getPageTitle(position: Int) = pages[position].first
        }
        binding.smartHomeControllerTab.setupWithViewPager(binding.smartHomeControllerViewPager)
        // The index refers to the built list; for example, a unit with no lock has pages
        // Thermostat and Rooms, so "controller" 1 opens Rooms.
        binding.smartHomeControllerViewPager.currentItem = intent.getIntExtra("controller", 0)
    }

    /** While the door card is held, the pages do not swipe. */
    override fun doorFragmentListener(tapped: Boolean) =
            binding.smartHomeControllerViewPager.requestDisallowInterceptTouchEvent(tapped)
}
