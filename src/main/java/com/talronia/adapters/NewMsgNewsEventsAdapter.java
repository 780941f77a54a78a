/*
 * Shows message, news and event items as RecyclerView rows and opens a detail screen when a row is
 * tapped. onBindViewHolder binds each item, colours a strip by its kind (event with a location,
 * article with a URL, or other), and builds the detail Intent with the item's text, the photo URLs
 * or placeholder text, and the optional event and article fields. onViewRecycled stops pending
 * image loads on rows leaving the screen. Binding the last row asks the hosting Context, which
 * must implement OnLoadMoreMessageNewsEventDataListener, for more data.
 */
package com.talronia.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.Pair;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talronia.NewMenuItemDetailActivity;
import com.talronia.R;
import com.talronia.databinding.ListItemNewMsgNewsEventsBinding;
import com.talronia.helpers.MessageHelper;
import com.talronia.models.NewCMQMessageNewsEventItem;
import com.parse.ParseFile;
import com.squareup.picasso.Picasso;

import java.util.List;

public class NewMsgNewsEventsAdapter extends RecyclerView.Adapter<NewMsgNewsEventsAdapter.BindingHolder>{
    private List<NewCMQMessageNewsEventItem> msgNewsEventsItemList;
    /**
     * Public, but overwritten with the cast Context on every load-more call.
     */
    public OnLoadMoreMessageNewsEventDataListener onLoadMoreMessageNewsEventDataListener;
    private Context context;
    /**
     * Reassigned on every onCreateViewHolder call, so it only points to the last binding created.
     * onBindViewHolder uses its own local binding instead.
     */
    private ListItemNewMsgNewsEventsBinding itemBinding;

    public class BindingHolder extends RecyclerView.ViewHolder {
        private ListItemNewMsgNewsEventsBinding binding;

        public BindingHolder(ListItemNewMsgNewsEventsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ListItemNewMsgNewsEventsBinding getBinding() {
            return binding;
        }
    }

    public NewMsgNewsEventsAdapter(List<NewCMQMessageNewsEventItem> msgNewsEventsItemList, Context context) {
        this.msgNewsEventsItemList = msgNewsEventsItemList;
        this.context = context;
    }

    @Override
    public NewMsgNewsEventsAdapter.BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The layout is the
        // same for every view type.
        itemBinding =
                DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.list_item_new_msg_news_events,
                        parent,
                        false);

        return new NewMsgNewsEventsAdapter.BindingHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(final NewMsgNewsEventsAdapter.BindingHolder holder, int position) {

        // The click listener below closes over this binding, so it reads the item as it was last
        // bound to this row.
        final NewCMQMessageNewsEventItem msgNewsEventItemItem = msgNewsEventsItemList.get(position);

        final ListItemNewMsgNewsEventsBinding itemBinding = holder.getBinding();
        // Binds the item to the layout by its variable id. onViewRecycled notifies the same id.
        itemBinding.setVariable(98, msgNewsEventItemItem);

        // Binds at once so the row shows this item's values before the colour strip and click
        // handler are set.
        itemBinding.executePendingBindings();

        // The strip colour checks location first, so an item with both a location and an article
        // URL is coloured teal as an event.
        if(itemBinding.getNewMsgNewsEventItem().getLocation() != null){
            itemBinding
                    .colorCoating
                    .setBackgroundColor(
                            ContextCompat
                                    .getColor(
                                            itemBinding
                                                    .getRoot()
                                                    .getContext(),
                                            R.color.teal_color
                                    )
                    );
        }else if(itemBinding.getNewMsgNewsEventItem().getArticleUrl() != null){
            // Orange marks items that have an article URL but no location.
            itemBinding
                    .colorCoating
                    .setBackgroundColor(
                            ContextCompat
                                    .getColor(
                                            itemBinding
                                                    .getRoot()
                                                    .getContext(),
                                            android.R.color.holo_orange_light
                                    )
                    );
        }else {
            // Red is used when the item has neither a location nor an article URL.
            itemBinding
                    .colorCoating
                    .setBackgroundColor(
                            ContextCompat
                                    .getColor(
                                            itemBinding
                                                    .getRoot()
                                                    .getContext(),
                                            android.R.color.holo_red_light
                                    )
                    );
        }

        /****************************
         * Handling onItem clicks! *
         ***************************/
        itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Shares the poster photo view with the detail screen under this transition name.
                // The detail layout must use the same name.
                Pair<View, String> p0 = new Pair<View, String>(itemBinding.newMsgNewsEventsUserPhoto, "new_msgNewsEvents_userPhoto_transition");
                @SuppressWarnings("unchecked")
                Pair<View, String>[] pairs = new Pair[]{p0};

                //you can create the options bundle with only one transitioning view
                ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                        (Activity) itemBinding.getRoot().getContext(),
                        pairs
                );
                // The Context is cast to Activity above, so these rows must be shown inside an
                // Activity.
                Intent goToNewMsgEventsNewsDetailActivity = new Intent(itemBinding.getRoot().getContext(), NewMenuItemDetailActivity.class);

