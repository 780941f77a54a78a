/*
 * Composes and sends one of four post kinds, Announcement, Message, News or Event, chosen by the
 * "post" intent extra, and saves each as a Parse object of class Message, Event or News. onCreate
 * shapes the form for the kind, picks the apartment complex ID and refills draft fields from
 * m-prefixed extras. onResume installs the listeners that keep the Post button enabled only while
 * the kind's required fields hold text, and the Post handler builds and saves the object in the
 * background, clearing the form only on success. Announcements also need a set of recipient
 * apartment IDs, gathered through a slide-in list, its adapter callback and a local broadcast.
 * Picking an image hands the current draft to CropProfilePhotoActivity under unprefixed keys.
 */
package com.talronia.individual_apartment.general_user;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CalendarView;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.talronia.R;
import com.talronia.adapters.ShowCommunitiesInAllPostsListAdapter;
import com.talronia.animation.NewCQAnimation;
import com.talronia.databinding.ActivityNewPostBinding;
import com.talronia.databinding.ChoosePhotoBinding;
import com.talronia.databinding.LogoutAlertBinding;
import com.talronia.databinding.ScheduleMessageAlertBinding;
import com.talronia.helpers.GeneralHelper;
import com.talronia.models.NewCommunityList;
import com.talronia.parse.ParseHelper;
import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseObject;
import com.parse.ParseUser;
import com.parse.SaveCallback;
import com.squareup.picasso.Picasso;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func0;
import rx.schedulers.Schedulers;

/**
 * Acts as the adapter's callback target: getIdOfApartmentToSendAnnouncementList copies the
 * adapter's chosen IDs into sendAnnouncementToApartmentList, which the Announcement save sends as
 * recipients.
 */
public class NewPostActivity extends AppCompatActivity implements ShowCommunitiesInAllPostsListAdapter.GetIDOfApartmentToSendAnnouncementInterface {
    /**
     * Every view access goes through this binding, which onCreate creates first, so all listeners
     * and helpers assume onCreate has already run.
     */
    private ActivityNewPostBinding binding;
    /**
     * Handed to the binding in onCreate; the Post handler reads it back through
     * binding.getParseHelper() to get the posting user.
     */
    protected ParseHelper parseHelper;
    private Intent intent;
    /**
     * The post kind, compared case-insensitively against "Announcement", "Message", "News" and
     * "Event" throughout. onCreate calls equalsIgnoreCase on it directly, so the launching intent
     * must supply the "post" extra.
     */
    private String intentStrValue;
    /**
     * Holds the apartment-list load started by showCommunitiesListToSendAnnouncement; onDestroy
     * unsubscribes it for the Announcement kind. Each new load overwrites it.
     */
    private Subscription subscription;
    /**
     * Date last picked in the schedule calendar, as CalendarView reports it, with a zero-based
     * month. These values are read only when isDateChanged is true.
     */
    private int getYear = 0, getMonth = 0, getDayOfMonth = 0;
    /**
     * isDateChanged is set by the calendar listener and cleared when a schedule is saved.
     * isApartmentListLayoutDisplayed tells onBackPressed whether Back should first close the
     * apartment list.
     */
    private boolean isDateChanged = false, isApartmentListLayoutDisplayed = false;
    private GridLayoutManager gridLayoutManager;
    /**
     * sendAnnouncementToApartmentList is the live set of selected recipient IDs. The second list
     * is the selection restored from the intent. After a non-empty restore both names refer to the
     * same list object, so clearing one clears the other.
     */
    private ArrayList<String> sendAnnouncementToApartmentList, post_announcement_to_apartment_list;
    /**
     * Shared by the photo-source chooser and the schedule dialog. startGalleryIntent and
     * startCameraIntent dismiss whichever dialog it currently holds, so they expect it to be set.
     */
    private AlertDialog dialog;
    /**
     * The preferences file "selectApartmentInstruction" records under
     * "selectApartmentInstructionSeen" whether the apartment-selection hint has been seen. The
     * value "yes" hides the hint.
     */
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    /**
     * Request codes for the storage and camera permission prompts. onRequestPermissionsResult
     * matches them to decide whether to open the gallery or the camera.
     */
    private static final int PICK_A_PHOTO = 34, TAKE_A_PHOTO = 62;
    /**
     * String form of the attached image's content URI, first taken from the "mImageToPost" extra.
     * A null value means no image, and the send paths then attach no file. The clear buttons and
     * each successful send set it back to null.
     */
    private String pic_uri;
    /**
     * Stays null until an apartment list loads with at least one entry. The Select All handler and
     * the post-success reset both guard against the null.
     */
    private ShowCommunitiesInAllPostsListAdapter showCommunitiesInAllPostsListAdapter;
    private String newsUrl;
    /**
     * Apartment complex the Message, Event and News objects are saved under. Announcements use the
     * recipients list instead.
     */
    private String aptComplexID;
    /**
     * Last text field the user touched, either "title" or "message".
     * hideDefaultContextMenuAfterLongPress returns focus to that field when the apartment list
     * closes.
     */
    private String editTextTouchedValue = "title";




