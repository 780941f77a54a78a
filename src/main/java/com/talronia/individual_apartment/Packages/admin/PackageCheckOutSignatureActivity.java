/*
 * Captures a resident's signature and records a package pickup in Parse. The Clear and Done
 * buttons turn on at the first touch of the pad. Done runs PackageCheckOutTask. On the UI thread
 * it shows a progress dialog and builds three queries from the pin code and user ID in the intent.
 * In the background it marks the first matching Package as checked out with a JPEG of the
 * signature, marks the first matching Message as delivered and updates every PackageFlag for the
 * user. On success it shows a dialog, then returns to ResidentCheckOutPackageQueryActivity.
 */
package com.talronia.individual_apartment.Packages.admin;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.talronia.R;
import com.talronia.helpers.GeneralHelper;
import com.talronia.parse.ParseHelper;
import com.github.gcacace.signaturepad.views.SignaturePad;
import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class PackageCheckOutSignatureActivity extends AppCompatActivity {

    private SignaturePad signaturePad;
    private Button clearButton;
    private Button doneButton;
    /**
     * Both dialogs are built once in onCreate and reused by PackageCheckOutTask, which shows and
     * dismisses them.
     */
    private AlertDialog inProgressDialog;
    private AlertDialog successDialog;
    /**
     * Set only for the REGIONAL_ADMIN, COMPANY_ADMIN and REGIONAL_STAFF roles and stays null
     * otherwise. It is passed back to the query screen under a different extra key after a
     * successful check-out.
     */
    private String apartmentID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_package_checkout_signature);
        GeneralHelper.setStatusBarColor(getWindow(), getApplicationContext(), android.R.color.white);

        signaturePad = (SignaturePad) findViewById(R.id.signature_pad);
        clearButton = (Button) findViewById(R.id.clear_button);
        doneButton = (Button) findViewById(R.id.done_button);

        // ALTER DIALOG FOR PROGRESS
        AlertDialog.Builder progressBuilder = new AlertDialog.Builder(PackageCheckOutSignatureActivity.this, R.style.AlertDialogTheme);
        progressBuilder.setView(LayoutInflater.from(this).inflate(R.layout.packagecheckout_in_progress_alert, null));
        // Created but not shown here; PackageCheckOutTask.onPreExecute shows it.
        inProgressDialog = progressBuilder.create();

        // ALTER DIALOG FOR SUCCESS
        AlertDialog.Builder successBuilder = new AlertDialog.Builder(PackageCheckOutSignatureActivity.this, R.style.AlertDialogTheme);
        successBuilder.setView(LayoutInflater.from(this).inflate(R.layout.packagecheckout_success_alert, null));
        successDialog = successBuilder.create();

        // IF THE USER IS A STAFF OR ADMIN
        if (ParseHelper.getRole().toString().equalsIgnoreCase("REGIONAL_ADMIN")
                || ParseHelper.getRole().toString().equalsIgnoreCase("COMPANY_ADMIN")
                || ParseHelper.getRole().toString().equalsIgnoreCase("REGIONAL_STAFF")) {

            Intent intentSignature = getIntent();
            // This key is the one PackageCheckOutValidationActivity puts when its Accept button
            // opens this screen.
            apartmentID = intentSignature.getStringExtra("aptIDPackageCheckOutValidationIntent");
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Listeners are attached in onResume, so they are set again on every resume;
        // setOnClickListener replaces the earlier click listener rather than adding a second one.
        signaturePad.setOnSignedListener(new SignaturePad.OnSignedListener() {
            @Override
            public void onStartSigning() {
                //Event triggered when the pad is touched
                doneButton.setEnabled(true);
                // The first touch of the pad turns both buttons on and gives them their active
                // colours, teal for Done and red for Clear.
                clearButton.setEnabled(true );
                doneButton.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.teal_color));
                clearButton.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.red_light));
            }

            @Override
            public void onSigned() {
                //Event triggered when the pad is signed
            }

            @Override
            public void onClear() {
                //Event triggered when the pad is cleared
                doneButton.setEnabled(false);
                // Only the enabled state is reset here; the Clear button handler below also greys
                // both buttons out.
                clearButton.setEnabled(false);
            }
        });

        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signaturePad.clear();
                clearButton.setEnabled(false);
                doneButton.setEnabled(false);
                clearButton.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.overlay_gray));
                doneButton.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.overlay_gray));
            }
        });

        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new task is built for each press, because an AsyncTask instance can be
                // executed only once.
                new PackageCheckOutSignatureActivity.PackageCheckOutTask().execute();
            }
        });

    }

    /**
     * Returns "done" or "failed", and onPostExecute picks the dialog flow from that string.
     */
    private class PackageCheckOutTask extends AsyncTask<Void, Void, String> {

        /**
         * The three queries are constrained on the UI thread in onPreExecute and run in
         * doInBackground.
         */
        ParseQuery<ParseObject> parseQuery = ParseQuery.getQuery("Package");
        ParseQuery<ParseObject> query = ParseQuery.getQuery("Message");
        ParseQuery<ParseObject> mPackageFlagQuery = ParseQuery.getQuery("PackageFlag");

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // ALERT DIALOG PROGESSS ENABLED
            inProgressDialog.show();
            // The dialog is non-cancellable so Back cannot dismiss it while the upload runs.
            inProgressDialog.setCancelable(false);

            Intent intent = getIntent();
            String pinCode = intent.getStringExtra("pin_code_of_package");
            String userID = intent.getStringExtra("mUser_ID");
            Log.d("mypincode", pinCode);

            parseQuery.whereDoesNotExist("parentPackage");
            // The pin is matched as a number, so a pin extra that is not numeric throws
            // NumberFormatException here, on the UI thread, before any work starts. Only top-level
            // packages (no parentPackage) that already have a notifyDate match.
            parseQuery.whereEqualTo("pinCode", Integer.parseInt(pinCode));
            parseQuery.whereExists("notifyDate");
            parseQuery.whereEqualTo("recipientID", userID);

            String[] recipientString = new String[1];
            recipientString[0] = userID;
            // Given a one-element list, this matches Messages whose recipients contain this user
            // ID.
            query.whereContainedIn("recipients", Arrays.asList(recipientString));

            // The text must match the notification exactly. For pin 1234 the message must end
            // "Your pin code is 1234."
            query.whereEqualTo("messageContent",
                    "You have a package to pick up at the office. Your pin code is " + pinCode + ".");
            mPackageFlagQuery.whereEqualTo("recipientString", userID);
        }

        @Override
        protected String doInBackground(Void... voids) {

            try {
                // One timestamp is taken for checkedOutDate on the package.
                Date today = new Date();
                List<ParseObject> parseObjects = parseQuery.find();

                // Only the first match is updated. With no match, no package is written, yet the
                // message and flag updates still run and the task still returns "done".
                if (parseObjects.size() > 0) {
                    ParseObject parseObject = parseObjects.get(0);
                    parseObject.put("pickedUp", true);
                    parseObject.put("checkedOutDate", today);
                    parseObject.put("isCheckedOut", true);
                    // Called from the background thread; it reads the pad's bitmap and starts the
                    // file upload.
                    ParseFile signaturePhoto = getCompressedSignature();
                    parseObject.put("signaturePhoto", signaturePhoto);
                    // The save is awaited so that a failed save reaches the catch below.
                    parseObject.save();
                }

                List<ParseObject> parseObjectsOfMessage = query.find();

                if (parseObjectsOfMessage.size() > 0) {
                    ParseObject parseObject = parseObjectsOfMessage.get(0);
                    parseObject.put("deliveryStatus", "DELIVERED OR PICKED UP");
                    // Saved asynchronously, so a failure here does not reach the catch and does
                    // not change the result.
                    parseObject.saveInBackground();
                }

                List<ParseObject> listOfPackagesCheckOut = mPackageFlagQuery.find();

                // Each PackageFlag of the user is set to true if it is not set yet; otherwise its
                // updatedAt is set to now. Both cases are saved asynchronously.
                for (ParseObject parseObject : listOfPackagesCheckOut) {

                    boolean hasPackageCheckedOut = parseObject.getBoolean("hasPackageCheckedOut");

                    ParseObject ho = parseObject;
                    Date d = new Date();

                    if (!hasPackageCheckedOut) {
                        ho.put("hasPackageCheckedOut", true);
                        ho.saveInBackground();
                    }else{
                        ho.put("updatedAt", d);
                        ho.saveInBackground();
                    }
                }

            } catch (ParseException e) {
                // A failed query or save is logged and no success is reported.
                e.printStackTrace();
                return "failed";
            }

            // Also returned when none of the queries matched anything.
            return "done";
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            if (s.equalsIgnoreCase("done") && !s.equals("")){
                inProgressDialog.dismiss();
                // dismiss() has just run, so this check passes and the success dialog replaces the
                // progress dialog.
                if (!inProgressDialog.isShowing()) {
                    successDialog.show();
                    successDialog.setCancelable(false);

                    Timer timer = new Timer();
                    // TimerTask runs on the Timer's own thread after 1000 ms, not on the UI
                    // thread.
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            // Navigation happens only if the success dialog is still on screen
                            // when the timer fires.
                            if (successDialog.isShowing()){
                                Intent intent = new Intent(PackageCheckOutSignatureActivity.this, ResidentCheckOutPackageQueryActivity.class);
                                // IF THE USER IS A STAFF OR ADMIN
                                if (ParseHelper.getRole().toString().equalsIgnoreCase("REGIONAL_ADMIN")
                                        || ParseHelper.getRole().toString().equalsIgnoreCase("COMPANY_ADMIN")
                                        || ParseHelper.getRole().toString().equalsIgnoreCase("REGIONAL_STAFF")) {

                                    intent.putExtra("aptIDFromPackageCheckOutSignatureIntent", apartmentID);
                                }
                                intent.addFlags(intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent.addFlags(intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                successDialog.dismiss();
                            }
                        }
                    }, 1000);
                }
            } else {
                // On "failed" the progress dialog closes with no message and the user stays on the
                // pad.
                inProgressDialog.dismiss();
            }
        }
    }

    /**
     * Compresses the pad bitmap to JPEG at quality 1 on the 0 to 100 scale. It names the file with
     * the package ID followed by a 14-digit yyyyMMddHHmmss stamp plus ".jpg".
     */
    private ParseFile getCompressedSignature(){
        // Compress the photo
        Bitmap signatureBitmap = signaturePad.getSignatureBitmap();
        ByteArrayOutputStream cosBos = new ByteArrayOutputStream();
        signatureBitmap.compress (Bitmap.CompressFormat.JPEG, 1, cosBos);

        final byte[] signatureImageBytes = cosBos.toByteArray();
        Intent intent = getIntent();
        String packageID = intent.getStringExtra("mpackage_id");
        Date date = new Date();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
        String dateFormatted = dateFormat.format(date);
        final String randFileName = packageID + dateFormatted;
        ParseFile signaturePhoto = new ParseFile(randFileName + ".jpg", signatureImageBytes);
        // The upload is started asynchronously and the file is returned without waiting for it.
        signaturePhoto.saveInBackground();

        return signaturePhoto;
    }
}
