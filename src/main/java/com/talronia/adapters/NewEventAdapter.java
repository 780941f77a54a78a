/*
 * Shows a list of event cards built from NewCMQEventItem objects and keeps each card's attend
 * button and attendee count in step with the "eventAttendees" array of the matching Parse "Event"
 * object. onBindViewHolder first sets the button from the item's local selection flag and attendee
 * data. It then starts updateEventAttendeesData, whose background query later overwrites the count
 * text and button state. Clicking the button adds or removes the current user on the server,
 * clicking the card opens a detail screen, and clicking the RSVP area opens a screen listing
 * attendee ids; callbacks check that the holder still shows the same event before writing the
 * count, since rows are recycled while queries run.
 */
package com.talronia.adapters;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.Pair;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talronia.R;
import com.talronia.databinding.ListItemNewEventsBinding;
import com.talronia.helpers.MessageHelper;
import com.talronia.individual_apartment.general_user.NewEventDetailActivity;
import com.talronia.individual_apartment.general_user.NewEventRSVPActivity;
import com.talronia.models.NewCMQEventItem;
import com.talronia.parse.ParseHelper;
import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;

/**
 * Each row is a data-binding layout, and getItemViewType picks one of two view types that differ
 * only in whether the attend section is visible.
 */
public class NewEventAdapter extends RecyclerView.Adapter<NewEventAdapter.BindingHolder> {

    /**
     * Held by reference, not copied, so the setSelected calls in the click listener change the
     * caller's items, and later binds read that flag back.
     */
    private List<NewCMQEventItem> eventItemList;

    /**
     * Read once when the adapter is built, so a Parse user must be logged in at that point; every
     * attendee comparison below uses this id and ignores case.
     */
    private final String currentUserId = ParseUser.getCurrentUser().getObjectId();

    public NewEventAdapter(List<NewCMQEventItem> list) {
        eventItemList = list;
    }

    //assign your layout parts
    public class BindingHolder extends RecyclerView.ViewHolder {
        private ListItemNewEventsBinding binding;

        public BindingHolder(ListItemNewEventsBinding b) {
            super(b.getRoot());
            binding = b;
        }

        public ListItemNewEventsBinding getBinding() {
            return binding;
        }
    }


