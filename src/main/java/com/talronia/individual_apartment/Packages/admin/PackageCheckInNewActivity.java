/*
 * Lets an admin queue package check-ins for one resident, whose name, unit, user id and complex id
 * arrive as intent extras, and then upload them as a batch. Three groups of toggles pick a
 * carrier, a package type and an optional tag, either a preset tag or free text typed into a
 * field. Listeners on each group keep at most one toggle on and copy the chosen label into
 * carrierOption, packageTypeOption or tagsOption. CHECK IN adds a CheckInPackageManager built from
 * those fields to the static checkedInPackageList, resets the toggles and shows FINISH with the
 * queued count. FINISH runs checkInPackages, which confirms in the background that the resident
 * still exists, saves each queued package, then creates or touches that resident's PackageFlag
 * record before showing a success or "user unavailable" dialog. The queue is cleared on a
 * confirmed cancel, on a missing resident and after success, and the activity then finishes.
 */
package com.talronia.individual_apartment.Packages.admin;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.talronia.R;
import com.talronia.helpers.GeneralHelper;
import com.talronia.managers.CheckInPackageManager;
import com.talronia.managers.PackageManager;
import com.talronia.parse.ParseHelper;
import com.parse.CountCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;
import com.parse.SaveCallback;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Provides an interface for admins to checkin packages and assign them to residents.
 */
public class PackageCheckInNewActivity extends AppCompatActivity {

    /**
     * Variables used to create a list of recently checked in packages.
     */
    public static final List<CheckInPackageManager> checkedInPackageList =
            new ArrayList<>();

    /**
     * Resource references.
     */
    private TextView checkInPackageText;
    private TextView residentNameView;
    private TextView residentLocationView;
    /**
     * Label inside the success dialog's layout. Only rewritten when more than one package was
     * uploaded; for a single package the layout's own text is shown.
     */
    private TextView successText;
    private ToggleButton uspsButton;
    private ToggleButton upsButton;
    private ToggleButton fedexButton;
    private ToggleButton otherCarrierButton;
    private ToggleButton smallBoxButton;
    private ToggleButton largeBoxButton;
    private ToggleButton envelopeButton;
    private ToggleButton otherPackageButton;
    private ToggleButton perishableButton;
    private ToggleButton urgentButton;
    private ToggleButton otherTagButton;
    private ToggleButton saveTagButton;
    private Button checkInButton;
    private Button cancelButton;
    private Button finishedCheckInButton;
    private EditText other_tags_editText;
    /**
     * Both dialogs are built once in onCreate and reused. checkInPackages shows and dismisses
     * them, and onDestroy dismisses them again.
     */
    private AlertDialog inProgressDialog;
    private AlertDialog successDialog;
    private AlertDialog.Builder inProgressBuilder;
    private AlertDialog.Builder successBuilder;

    /**
     * Variables used to hold reference of a certain checked package.
     */
    private String carrierOption = null;
    /**
     * Same convention as carrierOption: null until a listener of its group has run, "" once every
     * toggle of the group has been switched off, otherwise the getTextOn label of the toggle that
     * is on. Check-in needs both values non-null and non-empty.
     */
    private String packageTypeOption = null;
    /**
     * Optional tag: a preset toggle's label, custom text from other_tags_editText, or "". The
     * check-in handler accepts null or "" here and queues the package either way.
     */
    private String tagsOption = null;

    /**
     * Variables used to hold the selected resident.
     */
    private String resident_ID;

    /**
     * Variables used in instruction dialog.
     */
    public SharedPreferences mSharedPrefInstruction;
    /**
     * Only created when the admin taps OK in the instruction dialog, just before the flag is
     * written.
     */
    public SharedPreferences.Editor mSharedPrefInstructionEditor;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every view lookup below depends on this layout having been set first, because
        // findViewById searches the content view set here.
        setContentView(R.layout.demo_package_resident_menu);

        // Applies color to the status bar.
        GeneralHelper.setStatusBarColor(getWindow(), getApplicationContext(), android.R.color.white);

        checkInPackageText = findViewById(R.id.textView);
        residentNameView = findViewById(R.id.residentNameID);
        residentLocationView = findViewById(R.id.residentLocationID);
        uspsButton = findViewById(R.id.usps_toggle_button);
        upsButton = findViewById(R.id.ups_toggle_button);
        fedexButton = findViewById(R.id.fedex_toggle_button);
        otherCarrierButton = findViewById(R.id.other_toggle_button);
        smallBoxButton = findViewById(R.id.small_box_toggle_button);
        largeBoxButton = findViewById(R.id.large_box_toggle_button);
        envelopeButton = findViewById(R.id.envelope_toggle_button);
        otherPackageButton = findViewById(R.id.other_type_toggle_button);
        perishableButton = findViewById(R.id.perishable_toggle_button);
        urgentButton = findViewById(R.id.urgent_toggle_button);
        otherTagButton = findViewById(R.id.other_tags_toggle_button);
        saveTagButton = findViewById(R.id.save_tags_toggle_button);
        other_tags_editText = findViewById(R.id.tags_editTextID);

        // The progress and success dialogs get their own inflated layouts here, so checkInPackages
        // only needs to show and dismiss them. The null parent is used because the AlertDialog
        // supplies the container for its view.
        inProgressBuilder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
        View inProgressViewInflater = LayoutInflater.from(getApplicationContext())
                .inflate(R.layout.packagecheckin_in_progress_alert, null);
        inProgressBuilder.setView(inProgressViewInflater);
        inProgressDialog = inProgressBuilder.create();

        successBuilder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
        View successViewInflater = LayoutInflater.from(getApplicationContext())
                .inflate(R.layout.packagecheckin_success_alert, null);
        // Looked up in the inflated dialog view, not the activity, because the text lives in the
        // dialog's layout.
        successText = successViewInflater.findViewById(R.id.packageCheckInTextID);
        successBuilder.setView(successViewInflater);
        successDialog = successBuilder.create();

