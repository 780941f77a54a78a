/*
 * Lists custom links through data binding and opens the tapped link's title and URL in
 * NewPayLeaseActivity. Each bind sets the link item on the holder's binding, writes a capitalised
 * title, and attaches a click listener. The listener reads the link from the binding at tap time
 * rather than capturing it.
 */
package com.talronia.adapters;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talronia.R;
import com.talronia.databinding.ListItemCustomLinkBinding;
import com.talronia.helpers.CustomLink;
import com.talronia.parse.ParseHelper;
import com.talronia.paylease.NewPayLeaseActivity;

import java.util.List;

public class CustomLinkListAdapter extends RecyclerView.Adapter<CustomLinkListAdapter.BindingHolder>{

    private List<CustomLink> list;
    /**
     * Declared but not read by this class.
     */
    protected ParseHelper parseHelper;

    public CustomLinkListAdapter(List<CustomLink> objects) {
        list = objects;
    }

    @Override
    public BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Inflated without attaching, so the row gets the parent's layout params.
        ListItemCustomLinkBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.list_item_custom_link, parent, false);
        return new BindingHolder(binding);
    }

    @Override
    public void onBindViewHolder(BindingHolder holder, int position) {
        CustomLink customLink = list.get(position);
        ListItemCustomLinkBinding binding = holder.getBinding();
        // generated binding variable id of the custom link item
        binding.setVariable(92, customLink);

        // The title is read back from the binding just set, so it matches the bound item.
        String title = binding.getNewCustomLink().getTitle();
        // Capitalizes the first letter when the title is not empty.
        if (title != null && !title.isEmpty()) {
            title = title.substring(0 , 1).toUpperCase() + title.substring(1);
        }
        binding.nclTitle.setText(title);

        binding.executePendingBindings();
        // Set on every bind, replacing any listener a recycled row had.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {

                try{
                    // The capitalised text is display-only; the extra carries the item's original
                    // title.
                    Intent tabIntent = new Intent(binding.getRoot().getContext(), NewPayLeaseActivity.class);
                    tabIntent.putExtra("customTabTitle", "customLinkTitle");
                    // Read when tapped, so a recycled holder sends the link currently bound to it.
                    tabIntent.putExtra("tabTitle", binding.getNewCustomLink().getTitle());
                    tabIntent.putExtra("customTabUrl", binding.getNewCustomLink().getUrl());
                    binding.getRoot().getContext().startActivity(tabIntent);

                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class BindingHolder extends RecyclerView.ViewHolder {
        private ListItemCustomLinkBinding binding;

        public BindingHolder(ListItemCustomLinkBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ListItemCustomLinkBinding getBinding() {
            return binding;
        }
    }
}
