/*
 * Records a door delivery of a resident's package, with an optional photo. The screen reads the
 * community id, resident id, package id and PIN from its intent. The photo button hands these to
 * the crop screen, which starts this screen again with a picture URI. The confirm button runs
 * DeliveryTask off the main thread. It marks the matching package checked out, attaching the photo
 * when one is held, updates the pickup messages and the resident's package flags, then returns to
 * the check-out queue on success.
 */
package com.talronia.individual_apartment.Packages.admin;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.squareup.picasso.Picasso;
import com.talronia.R;
import com.talronia.individual_apartment.general_user.CropProfilePhotoActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.Date;

/**
 * Door delivery of a resident's waiting packages: staff may photograph the parcel at the door (the
 * crop screen takes and crops the picture and starts this screen again with it), then record the
 * delivery on the stored rows the way check-out records a pickup, the photo in place of a signature.
 */
public class PackagePhotoOnDeliveryActivity extends AppCompatActivity {

    /**
     * The community id, passed back to the check-out queue after a delivery.
     */
    private String apartmentId;
    /**
     * Kept as text from the intent; DeliveryTask parses it to match the numeric pinCode column and
     * builds the pickup message text from it.
     */
    private String pinCode;
    private String userId;
    /**
     * Used only to name the uploaded photo file.
     */
    private String packageId;
    /**
     * Null unless the screen was started with a photo; DeliveryTask uploads a photo only when it
     * is set.
     */
    private String imageUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_package_photo_on_delivery);
        Intent intent = getIntent();
        apartmentId = intent.getStringExtra("apartmentId");
        pinCode = intent.getStringExtra("package_pin_code");
        userId = intent.getStringExtra("package_m_user_id");
        packageId = intent.getStringExtra("mpackage_id");
        // Set only when the crop screen hands back a picture.
        if (intent.getBooleanExtra("mDeliverWithPhoto", false)) {
            imageUri = intent.getStringExtra("mImageToPackageOnDelivery");
            ImageView photo = findViewById(R.id.deliveryPhotoImageID);
            // Picasso loads the picture from its URI and shows it; the view is made visible only
            // here, once a picture is held.
            Picasso.with(this).load(Uri.parse(imageUri)).into(photo);
            photo.setVisibility(View.VISIBLE);
        }
        // Sends every id this screen holds, and the pending-delivery extra it was given, to the
        // crop screen, so the restarted screen can find the same package.
        findViewById(R.id.takeDeliveryPhotoButtonID).setOnClickListener(v -> {
            Intent crop = new Intent(this, CropProfilePhotoActivity.class);
            crop.putExtra("comingFrom", "PackagePhotoOnDeliveryActivity");
            crop.putExtra("intentToOpen", "openCamera");
            crop.putExtra("deliverWithPhoto", true);
            crop.putExtra("deliveryPending", intent.getStringExtra("deliveryPending"));
            crop.putExtra("apartmentId", apartmentId);
            crop.putExtra("package_pin_code", pinCode);
            crop.putExtra("package_m_user_id", userId);
            crop.putExtra("mpackage_id", packageId);
            startActivity(crop);
        });
        findViewById(R.id.confirmDeliveryButtonID).setOnClickListener(v -> {
            // Disabled first so a second tap cannot start a second save; onPostExecute turns it
            // back on only on failure.
            v.setEnabled(false);
            new DeliveryTask().execute();
        });
    }

    /**
     * Reads the whole picture behind imageUri into memory in 8192-byte chunks; try-with-resources
     * closes the stream even when a read throws, and IOException goes to the caller.
     */
    private byte[] photoBytes() throws IOException {
        try (InputStream in = getContentResolver().openInputStream(Uri.parse(imageUri))) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // read returns -1 at the end of the stream, which ends the loop.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    /** Marks the package behind the PIN delivered, the pickup message done and the resident's log flag. */
    private class DeliveryTask extends AsyncTask<Void, Void, Boolean> {
        @Override
        protected Boolean doInBackground(Void... voids) {
            try {
                ParseQuery<ParseObject> packages = ParseQuery.getQuery("Package");
                // Matches only a top-level package row (no parentPackage) that has been notified
                // and belongs to this resident with this PIN; getFirst takes one such row and
                // throws a ParseException when none matches.
                packages.whereDoesNotExist("parentPackage");
                // The PIN is compared as a number, so a PIN of "0427" matches 427; a non-numeric
                // PIN throws NumberFormatException, which the catch turns into a failed result.
                packages.whereEqualTo("pinCode", Integer.parseInt(pinCode));
                packages.whereExists("notifyDate");
                packages.whereEqualTo("recipientID", userId);
                ParseObject delivered = packages.getFirst();
                delivered.put("pickedUp", true);
                // Three fields mark the row handed over; the check-out date is the device's
                // current time.
                delivered.put("isCheckedOut", true);
                delivered.put("checkedOutDate", new Date());
                if (imageUri != null) {
                    // Uploaded before the package row is saved, so the row points at a stored
                    // file; the name is the package id plus a suffix, e.g. "abc-delivery.jpg".
                    ParseFile photo = new ParseFile(packageId + "-delivery.jpg", photoBytes());
                    photo.save();
                    delivered.put("deliveryPhoto", photo);
                }
                // The saves run one after another with no rollback: if a later query or save
                // fails, the package row stays checked out and the task still reports failure.
                delivered.save();
                // Only rows whose text is exactly this sentence with this PIN, and whose
                // recipients include the resident, are updated.
                ParseQuery<ParseObject> message = ParseQuery.getQuery("Message");
                message.whereContainedIn("recipients", Collections.singletonList(userId));
                message.whereEqualTo("messageContent",
                        "You have a package to pick up at the office. Your pin code is " + pinCode + ".");
                for (ParseObject row : message.find()) {
                    row.put("deliveryStatus", "DELIVERED OR PICKED UP");
                    row.save();
                }
                // Every PackageFlag row of the resident is marked, not just one.
                ParseQuery<ParseObject> flag = ParseQuery.getQuery("PackageFlag");
                flag.whereEqualTo("recipientString", userId);
                for (ParseObject row : flag.find()) {
                    row.put("hasPackageCheckedOut", true);
                    row.save();
                }
                return true;
            } catch (ParseException | IOException | RuntimeException e) {
                // Concatenating with "" keeps a null message printable.
                Log.e("PackageDelivery", "" + e.getMessage());
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean recorded) {
            // On failure the confirm button is enabled again so staff can retry.
            if (!recorded) {
                findViewById(R.id.confirmDeliveryButtonID).setEnabled(true);
                return;
            }
            Intent queue = new Intent(PackagePhotoOnDeliveryActivity.this, ResidentCheckOutPackageQueryActivity.class);
            queue.putExtra("aptIDFromPackageCheckOutSignatureIntent", apartmentId);
            // CLEAR_TOP returns to an existing queue screen and drops the screens above it,
            // instead of stacking another copy.
            queue.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(queue);
            finish();
        }
    }
}