        checkInButton = findViewById(R.id.checkinButtonID);
        cancelButton = findViewById(R.id.cancelButtonID);
        finishedCheckInButton = findViewById(R.id.finishedCheckinButtonID);
        // Private preference file holding the "confirmInstruction" flag that onResume checks
        // before showing the instruction dialog.
        mSharedPrefInstruction = getSharedPreferences("InstructionSharedPref", Context.MODE_PRIVATE);
    }

    @Override
    protected void onResume() {
        // All the setup below runs on every resume, not once. Listeners are re-registered each
        // time and the instruction check is repeated until it has been confirmed.
        super.onResume();

        // The Timer waits 800 ms on its own background thread. The dialog work is posted back with
        // runOnUiThread because views and dialogs may only be touched on the UI thread.
        new java.util.Timer().schedule(
                new java.util.TimerTask() {
                    @Override
                    public void run() {
                        // Shows the instruction dialog until the admin has confirmed it once.
                        PackageCheckInNewActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The default "" makes a missing key count as unconfirmed. Only
                                // the exact value "Yes", written by the OK button below, stops the
                                // dialog from appearing.
                                if (!mSharedPrefInstruction.getString("confirmInstruction", "").equals("Yes")) {
                                    AlertDialog.Builder tempInstructionBuilder =
                                            new AlertDialog.Builder(PackageCheckInNewActivity.this, R.style.AlertDialogTheme);
                                    View tempInstructionView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.instruction_packagecheckin, null);
                                    TextView tempOkButton = tempInstructionView.findViewById(R.id.okInstructionPackageCheckinID);
                                    tempInstructionBuilder.setView(tempInstructionView);
                                    final AlertDialog finalDialog = tempInstructionBuilder.create();
                                    finalDialog.show();
                                    // Not cancelable, so the back key or an outside tap cannot
                                    // close it. The OK button is the only way out, and it is also
                                    // the only place the confirmation flag gets stored.
                                    finalDialog.setCancelable(false);
                                    tempOkButton.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            mSharedPrefInstructionEditor = mSharedPrefInstruction.edit();
                                            mSharedPrefInstructionEditor.putString("confirmInstruction", "Yes");
                                            // apply() writes to disk asynchronously, but the new
                                            // value can already be read from this
                                            // SharedPreferences object, so the next resume sees
                                            // "Yes".
                                            mSharedPrefInstructionEditor.apply();
                                            finalDialog.dismiss();
                                        }
                                    });
                                }
                            }
                        });
                    }
                }, 800);

        /*
        * Retrieves 'recipient' information from the starting intent.
        *
        * Includes:
        *   - Resident Name
        *   - Resident Apartment Complex Unit
        *   - Resident Apartment Complex ID Reference
        */
        Intent intent = getIntent();
        // The starting intent must carry these extras. getExtras() must be non-null, and
        // residentName and residentLocation must be non-null because isEmpty is called on them.
        // resident_ID is kept in a field because checkInPackages queries the user table with it.
        final String residentName = intent.getExtras().getString("residentName");
        final String residentLocation = intent.getExtras().getString("residentLocation");
        resident_ID = intent.getExtras().getString("residentID");
        final String aptComplex_ID = intent.getExtras().getString("aptComplexID");

        // If either value is empty, both views keep the text from the layout and no resizing is
        // done.
        if (!residentName.isEmpty() && !residentLocation.isEmpty()) {
            residentNameView.setText(residentName);
            residentLocationView.setText(residentLocation);

            // post defers the check until after layout, so getLineCount reflects the wrapped text.
            // For example, a name that wraps to two lines shrinks the name and location to 14sp,
            // while a single line leaves them as they are and enlarges the heading to 30sp.
            residentNameView.post(new Runnable() {
                @Override
                public void run() {
                    // Control the text size depending on the number of lines.
                    if (residentNameView.getLineCount() > 1) {
                        residentNameView.setTextSize(14);
                        residentLocationView.setTextSize(14);
                    } else {
                        checkInPackageText.setTextSize(30);
                    }
                }
            });
        }

        // Guarantees the check-in button is disabled by default.
        checkInButton.setEnabled(false);

        /*
        * Controls the behavior of how 'Carrier'-related buttons are enabled. Package carrier options are:
        *   - USPS
        *   - UPS
        *   - Fed Ex
        *   - Other
        */
        uspsButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // Each carrier listener reads all four toggles rather than the b argument, so it
            // reacts to the whole group's state. Unchecking another toggle in code fires that
            // toggle's listener as well. Example: USPS is on and UPS is tapped. The UPS listener's
            // second branch unchecks USPS, the USPS listener then sees only UPS on and re-checks
            // UPS (no change, so no further event), and control returns to store the UPS label.
            // States that match no branch change nothing.
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Only enables the 'USPS' button when it is selected.
                if (uspsButton.isChecked() && !upsButton.isChecked() &&
                        !fedexButton.isChecked() && !otherCarrierButton.isChecked()) {
                    uspsButton.setChecked(true);
                    carrierOption = uspsButton.getTextOn().toString();
                    enableCheckinButton();
                // Only enables the 'UPS' button when it is selected.
                } else if (!uspsButton.isChecked() && upsButton.isChecked() &&
                        !fedexButton.isChecked() && !otherCarrierButton.isChecked()) {
                    // Only reasserts UPS and leaves carrierOption alone; the UPS listener's own
                    // branch stores the UPS label.
                    upsButton.setChecked(true);
                // Ensures only 'USPS' button can be enabled and 'UPS' button will be disabled once both are selected.
                } else if (uspsButton.isChecked() && upsButton.isChecked() &&
                        !fedexButton.isChecked() && !otherCarrierButton.isChecked()) {
                    uspsButton.setChecked(true);
                    upsButton.setChecked(false);
                    carrierOption = uspsButton.getTextOn().toString();
                    enableCheckinButton();
                // Ensures only 'USPS' button can be enabled and 'Fed Ex' button will be disabled once both are selected.
                } else if (uspsButton.isChecked() && !upsButton.isChecked() &&
                        fedexButton.isChecked() && !otherCarrierButton.isChecked()) {
                    uspsButton.setChecked(true);
                    fedexButton.setChecked(false);
                    carrierOption = uspsButton.getTextOn().toString();
                    enableCheckinButton();
                // Ensures only 'USPS' button can be enabled and 'Other' button will be disabled once both are selected.
                } else if (uspsButton.isChecked() && !upsButton.isChecked() &&
                        !fedexButton.isChecked() && otherCarrierButton.isChecked()) {
                    uspsButton.setChecked(true);
                    otherCarrierButton.setChecked(false);
                    carrierOption = uspsButton.getTextOn().toString();
                    enableCheckinButton();
                // Assign nothing to carrier option and disable 'CheckIn' button when all carrier buttons are OFF.
                } else if (!uspsButton.isChecked() && !upsButton.isChecked() &&
                        !fedexButton.isChecked() && !otherCarrierButton.isChecked()) {
                    // "" rather than null marks a group cleared after use, and the check-in click
                    // treats both as "not chosen". displayFinishCheckInButton brings FINISH back
                    // if packages are queued, which is how the screen returns to FINISH after
                    // resetCheckInPackage unchecks everything.
                    carrierOption = "";
                    disableCheckinButton();
                    displayFinishCheckInButton();
                }
            }
        });
        /*
        * Controls the behavior of how 'Carrier'-related buttons are enabled. Package carrier options are:
        *   - USPS
        *   - UPS
        *   - Fed Ex
        *   - Other
        */
        upsButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // Same scheme as the USPS listener: when UPS is on together with one other carrier,
            // the other is unchecked and UPS becomes carrierOption.
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Only enables the 'UPS' button when it is selected.
                if (upsButton.isChecked() && !uspsButton.isChecked() &&
                        !fedexButton.isChecked() && !otherCarrierButton.isChecked()) {
                    upsButton.setChecked(true);
                    carrierOption = upsButton.getTextOn().toString();
                    enableCheckinButton();
                // Disables the 'USPS' button when both 'UPS' and 'USPS' are selected.
                } else if (uspsButton.isChecked() && upsButton.isChecked() &&
                        !fedexButton.isChecked() && !otherCarrierButton.isChecked()) {
                    uspsButton.setChecked(false);
                    carrierOption = upsButton.getTextOn().toString();
                    enableCheckinButton();
                } else if (upsButton.isChecked() && !uspsButton.isChecked() &&
                        fedexButton.isChecked() && !otherCarrierButton.isChecked()) {
                    upsButton.setChecked(true);
                    fedexButton.setChecked(false);
                    carrierOption = upsButton.getTextOn().toString();
                    enableCheckinButton();
                } else if (upsButton.isChecked() && !uspsButton.isChecked() &&
                        !fedexButton.isChecked() && otherCarrierButton.isChecked()) {
                    upsButton.setChecked(true);
                    otherCarrierButton.setChecked(false);
                    carrierOption = upsButton.getTextOn().toString();
                    enableCheckinButton();
                } else if (!uspsButton.isChecked() && !upsButton.isChecked() &&
                        !fedexButton.isChecked() && !otherCarrierButton.isChecked()) {
                    carrierOption = "";
                    disableCheckinButton();
                    displayFinishCheckInButton();
                }
            }
        });
        /*
        * Controls the behavior of how 'Carrier'-related buttons are enabled. Package carrier options are:
        *   - USPS
        *   - UPS
        *   - Fed Ex
        *   - Other
        */
        fedexButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // Same scheme for Fed Ex: the Fed Ex toggle stays on, any single other carrier that is
            // on is unchecked, and the Fed Ex label becomes carrierOption.
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Only enables the 'Fed Ex' button when it is selected.
                if (fedexButton.isChecked() && !uspsButton.isChecked() &&
                        !upsButton.isChecked() && !otherCarrierButton.isChecked()) {
                    fedexButton.setChecked(true);
                    carrierOption = fedexButton.getTextOn().toString();
                    enableCheckinButton();
                // Disables the 'USPS' button when both 'Fed Ex' and 'USPS' are selected.
                } else if (fedexButton.isChecked() && uspsButton.isChecked() &&
                        !upsButton.isChecked() && !otherCarrierButton.isChecked()) {
                    uspsButton.setChecked(false);
                    carrierOption = fedexButton.getTextOn().toString();
                    enableCheckinButton();
                } else if (fedexButton.isChecked() && !uspsButton.isChecked() &&
                        upsButton.isChecked() && !otherCarrierButton.isChecked()) {
                    upsButton.setChecked(false);
                    fedexButton.setChecked(true);
                    carrierOption = fedexButton.getTextOn().toString();
                    enableCheckinButton();
                } else if (fedexButton.isChecked() && !uspsButton.isChecked() &&
                        !upsButton.isChecked() && otherCarrierButton.isChecked()) {
                    fedexButton.setChecked(true);
                    otherCarrierButton.setChecked(false);
                    carrierOption = fedexButton.getTextOn().toString();
                    enableCheckinButton();
                } else if (!uspsButton.isChecked() && !upsButton.isChecked() &&
                        !fedexButton.isChecked() && !otherCarrierButton.isChecked()) {
                    carrierOption = "";
                    disableCheckinButton();
                    displayFinishCheckInButton();
                }
            }
        });
        /*
        * Controls the behavior of how 'Carrier'-related buttons are enabled. Package carrier options are:
        *   - USPS
        *   - UPS
        *   - Fed Ex
        *   - Other
        */
        otherCarrierButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // Same scheme for the Other carrier toggle, whose getTextOn label is stored as
            // carrierOption.
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Only enables the 'Other' button when it is selected.
                if (otherCarrierButton.isChecked() && !uspsButton.isChecked() &&
                        !upsButton.isChecked() && !fedexButton.isChecked()) {
                    otherCarrierButton.setChecked(true);
                    carrierOption = otherCarrierButton.getTextOn().toString();
                    enableCheckinButton();
                // Disables the 'USPS' button when both 'Other' and 'USPS' are selected.
                }else if (otherCarrierButton.isChecked() && uspsButton.isChecked() &&
                        !upsButton.isChecked() && !fedexButton.isChecked()) {
                    uspsButton.setChecked(false);
                    carrierOption = otherCarrierButton.getTextOn().toString();
                    enableCheckinButton();
                } else if (otherCarrierButton.isChecked() && upsButton.isChecked() &&
                        !uspsButton.isChecked() && !fedexButton.isChecked()) {
                    otherCarrierButton.setChecked(true);
                    upsButton.setChecked(false);
                    carrierOption = otherCarrierButton.getTextOn().toString();
                    enableCheckinButton();
                } else if (otherCarrierButton.isChecked() && !uspsButton.isChecked() &&
                        !upsButton.isChecked() && fedexButton.isChecked()) {
                    otherCarrierButton.setChecked(true);
                    fedexButton.setChecked(false);
                    carrierOption = otherCarrierButton.getTextOn().toString();
                    enableCheckinButton();
                } else if (!uspsButton.isChecked() && !upsButton.isChecked()
                        && !fedexButton.isChecked() && !otherCarrierButton.isChecked()) {
                    carrierOption = "";
                    disableCheckinButton();
                    displayFinishCheckInButton();
                }
            }
        });

        /*
        * Controls the behavior of how 'Package'-related buttons are enabled. Package type options are:
        *   - Small Box
        *   - Large Box
        *   - Envelope
        *   - Other
        */
        smallBoxButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // The four package-type listeners follow the carrier listeners' pattern but feed
            // packageTypeOption. Unchecking the other toggle in code again fires that toggle's
            // listener, and that nested call matches no branch or a branch that changes nothing.
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Only enables the 'Small Box' button when it is selected.
                if (smallBoxButton.isChecked() && !largeBoxButton.isChecked() &&
                        !envelopeButton.isChecked() && !otherPackageButton.isChecked()) {
                    smallBoxButton.setChecked(true);
                    packageTypeOption = smallBoxButton.getTextOn().toString();
                    enableCheckinButton();
                // Only enables the 'Large Box' button when it is selected.
                } else if (!smallBoxButton.isChecked() && largeBoxButton.isChecked() &&
                        !envelopeButton.isChecked() && !otherPackageButton.isChecked()) {
                    // Only reasserts Large Box without storing a label; the Large Box listener
                    // sets packageTypeOption.
                    largeBoxButton.setChecked(true);
                } else if (smallBoxButton.isChecked() && largeBoxButton.isChecked() &&
                        !envelopeButton.isChecked() && !otherPackageButton.isChecked()) {
                    smallBoxButton.setChecked(true);
                    largeBoxButton.setChecked(false);
                    packageTypeOption = smallBoxButton.getTextOn().toString();
                    enableCheckinButton();
                } else if (smallBoxButton.isChecked() && !largeBoxButton.isChecked()
                        && envelopeButton.isChecked() && !otherPackageButton.isChecked()) {
                    smallBoxButton.setChecked(true);
                    envelopeButton.setChecked(false);
                    packageTypeOption = smallBoxButton.getTextOn().toString();
                    enableCheckinButton();
                } else if (smallBoxButton.isChecked() && !largeBoxButton.isChecked()
                        && !envelopeButton.isChecked() && otherPackageButton.isChecked()) {
                    smallBoxButton.setChecked(true);
                    otherPackageButton.setChecked(false);
                    packageTypeOption = smallBoxButton.getTextOn().toString();
                    enableCheckinButton();
                } else if (!smallBoxButton.isChecked() && !largeBoxButton.isChecked() &&
                        !envelopeButton.isChecked() && !otherPackageButton.isChecked()) {
                    packageTypeOption = "";
                    disableCheckinButton();
                    displayFinishCheckInButton();
                }
            }
        });
        /*
        * Controls the behavior of how 'Package'-related buttons are enabled. Package type options are:
        *   - Small Box
        *   - Large Box
        *   - Envelope
        *   - Other
        */
        largeBoxButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // The Large Box toggle wins over whichever single other type is on, and its label
            // becomes packageTypeOption.
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Only enables the 'Large Box' button when it is selected.
                if (largeBoxButton.isChecked() && !smallBoxButton.isChecked() &&
                        !envelopeButton.isChecked() && !otherPackageButton.isChecked()) {
                    largeBoxButton.setChecked(true);
                    packageTypeOption = largeBoxButton.getTextOn().toString();
                    enableCheckinButton();
                // Disables the 'Small Box' button when both 'Large Box' and 'Small Box' are selected.
                } else if (largeBoxButton.isChecked() && smallBoxButton.isChecked() &&
                        !envelopeButton.isChecked() && !otherPackageButton.isChecked()) {
                    smallBoxButton.setChecked(false);
                    packageTypeOption = largeBoxButton.getTextOn().toString();
                    enableCheckinButton();
                } else if (largeBoxButton.isChecked() && !smallBoxButton.isChecked()
                        && envelopeButton.isChecked() && !otherPackageButton.isChecked()) {
                    largeBoxButton.setChecked(true);
                    envelopeButton.setChecked(false);
                    packageTypeOption = largeBoxButton.getTextOn().toString();
                    enableCheckinButton();
                } else if (largeBoxButton.isChecked() && !smallBoxButton.isChecked()
                        && !envelopeButton.isChecked() && otherPackageButton.isChecked()) {
                    largeBoxButton.setChecked(true);
                    otherPackageButton.setChecked(false);
                    packageTypeOption = largeBoxButton.getTextOn().toString();
                    enableCheckinButton();
                } else if (!smallBoxButton.isChecked() && !largeBoxButton.isChecked() &&
                        !envelopeButton.isChecked() && !otherPackageButton.isChecked()) {
                    packageTypeOption = "";
                    disableCheckinButton();
                    displayFinishCheckInButton();
                }
            }
        });
        /*
        * Controls the behavior of how 'Package'-related buttons are enabled. Package type options are:
        *   - Small Box
        *   - Large Box
        *   - Envelope
        *   - Other
        */
        envelopeButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // The Envelope toggle wins over whichever single other type is on, and its label
            // becomes packageTypeOption.
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Only enables the 'Envelope' button when it is selected.
                if (envelopeButton.isChecked() && !smallBoxButton.isChecked() &&
                        !largeBoxButton.isChecked() && !otherPackageButton.isChecked()) {
                    envelopeButton.setChecked(true);
                    packageTypeOption = envelopeButton.getTextOn().toString();
                    enableCheckinButton();
                // Disables the 'Small Box' button when both 'Envelope' and 'Small Box' are selected.
                } else if (envelopeButton.isChecked() && smallBoxButton.isChecked() &&
                        !largeBoxButton.isChecked() && !otherPackageButton.isChecked()) {
                    smallBoxButton.setChecked(false);
                    packageTypeOption = envelopeButton.getTextOn().toString();
                    enableCheckinButton();
                } else if (envelopeButton.isChecked() && !smallBoxButton.isChecked()
                        && largeBoxButton.isChecked() && !otherPackageButton.isChecked()) {
                    largeBoxButton.setChecked(false);
                    envelopeButton.setChecked(true);
                    packageTypeOption = envelopeButton.getTextOn().toString();
                    enableCheckinButton();
                } else if (envelopeButton.isChecked() && !smallBoxButton.isChecked()
                        && !largeBoxButton.isChecked() && otherPackageButton.isChecked()) {
                    envelopeButton.setChecked(true);
                    otherPackageButton.setChecked(false);
                    packageTypeOption = envelopeButton.getTextOn().toString();
                    enableCheckinButton();
                } else if (!smallBoxButton.isChecked() && !largeBoxButton.isChecked() &&
                        !envelopeButton.isChecked() && !otherPackageButton.isChecked()) {
                    packageTypeOption = "";
                    disableCheckinButton();
                    displayFinishCheckInButton();
                }
            }
        });
        /*
        * Controls the behavior of how 'Package'-related buttons are enabled. Package type options are:
        *   - Small Box
        *   - Large Box
        *   - Envelope
        *   - Other
        */
        otherPackageButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // The Other type toggle wins over whichever single other type is on, and its label
            // becomes packageTypeOption.
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Only enables the 'Other' button when it is selected.
                if (otherPackageButton.isChecked() && !smallBoxButton.isChecked() &&
                        !largeBoxButton.isChecked() && !envelopeButton.isChecked()) {
                    otherPackageButton.setChecked(true);
                    packageTypeOption = otherPackageButton.getTextOn().toString();
                    enableCheckinButton();
                // Disables the 'Small Box' button when both 'Other' and 'Small Box' are selected.
                } else if (otherPackageButton.isChecked() && smallBoxButton.isChecked() &&
                        !largeBoxButton.isChecked() && !envelopeButton.isChecked()) {
                    smallBoxButton.setChecked(false);
                    packageTypeOption = otherPackageButton.getTextOn().toString();
                    enableCheckinButton();
                } else if (otherPackageButton.isChecked() && largeBoxButton.isChecked()
                        && !smallBoxButton.isChecked() && !envelopeButton.isChecked()) {
                    otherPackageButton.setChecked(true);
                    largeBoxButton.setChecked(false);
                    packageTypeOption = otherPackageButton.getTextOn().toString();
                    enableCheckinButton();
                } else if (otherPackageButton.isChecked() && !smallBoxButton.isChecked() &&
                        !largeBoxButton.isChecked() && envelopeButton.isChecked()) {
                    otherPackageButton.setChecked(true);
                    envelopeButton.setChecked(false);
                    packageTypeOption = otherPackageButton.getTextOn().toString();
                    enableCheckinButton();
                } else if (!smallBoxButton.isChecked() && !largeBoxButton.isChecked() &&
                        !envelopeButton.isChecked() && !otherPackageButton.isChecked()) {
                    packageTypeOption = "";
                    disableCheckinButton();
                    displayFinishCheckInButton();
                }
            }
        });

        /*
        * Controls the behavior of how 'Tag'-related buttons are enabled. Package tag options are:
        *   - Perishable
        *   - Urgent
        *   - Other
        */
        perishableButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // Tags are optional, so these listeners never touch the CHECK IN button; they only
            // keep one tag on and update tagsOption.
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Only enables the 'Perishable' button when it is selected.
                if (perishableButton.isChecked() && !urgentButton.isChecked() && !otherTagButton.isChecked()) {
                    perishableButton.setChecked(true);
                    tagsOption = perishableButton.getTextOn().toString();
                // Keeps the 'Urgent' button enabled when only it is selected.
                } else if (!perishableButton.isChecked() && urgentButton.isChecked() && !otherTagButton.isChecked()) {
                    urgentButton.setChecked(true);
                    tagsOption = perishableButton.getTextOn().toString();
                // Disables the 'Urgent' button when both 'Perishable' and 'Urgent' buttons are selected.
                } else if (perishableButton.isChecked() && urgentButton.isChecked() && !otherTagButton.isChecked()) {
                    perishableButton.setChecked(true);
                    urgentButton.setChecked(false);
                    tagsOption = perishableButton.getTextOn().toString();
                // Disables the 'Other' button when both 'Perishable' and 'Other' buttons are selected.
                } else if (perishableButton.isChecked() && !urgentButton.isChecked() && otherTagButton.isChecked()) {
                    perishableButton.setChecked(true);
                    otherTagButton.setChecked(false);
                    tagsOption = perishableButton.getTextOn().toString();
                // Assigns empty value to 'tagsOption' when all buttons are swiped off.
                } else if (!perishableButton.isChecked() && !urgentButton.isChecked() && !otherTagButton.isChecked()) {
                    // Also reached while resetCheckInPackage unchecks the tag toggles after a
                    // check-in.
                    tagsOption = "";
                }
            }
        });
        /*
        * Controls the behavior of how 'Tag'-related buttons are enabled. Package tag options are:
        *   - Perishable
        *   - Urgent
        *   - Other
        */
        urgentButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // The Urgent toggle wins over whichever single other tag is on, and its label becomes
            // tagsOption.
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Only enables the 'Urgent' button when it is selected.
                if (urgentButton.isChecked() && !perishableButton.isChecked() && !otherTagButton.isChecked()) {
                    urgentButton.setChecked(true);
                    tagsOption = urgentButton.getTextOn().toString();
                // Disables the 'Perishable' button when both 'Urgent' and 'Perishable' buttons are selected.
                } else if (urgentButton.isChecked() && perishableButton.isChecked() && !otherTagButton.isChecked()) {
                    perishableButton.setChecked(false);
                    tagsOption = urgentButton.getTextOn().toString();
                // Disables the 'Other' button when both 'Urgent' and 'Other' buttons are selected.
                } else if (urgentButton.isChecked() && !perishableButton.isChecked() && otherTagButton.isChecked()) {
                    urgentButton.setChecked(true);
                    otherTagButton.setChecked(false);
                    tagsOption = urgentButton.getTextOn().toString();
                // Assigns empty value to 'tagsOption' when all buttons are swiped off.
                } else if (!perishableButton.isChecked() && !urgentButton.isChecked() && !otherTagButton.isChecked()) {
                    tagsOption = "";
                }
            }
        });
        /*
        * Controls the behavior of how 'Tag'-related buttons are enabled. Package tag options are:
        *   - Perishable
        *   - Urgent
        *   - Other
        */
        otherTagButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // Turning Other on enters custom-tag mode in all three branches. The preset tags are
            // hidden, the text field is shown full width with weight 0.1, focused, and the soft
            // keyboard is raised. tagsOption is reset so that only the custom text becomes the
            // tag, taken either when Save is tapped or when the mode is left.
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Shows the custom tag field when only the 'Other' button is selected.
                if (otherTagButton.isChecked() && !perishableButton.isChecked() && !urgentButton.isChecked()) {
                    otherTagButton.setChecked(true);

                    perishableButton.setVisibility(View.GONE);
                    urgentButton.setVisibility(View.GONE);
                    other_tags_editText.setVisibility(View.VISIBLE);
                    other_tags_editText.setLayoutParams(new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT, 0.1f));
                    other_tags_editText.requestFocus();
                    showSoftKeyboard(other_tags_editText);

                    // Reset 'tagsOption' so no tag options are enabled.
                    tagsOption = "";
                    // Unchecked so that the next tap on Save changes its state and fires its
                    // listener again.
                    saveTagButton.setChecked(false);

                    // Text input for user-specified tag.
                    other_tags_editText.addTextChangedListener(getTextFromOtherTagsField(other_tags_editText));
                // Disables the 'Perishable' button when both 'Other' and 'Perishable' buttons are selected.
                } else if (otherTagButton.isChecked() && perishableButton.isChecked() && !urgentButton.isChecked()) {
                    perishableButton.setChecked(false);
                    tagsOption = "";

                    perishableButton.setVisibility(View.GONE);
                    urgentButton.setVisibility(View.GONE);
                    other_tags_editText.setVisibility(View.VISIBLE);
                    other_tags_editText.setLayoutParams(new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT, 0.1f));
                    other_tags_editText.requestFocus();
                    showSoftKeyboard(other_tags_editText);

                    // Text input for user-specified tag.
                    other_tags_editText.addTextChangedListener(getTextFromOtherTagsField(other_tags_editText));
                // Disables the 'Urgent' button when both 'Other' and 'Urgent' buttons are selected.
                } else if (otherTagButton.isChecked() && !perishableButton.isChecked() && urgentButton.isChecked()) {
                    urgentButton.setChecked(false);
                    tagsOption = "";
                    otherTagButton.setChecked(true);

                    perishableButton.setVisibility(View.GONE);
                    urgentButton.setVisibility(View.GONE);
                    other_tags_editText.setVisibility(View.VISIBLE);
                    other_tags_editText.setLayoutParams(new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT, 0.1f));
                    other_tags_editText.requestFocus();
                    showSoftKeyboard(other_tags_editText);

                    // Text input for user-specified tag.
                    other_tags_editText.addTextChangedListener(getTextFromOtherTagsField(other_tags_editText));
                } else if (!perishableButton.isChecked() && !urgentButton.isChecked() && !otherTagButton.isChecked()) {
                    // Leaving custom-tag mode keeps any typed text as the tag. Example: the field
                    // holds "Fragile" and Other is switched off, so tagsOption becomes "Fragile".
                    // setText("") then fires the watcher, which hides Save and shows Other again.
                    if (other_tags_editText.getText().toString().length() > 0) {
                        tagsOption = other_tags_editText.getText().toString();
                        other_tags_editText.setText("");
                    } else {
                        tagsOption = "";
                        other_tags_editText.setText("");
                    }

                    perishableButton.setVisibility(View.VISIBLE);
                    urgentButton.setVisibility(View.VISIBLE);
                    other_tags_editText.setVisibility(View.GONE);
                    hideSoftKeyboard(other_tags_editText);
                }
            }
        });

        // Checks if 'Carrier' and 'Package' option was chosen.
        if (carrierOption != null && packageTypeOption != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    checkInButton.setEnabled(true);
                }
            });
        }
        // Validates the current selection and queues one package per tap. Nothing is uploaded
        // until FINISH is tapped.
        checkInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // Validates within 'carrierOption' AND 'packageTypeOption' members
                if (carrierOption != null && !carrierOption.equals("")
                        && packageTypeOption != null && !packageTypeOption.equals("")) {
                    if (tagsOption != null && !tagsOption.equals("")) {
                        CheckInPackageManager packageManager = new CheckInPackageManager(
                                carrierOption, packageTypeOption, resident_ID,
                                aptComplex_ID, tagsOption, ParseHelper.getParseUserWithErrorCheck(),
                                true, false, new Date(), residentLocation
                        );

                        // The list is static, so it holds every package queued in this session.
                        // resetCheckInPackage unchecks every toggle, and their listeners set
                        // carrierOption and packageTypeOption to "", grey out CHECK IN and show
                        // FINISH. showFinishedCheckInButton then refreshes the label with the new
                        // count.
                        checkedInPackageList.add(packageManager);
                        resetCheckInPackage();
                        showFinishedCheckInButton();

                        // A new FINISH listener replaces the previous one on each check-in. It
                        // disables and greys the button at once so a second tap cannot start
                        // another upload while one runs. onPostExecute re-enables it only on the
                        // failure path.
                        finishedCheckInButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Log.d("BISCUIT", checkedInPackageList.size() + "");
                                finishedCheckInButton.setEnabled(false);
                                finishedCheckInButton.setBackgroundColor(
                                        ContextCompat.getColor(getApplicationContext(), android.R.color.darker_gray));
                                if (checkedInPackageList.size() > 0) {
                                    checkInPackages();
                                }
                            }
                        });
                    } else {
                        CheckInPackageManager packageManager = new CheckInPackageManager(
                                carrierOption, packageTypeOption, resident_ID,
                                aptComplex_ID, tagsOption, ParseHelper.getParseUserWithErrorCheck(),
                                true, false, new Date(), residentLocation
                        );

                        checkedInPackageList.add(packageManager);
                        resetCheckInPackage();
                        showFinishedCheckInButton();

                        finishedCheckInButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                finishedCheckInButton.setEnabled(false);
                                finishedCheckInButton.setBackgroundColor(
                                        ContextCompat.getColor(getApplicationContext(), android.R.color.darker_gray));
                                if (checkedInPackageList.size() > 0) {
                                    checkInPackages();
                                }
                            }
                        });
                    }
                } else if ((carrierOption != null && !carrierOption.equals("")) || (packageTypeOption != null && !packageTypeOption.equals(""))){
                    AlertDialog.Builder requiredBuilder = new AlertDialog.Builder(PackageCheckInNewActivity.this, R.style.AlertDialogTheme);
                    View requiredViewInflater = LayoutInflater.from(getApplicationContext())
                            .inflate(R.layout.packagecheckin_carrier_package_required, null);
                    TextView okButton = requiredViewInflater.findViewById(R.id.okPackageCheckinID);
                    requiredBuilder.setView(requiredViewInflater);

                    final AlertDialog finalDialog = requiredBuilder.create();
                    finalDialog.show();
                    // Not cancelable; only the OK button closes it.
                    finalDialog.setCancelable(false);

                    okButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            finalDialog.dismiss();
                        }
                    });
                }
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Asks for confirmation only when something would be lost: a choice in the carrier
                // or type group, or at least one queued package. Otherwise the screen closes at
                // once.
                if ((carrierOption != null && !carrierOption.equals("")) ||
                        (packageTypeOption != null && !packageTypeOption.equals("")) ||
                        (checkedInPackageList.size() > 0)) {
                    showCancellationAlertDialog();
                } else {
                    finish();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back goes through the same check as CANCEL instead of calling super.onBackPressed, so it
        // can never silently discard queued packages.
        if ((carrierOption != null && !carrierOption.equals("")) ||
                (packageTypeOption != null && !packageTypeOption.equals("")) ||
                    (checkedInPackageList.size() > 0)) {
            showCancellationAlertDialog();
        } else {
            finish();
        }
    }

    /**
     * Method used to hide the 'FINISH CHECK IN' button and make the 'CHECK IN' button enabled.
     */
    private void enableCheckinButton() {
        // Called whenever a carrier or type is chosen. Picking a new selection after queuing swaps
        // FINISH back to CHECK IN. It does not check the other group; the click handler does that.
        finishedCheckInButton.setVisibility(View.GONE);
        checkInButton.setVisibility(View.VISIBLE);
        checkInButton.setEnabled(true);
        checkInButton.setBackgroundColor(
                ContextCompat.getColor(getApplicationContext(), R.color.teal_color));
    }

    /**
     * Method used to disable the 'CHECK IN' button.
     */
    private void disableCheckinButton() {
        // Only disables and greys the button; its visibility is left to the FINISH helpers.
        checkInButton.setEnabled(false);
        checkInButton.setBackgroundColor(
                ContextCompat.getColor(getApplicationContext(), android.R.color.darker_gray));
    }

    /**
     * Makes the soft-keyboard appear.
     *
     * @param focused Current input field to be focused.
     */
    private void showSoftKeyboard(View focused) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT asks for the keyboard without forcing it to stay open.
        inputMethodManager.showSoftInput(focused, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Makes the soft-keyboard disappear.
     *
     * @param focused Current input field to be focused.
     */
    private void hideSoftKeyboard(View focused) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the field's window token, with no flags, to close the keyboard opened by
        // showSoftKeyboard.
        inputMethodManager.hideSoftInputFromWindow(focused.getWindowToken(),0);
    }

    /**
     * Gets custom text from the tags EditText field and disables/enables certain
     * UI buttons depending on whether certain text is present.
     *
     * @param editText The EditText field that the admin will type in to set custom tags.
     * @return the watcher for the custom tag field
     */
    private TextWatcher getTextFromOtherTagsField(final EditText editText) {
        // Only afterTextChanged does any work, and it runs after each edit, including the
        // setText("") calls made elsewhere.
        return new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            public void afterTextChanged(Editable s) {
                // Caps the custom tag at 20 characters. The filter and the editor listener are set
                // again on every change, each replacing the previous one.
                int maxLength = 20;
                editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(maxLength) });
                editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        // Consumes ENTER keystrokes.
                        return  (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER);
                    }
                });

                // Removes leading and trailing whitespace.
                final String otherTagsString = editText.getText().toString().trim();
                // Blank text after trimming, such as "   ", shows Other again. Non-blank text
                // swaps Other for Save. The Save listener captures this trimmed snapshot and is
                // re-registered on each change, so the latest text wins; for example, "  Fragile "
                // is captured as "Fragile".
                if (otherTagsString.length() > 0) {
                    otherTagButton.setVisibility(View.GONE);
                    saveTagButton.setVisibility(View.VISIBLE);
                    saveTagButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                            // Saving restores the normal tag row. otherTagButton.setChecked(false)
                            // fires the Other listener, and because Perishable and Urgent are off
                            // its leaving branch runs: it reads the field text into tagsOption,
                            // clears the field and hides the keyboard.
                            if (saveTagButton.isChecked()) {
                                tagsOption = otherTagsString;
                                saveTagButton.setVisibility(View.GONE);
                                other_tags_editText.setVisibility(View.GONE);
                                otherTagButton.setVisibility(View.VISIBLE);
                                otherTagButton.setChecked(false);
                                urgentButton.setVisibility(View.VISIBLE);
                                urgentButton.setChecked(false);
                                perishableButton.setVisibility(View.VISIBLE);
                                perishableButton.setChecked(false);
                            }
                        }
                    });
                } else {
                    saveTagButton.setVisibility(View.GONE);
                    otherTagButton.setVisibility(View.VISIBLE);
                }
            }
        };
    }

    /**
     * Alert Dialog presented to the admin checking in new packages after a
     * 'BACK' or 'CANCEL' operation has been triggered.
     */
    private void showCancellationAlertDialog() {
        // The dialog is not cancelable, so only Yes or No closes it. Yes clears the static queue
        // before finishing; otherwise the queued packages would still be in the list the next time
        // this screen opens in the same process.
        AlertDialog.Builder cancellationBuilder =
                new AlertDialog.Builder(PackageCheckInNewActivity.this, R.style.AlertDialogTheme);
        View cancellationAlertView = LayoutInflater.from(getApplicationContext())
                .inflate(R.layout.packagecheckin_cancellation_alert, null);
        TextView yesButton = cancellationAlertView.findViewById(R.id.yesCancelID);
        TextView noButton = cancellationAlertView.findViewById(R.id.noCancelID);
        cancellationBuilder.setView(cancellationAlertView);

        final AlertDialog finalDialog = cancellationBuilder.create();
        finalDialog.show();
        finalDialog.setCancelable(false);
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finalDialog.dismiss();
            }
        });

        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finalDialog.dismiss();
                checkedInPackageList.clear();
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Dismissed here so neither dialog outlives the activity's window.
        inProgressDialog.dismiss();
        successDialog.dismiss();
        super.onDestroy();
    }

    /**
     * Checks in the listed packages on the Parse server.
     */
    private void checkInPackages() {
        // onPreExecute and onPostExecute run on the UI thread, while doInBackground runs off it.
        // That is why it can make blocking Parse calls such as count() and the package saves.
        new AsyncTask<Void, Void, String>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                inProgressDialog.show();
                inProgressDialog.setCancelable(false);
            }
            @Override
            protected String doInBackground(Void... voidInstance) {
                // Check if user is still existing

                ParseQuery<ParseObject> usersChecker = ParseQuery.getQuery("_User");
                // Exactly one matching user means the resident still exists. Any other count
                // returns "deletedUser", and nothing is saved.
                usersChecker.whereEqualTo("objectId", resident_ID);
                try {
                    int userCount = usersChecker.count();
                    Log.d("userCount", userCount + " user");
                    if (userCount == 1) {
                        // Saves the queued packages in queue order, passing each field read from
                        // its CheckInPackageManager.
                        for (int i = 0; i < checkedInPackageList.size(); i++) {
                            PackageManager.PackageCheckIn.checkInPackage(
                                    checkedInPackageList.get(i).getCheckedInDate(),
                                    checkedInPackageList.get(i).isRecipientNotified(),
                                    checkedInPackageList.get(i).isCheckedIn(),
                                    checkedInPackageList.get(i).getPackageTypeName(),
                                    checkedInPackageList.get(i).getAptComplexID(),
                                    checkedInPackageList.get(i).getRecipientID(),
                                    checkedInPackageList.get(i).getUserWhoCheckedIn(),
                                    checkedInPackageList.get(i).getCarrierName(),
                                    checkedInPackageList.get(i).getTagName(),
                                    checkedInPackageList.get(i).getBuildingUnit()
                            );
                        }
                        // These locals shadow the fields with the same intent values. They are
                        // final so the Parse callbacks below can capture them.
                        Intent intent = getIntent();
                        final String resident_ID = intent.getExtras().getString("residentID");
                        final String aptComplex_ID = intent.getExtras().getString("aptComplexID");
                        Log.d("hasChecked", resident_ID);
                        // This first count covers every PackageFlag row, unfiltered. Zero rows
                        // creates this resident's flag directly; otherwise a second count filtered
                        // on recipientString decides between touching the existing flag and
                        // creating a new one.
                        ParseQuery<ParseObject> packageFlag = ParseQuery.getQuery("PackageFlag");
                        packageFlag.countInBackground(new CountCallback() {
                            public void done(int count, ParseException e) {
                                if (e == null) {
                                    if (count > 0) {
                                        ParseQuery<ParseObject> mQuery = ParseQuery.getQuery("PackageFlag");
                                        mQuery.whereEqualTo("recipientString", resident_ID);
                                        // The ordering has no effect on count; it only matters to
                                        // a query that returns rows.
                                        mQuery.addDescendingOrder("updatedAt");
                                        mQuery.countInBackground(new CountCallback() {
                                            public void done(int mCount, ParseException e) {
                                                if (e == null) {
                                                    if (mCount > 0) {
                                                        Log.d("mCount", "greater than 0");
                                                        ParseQuery<ParseObject> updatedDate = ParseQuery.getQuery("PackageFlag");
                                                        updatedDate.whereEqualTo("recipientString", resident_ID);
                                                        // find() blocks until the rows arrive. Only the
                                                        // first match has updatedAt set to now and is saved
                                                        // in the background.
                                                        try {
                                                            Date newUpdatedAt = new Date();
                                                            List<ParseObject> updatedDateName = updatedDate.find();
                                                            updatedDateName.get(0).put("updatedAt", newUpdatedAt);
                                                            updatedDateName.get(0).saveInBackground();
                                                        } catch (ParseException e2) {
                                                            e2.printStackTrace();
                                                        }
                                                    } else {
                                                        // A new flag record for this resident, marked
                                                        // checked in and not checked out. It stores both a
                                                        // user pointer and the plain id string, and the
                                                        // string is the field the lookups above filter on.
                                                        final ParseObject packageFlag = new ParseObject("PackageFlag");
                                                        packageFlag.put("hasPackageCheckedIn", true);
                                                        packageFlag.put("hasPackageCheckedOut", false);
                                                        packageFlag.put("aptComplexID", aptComplex_ID);
                                                        packageFlag.put("recipient", ParseObject.createWithoutData("_User", resident_ID));
                                                        packageFlag.put("recipientString", resident_ID);
                                                        packageFlag.saveInBackground();
                                                        Log.d("mCount", "less than 0");
                                                    }
                                                }
                                            }
                                        });
                                    } else {
                                        final ParseObject packageFlag = new ParseObject("PackageFlag");
                                        packageFlag.put("hasPackageCheckedIn", true);
                                        packageFlag.put("hasPackageCheckedOut", false);
                                        packageFlag.put("aptComplexID", aptComplex_ID);
                                        packageFlag.put("recipient", ParseObject.createWithoutData("_User", resident_ID));
                                        packageFlag.put("recipientString", resident_ID);
                                        packageFlag.saveInBackground(new SaveCallback() {
                                            @Override
                                            public void done(ParseException e) {
                                                if (e == null) {
                                                    Log.d("PackageFlag", "PackageFlag class created successfully!");
                                                } else {
                                                    Log.d("PackageFlag", "Error creating PackageFlag class!");
                                                }
                                            }
                                        });
                                    }
                                } else {
                                    Log.d("problem", "problem");
                                }
                            }
                        });
                        // Returns the queued count as soon as the flag work has been started. The
                        // countInBackground callbacks finish later, so the result neither waits
                        // for nor reflects the flag outcome. For example, three queued packages
                        // return "3".
                        return checkedInPackageList.size() + "";
                    } else {
                        return "deletedUser";
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Reached only when the user count query or a package save throws; a null result
                // shows no success dialog and clears nothing.
                return null;
            }
            @Override
            protected void onPostExecute(String results) {
                super.onPostExecute(results);
                // Calling equalsIgnoreCase on the literal keeps a null result from throwing.
                if ("deletedUser".equalsIgnoreCase(results)) {
                    Log.d("deletedUser", "User is deleted!");
                    inProgressDialog.dismiss();
                    checkedInPackageList.clear();

                    // Reuses the instruction layout with its title and body overridden and the
                    // detail line hidden. The queue has already been cleared, so OK only needs to
                    // finish the activity.
                    AlertDialog.Builder instructionBuilder = new AlertDialog.Builder(PackageCheckInNewActivity.this, R.style.AlertDialogTheme);
                    View instructionView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.instruction_packagecheckin, null);
                    TextView okButton = instructionView.findViewById(R.id.okInstructionPackageCheckinID);
                    TextView instructionBody = instructionView.findViewById(R.id.intPackageCheckInBody);
                    TextView instructionTitle = instructionView.findViewById(R.id.intPackageCheckIn);
                    TextView instructionTitleDetails = instructionView.findViewById(R.id.textView3);

                    instructionBody.setText("User does not exist anymore!");
                    instructionTitle.setText("User unavailable");
                    instructionTitleDetails.setVisibility(View.GONE);

                    instructionBuilder.setView(instructionView);

                    final AlertDialog finalDialog = instructionBuilder.create();
                    finalDialog.show();
                    finalDialog.setCancelable(false);

                    okButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finalDialog.dismiss();
                            finish();
                        }
                    });
                } else {
                    // Success is recognised only when the returned count still matches the list
                    // size; a null result (count query or save failed) or a list changed since the
                    // background work started falls to the else branch, which closes the
                    // progress dialog, enables FINISH again and leaves the queued packages in
                    // place for another try.
                    if (results != null && results.equals(checkedInPackageList.size() + "")) {
                        inProgressDialog.dismiss();
                        // The success dialog is shown only once the progress dialog reports that
                        // it is no longer showing.
                        if (!inProgressDialog.isShowing()) {
                            successDialog.show();
                            successDialog.setCancelable(false);
                            // With one package the layout's own wording is kept. With three, the
                            // label reads "Your 3 packages have been successfully checked in."
                            if (checkedInPackageList.size() > 1) {
                                successText.setText(
                                        "Your " + checkedInPackageList.size() + " packages have been \n " +
                                                "successfully checked in."
                                );
                            }

                            // Timer runs its task on a background thread after 2000 ms. The task
                            // closes the success dialog, empties the queue and finishes the
                            // activity.
                            java.util.Timer timer = new java.util.Timer();
                            timer.schedule(
                                new java.util.TimerTask() {
                                    @Override
                                    public void run() {
                                        // Closes the success dialog and the activity after a short delay.
                                        successDialog.dismiss();
                                        checkedInPackageList.clear();
                                        finish();
                                    }
                                }, 2000
                            );
                        }
                    }
                    else {
                        inProgressDialog.dismiss();
                        finishedCheckInButton.setEnabled(true);
                        showFinishedCheckInButton();
                    }
                }
            }
        }.execute();
    }

    /**
     * Each setChecked(false) on a toggle that is on fires its listener. The carrier and type
     * listeners set their option to "", grey out CHECK IN and show FINISH. Unchecking Other while
     * in custom-tag mode copies any field text into tagsOption, so the field is cleared and
     * tagsOption reset last to leave the next package untagged.
     */
    private void resetCheckInPackage() {
        uspsButton.setChecked(false);
        upsButton.setChecked(false);
        fedexButton.setChecked(false);
        otherCarrierButton.setChecked(false);
        smallBoxButton.setChecked(false);
        largeBoxButton.setChecked(false);
        envelopeButton.setChecked(false);
        otherPackageButton.setChecked(false);
        perishableButton.setChecked(false);
        urgentButton.setChecked(false);
        otherTagButton.setChecked(false);
        other_tags_editText.setText("");
        tagsOption = "";
    }

    /**
     * Shows the queue size on the button; two queued packages read "FINISH (2)". CHECK IN is
     * hidden until a carrier or type is chosen again.
     */
    private void showFinishedCheckInButton() {
        finishedCheckInButton.setVisibility(View.VISIBLE);
        finishedCheckInButton.setBackgroundColor(
                ContextCompat.getColor(getApplicationContext(), R.color.teal_color));
        finishedCheckInButton.setText("FINISH" + " (" + checkedInPackageList.size() + ")");
        checkInButton.setVisibility(View.GONE);
    }

    private void displayFinishCheckInButton() {
        // With an empty queue this does nothing, so the greyed CHECK IN button stays on screen.
        if (checkedInPackageList.size() > 0) {
            showFinishedCheckInButton();
            checkInButton.setVisibility(View.GONE);
        }
    }
}
