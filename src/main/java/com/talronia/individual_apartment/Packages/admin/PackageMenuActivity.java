/*
 * Package menu screen: resolves the current apartment, loads the apartment's residents, shows a
 * "ready to send" button when packages still await notification, and opens the check-in,
 * check-out, log and notification-queue screens. onResume sets apartmentID and starts both Parse
 * queries, and the button handlers read that field afterwards. The resident query fills
 * mResidentList from its callback. Other screens reach it through the static instance and
 * getResidentListData. Check-in first needs camera permission; if the permission must be
 * requested, onRequestPermissionsResult opens the label scanner once it is granted.
 */
package com.talronia.individual_apartment.Packages.admin;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.talronia.R;
import com.talronia.databinding.ActivityPackagesBinding;
import com.talronia.helpers.GeneralHelper;
import com.talronia.managers.ValidResidentsManager;
import com.talronia.parse.ParseHelper;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PackageMenuActivity extends AppCompatActivity {
    /**
     * Request code that onRequestPermissionsResult matches for the camera request made in checkIn.
     */
    private static final int USE_CAMERA = 15;
    private Button cv_notificationReadyToSend;
    private ActivityPackagesBinding binding;

    protected ParseHelper parseHelper;
    /**
     * Static and set in onCreate, so it refers to the most recently created menu screen.
     */
    public static PackageMenuActivity packageMenuActivityInstance;

    /**
     * getResidentListData hands out this same list object, so callers see it change as the
     * resident query answers.
     */
    List<ValidResidentsManager.MinimalResidentItem> mResidentList = new ArrayList<>();


    String apartmentID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_packages);
        binding.setParseHelper(parseHelper);

        packageMenuActivityInstance = this;

        GeneralHelper.setStatusBarColor(getWindow(), getApplicationContext(), R.color.dark_teal_color);

        cv_notificationReadyToSend = (Button) findViewById(R.id.cv_notificationReadyToSend);
    }

    @SuppressLint("StaticFieldLeak")
    @Override
    public void onResume() {
        super.onResume();

        // The three admin and staff roles check three extras in order and take the first one
        // present, for example an intent carrying only "aptIDPackageIntent" reaches the last
        // branch. Other roles use the active apartment's objectID.
        if (binding.getParseHelper().getRole().toString().equalsIgnoreCase("REGIONAL_ADMIN")
                || binding.getParseHelper().getRole().toString().equalsIgnoreCase("COMPANY_ADMIN")
                || binding.getParseHelper().getRole().toString().equalsIgnoreCase("REGIONAL_STAFF")) {
            Intent intent = getIntent();
            if (intent.getStringExtra("aptIDPackageNotificationIntent") != null) {
                apartmentID = intent.getStringExtra("aptIDPackageNotificationIntent");
            } else if (intent.getStringExtra("aptIDPackageNotificationIntentFromCheckOut") != null) {
                apartmentID = intent.getStringExtra("aptIDPackageNotificationIntentFromCheckOut");
            } else {
                apartmentID = intent.getStringExtra("aptIDPackageIntent");
            }
        } else {
            apartmentID = binding.getParseHelper().getActiveApartment().objectID;
        }

        // Started on every resume, so the resident list is reloaded each time the user comes back
        // to this screen.
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                while (mResidentList.size() > 0) {
                    mResidentList.clear();
                }

                // Residents of this apartment, sorted by fullName in ascending order; at most 1000
                // are returned, so any beyond that are not listed.
                ParseQuery<ParseUser> query = ParseUser.getQuery();
                query.whereEqualTo("aptComplexID", apartmentID);
                query.whereEqualTo("userRole", "Resident");
                query.addAscendingOrder("fullName");
                query.setLimit(1000);
                query.findInBackground((List<ParseUser> objects, ParseException e) -> {
                    if (e == null) {
                        // Each answer replaces the list, so two loads that overlap do not list
                        // residents twice.
                        mResidentList.clear();
                        if (objects.size() > 0) {
                            for (ParseUser user : objects) {
                                mResidentList.add(new ValidResidentsManager.MinimalResidentItem(user));
                            }
                        }
                    } else {
                        // On a failed query the error is logged and the list is left as it was.
                        Log.e("errParse", "" + e.getMessage());
                    }
                });

                return null;
            }
        }.execute();

        // Counts packages of this apartment that are not hidden, not orphaned and not yet
        // notified, to decide whether the send button appears.
        ParseQuery<ParseObject> query2 = ParseQuery.getQuery("Package");
        query2.whereNotEqualTo("hidePackage", true);
        query2.whereNotEqualTo("orphanedPackage", true);
        query2.whereEqualTo("isRecipientNotified", false);
        // A one-element list makes this match exactly like equality with apartmentID.
        query2.whereContainedIn("aptComplexID", Collections.singletonList(apartmentID));

        query2.findInBackground((packages, e) -> {
            if (e == null) {
                // One or more pending packages shows the button and makes it open the notification
                // queue; none hides it. On a query error the button is left as it was.
                if (packages.size() > 0) {
                    cv_notificationReadyToSend.setVisibility(View.VISIBLE);

                    cv_notificationReadyToSend.setOnClickListener(v -> notificationReadyToSend());
                } else {
                    cv_notificationReadyToSend.setVisibility(View.GONE);
                }
            }
        });
    }

    public static PackageMenuActivity getPackageMenuActivityInstance() {
        return packageMenuActivityInstance;
    }

    public List<ValidResidentsManager.MinimalResidentItem> getResidentListData() {
        return mResidentList;
    }

    /**
     * With camera permission held, the label scanner opens at once; without it only the permission
     * request is made here.
     */
    public void checkIn(View view) {
        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // ask for permission, if needed
            if (ActivityCompat.shouldShowRequestPermissionRationale(PackageMenuActivity.this,
                    Manifest.permission.CAMERA)) {
                // Both branches make the same request, so whether a rationale is due changes
                // nothing.
                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.CAMERA},
                        USE_CAMERA);
            } else {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.CAMERA},
                        USE_CAMERA);
            }
        } else {
            try {
                Intent intent = new Intent(PackageMenuActivity.this, LabelScanActivity.class);
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    public void checkOut(View view) {
        Intent intent = new Intent(PackageMenuActivity.this, ResidentCheckOutPackageQueryActivity.class);

        // Only these roles get the apartment extra, and both branches put the same value; for
        // other roles the check-out screen gets no apartment extra.
        if (binding.getParseHelper().getRole().toString().equalsIgnoreCase("REGIONAL_ADMIN")
                || binding.getParseHelper().getRole().toString().equalsIgnoreCase("COMPANY_ADMIN")) {
            intent.putExtra("aptIDForCheckOutPackage", apartmentID);
        } else if (binding.getParseHelper().getRole().toString().equalsIgnoreCase("REGIONAL_STAFF")) {
            intent.putExtra("aptIDForCheckOutPackage", apartmentID);
        }

        startActivity(intent);
    }

    public void deliver(View view) {

    }

    public void viewPackageLog(View view) {
        Intent intent = new Intent(PackageMenuActivity.this, PackageLogActivity.class);

        // The same role rule as checkOut, under the key "aptIDPackageLogIntent".
        if (binding.getParseHelper().getRole().toString().equalsIgnoreCase("REGIONAL_ADMIN")
                || binding.getParseHelper().getRole().toString().equalsIgnoreCase("COMPANY_ADMIN")) {
            intent.putExtra("aptIDPackageLogIntent", apartmentID);
        } else if (binding.getParseHelper().getRole().toString().equalsIgnoreCase("REGIONAL_STAFF")) {
            intent.putExtra("aptIDPackageLogIntent", apartmentID);
        }

        startActivity(intent);
    }

    public void notificationReadyToSend() {
        Intent intent = new Intent(PackageMenuActivity.this, NotificationQueueActivity.class);

        // The extra key is the first one onResume looks for, so the apartment can be passed back
        // when this screen is opened with it.
        if (binding.getParseHelper().getRole().toString().equalsIgnoreCase("REGIONAL_ADMIN")
                || binding.getParseHelper().getRole().toString().equalsIgnoreCase("COMPANY_ADMIN")) {
            intent.putExtra("aptIDPackageNotificationIntent", apartmentID);
        } else if (binding.getParseHelper().getRole().toString().equalsIgnoreCase("REGIONAL_STAFF")) {
            intent.putExtra("aptIDPackageNotificationIntent", apartmentID);
        }

        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case USE_CAMERA: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    try {
                        Intent intent = new Intent(PackageMenuActivity.this, LabelScanActivity.class);
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                } else {
                    // A denial or a cancelled request shows an explanation and does not ask again;
                    // the next check-in tap asks again.
                    showReasonToGrantPermission("Camera Access",
                            "Without permission to use your camera, you won't be able to scan packages.");
                }
            }
        }
    }

    /**
     * Shows a dialog whose only button, "Got it", just closes it.
     */
    private void showReasonToGrantPermission(String title, String message) {
        new AlertDialog.Builder(this, R.style.AlertDialogTheme)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("Got it", null).create().show();
    }
}
