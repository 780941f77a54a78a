/*
 * Ride request button that shows text, an icon, or both, depending on XML attributes, and applies
 * optional per-side padding. Creating it starts a background geocode of the selected apartment's
 * address. Once the result arrives, showSelector builds a dialog whose "Go Home" choice calls
 * goHome. goHome sets a ride request with pickup at the rider's location and dropoff at the
 * geocoded address, then clicks the button to launch it. A static helper reads the device's last
 * known location.
 */
package com.talronia.views;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.Toast;

import com.talronia.R;
import com.talronia.helpers.PermissionsRequester;
import com.talronia.models.CMQApartment;
import com.talronia.parse.ParseHelper;
import com.uber.sdk.android.rides.RideParameters;
import com.uber.sdk.android.rides.RideRequestActivityBehavior;
import com.uber.sdk.android.rides.RideRequestButton;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class UberButton extends RideRequestButton {

    public static final String CLIENT_ID = "YOUR_UBER_CLIENT_ID";
    public static final String PRODUCT_ID = "a1111c8c-c720-46c3-8534-2fcdd730040d";
    /**
     * Passed to RideRequestActivityBehavior so the calling activity can match the result of the
     * ride request screen.
     */
    public static final int REQUEST_CODE = 2233;
    /**
     * Requested through PermissionsRequester when reading the last known location throws a
     * SecurityException.
     */
    private static final String[] REQUIRED_PERMISSIONS = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};

    /**
     * A value of -1 means the side was not set in XML; stripPadding reads these in left, top,
     * right, bottom order.
     */
    private int[] paddings = new int[] {-1, -1, -1, -1}; //Left, top, right, bottom

    private boolean iconOnly;
    private Drawable icon;

    /**
     * Guards showSelector: until the geocoding callback has run, no dialog is offered.
     */
    private boolean fetchedHomeAddress;
    private Address homeAddress;

    public UberButton(Context context) {
        super(context);
        init();
    }

    /**
     * The attributes are read before init so that init's setTextAndIcon sees iconOnly and icon;
     * the one-argument constructor leaves iconOnly false and icon null, so only the existing text
     * is shown.
     */
    public UberButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.UberButton, 0, 0);
        try {
            iconOnly = typedArray.getBoolean(R.styleable.UberButton_icon_only, false);
            icon = typedArray.getDrawable(R.styleable.UberButton_uber_button_icon);
            paddings[0] = typedArray.getDimensionPixelSize(R.styleable.UberButton_uber_button_PaddingLeft, -1);
            paddings[1] = typedArray.getDimensionPixelSize(R.styleable.UberButton_uber_button_PaddingTop, -1);
            paddings[2] = typedArray.getDimensionPixelSize(R.styleable.UberButton_uber_button_PaddingRight, -1);
            paddings[3] = typedArray.getDimensionPixelSize(R.styleable.UberButton_uber_button_PaddingBottom, -1);
        } finally {
            // Recycling in finally releases the TypedArray even if one of the reads throws.
            typedArray.recycle();
        }

        init();
    }

    private void init() {
        // With iconOnly the text is passed as null so only the icon is shown; if the icon is also
        // null, setTextAndIcon returns without changing anything.
        this.setTextAndIcon(iconOnly ? null : getText().toString(), icon);

        // onPostExecute delivers this callback on the main thread, so the fields it writes are
        // read by showSelector on the same thread.
        GeocodingTask geocodingTask = new GeocodingTask(getContext(), new GeocodingTask.OnGeocodingCompleteListener() {
            @Override
            public void onGeocodingComplete(Address address) {
                homeAddress = address;
                // The flag is set even when address is null; goHome then asks for no dropoff.
                fetchedHomeAddress = true;
            }
        });
        // The address string is null when no apartment is found; the task then returns null
        // without geocoding, and the callback still fires.
        geocodingTask.execute(getApartmentLocationString());
    }

    public void setTextSansIcon(String text) {
        Log.d(getClass().getSimpleName(), "Setting text");
        setText(text);
        // Clearing every compound drawable removes any icon set earlier.
        setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
    }

    public void setIconSansText(int iconResId) {
        setIconSansText(getResources().getDrawable(iconResId));
    }

    public void setIconSansText(Drawable icon) {
        Log.d(getClass().getSimpleName(), "Setting icon");
        // The background is removed and the drawable padding zeroed so only the left icon is
        // drawn.
        setBackground(null);
        setText("");
        setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
        setCompoundDrawablePadding(0);
    }

    /**
     * The Integer lets callers pass null for "no icon" instead of a resource id.
     */
    public void setTextAndIcon(String text, Integer iconResId) {
        setTextAndIcon(text, iconResId == null ? null : getResources().getDrawable(iconResId));
    }

    public void setTextAndIcon(String text, Drawable icon) {
        Log.d(getClass().getSimpleName(), "Have text: " + text + " and have icon? " + (icon != null));

        // With nothing to show, the current text, icon and padding are all kept.
        if (TextUtils.isEmpty(text) && icon == null) {
            return;
        }
        // Padding is applied before the text and icon are set, in all three cases below.
        stripPadding();

        if (TextUtils.isEmpty(text)) { //We don't have any text, so just show the icon
            setIconSansText(icon);
        } else if (icon == null) { //We don't have any icon, so just show the text
            setTextSansIcon(text);
        } else { //We have both the text and the icon
            setBackground(null);
            setText(text);
            setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
        }
    }

    /**
     * Sides set in XML win; once any side is set, the unset sides become 0. Example: paddings {8,
     * -1, -1, -1} gives (8, 0, 0, 0), while all -1 re-applies the current padding unchanged.
     */
    private void stripPadding() {
        boolean customPadding = false;
        for (int padding : paddings) {
            if (padding != -1) {
                customPadding = true;
                break;
            }
        }

        int left = paddings[0] != -1 ? paddings[0] : (customPadding ? 0 : getPaddingLeft());
        int top = paddings[1] != -1 ? paddings[1] : (customPadding ? 0 : getPaddingTop());
        int right = paddings[2] != -1 ? paddings[2] : (customPadding ? 0 : getPaddingRight());
        int bottom = paddings[3] != -1 ? paddings[3] : (customPadding ? 0 : getPaddingBottom());

        setPadding(left, top, right, bottom);
    }

    /**
     * Returns null, after showing a toast, while geocoding is still pending, so callers must check
     * the result; the dialog is only created here, and the caller shows it.
     */
    public AlertDialog showSelector(final Activity activity) {
        if (!fetchedHomeAddress) {
            Toast.makeText(activity, "Still pulling in required information. Please wait a moment.", Toast.LENGTH_LONG).show();

            return null;
        }

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
        dialogBuilder.setMessage("Do you need a ride from your apartment, or to it?").setPositiveButton("Go Home", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                goHome(activity);
            }
        }).setNegativeButton("Go Out", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                goOut();
            }
        });

        return dialogBuilder.create();
    }

    /**
     * The behavior and the ride parameters must both be set before performClick, which starts the
     * request with them; pickup is always the rider's own location.
     */
    protected void goHome(final Activity activity) {
        setRequestBehavior(new RideRequestActivityBehavior(activity, REQUEST_CODE));

        RideParameters.Builder builder = new RideParameters.Builder().setProductId(PRODUCT_ID).setPickupToMyLocation();

        if (homeAddress != null) {
            Log.d(getClass().getSimpleName(), "We have a geocoding result of " + homeAddress.getLatitude() + ", " + homeAddress.getLongitude() + " - " +
                    "\n" + homeAddress.getFeatureName() + "\n" + homeAddress.getThoroughfare() + "," + homeAddress.getLocality());
            // The dropoff is named by the feature name and addressed as "thoroughfare,locality",
            // e.g. "Main St,Springfield"; a null part is concatenated as the text "null".
            builder.setDropoffLocation(homeAddress.getLatitude(), homeAddress.getLongitude(),
                    homeAddress.getFeatureName(), homeAddress.getThoroughfare() + "," + homeAddress.getLocality());
        }

        RideParameters rideParams = builder.build();

        this.setRideParameters(rideParams);

        performClick();
    }

    protected void goOut() {

    }

    public String getApartmentLocationString() {
        // Looks up the currently selected apartment's record and returns its address, or null when
        // there is no such apartment.
        CMQApartment apartment = ParseHelper.getApartmentFromId(ParseHelper.getSelectedApartmentID());
        return apartment == null ? null : apartment.getAddress();
    }

    /**
     * Enabled providers are tried from the end of the list backward, stopping at the first one
     * with a fix. The result is {latitude, longitude}, or {0, 0} when no provider has a fix.
     */
    public static double[] getCurrentLocation(Context context) {
        Location currentLocation;
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        List<String> providerList = locationManager.getProviders(true);
        currentLocation = null;
        for (int index = providerList.size() - 1; index >= 0; index--) {
            try {
                currentLocation = locationManager.getLastKnownLocation(providerList.get(index));
            } catch (SecurityException e) {
                PermissionsRequester.getUnauthorizedPermissions(context, REQUIRED_PERMISSIONS);

                // After permissions are requested this returns no fix, {0, 0}, without retrying.
                return new double[2];
            }
            if (currentLocation != null) {
                break;
            }
        }

        double[] latLng = new double[2];

        if (currentLocation != null) {
            latLng[0] = currentLocation.getLatitude();
            latLng[1] = currentLocation.getLongitude();
        }

        return latLng;
    }

    /**
     * A static nested class, so the task holds the context and the listener rather than the button
     * itself.
     */
    private static class GeocodingTask extends AsyncTask<String, Void, Address> {
        private Context context;
        private OnGeocodingCompleteListener listener;

        public GeocodingTask(Context context, OnGeocodingCompleteListener listener) {
            this.context = context;
            this.listener = listener;
        }

        @Override
        protected Address doInBackground(String... params) {
            // A null or empty address string skips the Geocoder and yields a null result.
            if (TextUtils.isEmpty(params[0])) {
                return null;
            }

            Geocoder geocoder = new Geocoder(context, Locale.getDefault());

            try {
                List<Address> addresses = null;

                try {
                    // At most one match is requested; the first is returned, and an IOException is
                    // logged and leads to null.
                    addresses = geocoder.getFromLocationName(params[0], 1);
                } catch (IOException e) {
                    Log.e("UberButton", "Unable connect to Geocoder", e);
                } finally {
                    if (addresses != null && addresses.size() > 0) {
                        return addresses.get(0);
                    }
                    } } catch (Throwable t) {

                }


            return null;
        }

        @Override
        protected void onPostExecute(Address address) {
            Log.d(getClass().getSimpleName(), "Returning our address, is null? " + (address == null));
            // The listener is optional; without one, the result is only logged.
            if (listener != null) {
                listener.onGeocodingComplete(address);
            }
        }

        public interface OnGeocodingCompleteListener {
            public void onGeocodingComplete(Address address);
        }
    }
}
