/*
 * Shows message rows in a RecyclerView and, for package-pickup notices, lets the resident choose
 * between delivery to the apartment and picking the parcel up in person. getItemViewType sorts
 * each message into a view type from the apartment's delivery setting, the message text and its
 * delivery status, and onCreateViewHolder uses that type to set which buttons start visible.
 * onBindViewHolder then applies the item's selected flag and delivery status, loads the poster
 * photo, and wires the row click and the three package buttons to MessageHelper calls. When the
 * last row is bound, the Context given to the constructor is asked for more data.
 */
package com.talronia.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.util.Pair;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talronia.R;
import com.talronia.databinding.ListItemNewMessageBinding;
import com.talronia.databinding.NewPackageDeliveryConfirmationAlertBinding;
import com.talronia.helpers.MessageHelper;
import com.talronia.individual_apartment.general_user.NewMessageDetailActivity;
import com.talronia.models.NewCMQMessageItem;
import com.talronia.parse.ParseHelper;
import com.parse.ParseFile;
import com.squareup.picasso.Picasso;

import java.util.List;

public class NewMessageAdapter extends RecyclerView.Adapter<NewMessageAdapter.BindingHolder> {
    /**
     * Holds the caller's list by reference, so remove() changes the caller's list too.
     */
    private List<NewCMQMessageItem> messageItemList;
    private MessageHelper messageHelper;
    /**
     * Public, but loadMoreData overwrites it on every call with the cast Context, so a value set
     * from outside does not last.
     */
    public OnLoadMoreDataListener onLoadMoreDataListener;
    private Context context;
    /**
     * One dialog field for the whole adapter: each tap on a YES button replaces it, and that row's
     * Cancel and Proceed handlers use whatever it holds when they run.
     */
    private AlertDialog dialog;

    /**
     * Built once when the adapter is created, from ParseHelper.getObjectId(), and passed as the
     * recipient list to every MessageHelper package call.
     */
    private String [] recipients = {ParseHelper.getObjectId()};
    /**
     * View type ids returned by getItemViewType; onCreateViewHolder only compares them for
     * equality, so any four distinct values work.
     */
    private static final int OTHER_OPTION = 31;
    private static final int PACKAGE_DELIVERY_OPTION = 21;
    private static final int PACKAGE_DELIVERY_NO = 41;
    private static final int PACKAGE_DELIVERY_YES = 51;
    /**
     * Matched with contains(), so a message only needs to include this text, not equal it, to
     * count as a package notice.
     */
    private static final String MESSAGE_CONTENT_VALUE = "You have a package to pick up at the office. Your pin code is";

    public class BindingHolder extends RecyclerView.ViewHolder {
        private ListItemNewMessageBinding binding;

        public BindingHolder(ListItemNewMessageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ListItemNewMessageBinding getBinding() {
            return binding;
        }
    }

    public NewMessageAdapter(List<NewCMQMessageItem> messageItemList, Context context) {
        this.messageItemList = messageItemList;
        this.messageHelper = new MessageHelper();
        this.context = context;
    }