    /**
     * Builds the form in a fixed order: the layout and hint first, then per-kind visibility and
     * colours, then the apartment ID, then the draft restore. The draft restore reads the fields
     * that the earlier steps made visible.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout and creates the binding. Every later line reads views through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_post);
        binding.setParseHelper(parseHelper);

        // The hint stays visible until the user first opens the apartment list, which stores "yes"
        // in this file.
        sharedPreferences = binding.getRoot().getContext().getSharedPreferences("selectApartmentInstruction", Context.MODE_PRIVATE);
        if (sharedPreferences.getString("selectApartmentInstructionSeen", "").equalsIgnoreCase("yes")) {
            binding.selectApartmentInstructionText.setVisibility(View.GONE);
        } else {
            binding.selectApartmentInstructionText.setVisibility(View.VISIBLE);
        }

        sendAnnouncementToApartmentList = new ArrayList<>();

        intent = getIntent();
        intentStrValue = intent.getStringExtra("post");
        // The toolbar shows the kind name. Announcement later hides it while a scheduled date is
        // shown in its place.
        binding.newPostToolbarText.setText(intentStrValue);


        // Hiding poster's default photo & line view placed above it.
        binding.postviewlineForImageEvent.setVisibility(View.GONE);
        binding.postcardviewforimageEvent.setVisibility(View.GONE);
        binding.postviewlineForImage.setVisibility(View.GONE);
        binding.postcardviewforimage.setVisibility(View.GONE);

        // Announcement keeps the body, the Normal/Urgent switch, the calendar and the apartment
        // picker. The picker grid shows two apartments per row.
        if (intentStrValue.equalsIgnoreCase("Announcement")) {
            binding.postUrl.setVisibility(View.GONE);
            binding.postLocation.setVisibility(View.GONE);
            binding.postBodyEvent.setVisibility(View.GONE);

            binding.mNewPostToolbar.setBackgroundColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.red_light));
            GeneralHelper.setStatusBarColor(getWindow(), getApplicationContext(), R.color.red_light);
            gridLayoutManager = new GridLayoutManager(this, 2);
            binding.communitiesToChooseFromRecyclerView.setLayoutManager(gridLayoutManager);
        }
        // Message goes to the single apartment complex in aptComplexID, so the apartment picker
        // and its floating button are hidden. The switch and calendar stay.
        if (intentStrValue.equalsIgnoreCase("Message")) {
            binding.postUrl.setVisibility(View.GONE);
            binding.postLocation.setVisibility(View.GONE);
            binding.postBodyEvent.setVisibility(View.GONE);
            binding.fabAllApartments.hide();
            binding.cardviewSelectApartment.setVisibility(View.GONE);

            binding.mNewPostToolbar.setBackgroundColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.red_light));
            GeneralHelper.setStatusBarColor(getWindow(), getApplicationContext(), R.color.red_light);
        }
        // News has no scheduling or urgency, so the calendar and switch row are hidden. The URL
        // field is the one input kept only for this kind.
        if (intentStrValue.equalsIgnoreCase("News")) {
            binding.postCalendar.setVisibility(View.GONE);
            binding.postLocation.setVisibility(View.GONE);
            binding.postBottomViewLine.setVisibility(View.GONE);
            binding.switchRelativeLayout.setVisibility(View.GONE);
            binding.postBodyEvent.setVisibility(View.GONE);
            binding.fabAllApartments.hide();
            binding.cardviewSelectApartment.setVisibility(View.GONE);

            binding.mNewPostToolbar.setBackgroundColor(ContextCompat.getColor(binding.getRoot().getContext(), android.R.color.holo_orange_light));
            GeneralHelper.setStatusBarColor(getWindow(), getApplicationContext(), android.R.color.holo_orange_light);
        }
        // Event uses postBodyEvent in place of postBody and keeps location and calendar. Its Post
        // button also needs a scheduled date.
        if (intentStrValue.equalsIgnoreCase("Event")) {
            binding.postUrl.setVisibility(View.GONE);
            binding.postBottomViewLine.setVisibility(View.GONE);
            binding.switchRelativeLayout.setVisibility(View.GONE);
            binding.postBody.setVisibility(View.GONE);
            binding.fabAllApartments.hide();
            binding.cardviewSelectApartment.setVisibility(View.GONE);

            binding.mNewPostToolbar.setBackgroundColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.teal_color));
            GeneralHelper.setStatusBarColor(getWindow(), getApplicationContext(), R.color.teal_color);
        }

        // The progress bar appears only while a save is running.
        binding.postprogressbar.setVisibility(View.GONE);

        // if admin is logged in, get apartment complex id from intent
        if (ParseHelper.getRole().toString().equalsIgnoreCase("REGIONAL_ADMIN") ||
                ParseHelper.getRole().toString().equalsIgnoreCase("COMPANY_ADMIN")) {
            // Admin roles get the complex from the "aptIDFabIntent" extra. Everyone else posts to
            // the active apartment that ParseHelper reports.
            aptComplexID = getIntent().getStringExtra("aptIDFabIntent");
        } else {
            aptComplexID = ParseHelper.getActiveApartment().objectID;
        }


        final String mPostTitle, mPostBody, mPostNotiSwitch, mPostUrl, mPostLocation, mPostDate, mPostDateHidden;
        mPostTitle = intent.getStringExtra("mPostTitle");
        mPostBody = intent.getStringExtra("mPostBody");
        mPostNotiSwitch = intent.getStringExtra("mPostNotiSwitch");
        mPostUrl = intent.getStringExtra("mPostUrl");
        mPostLocation = intent.getStringExtra("mPostLocation");
        pic_uri = intent.getStringExtra("mImageToPost");
        mPostDate = intent.getStringExtra("mPostDate");
        mPostDateHidden = intent.getStringExtra("mPostDateHidden");
        post_announcement_to_apartment_list = intent.getStringArrayListExtra("mPostAnnouncementToApartmentList");

        // When neither source gave an ID, the one carried with the restored draft under "mAptID"
        // is used.
        if (aptComplexID == null) {
            aptComplexID = intent.getStringExtra("mAptID");
        }

        // Many of the extras read above are null on a fresh launch; the fields shown first skip
        // absent values, and the NullPointerException catch below ends the rest of the block.
        try {
            Log.d("sportsclip", pic_uri + " haha");
            if (!TextUtils.isEmpty(mPostDate)) {
                binding.newPostToolbarDate.setText(mPostDate);
            }
            if (!TextUtils.isEmpty(mPostDateHidden)) {
                binding.newPostToolbarDateHidden.setText(mPostDateHidden);
            }
            if (!TextUtils.isEmpty(mPostTitle)) {
                binding.postTitle.setText(mPostTitle);
            }
            // A restored body goes to whichever body field the kind shows. The URL is restored
            // only for News, and the location only for Event.
            if (!intentStrValue.equalsIgnoreCase("Event")) {
                if (!TextUtils.isEmpty(mPostBody)) {
                    binding.postBody.setText(mPostBody);
                }
                if (intentStrValue.equalsIgnoreCase("News")) {
                    binding.postUrl.setText(mPostUrl);
                }
            } else {
                if (!TextUtils.isEmpty(mPostBody)) {
                    binding.postBodyEvent.setText(mPostBody);
                }
                if (!TextUtils.isEmpty(mPostLocation)) {
                    binding.postLocation.setText(mPostLocation);
                }
            }

            if (intentStrValue.equalsIgnoreCase("Announcement")) {

                // post button stays disabled until apartments are selected
                binding.post.setEnabled(false);
                binding.post.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), android.R.color.darker_gray));

                // restoring the apartments selected before, passed back via the intent
                if (intent.getExtras() != null &&
                        intent.getStringArrayListExtra("mPostAnnouncementToApartmentList") != null) {
                    // A non-empty restored list becomes the live selection itself, not a copy.
                    // Later adds and clears through either field act on the same object.
                    if (post_announcement_to_apartment_list.size() > 0) {
                        sendAnnouncementToApartmentList = post_announcement_to_apartment_list;

                        // hiding toolbar text when date is selected
                        if (binding.newPostToolbarDate.getText().length() > 0) {
                            binding.newPostToolbarText.setVisibility(View.GONE);
                        } else {
                            binding.newPostToolbarText.setVisibility(View.VISIBLE);
                        }

                        // enabling post button when title & body are filled
                        if (binding.postTitle.getText().toString().trim().length() > 0 &&
                                !binding.postTitle.getText().toString().trim().equalsIgnoreCase("") &&
                                binding.postBody.getText().toString().trim().length() > 0 &&
                                !binding.postBody.getText().toString().trim().equalsIgnoreCase("")) {

                            binding.post.setEnabled(true);
                            binding.post.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), android.R.color.white));
                        } else {
                            binding.post.setEnabled(false);
                            binding.post.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), android.R.color.darker_gray));
                        }
                    } else {

                        // hiding toolbar text when date is selected
                        if (binding.newPostToolbarDate.getText().length() > 0) {
                            binding.newPostToolbarText.setVisibility(View.GONE);
                        } else {
                            binding.newPostToolbarText.setVisibility(View.VISIBLE);
                        }
                        // In this branch the restored list is empty, so the last clause fails and
                        // the button always ends up disabled here.
                        if (binding.postTitle.getText().toString().trim().length() > 0 &&
                                !binding.postTitle.getText().toString().trim().equalsIgnoreCase("") &&
                                binding.postBody.getText().toString().trim().length() > 0 &&
                                !binding.postBody.getText().toString().trim().equalsIgnoreCase("") &&
                                post_announcement_to_apartment_list.size() > 0) {
                            binding.post.setEnabled(true);
                            binding.post.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), android.R.color.white));
                        } else {
                            binding.post.setEnabled(false);
                            binding.post.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), android.R.color.darker_gray));
                        }
                    }
                }
            }

            // Only these two kinds have the switch. A restored value of "Normal" leaves it
            // unchecked, and any other non-empty value checks it. The trailing spaces pad the
            // label, and the send path trims them before comparing.
            if (intentStrValue.equalsIgnoreCase("Message") || intentStrValue.equalsIgnoreCase("Announcement")) {
                if (!TextUtils.isEmpty(mPostNotiSwitch)) {
                    if (mPostNotiSwitch.equalsIgnoreCase("Normal")) {
                        binding.postSwitch.setText(mPostNotiSwitch + "           ");
                        binding.postSwitch.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.epproach_background));
                        binding.postSwitch.setChecked(false);
                    } else {
                        binding.postSwitch.setText(mPostNotiSwitch + "            ");
                        binding.postSwitch.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.teal_color));
                        binding.postSwitch.setChecked(true);
                    }
                }
            }

            // The button state is worked out again from the restored text. A later Event check may
            // turn it on, but nothing below turns it off.
            if (binding.postTitle.getText().toString().trim().length() > 0 && !binding.postTitle.getText().toString().trim().equalsIgnoreCase("") &&
                    binding.postBody.getText().toString().trim().length() > 0 && !binding.postBody.getText().toString().trim().equalsIgnoreCase("")) {
                if (intentStrValue.equalsIgnoreCase("News")) {
                    newsUrl = binding.postUrl.getText().toString();
                    if (!newsUrl.isEmpty() && !newsUrl.matches("^(http://|https://).*$")) {
                        newsUrl = "http://" + newsUrl;
                    }
                    if (newsUrl.length() > 0) {
                        if (isURLValid(newsUrl)) {
                            binding.post.setEnabled(true);
                            binding.post.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), android.R.color.white));
                        } else {
                            binding.post.setEnabled(false);
                            binding.post.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), android.R.color.darker_gray));
                        }
                    } else {
                        binding.post.setEnabled(true);
                        binding.post.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), android.R.color.white));
                    }

                } else if (intentStrValue.equalsIgnoreCase("Announcement")) {
                    if (sendAnnouncementToApartmentList.size() > 0) {
                        binding.post.setEnabled(true);
                        binding.post.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), android.R.color.white));
                    } else {
                        binding.post.setEnabled(false);
                        binding.post.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), android.R.color.darker_gray));
                    }
                } else {
                    binding.post.setEnabled(true);
                    binding.post.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), android.R.color.white));
                }
            }

            // The Event rule needs title, event body, displayed date and location all non-blank.
            // Only the Event kind fills all four of these fields.
            if (binding.postTitle.getText().toString().trim().length() > 0 && !binding.postTitle.getText().toString().trim().equalsIgnoreCase("")
                    && binding.postBodyEvent.getText().toString().trim().length() > 0 && !binding.postBodyEvent.getText().toString().trim().equalsIgnoreCase("")
                    && binding.newPostToolbarDate.getText().toString().length() > 0 && !binding.newPostToolbarDate.getText().toString().trim().equalsIgnoreCase("")
                    && binding.postLocation.getText().toString().trim().length() > 0 && !binding.postLocation.getText().toString().trim().equalsIgnoreCase("")) {
                binding.post.setEnabled(true);
                binding.post.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), android.R.color.white));
            }

            // focusing the field the user should continue editing
            if (!intentStrValue.equalsIgnoreCase("Event")) {
                if (mPostTitle.length() > 0 && mPostBody.equalsIgnoreCase("")) {
                    binding.postBody.requestFocus();
                } else if (mPostTitle.equalsIgnoreCase("") && mPostBody.length() > 0) {
                    binding.postTitle.requestFocus();
                } else if (mPostTitle.length() > 0 && mPostBody.length() > 0) {
                    binding.postBody.requestFocus();
                } else {
                    binding.postTitle.requestFocus();
                }
            } else {
                if (mPostTitle.length() > 0 && mPostBody.equalsIgnoreCase("")) {
                    binding.postBodyEvent.requestFocus();
                } else if (mPostTitle.equalsIgnoreCase("") && mPostBody.length() > 0) {
                    binding.postTitle.requestFocus();
                } else if (mPostTitle.length() > 0 && mPostBody.length() > 0) {
                    binding.postBodyEvent.requestFocus();
                } else {
                    binding.postTitle.requestFocus();
                }
            }

            // Non-Event kinds preview the image in postcardviewforimage and Event uses the event
            // card pair. Only the card for the current kind is made visible.
            if (!intentStrValue.equalsIgnoreCase("Event")) {
                if (!pic_uri.equalsIgnoreCase("") && pic_uri.length() > 0) {
                    binding.postviewlineForImage.setVisibility(View.VISIBLE);
                    binding.postcardviewforimage.setVisibility(View.VISIBLE);

                    //cancel any ongoing requests for the image load to complete.
                    Picasso.with(getApplicationContext()).cancelRequest(binding.newPostActivityImage);
                    //invalidate the cached image for this uri
                    Picasso.with(getApplicationContext()).invalidate(pic_uri);

                    //load the image from the uri into the view
                    Picasso.with(binding.getRoot().getContext()).load(pic_uri).into(binding.newPostActivityImage);
                }
            } else {
                if (!pic_uri.equalsIgnoreCase("") && pic_uri.length() > 0) {
                    binding.postviewlineForImageEvent.setVisibility(View.VISIBLE);
                    binding.postcardviewforimageEvent.setVisibility(View.VISIBLE);

                    //cancel any ongoing requests for the image load to complete.
                    Picasso.with(getApplicationContext()).cancelRequest(binding.newPostActivityImageEvent);
                    //invalidate the cached image for this uri
                    Picasso.with(getApplicationContext()).invalidate(pic_uri);

                    //load the image from the uri into the view
                    Picasso.with(binding.getRoot().getContext()).load(pic_uri).into(binding.newPostActivityImageEvent);
                }
            }
        } catch (NullPointerException npe) {
            Log.d("npeError", npe.getMessage());
        }
    }

    /**
     * Pairs with registerBroadcast in onResume, so selection-count broadcasts are handled only
     * while the screen is in the foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(binding.getRoot().getContext()).unregisterReceiver(broadcastReceiver);
    }

    /**
     * Installs every click, touch and text listener, so the form only reacts once the activity has
     * resumed.
     */
    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void onResume() {
        super.onResume();
        // Paired with onPause, which unregisters it.
        registerBroadcast();
        // A named reference to the activity that the lambdas below use for the binding and the
        // kind.
        final NewPostActivity activity = this;

        // Tapping the shown schedule date asks, in the reused logout dialog, whether to remove it.
        // The dialog's No button is hidden, so the dialog offers only DELETE.
        binding.newPostToolbarDate.setOnClickListener(view -> {
            if (!activity.binding.newPostToolbarDate.getText().toString().isEmpty()) {
                GeneralHelper.hideKeyboard(activity);
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity.binding.getRoot().getContext(),
                        R.style.AlertDialogTheme);
                LogoutAlertBinding logoutAlertBinding = DataBindingUtil.inflate(LayoutInflater.from(activity.binding.getRoot().getContext()),
                        R.layout.logout_alert, null, false);
                logoutAlertBinding.alertTitleId.setText("Remove Scheduled Date");
                logoutAlertBinding.logoutTextID.setText("Are you sure you want to remove the scheduled date?");
                logoutAlertBinding.noLogoutID.setVisibility(View.GONE);
                logoutAlertBinding.yesLogoutID.setText("DELETE");
                alertDialog.setView(logoutAlertBinding.getRoot());
                final AlertDialog dialog = alertDialog.create();
                dialog.show();
                logoutAlertBinding.yesLogoutID.setOnClickListener(yesView -> {
                    // Both the visible label and the hidden UTC value are cleared. The hidden
                    // value is what the send paths read, so clearing only the label would still
                    // send a schedule.
                    activity.binding.newPostToolbarDate.setText("");
                    activity.binding.newPostToolbarDateHidden.setText("");
                    if (activity.intentStrValue.equalsIgnoreCase("Announcement")) {
                        activity.binding.newPostToolbarText.setVisibility(View.VISIBLE);
                        activity.binding.newPostToolbarText.setText(activity.intentStrValue);
                    }
                    dialog.dismiss();

                    // The date watcher has already reacted to the cleared text, and this check
                    // sets the final state. Event needs the date, so for Event the button always
                    // ends up disabled after a removal.
                    if (!activity.intentStrValue.equalsIgnoreCase("Event")) {
                        if (!activity.binding.postTitle.getText().toString().isEmpty() &&
                                !activity.binding.postBody.getText().toString().isEmpty()) {
                            activity.binding.post.setEnabled(true);
                            activity.binding.post.setTextColor(ContextCompat.getColor(activity.binding.getRoot().getContext(), android.R.color.white));
                        } else {
                            activity.binding.post.setEnabled(false);
                            activity.binding.post.setTextColor(ContextCompat.getColor(activity.binding.getRoot().getContext(), android.R.color.darker_gray));
                        }
                    } else {
                        if (!activity.binding.postTitle.getText().toString().isEmpty() && !activity.binding.postBodyEvent.getText().toString().isEmpty()
                                && !activity.binding.postLocation.getText().toString().isEmpty()
                                && !activity.binding.newPostToolbarDate.getText().toString().isEmpty()) {
                            activity.binding.post.setEnabled(true);
                            activity.binding.post.setTextColor(ContextCompat.getColor(activity.binding.getRoot().getContext(), android.R.color.white));
                        } else {
                            activity.binding.post.setEnabled(false);
                            activity.binding.post.setTextColor(ContextCompat.getColor(activity.binding.getRoot().getContext(), android.R.color.darker_gray));
                        }
                    }
                });
            }
        });