                /**
                 * Send all variables that are needed in NewMenuItemDetailActivity
                 * review each time EDITS are made in NewMenuItemDetailActivity
                 */
                goToNewMsgEventsNewsDetailActivity.putExtra("menuItemDetail_userWhoPosted", itemBinding.getNewMsgNewsEventItem().getPoster());
                // Keys prefixed "menuItemDetail_" must match what NewMenuItemDetailActivity reads.
                goToNewMsgEventsNewsDetailActivity.putExtra("menuItemDetail_postedDate", itemBinding.getNewMsgNewsEventItem().getCreatedDateStr());
                goToNewMsgEventsNewsDetailActivity.putExtra("menuItemDetail_postedContent", itemBinding.getNewMsgNewsEventItem().getContent());
                goToNewMsgEventsNewsDetailActivity.putExtra("menuItemDetail_postedTitle", itemBinding.getNewMsgNewsEventItem().getTitle());
                goToNewMsgEventsNewsDetailActivity.putExtra("menuItemDetail_objID", itemBinding.getNewMsgNewsEventItem().getObjID());
                // The event extras are added only when time, date and location are all present. If
                // one is missing, none of the three is sent.
                if (itemBinding.getNewMsgNewsEventItem().getEventTime() != null && itemBinding.getNewMsgNewsEventItem().getEventDate() != null && itemBinding.getNewMsgNewsEventItem().getLocation() != null) {
                    goToNewMsgEventsNewsDetailActivity.putExtra("menuItemDetail_postEventTime", itemBinding.getNewMsgNewsEventItem().getEventTime());
                    goToNewMsgEventsNewsDetailActivity.putExtra("menuItemDetail_postEventDate", itemBinding.getNewMsgNewsEventItem().getEventDate());
                    goToNewMsgEventsNewsDetailActivity.putExtra("menuItemDetail_postEventLocation", itemBinding.getNewMsgNewsEventItem().getLocation());
                }
                // Added independently of the event check, so an item can carry both event and
                // article extras.
                if (itemBinding.getNewMsgNewsEventItem().getArticleUrl() != null){
                    goToNewMsgEventsNewsDetailActivity.putExtra("menuItemDetail_articleUrl", itemBinding.getNewMsgNewsEventItem().getArticleUrl());
                }


                //to pass on the user photo that's already been fetched
                MessageHelper cmqMsgHelper = new MessageHelper();

                ParseFile detailActUserPhoto;
                if (itemBinding.getNewMsgNewsEventItem().getUserPhotos() != null) {
                    detailActUserPhoto = itemBinding.getNewMsgNewsEventItem().getUserPhotos();
                } else {
                    //if null use a placeholder file instead of fetching from parse
                    detailActUserPhoto = cmqMsgHelper.getCustomParseFile(itemBinding.getRoot().getContext());
                }
                // A null photo becomes the helper's placeholder file. That file's name is turned
                // into the text "no user photo" instead of a URL.
                if (!detailActUserPhoto.getName().equalsIgnoreCase("nomessagephoto.png")) {

                    String urlOfUserPhoto = detailActUserPhoto.getUrl();

                    goToNewMsgEventsNewsDetailActivity.putExtra("menuItemDetail_userPhoto",urlOfUserPhoto);

                } else {
                    //placeholder value when there is no user photo
                    goToNewMsgEventsNewsDetailActivity.putExtra("menuItemDetail_userPhoto","no user photo");
                }

