/*
 * Binds each NewCMQEventItem of a list into a list_item_event_rsvp row through data binding, with
 * one view type and no click handling.
 */
package com.talronia.adapters;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.talronia.R;
import com.talronia.databinding.ListItemEventRsvpBinding;
import com.talronia.models.NewCMQEventItem;

import java.util.List;

public class NewEventRSVPAdapter extends RecyclerView.Adapter<NewEventRSVPAdapter.BindingHolder> {

    private List<NewCMQEventItem> list;

    //assign your layout parts
    public class BindingHolder extends RecyclerView.ViewHolder {
        private ListItemEventRsvpBinding binding;

        public BindingHolder(ListItemEventRsvpBinding b) {
            super(b.getRoot());
            binding = b;
        }

        public ListItemEventRsvpBinding getBinding() {
            return binding;
        }
    }

    /**
     * The list is kept by reference, so later changes to it appear once the adapter is notified.
     */
    public NewEventRSVPAdapter(List<NewCMQEventItem> list) {
        this.list = list;
    }

    @Override
    public BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because the RecyclerView attaches the row view itself.
        ListItemEventRsvpBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.list_item_event_rsvp,
                parent,
                false);

        return new BindingHolder(binding);

    }

    @Override
    public void onBindViewHolder(BindingHolder holder, int position) {
        NewCMQEventItem item = list.get(position);

        final ListItemEventRsvpBinding itemBinding = holder.getBinding();
        // 50 is the generated binding id of the newCMQEventItem variable
        itemBinding.setVariable(50, item);

        // Forces the bound values onto the views immediately, so a recycled row does not show the
        // previous item for a frame.
        itemBinding.executePendingBindings();

    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
