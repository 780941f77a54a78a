package com.talronia.views;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.talronia.R;
import com.talronia.helpers.AnalyticsHelper;
import com.talronia.models.CMQApartment;
import com.talronia.parse.ParseHelper;
import com.uber.sdk.android.rides.RideParameters;
import com.uber.sdk.android.rides.RideRequestActivityBehavior;
import com.uber.sdk.android.rides.RideRequestButton;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UberOptionButton extends ImageView {

    /**
     * Distinct request codes let the activity result tell a ride home apart from a ride out.
     */
    public static final int GO_HOME_REQUEST_CODE = 2233;
    public static final int GO_OUT_REQUEST_CODE = 3322;

    public static final String UBER_CLIENT_ID = "YOUR_UBER_CLIENT_ID";
    public static final String UBER_PRODUCT_ID = "a1111c8c-c720-46c3-8534-2fcdd730040d";

    private static final String GEO_API_KEY = "YOUR_GOOGLE_GEOCODING_API_KEY";
    static private RequestQueue mRequestQueue;
    // A constant that controls whether or not to attempt to connect for many address varieties.
    private static final boolean ATTEMPT_LOCATION_LOOP = true;

    private RideRequestButton homeButton;
    private RideRequestButton outButton;
    private boolean fetchedHomeAddress;

    private Address homeAddress;
    private double lat = 0, lng = 0;

    public UberOptionButton(Context context) {
        super(context);
        init();
    }

    public UberOptionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The TypedArray must be recycled even though no attribute is read.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.UberButton, 0, 0);
        try {
        } finally {
            a.recycle();
        }
        init();
    }

    public void init() {
        // The Uber buttons need a parent, and getParent() is only set after layout, so they are
        // created in the first layout callback, which then removes itself. The parent must be a
        // ViewGroup. goHome and goOut use these buttons, so they must run only after a layout pass.
        this.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                homeButton = new RideRequestButton(getContext());
                homeButton.setVisibility(View.GONE);
                ((ViewGroup) getParent()).addView(homeButton);

                outButton = new RideRequestButton(getContext());
                outButton.setVisibility(View.GONE);
                ((ViewGroup) getParent()).addView(outButton);
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        // determine home address
        getLocationAddressViaGeocoding(KEY);
    }

    /**
     * Makes the first attempt to retrieve a geo-coded {@link Address} from the user's current set community/apartment
     * from which the location will be used for the user's home.
     */
    private void getLocationAddressViaGeocoding(final LocationKey key) {
        // Attempt to geocode a valid coordinate from our current db value for the apartment name/address
        new GeocodingTask<String>(getContext(), new GeocodingTask.OnGeocodingCompleteListener() {
            @Override
            public void onGeocodingComplete(Address address) {
                if (address == null) {
                    // Attempt the next key value if there exists one.
                    if (KEY.ordinal() < LocationKey.values().length - 1) {
                        KEY = LocationKey.values()[KEY.ordinal() + 1];
                        getLocationAddressViaGeocoding(KEY);
                    } else {
                        // Attempt to make the geocoding api call for the first key value if such exists
                        getLocationAddressViaApi(LocationKey.values()[0]);
                    }
                } else {
                    // store the home address and enable the button
                    homeAddress = address;
                    // homeAddress takes priority over lat and lng in goHome.
                    fetchedHomeAddress = true;
                    setClickable(true);
                }
            }
        }).execute(getLocationValue(key));
    }

    /**
     * Makes a 2nd attempt to retrieve geocoding information via the Geocoding API request.
     */
    private void getLocationAddressViaApi(final LocationKey key) {
        new GeocodingApiRequest(getContext().getApplicationContext(), new GeocodingApiRequest.GeocodingResponseListener() {
            @Override
            public void onResponse(double[] response) {
                Log.d(getClass().getSimpleName(), "Have response? " + (response != null));
                // The retry decision reads the shared KEY, not the key argument. A null response
                // moves on only while KEY has a later value left. Otherwise it falls through and
                // finishes with lat and lng still 0.
                if (response == null && KEY.ordinal() < LocationKey.values().length - 1) {
                    KEY = LocationKey.values()[KEY.ordinal() + 1];
                    getLocationAddressViaApi(KEY);
                } else {
                    if (response != null && response.length == 2) {
                        lat = response[0];
                        lng = response[1];
                    }
                    // This is set even when no coordinates arrived. goHome then sees 0, 0 and
                    // shows the "location unavailable" toast instead of setting a dropoff.
                    fetchedHomeAddress = true;
                    setClickable(true);
                }
            }

            @Override
            public void onError(String errorMessage) {
                // A non-OK status, a network failure or a missing geometry ends the lookup as a
                // response without coordinates does, so the selector opens.
                Log.e(getClass().getSimpleName(), "Error: " + errorMessage);
                fetchedHomeAddress = true;
            }
        }).makeGeocodingApiRequest(getLocationValue(key));
    }

    /**
     * KEY is static, so its position in LocationKey carries over between calls and between
     * instances. Nothing here resets it to the first value.
     */
    private static LocationKey KEY = LocationKey.values()[0];

    /**
     * Retrieves a location by the key value
     */
    public String getLocationValue(LocationKey key) {
        // The apartment is looked up fresh on every call. A null apartment gives a null value,
        // which GeocodingTask treats as empty and returns no address for.
        CMQApartment apartment = ParseHelper.getApartmentFromId(ParseHelper.getSelectedApartmentID());
        switch (key) {
            case NAME:
                // Every field is concatenated, for example "Oak Court Austin TX 78701". A null
                // field shows up as the text "null".
                return apartment == null ? null : apartment.name + " " + apartment.city + " " + apartment.state + " " + apartment.zip;
            case ADDRESS:
                return apartment == null ? null : apartment.getAddress();
            default:
                return null;
        }
    }

    /**
     * Declaration order sets the fallback order. ADDRESS is tried first, then NAME.
     */
    private enum LocationKey {ADDRESS, NAME}

    public AlertDialog showSelector(final Activity activity) {
        // While geocoding is still running, the user gets a toast and the caller receives null
        // instead of a dialog.
        if (!fetchedHomeAddress) {
            Toast.makeText(activity, "Still pulling in required information. Please wait a moment.", Toast.LENGTH_LONG).show();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);

            builder.setMessage("Do you need a ride from your apartment, or to it?")
                    .setPositiveButton("Take Me Home", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            goHome(activity);
                        }
                    })
                    .setNegativeButton("Request a Ride", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            goOut(activity);
                        }
                    });

            AlertDialog alertDialog = builder.create();
            alertDialog.show();
            return alertDialog;
        }
        return null;
    }

    /**
     * Both ride types pick up at the device's current location with the same product.
     */
    protected RideParameters.Builder getPickupParameters() {
        return new RideParameters.Builder()
                .setProductId(UBER_PRODUCT_ID)
                .setPickupToMyLocation();

    }

    protected void goHome(Activity activity) {
        // Look up apartment and set as dropoff location
        homeButton.setRequestBehavior(new RideRequestActivityBehavior(activity, GO_HOME_REQUEST_CODE));

        CMQApartment ap = ParseHelper.getActiveApartment();
        // If homeAddress is null, this test guarantees ap is non-null, so ap.getAddress() below
        // cannot dereference null.
        if (ap != null || homeAddress != null) {
            RideParameters.Builder builder = getPickupParameters();
            // Geocoder coordinates win. The API values lat and lng are used only when Geocoder
            // produced no Address.
            double dropOffLat = homeAddress == null ? lat : homeAddress.getLatitude();
            double dropOffLng = homeAddress == null ? lng : homeAddress.getLongitude();
            String name = ap == null ? "Home" : ap.name;
            String dropOffAddress = homeAddress == null ? ap.getAddress() : homeAddress.getFeatureName() + " " + homeAddress.getThoroughfare() + ", " + homeAddress.getLocality();
            if (homeAddress != null) {
                Log.d(getClass().getSimpleName(), "We have a geocoding result of " + dropOffLat + dropOffLng + " - " + "\n" + homeAddress.getFeatureName() + " " + homeAddress.getThoroughfare() + "\n" + homeAddress.getLocality() + ", " + homeAddress.getAdminArea() + " " + homeAddress.getPostalCode());
            }

            Log.d(getClass().getSimpleName(), "Applying drop off location to " + dropOffLat + ", " + dropOffLng + ", " + dropOffAddress);
            // A zero coordinate is treated as "not found". A real location on the equator or the
            // prime meridian would also be rejected.
            if (dropOffLat != 0 && dropOffLng != 0 && !TextUtils.isEmpty(dropOffAddress)) {
                builder.setDropoffLocation(dropOffLat, dropOffLng, name, dropOffAddress);
                homeButton.setRideParameters(builder.build());
            } else {
                String message = "Community location unavailable"
                        + (TextUtils.isEmpty(dropOffAddress) ? ". " : " for " + dropOffAddress + ". ")
                        + "Please enter your home address manually";
                Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
            }
        }

        // The hidden Uber button performs the actual ride request
        homeButton.performClick();
        AnalyticsHelper.trackAppRedirect(getContext().getApplicationContext(), "Uber");
    }

    protected void goOut(Activity activity) {
        outButton.setRequestBehavior(new RideRequestActivityBehavior(activity, GO_OUT_REQUEST_CODE));

        RideParameters.Builder builder = getPickupParameters();
        outButton.setRideParameters(builder.build());

        // The hidden Uber button performs the actual ride request
        outButton.performClick();
        AnalyticsHelper.trackAppRedirect(getContext().getApplicationContext(), "Uber");
    }

    /**
     * The task that is responsible for "geocoding", or translating Location names, or addresses
     * and translating those into latitude & longitude coordinates.
     *
     * @param <T> must be type String when a Location name/address is desired to be translated or
     *            must by type Double when latitude and longitude is known to break those coordinates
     *            into an address (the first valid address of the result list is returned).
     */
    private static class GeocodingTask<T> extends AsyncTask<T, Void, Address> {

        /**
         * A simple interface to monitor the results of an asynchronous Geocoding request task.
         */
        public interface OnGeocodingCompleteListener {
            void onGeocodingComplete(Address address);
        }

        private Context context;
        private OnGeocodingCompleteListener listener;

        public GeocodingTask(Context context, OnGeocodingCompleteListener listener) {
            this.context = context;
            this.listener = listener;
        }

        @Override
        protected Address doInBackground(T... params) {
            if (params == null || params.length == 0) {
                return null;
            }

            Log.d(getClass().getSimpleName(), "Getting address for location: " + params[0]);

            // A String first parameter means forward geocoding. Anything else is read as two
            // Doubles (latitude, longitude), so at least two params are required.
            boolean attemptFromLocationName = params != null
                    && params[0] instanceof String;

            if (params == null || !attemptFromLocationName && params.length < 2) {
                return null;
            } else if (attemptFromLocationName && TextUtils.isEmpty((String) params[0])) {
                return null;
            } else {
                return attemptFromLocationName
                        ? getLocationFromName((String) params[0]) // Attempt to pull the address of by the name of the street
                        : getLocationFromCoordinates((Double) params[0], (Double) params[1]); // attempt to pull the address by latitude & longitude
            }

        }

        private Address getLocationFromCoordinates(double latitude, double longitude) {
            // reverse geocode the coordinates into an address
            Geocoder gcd = new Geocoder(context, Locale.US);
            List<Address> addressList = null;
            Address result = null;
            try {
                // Up to 10 tries, stopping at the first non-empty list. Each try asks for at most
                // 5 results.
                for (int attempts = 0; attempts < 10 && addressList == null; attempts++) {
                    Log.w(getClass().getSimpleName(), "Making address pull attempt " + attempts);
                    List<Address> temp = gcd.getFromLocation(latitude, longitude, 5);
                    if (temp != null && temp.size() > 0) {
                        addressList = temp;
                    }
                }

                // validate address before continuing
                result = getAddressFromList(addressList);
                if (result == null) {
                    Log.e(getClass().getSimpleName(), "Unable to pull address for " + latitude + ", " + longitude);
                }
            } catch (IOException e) {
                Log.e("UberButton", "Unable connect to Geocoder", e);
            } finally {
                // Returning from finally means an IOException yields null instead of propagating.
                // The listener then sees the same null as "no address".
                return result;
            }
        }

        private Address getLocationFromName(String streetName) {
            Geocoder gcd = new Geocoder(context, Locale.US);
            List<Address> addressList = null;
            Address result = null;
            try {
                // Same 10-try loop as the reverse lookup, here keyed by the location text.
                for (int attempts = 0; attempts < 10 && addressList == null; attempts++) {
                    Log.w(getClass().getSimpleName(), "Making address pull attempt " + attempts);
                    List<Address> temp = gcd.getFromLocationName(streetName, 5);
                    if (temp != null && temp.size() > 0) {
                        addressList = temp;
                    }
                }

                // validate address before continuing
                result = getAddressFromList(addressList);
                if (result == null) {
                    Log.e(getClass().getSimpleName(), "Unable to pull address for " + streetName);
                }
            } catch (IOException e) {
                Log.e("UberButton", "Unable connect to Geocoder", e);
            } finally {
                return result;
            }
        }

        /**
         * Scans the provided {@link List} for the first valid {@link Address} instance returned,
         * and if none are found, it is concluded that the geo-cache did not provide a valid response.
         * If such address is found, then one is then returned.
         */
        private Address getAddressFromList(List<Address> addressList) {
            // Returns the first non-null entry that reports a latitude and a longitude, or null for a
            // null or empty list.
            Address result = null;
            if (addressList != null && addressList.size() > 0) {
                for (Address address : addressList) {
                    if (address != null && address.hasLatitude() && address.hasLongitude()) {
                        result = address;
                        break;
                    }
                }
            } else {
                Log.e(getClass().getSimpleName(), "Unable to pull address");
            }
            return result;
        }

        @Override
        protected void onPostExecute(Address address) {
            // This runs on the main thread. The listener may touch view state and start the next
            // lookup.
            if (listener != null) {
                listener.onGeocodingComplete(address);
            }
        }
    }

    /**
     * A class to handle requesting of the Geocoding API to reverse engineer a location name/address
     * into latitude + longitude coordinates.
     * <p/>
     * This class makes a request, on the google API, from the following URL;
     * "https://maps.googleapis.com/maps/api/geocode/json?address="+community.getLocation"&key="+apiKey
     * <p/>
     * This is used as a fallback to going through the {@link android.location.Geocoder} class.
     */
    private static class GeocodingApiRequest {

        private GeocodingResponseListener listener;
        private Context context;

        public GeocodingApiRequest(Context context, GeocodingResponseListener listener) {
            // Only the application context is kept, so a pending request does not hold an
            // Activity.
            this.context = context.getApplicationContext();
            this.listener = listener;
        }

        /**
         * Makes a request for a location by the name of the location
         *
         * @param locationName
         */
        protected void makeGeocodingApiRequest(final String locationName) {
            try {
                // The location text is URL-encoded as UTF-8. A null locationName lands in the
                // catch and is reported through onError.
                String url = "https://maps.googleapis.com/maps/api/geocode/json?address="
                        + URLEncoder.encode(locationName, "UTF-8")
                        + "&key=" + GEO_API_KEY;

                new SimpleRequest().execute(url);
            } catch (Exception ex) {
                listener.onError(ex.getMessage());
            }
        }

        private void makeVolleyRequest(String url) {
            // One queue is shared across all instances and created on first use.
            if (mRequestQueue == null) {
                mRequestQueue = Volley.newRequestQueue(context);
            }

            StringRequest stringRequest = new StringRequest(com.android.volley.Request.Method.GET, url,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            parseResponse(response);
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.e(getClass().getSimpleName(), "Have error " + error.getMessage());
                    listener.onError(error.getMessage());
                }
            });
            // 10000 ms timeout, one retry, backoff multiplier 1, so the retry also waits up to 10
            // s. That is about 20 s at worst.
            RetryPolicy policy = new DefaultRetryPolicy(10000, 1, 1f);
            stringRequest.setRetryPolicy(policy);
            mRequestQueue.add(stringRequest);
            Log.d(getClass().getSimpleName(), "Making API request for " + url);
        }

        private class SimpleRequest extends AsyncTask<String, Void, String> {

            HttpURLConnection urlConnection;

            @Override
            protected String doInBackground(String... params) {
                StringBuilder result = new StringBuilder();
                try {
                    // A null or missing URL throws here and is reported as an error.
                    Log.d(getClass().getSimpleName(), "Making API request for " + params[0]);
                    URL url = new URL(params[0].toString());
                    urlConnection = (HttpURLConnection) url.openConnection();
                    InputStreamReader in = new InputStreamReader(urlConnection.getInputStream());

                    int read;
                    // The body is read in 1024-char chunks until end of stream.
                    char[] buff = new char[1024];
                    while ((read = in.read(buff)) != -1) {
                        result.append(buff, 0, read);
                    }

                } catch (Exception e) {
                    // This is called on the background thread, not the main thread. Returning null
                    // stops onPostExecute from parsing.
                    listener.onError(e.getMessage());
                    return null;
                } finally {
                    // The connection is closed on both success and failure.
                    if (urlConnection != null) {
                        urlConnection.disconnect();
                    }
                }

                return result.toString();
            }

            @Override
            protected void onPostExecute(String s) {
                // a failed request has already been reported through onError
                if (s != null) {
                    parseResponse(s);
                }
            }
        }

        protected void parseResponse(String response) {
            // Parse response
            Log.d(getClass().getSimpleName(), "Have response " + response);
            try {
                JSONObject json = new JSONObject(response);

                // Check response status
                if (!"OK".equalsIgnoreCase(json.getString("status"))) {
                    listener.onError("Bad response: " + json.getString("status"));
                } else {
                    // chain off results array
                    JSONArray results = json.getJSONArray("results");
                    // The first result with a readable geometry.location wins. Malformed results
                    // are skipped.
                    for (int a = 0; a < results.length(); a++) {
                        try {
                            // find valid geometry data
                            JSONObject location = results.getJSONObject(a).getJSONObject("geometry").getJSONObject("location");
                            double lat = location.getDouble("lat");
                            double lng = location.getDouble("lng");

                            Log.d(getClass().getSimpleName(), "Sending response " + lat + ", " + lng);
                            // send callback
                            listener.onResponse(new double[]{lat, lng});
                            // Returning here makes sure only one callback fires per request.
                            return;
                        } catch (JSONException e) {
                            // continue searching
                        }
                    }

                    // no result contained valid geometry data
                    listener.onError("Unable to find valid response object");
                }
            } catch (JSONException ex) {
                Log.e(getClass().getSimpleName(), "Have error " + ex.getMessage());
                // This covers an unparsable body or a missing "status" or "results" field.
                listener.onError(ex.getMessage());
            }
        }

        protected interface GeocodingResponseListener {
            /**
             * The array holds latitude at index 0 and longitude at index 1, despite the parameter
             * name.
             */
            void onResponse(double[] lonLat);

            void onError(String errorMessage);
        }

    }
}
