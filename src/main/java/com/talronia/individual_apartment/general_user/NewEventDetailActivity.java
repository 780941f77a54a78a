/*
 * Shows one event's details, all taken from intent extras: poster name, date, content, title,
 * poster photo and event photo. The poster photo is loaded by Picasso. The event photo arrives as
 * a ParseFile whose bytes are read in the background, decoded into a bitmap and handed to
 * GeneralHelper.resizeImageToDisplay. The string "no event photo" or "no user photo" in place of a
 * link marks a missing image.
 */
package com.talronia.individual_apartment.general_user;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.NetworkOnMainThreadException;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;

import com.talronia.R;
import com.talronia.databinding.ActivityNewEventDetailBinding;
import com.talronia.helpers.GeneralHelper;
import com.parse.GetDataCallback;
import com.parse.ParseException;
import com.parse.ParseFile;
import com.squareup.picasso.Picasso;

public class NewEventDetailActivity extends AppCompatActivity {

    private ActivityNewEventDetailBinding binding;
    private ParseFile eventPhotoFile;
    /**
     * Written from the Parse callback. It stays null until the bytes arrive and decode.
     */
    private Bitmap bitmapOfEventPhoto;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_event_detail);
        GeneralHelper.setStatusBarColor(getWindow(), this.getApplicationContext(), R.color.teal_color);
        Intent intent = getIntent();
        String userName = intent.getStringExtra("eventDetailUserTitle");
        String eventDate = intent.getStringExtra("eventDetailCreatedDate");
        String description = intent.getStringExtra("eventDetailContent");
        String title = intent.getStringExtra("eventDetailTitle");
        String userPhotoLink = intent.getStringExtra("eventUserPhotoFile");
        // Declared final because the background callback reads it.
        final String eventPhotoLink = intent.getStringExtra("eventPhotoFile");
        // If this extra is missing the field is null. The getDataInBackground call then throws
        // NullPointerException, which the catch below logs.
        eventPhotoFile = intent.getParcelableExtra("eventPhotoWidthHeightInPixelFile");

        // The photo is read in the background; a Parse failure or a missing extra leaves
        // bitmapOfEventPhoto null. Once the data arrives the photo is resized again.
        try {
            eventPhotoFile.getDataInBackground(new GetDataCallback() {
                @Override
                public void done(byte[] read, ParseException e) {
                    if (e != null || read == null) {
                        Log.e("greatError", (e != null ? e.getMessage() : "no data") + " haha");
                        return;
                    }
                    // decodeByteArray returns null when the bytes are not a decodable image, which
                    // the branch below logs.
                    bitmapOfEventPhoto = BitmapFactory.decodeByteArray(read, 0, read.length);
                    if (bitmapOfEventPhoto != null) {
                        Log.d("smartThing", bitmapOfEventPhoto.getWidth() + " is width " + "and " + bitmapOfEventPhoto.getHeight() + " is height");
                    } else {
                        Log.d("smartThing", "it is null");
                    }
                    // The null check matters here because the callback runs apart from the check
                    // on the main path below.
                    if (eventPhotoLink != null && !eventPhotoLink.equalsIgnoreCase("no event photo")) {
                        GeneralHelper.resizeImageToDisplay(bitmapOfEventPhoto, binding.newEventDetailImage, eventPhotoLink, binding.getRoot().getContext());
                    }
                }
            });
        } catch (NetworkOnMainThreadException | NullPointerException e) {
            e.printStackTrace();
            Log.e("greatError", e.getMessage() + " haha");
        }

        binding.newEventDetailUserWhoPosted.setText(userName);
        binding.newEventDetailDate.setText(eventDate);
        binding.eventDetailContent.setText(description);
        binding.eventDetailTitle.setText(title);
        // Unless the marker is present, the photo's border is made transparent and Picasso loads
        // the link. fit() scales the image to the view's measured size.
        if (!userPhotoLink.equalsIgnoreCase("no user photo")) {
            binding.newEventDetailUserPhoto.setBorderColor(ContextCompat.getColor(getApplicationContext(), android.R.color.transparent));
            Picasso.with(binding.getRoot().getContext()).load(userPhotoLink).fit().into(binding.newEventDetailUserPhoto);
        }

        // With the marker present, the image view is removed from the layout instead.
        if (!eventPhotoLink.equalsIgnoreCase("no event photo")) {
            // Receives a null bitmap until the photo data has arrived.
            GeneralHelper.resizeImageToDisplay(bitmapOfEventPhoto, binding.newEventDetailImage, eventPhotoLink, binding.getRoot().getContext());
        } else {
            binding.newEventDetailImage.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // Plays the reverse shared-element transition if the activity was opened with one,
        // otherwise just finishes.
        supportFinishAfterTransition();
    }
}
