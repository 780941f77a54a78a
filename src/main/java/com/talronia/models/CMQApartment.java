/*
 * CMQApartment copies an apartment ParseObject into plain public fields in one blocking pass. The
 * constructor fetches the object, then reads strings through ParseHelper, feature flags, files and
 * JSON arrays. It finally parses the contacts array and the access-code array into nested
 * AdditionalContact and CommunityCode arrays, which callers read through the count and index
 * accessors instead of touching the arrays. decryptClass lets generic ParseModelInterface code
 * build an instance from a ParseObject, and compareTo orders apartments by name.
 */
package com.talronia.models;

import android.text.TextUtils;

import com.talronia.parse.ParseHelper;
import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseObject;

import org.json.JSONArray;
import org.json.JSONException;

public class CMQApartment implements ParseModelInterface<CMQApartment>, Comparable<CMQApartment> {

    public String objectID;
    public String name;
    public String street;
    public String city;
    public String state;
    public String zip;
    public String address;
    public String phone;
    public String email;
    public String firstTabTitle;
    public String secondTabTitle;
    public String repairURL;
    public String paymentURL;
    public ParseFile image;
    public ParseFile logo;
    public ParseObject management;
    public boolean wifiEnabled;
    public boolean hasUber;
    public boolean hasSmartHomeIntegration;
    public boolean hasPayleaseSSO;
    public boolean hasRealPage;
    public boolean hasPackageDelivery;
    public boolean hasPackageServiceEnabled;
    public boolean hasKaba;
    public boolean hasSTwo;
    public boolean hasEppSup;
    public boolean hasForms;
    public boolean legacySmartHome;
    public boolean hasTwoFactorSmart;
    public String deliveryPrice;
    public JSONArray aptAccessCodes;
    public JSONArray customLink;
    public String aptCountry;
    /**
     * Declared as a boxed Boolean, but it is assigned from getBoolean, which returns a primitive.
     * It is null only on a no-arg instance or when the constructor stops before reaching its
     * assignment.
     */
    public Boolean hasCelcius;

    /**
     * Filled by decryptAdditionalContacts. It is null when the server array is missing or empty.
     * It may hold null slots for rows that failed to parse.
     */
    private AdditionalContact[] additionalContacts;
    private CommunityCode[] communityCodes;

    public static final int MAX_ADDITIONAL_CONTACTS = 5;

    @Override
    public CMQApartment decryptClass(ParseObject object) {
       return new CMQApartment(object);
    }

    /**
     * Leaves every field at its Java default; decryptClass builds a populated instance from a
     * ParseObject instead.
     */
    public CMQApartment() {

    }

