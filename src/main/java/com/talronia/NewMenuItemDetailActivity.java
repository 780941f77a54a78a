/*
 * Fills a detail screen for one feed item using only the launching intent's extras, with no lookup
 * of its own. Text fields are copied straight in. The event block, the toolbar label and both
 * images are each chosen by whether an extra is present or holds a sentinel value. The large image
 * comes from a ParseFile extra: its bytes are fetched in the background, decoded, and handed to
 * GeneralHelper for sizing. Back press ends through the activity transition.
 */
package com.talronia;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.parse.ParseException;
import com.parse.ParseFile;
import com.squareup.picasso.Picasso;
import com.talronia.databinding.ActivityNewMenuItemDetailBinding;
import com.talronia.helpers.GeneralHelper;

/**
 * Shows one item of the home feed (a message, news or an event) from the extras the feed sends.
 */
public class NewMenuItemDetailActivity extends AppCompatActivity {

    /**
     * Kept as a field because the background image callback writes into menuDetailImage after
     * onCreate has returned.
     */
    private ActivityNewMenuItemDetailBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_menu_item_detail);
        GeneralHelper.setStatusBarColor(getWindow(), getApplicationContext(), R.color.home_toolbar_color);
        Intent intent = getIntent();
        binding.menuDetailUserWhoPosted.setText(intent.getStringExtra("menuItemDetail_userWhoPosted"));
        binding.menuDetailDate.setText(intent.getStringExtra("menuItemDetail_postedDate"));
        binding.menuDetailTitle.setText(intent.getStringExtra("menuItemDetail_postedTitle"));
        binding.menuDetailContent.setText(intent.getStringExtra("menuItemDetail_postedContent"));

        String location = intent.getStringExtra("menuItemDetail_postEventLocation");
        // A location extra is what marks an event; without one, the whole date/time/location block
        // is removed. A missing date or time extra is joined as the text "null": date "D", no time
        // extra and location "L" show "D null" with "L" on the next line.
        if (location != null) {
            binding.locationAndTimeInfoID.setText(intent.getStringExtra("menuItemDetail_postEventDate") + " "
                    + intent.getStringExtra("menuItemDetail_postEventTime") + "\n" + location);
        } else {
            binding.locationAndTimeInfoLayout.setVisibility(View.GONE);
        }
        String articleUrl = intent.getStringExtra("menuItemDetail_articleUrl");
        // Event is checked before news, and news before message, so an intent carrying both a
        // location and an article URL is labelled "Event".
        binding.menuDetailToolbarText.setText(location != null ? "Event" : articleUrl != null ? "News" : "Message");

        String userPhoto = intent.getStringExtra("menuItemDetail_userPhoto");
        // The sentinel is matched ignoring case. When the extra is null or the sentinel, the
        // layout's default avatar is left as is.
        if (userPhoto != null && !userPhoto.equalsIgnoreCase("no user photo")) {
            Picasso.with(this).load(userPhoto).placeholder(R.drawable.ic_person_gray).fit().into(binding.menuDetailUserPhoto);
        }
        String menuPhoto = intent.getStringExtra("menuItemDetail_menuPhoto");
        ParseFile menuPhotoFile = intent.getParcelableExtra("menuItemDetail_menuPhotoWidthHeightInPixelFile");
        // The image is shown only when the URL string is present and is not the sentinel, and the
        // ParseFile extra also exists; if any one of these fails, it is hidden.
        if (menuPhoto == null || menuPhoto.equalsIgnoreCase("no menuImage photo") || menuPhotoFile == null) {
            binding.menuDetailImage.setVisibility(View.GONE);
        } else {
            // The callback runs after onCreate. On a fetch error it still calls the helper,
            // passing a null bitmap, so that case is left to GeneralHelper.
            menuPhotoFile.getDataInBackground((data, e) -> GeneralHelper.resizeImageToDisplay(
                    e == null ? BitmapFactory.decodeByteArray(data, 0, data.length) : null, binding.menuDetailImage, menuPhoto, this));
        }
    }

    @Override
    public void onBackPressed() {
        // Unlike finish(), this lets a shared-element return transition play when the screen was
        // opened with one.
        supportFinishAfterTransition();
    }
}
