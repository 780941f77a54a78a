// Stand-in for RideRequestActivityBehavior of Uber's Android rides SDK (com.uber.sdk:rides-android,
// not served). There is no Uber here: the ride asked for is handed to the activity as a request for
// a result under the given code, in an intent that carries the RideParameters, and goes no further.
package com.uber.sdk.android.rides;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class RideRequestActivityBehavior {

    public static final String ACTION_REQUEST_RIDE = "com.uber.sdk.android.rides.REQUEST_RIDE";
    public static final String EXTRA_RIDE_PARAMETERS = "ride_parameters";

    private final Activity activity;
    private final int requestCode;

    public RideRequestActivityBehavior(Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    public void requestRide(Context context, RideParameters rideParameters) {
        Intent intent = new Intent(ACTION_REQUEST_RIDE).putExtra(EXTRA_RIDE_PARAMETERS, rideParameters);
        activity.startActivityForResult(intent, requestCode);
    }
}
