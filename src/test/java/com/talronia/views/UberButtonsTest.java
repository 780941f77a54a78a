/*
 * Robolectric tests of the two Uber ride buttons. A shadow answers Geocoder.getFromLocationName
 * from a static map that the @Before method fills with the seeded apartment's place, after signing
 * in one of its residents. Each test waits until the button's showSelector returns a dialog,
 * presses one of its buttons and checks, through nextRide, the ride-request intent started for
 * result. Tests with a user who has no apartment check that a ride is still requested, only
 * without a dropoff.
 */
package com.talronia.views;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.location.Address;
import android.location.Geocoder;
import android.os.Looper;
import android.widget.FrameLayout;

import com.uber.sdk.android.rides.RideParameters;
import com.uber.sdk.android.rides.RideRequestActivityBehavior;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static com.talronia.ParseBackend.idleUntil;
import static com.talronia.ParseBackend.seed;
import static com.talronia.ParseBackend.seedUser;
import static com.talronia.ParseBackend.signIn;
import static com.talronia.ParseBackend.unique;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Uber buttons: the apartment address geocoded, then a ride home (dropoff there) or out. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = UberButtonsTest.PlacesGeocoder.class)
public class UberButtonsTest {

    /** The Geocoder's server can't be had here: it answers from the places a test registers. */
    @Implements(Geocoder.class)
    public static class PlacesGeocoder {
        static final Map<String, Address> PLACES = new HashMap<>();

        @Implementation
        protected List<Address> getFromLocationName(String name, int maxResults) {
            // maxResults is ignored. A known name yields a one-element list; any other name yields
            // an empty list, which is what a failed geocode looks like to the button.
            Address place = PLACES.get(name);
            return place == null ? Collections.<Address>emptyList() : Collections.singletonList(place);
        }
    }

    private Activity activity;

    @Before
    public void residentOfElmCourt() throws Exception {
        String apartment = seed("Apartment", "aptName", "Elm Court", "aptAddress", "12 Elm St", "aptCity", "Austin",
                "aptState", "TX", "aptZip", "78701");
        String name = unique("res");
        seedUser(name, "aptComplexID", apartment, "fullName", "Pat");
        signIn(name);
        // The coordinates become the dropoff of rides home, and thoroughfare with locality makes
        // their dropoff address.
        Address place = new Address(Locale.US);
        place.setLatitude(30.27);
        place.setLongitude(-97.74);
        place.setFeatureName("12");
        place.setThoroughfare("Elm St");
        place.setLocality("Austin");
        // The first key joins the apartment's address, city, state and zip in the form the button
        // queries.
        PlacesGeocoder.PLACES.put("12 Elm St Austin, TX 78701", place);
        PlacesGeocoder.PLACES.put("Elm Court Austin TX 78701", place); // the option button's next key, once one has failed
        // A bare Activity hosting the buttons, built anew for each test.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private RideParameters nextRide(int requestCode) {
        shadowOf(Looper.getMainLooper()).idle(); // the dialog hands its button's click on through a Handler
        // Consumes the started intent; its request code tells which button or choice asked for the
        // ride.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(requestCode, started.requestCode);
        assertEquals(RideRequestActivityBehavior.ACTION_REQUEST_RIDE, started.intent.getAction());
        RideParameters ride = (RideParameters) started.intent.getSerializableExtra(RideRequestActivityBehavior.EXTRA_RIDE_PARAMETERS);
        // Every ride carries the same product and pickup at the current location, so the tests
        // check only the dropoff.
        assertEquals(UberButton.PRODUCT_ID, ride.getProductId());
        assertTrue(ride.isPickupAtMyLocation());
        return ride;
    }

    @Test
    public void uberButtonGoesHomeToTheGeocodedApartment() {
        UberButton button = new UberButton(activity);
        AlertDialog[] selector = new AlertDialog[1];
        // showSelector returns null while data is still loading; the assignment inside the
        // condition keeps the first dialog it returns.
        idleUntil(() -> (selector[0] = button.showSelector(activity)) != null);
        selector[0].show();
        selector[0].getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        RideParameters ride = nextRide(UberButton.REQUEST_CODE);
        assertEquals(30.27, ride.getDropoffLatitude(), 1e-9);
        assertEquals(-97.74, ride.getDropoffLongitude(), 1e-9);
        // Thoroughfare and locality joined by a comma with no space; the feature name is not part
        // of it.
        assertEquals("Elm St,Austin", ride.getDropoffAddress());
    }

    @Test
    public void uberButtonWaitsForGeocodingAndWithoutAnApartmentAsksForNoDropoff() throws Exception {
        String name = unique("res");
        // Replaces the signed-in user with one who has no apartment, so there is no address to
        // geocode.
        seedUser(name, "fullName", "Homeless Pat");
        signIn(name);
        UberButton button = new UberButton(activity);
        // Called at once, before loading ends: it returns null and shows the wait toast.
        assertNull(button.showSelector(activity));
        assertEquals("Still pulling in required information. Please wait a moment.", ShadowToast.getTextOfLatestToast());

        AlertDialog[] selector = new AlertDialog[1];
        idleUntil(() -> (selector[0] = button.showSelector(activity)) != null);
        selector[0].show();
        selector[0].getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // With nothing geocoded, the ride home has no dropoff.
        assertNull(nextRide(UberButton.REQUEST_CODE).getDropoffLatitude());
    }

    /** Places an option button on the screen in the parent and waits until its selector opens. */
    private AlertDialog optionSelector(FrameLayout parent) {
        // Added to a parent that becomes the content view, so the button sits on the screen.
        UberOptionButton button = new UberOptionButton(activity);
        parent.addView(button);
        activity.setContentView(parent);
        AlertDialog[] selector = new AlertDialog[1];
        idleUntil(() -> (selector[0] = button.showSelector(activity)) != null);
        return selector[0];
    }

    @Test
    public void optionButtonTakesMeHomeOrRequestsARideOut() {
        FrameLayout parent = new FrameLayout(activity);
        AlertDialog selector = optionSelector(parent);
        // One second of main-looper time; after it the parent holds three children.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("the option button and its two hidden ride buttons", 3, parent.getChildCount());

        selector.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        RideParameters home = nextRide(UberOptionButton.GO_HOME_REQUEST_CODE);
        assertEquals(30.27, home.getDropoffLatitude(), 1e-9);
        assertEquals(-97.74, home.getDropoffLongitude(), 1e-9);
        // The nickname is the apartment's name.
        assertEquals("Elm Court", home.getDropoffNickname());

        ((UberOptionButton) parent.getChildAt(0)).showSelector(activity).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The ride out has no dropoff; the button at index 0 is still the option button, and its
        // fresh selector's negative choice started it.
        assertNull(nextRide(UberOptionButton.GO_OUT_REQUEST_CODE).getDropoffLatitude());
    }

    @Test
    public void optionButtonStillOffersARideWhenNoAddressCanBeGeocoded() throws Exception {
        String name = unique("res");
        seedUser(name, "fullName", "Homeless Pat");
        signIn(name);
        optionSelector(new FrameLayout(activity)).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertNull(nextRide(UberOptionButton.GO_OUT_REQUEST_CODE).getDropoffLatitude());
    }
}
