/*
 * Creates and synchronously saves one new Package record in Parse from check-in details.
 */
package com.talronia.managers;

import android.util.Log;

import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseUser;

import java.util.Date;

public class PackageManager {

    /**
     * Static nested class holding a static method, so callers need no instance of either class.
     */
    public static class PackageCheckIn {

        public static void checkInPackage(Date checkedInDate, boolean isRecipientNotified, boolean isCheckedIn, String packageType,
                                          String aptComplexID, String recipientID, ParseUser userWhoCheckedIn, String carrier, String tags, String buildingUnit) throws ParseException {
            // Builds and saves one Package row. The save blocks, so callers run this off the main
            // thread, and a failed save is thrown on to them.
            final ParseObject packageObject = new ParseObject("Package");
            packageObject.put("checkedInDate", checkedInDate);
            packageObject.put("isRecipientNotified", isRecipientNotified);
            packageObject.put("isCheckedIn", isCheckedIn);
            packageObject.put("packageType", packageType);
            packageObject.put("aptComplexID", aptComplexID);
            // Stores a pointer to the _User built from the ID alone, without loading that user.
            packageObject.put("recipient", ParseObject.createWithoutData("_User", recipientID));
            packageObject.put("userWhoCheckedIn", userWhoCheckedIn);
            packageObject.put("carrier", carrier);
            packageObject.put("buildingUnit", buildingUnit);
            // Each new package starts with pinCode 0 and pickedUp false, whatever the caller
            // passed.
            packageObject.put("pinCode", 0);
            packageObject.put("pickedUp", false);
            // With null tags the column is left unset rather than written as null.
            if (tags != null) {
                packageObject.put("tags", tags);
            }
            packageObject.save();
            // This line is reached only if save did not throw.
            Log.d("FUTURE", "Successfully CheckedIn the Package!");
        }
    }
}
