/*
 * Fills the profile form from the signed-in ParseUser and writes the edited fields back in one
 * background save. The photo shown comes from the intent when present and from the user's stored
 * photo otherwise. The photoSaved receiver is registered in onCreate and removed in onDestroy. It
 * reloads the stored photo whenever the crop screen reports an upload. The form itself never
 * writes the photo.
 */
package com.talronia.individual_apartment.general_user;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import com.parse.ParseFile;
import com.parse.ParseUser;
import com.squareup.picasso.Picasso;
import com.talronia.R;
import com.talronia.databinding.ActivityNewEditProfileBinding;
import com.talronia.parse.ParseHelper;

/**
 * Edits the signed-in user's profile: name, e-mail and phone are saved here; a new photo is taken
 * and cropped by the crop screen, which uploads it to _User.userPhoto and then tells this screen by
 * local broadcast to show it.
 */
public class NewEditProfileActivity extends AppCompatActivity {

    private ActivityNewEditProfileBinding binding;

    private final BroadcastReceiver photoSaved = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reads the user's photo again at each broadcast; with none stored, showPhoto gets
            // null and leaves the image as it was.
            showPhoto(ParseHelper.getUserPhoto() == null ? null : ParseHelper.getUserPhoto().getUrl());
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_edit_profile);
        ParseUser user = ParseHelper.getParseUserWithErrorCheck();
        // Hands the user to the layout's binding; the edit fields are also filled by hand below.
        binding.setParseuser(user);
        binding.editProfileEditFirstnameID.setText(user.getString("firstName"));
        binding.editProfileEditLastnameID.setText(user.getString("lastName"));
        binding.editProfileEditEMailAddressID.setText(user.getEmail());
        binding.editProfileEditPhoneNumberID.setText(user.getString("phone"));
        // Started from the account screen with the photo's URL; the crop screen restarts it without.
        String photo = getIntent().getStringExtra("userPhotoFromProfile");
        ParseFile stored = ParseHelper.getUserPhoto();
        // The intent's URL wins over the stored photo.
        showPhoto(photo != null ? photo : stored == null ? null : stored.getUrl());
        // Removed in onDestroy; a receiver left registered would keep this finished screen
        // reachable.
        LocalBroadcastManager.getInstance(this).registerReceiver(photoSaved, new IntentFilter("custom-localBroadcastToEditProfile"));

        View.OnClickListener newPhoto = v -> {
            Intent crop = new Intent(this, CropProfilePhotoActivity.class);
            crop.putExtra("comingFrom", "NewEditProfile");
            crop.putExtra("intentToOpen", "openCamera");
            startActivity(crop);
        };
        binding.editProfileNewEditPhotoID.setOnClickListener(newPhoto);
        binding.editProfileCardviewEditPhoto.setOnClickListener(newPhoto);
        binding.editProfileCancelID.setOnClickListener(v -> finish());
        binding.editProfileSaveChangesID.setOnClickListener(v -> {
            String first = binding.editProfileEditFirstnameID.getText().toString().trim();
            String last = binding.editProfileEditLastnameID.getText().toString().trim();
            user.put("firstName", first);
            user.put("lastName", last);
            // fullName is built from the trimmed parts, and trimming again drops the space when
            // one part is empty, so "Ann" and "" give "Ann".
            user.put("fullName", (first + " " + last).trim());
            user.setEmail(binding.editProfileEditEMailAddressID.getText().toString().trim());
            user.put("phone", binding.editProfileEditPhoneNumberID.getText().toString().trim());
            ParseHelper.saveParseUserInBackground(e -> {
                if (e == null) {
                    finish();
                } else {
                    // revert drops the unsaved changes on the local user, and the form stays open
                    // with the error shown.
                    user.revert();
                    Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
                }
            });
        });
    }

    private void showPhoto(String url) {
        // Skips null and the "no user photo" text, leaving the current image or placeholder in
        // place.
        if (url != null && !url.equals("no user photo")) {
            Picasso.with(this).load(url).placeholder(R.drawable.ic_person_gray).into(binding.editProfileProfileImageId);
        }
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(photoSaved);
        super.onDestroy();
    }
}
