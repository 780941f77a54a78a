/*
 * Shows the signed-in user's account screen for one apartment and saves the user's notification
 * choices to Parse. onCreate picks the apartment: both admin roles read its id and name from the
 * launching intent, and any other role uses the active apartment. It also shows the community name
 * and the profile photo. onStart and onRestart rebuild the bottom sheet, and onResume attaches
 * every click listener. The email and text switches write booleans to the current ParseUser. The
 * two push switches edit the current installation's "channels" list so that at most one of
 * "Urgent" or "All" stays checked.
 */
package com.talronia.individual_apartment.general_user;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.Pair;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;

import com.talronia.R;
import com.talronia.databinding.ActivityNewAccountBinding;
import com.talronia.helpers.GeneralHelper;
import com.talronia.parse.ParseHelper;
import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseInstallation;
import com.parse.ParseUser;
import com.parse.SaveCallback;
import com.squareup.picasso.Picasso;

import java.util.Arrays;

public class NewAccountActivity extends AppCompatActivity {
    /**
     * One-element array holding the apartment id chosen by role in onCreate.
     */
    private String[] aptComplexID;
    private ParseFile userPhoto;
    private String apartmentName;
    private Intent intent;
    /**
     * The channel names depend on their order: toggleOnPushNotificationSwitch(0) adds "Urgent" and
     * toggleOnPushNotificationSwitch(1) adds "All".
     */
    private String[] strPushNotification;
    ParseHelper parseHelper;
    private ActivityNewAccountBinding bind; //reference to the layout of this class
    /**
     * Assigned by setBottomSheet from onStart. The edit-profile listener reads its state, and it
     * is ready there because Android always runs onStart before onResume.
     */
    BottomSheetBehavior bottomSheetBehavior;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = DataBindingUtil.setContentView(this, R.layout.activity_new_account);
        bind.setParseHelper(parseHelper);
        bind.setParseUser(new ParseUser());
        bind.setParseInstallation(new ParseInstallation());
        GeneralHelper.setStatusBarColor(getWindow(), getApplicationContext(), R.color.home_toolbar_color);
        intent = getIntent();

        //Set apartment id and name based on role/statuses of users
        if (bind.getParseHelper().getRole().toString().equalsIgnoreCase("REGIONAL_ADMIN")) {
            aptComplexID = new String[]{intent.getStringExtra("selectedApartmentIDIntentAccount")};
            apartmentName = intent.getStringExtra("selectedApartmentNameIntentAccount");
        } else if (bind.getParseHelper().getRole().toString().equalsIgnoreCase("COMPANY_ADMIN")) {
            aptComplexID = new String[]{intent.getStringExtra("selectedApartmentIDIntentAccount")};
            apartmentName = intent.getStringExtra("selectedApartmentNameIntentAccount");
        } else {
            aptComplexID = new String[]{bind.getParseHelper().getActiveApartment().objectID};
            apartmentName = bind.getParseHelper().getActiveApartment().name;
        }
        bind.accountCommunityNameID.setText(apartmentName);


        //Get user photo from Parse and set it up on user's profile
        runOnUiThread(() -> {
            userPhoto = bind.getParseHelper().getUserPhoto();
            if (userPhoto != null && userPhoto.getUrl() != null) {
                displayUserProfileImage(userPhoto.getUrl());
            }
        });

