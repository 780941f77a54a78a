// Stand-in for RideRequestButton of Uber's Android rides SDK (com.uber.sdk:rides-android, not
// served): a button that, when clicked, asks its request behavior for the ride set on it.
package com.uber.sdk.android.rides;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

public class RideRequestButton extends Button {

    private RideRequestActivityBehavior requestBehavior;
    private RideParameters rideParameters = new RideParameters.Builder().build();

    public RideRequestButton(Context context) {
        this(context, null);
    }

    public RideRequestButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("Ride with Uber");
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no behavior set, a click does nothing here; the SDK button then deep-links
                // to Uber.
                if (requestBehavior != null) {
                    requestBehavior.requestRide(getContext(), rideParameters);
                }
            }
        });
    }

    public void setRequestBehavior(RideRequestActivityBehavior requestBehavior) {
        this.requestBehavior = requestBehavior;
    }

    public void setRideParameters(RideParameters rideParameters) {
        this.rideParameters = rideParameters;
    }
}
