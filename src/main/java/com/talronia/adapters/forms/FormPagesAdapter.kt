/*
 * Lists form pages as cards, each showing the page name and a checkmark or not-done icon chosen
 * from its status text; tapping a card opens QuestionsFormActivity for that page. The page map's
 * entries are copied into mList, which full binds read. A partial bind with a payload map replaces
 * mList and refreshes only the icon. getPagesListFromAdapter returns whichever entries were stored
 * last.
 */
package com.talronia.adapters.forms

import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talronia.R
import com.talronia.databinding.FormPagesListItemBinding
import com.talronia.forms.QuestionsFormActivity
import com.squareup.picasso.Picasso
import java.util.ArrayList
import java.util.LinkedHashMap

class FormPagesAdapter
(val context: Context, private val listOfPages: LinkedHashMap<String, String>, val formId: String,
 val formName: String, val submittableFormId: String,
 val form_submitted: String) :
        RecyclerView.Adapter<FormPagesAdapter.BindingHolder>() {

    // Indexed by adapter position, so row order is the map's insertion order.
    private var mList: List<Map.Entry<String, String>> = ArrayList(listOfPages.entries)

    // Counts the constructor map, so a payload map of a different size does not change the item
    // count.
    override fun getItemCount(): Int {
        return listOfPages.size
    }

    inner class BindingHolder(val binding: FormPagesListItemBinding)
        : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): BindingHolder {
        val inflater = LayoutInflater.from(parent.context)
        val itemBinding = DataBindingUtil.inflate<FormPagesListItemBinding>(inflater,
                R.layout.form_pages_list_item, parent,
                false)
        return BindingHolder(itemBinding)
    }

    // Only the first payload is read, and it must be a LinkedHashMap of page name to status; the
    // row is picked by holder.adapterPosition. With no payloads, the two-argument bind runs in
    // full.
    override fun onBindViewHolder(holder: BindingHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isNotEmpty()) {
            this.mList = ArrayList((payloads[0] as LinkedHashMap<String, String>).entries)
            val page = this.mList.get(holder.adapterPosition)
            if (page.value.equals("photo required", ignoreCase = true) || page.value.isEmpty()) {
                Picasso.with(context).load(R.drawable.notdonemark).into(holder.binding.pageCardImageArrowId)
            } else {
                Picasso.with(context).load(R.drawable.checkmark).into(holder.binding.pageCardImageArrowId)
            }
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun onBindViewHolder(holder: BindingHolder, position: Int) {
        val pagesList = this.mList.get(position)
        holder.binding.executePendingBindings()

        // A status of "photo required" in any case, or an empty status, marks the page not done;
        // any other text gets the checkmark.
        if (pagesList.value.equals("photo required", ignoreCase = true) || pagesList.value.isEmpty()) {
            Picasso.with(context).load(R.drawable.notdonemark).into(holder.binding.pageCardImageArrowId)
        } else {
            Picasso.with(context).load(R.drawable.checkmark).into(holder.binding.pageCardImageArrowId)
        }
        holder.binding.pageNameId.text = pagesList.key
        holder.binding.root.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val intent = Intent(context, QuestionsFormActivity::class.java)
                intent.putExtra("form_id", formId)
                intent.putExtra("category", pagesList.key)
                intent.putExtra("form_name", formName)
                intent.putExtra("m_submittable_form_id", submittableFormId)
                // Any value other than "not submitted" (case ignored) is sent as "submitted", so
                // "NOT SUBMITTED" becomes "not submitted" and an empty string becomes "submitted".
                if (form_submitted.equals("not submitted", ignoreCase = true)) {
                    intent.putExtra("is_form_submitted", "not submitted")
                } else {
                    intent.putExtra("is_form_submitted", "submitted")
                }

                context.startActivity(intent)
            }
        })
    }

    fun getPagesListFromAdapter(): List<Map.Entry<String, String>> {
        return mList
    }
}