    @Override
    public NewMessageAdapter.BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        ListItemNewMessageBinding itemBinding =
                DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()),
                        R.layout.list_item_new_message,
                        parent,
                        false);


        //could have used a switch instead
        if (viewType == PACKAGE_DELIVERY_OPTION) {
            // A message still awaiting a decision shows the option card with its default button
            // layout.
            itemBinding.newMessagePackageDeliveryOptionCardView.setVisibility(View.VISIBLE);
        }else if(viewType == PACKAGE_DELIVERY_NO){

            // NO and YES types get the same layout here: the YES/NO buttons are hidden and the
            // pickup button is shown. onBindViewHolder sets the matching label.
            itemBinding.newMessagePackageDeliveryOptionCardView.setVisibility(View.VISIBLE);
            itemBinding.newMessageNotifDeliverNOID.setVisibility(View.GONE);
            itemBinding.newMessageNotifDeliverYESID.setVisibility(View.GONE);
            itemBinding.pickingUPPackageID.setVisibility(View.VISIBLE);

        }else if(viewType == PACKAGE_DELIVERY_YES){

            itemBinding.newMessagePackageDeliveryOptionCardView.setVisibility(View.VISIBLE);
            itemBinding.newMessageNotifDeliverNOID.setVisibility(View.GONE);
            itemBinding.newMessageNotifDeliverYESID.setVisibility(View.GONE);
            itemBinding.pickingUPPackageID.setVisibility(View.VISIBLE);

        }else {
            // Any other type hides the whole package card and its buttons.
            try {
                itemBinding.newMessagePackageDeliveryOptionCardView.setVisibility(View.GONE);
                itemBinding.newMessageNotifDeliverNOID.setVisibility(View.GONE);
                itemBinding.newMessageNotifDeliverYESID.setVisibility(View.GONE);
                itemBinding.pickingUPPackageID.setVisibility(View.GONE);
            }catch (NullPointerException e){
                e.printStackTrace();
            }
        }
        return new BindingHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(final NewMessageAdapter.BindingHolder holder, final int position) {

        // Every listener below closes over mitemBinding and this item, so they act on the row as
        // it was last bound.
        final NewCMQMessageItem item = messageItemList.get(position);

        final ListItemNewMessageBinding mitemBinding = holder.getBinding();
        // Binds the item to the layout by its variable id. The getNewCMQMessageItem() calls below
        // read the bound item back from the binding.
        mitemBinding.setVariable(32,item);

        //stop the buttons from visibly reverting when this view is loaded again...
        if(messageItemList.get(holder.getAdapterPosition()).isSelected()){

            // A row the user already answered stays answered when it is rebound or recycled.
            // Without this, a reused holder would show the layout left by its previous item.
            mitemBinding.newMessageNotifDeliverYESID.setVisibility(View.GONE);
            mitemBinding.newMessageNotifDeliverNOID.setVisibility(View.GONE);

            mitemBinding.pickingUPPackageID.setVisibility(View.VISIBLE);

        }else {
            try {
                mitemBinding.newMessageNotifDeliverYESID.setVisibility(View.VISIBLE);
                mitemBinding.newMessageNotifDeliverNOID.setVisibility(View.VISIBLE);

                mitemBinding.pickingUPPackageID.setVisibility(View.GONE);
            }catch (NullPointerException e){
                e.printStackTrace();
            }
        }

        // Runs after the selected check, so a stored status of "no" (any case) overrides the
        // selected flag and sets the pickup label.
        if(mitemBinding.getNewCMQMessageItem().getDeliveryStatus().equalsIgnoreCase("no")){

            mitemBinding.newMessageNotifDeliverNOID.setVisibility(View.GONE);
            mitemBinding.newMessageNotifDeliverYESID.setVisibility(View.GONE);
            mitemBinding.pickingUPPackageID.setVisibility(View.VISIBLE);
            mitemBinding.pickingUPPackageID.setText("Picking up by myself!");
        }

        // "yes" also disables the pickup button, so a pending delivery cannot be undone from this
        // row. The "no" branch leaves it enabled.
        if(mitemBinding.getNewCMQMessageItem().getDeliveryStatus().equalsIgnoreCase("yes")){

            mitemBinding.newMessageNotifDeliverNOID.setVisibility(View.GONE);
            mitemBinding.newMessageNotifDeliverYESID.setVisibility(View.GONE);
            mitemBinding.pickingUPPackageID.setVisibility(View.VISIBLE);
            mitemBinding.pickingUPPackageID.setText("Delivery pending!");
            mitemBinding.pickingUPPackageID.setEnabled(false);
        }

        //to show a placeholder image if there is no userPhoto for each message item
        ParseFile shortCutUserPhoto;
        // A null photo is replaced by the helper's placeholder file, so the name check below
        // always has a file to test.
        if (mitemBinding.getNewCMQMessageItem().getUserPhotos() != null) {
            shortCutUserPhoto = mitemBinding.getNewCMQMessageItem().getUserPhotos();
        } else {
            //if null use a placeholder file instead of fetching from parse
            shortCutUserPhoto = messageHelper.getCustomParseFile(mitemBinding.getRoot().getContext());
        }

        try {
            // The placeholder file name marks "no photo". Those rows get the gray person drawable,
            // and real files are loaded from their URL and fitted to the view.
            if (!shortCutUserPhoto.getName().equalsIgnoreCase("nomessagephoto.png")) {
                // load the image into picasso
                Picasso.with(mitemBinding.getRoot().getContext())
                        .load(shortCutUserPhoto.getUrl())
                        .fit()
                        .into(mitemBinding.newIvUserPhoto);
            } else {
                // Only the Picasso calls are inside this try, and a NullPointerException there is
                // logged while binding goes on.
                Picasso.with(mitemBinding.getRoot().getContext())
                        .load(R.drawable.ic_person_gray)
                        .into(mitemBinding.newIvUserPhoto);
            }
        }catch (NullPointerException e){
            e.printStackTrace();
            Log.e("npeError0",e.getMessage());
        }
        /****************************
         * Handling onItem clicks! *
         ***************************/
        mitemBinding.messageCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Shares the poster photo view with the detail screen under this transition name.
                // The detail layout must use the same name for the animation to match.
                Pair<View, String> p0 = new Pair<View, String>(mitemBinding.newIvUserPhoto, "new_iv_userPhoto_transition");
                @SuppressWarnings("unchecked")
                Pair<View, String>[] pairs = new Pair[]{p0};
                // The row's Context is cast to Activity below, so this adapter must be shown
                // inside an Activity or the click throws ClassCastException.
                Intent goToNewMessageDetailActivity = new Intent(mitemBinding.getRoot().getContext(), NewMessageDetailActivity.class);

                //you can create the options bundle with only one transitioning view
                ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                        (Activity) mitemBinding.getRoot().getContext(),
                        pairs
                );
                // These extra keys are read by NewMessageDetailActivity. Renaming one on either
                // side breaks the hand-off.
                goToNewMessageDetailActivity.putExtra("msgd_toolbar", "Message");
                goToNewMessageDetailActivity.putExtra("msgd_userWhoPosted",mitemBinding.getNewCMQMessageItem().getPoster());
                goToNewMessageDetailActivity.putExtra("msgd_msgtitle",mitemBinding.getNewCMQMessageItem().getTitle());
                goToNewMessageDetailActivity.putExtra("msgd_msgcontent",mitemBinding.getNewCMQMessageItem().getContent());
                goToNewMessageDetailActivity.putExtra("msgd_createdDate",mitemBinding.getNewCMQMessageItem().getDisplayDate());

                //to pass on the user photo that's already been fetched
                MessageHelper messageHelper = new MessageHelper();

                ParseFile detailActUserPhoto;
                // Same null-to-placeholder step as in binding, repeated because this runs later,
                // at click time.
                if (mitemBinding.getNewCMQMessageItem().getUserPhotos() != null) {
                    detailActUserPhoto = mitemBinding.getNewCMQMessageItem().getUserPhotos();
                } else {
                    //if null use a placeholder file instead of fetching from parse
                    detailActUserPhoto = messageHelper.getCustomParseFile(mitemBinding.getRoot().getContext());
                }
                // The detail screen gets either a real URL or the literal text "no user photo", so
                // it must check for that text before loading.
                if (!detailActUserPhoto.getName().equalsIgnoreCase("nomessagephoto.png")) {

                    String urlOfUserPhoto = detailActUserPhoto.getUrl();

                    goToNewMessageDetailActivity.putExtra("msgd_userPhoto",urlOfUserPhoto);

                } else {
                    //placeholder value when there is no user photo
                    goToNewMessageDetailActivity.putExtra("msgd_userPhoto","no user photo");
                }

                //to pass on the message photo that's already been fetched
                ParseFile detailActMsgPhoto;
                // The message image follows the same placeholder rule as the poster photo.
                if (mitemBinding.getNewCMQMessageItem().getImage() != null) {
                    detailActMsgPhoto = mitemBinding.getNewCMQMessageItem().getImage();
                } else {
                    //if null use a placeholder file instead of fetching from parse
                    detailActMsgPhoto = messageHelper.getCustomParseFile(mitemBinding.getRoot().getContext());
                }
                // The width/height file extra is only added when a real image exists. Without an
                // image the detail screen gets just the "no msg photo" text.
                if (!detailActMsgPhoto.getName().equalsIgnoreCase("nomessagephoto.png")) {

                    String urlOfMsgPhoto = detailActMsgPhoto.getUrl();

                    //the URL is passed for loading the image, the file itself for reading
                    //the image's width and height info.
                    goToNewMessageDetailActivity.putExtra("msgd_msgPhoto",urlOfMsgPhoto);
                    // Puts the ParseFile itself into the Intent, which requires ParseFile to be
                    // storable as an Intent extra.
                    goToNewMessageDetailActivity.putExtra("msgd_msgPhotoWidthHeightInPixelFile",detailActMsgPhoto);
                } else {
                    //placeholder value when there is no message photo
                    goToNewMessageDetailActivity.putExtra("msgd_msgPhoto","no msg photo");
                }
                // Starts the activity with the scene-transition bundle built above.
                mitemBinding.getRoot().getContext().startActivity(goToNewMessageDetailActivity,options.toBundle());
            }
        });


        /****************************
         * Handling Buttons! *
         ***************************/
        try {
            //Approving the delivery of a parcel c/o an Administrator.
            mitemBinding.newMessageNotifDeliverYESID.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //get the delivery price of the current apartment
                    final String costToAPartment = ParseHelper.getActiveApartment().deliveryPrice;
                    // The dialog uses the row's Context and the app's AlertDialogTheme.
                    AlertDialog.Builder builder =
                            new AlertDialog.Builder(
                                    mitemBinding.getRoot().getContext(),
                                    R.style.AlertDialogTheme
                            );

                    final NewPackageDeliveryConfirmationAlertBinding pdc_binding =
                            DataBindingUtil.inflate(
                                    LayoutInflater.from(mitemBinding.getRoot().getContext()),
                                    R.layout.new_package_delivery_confirmation_alert,
                                    null,
                                    false
                            );

                    // Keeps the layout's default text when the apartment has no price or an empty
                    // one. For example, a price of "5" gives "This will cost $5.".
                    if(costToAPartment != null && !costToAPartment.equalsIgnoreCase("")) {
                        pdc_binding.newCostTextID.setText("Confirm delivery to apartment.\nThis will cost $" + costToAPartment + ".");
                    }

                    builder.setView(pdc_binding.getRoot());
                    // Stored in the shared field so the Cancel and Proceed handlers below can
                    // reach it.
                    dialog = builder.create();
                    dialog.show();

                    pdc_binding.newCancelDeliveryID.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Cancel closes the dialog, then marks the package as "picking up
                            // myself", the same result as the NO button.
                            dialog.dismiss();

                            mitemBinding.newMessageNotifDeliverYESID.setVisibility(View.GONE);
                            mitemBinding.newMessageNotifDeliverNOID.setVisibility(View.GONE);

                            mitemBinding.pickingUPPackageID.setVisibility(View.VISIBLE);

                            //to guarantee that the package delivery will always show on resume for this message
                            mitemBinding.getNewCMQMessageItem().setSelected(true);

                            //to approach this as picking up ur own package in this case
                            messageHelper.pickingUpPackage(recipients, mitemBinding.getNewCMQMessageItem().getContent(), mitemBinding.pickingUPPackageID);
                        }
                    });

                    pdc_binding.newProceedDeliveryID.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Proceed does not dismiss the dialog here. The dialog and its views
                            // go to yesToPackageDelivery instead.
                            mitemBinding.newMessageNotifDeliverYESID.setVisibility(View.GONE);
                            mitemBinding.newMessageNotifDeliverNOID.setVisibility(View.GONE);

                            mitemBinding.pickingUPPackageID.setVisibility(View.VISIBLE);

                            //to guarantee that the package delivery will always show on resume for this message
                            mitemBinding.getNewCMQMessageItem().setSelected(true);

                            // Receives the dialog's title, cost text, both buttons and the tick
                            // animation together with the row's pickup button, so the helper can
                            // update all of them.
                            messageHelper.yesToPackageDelivery(
                                    recipients,
                                    mitemBinding.getNewCMQMessageItem().getContent(),
                                    pdc_binding.packageDeliveryTitle,
                                    pdc_binding.newCostTextID,
                                    pdc_binding.newCancelDeliveryID,
                                    pdc_binding.newProceedDeliveryID,
                                    pdc_binding.tickAnimationView,
                                    mitemBinding.pickingUPPackageID,
                                    dialog
                            );
                        }
                    });
                }
            });

            //Declining the delivery of a parcel c/o an Administrator.
            mitemBinding.newMessageNotifDeliverNOID.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    //hide these options
                    mitemBinding.newMessageNotifDeliverYESID.setVisibility(View.GONE);
                    // NO skips the dialog: it hides the choices, marks the item selected and
                    // reports pickup in person right away.
                    mitemBinding.newMessageNotifDeliverNOID.setVisibility(View.GONE);

                    mitemBinding.pickingUPPackageID.setVisibility(View.VISIBLE);

                    //to guarantee that the package delivery will always show on resume for this message
                    mitemBinding.getNewCMQMessageItem().setSelected(true);

                    //report that the package will be picked up in person
                    messageHelper.pickingUpPackage(recipients, mitemBinding.getNewCMQMessageItem().getContent(), mitemBinding.pickingUPPackageID);
                }
            });

            //restore message option menu if they change their mind about the package delivery that is in progress.
            mitemBinding.pickingUPPackageID.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Tapping the pickup button brings the YES/NO choices back and clears the
                    // selected flag, so a rebind shows the choices again.
                    mitemBinding.newMessageNotifDeliverYESID.setVisibility(View.VISIBLE);
                    mitemBinding.newMessageNotifDeliverNOID.setVisibility(View.VISIBLE);

                    mitemBinding.pickingUPPackageID.setVisibility(View.GONE);

                    //to guarantee that the package delivery option menu will always show on resume for this message
                    mitemBinding.getNewCMQMessageItem().setSelected(false);

                    // Resets the delivery state through the helper for the same recipients and
                    // message content.
                    messageHelper.resetPackageDelivery(
                            recipients,
                            mitemBinding.getNewCMQMessageItem().getContent(),
                            mitemBinding.pickingUPPackageID
                    );
                }
            });
            // Flushes data-binding changes now instead of waiting for the next frame, which keeps
            // recycled rows from showing stale values.
            mitemBinding.executePendingBindings();
        }catch (NullPointerException e)
        {
            e.printStackTrace();
        }

        // Fires each time the last position is bound, including rebinds of that row, so the
        // listener may be called more than once for the same position.
        if (reachedEndOfList(position)) {
            loadMoreData(position);
        }
    }

    @Override
    public int getItemCount() {
        // Counts the shared list, so it changes as soon as the caller adds or removes items.
        return messageItemList.size();
    }

    @Override
    public int getItemViewType(int position) {

        // Without package delivery for the active apartment, every message uses OTHER_OPTION and
        // the package card stays hidden.
        if(ParseHelper.getActiveApartment().hasPackageDelivery) {

            // All three checks must pass. For example, a package notice with status "No" is not
            // "no decision", so it falls through to the next branch and returns
            // PACKAGE_DELIVERY_NO.
            if (messageItemList.get(position).getContent().contains(
                            MESSAGE_CONTENT_VALUE
                    )
                            && messageItemList.get(position).isPackageNoti()
                            && messageItemList.get(position).getDeliveryStatus().equalsIgnoreCase("no decision")

                    ) {
                return PACKAGE_DELIVERY_OPTION;
            } else if (messageItemList.get(position).getContent().contains(
                            MESSAGE_CONTENT_VALUE
                    )
                            && messageItemList.get(position).isPackageNoti()
                            && messageItemList.get(position).getDeliveryStatus().equalsIgnoreCase("no")

                    ) {
                return PACKAGE_DELIVERY_NO;
            } else if (messageItemList.get(position).getContent().contains(
                            MESSAGE_CONTENT_VALUE
                    )
                            && messageItemList.get(position).isPackageNoti()
                            && messageItemList.get(position).getDeliveryStatus().equalsIgnoreCase("yes")

                    ) {
                return PACKAGE_DELIVERY_YES;
            }
        }
        // Also covers package notices whose status matches none of "no decision", "no" or "yes".
        return OTHER_OPTION;
    }

    //to determine when to start scrolling for more messages
    private boolean reachedEndOfList(int position) {
        // True only for the final index. With 10 items, position 9 triggers loading.
        return position == messageItemList.size() - 1;
    }

    public void loadMoreData(int position) {
        // The constructor's Context must implement OnLoadMoreDataListener, or this cast throws
        // ClassCastException. The int it returns is ignored here.
        onLoadMoreDataListener = (OnLoadMoreDataListener) context;
        onLoadMoreDataListener.onLoadMoreData(position);
    }

    public interface OnLoadMoreDataListener {
        /**
         * Implemented by the hosting Context. It receives the position of the last bound row.
         */
        int onLoadMoreData(int position);
    }

    public void remove(NewCMQMessageItem item){

        // The item must be in the list, because the index found here is passed straight to
        // List.remove and the notify calls.
        int position = messageItemList.indexOf(item);

        messageItemList.remove(position);
        // The removal is announced first so RecyclerView animates it, then the following rows
        // rebind for their new positions.
        notifyItemRemoved(position);
        //refresh the items from the removed position on
        notifyItemRangeChanged(position,messageItemList.size());
    }
}
