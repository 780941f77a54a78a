/*
 * Apartment is a Parse subclass registered under the "Apartment" class name. It reads the
 * apartment name and full address straight from the object's stored keys. A missing or empty value
 * comes back as an empty string, so callers of these getters never receive null.
 */
package com.talronia.models;

import android.text.TextUtils;

import com.parse.ParseClassName;
import com.parse.ParseFile;
import com.parse.ParseObject;

@ParseClassName("Apartment")
public class Apartment extends ParseObject {

    private String address;
    private String name;
    private String phone;
    private String email;
    private String firstTabTitle;
    private String secondTabTitle;
    private String repairURL;
    private String paymentURL;

    private ParseFile logo;
    private ParseFile background;
    private ParseObject management;

    private boolean wifiEnabled;
    private String objectID;

    @Override
    public String getObjectId() {

        return super.getObjectId();
    }
    public String getName() {
        String objectString = getNonNullString("aptName");
        return objectString;
    }
    public String getAddress() {
        String objectString = getNonNullString("aptFullAddress");
        return objectString;
    }

  /**
   * TextUtils.isEmpty treats null and "" the same, so a key that was never set and a key saved as
   * "" both end up as "", and getName and getAddress can use the result without a null check.
   */
  private String getNonNullString(String key) {
      String objectString = getString(key);
      if (TextUtils.isEmpty(objectString)) {
          objectString = "";
      }
      return objectString;
  }
}
