/*
 * Feeds a RecyclerView with answer strings, showing each entry's first character as a prefix and
 * its text before the first comma as the name. Every view holder created also schedules a one-shot
 * timer that, after 300 ms, sends a local broadcast with the prefix view's height and the list's
 * size.
 */
package com.talronia.adapters.forms

import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.support.v4.content.LocalBroadcastManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import com.talronia.R
import com.talronia.databinding.AnswerContentItemBinding
import java.util.Timer
import java.util.TimerTask

class AnswerContentItemAdapter(val context: Context, private val listOfAnswerContent: ArrayList<String>) :
        RecyclerView.Adapter<AnswerContentItemAdapter.BindingHolder>() {

    override fun getItemCount(): Int {
        return listOfAnswerContent.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): BindingHolder {
        val inflater = LayoutInflater.from(parent.context)
        val itemBinding = DataBindingUtil.inflate<AnswerContentItemBinding>(inflater,
                R.layout.answer_content_item, parent,
                false)

        // set timer for question description's heading
        val timer = Timer()
        // The height is read when the timer fires, on the Timer's own thread, so a view not yet
        // measured reports 0; one broadcast goes out for each created holder, not for each bound
        // item.
        val task = object : TimerTask() {
            override fun run() {
                Log.d("questionDescription123", "Height: ${itemBinding.contentFirstLetterId.height} -- Width: ${itemBinding.contentFirstLetterId.width}")
                val headerIntent = Intent("broadcast-question-description-item-height")
                headerIntent.putExtra("question-description-item-height", itemBinding.contentFirstLetterId.height)
                headerIntent.putExtra("question-description-item-size", listOfAnswerContent.size)
                LocalBroadcastManager.getInstance(itemBinding.root.context).sendBroadcast(headerIntent)
            }
        }
        // schedule the task - after 300 ms the item height is broadcast
        timer.schedule(task, 300)

        return BindingHolder(itemBinding)
    }

    /**
     * Each entry must be non-empty because its first character is read directly: "Yes,true" shows
     * the prefix "Y - " and the name "Yes", and an entry with no comma shows its whole text as the
     * name.
     */
    override fun onBindViewHolder(holder: BindingHolder, position: Int) {
        val answerOptionsList: String
        answerOptionsList = listOfAnswerContent[position]

        holder.binding.executePendingBindings()
        holder.binding.contentFirstLetterId.text = "${answerOptionsList[0]} - "
        val valueIsRequired: String = answerOptionsList.split(",")[0]
        holder.binding.contentNameId.text = valueIsRequired
    }

    inner class BindingHolder(val binding: AnswerContentItemBinding) : RecyclerView.ViewHolder(binding.root)
}