    public CMQApartment(ParseObject object) {

        try {
            // fetch() blocks until the server answers, so building an instance waits on the
            // network; the reads below then see the fetched server values.
            object.fetch();
            // Maps a null object id to "" so objectID is never null once the fetch has succeeded.
            objectID = (object.getObjectId() == null)? "" : object.getObjectId();
            name = ParseHelper.getNonNullObjectString(object, "aptName");
            street = ParseHelper.getNonNullObjectString(object, "aptAddress");
            city = ParseHelper.getNonNullObjectString(object, "aptCity");
            state = ParseHelper.getNonNullObjectString(object, "aptState");
            zip = ParseHelper.getNonNullObjectString(object, "aptZip");
            address = ParseHelper.getNonNullObjectString(object, "aptFullAddress");
            phone = ParseHelper.getNonNullObjectString(object, "aptPhone");
            email = ParseHelper.getNonNullObjectString(object, "aptEmail");
            firstTabTitle = ParseHelper.getNonNullObjectString(object, "firstTabTitle");
            secondTabTitle = ParseHelper.getNonNullObjectString(object, "secondTabTitle");
            repairURL = ParseHelper.getNonNullObjectString(object, "aptRepairURL");
            paymentURL = ParseHelper.getNonNullObjectString(object, "aptPaymentURL");
            // These casts throw ClassCastException if the stored value is not a ParseFile. The
            // second catch handles it, so fields assigned earlier keep their values and every
            // later field stays at its default.
            image = (ParseFile) object.get("aptPhoto");
            logo = (ParseFile) object.get("aptLogo");
            management = object.getParseObject("management");
            // The Wi-Fi flag is read from the "hasEpproachSupport" key. For these flags getBoolean
            // gives false when the key is absent.
            wifiEnabled = object.getBoolean("hasEpproachSupport");
            hasUber = object.getBoolean("hasUber");
            hasSmartHomeIntegration = object.getBoolean("hasSmartHomeIntegration");
            hasPayleaseSSO = object.getBoolean("hasPayLease");
            hasRealPage = object.getBoolean("hasRealpage");
            hasPackageDelivery = object.getBoolean("hasPackageDelivery");
            hasPackageServiceEnabled = object.getBoolean("hasPackageServiceEnabled");
            hasKaba = object.getBoolean("hasKaba");
            hasSTwo = object.getBoolean("hasSTwo");
            hasEppSup = object.getBoolean("hasEppSup");
            hasForms = object.getBoolean("hasForms");
            legacySmartHome = object.getBoolean("legacySmartHome");
            hasTwoFactorSmart = object.getBoolean("hasTwoFactorSmart");
            // Unlike the helper-read strings above, these plain getString reads yield null when
            // the key is absent.
            deliveryPrice = object.getString("deliveryPrice");
            aptAccessCodes = object.getJSONArray("aptAccessCodes");
            customLink = object.getJSONArray("customLink");
            aptCountry = object.getString("aptCountry");
            hasCelcius = object.getBoolean("hasCelcius");
            decryptAdditionalContacts(object.getJSONArray("additionalContacts"));
            // Community codes are parsed from the aptAccessCodes array already read above, not
            // from a separate key.
            decryptCommunityCodes(aptAccessCodes);

        }catch (ParseException pe) {
            ParseHelper.catchException(pe, null);
        }catch (ClassCastException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Builds the address from its parts only when a street is present along with either both city
     * and state or a zip; otherwise it returns the stored full address. For example, "12 Oak St",
     * "Austin", "TX", "78701" gives "12 Oak St Austin, TX 78701". With a street and city but no
     * state or zip, it falls back to address.
     */
    public String getAddress() {
        if (!TextUtils.isEmpty(street) && ((!TextUtils.isEmpty(city) && !TextUtils.isEmpty(state)) || !TextUtils.isEmpty(zip))) {
            return street + " " + city + ", " + state + " " + zip ;
        } else {
            return address;
        }
    }

    @Override
    public int compareTo(CMQApartment apartment) {

        if (this.name == null && (apartment == null || apartment.name == null)) {
            return 0;
        } else if (this.name == null) {
            return -1;
        } else if (apartment == null || apartment.name == null) {
            return 1;
        } else {
            return this.name.compareToIgnoreCase(apartment.name);
        }
    }

    /* ADDITIONAL CONTACTS ARRAY */

    private void decryptAdditionalContacts(JSONArray array) {

        // A missing or empty array leaves additionalContacts null, which getAdditionalContactCount
        // reports as 0.
        if (array != null && array.length() != 0) {
            additionalContacts = new AdditionalContact[array.length()];
            for (int i = 0; i < array.length(); i++) {

                try {
                    // Each row must itself be an array of [type, name, value]. If a row is not an
                    // array or lacks a string at an index, a JSONException is logged. That row's
                    // slot stays null, and later rows are still parsed.
                    String contactType = array.getJSONArray(i).getString(0);
                    AdditionalContact.ContactType type = null;
                    for (AdditionalContact.ContactType possibleType : AdditionalContact.ContactType.values()) {
                        // The type is matched case-insensitively against the enum names. An
                        // unmatched type stays null, and that contact's button text then has no
                        // type label.
                        if (possibleType.name().equalsIgnoreCase(contactType)) {
                            type = possibleType;
                            break;
                        }
                    }

                    String name = array.getJSONArray(i).getString(1);
                    String value = array.getJSONArray(i).getString(2);

                    additionalContacts[i] = new AdditionalContact(type, name, value);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            additionalContacts = null;
        }
    }

    public int getAdditionalContactCount() {
        return additionalContacts == null ? 0 : additionalContacts.length;
    }

    /**
     * Returns null when there are no contacts or the index is at or past the end. A slot left by a
     * failed row also comes back null, so callers must check the result.
     */
    public AdditionalContact getAdditonalContact(int index) {
        if (additionalContacts != null && additionalContacts.length > index) {
            return additionalContacts[index];
        } else {
            return null;
        }
    }

    /**
     * Immutable holder for one parsed contact row; it is set only through the constructor.
     */
    public static class AdditionalContact {

        private ContactType contactType;
        private String contactName;
        private String contactValue;

        public AdditionalContact(ContactType type, String name, String value) {

            contactType = type;
            contactName = name;
            contactValue = value;
        }

        /**
         * Joins the type label and the name with a space. For example, PHONE with name "Office"
         * gives "Phone Office", while a null type gives " Office" with a leading space.
         */
        public String getContactButtonText() {
            return getContactTypeString() + " " + getContactName();
        }

        public ContactType getContactType() {
            return contactType;
        }

        private String getContactTypeString() {
            if (contactType == null) {
                return "";
            }
            // Keeps the enum's first letter and lowercases the rest, so EMAIL becomes "Email".
            return contactType.name().charAt(0) + contactType.name().substring(1).toLowerCase();
        }

        public String getContactName() {
            return contactName;
        }

        public String getContactValue() {
            return contactValue;
        }

        public enum ContactType {
            EMAIL,
            PHONE
        }
    }

    /* COMMUNITY CODES ARRAY */

    private void decryptCommunityCodes(JSONArray codeArray) {

        // Mirrors decryptAdditionalContacts but expects two-element rows of [name, value]. An
        // empty or missing array leaves communityCodes null, and a malformed row leaves a null
        // slot.
        if (codeArray != null && codeArray.length() != 0) {
            communityCodes = new CommunityCode[codeArray.length()];
            for (int i = 0; i < codeArray.length(); i++) {

                try {
                    String codeName = codeArray.getJSONArray(i).getString(0);
                    String codeValue = codeArray.getJSONArray(i).getString(1);

                    communityCodes[i] = new CommunityCode(codeName, codeValue);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            communityCodes = null;
        }
    }

    public int getCommunityCodeCount() {
        return communityCodes == null ? 0 : communityCodes.length;
    }

    /**
     * Same bounds rule as getAdditonalContact: the result is null past the end, when no codes
     * exist, or for a row that failed to parse.
     */
    public CommunityCode getCommunityCode(int index) {
        if (communityCodes != null && communityCodes.length > index) {
            return communityCodes[index];
        } else {
            return null;
        }
    }

    /**
     * Unlike AdditionalContact, this holder has a no-arg constructor and setters, so its values
     * can be changed after parsing.
     */
    public static class CommunityCode {

        private String codeName;
        private String codeValue;

        public CommunityCode() {

        }

        public CommunityCode(String name, String value) {

            codeName = name;
            codeValue = value;
        }

        public String getCodeName() {
            return codeName;
        }

        public void setCodeName(String codeName) {
            this.codeName = codeName;
        }

        public String getCodeValue() {
            return codeValue;
        }

        public void setCodeValue(String codeValue) {
            this.codeValue = codeValue;
        }
    }
}
