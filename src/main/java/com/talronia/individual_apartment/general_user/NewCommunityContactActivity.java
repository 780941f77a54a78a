/*
 * Shows the contact details of one apartment complex and lets the user dial, email or text the
 * office, or open the screens for its additional contacts and access codes. onCreate picks the
 * complex ID from the intent for regional and company roles, or from the active apartment for
 * everyone else. It then starts three background Parse queries on the "Apartment" class. One fills
 * the phone, email, name and address fields; the other two decide whether the contacts and codes
 * entries and the divider between them are shown. onResume wires the buttons. Every dialog reuses
 * one inflated alert layout and one builder that onCreate prepares.
 */
package com.talronia.individual_apartment.general_user;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.talronia.R;
import com.talronia.databinding.ActivityNewCommunityContactBinding;
import com.talronia.databinding.CommunityInfoAlertBinding;
import com.talronia.helpers.GeneralHelper;
import com.talronia.parse.ParseHelper;
import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;

import java.util.Arrays;
import java.util.List;

/**
 * Click handlers in onResume read state that onCreate and the query callbacks write to the fields
 * below. So the buttons only show apartment data after getCommunityInfo's callback has run; before
 * that the text fields are null.
 */
public class NewCommunityContactActivity extends AppCompatActivity {

    private ActivityNewCommunityContactBinding binding;

    /**
     * One inflated alert layout is shared by the call, email and text dialogs. Each handler swaps
     * its icon, instruction text, value and click listener before showing it.
     */
    private CommunityInfoAlertBinding communityInfoAlertBinding;
    /**
     * Created once in onCreate and reused. setView is called again on each tap, so every dialog
     * gets the same shared layout.
     */
    private AlertDialog.Builder builder;
    /**
     * Holds the most recently created dialog. The icon listeners dismiss it, and onStop closes it
     * if it is still showing.
     */
    private AlertDialog dialog;
    private AnimationDrawable animationDrawable;

    /**
     * These four are written only by getCommunityInfo's callback. Until it succeeds they stay
     * null, and the dialogs show an empty value.
     */
    private String phone;
    private String aptEmail;
    private String aptAddress;
    private String aptName;

    private static final int CALL_COMMUNITY_CONTACT = 42;
    private Intent phoneIntent;

    private static final int MAKE_A_CALL = 41;

    private String userFullname;
    private String buildingUnit;

    private Intent intent;
    /**
     * Always holds exactly one ID. It is an array only so it can go straight into Arrays.asList
     * for the whereContainedIn queries, and the two navigation buttons pass its element 0 on.
     */
    private String[] aptComplexID;

    private ActivityOptionsCompat activityOptionsCompat;

    ParseHelper parseHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the screen through data binding. The ParseUser and ParseHelper set on the
        // binding are the objects this class later reads the role, active apartment and current
        // user from.
        binding =  DataBindingUtil.setContentView(this, R.layout.activity_new_community_contact);
        binding.setParseUser(new ParseUser());
        binding.setParseHelper(parseHelper);

        //SET STATUS BAR COLOR
        GeneralHelper.setStatusBarColor(getWindow(), getApplicationContext(), R.color.home_toolbar_color);
        //CHECK TABLET
        if (GeneralHelper.checkIsTablet(binding.getRoot().getContext())){
            // On tablets the call entry is hidden, leaving only email, text and the extra screens.
            binding.callOffice.setVisibility(View.GONE);
        } else {
            binding.callOffice.setVisibility(View.VISIBLE);
        }

        //GET INCOMING INTENTS
        Intent incomingIntent = getIntent();
        // This extra becomes the toolbar title further down. It is compared with "" without a null
        // check, so callers are expected to always supply it.
        String cSStaffCALToNCIA = incomingIntent.getStringExtra("communityInfo");