        //Set up Strings for push notifications
        strPushNotification = new String[]{"Urgent", "All"};
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Rebuilds the sheet behaviour each time the screen becomes visible, replacing the
        // previous callback on the same layout.
        setBottomSheet();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        setBottomSheet();
    }

    private void setBottomSheet() {
        bottomSheetBehavior = BottomSheetBehavior.from(bind.userInfoLayout);
        // The peek height is half the real screen height, so a 1920 px screen gives a 960 px
        // collapsed sheet.
        bottomSheetBehavior.setPeekHeight(GeneralHelper.getRealScreenHeight(bind.getRoot().getContext()) / 2);
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                //Square corners when the sheet is fully expanded, rounded top corners otherwise
                switch (newState) {
                    case BottomSheetBehavior.STATE_COLLAPSED:
                        bind.userInfoLayout.setBackground(ContextCompat.getDrawable(bind.getRoot().getContext(), R.drawable.top_left_right_rounded_corners));
                        break;
                    case BottomSheetBehavior.STATE_DRAGGING:
                        bind.userInfoLayout.setBackground(ContextCompat.getDrawable(bind.getRoot().getContext(), R.drawable.top_left_right_rounded_corners));
                        break;
                    // Settling and hidden leave the background alone, so the sheet keeps the shape
                    // set by the last collapsed, dragging or expanded state.
                    case BottomSheetBehavior.STATE_SETTLING:
                        break;
                    case BottomSheetBehavior.STATE_EXPANDED:
                        bind.userInfoLayout.setBackground(ContextCompat.getDrawable(bind.getRoot().getContext(), R.drawable.rectangle_corners));
                        break;
                    case BottomSheetBehavior.STATE_HIDDEN:
                        break;
                    default:

                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        //Start NewChangePasswordActivity when the change password item is tapped
        bind.accountChangePasswordID.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent changePassIntent = new Intent(getApplicationContext(), NewChangePasswordActivity.class);
                startActivity(changePassIntent);
            }
        });

        //Collapse the bottom sheet if needed, then start NewEditProfileActivity
        bind.editAccountID.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An open sheet is collapsed first, and the edit screen starts 350 ms later, after
                // the collapse animation has had time to run. A sheet that is already collapsed
                // goes straight to the shared-element transition.
                if (bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_COLLAPSED) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    new Handler().postDelayed(() -> goToNewEditProfileActivity(), 350);
                } else {
                    goToNewEditProfileActivity();
                }
            }
        });

        //Check/Uncheck email notifs and save changes to Parse
        bind.emailNotifSwitchID.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click arrives after the switch has toggled, so isChecked is the new value
                // copied into "alerts". A failed save is only logged, and the switch is not
                // reverted.
                if (bind.emailNotifSwitchID.isChecked()) {
                    ParseUser.getCurrentUser().put("alerts", true);
                    ParseUser.getCurrentUser().saveInBackground(new SaveCallback() {
                        @Override
                        public void done(ParseException e) {
                            if (e == null) {
                                Log.d("parseExEmailChecked", "email is good");
                            } else {
                                Log.d("parseExEmailChecked", e.getMessage());
                            }
                        }
                    });
                } else {
                    ParseUser.getCurrentUser().put("alerts", false);
                    ParseUser.getCurrentUser().saveInBackground(new SaveCallback() {
                        @Override
                        public void done(ParseException e) {
                            if (e == null) {
                                Log.d("parseExEmailUnChecked", "email is good");
                            } else {
                                Log.d("parseExEmailUnChecked", e.getMessage());
                            }
                        }
                    });
                }
            }
        });

        //Check/Uncheck text notifs and save changes to Parse
        bind.urgentTxtMsgNotifSwitchID.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text alerts need a non-empty phone field. If it is empty, a snackbar is shown
                // and the switch is forced back off without saving anything.
                if (bind.accountProfilePhoneID.getText().toString().length() > 0) {
                    if (bind.urgentTxtMsgNotifSwitchID.isChecked()) {
                        ParseUser.getCurrentUser().put("texts", true);
                        ParseUser.getCurrentUser().saveInBackground(new SaveCallback() {
                            @Override
                            public void done(ParseException e) {
                                if (e == null) {
                                    Log.d("parseExUrgentTxtChecked", "text is good");
                                } else {
                                    Log.d("parseExUrgentTxtChecked", e.getMessage());
                                }
                            }
                        });
                    } else {
                        ParseUser.getCurrentUser().put("texts", false);
                        ParseUser.getCurrentUser().saveInBackground(new SaveCallback() {
                            @Override
                            public void done(ParseException e) {
                                if (e == null) {
                                    Log.d("parseExUrgtTxtUnChecked", "text is good");
                                } else {
                                    Log.d("parseExUrgtTxtUnChecked", e.getMessage());
                                }
                            }
                        });
                    }
                } else {
                    GeneralHelper.showSnackBar(bind.newAccountCoordinatorLayout, "Need phone number to use this feature.", bind.getRoot().getContext());
                    bind.urgentTxtMsgNotifSwitchID.setChecked(false);
                }
            }
        });

        //Check/Uncheck urgent-only push notifs and save changes to Parse
        bind.urgentNotifSwitchID.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Turning urgent off removes both channels. Turning it on first removes both, then
                // adds "Urgent" and unchecks the All switch, so the installation ends up with
                // "Urgent" alone. Each step sends its own background save.
                if (!bind.urgentNotifSwitchID.isChecked()) {
                    toggleOffPushNotificationswitch(strPushNotification);
                } else {
                    toggleOffPushNotificationswitch(strPushNotification);
                    toggleOnPushNotificationSwitch(0);
                    bind.allNotifSwitchID.setChecked(false);
                }
            }
        });

        //Check/Uncheck all push notifs and save changes to Parse
        bind.allNotifSwitchID.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirrors the urgent switch: checking All removes both channels, adds "All" and
                // unchecks the urgent switch.
                if (!bind.allNotifSwitchID.isChecked()) {
                    toggleOffPushNotificationswitch(strPushNotification);
                } else {
                    toggleOffPushNotificationswitch(strPushNotification);
                    toggleOnPushNotificationSwitch(1);
                    bind.urgentNotifSwitchID.setChecked(false);
                }
            }
        });
    }

    /**
     * Starts the edit screen with the profile image as a shared element named
     * "new_account_profile_image_transition". The extra "userPhotoFromProfile" carries the photo
     * URL, or the literal "no user photo" when there is none. It is called directly or after the
     * 350 ms collapse delay.
     */
    final void goToNewEditProfileActivity() {
        // Define transition names and images
        Pair[] pairs = new Pair[1];
        pairs[0] = new Pair<>(bind.accountProfileImageId, "new_account_profile_image_transition");
        // Set up transition
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) bind.getRoot().getContext(), pairs);
        // Start the activity
        Intent newEditProfileIntent = new Intent(getApplicationContext(), NewEditProfileActivity.class);
        if (userPhoto != null && userPhoto.getUrl() != null) {
            newEditProfileIntent.putExtra("userPhotoFromProfile", userPhoto.getUrl());
        } else {
            newEditProfileIntent.putExtra("userPhotoFromProfile", "no user photo");
        }
        startActivity(newEditProfileIntent, options.toBundle());
    }

    /**
     * Picasso shows the gray person placeholder until the image arrives, and fit() scales it to
     * the measured size of the profile image view.
     */
    private void displayUserProfileImage(String imageUrl) {
        Picasso.with(getApplicationContext())
                .load(imageUrl)
                .placeholder(R.drawable.ic_person_gray)
                .fit()
                .into(bind.accountProfileImageId);
    }

    /**
     * addUnique keeps "channels" free of duplicates when the same switch is turned on again, and
     * every call also stores the apartment name as "aptName". A failed save is only logged.
     */
    private void toggleOnPushNotificationSwitch(int position) {
        ParseInstallation.getCurrentInstallation().addUnique("channels", strPushNotification[position]);
        ParseInstallation.getCurrentInstallation().put("aptName", apartmentName);
        ParseInstallation.getCurrentInstallation().saveInBackground(new SaveCallback() {
            @Override
            public void done(ParseException e) {
                if (e == null) {
                    Log.d("urgentNotifExceptionAdd", "urgent notif is good");
                } else {
                    Log.d("urgentNotifExceptionAdd", "urgent notif is NOT good");
                }
            }
        });
    }

    /**
     * The parameter hides the field of the same name. Every listed name is removed from
     * "channels", whichever ones were present.
     */
    private void toggleOffPushNotificationswitch(String[] strPushNotification) {
        ParseInstallation.getCurrentInstallation().removeAll("channels", Arrays.asList(strPushNotification));
        ParseInstallation.getCurrentInstallation().saveInBackground(new SaveCallback() {
            @Override
            public void done(ParseException e) {
                if (e == null) {
                    Log.d("urgentNotifException", "urgent notif is good");
                } else {
                    Log.d("urgentNotifException", "urgent notif is NOT good");
                }
            }
        });
    }
}
