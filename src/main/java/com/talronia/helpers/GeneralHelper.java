package com.talronia.helpers;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.support.annotation.ColorRes;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;
import com.squareup.picasso.Picasso;
import com.talronia.R;
import com.talronia.models.CMQApartment;
import com.talronia.parse.ParseHelper;

/**
 * Small helpers the screens share: status bar, snack bar, keyboard, screen size, images, the
 * apartment and user saves, Bluetooth and the door-unlock broadcast.
 */
public class GeneralHelper {

    /** The local broadcast sent once the door is unlocked. */
    public static final String DOOR_UNLOCKED_ACTION = "send-broadcast-after-the-door-is-unlocked";

    /**
     * setStatusBarColor takes effect only with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set, and needs
     * Lollipop or later.
     */
    public static void setStatusBarColor(Window window, Context context, @ColorRes int color) {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(context, color));
    }

    /** The house snack bar: white, with teal text. */
    public static void showSnackBar(View view, String message, Context context) {
        Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG);
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(context, android.R.color.white));
        // snackbar_text is the support library's id for the message view.
        TextView text = snackbar.getView().findViewById(R.id.snackbar_text);
        text.setTextColor(ContextCompat.getColor(context, R.color.teal_color));
        snackbar.show();
    }

    /** Disables the view for a second, so a second tap does nothing. */
    public static void preventDoubleClick(final View view, Context context) {
        view.setEnabled(false);
        // Taps within the next 1000 ms are ignored. The view re-enables itself even if the screen
        // has moved on.
        view.postDelayed(() -> view.setEnabled(true), 1000);
    }

    public static boolean checkIsTablet(Context context) {
        // Large and extra-large screens count as tablets.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static Point getDisplayView(Context context) {
        // getSize leaves out system decorations such as the navigation bar.
        Point size = new Point();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getSize(size);
        return size;
    }

    public static int getRealScreenHeight(Context context) {
        // getRealSize includes system decorations, unlike getDisplayView.
        Point size = new Point();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealSize(size);
        return size.y;
    }

    /**
     * Shows the photo at the full width of the display, keeping its proportions; without a decoded
     * bitmap the photo is loaded from its link.
     */
    public static void resizeImageToDisplay(Bitmap bitmap, ImageView imageView, String link, Context context) {
        imageView.setVisibility(View.VISIBLE);
        if (bitmap == null) {
            Picasso.with(context).load(link).into(imageView);
            return;
        }
        int width = getDisplayView(context).x;
        // Height keeps the aspect ratio: a 1000×500 bitmap on a 1080-wide display becomes
        // 1080×540. The max guards prevent division by zero and a zero height.
        int height = Math.max(1, width * bitmap.getHeight() / Math.max(1, bitmap.getWidth()));
        imageView.setImageBitmap(Bitmap.createScaledBitmap(bitmap, width, height, true));
    }

    public static void hideKeyboard(Activity activity) {
        // Without a focused view the decor view's window token is used, so the keyboard still
        // hides.
        View view = activity.getCurrentFocus() != null ? activity.getCurrentFocus() : activity.getWindow().getDecorView();
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** Saves the signed-in user, blocking; returns true once saved, else isSaved as it came. */
    public static boolean saveParseUser(boolean isSaved) {
        ParseUser user = ParseHelper.getParseUserWithErrorCheck();
        // With no signed-in user nothing is saved.
        if (user == null) {
            return isSaved;
        }
        try {
            user.save();
            return true;
        } catch (ParseException e) {
            e.printStackTrace();
            return isSaved;
        }
    }

    /** Stores the loaded apartment as the user's active one, unless it is stored already. */
    public static void saveApartmentOnceData(CMQApartment apartment) {
        ParseUser user = ParseHelper.getParseUserWithErrorCheck();
        // An apartment already stored as tempAptComplexID is not set again.
        if (apartment != null && user != null && !apartment.objectID.equals(user.getString("tempAptComplexID"))) {
            ParseHelper.setActiveApartment(apartment, null);
        }
    }

    /** Blocking: the apartment with the first id, or null when it cannot be read. */
    public static CMQApartment getApartmentComplex(String[] aptComplexIds) {
        try {
            // Needs at least one id; only the first is read.
            ParseObject apartment = ParseQuery.getQuery("Apartment").get(aptComplexIds[0]);
            return new CMQApartment(apartment);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** True when Bluetooth is on, so the caller can go on and unlock. */
    public static boolean checkBluetoothIsDisabled(BluetoothAdapter bluetoothAdapter) {
        return bluetoothAdapter != null && bluetoothAdapter.isEnabled();
    }

    public static void askToEnableBluetooth(Context context) {
        Intent enable = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            enable.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(enable);
    }

    public static void registerBroadcastForDormakabaToUnlockDoor(Context context, BroadcastReceiver receiver) {
        // Only broadcasts sent through LocalBroadcastManager in this process reach the receiver.
        // The caller must unregister it.
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, new IntentFilter(DOOR_UNLOCKED_ACTION));
    }
}