                //to pass on the message photo that's already been fetched
                ParseFile detailActMsgPhoto;
                if (itemBinding.getNewMsgNewsEventItem().getImage() != null) {
                    detailActMsgPhoto = itemBinding.getNewMsgNewsEventItem().getImage();
                } else {
                    //if null use a placeholder file instead of fetching from parse
                    detailActMsgPhoto = cmqMsgHelper.getCustomParseFile(itemBinding.getRoot().getContext());
                }
                // The width/height file extra is only added for a real image. Without one, only
                // the "no menuImage photo" text is sent.
                if (!detailActMsgPhoto.getName().equalsIgnoreCase("nomessagephoto.png")) {

                    String urlOfMsgPhoto = detailActMsgPhoto.getUrl();

                    //the URL is passed for loading the image, the file itself for reading
                    //the image's width and height info.
                    goToNewMsgEventsNewsDetailActivity.putExtra("menuItemDetail_menuPhoto",urlOfMsgPhoto);
                    // Puts the ParseFile itself into the Intent, which requires ParseFile to be
                    // storable as an Intent extra.
                    goToNewMsgEventsNewsDetailActivity.putExtra("menuItemDetail_menuPhotoWidthHeightInPixelFile",detailActMsgPhoto);
                } else {
                    //placeholder value when there is no image
                    goToNewMsgEventsNewsDetailActivity.putExtra("menuItemDetail_menuPhoto","no menuImage photo");
                }

                Context mContext = itemBinding.getRoot().getContext();
                // Starts the activity with the shared-element transition options.
                mContext.startActivity(goToNewMsgEventsNewsDetailActivity,options.toBundle());
            }
        });


        // Fires whenever the last position is bound, including rebinds, so the listener may see
        // the same position more than once.
        if (reachedEndOfList(position)) {
            loadMoreMessageNewsEventData(position);
        }
    }

    @Override
    public int getItemCount() {
        return msgNewsEventsItemList.size();
    }

    @Override
    public void onViewRecycled(final NewMsgNewsEventsAdapter.BindingHolder holder) {
        // Cancelling the pending Picasso request before clearing the image keeps a late load from
        // drawing an old picture into a reused row.
        if (holder != null) {

            // Cancel Picasso requests to the old request views.  Improves scroll performance.
            Picasso.with(holder.getBinding().newMsgNewsEventsImage.getContext()).cancelRequest(holder.getBinding().newMsgNewsEventsImage);

            // Clear the old image from the recycled view.
            holder.getBinding().newMsgNewsEventsImage.setImageDrawable(null);

            holder.binding.getNewMsgNewsEventItem().removeOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int propertyId) {

                }
            });

            // Flushes pending bindings and then notifies property id 98 on the holder's binding
            // before the row is reused.
            holder.getBinding().executePendingBindings();
            holder.getBinding().notifyPropertyChanged(98);
        }
        // Lets the base adapter finish its own recycling after the row has been cleared.
        super.onViewRecycled(holder);
    }

    //to determine when to start scrolling for more messages
    private boolean reachedEndOfList(int position) {
        // True only for the final index. With 20 items, position 19 triggers loading.
        return position == msgNewsEventsItemList.size() - 1;
    }

    public void loadMoreMessageNewsEventData(int position) {
        // The constructor's Context must implement this listener, or the cast throws
        // ClassCastException. The returned int is not used.
        onLoadMoreMessageNewsEventDataListener = (OnLoadMoreMessageNewsEventDataListener) context;
        onLoadMoreMessageNewsEventDataListener.onLoadMoreMessageNewsEventData(position);
    }


    public interface OnLoadMoreMessageNewsEventDataListener {
        /**
         * Implemented by the hosting Context. It receives the position of the last bound row so it
         * can fetch the next batch.
         */
        int onLoadMoreMessageNewsEventData(int position);
    }
}
