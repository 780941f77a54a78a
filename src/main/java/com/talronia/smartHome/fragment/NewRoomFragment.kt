/*
 * Shows the rooms of the current Parse user's smart apartment in a RecyclerView. Room ids come
 * from the user's "smartAptRoom" array, read when the view is created. getRoomData matches them,
 * ignoring case, against the "rooms" array inside a NewSmartAptUnit's devices object.
 * refreshRoomData (on resume or on becoming visible) and newGetDataWhenPushNotificationIsReceived
 * (after a push) both turn that match into one NewRoom per room id, drop socket and fan devices,
 * and install a fresh NewRoomAdapter. Each rebuild runs in the per-view coroutine job, and only
 * while the companion-held fragment is resumed and this one is marked visible.
 */
package com.talronia.smartHome.fragment

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.os.Handler
import android.support.v4.app.Fragment
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import com.talronia.R
import com.talronia.adapters.NewRoomAdapter
import com.talronia.databinding.FragmentNewRoomBinding
import com.talronia.models.NewRoom
import com.talronia.models.NewSmartAptUnit
import com.parse.ParseUser

import kotlinx.coroutines.experimental.Job
import kotlinx.coroutines.experimental.android.UI
import kotlinx.coroutines.experimental.async
import kotlinx.coroutines.experimental.delay
import kotlinx.coroutines.experimental.launch