        // Admin and regional staff roles view a complex chosen on an earlier screen, so its ID
        // comes from the intent. Any other role sees its own active apartment. The role string is
        // compared case-insensitively.
        if (binding.getParseHelper().getRole().toString().equalsIgnoreCase("REGIONAL_ADMIN") ||
                binding.getParseHelper().getRole().toString().equalsIgnoreCase("COMPANY_ADMIN") ||
                binding.getParseHelper().getRole().toString().equalsIgnoreCase("REGIONAL_STAFF")){
            aptComplexID = new String[]{incomingIntent.getStringExtra("selectedApartmentIDIntentContactInfo")};
            // onCreate already runs on the UI thread, and runOnUiThread runs its action at once in
            // that case. The three calls therefore start here, synchronously, and each only
            // launches a background query.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    getCommunityInfo(aptComplexID);
                    countAdditionalContactsInApartment(aptComplexID);
                    countApartmentAccessCodes(aptComplexID);

                }
            });
        } else {
            // Non-admin users get the objectID of the apartment ParseHelper reports as active.
            aptComplexID = new String[]{binding.getParseHelper().getActiveApartment().objectID};
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    getCommunityInfo(aptComplexID);
                    countAdditionalContactsInApartment(aptComplexID);
                    countApartmentAccessCodes(aptComplexID);
                }
            });

        }

        //SET COMMUNITY INFO TOOLBAR TEXT
        if (!cSStaffCALToNCIA.equalsIgnoreCase("")){
            // An empty title extra leaves the toolbar text from the layout unchanged.
            binding.communityContactToolbarTextID.setText(cSStaffCALToNCIA);
        }

        //GET ALL USER INFO
        userFullname = binding.getParseUser().getCurrentUser().getString("fullName");
        buildingUnit = binding.getParseUser().getCurrentUser().getString("buildingUnit");

        // The layout is inflated with no parent and not attached, so a builder can take it with
        // setView. It is inflated once, and its views keep their state between dialogs.
        communityInfoAlertBinding = DataBindingUtil.inflate(LayoutInflater.from(binding.getRoot().getContext()), R.layout.community_info_alert, null, false);
        //BUILDER FOR ALERT DIALOG W/ VIEW
        builder = new AlertDialog.Builder(binding.getRoot().getContext(), R.style.AlertDialogTheme);

        //ANIM FOR ALERT DIALOG
        animationDrawable = (AnimationDrawable) communityInfoAlertBinding.communityAlertRelLayout.getBackground();
        // Assumes the alert layout's background is an AnimationDrawable; the cast fails otherwise.
        // The one-second enter and exit fades blend each frame into the next, and start() runs the
        // animation for as long as the activity lives.
        animationDrawable.setEnterFadeDuration(1000);
        animationDrawable.setExitFadeDuration(1000);
        animationDrawable.start();

        //CLEAR WINDOW ENTER/EXIT TRANSITIONS
        getWindow().setEnterTransition(null);
        getWindow().setExitTransition(null);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // A view may belong to only one parent. If the shared alert root is still attached to a
        // previous dialog, setView would put it in a second parent and Android would throw
        // IllegalStateException. Detaching it from its old container here, and again in each
        // handler, prevents that.
        if(communityInfoAlertBinding.getRoot().getParent()!=null)
            ((ViewGroup)communityInfoAlertBinding.getRoot().getParent())
                    .removeAllViews();

        // Listeners are set again on every resume. Each assignment replaces the previous one, so
        // nothing stacks.
        binding.callOffice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(communityInfoAlertBinding.getRoot().getParent()!=null)
                    ((ViewGroup)communityInfoAlertBinding.getRoot().getParent())
                            .removeAllViews();

                builder.setView(communityInfoAlertBinding.getRoot());
                // This call uses the one-argument getDrawable, unlike the email and text handlers,
                // which pass a null theme.
                communityInfoAlertBinding.communityInfoPhoto.setImageDrawable(getResources().getDrawable(R.drawable.ic_action_phone));
                communityInfoAlertBinding.instructionText.setText("Tap above icon to make a call");
                communityInfoAlertBinding.infoText.setText(phone);

                // A new dialog is built from the shared builder on every tap. The field points to
                // it so the icon listener and onStop can dismiss it.
                dialog = builder.create();
                dialog.show();

                //CALL APARTMENT
                communityInfoAlertBinding.communityInfoPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try{
                            dialog.dismiss();
                            //PHONE INTENT
                            phoneIntent = new Intent(Intent.ACTION_DIAL);
                            phoneIntent.setData(Uri.parse("tel:" + phone));
                            startActivity(phoneIntent);
                        } catch (Exception e){
                            e.printStackTrace();
                        }

                    }
                });
            }
        });

        binding.emailOffice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(communityInfoAlertBinding.getRoot().getParent()!=null)
                    ((ViewGroup)communityInfoAlertBinding.getRoot().getParent())
                            .removeAllViews();

                builder.setView(communityInfoAlertBinding.getRoot());
                communityInfoAlertBinding.communityInfoPhoto.setImageDrawable(getResources().getDrawable(R.drawable.ic_action_email, null));

                communityInfoAlertBinding.instructionText.setText("Tap above icon to send email");
                communityInfoAlertBinding.infoText.setText(aptEmail);

                dialog = builder.create();
                dialog.show();

                //EMAIL APARTMENT VIA INTENT
                communityInfoAlertBinding.communityInfoPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try{
                            dialog.dismiss();
                            //EMAIL INTENT
                            String[] emailRecipients;
                            // A one-element recipient array because EXTRA_EMAIL expects a String
                            // array.
                            emailRecipients = new String[1];
                            emailRecipients[0] = aptEmail;
                            // ACTION_SENDTO with a bare "mailto:" URI limits matches to apps that
                            // handle mailto links. The recipient, subject and body travel as
                            // extras.
                            Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                            emailIntent.setData(Uri.parse("mailto:"));
                            emailIntent.putExtra(Intent.EXTRA_EMAIL, emailRecipients);
                            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Communiqué support: ");
                            // The body starts with two blank lines to leave room for the user's
                            // message. After them comes a signature block of name, current phone,
                            // complex name, unit and the app name from resources.
                            emailIntent.putExtra(Intent.EXTRA_TEXT, "\n\n--User Info--" + "\n" + userFullname + "\nPh: " + binding.getParseUser().getCurrentUser().getString("phone") + "\n" + aptName + "\n" + buildingUnit + "\n\nSent from the " + getResources().getString(R.string.app_name) + " Android App v2.5.0");
                            //check is any app available for email
                            if (emailIntent.resolveActivity(getPackageManager()) != null) {
                                startActivity(Intent.createChooser(emailIntent, "Send email using"));
                            }
                        } catch (ActivityNotFoundException exception){
                            Toast.makeText(getApplicationContext(), "Sorry, your device does not support email.", Toast.LENGTH_SHORT).show();
                        }

                    }
                });
            }
        });

        // The address entry opens a text-message dialog, and the value it shows is the complex's
        // full address.
        binding.officeAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(communityInfoAlertBinding.getRoot().getParent()!=null)
                    ((ViewGroup)communityInfoAlertBinding.getRoot().getParent())
                            .removeAllViews();

                builder.setView(communityInfoAlertBinding.getRoot());
                communityInfoAlertBinding.communityInfoPhoto.setImageDrawable(getResources().getDrawable(R.drawable.ic_action_textsms, null));

                communityInfoAlertBinding.instructionText.setText("Tap above icon to send text");
                communityInfoAlertBinding.infoText.setText(aptAddress);

                dialog = builder.create();
                dialog.show();

                //MESSAGE APARTMENT VIA INTENT
                communityInfoAlertBinding.communityInfoPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try{
                            dialog.dismiss();
                            //MESSAGE INTENT
                            String[] emailRecipients;
                            emailRecipients = new String[1];
                            emailRecipients[0] = aptEmail;
                            Intent messageIntent = new Intent(Intent.ACTION_SENDTO);
                            // "smsto:" carries no number, so the messaging app asks for a
                            // recipient. The "sms_body" extra fills the message with the dialog's
                            // info text, which here is the address.
                            messageIntent.setData(Uri.parse("smsto:"));
                            messageIntent.putExtra(Intent.EXTRA_EMAIL, emailRecipients);
                            messageIntent.putExtra("sms_body", communityInfoAlertBinding.infoText.getText().toString());
                            //check is any app available for text
                            if (messageIntent.resolveActivity(getPackageManager()) != null) {
                                startActivity(Intent.createChooser(messageIntent, "Send text using"));
                            }
                        } catch (ActivityNotFoundException exception){
                            Toast.makeText(getApplicationContext(), "Sorry, your device does not support text.", Toast.LENGTH_SHORT).show();
                        }

                    }
                });
            }
        });

        //SEE ALL ADDITIONAL COMMUNITY CONTACTS
        binding.seeCommunityContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the additional-contacts screen for the same complex, passing the ID under
                // the key that screen reads, with a scene transition built from this activity.
                intent = new Intent(binding.getRoot().getContext(), NewAdditionalCommunityContactActivity.class);
                activityOptionsCompat =  ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) binding.getRoot().getContext());
                // aptComplexID always has one element, so index 0 is the complex shown here.
                intent.putExtra("mSelectedApartmentIDIntentContactInfoToNACCA", aptComplexID[0]);
                startActivity(intent, activityOptionsCompat.toBundle());
            }
        });

        //SEE ALL APARTMENT KABA CODES
        binding.seeCommunityCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same as the contacts button but for the codes screen and its own extra key. The
                // order of putExtra and building the options makes no difference.
                intent = new Intent(binding.getRoot().getContext(), NewCommunityCodeActivity.class);
                intent.putExtra("mSelectedApartmentIDIntentContactInfoToNCCA", aptComplexID[0]);
                activityOptionsCompat =  ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) binding.getRoot().getContext());
                startActivity(intent, activityOptionsCompat.toBundle());
            }
        });
    }

    /**
     * A dialog left open when the activity stops is closed here. The next tap builds a fresh one
     * from the shared builder.
     */
    @Override
    protected void onStop() {
        super.onStop();
        // dialog stays null until the first tap, hence the null check.
        if (dialog != null && dialog.isShowing()){
            dialog.dismiss();
        }
    }

    //GET APARTMENT INFO
    private void getCommunityInfo(String[] aptComplexID){
        // Looks the complex up by objectId. With a single ID at most one row matches. If there is
        // no match or the query fails, the four fields keep their previous values, which is null
        // on first load.
        final ParseQuery<ParseObject> aptQuery = ParseQuery.getQuery("Apartment");
        aptQuery.whereContainedIn("objectId", Arrays.asList(aptComplexID));
        aptQuery.findInBackground(new FindCallback<ParseObject>() {
            @Override
            public void done(List<ParseObject> objects, ParseException e) {
                if (e == null){
                    // Each matching row overwrites the fields, so with several rows the last one
                    // would win.
                    for (ParseObject apt : objects){
                        aptEmail = apt.getString("aptEmail");
                        aptName = apt.getString("aptName");
                        aptAddress = apt.getString("aptFullAddress");
                        phone = apt.getString("aptPhone");
                    }

                } else {
                    e.printStackTrace();
                }
            }
        });
    }

    //SHOW CONTACT ICON OR NOT
    private void countAdditionalContactsInApartment(String[] aptComplexID){
        // whereNotEqualTo(null) keeps only rows where the array exists, so getJSONArray below
        // returns an array. If the complex has no such field, the loop never runs and the entry
        // keeps its layout visibility.
        final ParseQuery<ParseObject> aptQuery = ParseQuery.getQuery("Apartment");
        aptQuery.whereContainedIn("objectId", Arrays.asList(aptComplexID));
        aptQuery.whereNotEqualTo("additionalContacts", null);
        aptQuery.findInBackground(new FindCallback<ParseObject>() {
            @Override
            public void done(List<ParseObject> objects, ParseException e) {
                if (e == null){
                    for (ParseObject apt : objects){
                        // The entry is shown only when the array holds at least one contact. An
                        // empty array leaves the visibility unchanged.
                        if (apt.getJSONArray("additionalContacts").length() > 0){
                            if (apt.getJSONArray("additionalContacts").length() > 0){
                                binding.seeCommunityContact.setVisibility(View.VISIBLE);
                                // The divider appears only when both entries are visible. This
                                // query and the codes query finish in either order, so each
                                // callback checks the other's entry. Whichever runs second sees
                                // the final state: if contacts finish first while codes are still
                                // hidden, the divider is hidden, then the codes callback turns it
                                // on.
                                if (binding.seeCommunityCode.getVisibility() == View.VISIBLE){
                                    binding.contactCodeDivider.setVisibility(View.VISIBLE);
                                } else {
                                    binding.contactCodeDivider.setVisibility(View.GONE);
                                }
                            } else {
                                binding.seeCommunityContact.setVisibility(View.GONE);
                                binding.contactCodeDivider.setVisibility(View.GONE);
                            }
                        }

                    }
                } else {
                    e.printStackTrace();
                }
            }
        });
    }

    //SHOW CODE ICON OR NOT
    private void countApartmentAccessCodes(String[] aptComplexID){
        // Same lookup as the contacts query, filtered to rows whose aptAccessCodes field exists.
        // If there is none, the loop is skipped and the codes entry keeps its layout visibility.
        final ParseQuery<ParseObject> aptQuery = ParseQuery.getQuery("Apartment");
        aptQuery.whereContainedIn("objectId", Arrays.asList(aptComplexID));
        aptQuery.whereNotEqualTo("aptAccessCodes", null);
        aptQuery.findInBackground(new FindCallback<ParseObject>() {
            @Override
            public void done(List<ParseObject> objects, ParseException e) {
                if (e == null){
                    for (ParseObject apt : objects){
                        // A non-empty code array is enough to show the codes entry for any role.
                        if (apt.getJSONArray("aptAccessCodes").length() > 0){
                            if (apt.getJSONArray("aptAccessCodes").length() > 0){
                                binding.seeCommunityCode.setVisibility(View.VISIBLE);
                                if (binding.seeCommunityContact.getVisibility() == View.VISIBLE){
                                    binding.contactCodeDivider.setVisibility(View.VISIBLE);
                                } else {
                                    binding.contactCodeDivider.setVisibility(View.GONE);
                                }
                            } else {
                                //AT THIS POINT, YOU NEED TO ALSO CHECK KABAS
                                if (binding.getParseHelper().getActiveApartment().hasKaba){
                                    if (binding.getParseUser().getCurrentUser().getString("kabaReservationNumber") != null){
                                        if (binding.getParseUser().getCurrentUser().getString("kabaReservationNumber").trim().length() > 0){
                                            // Only a resident-type role gets the Kaba-based codes
                                            // entry. For the four excluded roles this branch
                                            // changes nothing, so visibility stays as it was.
                                            if (!binding.getParseHelper().getRole().toString().equalsIgnoreCase("COMPANY_ADMIN") &&
                                                    !binding.getParseHelper().getRole().toString().equalsIgnoreCase("REGIONAL_ADMIN") &&
                                                    !binding.getParseHelper().getRole().toString().equalsIgnoreCase("REGIONAL_STAFF") &&
                                                    !binding.getParseHelper().getRole().toString().equalsIgnoreCase("INTERESTED_PARTY")){
                                                binding.seeCommunityCode.setVisibility(View.VISIBLE);
                                                if (binding.seeCommunityContact.getVisibility() == View.VISIBLE){
                                                    binding.contactCodeDivider.setVisibility(View.VISIBLE);
                                                } else {
                                                    binding.contactCodeDivider.setVisibility(View.GONE);
                                                }
                                            }
                                        } else { //DON'T SHOW CODES ICON
                                            binding.seeCommunityCode.setVisibility(View.GONE);
                                            binding.contactCodeDivider.setVisibility(View.GONE);
                                        }
                                    } else {
                                        //DON'T SHOW CODES ICON
                                        binding.seeCommunityCode.setVisibility(View.GONE);
                                        binding.contactCodeDivider.setVisibility(View.GONE);
                                    }
                                } else {//APT DOES NOT USE KABAS
                                    //DON'T SHOW CODES ICON
                                    binding.seeCommunityCode.setVisibility(View.GONE);
                                    binding.contactCodeDivider.setVisibility(View.GONE);
                                }
                            }
                        } else { //CHECK KABAS AS WELL

                            // Reached when aptAccessCodes exists but is empty. The codes entry is
                            // shown only if all of these hold: the active apartment has hasKaba
                            // set; the user's kabaReservationNumber is non-null and not blank
                            // after trimming; and the role is none of the four excluded ones. For
                            // example, a reservation number of "  " trims to length 0, so the
                            // entry and divider are hidden.
                            if (binding.getParseHelper().getActiveApartment().hasKaba){
                                if (binding.getParseUser().getCurrentUser().getString("kabaReservationNumber") != null){
                                    // trim() makes a whitespace-only value count as missing, the
                                    // same as null.
                                    if (binding.getParseUser().getCurrentUser().getString("kabaReservationNumber").trim().length() > 0){
                                        if (!binding.getParseHelper().getRole().toString().equalsIgnoreCase("COMPANY_ADMIN") &&
                                                !binding.getParseHelper().getRole().toString().equalsIgnoreCase("REGIONAL_ADMIN") &&
                                                !binding.getParseHelper().getRole().toString().equalsIgnoreCase("REGIONAL_STAFF") &&
                                                !binding.getParseHelper().getRole().toString().equalsIgnoreCase("INTERESTED_PARTY")) {
                                            binding.seeCommunityCode.setVisibility(View.VISIBLE);
                                            if (binding.seeCommunityContact.getVisibility() == View.VISIBLE) {
                                                binding.contactCodeDivider.setVisibility(View.VISIBLE);
                                            } else {
                                                binding.contactCodeDivider.setVisibility(View.GONE);
                                            }
                                        }
                                    } else {//KABA RESERVATION NUMBER LENGTH IS NOT GREATER THAN 0....DON'T SHOW CODES
                                        // Hiding the codes entry always hides the divider too,
                                        // since the divider needs both entries visible.
                                        binding.seeCommunityCode.setVisibility(View.GONE);
                                        binding.contactCodeDivider.setVisibility(View.GONE);
                                    }
                                } else {
                                    //DON'T SHOW CODES ICON
                                    binding.seeCommunityCode.setVisibility(View.GONE);
                                    binding.contactCodeDivider.setVisibility(View.GONE);
                                }
                            } else {//APT DOES NOT USE KABAS
                                //DON'T SHOW CODES ICON
                                binding.seeCommunityCode.setVisibility(View.GONE);
                                binding.contactCodeDivider.setVisibility(View.GONE);
                            }
                        }
                    }
                } else {
                    // A failed query is only printed. Neither the codes entry nor the divider
                    // changes.
                    e.printStackTrace();
                }
            }
        });
    }

}
