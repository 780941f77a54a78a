/*
 * Shows scheduled messages in data-bound rows. When a row's card is tapped, it opens the message
 * detail screen with a shared-element transition on the poster's photo. The message's fields go to
 * that screen as intent extras. The click handler reads the message from the row's binding, so it
 * uses whichever message is bound at tap time.
 */
package com.talronia.adapters;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.util.Pair;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talronia.R;
import com.talronia.databinding.ListItemNewScheduledMessageBinding;
import com.talronia.individual_apartment.general_user.NewMessageDetailActivity;
import com.talronia.models.NewCMQMessageItem;

import java.util.List;

public class NewScheduledMessageAdapter extends RecyclerView.Adapter<NewScheduledMessageAdapter.BindingHolder> {
    /**
     * Held by reference, so the row count follows the caller's list.
     */
    private List<NewCMQMessageItem> scheduledMessageItemList;

    public NewScheduledMessageAdapter(List<NewCMQMessageItem> scheduledMessageItemList) {
        this.scheduledMessageItemList = scheduledMessageItemList;
    }

    @Override
    public NewScheduledMessageAdapter.BindingHolder onCreateViewHolder(ViewGroup parent, int type) {

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        ListItemNewScheduledMessageBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.list_item_new_scheduled_message, parent, false);
        return new BindingHolder(binding);
    }

    @Override
    public void onBindViewHolder(BindingHolder holder, int position) {
        final NewCMQMessageItem newCMQMessageItems = scheduledMessageItemList.get(position);

        final ListItemNewScheduledMessageBinding itemBinding = holder.getBinding();
        // 32 is the generated binding variable id of the message item
        itemBinding.setVariable(32, newCMQMessageItems);

        itemBinding.messageCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pairs the photo view with its transition name; the cast to Activity below fails
                // if the row's context is not an Activity.
                Pair myPair1 = new Pair<View, String>(itemBinding.newIvUserPhoto, "new_iv_userPhoto_transition");
                Intent intent = new Intent(itemBinding.getRoot().getContext(), NewMessageDetailActivity.class);

                ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) itemBinding.getRoot().getContext(),
                        myPair1);

                // A fixed toolbar text is sent with every message opened from this list.
                intent.putExtra("msgd_toolbar", "Scheduled Message");
                intent.putExtra("msgd_userWhoPosted", itemBinding.getNewCMQMessageItem().getPoster());
                intent.putExtra("msgd_msgtitle", itemBinding.getNewCMQMessageItem().getTitle());
                intent.putExtra("msgd_msgcontent", itemBinding.getNewCMQMessageItem().getContent());
                // The scheduled date is sent under the created-date key, as whatever type
                // getScheduledDate returns.
                intent.putExtra("msgd_createdDate", itemBinding.getNewCMQMessageItem().getScheduledDate());

                // There is no null fallback here, so getUserPhotos and getImage must not return
                // null. A file named "nomessagephoto.png", in any case, is sent as the text "no
                // user photo".
                if (!itemBinding.getNewCMQMessageItem().getUserPhotos().getName().equalsIgnoreCase("nomessagephoto.png")) {
                    intent.putExtra("msgd_userPhoto", itemBinding.getNewCMQMessageItem().getUserPhotos().getUrl());
                } else {
                    intent.putExtra("msgd_userPhoto", "no user photo");
                }

                if (!itemBinding.getNewCMQMessageItem().getImage().getName().equalsIgnoreCase("nomessagephoto.png")) {
                    intent.putExtra("msgd_msgPhoto", itemBinding.getNewCMQMessageItem().getImage().getUrl());
                    // The image ParseFile itself is added only when a real image exists.
                    intent.putExtra("msgd_msgPhotoWidthHeightInPixelFile", itemBinding.getNewCMQMessageItem().getImage());
                } else {
                    intent.putExtra("msgd_msgPhoto", "no msg photo");
                }
                itemBinding.getRoot().getContext().startActivity(intent, options.toBundle());
            }
        });
        // Applies the new variable at once, so the recycled row shows this message before it is
        // drawn rather than on a later frame.
        itemBinding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return scheduledMessageItemList.size();
    }

    public class BindingHolder extends RecyclerView.ViewHolder {
        private ListItemNewScheduledMessageBinding binding;

        public BindingHolder(ListItemNewScheduledMessageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ListItemNewScheduledMessageBinding getBinding() {
            return binding;
        }
    }
}
