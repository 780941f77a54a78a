// Stand-in for RideParameters of Uber's Android rides SDK (com.uber.sdk:rides-android, not served):
// the ride the Uber buttons ask for, a product, a pickup at the rider's location and a dropoff.
package com.uber.sdk.android.rides;

import java.io.Serializable;

/**
 * This stub's RideParameters is Serializable, unlike the SDK's class, which is Parcelable, so an
 * intent extra holding it is written by Java serialization rather than as a Parcel.
 */
public class RideParameters implements Serializable {

    private final String productId;
    private final boolean pickupAtMyLocation;
    private final Double dropoffLatitude;
    private final Double dropoffLongitude;
    private final String dropoffNickname;
    private final String dropoffAddress;

    private RideParameters(Builder builder) {
        productId = builder.productId;
        pickupAtMyLocation = builder.pickupAtMyLocation;
        dropoffLatitude = builder.dropoffLatitude;
        dropoffLongitude = builder.dropoffLongitude;
        dropoffNickname = builder.dropoffNickname;
        dropoffAddress = builder.dropoffAddress;
    }

    public String getProductId() {
        return productId;
    }

    public boolean isPickupAtMyLocation() {
        return pickupAtMyLocation;
    }

    public Double getDropoffLatitude() {
        return dropoffLatitude;
    }

    public Double getDropoffLongitude() {
        return dropoffLongitude;
    }

    public String getDropoffNickname() {
        return dropoffNickname;
    }

    public String getDropoffAddress() {
        return dropoffAddress;
    }

    public static class Builder {
        private String productId;
        private boolean pickupAtMyLocation;
        private Double dropoffLatitude;
        private Double dropoffLongitude;
        private String dropoffNickname;
        private String dropoffAddress;

        public Builder setProductId(String productId) {
            this.productId = productId;
            return this;
        }

        public Builder setPickupToMyLocation() {
            pickupAtMyLocation = true;
            return this;
        }

        public Builder setDropoffLocation(double latitude, double longitude, String nickname, String address) {
            dropoffLatitude = latitude;
            dropoffLongitude = longitude;
            dropoffNickname = nickname;
            dropoffAddress = address;
            return this;
        }

        public RideParameters build() {
            return new RideParameters(this);
        }
    }
}