        // Returning false lets the field handle the touch normally. The listener only records
        // which field was touched last.
        binding.postTitle.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                editTextTouchedValue = "title";
                return false;
            }
        });

        binding.postBody.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                editTextTouchedValue = "message";
                return false;
            }
        });


        // Sends the post for the current kind. Each kind's branch reads the fields, builds the
        // object, locks the inputs and saves in the background.
        binding.post.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The click already arrives on the UI thread, where runOnUiThread runs the
                // Runnable at once, so the branches run synchronously inside the click.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // announcements
                        if (intentStrValue.equalsIgnoreCase("Announcement")) {

                            // Announcement branch: recipients come from the selected apartment
                            // list, not from aptComplexID.
                            final String postTitle = binding.postTitle.getText().toString().trim();
                            String postMessage = binding.postBody.getText().toString().trim();
                            String notificationType = binding.postSwitch.getText().toString().trim();
                            ParseUser user = binding.getParseHelper().getParseUserWithErrorCheck();
                            // The hidden field holds the UTC "yyyy-MM-dd'T'HH:mm" string from
                            // toISOUTCString, or stays empty when no schedule was set.
                            String scheduleMessageDate = binding.newPostToolbarDateHidden.getText().toString().trim();
                            String messagePhotoName = "";
                            ParseFile file = null;
                            // The picked image is decoded and re-encoded as JPEG at quality 50
                            // before upload, even though the file name ends in ".png".
                            if (pic_uri != null) {
                                InputStream image_stream = null;
                                try {
                                    // If the URI cannot be opened the stream stays null. Decoding
                                    // then returns null and the branch stops with a toast before
                                    // any field is locked.
                                    image_stream = getContentResolver().openInputStream(Uri.parse(pic_uri));
                                } catch (FileNotFoundException e) {
                                    e.printStackTrace();
                                }
                                // decodeStream returns null if the stream is null or cannot be
                                // decoded. In that case the post is not sent.
                                Bitmap bitmap_image = BitmapFactory.decodeStream(image_stream);
                                if (bitmap_image == null) {
                                    Toast.makeText(getApplicationContext(), "Could not read the attached image.", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                bitmap_image.compress(Bitmap.CompressFormat.JPEG, 50, stream);
                                byte[] byte_array = stream.toByteArray();
                                // current timestamp with all non-digit characters removed
                                String date = new SimpleDateFormat("yyyyMMdd HH:mm:ss", Locale.getDefault()).format(new Date()).replaceAll("\\D", "");
                                // Stripping non-digits from "yyyyMMdd HH:mm:ss" leaves 14 digits,
                                // so the name is those digits followed by "messageImage.png". Two
                                // photos in the same second get the same name.
                                messagePhotoName = date + "messageImage.png";
                                file = new ParseFile(messagePhotoName, byte_array);
                            }
                            // The switch label, trimmed of its padding, decides criticality.
                            // "Urgent" maps to isCritical true and anything else to false.
                            if (notificationType.equalsIgnoreCase("Urgent")) {
                                notificationType = "true";
                            } else {
                                notificationType = "false";
                            }
                            // Disabling the button and the fields while the save runs keeps a
                            // second tap or an edit from changing or resending the post. They are
                            // re-enabled when the save completes.
                            binding.post.setEnabled(false);
                            binding.post.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), android.R.color.darker_gray));
                            binding.postprogressbar.setVisibility(View.VISIBLE);
                            binding.postTitle.setEnabled(false);
                            binding.postBody.setEnabled(false);
                            ParseObject postObj = new ParseObject("Message");
                            // addAllUnique stores each selected apartment ID once under
                            // recipients, even if the list holds duplicates.
                            postObj.addAllUnique("recipients", sendAnnouncementToApartmentList);
                            postObj.put("userWhoPosted", user);
                            postObj.put("messageTitle", postTitle);
                            postObj.put("messageContent", postMessage);
                            postObj.put("isCritical", (notificationType.equalsIgnoreCase("true")));
                            // Marks this Message as an announcement. The plain Message branch
                            // saves the same class with aptComplexID and without this flag.
                            postObj.put("isAnnouncement", true);
                            if (file != null) {
                                postObj.put("messagePhoto", file);
                            }
                            // Scheduling adds three fields: the UTC time string, scheduleSent set
                            // to false and the scheduleMessage flag.
                            if (!scheduleMessageDate.isEmpty() || !scheduleMessageDate.equalsIgnoreCase("") || scheduleMessageDate.length() > 0) {
                                postObj.put("scheduleTime", scheduleMessageDate);
                                postObj.put("scheduleSent", false);
                                postObj.put("scheduleMessage", true);
                            }
                            postObj.saveInBackground(new SaveCallback() {
                                @Override
                                public void done(ParseException e) {
                                    // Fields, image, schedule and selections are reset only on
                                    // success. On failure the form stays filled and the inputs
                                    // are enabled again.
                                    if (e == null) {
                                        // After the progress bar hides, setText("") fires the
                                        // title and body watchers, which disable the Post button
                                        // again because the fields are empty. The button stays off
                                        // until the user types a new post.
                                        binding.postprogressbar.setVisibility(View.GONE);
                                        binding.postTitle.setText("");
                                        binding.postBody.setText("");

                                        // reset the scheduled date for the next post
                                        binding.newPostToolbarDateHidden.setText("");
                                        binding.newPostToolbarDate.setText("");

                                        // Only a checked switch needs resetting. Its label colour
                                        // is reset a few lines below for both states.
                                        if (binding.postSwitch.isChecked()) {
                                            binding.postSwitch.setChecked(false);
                                            binding.postSwitch.setText("Normal           ");
                                        }
                                        binding.postviewlineForImage.setVisibility(View.GONE);
                                        binding.postcardviewforimage.setVisibility(View.GONE);
                                        // Dropping the URI makes the next send go without a photo.
                                        pic_uri = null;

                                        //cancel any ongoing requests for the image load to complete.
                                        Picasso.with(getApplicationContext()).cancelRequest(binding.newPostActivityImage);
                                        binding.postTitle.requestFocus();

                                        binding.postSwitch.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.epproach_background));


                                        // clearing apartment(s) selected for the announcement.
                                        if (post_announcement_to_apartment_list != null && post_announcement_to_apartment_list.size() > 0) {
                                            post_announcement_to_apartment_list.clear();
                                        }
                                        if (sendAnnouncementToApartmentList.size() > 0) {
                                            sendAnnouncementToApartmentList.clear();
                                        }
                                        binding.newPostToolbarText.setVisibility(View.VISIBLE);
                                        // The adapter is null if the apartment list was never
                                        // opened or loaded no entries. The catch covers that case.
                                        try {
                                            showCommunitiesInAllPostsListAdapter.unSelectAllApartments();
                                        } catch (NullPointerException npe) {
                                            Log.e("errorNPE", npe.getMessage());
                                        }

                                        // Confirms with the kind name in the message, on the teal
                                        // Snackbar used by every success path.
                                        Snackbar successMessage = Snackbar.make(binding.postBottomLayout, intentStrValue + " sent successfully!", Snackbar.LENGTH_LONG);
                                        ((TextView) (successMessage.getView().findViewById(R.id.snackbar_text))).setTextColor(ContextCompat.getColor(binding.getRoot().getContext(),
                                                android.R.color.white));
                                        successMessage.getView().setBackgroundColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.teal_color));
                                        successMessage.show();
                                        // The inputs come back here, but Post stays disabled
                                        // through the watchers until new text is entered.
                                        binding.postTitle.setEnabled(true);
                                        binding.postBody.setEnabled(true);
                                    } else {
                                        // On failure the form keeps its text, image and selection,
                                        // and the inputs and Post button are enabled so the same
                                        // post can be sent again.
                                        Log.d("errorAnnouncement", e.getMessage());
                                        binding.postprogressbar.setVisibility(View.GONE);
                                        binding.postTitle.setEnabled(true);
                                        binding.postBody.setEnabled(true);
                                        binding.post.setEnabled(true);
                                        binding.post.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), android.R.color.white));
                                        Toast.makeText(getApplicationContext(), intentStrValue + " could not be sent. Please try again.", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                        }


                        // messages
                        if (intentStrValue.equalsIgnoreCase("Message")) {

                            // Message branch: same steps as Announcement, but the object is tied
                            // to aptComplexID and carries no recipients or isAnnouncement flag.
                            final String postTitle = binding.postTitle.getText().toString().trim();
                            String postMessage = binding.postBody.getText().toString().trim();
                            String notificationType = binding.postSwitch.getText().toString().trim();
                            ParseUser user = binding.getParseHelper().getParseUserWithErrorCheck();
                            String scheduleMessageDate = binding.newPostToolbarDateHidden.getText().toString().trim();
                            String messagePhotoName = "";
                            ParseFile file = null;
                            if (pic_uri != null) {
                                InputStream image_stream = null;
                                try {
                                    image_stream = getContentResolver().openInputStream(Uri.parse(pic_uri));
                                } catch (FileNotFoundException e) {
                                    e.printStackTrace();
                                }
                                // A null bitmap means the attached URI could not be read, and the
                                // branch returns before anything is locked or saved.
                                Bitmap bitmap_image = BitmapFactory.decodeStream(image_stream);
                                if (bitmap_image == null) {
                                    Toast.makeText(getApplicationContext(), "Could not read the attached image.", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                bitmap_image.compress(Bitmap.CompressFormat.JPEG, 50, stream);
                                byte[] byte_array = stream.toByteArray();
                                // current timestamp with all non-digit characters removed
                                String date = new SimpleDateFormat("yyyyMMdd HH:mm:ss", Locale.getDefault()).format(new Date()).replaceAll("\\D", "");
                                messagePhotoName = date + "messageImage.png";
                                file = new ParseFile(messagePhotoName, byte_array);
                            }
                            if (notificationType.equalsIgnoreCase("Urgent")) {
                                notificationType = "true";
                            } else {
                                notificationType = "false";
                            }
                            // Post and the text fields are locked until the save callback runs, so
                            // the same draft cannot be submitted twice.
                            binding.post.setEnabled(false);
                            binding.post.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), android.R.color.darker_gray));
                            binding.postprogressbar.setVisibility(View.VISIBLE);
                            binding.postTitle.setEnabled(false);
                            binding.postBody.setEnabled(false);
                            ParseObject postObj = new ParseObject("Message");
                            // The single complex this message belongs to, from the role-dependent
                            // choice in onCreate.
                            postObj.put("aptComplexID", aptComplexID);
                            postObj.put("userWhoPosted", user);
                            postObj.put("messageTitle", postTitle);
                            postObj.put("messageContent", postMessage);
                            postObj.put("isCritical", (notificationType.equalsIgnoreCase("true")));
                            if (file != null) {
                                postObj.put("messagePhoto", file);
                            }
                            // Schedule fields are added as in the Announcement branch.
                            if (!scheduleMessageDate.isEmpty() || !scheduleMessageDate.equalsIgnoreCase("") || scheduleMessageDate.length() > 0) {
                                postObj.put("scheduleTime", scheduleMessageDate);
                                postObj.put("scheduleSent", false);
                                postObj.put("scheduleMessage", true);
                            }
                            postObj.saveInBackground(new SaveCallback() {
                                @Override
                                public void done(ParseException e) {
                                    if (e == null) {
                                        // The reset matches Announcement apart from the apartment
                                        // selection, which this kind does not use.
                                        binding.postprogressbar.setVisibility(View.GONE);
                                        binding.postTitle.setText("");
                                        binding.postBody.setText("");

                                        // reset the scheduled date for the next post
                                        binding.newPostToolbarDateHidden.setText("");
                                        binding.newPostToolbarDate.setText("");

                                        if (binding.postSwitch.isChecked()) {
                                            binding.postSwitch.setChecked(false);
                                            binding.postSwitch.setText("Normal           ");
                                        }
                                        binding.postviewlineForImage.setVisibility(View.GONE);
                                        binding.postcardviewforimage.setVisibility(View.GONE);
                                        pic_uri = null;

                                        //cancel any ongoing requests for the image load to complete.
                                        Picasso.with(getApplicationContext()).cancelRequest(binding.newPostActivityImage);
                                        binding.postTitle.requestFocus();

                                        binding.postSwitch.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.epproach_background));

                                        Snackbar successMessage = Snackbar.make(binding.postBottomLayout, intentStrValue + " sent successfully!", Snackbar.LENGTH_LONG);
                                        ((TextView) (successMessage.getView().findViewById(R.id.snackbar_text))).setTextColor(ContextCompat.getColor(binding.getRoot().getContext(),
                                                android.R.color.white));
                                        successMessage.getView().setBackgroundColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.teal_color));
                                        successMessage.show();
                                        binding.postTitle.setEnabled(true);
                                        binding.postBody.setEnabled(true);
                                    } else {
                                        // The draft is kept on failure and the inputs are unlocked
                                        // for another try.
                                        Log.d("newPostActivityError", e.getMessage());
                                        binding.postprogressbar.setVisibility(View.GONE);
                                        binding.postTitle.setEnabled(true);
                                        binding.postBody.setEnabled(true);
                                        binding.post.setEnabled(true);
                                        binding.post.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), android.R.color.white));
                                        Toast.makeText(getApplicationContext(), intentStrValue + " could not be sent. Please try again.", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                        }


                        // events
                        if (intentStrValue.equalsIgnoreCase("Event")) {

                            // Event branch: the body comes from postBodyEvent, and the schedule
                            // string becomes the event's date instead of a send time.
                            final String postTitle = binding.postTitle.getText().toString().trim();
                            String eventContent = binding.postBodyEvent.getText().toString().trim();
                            ParseUser user = binding.getParseHelper().getParseUserWithErrorCheck();
                            String scheduleMessageDate = binding.newPostToolbarDateHidden.getText().toString().trim();
                            String eventPhotoName;
                            ParseFile file = null;
                            if (pic_uri != null) {
                                InputStream image_stream = null;
                                try {
                                    image_stream = getContentResolver().openInputStream(Uri.parse(pic_uri));
                                } catch (FileNotFoundException e) {
                                    e.printStackTrace();
                                }
                                Bitmap bitmap_image = BitmapFactory.decodeStream(image_stream);
                                if (bitmap_image == null) {
                                    Toast.makeText(getApplicationContext(), "Could not read the attached image.", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                bitmap_image.compress(Bitmap.CompressFormat.JPEG, 50, stream);
                                byte[] byte_array = stream.toByteArray();
                                // current timestamp with all non-digit characters removed
                                String date = new SimpleDateFormat("yyyyMMdd HH:mm:ss", Locale.getDefault()).format(new Date()).replaceAll("\\D", "");
                                eventPhotoName = date + "eventImage.png";
                                file = new ParseFile(eventPhotoName, byte_array);
                            }

                            binding.post.setEnabled(false);
                            binding.post.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), android.R.color.darker_gray));
                            binding.postprogressbar.setVisibility(View.VISIBLE);
                            binding.postTitle.setEnabled(false);
                            binding.postBodyEvent.setEnabled(false);
                            // Event has a third input, the location, which is locked along with
                            // the title and body.
                            binding.postLocation.setEnabled(false);
                            ParseObject postObj = new ParseObject("Event");
                            postObj.put("aptComplexID", aptComplexID);
                            postObj.put("userWhoPosted", user);
                            postObj.put("eventTitle", postTitle);
                            postObj.put("eventContent", eventContent);
                            // Location is saved only when it is non-blank.
                            if (!binding.postLocation.getText().toString().trim().equalsIgnoreCase("") &&
                                    binding.postLocation.getText().length() > 0) {

                                postObj.put("eventLocation", binding.postLocation.getText().toString().trim());
                            }
                            if (file != null) {
                                postObj.put("eventPhoto", file);
                            }


                            // The hidden schedule string was written in UTC by toISOUTCString and
                            // is parsed here with a UTC zone, so the Date is the chosen instant to
                            // the minute.
                            Date date = null;
                            if (!scheduleMessageDate.isEmpty() || !scheduleMessageDate.equalsIgnoreCase("") || scheduleMessageDate.length() > 0) {
                                SimpleDateFormat dft = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.getDefault());
                                dft.setTimeZone(TimeZone.getTimeZone("UTC"));
                                try {
                                    date = dft.parse(scheduleMessageDate);
                                    postObj.put("eventDate", date);
                                } catch (java.text.ParseException e) {
                                    e.printStackTrace();
                                }
                            }
                            // utcOffset is the device zone's offset at the event instant, in
                            // minutes. For example, a zone five hours behind UTC gives -18000000
                            // ms, which becomes -300.
                            TimeZone tz = TimeZone.getDefault();
                            postObj.put("utcOffset", (int) TimeUnit.MILLISECONDS.toMinutes(tz.getOffset(date.getTime())));
                            postObj.saveInBackground(new SaveCallback() {
                                @Override
                                public void done(ParseException e) {
                                    if (e == null) {
                                        // The reset also empties location and the schedule, which
                                        // makes the Event rule fail, so Post stays disabled.
                                        binding.postprogressbar.setVisibility(View.GONE);
                                        binding.postTitle.setText("");
                                        binding.postBodyEvent.setText("");
                                        binding.postLocation.setText("");

                                        // reset the scheduled date for the next post
                                        binding.newPostToolbarDateHidden.setText("");
                                        binding.newPostToolbarDate.setText("");

                                        binding.postviewlineForImageEvent.setVisibility(View.GONE);
                                        binding.postcardviewforimageEvent.setVisibility(View.GONE);
                                        pic_uri = null;

                                        //cancel any ongoing requests for the image load to complete.
                                        Picasso.with(getApplicationContext()).cancelRequest(binding.newPostActivityImage);
                                        binding.postTitle.requestFocus();


                                        Snackbar successMessage = Snackbar.make(binding.postBottomLayout, intentStrValue + " sent successfully!", Snackbar.LENGTH_LONG);
                                        ((TextView) (successMessage.getView().findViewById(R.id.snackbar_text))).setTextColor(ContextCompat.getColor(binding.getRoot().getContext(),
                                                android.R.color.white));
                                        successMessage.getView().setBackgroundColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.teal_color));
                                        successMessage.show();
                                        binding.postTitle.setEnabled(true);
                                        binding.postBodyEvent.setEnabled(true);
                                        binding.postLocation.setEnabled(true);
                                    } else {
                                        // The Event draft, including the image, schedule and
                                        // location, is kept so the post can be resent.
                                        Log.d("newPostActivityError", e.getMessage());
                                        binding.postprogressbar.setVisibility(View.GONE);
                                        binding.postTitle.setEnabled(true);
                                        binding.postBodyEvent.setEnabled(true);
                                        binding.postLocation.setEnabled(true);
                                        binding.post.setEnabled(true);
                                        binding.post.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), android.R.color.white));
                                        Toast.makeText(getApplicationContext(), intentStrValue + " could not be sent. Please try again.", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                        }


                        // News
                        if (intentStrValue.equalsIgnoreCase("News")) {

                            // News branch: no schedule or criticality, and an optional article
                            // URL.
                            final String postTitle = binding.postTitle.getText().toString().trim();
                            final String postMessage = binding.postBody.getText().toString().trim();
                            ParseUser user = binding.getParseHelper().getParseUserWithErrorCheck();
                            // The URL is normalised the same way onCreate does it, so what is
                            // saved matches what was validated.
                            newsUrl = binding.postUrl.getText().toString().trim();
                            if (!newsUrl.isEmpty() && !newsUrl.matches("^(http://|https://).*$")) {
                                newsUrl = "http://" + newsUrl;
                            }
                            String messagePhotoName;
                            ParseFile file = null;
                            if (pic_uri != null) {
                                InputStream image_stream = null;
                                try {
                                    image_stream = getContentResolver().openInputStream(Uri.parse(pic_uri));
                                } catch (FileNotFoundException e) {
                                    e.printStackTrace();
                                }
                                Bitmap bitmap_image = BitmapFactory.decodeStream(image_stream);
                                if (bitmap_image == null) {
                                    Toast.makeText(getApplicationContext(), "Could not read the attached image.", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                bitmap_image.compress(Bitmap.CompressFormat.JPEG, 50, stream);
                                byte[] byte_array = stream.toByteArray();
                                // current timestamp with all non-digit characters removed
                                String date = new SimpleDateFormat("yyyyMMdd HH:mm:ss", Locale.getDefault()).format(new Date()).replaceAll("\\D", "");
                                // News images are named with the timestamp digits followed by
                                // "newsImage.png".
                                messagePhotoName = date + "newsImage.png";
                                file = new ParseFile(messagePhotoName, byte_array);
                            }

                            binding.post.setEnabled(false);
                            binding.post.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), android.R.color.darker_gray));
                            binding.postprogressbar.setVisibility(View.VISIBLE);
                            binding.postTitle.setEnabled(false);
                            binding.postBody.setEnabled(false);
                            binding.postUrl.setEnabled(false);
                            ParseObject postObj = new ParseObject("News");
                            postObj.put("aptComplexID", aptComplexID);
                            postObj.put("userWhoPosted", user);
                            postObj.put("newsTitle", postTitle);
                            postObj.put("newsContent", postMessage);
                            // articleURL is set only when a URL was typed.
                            if (newsUrl.length() > 0) {
                                postObj.put("articleURL", newsUrl);
                            }
                            if (file != null) {
                                postObj.put("newsPhoto", file);
                            }
                            postObj.saveInBackground(new SaveCallback() {
                                @Override
                                public void done(ParseException e) {
                                    if (e == null) {
                                        // The URL field is cleared along with the title and body.
                                        // The image preview uses the non-Event card.
                                        binding.postprogressbar.setVisibility(View.GONE);
                                        binding.postTitle.setText("");
                                        binding.postBody.setText("");
                                        binding.postUrl.setText("");
                                        binding.postviewlineForImage.setVisibility(View.GONE);
                                        binding.postcardviewforimage.setVisibility(View.GONE);
                                        pic_uri = null;

                                        //cancel any ongoing requests for the image load to complete.
                                        Picasso.with(getApplicationContext()).cancelRequest(binding.newPostActivityImage);
                                        binding.postTitle.requestFocus();


                                        Snackbar successMessage = Snackbar.make(binding.postBottomLayout, intentStrValue + " sent successfully!", Snackbar.LENGTH_LONG);
                                        ((TextView) (successMessage.getView().findViewById(R.id.snackbar_text))).setTextColor(ContextCompat.getColor(binding.getRoot().getContext(),
                                                android.R.color.white));
                                        successMessage.getView().setBackgroundColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.teal_color));
                                        successMessage.show();
                                        binding.postTitle.setEnabled(true);
                                        binding.postBody.setEnabled(true);
                                        binding.postUrl.setEnabled(true);
                                    } else {
                                        // The News draft is kept and its three inputs are unlocked
                                        // on failure.
                                        Log.d("newPostActivityError", e.getMessage());
                                        binding.postprogressbar.setVisibility(View.GONE);
                                        binding.postTitle.setEnabled(true);
                                        binding.postBody.setEnabled(true);
                                        binding.postUrl.setEnabled(true);
                                        binding.post.setEnabled(true);
                                        binding.post.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), android.R.color.white));
                                        Toast.makeText(getApplicationContext(), intentStrValue + " could not be sent. Please try again.", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                        }
                    }
                });
            }
        });


        // Removes the attachment for non-Event kinds. Setting pic_uri to null makes the next send
        // go without a file.
        binding.clearImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.postviewlineForImage.setVisibility(View.GONE);
                binding.postcardviewforimage.setVisibility(View.GONE);
                pic_uri = null;

                //cancel any ongoing requests for the image load to complete.
                Picasso.with(getApplicationContext()).cancelRequest(binding.newPostActivityImage);
            }
        });

        // Same as the button above, for the Event layout's separate preview card.
        binding.clearImageEvent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.postviewlineForImageEvent.setVisibility(View.GONE);
                binding.postcardviewforimageEvent.setVisibility(View.GONE);
                pic_uri = null;

                //cancel any ongoing requests for the image load to complete.
                Picasso.with(getApplicationContext()).cancelRequest(binding.newPostActivityImageEvent);
            }
        });

        /**
         * Camera Activity, Code to execute when camera image is clicked.
         */
        binding.postCamera.setOnClickListener(new View.OnClickListener() {
            // The chooser dialog is stored in the shared dialog field so the intent helpers can
            // dismiss it after starting the crop screen.
            @Override
            public void onClick(View view) {


                // inflate custom dialog box for choosing a photo source
                AlertDialog.Builder builder = new AlertDialog.Builder(NewPostActivity.this, R.style.AlertDialogTheme);

                final ChoosePhotoBinding photoBinding = DataBindingUtil.inflate(LayoutInflater.from(getApplicationContext()),
                        R.layout.choose_photo, null, false);
                // setting the message of the alert dialog box
                photoBinding.choosePhotoText.setText("Choose an action");
                photoBinding.userPhotoInAlertDialog.setVisibility(View.GONE);

                builder.setView(photoBinding.getRoot());

                dialog = builder.create();

                // show the alert dialog box after it has been built with builder
                dialog.show();
                photoBinding.uploadAPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The gallery path asks for WRITE_EXTERNAL_STORAGE. Both rationale
                        // branches make the same request, and the answer arrives in
                        // onRequestPermissionsResult under PICK_A_PHOTO.
                        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                                PackageManager.PERMISSION_GRANTED) {
                            if (ActivityCompat.shouldShowRequestPermissionRationale(NewPostActivity.this,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                                ActivityCompat.requestPermissions(NewPostActivity.this,
                                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                        PICK_A_PHOTO);
                            } else {
                                ActivityCompat.requestPermissions(NewPostActivity.this,
                                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                        PICK_A_PHOTO);
                            }
                        } else {
                            // With permission already granted the gallery opens directly. A
                            // missing handler activity gives a toast, not a crash.
                            try {
                                startGalleryIntent();
                            } catch (ActivityNotFoundException ex) {
                                Toast.makeText(getApplicationContext(), "Activity not found!", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
                photoBinding.takeAPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The camera path needs CAMERA. Its answer is routed back under
                        // TAKE_A_PHOTO.
                        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CAMERA) !=
                                PackageManager.PERMISSION_GRANTED) {
                            if (ActivityCompat.shouldShowRequestPermissionRationale(NewPostActivity.this,
                                    Manifest.permission.CAMERA)) {
                                ActivityCompat.requestPermissions(NewPostActivity.this,
                                        new String[]{Manifest.permission.CAMERA},
                                        TAKE_A_PHOTO);
                            } else {
                                ActivityCompat.requestPermissions(NewPostActivity.this,
                                        new String[]{Manifest.permission.CAMERA},
                                        TAKE_A_PHOTO);
                            }
                        } else {
                            try {
                                startCameraIntent();
                            } catch (ActivityNotFoundException ex) {
                                Toast.makeText(getApplicationContext(), "Activity not found!", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
            }
        });


        // Re-evaluates the Post button on every title change. charSequence already holds the new
        // title, and the required partner fields depend on the kind.
        binding.postTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Event needs title, event body, shown date and location all non-blank at once.
                if (intentStrValue.equalsIgnoreCase("Event")) {
                    if (charSequence.length() > 0 && !charSequence.toString().trim().equalsIgnoreCase("") &&
                            !binding.postTitle.getText().toString().trim().equalsIgnoreCase("") &&
                            binding.postBodyEvent.getText().toString().trim().length() > 0 &&
                            !binding.postBodyEvent.getText().toString().trim().equalsIgnoreCase("") &&
                            binding.newPostToolbarDate.getText().toString().trim().length() > 0 &&
                            !binding.newPostToolbarDate.getText().toString().trim().equalsIgnoreCase("") &&
                            binding.postLocation.getText().toString().trim().length() > 0 &&
                            !binding.postLocation.getText().toString().trim().equalsIgnoreCase("")
                            ) {
                        binding.post.setEnabled(true);
                        binding.post.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), android.R.color.white));
                    } else {
                        binding.post.setEnabled(false);
                        binding.post.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), android.R.color.darker_gray));
                    }
                } else if (intentStrValue.equalsIgnoreCase("Announcement")) {
                    if (charSequence.length() > 0 && !charSequence.toString().trim().equalsIgnoreCase("") &&
                            !binding.postTitle.getText().toString().trim().equalsIgnoreCase("") &&
                            binding.postBody.getText().toString().trim().length() > 0 &&
                            !binding.postBody.getText().toString().trim().equalsIgnoreCase("") &&
                            sendAnnouncementToApartmentList.size() > 0) {
                        binding.post.setEnabled(true);
                        binding.post.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), android.R.color.white));
                    } else {
                        binding.post.setEnabled(false);
                        binding.post.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), android.R.color.darker_gray));
                    }
                } else {
                    // Message and News need only title and body here. The URL is checked by its
                    // own watcher.
                    if (charSequence.length() > 0 && charSequence.toString().trim().length() > 0 && !charSequence.toString().trim().equalsIgnoreCase("") &&
                            !binding.postTitle.getText().toString().trim().equalsIgnoreCase("") &&
                            binding.postBody.getText().toString().trim().length() > 0 &&
                            !binding.postBody.getText().toString().trim().equalsIgnoreCase("")) {
                        binding.post.setEnabled(true);
                        binding.post.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), android.R.color.white));
                    } else {
                        binding.post.setEnabled(false);
                        binding.post.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), android.R.color.darker_gray));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }


        });

        // Body watcher for the non-Event layout. Announcement again adds the apartment-selection
        // requirement.
        binding.postBody.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (intentStrValue.equalsIgnoreCase("Announcement")) {
                    if (charSequence.length() > 0 && !charSequence.toString().trim().equalsIgnoreCase("") &&
                            !binding.postBody.getText().toString().trim().equalsIgnoreCase("") &&
                            binding.postTitle.getText().toString().trim().length() > 0 &&
                            !binding.postTitle.getText().toString().trim().equalsIgnoreCase("") &&
                            sendAnnouncementToApartmentList.size() > 0) {
                        binding.post.setEnabled(true);
                        binding.post.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), android.R.color.white));
                    } else {
                        binding.post.setEnabled(false);
                        binding.post.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), android.R.color.darker_gray));
                    }
                } else {
                    if (charSequence.length() > 0 && charSequence.toString().trim().length() > 0 && !charSequence.toString().trim().equalsIgnoreCase("") &&
                            !binding.postBody.getText().toString().trim().equalsIgnoreCase("") &&
                            binding.postTitle.getText().toString().trim().length() > 0 &&
                            !binding.postTitle.getText().toString().trim().equalsIgnoreCase("")) {
                        binding.post.setEnabled(true);
                        binding.post.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), android.R.color.white));
                    } else {
                        binding.post.setEnabled(false);
                        binding.post.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), android.R.color.darker_gray));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        // Event body watcher. It applies the same four-field Event rule as the title watcher.
        binding.postBodyEvent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() > 0 && !charSequence.toString().trim().equalsIgnoreCase("") &&
                        !binding.postBodyEvent.getText().toString().trim().equalsIgnoreCase("") &&
                        binding.postTitle.getText().toString().trim().length() > 0 &&
                        !binding.postTitle.getText().toString().trim().equalsIgnoreCase("") &&
                        binding.newPostToolbarDate.getText().toString().trim().length() > 0 &&
                        !binding.newPostToolbarDate.getText().toString().trim().equalsIgnoreCase("") &&
                        binding.postLocation.getText().toString().trim().length() > 0 &&
                        !binding.postLocation.getText().toString().trim().equalsIgnoreCase("")
                        ) {
                    binding.post.setEnabled(true);
                    binding.post.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), android.R.color.white));

                } else {
                    binding.post.setEnabled(false);
                    binding.post.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), android.R.color.darker_gray));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        // This watcher fires for every kind when the date label changes but applies the Event
        // rule. The calendar save and the date-removal dialog each recheck the button afterwards
        // for the actual kind.
        binding.newPostToolbarDate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() > 0 && !charSequence.toString().trim().equalsIgnoreCase("") &&
                        !binding.newPostToolbarDate.getText().toString().trim().equalsIgnoreCase("") &&
                        binding.postTitle.getText().toString().trim().length() > 0 &&
                        !binding.postTitle.getText().toString().trim().equalsIgnoreCase("") &&
                        binding.postBodyEvent.getText().toString().trim().length() > 0 &&
                        !binding.postBodyEvent.getText().toString().trim().equalsIgnoreCase("") &&
                        binding.postLocation.getText().toString().trim().length() > 0 &&
                        !binding.postLocation.getText().toString().trim().equalsIgnoreCase("")) {

                    binding.post.setEnabled(true);
                    binding.post.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), android.R.color.white));
                } else {
                    binding.post.setEnabled(false);
                    binding.post.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), android.R.color.darker_gray));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Location watcher, checking the same four Event fields.
        binding.postLocation.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() > 0 && !charSequence.toString().trim().equalsIgnoreCase("") &&
                        !binding.postLocation.getText().toString().trim().equalsIgnoreCase("") &&
                        binding.postTitle.getText().toString().trim().length() > 0 &&
                        !binding.postTitle.getText().toString().trim().equalsIgnoreCase("") &&
                        binding.postBodyEvent.getText().toString().trim().length() > 0 &&
                        !binding.postBodyEvent.getText().toString().trim().equalsIgnoreCase("") &&
                        binding.newPostToolbarDate.getText().toString().trim().length() > 0 &&
                        !binding.newPostToolbarDate.getText().toString().trim().equalsIgnoreCase("")
                        ) {
                    binding.post.setEnabled(true);
                    binding.post.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), android.R.color.white));
                } else {
                    binding.post.setEnabled(false);
                    binding.post.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), android.R.color.darker_gray));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        binding.postUrl.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                if (charSequence.length() > 0 && !charSequence.toString().trim().equalsIgnoreCase("") &&
                        !binding.postUrl.getText().toString().trim().equalsIgnoreCase("")) {
                    if (isURLValid(charSequence.toString().trim())) {
                        if (binding.postTitle.getText().toString().trim().length() > 0 && !binding.postTitle.getText().toString().trim().equalsIgnoreCase("")) {
                            if (binding.postBody.getText().toString().trim().length() > 0 && !binding.postBody.getText().toString().trim().equalsIgnoreCase("")) {
                                binding.post.setEnabled(true);
                                binding.post.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), android.R.color.white));

                            }
                        }
                    } else {
                        binding.post.setEnabled(false);
                        binding.post.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), android.R.color.darker_gray));
                    }
                } else if (binding.postTitle.getText().toString().trim().length() > 0 && !binding.postTitle.getText().toString().trim().equalsIgnoreCase("") &&
                        binding.postBody.getText().toString().trim().length() > 0 && !binding.postBody.getText().toString().trim().equalsIgnoreCase("")) {
                    binding.post.setEnabled(true);
                    binding.post.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), android.R.color.white));
                } else {
                    binding.post.setEnabled(false);
                    binding.post.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), android.R.color.darker_gray));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        // Opens the schedule dialog. Its date tab shows the calendar and its time tab shows the
        // picker, and Save turns the choice into a shown label and a hidden UTC string.
        binding.postCalendar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder scheduleMessageAlertBuilder = new AlertDialog.Builder(binding.getRoot().getContext(), R.style.AlertDialogTheme);
                final ScheduleMessageAlertBinding smaBinding = DataBindingUtil.inflate(LayoutInflater.from(binding.getRoot().getContext()),
                        R.layout.schedule_message_alert, null, false);

                scheduleMessageAlertBuilder.setView(smaBinding.getRoot());
                dialog = scheduleMessageAlertBuilder.create();
                dialog.show();
                // minimum date is now minus one second, so today stays selectable
                smaBinding.datePicker.setMinDate(System.currentTimeMillis() - 1000);
                // Shows the calendar, highlights the date tab and starts recording date changes
                // into the fields.
                getDateFromCalendarView(smaBinding.datePicker, smaBinding.dateID);
                smaBinding.dateID.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getDateFromCalendarView(smaBinding.datePicker, smaBinding.dateID);
                        // INVISIBLE rather than GONE keeps the picker's space, so the dialog does
                        // not resize when switching tabs.
                        smaBinding.timePicker.setVisibility(View.INVISIBLE);
                        smaBinding.timeID.setBackgroundColor(ContextCompat.getColor(binding.getRoot().getContext(), android.R.color.darker_gray));
                    }
                });

                smaBinding.timeID.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        smaBinding.timePicker.setVisibility(View.VISIBLE);
                        smaBinding.timeID.setBackgroundColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.teal_color));
                        smaBinding.dateID.setBackgroundColor(ContextCompat.getColor(binding.getRoot().getContext(), android.R.color.darker_gray));
                    }
                });

                smaBinding.timePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
                    @Override
                    public void onTimeChanged(TimePicker timePicker, int hour, int minutes) {
                        // Event and News times are not snapped, so any minute is kept for those
                        // kinds.
                        if (intentStrValue.equalsIgnoreCase("Message") || intentStrValue.equalsIgnoreCase("Announcement")) {
                            // For Message and Announcement, minutes are snapped up to the next
                            // quarter hour. 7 becomes 15, 16 becomes 30, 31 becomes 45, and 46 to
                            // 59 become 0 of the next hour. Minute 0 itself is left unchanged.
                            if (minutes >= 1 && minutes <= 15) {
                                timePicker.setMinute(15);
                            } else if (minutes >= 16 && minutes <= 30) {
                                timePicker.setMinute(30);
                            } else if (minutes >= 31 && minutes <= 45) {
                                timePicker.setMinute(45);
                            } else if (minutes >= 46 && minutes <= 59) {
                                // 10:50 becomes 11:00 (the minute first, so the listener is not
                                // called again with a minute to snap).
                                timePicker.setMinute(00);
                                // The hour wraps, so 23:50 becomes 00:00. The calendar date is not
                                // advanced here.
                                timePicker.setHour((hour + 1) % 24);
                            }
                        }
                        // Save is made available by changing the time, which the listener here
                        // does on every change.
                        smaBinding.saveID.setEnabled(true);
                        smaBinding.saveID.setBackgroundColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.teal_color));
                    }
                });

                smaBinding.saveID.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String dateTimeChosen;
                        // These values came from the calendar listener and are used only if the
                        // user actually changed the date.
                        int yearGotten = getYear;
                        // CalendarView months are zero-based.
                        int monthGotten = getMonth + 1;
                        int dayOfMonth = getDayOfMonth;
                        if (isDateChanged) {
                            int hour = smaBinding.timePicker.getHour();
                            int minutes = smaBinding.timePicker.getMinute();
                            // The parts are not zero-padded. For example, month index 2, day 7 and
                            // 9:05 produce "…-3-7T9:5", which the pattern below still parses
                            // because numeric fields accept fewer digits.
                            dateTimeChosen = yearGotten + "-" + monthGotten + "-" + dayOfMonth + "T" + hour + ":" + minutes;
                            isDateChanged = false;
                        } else {
                            //Get current date
                            Date date = new Date(smaBinding.datePicker.getDate());
                            String formattedDate = new SimpleDateFormat("yyyy-MM-dd").format(date);

                            int hour = smaBinding.timePicker.getHour();
                            int minutes = smaBinding.timePicker.getMinute();
                            dateTimeChosen = formattedDate + "T" + hour + ":" + minutes;

                        }

                        // Checking if selected date and time is in future or past
                        SimpleDateFormat dft = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.getDefault());
                        try {
                            // The string is read in the device's zone, so the Date is the local
                            // wall time the user picked.
                            Date selectedDate = dft.parse(dateTimeChosen);
                            //getTime() is in milliseconds, so divide by 1000 to compare in seconds.
                            long selectedDateTimeInSeconds = selectedDate.getTime() / 1000;
                            long currentDateTimeInSeconds = (new Date()).getTime() / 1000;

                            // past date
                            if (currentDateTimeInSeconds > selectedDateTimeInSeconds) {

                                Snackbar successMessage = Snackbar.make(smaBinding.getRoot().getRootView(), "Please select date and time in future!", Snackbar.LENGTH_LONG);
                                ((TextView) (successMessage.getView().findViewById(R.id.snackbar_text))).setTextColor(ContextCompat.getColor(binding.getRoot().getContext(),
                                        R.color.teal_color));
                                successMessage.getView().setBackgroundColor(ContextCompat.getColor(binding.getRoot().getContext(), android.R.color.white));
                                successMessage.show();
                            } else {
                                // show the future date in a readable format, such as Sun. Feb 26, '17 3:45 PM
                                String formattedTime = new SimpleDateFormat("EEE. MMM d, ''yy h:mm a").format(selectedDate);
                                // The hidden field gets the UTC form used by the send paths. For
                                // example, 15:45 picked on a device at UTC+2 is stored as
                                // "…T13:45", while the label shows local time.
                                binding.newPostToolbarDateHidden.setText(toISOUTCString(selectedDate));
                                binding.newPostToolbarDate.setText(formattedTime);
                                dialog.dismiss();

                                // This runs after the date watcher has already reacted to the new
                                // label, so this check sets the final state for the kind.
                                if (intentStrValue.equalsIgnoreCase("Announcement")) {
                                    binding.newPostToolbarText.setVisibility(View.GONE);
                                    // enabling post button when title, body & apartments are set
                                    if (binding.postTitle.getText().toString().trim().length() > 0 &&
                                            !binding.postTitle.getText().toString().trim().equalsIgnoreCase("") &&
                                            binding.postBody.getText().toString().trim().length() > 0 &&
                                            !binding.postBody.getText().toString().trim().equalsIgnoreCase("") &&
                                            sendAnnouncementToApartmentList.size() > 0) {

                                        binding.post.setEnabled(true);
                                        binding.post.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), android.R.color.white));
                                    } else {
                                        binding.post.setEnabled(false);
                                        binding.post.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), android.R.color.darker_gray));
                                    }
                                } else {
                                    // The first test covers Message and News, and the else-if
                                    // covers Event's title, body and location. The date needed by
                                    // Event was just set.
                                    if (binding.postTitle.getText().toString().trim().length() > 0 &&
                                            !binding.postTitle.getText().toString().trim().equalsIgnoreCase("") &&
                                            binding.postBody.getText().toString().trim().length() > 0 &&
                                            !binding.postBody.getText().toString().trim().equalsIgnoreCase("")) {

                                        binding.post.setEnabled(true);
                                        binding.post.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), android.R.color.white));
                                    } else if (binding.postTitle.getText().toString().trim().length() > 0 &&
                                            !binding.postTitle.getText().toString().trim().equalsIgnoreCase("") &&
                                            binding.postBodyEvent.getText().toString().trim().length() > 0 &&
                                            !binding.postBodyEvent.getText().toString().trim().equalsIgnoreCase("") &&
                                            binding.postLocation.getText().toString().trim().length() > 0 &&
                                            !binding.postLocation.getText().toString().trim().equalsIgnoreCase("")) {
                                        binding.post.setEnabled(true);
                                        binding.post.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), android.R.color.white));
                                    } else {
                                        binding.post.setEnabled(false);
                                        binding.post.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), android.R.color.darker_gray));
                                    }
                                }
                            }
                        } catch (java.text.ParseException e) {
                            e.printStackTrace();
                        }

                    }
                });

                // Cancel closes the dialog and leaves any earlier schedule unchanged.
                smaBinding.cancelID.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
            }
        });


        // By the time the click arrives the switch has already toggled, so isChecked is the new
        // state. The padded labels are trimmed before "Urgent" is compared at send time.
        binding.postSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!binding.postSwitch.isChecked()) {
                    binding.postSwitch.setText("Normal           ");
                    binding.postSwitch.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.epproach_background));
                } else {
                    binding.postSwitch.setText("Urgent            ");
                    binding.postSwitch.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.teal_color));
                }
            }
        });


        // Opens the apartment picker. It marks the hint as seen, loads the list, and stops the
        // text fields from taking focus so the keyboard stays down. Then it swaps Post and the
        // bottom bar for the Cancel or Done button.
        binding.fabAllApartments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                editor = sharedPreferences.edit();
                editor.putString("selectApartmentInstructionSeen", "yes");
                editor.apply();

                // The value was just written as "yes", so this always hides the hint.
                if (sharedPreferences.getString("selectApartmentInstructionSeen", "").equalsIgnoreCase("yes")) {
                    binding.selectApartmentInstructionText.setVisibility(View.GONE);
                } else {
                    binding.selectApartmentInstructionText.setVisibility(View.VISIBLE);
                }

                // The list is fetched again on every open, and its labels reflect the current
                // selection.
                showCommunitiesListToSendAnnouncement();
                GeneralHelper.hideKeyboard((Activity) binding.getRoot().getContext());
                // The fields are made non-focusable while the list is open.
                // hideDefaultContextMenuAfterLongPress restores them when it closes.
                binding.postTitle.setFocusable(false);
                binding.postBody.setFocusable(false);
                NewCQAnimation.showAnimationInAction(binding.apartmentsListLayout);
                binding.newPostSelectAll.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.epproach_background));
                // Tells onBackPressed that Back should close the list instead of finishing the
                // screen.
                isApartmentListLayoutDisplayed = true;
                hideView(binding.postBottomLayout);
                hideView(binding.fabAllApartments);
                binding.postBottomLayout.setVisibility(View.INVISIBLE);
                binding.fabAllApartments.hide();
                hideView(binding.post);
                showView(binding.newPostCancel, 0L);
                binding.post.setVisibility(View.INVISIBLE);
                binding.newPostCancel.setVisibility(View.VISIBLE);
                binding.newPostToolbarText.setText("Select From");
                showView(binding.newPostToolbarText, 0L);
            }
        });


        binding.newPostSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The adapter exists only once the apartment list has loaded with at least one row.
                if (showCommunitiesInAllPostsListAdapter == null) {
                    return;
                }
                // The label is set by showCommunitiesListToSendAnnouncement and the receiver.
                // "Select All" becomes "Unselect All" once anything is selected.
                if (binding.newPostSelectAll.getText().toString().equalsIgnoreCase("Select All")) {
                    showCommunitiesInAllPostsListAdapter.selectAllApartments();
                } else if (binding.newPostSelectAll.getText().toString().equalsIgnoreCase("Unselect All")) {
                    showCommunitiesInAllPostsListAdapter.unSelectAllApartments();
                }
            }
        });

        binding.newPostCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // "Cancel" always closes the list. "Done" closes it only when at least one
                // apartment is selected, so an emptied selection keeps the list open.
                if (binding.newPostCancel.getText().toString().equalsIgnoreCase("cancel")) {
                    hideApartmentListLayout();
                } else {
                    if (sendAnnouncementToApartmentList.size() > 0) {
                        hideApartmentListLayout();
                    }
                }
                // Runs on every tap, even when the list stays open, making the fields focusable
                // again and refocusing the last one touched.
                hideDefaultContextMenuAfterLongPress();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // For Announcements, Back first closes an open apartment list. Every other case finishes
        // the screen.
        if (intentStrValue.equalsIgnoreCase("Announcement")) {
            if (isApartmentListLayoutDisplayed) {
                hideApartmentListLayout();
                hideDefaultContextMenuAfterLongPress();
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only Announcements ever start the list load, so only they may hold a subscription to
        // cancel.
        if (intentStrValue.equalsIgnoreCase("Announcement")) {
            if (subscription != null) {
                if (!subscription.isUnsubscribed()) {
                    subscription.unsubscribe();
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Routes by the request code from the chooser. Only the first result is checked, since
        // each request asks for one permission.
        switch (requestCode) {
            case PICK_A_PHOTO:
                // A granted storage permission opens the gallery straight away. A denial shows the
                // explanatory dialog.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    try {
                        startGalleryIntent();
                    } catch (ActivityNotFoundException ex) {
                        Toast.makeText(getApplicationContext(), "Activity not found!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Permission Denied
                    showReasonToGrantPermission("Gallery Access", "Without permission to use your photo gallery, you won't be able to pick profile photo.");
                }
                break;

            case TAKE_A_PHOTO:
                // A granted camera permission opens the camera route of the crop screen.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    try {
                        startCameraIntent();
                    } catch (ActivityNotFoundException ex) {
                        Toast.makeText(getApplicationContext(), "Activity not found!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Permission Denied
                    showReasonToGrantPermission("Camera Access", "Without permission to use your camera, you won't be able to take a snap for profile photo.");
                }
                break;

            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }


    /**
     * Passes the whole draft to CropProfilePhotoActivity under unprefixed keys, with
     * "intentToOpen" set to "openGallery". Which extras go depends on the kind. It dismisses the
     * current dialog, so the chooser must have been shown first.
     */
    private void startGalleryIntent() {
        Intent cameraIntent = new Intent(binding.getRoot().getContext(), CropProfilePhotoActivity.class);
        cameraIntent.putExtra("intentToOpen", "openGallery");
        cameraIntent.putExtra("comingFrom", "NewPostActivity");
        cameraIntent.putExtra("postTitle", binding.postTitle.getText().toString().trim());
        cameraIntent.putExtra("postDateHidden", binding.newPostToolbarDateHidden.getText().toString());
        cameraIntent.putExtra("postDate", binding.newPostToolbarDate.getText().toString());
        cameraIntent.putExtra("aptID", aptComplexID);

        // Non-Event kinds send postBody, adding the switch label, URL or selection list as the
        // kind needs. Event sends its own body and location.
        if (!intentStrValue.equalsIgnoreCase("Event")) {
            if (intentStrValue.equalsIgnoreCase("Message") || intentStrValue.equalsIgnoreCase("Announcement")) {
                cameraIntent.putExtra("notiSwitch", binding.postSwitch.getText().toString().trim());
            }
            if (intentStrValue.equalsIgnoreCase("News")) {
                newsUrl = binding.postUrl.getText().toString().trim();
                cameraIntent.putExtra("postUrl", newsUrl);
            }
            if (intentStrValue.equalsIgnoreCase("Announcement")) {
                // The live selection list is passed on so the chosen apartments survive the trip
                // through the crop screen.
                cameraIntent.putStringArrayListExtra("postAnnouncementToApartmentList", sendAnnouncementToApartmentList);
            }
            cameraIntent.putExtra("postBody", binding.postBody.getText().toString().trim());
        } else {
            cameraIntent.putExtra("postBody", binding.postBodyEvent.getText().toString().trim());
            cameraIntent.putExtra("postLocation", binding.postLocation.getText().toString().trim());
        }
        cameraIntent.putExtra("post", intentStrValue.trim());

        startActivity(cameraIntent);
        dialog.dismiss();
    }

    /**
     * Same draft packaging as startGalleryIntent, with "intentToOpen" set to "openCamera".
     */
    private void startCameraIntent() {
        Intent cameraIntent = new Intent(this, CropProfilePhotoActivity.class);
        cameraIntent.putExtra("intentToOpen", "openCamera");
        cameraIntent.putExtra("comingFrom", "NewPostActivity");
        cameraIntent.putExtra("postTitle", binding.postTitle.getText().toString().trim());
        cameraIntent.putExtra("postDateHidden", binding.newPostToolbarDateHidden.getText().toString());
        cameraIntent.putExtra("postDate", binding.newPostToolbarDate.getText().toString());
        cameraIntent.putExtra("aptID", aptComplexID);

        if (!intentStrValue.equalsIgnoreCase("Event")) {
            if (intentStrValue.equalsIgnoreCase("Message") || intentStrValue.equalsIgnoreCase("Announcement")) {
                cameraIntent.putExtra("notiSwitch", binding.postSwitch.getText().toString().trim());
            }
            if (intentStrValue.equalsIgnoreCase("News")) {
                newsUrl = binding.postUrl.getText().toString().trim();
                cameraIntent.putExtra("postUrl", newsUrl);
            }
            if (intentStrValue.equalsIgnoreCase("Announcement")) {
                cameraIntent.putStringArrayListExtra("postAnnouncementToApartmentList", sendAnnouncementToApartmentList);
            }
            cameraIntent.putExtra("postBody", binding.postBody.getText().toString().trim());
        } else {
            cameraIntent.putExtra("postBody", binding.postBodyEvent.getText().toString().trim());
            cameraIntent.putExtra("postLocation", binding.postLocation.getText().toString().trim());
        }
        cameraIntent.putExtra("post", intentStrValue.trim());

        startActivity(cameraIntent);
        dialog.dismiss();
    }

    /**
     * Shown after a denial, with a single "Got it" button that simply closes it.
     */
    private void showReasonToGrantPermission(String permissionName, String permissionDescription) {
        new AlertDialog.Builder(binding.getRoot().getContext(), R.style.AlertDialogTheme)
                .setTitle(permissionName)
                .setMessage(permissionDescription)
                .setPositiveButton("Got it", null)
                .create()
                .show();
    }

    /**
     * Converts the Date to ISO UTC string.
     * The 'T' in the middle of the format string must be quoted,
     * otherwise it results in an illegal format exception.
     */
    public static String toISOUTCString(Date date) {
        // The output has minute precision in UTC, so seconds are dropped. The Event send path
        // parses it with the same pattern and zone to get the instant back.
        TimeZone tz = TimeZone.getTimeZone("UTC");
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.getDefault());
        df.setTimeZone(tz);
        return df.format(date);
    }

    /**
     * Called when the dialog opens and each time the date tab is tapped. Each call replaces the
     * calendar's listener, and the listener writes the picked day into the shared fields and sets
     * isDateChanged.
     */
    private void getDateFromCalendarView(CalendarView calendarView, TextView dateID) {
        calendarView.setVisibility(View.VISIBLE);
        dateID.setBackgroundColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.teal_color));
        calendarView.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {

            public void onSelectedDayChange(
                    @NonNull CalendarView view,
                    int year,
                    int month,
                    int dayOfMonth) {
                getYear = year;
                getMonth = month;
                getDayOfMonth = dayOfMonth;
                isDateChanged = true;
            }
        });
    }


    private boolean isURLValid(String urlString) {
        String regex = "^(http://|https://)[-a-zA-Z0-9+&@#/%?=~_|,!:.;]*[-a-zA-Z0-9+@#/%=&_|]";
        Pattern patt = Pattern.compile(regex);
        Matcher matcher = patt.matcher(urlString);
        return matcher.matches();
    }

    /**
     * Scales the view from zero to full size after the delay. Visibility is not touched, so
     * callers set it separately.
     */
    private void showView(View view, long delay) {
        view.setScaleX(0);
        view.setScaleY(0);
        view.animate().scaleX(1).scaleY(1).setStartDelay(delay).start();
    }

    /**
     * Shrinks the view to zero scale. It stays laid out and keeps its visibility.
     */
    private void hideView(View view) {
        view.setScaleX(1);
        view.setScaleY(1);
        view.animate().scaleX(0).scaleY(0).start();
    }

    /**
     * Reverses the fab handler: it slides the list out, brings back the bottom bar, fab and Post,
     * hides Cancel or Done and puts the kind name back in the toolbar.
     */
    private void hideApartmentListLayout() {
        binding.newPostSelectAll.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), android.R.color.white));
        NewCQAnimation.hideAnimationInAction(binding.apartmentsListLayout);
        isApartmentListLayoutDisplayed = false;
        binding.postBottomLayout.setVisibility(View.VISIBLE);
        binding.fabAllApartments.show();
        showView(binding.postBottomLayout, 100L);
        showView(binding.fabAllApartments, 100L);
        showView(binding.post, 0L);
        hideView(binding.newPostCancel);
        binding.post.setVisibility(View.VISIBLE);
        binding.newPostCancel.setVisibility(View.INVISIBLE);
        binding.newPostToolbarText.setText(intentStrValue);
        showView(binding.newPostToolbarText, 0L);
    }


    /**
     * Sets the Cancel/Done and Select/Unselect labels from the current selection. It then loads
     * all apartments on an IO thread and builds the grid adapter on the main thread.
     */
    private void showCommunitiesListToSendAnnouncement() {
        binding.progressBarCommunitiesToChooseFrom.setVisibility(View.VISIBLE);
        if (sendAnnouncementToApartmentList.size() > 0) {
            binding.newPostCancel.setText("Done");
            binding.newPostSelectAll.setText("Unselect All");
        } else {
            binding.newPostCancel.setText("Cancel");
            binding.newPostSelectAll.setText("Select All");
        }
        // Each call starts a new load and keeps only the latest subscription for onDestroy.
        subscription = getObservableDataOfListOfCommunities().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<NewCommunityList>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error only the log records it. The progress bar stays visible and the
                        // old adapter, if any, stays in place.
                        Log.e("newcommunitieslist", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onNext(List<NewCommunityList> newCommunityLists) {
                        binding.progressBarCommunitiesToChooseFrom.setVisibility(View.GONE);

                        if (newCommunityLists.size() > 0) {
                            // Apartments are shown sorted by name, case-sensitively through
                            // String.compareTo.
                            Collections.sort(newCommunityLists, (s1, s2) -> s1.getmApartmentName().compareTo(s2.getmApartmentName()));
                            binding.newPostSelectAll.setEnabled(true);
                            binding.newPostSelectAll.setBackgroundColor(ContextCompat.getColor(binding.getRoot().getContext(), android.R.color.white));
                            // The adapter receives the live selection list itself, so apartments
                            // already chosen can be shown as selected.
                            showCommunitiesInAllPostsListAdapter =
                                    new ShowCommunitiesInAllPostsListAdapter(newCommunityLists, binding.getRoot().getContext(), sendAnnouncementToApartmentList);
                            binding.communitiesToChooseFromRecyclerView.setAdapter(showCommunitiesInAllPostsListAdapter);
                            showCommunitiesInAllPostsListAdapter.notifyDataSetChanged();
                        } else {
                            // With no apartments, Select All is disabled and greyed, and the
                            // adapter field keeps its previous value.
                            binding.newPostSelectAll.setEnabled(false);
                            binding.newPostSelectAll.setBackgroundColor(ContextCompat.getColor(binding.getRoot().getContext(), android.R.color.darker_gray));
                        }
                    }
                });
    }

    private Observable<List<NewCommunityList>> getObservableDataOfListOfCommunities() {
        // defer delays the two ParseHelper lookups until subscription, so they run on the IO
        // scheduler instead of the calling thread.
        return Observable.defer(new Func0<Observable<List<NewCommunityList>>>() {

            @Override
            public Observable<List<NewCommunityList>> call() {
                return Observable.just(ParseHelper.getDataOfAllApartments(ParseHelper.getAllListOfApartmentsIDs(),
                        binding.getRoot().getContext()));
            }
        });
    }


    /**
     * Receives "selected-communities-broadcast-select-from" with the selection count as a string.
     * Integer.parseInt throws if that extra is absent or not a number.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getExtras() != null) {
                int selected_communities_count = Integer.parseInt(intent.getStringExtra("selectedCommunitiesCountFrom"));
                // Any selection switches the labels to Done and Unselect All, and Post follows
                // title and body. A count of zero resets the labels and disables Post.
                if (selected_communities_count > 0) {
                    binding.newPostCancel.setText("Done");
                    binding.newPostSelectAll.setText("Unselect All");
                    if (binding.postTitle.getText().toString().trim().length() > 0 && !binding.postTitle.getText().toString().trim().equalsIgnoreCase("") &&
                            binding.postBody.getText().toString().trim().length() > 0 && !binding.postBody.getText().toString().trim().equalsIgnoreCase("")) {

                        binding.post.setEnabled(true);
                        binding.post.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), android.R.color.white));
                    } else {
                        binding.post.setEnabled(false);
                        binding.post.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), android.R.color.darker_gray));
                    }
                } else {
                    binding.newPostCancel.setText("Cancel");
                    binding.newPostSelectAll.setText("Select All");
                    binding.post.setEnabled(false);
                    binding.post.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), android.R.color.darker_gray));
                }
            }
        }
    };

    private void registerBroadcast() {
        // Registered on each resume and unregistered on each pause, so at most one registration is
        // active.
        LocalBroadcastManager.getInstance(binding.getRoot().getContext()).registerReceiver(broadcastReceiver, new IntentFilter("selected-communities-broadcast-select-from"));
    }

    /**
     * Refills the existing list object in place, so every holder of that reference, including the
     * adapter given it, sees the new selection. Returns the same list.
     */
    @Override
    public List<String> getIdOfApartmentToSendAnnouncementList(List<String> apartment_id) {
        if (sendAnnouncementToApartmentList.size() > 0) {
            sendAnnouncementToApartmentList.clear();
        }
        for (int i = 0; i < apartment_id.size(); i++) {
            sendAnnouncementToApartmentList.add(apartment_id.get(i));
        }
        return sendAnnouncementToApartmentList;
    }

    private void hideDefaultContextMenuAfterLongPress(){
        // setFocusableInTouchMode(true) also makes the fields focusable again, undoing the fab
        // handler's setFocusable(false). The last touched field then gets focus back.
        binding.postBody.setFocusableInTouchMode(true);
        binding.postTitle.setFocusableInTouchMode(true);

        if (editTextTouchedValue.equalsIgnoreCase("title")){
            binding.postTitle.requestFocus();
        } else if (editTextTouchedValue.equalsIgnoreCase("message")){
            binding.postBody.requestFocus();
        }
    }
}