import org.jetbrains.anko.coroutines.experimental.bg
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class NewRoomFragment : Fragment() {
    lateinit var binding: FragmentNewRoomBinding
    /**
     * Room ids copied as strings from the user's "smartAptRoom" array; getRoomData keeps only
     * server rooms whose id equals one of these, ignoring case.
     */
    lateinit var mUserSmartAptRoom: ArrayList<String>
    /**
     * Holds the last "rooms" array read by getRoomData; it is overwritten on each read and used
     * only inside that method.
     */
    private var jsonArrayRooms: JSONArray? = null
    var gridLayout: GridLayoutManager? = null
    var linearLayout: LinearLayoutManager? = null
    /**
     * Set only by setUserVisibleHint; both rebuild paths do nothing while it is false.
     */
    var thisFragmentIsVisibleToUser = false
    /**
     * Parent of the rebuild coroutines; it is cancelled in onDestroyView and replaced in
     * onCreateView, because children launched under a cancelled job are cancelled at once.
     */
    var job: Job = Job()

    companion object {
        // Shared by all instances: each onCreate stores the newest fragment here, and the
        // isResumed checks below read this instance rather than this.
        var mNewRoomFragment: NewRoomFragment = NewRoomFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mUserSmartAptRoom = ArrayList()
        mNewRoomFragment = this

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_new_room, container, false)
        // clear() empties the list in one pass, so the body runs at most once; the list is rebuilt
        // from the user every time a view is created.
        while(mUserSmartAptRoom.size > 0){
            mUserSmartAptRoom.clear()
        }
        try{
            // Parse's getJSONArray gives null when the key is absent; any other failure, such as
            // no logged-in user, is caught below and stops filling the list.
            if(ParseUser.getCurrentUser().getJSONArray("smartAptRoom") != null){
                for (i in 0..(ParseUser.getCurrentUser().getJSONArray("smartAptRoom").length() - 1)) {
                    mUserSmartAptRoom.add(ParseUser.getCurrentUser().getJSONArray("smartAptRoom")[i].toString())
                }
            }
        }catch (ex: Throwable){
            ex.printStackTrace()
        }

        // A new job for this view, since the previous one was cancelled when the old view was
        // destroyed.
        job = Job()
        return binding.root
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            // Fragment is now visible to the user
            thisFragmentIsVisibleToUser = true
            // Calls onResume directly so the rooms refresh when the page becomes visible; the flag
            // is set first because refreshRoomData checks it.
            launch(UI) {
                onResume()
            }
            Log.d("testtestteste", "Working")
        } else {
            // Fragment is no longer visible to the user
            thisFragmentIsVisibleToUser = false
            Log.d("testtestteste", "NOT Working")
        }
    }

    override fun onResume() {
        super.onResume()
        // refreshRoomData returns at once unless the companion fragment is resumed and this one is
        // visible.
        launch(UI) {
            refreshRoomData("")
        }
    }

    override fun onPause() {
        super.onPause()

        Log.d("kotlinisawesome", "onPause")
    }

    override fun onStop() {
        super.onStop()
        Log.d("kotlinisawesome", "onStop")
        getRoomData("").clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Log.d("kotlinisawesome", "onDestroyView")
        // Cancels any rebuild still waiting in delay or bg, so none of them reaches the destroyed
        // view.
        job.cancel(Throwable("something went wrong in NewRoomFragment"))
    }

    fun newGetDataWhenPushNotificationIsReceived(alert: String) {
        launch(UI + job) {
            // Both conditions are read once, before the delay, not again when the result is
            // applied.
            if (mNewRoomFragment.isResumed && thisFragmentIsVisibleToUser) {
                // The rebuild waits four seconds after the push arrives; it runs in the job, so
                // it is cancelled if the view is destroyed before then.
                delay(4000)
                run {
                    // bg runs the build off the UI thread; with alert "update" getRoomData sleeps
                    // a further two seconds there.
                    val result = bg { newRefreshRoomDataWhenPushNotificationIsReceived(alert) }.await()
                    // Two or more rooms get a two-column grid, one room or none a single-column
                    // list; for example, three rooms show as a row of two and a row of one.
                    if(result.size > 1){
                        gridLayout = GridLayoutManager(binding.root.context, 2)
                        binding.roomRecyclerView.layoutManager = gridLayout as RecyclerView.LayoutManager
                    }else{
                        linearLayout = LinearLayoutManager(binding.root.context)
                        binding.roomRecyclerView.layoutManager = linearLayout as RecyclerView.LayoutManager
                    }
                    // Uses view!!; the view is present here because the job is cancelled once the
                    // view is destroyed.
                    val dashboardHomesTitleName = view!!.findViewById<ProgressBar>(R.id.roomProgressBar)
                    if(dashboardHomesTitleName != null) {
                        dashboardHomesTitleName.visibility = View.GONE
                    }
                    val mSmartAptUnit = NewSmartAptUnit()
                    val mNewRoomAdapter = NewRoomAdapter(binding.root.context, result, mSmartAptUnit)
                    binding.roomRecyclerView.adapter = mNewRoomAdapter
                    mNewRoomAdapter.notifyDataSetChanged()
                }
            }
        }

    }

    /**
     * Builds the rooms shown after a push. getRoomData may sleep, so this is meant to run off the
     * UI thread, as the bg call above does.
     */
    fun newRefreshRoomDataWhenPushNotificationIsReceived(alert: String): java.util.ArrayList<NewRoom> {
        Log.d("pusher", "wait wait waitttttttttt")
        val result = getRoomData(alert)
        val roomArrayList: java.util.ArrayList<NewRoom> = java.util.ArrayList()
        var uniqueList: java.util.ArrayList<NewRoom> = java.util.ArrayList()
        if (uniqueList.isNotEmpty()) {
            uniqueList.clear()
        }
        if (roomArrayList.size > 0) {
            roomArrayList.clear()
        }
        val map: MutableMap<String, NewRoom> = mutableMapOf()
        for (i in 0..result.size - 1) {

            val mRoomName = result[i].roomName
            val mMode = result[i].mode
            val mRoomId = result[i].roomId
            Log.d("myroomname23", mRoomName)
            val mRoom = NewRoom()
            mRoom.roomName = mRoomName
            mRoom.mode = mMode
            mRoom.roomId = mRoomId
            val idList: java.util.ArrayList<String> = java.util.ArrayList()

            // getRoomData stores the room's raw "devices" JSONArray here; the cast throws if it
            // holds anything else.
            val mDeviceIdArray = result[i].deviceIdArray as JSONArray

            for (j in 0..mDeviceIdArray.length() - 1) {
                // Types are compared ignoring case, so "Fan" and "SOCKET" are dropped too. A kept
                // device needs deviceId and a state object with mode, or a JSONException is
                // thrown, which this method does not catch.
                if (!mDeviceIdArray.getJSONObject(j).getString("deviceType").equals("socket", true) &&
                        !mDeviceIdArray.getJSONObject(j).getString("deviceType").equals("fan", true)) {
                    val deviceId = mDeviceIdArray.getJSONObject(j).getString("deviceId")
                    val jsonObject = mDeviceIdArray.getJSONObject(j).getJSONObject("state")
                    val modes = jsonObject.getString("mode")
                    idList.add(deviceId)
                    // The room ends with the mode of its last kept device. For example, devices
                    // [light d1 mode "auto", fan d2] give deviceIdArray ["d1"] and mode "auto".
                    // With no kept device, the mode copied from the input stays.
                    mRoom.mode = modes
                }
            }
            mRoom.deviceIdArray = idList
            // Keyed by room id, so a repeated id replaces the earlier room's data. The
            // LinkedHashMap from mutableMapOf keeps that id at its first position, so rooms come
            // out in first-seen order.
            map.put(mRoomId, mRoom)
            // Rebuilt after every room, so after the loop it holds one NewRoom per distinct id; it
            // stays empty when result is empty.
            uniqueList = java.util.ArrayList(map.values)
        } // end of for loop
        roomArrayList.addAll(uniqueList)
        return roomArrayList
    }

    fun refreshRoomData(alert: String) {
        if (mNewRoomFragment.isResumed && thisFragmentIsVisibleToUser) {
            async(UI + job) {
                // Runs on the UI thread; with an empty alert getRoomData does not sleep, but it
                // still reads NewSmartAptUnit here.
                val result = getRoomData(alert)
                // Same conversion as newRefreshRoomDataWhenPushNotificationIsReceived, done in bg:
                // socket and fan ids are dropped, the mode comes from the last kept device, and
                // there is one room per id in first-seen order.
                val roomArrayList: java.util.ArrayList<NewRoom> = bg {
                    var rmArrayList = java.util.ArrayList<NewRoom>()
                    if (rmArrayList.size > 0) {
                        rmArrayList.clear()
                    }
                    val map: MutableMap<String, NewRoom> = mutableMapOf()

                    for (i in 0..result.size - 1) {
                        val mRoomName = result[i].roomName
                        val mMode = result[i].mode
                        val mRoomId = result[i].roomId
                        Log.d("myroomname", mRoomName)
                        val mRoom = NewRoom()
                        mRoom.roomName = mRoomName
                        mRoom.mode = mMode
                        mRoom.roomId = mRoomId
                        val idList: java.util.ArrayList<String> = java.util.ArrayList()

                        val mDeviceIdArray = result[i].deviceIdArray as JSONArray

                        for (j in 0..mDeviceIdArray.length() - 1) {
                            if (!mDeviceIdArray.getJSONObject(j).getString("deviceType").equals("socket", true) &&
                                    !mDeviceIdArray.getJSONObject(j).getString("deviceType").equals("fan", true)) {
                                val deviceId = mDeviceIdArray.getJSONObject(j).getString("deviceId")
                                val jsonObject = mDeviceIdArray.getJSONObject(j).getJSONObject("state")
                                val modes = jsonObject.getString("mode")

                                idList.add(deviceId)
                                mRoom.mode = modes
                            }
                        }
                        mRoom.deviceIdArray = idList
                        map.put(mRoomId, mRoom)
                        rmArrayList = java.util.ArrayList(map.values)
                    } // end of for loop inside bg
                    rmArrayList

                }.await() // complete bg
                Log.d("onPushReceiveOne", roomArrayList.toString())

                // With no rooms, any earlier adapter stays in place; only the progress bar is
                // hidden below.
                if (roomArrayList.size > 0) {
                    val dashboardHomesTitleName = view!!.findViewById<ProgressBar>(R.id.roomProgressBar)
                    dashboardHomesTitleName!!.visibility = View.GONE
                    if(roomArrayList.size > 1){
                        gridLayout = GridLayoutManager(binding.root.context, 2)
                        binding.roomRecyclerView.layoutManager = gridLayout as RecyclerView.LayoutManager
                    }else{
                        linearLayout = LinearLayoutManager(binding.root.context)
                        binding.roomRecyclerView.layoutManager = linearLayout as RecyclerView.LayoutManager

                    }
                    val mSmartAptUnit = NewSmartAptUnit()
                    val mNewRoomAdapter = NewRoomAdapter(binding.root.context, roomArrayList, mSmartAptUnit)
                    binding.roomRecyclerView.adapter = mNewRoomAdapter
                    mNewRoomAdapter.notifyDataSetChanged()
                }
                // Hides the progress bar in every case, so an empty result shows neither spinner
                // nor rooms; view!! relies on the job being cancelled in onDestroyView.
                val dashboardHomesTitleName = view!!.findViewById<ProgressBar>(R.id.roomProgressBar)
                dashboardHomesTitleName!!.visibility = View.GONE
            } // end of async
        }
    }

    /**
     * Returns the server rooms the user owns. An alert equal to "update" in any case first blocks
     * the calling thread for two seconds, and the result is empty unless the companion fragment is
     * resumed.
     */
    fun getRoomData(alert: String): java.util.ArrayList<NewRoom> {
        if (alert.equals("update", true)) {
            Thread.sleep(2000)
        }
        var roomArrayList: java.util.ArrayList<NewRoom> = java.util.ArrayList()
        if(mNewRoomFragment.isResumed){
             try {

                 val mNewSmartAptUnit: NewSmartAptUnit = NewSmartAptUnit()
                 // The casts expect devices to be a JSONObject whose "rooms" entry is a JSONArray;
                 // a ClassCastException here is not caught by the JSONException handler.
                 jsonArrayRooms = (mNewSmartAptUnit.devices as JSONObject)["rooms"] as JSONArray
                 val mRoomArrayList: java.util.ArrayList<NewRoom> = java.util.ArrayList()
                 for(i in 0..jsonArrayRooms!!.length() - 1){
                     val mRoomName = jsonArrayRooms!!.getJSONObject(i).getString("roomName")
                     val mRoomId = jsonArrayRooms!!.getJSONObject(i).getString("roomId")

                     val mRoom = NewRoom()
                     mRoom.roomName = mRoomName
                     mRoom.roomId = mRoomId
                     mRoom.deviceIdArray = jsonArrayRooms!!.getJSONObject(i)["devices"] as JSONArray
                     mRoomArrayList.add(mRoom)
                 } // end of for loop

                 val mLocalArrayList: java.util.ArrayList<NewRoom> = java.util.ArrayList()
                 for (i in 0..mRoomArrayList.size - 1) {
                     val roomIdOnServer = mRoomArrayList[i].roomId
                     for (j in 0..mUserSmartAptRoom.size - 1) {
                         val smartAptRoomId = mUserSmartAptRoom[j]
                         // Example: user ids ["r1","R2"] and server rooms r1, r2, r3 give two
                         // rooms, the second with roomId "R2" because the user's spelling is kept.
                         // An id the user lists twice yields the room twice, and the callers' map
                         // folds these into one.
                         if (smartAptRoomId.equals(roomIdOnServer, true)) {
                             val mSuccessRoom = NewRoom()
                             mSuccessRoom.roomName = mRoomArrayList[i].roomName
                             mSuccessRoom.roomId = smartAptRoomId
                             mSuccessRoom.deviceIdArray = mRoomArrayList[i].deviceIdArray
                             mLocalArrayList.add(mSuccessRoom)
                         }
                     }
                 }
                 roomArrayList = mLocalArrayList
             }catch (ex: JSONException){
                 ex.printStackTrace()
             }
        }
        return roomArrayList
    } // end of getRoomData()

}
