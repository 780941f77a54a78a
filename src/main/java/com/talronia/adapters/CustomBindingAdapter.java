/*
 * Provides data-binding handlers for two layout attributes that load a ParseFile's image with
 * Glide. A file carrying the placeholder name gets special handling: a gray person icon for the
 * circular user image, and a hidden view for the general image. A null file raises a
 * NullPointerException, which each handler catches and logs rather than letting binding fail.
 */
package com.talronia.adapters;

import android.databinding.BindingAdapter;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.talronia.R;
import com.parse.ParseFile;

import de.hdodenhof.circleimageview.CircleImageView;

public class CustomBindingAdapter {

    /**
     * Bound to the userImageUrl attribute on a CircleImageView.
     */
    @BindingAdapter({"bind:userImageUrl"})
    public static void loadUserImage(CircleImageView imageView, ParseFile profileImage){
        try {
            // A real photo is loaded from the file's URL, fitted to the view; the placeholder name
            // gets a local drawable.
            if(!profileImage.getName().equalsIgnoreCase("nomessagephoto.png")) {
                Glide.with(imageView.getContext())
                        .load(profileImage.getUrl())
                        .fitCenter()
                        .into(imageView);
            }else{
                Glide.with(imageView.getContext())
                        .load(R.drawable.ic_person_gray)
                        .into(imageView);
            }
        }catch (NullPointerException npe){
            npe.printStackTrace();
            Log.e("npeError0", npe.getMessage());
        }
    }

    /**
     * Bound to the imageUrl attribute; visibility is set in both branches so a recycled view
     * hidden earlier is shown again.
     */
    @BindingAdapter({"bind:imageUrl"})
    public static void loadImage(ImageView imageView, ParseFile imageUrl){
        try {
            if(imageUrl.getName().equalsIgnoreCase("nomessagephoto.png")) {
                imageView.setVisibility(View.GONE);
            }else{
                imageView.setVisibility(View.VISIBLE);
                    // Shows a dark gray drawable while loading and requests a 700 by 700 image
                    // cropped to fill the view.
                    Glide.with(imageView.getContext())
                            .load(imageUrl.getUrl())
                            .placeholder(imageView.getResources().getDrawable(android.R.color.darker_gray, null))
                            .override(700, 700)
                            .centerCrop()
                            .into(imageView);
            }
        }catch (NullPointerException npe){
            npe.printStackTrace();
            Log.e("npeError1", npe.getMessage());
        }
    }
}
