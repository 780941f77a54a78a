/*
 * Binds a list of NewRoom socket entries into rows that show the device name, the mode text and an
 * on or off outlet image. Each row is inflated through data binding and handed its NewRoom object.
 * The image and both texts are then set directly, and the choice of image is the only place where
 * mode is interpreted.
 */
package com.talronia.adapters

import android.content.Context
import android.databinding.DataBindingUtil
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup

import com.bumptech.glide.Glide
import com.talronia.R
import com.talronia.databinding.ListItemSocketsForSpecificRoomBinding
import com.talronia.models.NewRoom

class NewSocketAdapter(val context: Context, private val mSocketsList: ArrayList<NewRoom>) : RecyclerView.Adapter<NewSocketAdapter.BindingHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewSocketAdapter.BindingHolder {
        val binding = DataBindingUtil.inflate<ListItemSocketsForSpecificRoomBinding>(LayoutInflater.from(parent.context), R.layout.list_item_sockets_for_specific_room, parent, false)
        return BindingHolder(binding)
    }

    override fun onBindViewHolder(holder: BindingHolder, position: Int) {
        val individualSocketsFromList = mSocketsList[position]
        val individualSocketsBinding = holder.binding
        individualSocketsBinding.setVariable(10, individualSocketsFromList)
        individualSocketsBinding.executePendingBindings()

        Log.d("individualSocket", individualSocketsFromList.toString())
        val mode = individualSocketsFromList.mode

        // Only a mode equal to "on" (ignoring case) becomes "On"; every other value becomes "Off"
        // and gets the gray outlet.
        val socketMode = if (individualSocketsFromList.mode.equals("on", ignoreCase = true)) "On" else "Off"

        // TO SHOW PINK SOCKET FOR ON STATE & GRAY FOR OFF STATE
        if (socketMode.equals("on", ignoreCase = true))
            // The drawable is loaded on every bind, which replaces whatever image a recycled row
            // held before.
            Glide.with(individualSocketsBinding.root.context).load(R.drawable.outleton).into(individualSocketsBinding.deviceSocketImageView)
        else
            Glide.with(individualSocketsBinding.root.context).load(R.drawable.outletoff).into(individualSocketsBinding.deviceSocketImageView)

        // individual socket ID
        val lowerCaseString = individualSocketsFromList.deviceName
        individualSocketsBinding.individualSocketID.text = lowerCaseString

        // On/Off Socket State TextVIew
        individualSocketsBinding.deviceSocketStateTextView.text = mode
    }

    // BIND HOLDER CLASS
    inner class BindingHolder(val binding: ListItemSocketsForSpecificRoomBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return mSocketsList.size
    }
}