    //recycler view needs a view to display
    //you can inflate your layout in this function and return it
    @Override
    public BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView adds the row view to the parent
        // itself.
        ListItemNewEventsBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.list_item_new_events,
                parent,
                false);

        // The view type is fixed when the holder is created, and RecyclerView only reuses a holder
        // for rows of the same type, so visibility is set here once rather than on every bind.
        if (viewType == NOT_SHOW_ATTEND_SECTION) {
            //GONE
            binding.attendLayout.setVisibility(View.GONE);
        } else if (viewType == SHOW_ATTEND_SECTION) {
            //VISIBLE
            binding.attendLayout.setVisibility(View.VISIBLE);
        }

        return new BindingHolder(binding);

    }

    //this function will be called from a binder to fill your view with data
    @Override
    public void onBindViewHolder(BindingHolder holder, final int position) {
        final NewCMQEventItem item = eventItemList.get(position);

        final ListItemNewEventsBinding itemBinding = holder.getBinding();
        // 50 is the generated binding id of the newCMQEventItem variable
        itemBinding.setVariable(50, item);

        // Restores the button from the item's selection flag, which the click listener sets, so a
        // recycled row does not keep the previous event's checked state.
        itemBinding.attendButton.setChecked(eventItemList.get(position).isSelected());

        // The colour follows the same flag: teal when selected, the background colour otherwise.
        if (eventItemList.get(holder.getAdapterPosition()).isSelected()) {
            itemBinding.attendButton.setBackgroundColor(ContextCompat.getColor
                    (itemBinding.getRoot().getContext(), R.color.teal_color));

        } else {
            itemBinding.attendButton.setBackgroundColor(ContextCompat.getColor
                    (itemBinding.getRoot().getContext(), R.color.epproach_background));
        }

        //check of how many people are attending the event
        updateEventAttendeesData(itemBinding);

        // Until the server query returns, the button is set from the attendee array the item
        // already holds; each pass of the loop sets checked state and colour from one element, and
        // updateEventAttendeesData overwrites the result when its callback runs.
        if (itemBinding.getNewCMQEventItem().getAttendees() != null) {
            for (int i = 0; i < itemBinding.getNewCMQEventItem().getAttendees().length(); i++) {
                try {
                    if (itemBinding.getNewCMQEventItem().getAttendees().get(i).toString().
                            equalsIgnoreCase(currentUserId)) {
                        //if eventAttendees contains the userId
                        itemBinding.attendButton.setChecked(true);
                        itemBinding.attendButton.setBackgroundColor(ContextCompat.getColor
                                (itemBinding.getRoot().getContext(), R.color.teal_color));


                    } else {
                        //if eventAttendees does not contain the user
                        itemBinding.attendButton.setChecked(false);
                        itemBinding.attendButton.setBackgroundColor(ContextCompat.getColor
                                (itemBinding.getRoot().getContext(), R.color.epproach_background));

                    }

                } catch (JSONException e) {
                    // A malformed element is only logged, and the loop moves on to the next one.
                    e.printStackTrace();

                }
            }
        }


        //toggle/multiple selection of our list in recyclerView
        itemBinding.attendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // On a toggle-style button the checked state read here is already the state the
                // click produced, so checked means the user has just chosen to attend.
                if (itemBinding.attendButton.isChecked()) {
                    ((NewCMQEventItem) eventItemList.get(holder.getAdapterPosition())).setSelected(true);

                    // The colour follows the button's current text, teal only when it reads
                    // exactly "Attending".
                    if (itemBinding.attendButton.getText().equals("Attending")) {
                        itemBinding.attendButton.setBackgroundColor(ContextCompat.getColor
                                (itemBinding.getRoot().getContext(), R.color.teal_color));
                    } else {
                        itemBinding.attendButton.setBackgroundColor(ContextCompat.getColor
                                (itemBinding.getRoot().getContext(), R.color.epproach_background));
                    }


                    // The event id is captured now so the callback can tell whether the holder
                    // still shows this event when it writes the count.
                    final String objectId = itemBinding.getNewCMQEventItem().getObjectID();
                    ParseQuery<ParseObject> query4 = ParseQuery.getQuery("Event");
                    query4.whereEqualTo("objectId", objectId);
                    query4.getFirstInBackground(new GetCallback<ParseObject>() {
                        @Override
                        public void done(ParseObject event, ParseException e) {
                            if (event != null) {
                                // addUnique leaves the array unchanged if the id is already
                                // present, and saveInBackground returns without waiting, so the
                                // count below is taken from this local copy rather than from the
                                // saved object.
                                event.addUnique("eventAttendees", currentUserId);
                                event.saveInBackground();

                                boolean userExistInEvent = false;

                                // Confirms the id is in the local array; after addUnique it
                                // normally is, so this mainly guards against a failed JSON read.
                                for (int i = 0; i < event.getJSONArray("eventAttendees").length(); i++) {
                                    try {
                                        if (event.getJSONArray("eventAttendees").get(i).toString()
                                                .equalsIgnoreCase(currentUserId)) {

                                            userExistInEvent = true;
                                            break;
                                        }
                                    } catch (JSONException e1) {
                                        e1.printStackTrace();
                                    }
                                }

                                // The count is not written if the holder was rebound to another event.
                                if (userExistInEvent && TextUtils.equals(objectId, itemBinding.getNewCMQEventItem().getObjectID())) {
                                    // Length 1 means the current user is the only attendee;
                                    // otherwise the others are counted, for example ["a", "b",
                                    // current user] gives "You and 2 members are attending".
                                    if (event.getJSONArray("eventAttendees").length() != 1) {
                                        int number = event.getJSONArray("eventAttendees").length() - 1;
                                        itemBinding.numOfMemberAttending.setText("You and " + number + " members are attending");
                                    } else {
                                        itemBinding.numOfMemberAttending.setText("You are attending");
                                    }
                                }
                            }
                        }
                    });


                } else {//remove user from attend section

                    ((NewCMQEventItem) eventItemList.get(holder.getAdapterPosition())).setSelected(false);

                    if (itemBinding.attendButton.getText().equals("Attending")) {
                        itemBinding.attendButton.setBackgroundColor(ContextCompat.getColor
                                (itemBinding.getRoot().getContext(), R.color.teal_color));
                    } else {
                        itemBinding.attendButton.setBackgroundColor(ContextCompat.getColor
                                (itemBinding.getRoot().getContext(), R.color.epproach_background));
                    }

                    // Unchecking hands off to removeYourselfFromEventAttendeesData, which removes
                    // the id on the server and then refreshes the count.
                    removeYourselfFromEventAttendeesData(itemBinding);

                }

            }
        });


        itemBinding.eventCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The user photo view is the shared element of the transition; the detail screen's
                // view needs the same transition name for the animation to connect.
                Pair<View, String> p1 = Pair.create((View) itemBinding.newEventsUserPhoto, "new_events_userPhoto_transition");

                // The row's context is cast to Activity, so the list must be shown in an Activity
                // context or this click throws ClassCastException.
                ActivityOptionsCompat activityOptions =
                        ActivityOptionsCompat.makeSceneTransitionAnimation((Activity)
                                itemBinding.getRoot()
                                        .getContext(), p1);

                // Poster, created date, content and title are passed as extras under these keys
                // for NewEventDetailActivity.
                final Intent eventIntent = new Intent(
                        itemBinding.getRoot()
                                .getContext(), NewEventDetailActivity.class);
                //pass event's detail page the name for the title
                eventIntent.putExtra("eventDetailUserTitle",
                        itemBinding.getNewCMQEventItem().getPoster());

                //pass date created to the eventDetail page
                eventIntent.putExtra("eventDetailCreatedDate",
                        itemBinding.getNewCMQEventItem().getCreatedDate());

                //pass event content to the eventDetail page
                eventIntent.putExtra("eventDetailContent",
                        itemBinding.getNewCMQEventItem().getContent());

                //pass event title to the eventDetail page
                eventIntent.putExtra("eventDetailTitle",
                        itemBinding.getNewCMQEventItem().getTitle());


                //pass photo data of user poster whom created event
                MessageHelper helper = new MessageHelper();
                final ParseFile eventUserPhotoFile;
                final ParseFile eventPhotoFile;

                // When the item has no user photo, the helper's custom file is used instead, so
                // eventUserPhotoFile is not null below.
                if (itemBinding.getNewCMQEventItem().getUserPhotos() != null) {
                    eventUserPhotoFile = itemBinding.getNewCMQEventItem().getUserPhotos();

                } else {
                    eventUserPhotoFile = helper.getCustomParseFile(itemBinding.getRoot().getContext());
                }
                // Same fallback for the event image.
                if (itemBinding.getNewCMQEventItem().getImage() != null) {
                    eventPhotoFile = itemBinding.getNewCMQEventItem().getImage();
                } else {
                    eventPhotoFile = helper.getCustomParseFile(itemBinding.getRoot().getContext());
                }

                // A file named "nomessagephoto.png" (in any case) is treated as no photo, so the
                // extras carry either a URL or the marker strings "no user photo" and "no event
                // photo".
                if (!eventUserPhotoFile.getName()
                        .equalsIgnoreCase("nomessagephoto.png")) {

                    String strPhotoPath = eventUserPhotoFile.getUrl();
                    eventIntent.putExtra("eventUserPhotoFile", strPhotoPath);

                } else {
                    eventIntent.putExtra("eventUserPhotoFile", "no user photo");
                }

                if (!eventPhotoFile.getName().equalsIgnoreCase("nomessagephoto.png")) {

                    String strPhotoPath = eventPhotoFile.getUrl();
                    eventIntent.putExtra("eventPhotoFile", strPhotoPath);
                    // Besides the URL, the ParseFile object itself is also put under a second key.
                    eventIntent.putExtra("eventPhotoWidthHeightInPixelFile", eventPhotoFile);

                } else {
                    eventIntent.putExtra("eventPhotoFile", "no event photo");
                }

                itemBinding.getRoot()
                        .getContext()
                        .startActivity(eventIntent, activityOptions.toBundle());

            }
        });


        itemBinding.goToRSVPLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The RSVP screen opens only when the count text differs from "0 members are
                // attending", the exact string updateEventAttendeesData writes for an empty or
                // missing attendee array; changing that string there would stop this check from
                // matching.
                if (!itemBinding.numOfMemberAttending.getText().toString().trim().
                        equalsIgnoreCase("0 members are attending")) {

                    String objectID = itemBinding.getNewCMQEventItem().getObjectID();
                    // Filled inside the callback and handed to the RSVP screen; each entry is the
                    // toString of one "eventAttendees" element.
                    final ArrayList<String> userIdsOfEvent = new ArrayList<String>();
                    ParseQuery<ParseObject> query4 = ParseQuery.getQuery("Event");

                    query4.whereEqualTo("objectId", objectID);

                    query4.getFirstInBackground(new GetCallback<ParseObject>() {
                        @Override
                        public void done(ParseObject event, ParseException e) {
                        // The query runs in the background. When it fails the
                        // RSVP screen still opens with an empty id list.

                        if (event != null) {

                            // Each readable element is logged and added in array order, and an
                            // element that throws JSONException is skipped.
                            for (int i = 0; i < event.getJSONArray("eventAttendees").length(); i++) {
                                try {
                                    Log.d("carryOn", event.getJSONArray("eventAttendees").get(i).toString());
                                    userIdsOfEvent.add(
                                            event.getJSONArray("eventAttendees")
                                                    .get(i)
                                                    .toString());

                                } catch (JSONException e1) {
                                    e1.printStackTrace();
                                }
                            }
                        }

                        // The error is only logged; no message is shown to the user.
                        if (e != null) {
                            e.printStackTrace();
                            Log.d("newEventAdapterError", e.getMessage());
                        }

                        final Intent intent = new Intent(itemBinding.getRoot()
                                .getContext(),
                                NewEventRSVPActivity.class);
                        // The RSVP screen receives the ids under the key
                        // "newEventAdapter_userIDs".
                        intent.putStringArrayListExtra("newEventAdapter_userIDs", userIdsOfEvent);

                        itemBinding.getRoot()
                                .getContext()
                                .startActivity(intent);
                        }
                    });
                }
            }
        });


        // Applies the newly set item to the views now rather than on the next frame, so a recycled
        // row is not drawn with the previous event's data.
        itemBinding.

                executePendingBindings();

    }//end of onViewBinding

    /**
     * Removes the current user from "eventAttendees" and then refreshes the count. Runs in the
     * query callback and saves with a blocking call.
     */
    private void removeYourselfFromEventAttendeesData(final ListItemNewEventsBinding itemBinding) {

        // The Event is looked up by its object id, and the first match is used.
        ParseQuery<ParseObject> query4 = ParseQuery.getQuery("Event");
        query4.whereEqualTo("objectId",
                itemBinding.getNewCMQEventItem().getObjectID());

        query4.getFirstInBackground(new GetCallback<ParseObject>() {
            @Override
            public void done(ParseObject event, ParseException e) {

                if (event != null) {

                    try {
                        // Only the current user's id is removed on the server, so other
                        // attendees and changes from other clients are kept.
                        event.removeAll("eventAttendees", Collections.singletonList(currentUserId));
                        // save() blocks until the server answers, and the refresh only starts
                        // after it succeeds, so the recount sees the removal; on failure the
                        // exception is logged and the count is left as it was.
                        event.save();

                        // Starts a fresh query rather than reusing this event, and that query's
                        // callback checks that the holder still shows the same event.
                        updateEventAttendeesData(itemBinding);

                    } catch (ParseException exception) {
                        exception.printStackTrace();

                    }
                }
            }
        });

    }

    /**
     * Fetches the event and writes the count text and button state from its "eventAttendees"
     * array. With n entries: user listed and n > 1 gives "You and n-1 members are attending"; user
     * listed and n = 1 gives "You are attending"; user absent gives "n members are attending", or
     * "1 member is attending" when n = 1; an empty or missing array gives "0 members are
     * attending". The button is checked and teal only when the user is listed.
     */
    private void updateEventAttendeesData(final ListItemNewEventsBinding itemBinding) {

        ParseQuery<ParseObject> query4 = ParseQuery.getQuery("Event");

        query4.whereEqualTo("objectId",
                itemBinding.getNewCMQEventItem().getObjectID());

        // Captured when the query starts, then compared in the callback with the item the binding
        // holds at that later time.
        final String objectId = itemBinding.getNewCMQEventItem().getObjectID();
        query4.getFirstInBackground(new GetCallback<ParseObject>() {
            @Override
            public void done(final ParseObject event, ParseException e) {

                // The holder may have been rebound to another event while the query ran.
                if (event != null && TextUtils.equals(objectId, itemBinding.getNewCMQEventItem().getObjectID())) {

                    // A missing field gives null here and is handled the same way as an empty
                    // array.
                    if (event.getJSONArray("eventAttendees") != null) {

                        if (event.getJSONArray("eventAttendees").length() != 0) {

                            boolean userExistInEvent = false;

                            // Ids are compared ignoring case, and the loop stops at the first
                            // match.
                            for (int i = 0; i < event.getJSONArray("eventAttendees").length(); i++) {

                                try {
                                    if (event.getJSONArray("eventAttendees")
                                            .get(i)
                                            .toString()
                                            .equalsIgnoreCase(currentUserId)) {
                                        userExistInEvent = true;
                                        break;
                                    }
                                } catch (JSONException e1) {
                                    e1.printStackTrace();
                                }
                            }

                            if (userExistInEvent) {
                                if (event.getJSONArray("eventAttendees").length() != 1) {
                                    int number = event.getJSONArray("eventAttendees").length() - 1;
                                    itemBinding.numOfMemberAttending
                                            .setText("You and " + number + " members are attending");

                                    itemBinding.attendButton.setChecked(true);
                                    itemBinding.attendButton.setBackgroundColor(ContextCompat.getColor
                                            (itemBinding.getRoot().getContext(), R.color.teal_color));
                                } else {
                                    itemBinding.numOfMemberAttending
                                            .setText("You are attending");

                                    itemBinding.attendButton.setChecked(true);
                                    itemBinding.attendButton.setBackgroundColor(ContextCompat.getColor
                                            (itemBinding.getRoot().getContext(), R.color.teal_color));
                                }

                            } else {

                                // Here the user is not listed, so all n entries are other members;
                                // for example, two ids give "2 members are attending".
                                if (event.getJSONArray("eventAttendees").length() != 1) {
                                    int number2 = event.getJSONArray("eventAttendees").length();
                                    itemBinding.numOfMemberAttending
                                            .setText(number2 + " members are attending");

                                    itemBinding.attendButton.setChecked(false);
                                    itemBinding.attendButton.setBackgroundColor(ContextCompat.getColor
                                            (itemBinding.getRoot().getContext(), R.color.epproach_background));

                                } else {
                                    // Only reached when n is 1, so the singular form is used: "1
                                    // member is attending".
                                    int number2 = event.getJSONArray("eventAttendees").length();
                                    itemBinding.numOfMemberAttending
                                            .setText(number2 + " member is attending");

                                    itemBinding.attendButton.setChecked(false);
                                    itemBinding.attendButton.setBackgroundColor(ContextCompat.getColor
                                            (itemBinding.getRoot().getContext(), R.color.epproach_background));

                                }
                            }

                        } else {//if length is 0
                            itemBinding.numOfMemberAttending
                                    .setText("0 members are attending");

                            itemBinding.attendButton.setChecked(false);
                            itemBinding.attendButton.setBackgroundColor(ContextCompat.getColor
                                    (itemBinding.getRoot().getContext(), R.color.epproach_background));

                        }
                    } else {//if null exist
                        itemBinding.numOfMemberAttending.setText("0 members are attending");

                        itemBinding.attendButton.setChecked(false);
                        itemBinding.attendButton.setBackgroundColor(ContextCompat.getColor
                                (itemBinding.getRoot().getContext(), R.color.epproach_background));

                    }
                }
            }
        });

    }

    /**
     * The two view types returned by getItemViewType; they are only compared for equality, so the
     * values just need to differ.
     */
    private static final int NOT_SHOW_ATTEND_SECTION = 97;
    private static final int SHOW_ATTEND_SECTION = 99;

    //tells your adapter how many items you have in your list
    @Override
    public int getItemCount() {
        // Reads the shared list's current size, so changes the caller makes to the list show only
        // after the adapter is notified.
        return eventItemList.size();
    }


    //during the view inflation,  the recycler view will check the view type for each view.
    //return certain number that we want to assign to each different layout
    @Override
    public int getItemViewType(int position) {

        // Users whose role reads "INTERESTED_PARTY" (in any case) get the attend section only on
        // events that are not private, and private events hide it for them.
        if (ParseHelper.getRole().toString().equalsIgnoreCase("INTERESTED_PARTY")) {

            if (eventItemList.get(position).isEventPrivate()) {
                return NOT_SHOW_ATTEND_SECTION;
            } else if (!eventItemList.get(position).isEventPrivate()) {
                return SHOW_ATTEND_SECTION;
            }

        }

        // Every other role always gets the attend section.
        return SHOW_ATTEND_SECTION;
    }
}
