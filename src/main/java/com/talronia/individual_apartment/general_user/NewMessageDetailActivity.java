/*
 * Shows the detail of one message using values passed as intent extras: the toolbar text, the
 * poster, the date, the title, the content, an optional message photo loaded from a ParseFile, and
 * the poster's photo loaded with Picasso. onCreate fills the text and starts fetching the photo in
 * the background. onResume draws both images. Because the fetch is asynchronous, the message
 * bitmap may still be null on the first resume, so the fetch callback resizes the image again once
 * the bytes decode. The strings "no msg photo" and "no user photo" mark a missing image.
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
import com.talronia.databinding.ActivityNewMessageDetailBinding;
import com.talronia.helpers.GeneralHelper;
import com.parse.GetDataCallback;
import com.parse.ParseException;
import com.parse.ParseFile;
import com.squareup.picasso.Picasso;

public class NewMessageDetailActivity extends AppCompatActivity {
    private ActivityNewMessageDetailBinding binding;
    private ParseFile msgPhotoFile;
    /**
     * Filled in by the fetch callback and read by onResume; it stays null until decoding succeeds.
     */
    private Bitmap bitmapOfMsgPhoto;
    private String str_msgPhoto;
    private String str_userPhoto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_message_detail);
        GeneralHelper.setStatusBarColor(this.getWindow(), this.getApplicationContext(),
                R.color.red_light);

        Intent intent = getIntent();
        String toolBarText = intent.getStringExtra("msgd_toolbar");
        // The "msgd_toolbar" extra must be present, because equalsIgnoreCase is called on it; both
        // branches set the same text.
        if (toolBarText.equalsIgnoreCase("Scheduled Message")) {
            binding.messageDetailToolbarTextID.setText(toolBarText);
        } else {
            binding.messageDetailToolbarTextID.setText(toolBarText);
        }
        String userWhoPosted = intent.getStringExtra("msgd_userWhoPosted");
        String createdDate = intent.getStringExtra("msgd_createdDate");
        String msgContent = intent.getStringExtra("msgd_msgcontent");
        String msgTitle = intent.getStringExtra("msgd_msgtitle");
        str_msgPhoto = intent.getStringExtra("msgd_msgPhoto");
        str_userPhoto = intent.getStringExtra("msgd_userPhoto");
        // If this extra is absent, msgPhotoFile is null and the fetch below throws
        // NullPointerException, which the catch logs; the text views are still filled.
        msgPhotoFile = intent.getParcelableExtra("msgd_msgPhotoWidthHeightInPixelFile");

        try {
            // The photo is read in the background; its failures are only logged. Once the data
            // arrives the photo is resized again.
            msgPhotoFile.getDataInBackground(new GetDataCallback() {
                @Override
                public void done(byte[] bitmapdata, ParseException e) {
                    if (e != null || bitmapdata == null) {
                        Log.e("greatError", (e != null ? e.getMessage() : "no data") + " haha");
                        return;
                    }
                    // decodeByteArray returns null for bytes it cannot decode, and that null is
                    // then passed to the resize.
                    bitmapOfMsgPhoto = BitmapFactory.decodeByteArray(bitmapdata, 0, bitmapdata.length);
                    if (bitmapOfMsgPhoto != null) {
                        Log.d("smartThing", bitmapOfMsgPhoto.getWidth() + " is width and " + bitmapOfMsgPhoto.getHeight() + " is height");
                    } else {
                        Log.d("smartThing", "it is null");
                    }
                    // Resizes only when the message has a photo, so a photo that arrives after
                    // onResume still appears.
                    if (str_msgPhoto != null && !str_msgPhoto.equalsIgnoreCase("no msg photo")) {
                        GeneralHelper.resizeImageToDisplay(bitmapOfMsgPhoto, binding.newMessageDetailImageID,
                                str_msgPhoto, binding.getRoot().getContext());
                    }
                }
            });
        } catch (NetworkOnMainThreadException
                | NullPointerException e) {
            e.printStackTrace();
            Log.e("greatError", e.getMessage() + " haha");
        }

        // This runs whether or not the photo fetch started, because the catch only logs.
        binding.newMsgDetailUserWhoPostedID.setText(userWhoPosted);
        binding.newMsgDetailDateID.setText(createdDate);
        binding.msgdContent.setText(msgContent);
        binding.msgdTitle.setText(msgTitle);
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // If str_msgPhoto is null, the NullPointerException is caught below and the user-photo
            // step is skipped as well.
            if (!str_msgPhoto.equalsIgnoreCase("no msg photo")) {
                GeneralHelper.resizeImageToDisplay(bitmapOfMsgPhoto, binding.newMessageDetailImageID,
                        str_msgPhoto, binding.getRoot().getContext());
            } else {
                binding.newMessageDetailImageID.setVisibility(View.GONE);
            }
            if (!str_userPhoto.equalsIgnoreCase("no user photo")) {
                // The border is made transparent while Picasso loads the photo into the view, with
                // a gray placeholder; fit() scales the photo to the view's size.
                int color = ContextCompat.getColor(getApplicationContext(), android.R.color.transparent);
                binding.newMessageDetailUserPhoto.setBorderColor(color);
                Picasso.with(binding.getRoot().getContext()).load(str_userPhoto).placeholder(R.drawable.ic_person_gray).fit().into(binding.newMessageDetailUserPhoto);
            }
        } catch (NullPointerException e) {
            Log.d("NewMessageDANPE", e.getMessage());
        }
    }

    @Override
    public void onBackPressed() {
        // Plays any activity exit transition before finishing instead of closing at once.
        supportFinishAfterTransition();
    }
}
