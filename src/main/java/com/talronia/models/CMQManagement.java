/*
 * CMQManagement copies a management ParseObject into public fields: the object id, the company
 * name read through ParseHelper, and the company logo file. Loading happens entirely in the
 * constructor, and any failure leaves the affected fields null.
 */
package com.talronia.models;

import com.talronia.parse.ParseHelper;
import com.parse.ParseClassName;
import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseObject;

@ParseClassName("Management")
public class CMQManagement {

    public String objectID;
    public String managementCompanyName;
    public ParseFile managementCompanyLogo;

    public CMQManagement() {

    }

    public CMQManagement(ParseObject object) {
        try {

            // fetchIfNeeded goes to the server only when the object's data is not already loaded,
            // so an object that already holds its data is read without a network call.
            object.fetchIfNeeded();
            if (object.getObjectId() != null) {
                objectID = object.getObjectId().toString();
            } else {
                objectID = "";
            }
            managementCompanyName = ParseHelper.getNonNullObjectString(object,"companyName");
            Object logoObj = object.get("companyLogo");
            // A companyLogo value of another type is ignored, leaving the logo null instead of
            // throwing.
            if (logoObj != null && logoObj instanceof ParseFile) {
                managementCompanyLogo = (ParseFile)logoObj;
            }

        } catch (ParseException e) {
            // If the fetch fails, the fields are never assigned, so objectID and the name stay
            // null rather than "".
            e.printStackTrace();
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }


}
