/*
 * Shows one news post from values passed in the launching intent: poster, title, body, date, an
 * optional article link and two photos. Text fields are filled in onCreate. The news photo's bytes
 * are fetched in the background from a parcelled ParseFile and decoded for
 * GeneralHelper.resizeImageToDisplay, while onResume loads the poster's photo with Picasso and
 * wires the link, which opens NewNewsArticleActivity. Fixed strings such as "no news photo", "no
 * user photo" and "no article url" mark an absent value.
 */
package com.talronia.individual_apartment.general_user;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.NetworkOnMainThreadException;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talronia.R;
import com.talronia.helpers.GeneralHelper;
import com.parse.GetDataCallback;
import com.parse.ParseException;
import com.parse.ParseFile;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

public class NewNewsDetailActivity extends AppCompatActivity{

    private TextView newsd_userWhoPosted;
    private TextView newsd_newscontent;
    private TextView newsd_newstitle;
    private ImageView newsd_newsPhoto;
    private CircleImageView newsd_userPhoto;
    private TextView new_news_posted_date, newsd_newsArticleUrl;
    /**
     * Photo URLs and article link from the intent; each may hold its fixed no-value marker string
     * instead.
     */
    private String mNewsPhoto, mNewsUserPhoto, mNewsArticleUrl = "";
    private Bitmap bitmapOfNewsPhoto;
    private ParseFile newsPhotoFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_news_detail);


        GeneralHelper.setStatusBarColor(getWindow(), getApplicationContext(), android.R.color.holo_orange_light);


        newsd_userWhoPosted = (TextView) findViewById(R.id.new_news_detail_userWhoPostedID);
        newsd_newscontent = (TextView) findViewById(R.id.newsd_content);
        newsd_newstitle = (TextView) findViewById(R.id.newsd_title);
        newsd_newsPhoto = (ImageView) findViewById(R.id.new_news_detail_imageID);
        newsd_userPhoto = (CircleImageView) findViewById(R.id.new_news_detail_userPhoto);
        new_news_posted_date = (TextView) findViewById(R.id.new_news_detail_dateID);
        newsd_newsArticleUrl = (TextView) findViewById(R.id.newsd_newsArticleUrlID);


        final Intent intent = getIntent();

        String newsUserTitle = intent.getStringExtra("news_userTitle");
        String newsContent = intent.getStringExtra("news_content");
        String newsSubject = intent.getStringExtra("news_subject");
        String postedDate = intent.getStringExtra("news_postedDate");
        mNewsArticleUrl = intent.getStringExtra("news_articleUrl");


        mNewsUserPhoto = intent.getStringExtra("news_userPhoto");
        mNewsPhoto = intent.getStringExtra("news_newsPhoto");
        // The parcelled ParseFile is read in the background below. The resulting bitmap, or null, is
        // what resizeImageToDisplay receives in onResume, and again once the data arrives.
        newsPhotoFile = intent.getParcelableExtra("news_newsPhotoWidthHeightInPixelFile");

        try {
            newsPhotoFile.getDataInBackground(new GetDataCallback() {
                @Override
                public void done(byte[] b, ParseException e) {
                    // A Parse error or missing bytes ends the callback early, leaving
                    // bitmapOfNewsPhoto as it was.
                    if (e != null || b == null) {
                        Log.e("greatError", (e != null ? e.getMessage() : "no data") + " haha");
                        return;
                    }
                    // decodeByteArray gives null for bytes it cannot decode; the resize below
                    // still runs then, with a null bitmap.
                    bitmapOfNewsPhoto = BitmapFactory.decodeByteArray(b, 0, b.length);
                    if (bitmapOfNewsPhoto != null) {
                        Log.d("smartThing", bitmapOfNewsPhoto.getWidth() + " is width and " + bitmapOfNewsPhoto.getHeight() + " is height");
                    } else {
                        Log.d("smartThing", "it is null");
                    }
                    if (mNewsPhoto != null && !mNewsPhoto.equalsIgnoreCase("no news photo")) {
                        GeneralHelper.resizeImageToDisplay(bitmapOfNewsPhoto, newsd_newsPhoto, mNewsPhoto, getApplicationContext());
                    }
                }
            });
        } catch (NetworkOnMainThreadException | NullPointerException nme) {
            nme.printStackTrace();
            Log.e("greatError", nme.getMessage() + " haha");
        }


        newsd_userWhoPosted.setText(newsUserTitle);
        newsd_newscontent.setText(newsContent);
        newsd_newstitle.setText(newsSubject);
        new_news_posted_date.setText(postedDate);

        Log.d("whatIsThis", mNewsArticleUrl + " haha");

        // The link row is shown only when the extra is non-empty and not the no-article marker.
        if (!mNewsArticleUrl.isEmpty() && !mNewsArticleUrl.equalsIgnoreCase("no article url")) {
            newsd_newsArticleUrl.setVisibility(View.VISIBLE);
            newsd_newsArticleUrl.setText(mNewsArticleUrl);
        } else {
            newsd_newsArticleUrl.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        try {

            // Runs on each resume, resizing with whatever bitmap has arrived by then. A missing
            // photo extra makes equalsIgnoreCase throw, and the catch below then skips the
            // remaining steps, including the link's click listener.
            if (!mNewsPhoto.equalsIgnoreCase("no news photo")) {
                GeneralHelper.resizeImageToDisplay(bitmapOfNewsPhoto, newsd_newsPhoto, mNewsPhoto, getApplicationContext());
            } else{
                newsd_newsPhoto.setVisibility(View.GONE);
            }
            if (!mNewsUserPhoto.equalsIgnoreCase("no user photo")) {
                // A real user photo drops the circle's border; Picasso shows the gray person icon
                // until the image loads, then fits it to the view's size.
                newsd_userPhoto.setBorderColor(ContextCompat.getColor(getApplicationContext(), android.R.color.transparent));
                Picasso.with(getApplicationContext()).load(mNewsUserPhoto).placeholder(R.drawable.ic_person_gray).fit().into(newsd_userPhoto);
            }

            newsd_newsArticleUrl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goToNewNewsArticleActivity(mNewsArticleUrl);
                }
            });
        }catch (NullPointerException ie){
            Log.d("NewNewsDANPE", ie.getMessage());
        }
    }

    @Override
    public void onBackPressed(){
        // Finishes through the activity transition, so an entering transition is reversed on the
        // way out.
        supportFinishAfterTransition();
    }

    private void goToNewNewsArticleActivity(String articleUrl) {
        // Repeats the link checks of onCreate so an empty or marker link opens nothing.
        if (!articleUrl.isEmpty() && !articleUrl.equalsIgnoreCase("no article url")) {
            Intent newNewsArticleIntent = new Intent(getApplicationContext(), NewNewsArticleActivity.class);
            newNewsArticleIntent.putExtra("articleUrl", articleUrl);
            startActivity(newNewsArticleIntent);
        }
    }

}
