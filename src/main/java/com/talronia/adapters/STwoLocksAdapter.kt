/*
 * Lists door locks by name, and a tap on a row tries to unlock that door remotely. The tap first
 * asks the hosting Context to disable that row. It then calls the Parse cloud function
 * "sTwoUnlock" with the door id and the apartment complex id. The result is shown as a snackbar on
 * the root layout of STwoLockActivity's static instance. Nothing in this class enables the row
 * again.
 */
package com.talronia.adapters

import android.content.Context
import android.databinding.DataBindingUtil
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup

import com.talronia.R
import com.talronia.databinding.ListItemSTwoLocksBinding
import com.talronia.helpers.GeneralHelper
import com.talronia.models.NewSTwoLocks
import com.talronia.sTwoLock.STwoLockActivity
import com.parse.FunctionCallback
import com.parse.ParseCloud
import com.parse.ParseException

import kotlinx.coroutines.experimental.android.UI
import kotlinx.coroutines.experimental.launch

/**
 * aptComplexId is sent with every unlock request, whichever row is tapped.
 */
class STwoLocksAdapter(val context: Context, val listOfSTwoLocks: ArrayList<NewSTwoLocks>, val aptComplexId: String)
	
    : RecyclerView.Adapter<STwoLocksAdapter.BindingHolder>() {

    lateinit var mDisableEnableSTwoLocksInterface: DisableEnableSTwoLocksInterface

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder {
        val binding = DataBindingUtil.inflate<ListItemSTwoLocksBinding>(LayoutInflater.from(parent.context), R.layout.list_item_s_two_locks, parent, false)
        return BindingHolder(binding)
    }




    override fun onBindViewHolder(holder: BindingHolder, position: Int) {
        val locks: NewSTwoLocks = listOfSTwoLocks[position]

        // 11 is the generated binding variable id for the lock model
        holder.binding.setVariable(11,locks)
        holder.binding.executePendingBindings()

        val name: String = listOfSTwoLocks[position].name
        // doorId may be null. If so, it goes into the request map as null.
        val doorId = listOfSTwoLocks[position].doorId

        holder.binding.sTwoLocksName.text = name

        holder.binding.root.setOnClickListener {
            // The row is disabled before the request is sent, not after the reply.
            sTwoLocksDisable(position)
            callCloudCodeOfSTwoUnlock(doorId,name,context,aptComplexId)

        }

    }

    override fun getItemCount(): Int {
        return listOfSTwoLocks.size
    }


    inner class BindingHolder(val binding: ListItemSTwoLocksBinding) : RecyclerView.ViewHolder(binding.root)


    private fun callCloudCodeOfSTwoUnlock(doorId: String?, name:String?, context:Context, aptComplexId:String) {

        val mapDeviceId = mapOf(
                "doorID" to doorId,
                "aptComplexID" to aptComplexId
        )

        Log.d("mydoor",mapDeviceId.toString())


        /**
         * The block runs on the main thread. callFunctionInBackground does the network call off
         * that thread and invokes the callback later.
         */
        launch(UI) {
            ParseCloud.callFunctionInBackground("sTwoUnlock", mapDeviceId, FunctionCallback<String> { mLockStatus, e ->
                if (e == null) {

                    Log.d("stwolocksStatus", "Success $mLockStatus")

                    // Three outcomes are possible. A reply of "unlocked" in any case, such as
                    // "Unlocked", gives "Front is Unlocked successfully." for a row named Front.
                    // Any other successful reply asks the user to try again, and an error shows
                    // the generic failure message.
                    if (mLockStatus.equals("unlocked",true)){
                        // The `!!` throws if STwoLockActivity.sTwoLocksActivity is null when the
                        // reply arrives.
                        GeneralHelper.showSnackBar(STwoLockActivity.sTwoLocksActivity!!.rootLayout, name +" is $mLockStatus successfully.",context)
                    }else
                        GeneralHelper.showSnackBar(STwoLockActivity.sTwoLocksActivity!!.rootLayout, "Please try again.",context)
                } else {
                    GeneralHelper.showSnackBar(STwoLockActivity.sTwoLocksActivity!!.rootLayout, "Something went wrong. Please try again later.",context)
                    Log.d("stwolocksStatus", "Failed $mLockStatus")

                }
            })
        }

    }

    private fun sTwoLocksDisable(position:Int){
        // Casting context throws ClassCastException if the hosting Context does not implement
        // DisableEnableSTwoLocksInterface.
        mDisableEnableSTwoLocksInterface = context as DisableEnableSTwoLocksInterface
        mDisableEnableSTwoLocksInterface.disableSTwoLocksInterface(position)

    }

    interface DisableEnableSTwoLocksInterface {
        fun disableSTwoLocksInterface(position: Int)

    }



}
