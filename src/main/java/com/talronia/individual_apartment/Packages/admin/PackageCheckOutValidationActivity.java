/*
 * Shows what a resident is picking up and sends staff to the next step, signing or a delivery
 * photo. onCreate hides the four package-count rows and, for admin and staff roles, reads the
 * apartment ID. onResume fills the name, unit and counts from intent extras and shows either
 * Delivered or Accept based on "delivery_pending". Each button forwards the pin, user ID and
 * package ID to its next screen. Back opens ResidentCheckOutPackageQueryActivity instead of
 * closing this screen.
 */
package com.talronia.individual_apartment.Packages.admin;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.talronia.R;
import com.talronia.helpers.GeneralHelper;
import com.talronia.parse.ParseHelper;

public class PackageCheckOutValidationActivity extends AppCompatActivity {

    /**
     * Delivered and Accept are TextViews used as buttons, and onResume keeps exactly one of them
     * visible.
     */
    private TextView deliveredButton;
    private TextView acceptButton;
    private TextView residentName;
    private TextView buildingUnit;
    private TextView largeboxText;
    private TextView largeboxCount;
    private TextView smallboxText;
    private TextView smallboxCount;
    private TextView envelopeText;
    private TextView envelopeCount;
    private TextView otherText;
    private TextView otherCount;
    /**
     * Filled only for the REGIONAL_ADMIN, COMPANY_ADMIN and REGIONAL_STAFF roles; it stays null
     * for every other role.
     */
    private String apartmentID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_package_check_out_validation);
        GeneralHelper.setStatusBarColor(getWindow(), getApplicationContext(), R.color.teal_color);

        deliveredButton =(TextView) findViewById(R.id.delivered_button);
        acceptButton = (TextView) findViewById(R.id.accept_button);

        residentName = (TextView) findViewById(R.id.residentName_checckout);
        buildingUnit = (TextView) findViewById(R.id.buildingUnit_checkout);

        largeboxText = (TextView) findViewById(R.id.largebox_final_checkout_textID);
        largeboxCount = (TextView) findViewById(R.id.largebox_final_checkout_countTextID);

        smallboxText = (TextView) findViewById(R.id.smallbox_final_checkout_textID);
        smallboxCount = (TextView) findViewById(R.id.smallbox_final_checkout_countTextID);

        envelopeText = (TextView) findViewById(R.id.envelope_final_checkout_textID);
        envelopeCount = (TextView) findViewById(R.id.envelope_final_checkout_countTextID);

        otherText = (TextView) findViewById(R.id.other_final_checkout_textID);
        otherCount = (TextView) findViewById(R.id.other_final_checkout_countTextID);

        // Every count row starts hidden, and onResume shows only those whose extra is not empty.
        largeboxText.setVisibility(View.GONE);
        largeboxCount.setVisibility(View.GONE);

        smallboxText.setVisibility(View.GONE);
        smallboxCount.setVisibility(View.GONE);

        envelopeText.setVisibility(View.GONE);
        envelopeCount.setVisibility(View.GONE);

        otherText.setVisibility(View.GONE);
        otherCount.setVisibility(View.GONE);

        /*
        RETRIEVE THE ADAPTER INTENT DATA FROM THE QUERY ACTIVITY AND CHECK THE ACTIVITYFOR THE USER
         */
        final Intent intentValidationAdapterData = getIntent();

        // IF THE USER IS A STAFF OR ADMIN
        if (ParseHelper.getRole().toString().equalsIgnoreCase("REGIONAL_ADMIN")
                || ParseHelper.getRole().toString().equalsIgnoreCase("COMPANY_ADMIN")
                || ParseHelper.getRole().toString().equalsIgnoreCase("REGIONAL_STAFF")) {

            // This key is the one supplied by the check-out queue adapter.
            apartmentID = intentValidationAdapterData.getStringExtra("apartmentIDPackageCheckOutQueueAdapterIntent");
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

        // The extras are re-read on every resume and the listeners are rebound with the fresh
        // values.
        final Intent intentValidationAdapterData = getIntent();

        final String residentNameValue = intentValidationAdapterData.getStringExtra("residentName_checkout");
        final String buildingUnitValue = intentValidationAdapterData.getStringExtra("buildingUnit_checkout");
        final String largeboxCountVal = intentValidationAdapterData.getStringExtra("largebox_checkout");
        final String smallboxCountVal = intentValidationAdapterData.getStringExtra("smallbox_checkout");
        final String envelopeCountVal = intentValidationAdapterData.getStringExtra("envelope_checkout");
        final String otherCountVal = intentValidationAdapterData.getStringExtra("other_checkout");

        final String finalPinCode = intentValidationAdapterData.getStringExtra("pin_code");
        final String finalMUserID = intentValidationAdapterData.getStringExtra("m_user_id");
        final String finalPackageID = intentValidationAdapterData.getStringExtra("package_id");
        // Read without a null check, so a missing "delivery_pending" extra throws
        // NullPointerException below; the same holds for the four count extras.
        final String deliveryPending = intentValidationAdapterData.getStringExtra("delivery_pending");

        // "pending", compared case-insensitively, shows only Delivered; any other value shows only
        // Accept.
        if (deliveryPending.equalsIgnoreCase("pending")) {
            deliveredButton.setVisibility(View.VISIBLE);
            acceptButton.setVisibility(View.GONE);
        }else{
            deliveredButton.setVisibility(View.GONE);
            acceptButton.setVisibility(View.VISIBLE);
        }

        residentName.setText(residentNameValue);
        buildingUnit.setText(buildingUnitValue);

        if (!largeboxCountVal.equals("")){
            largeboxText.setVisibility(View.VISIBLE);
            largeboxCount.setVisibility(View.VISIBLE);

            // Only the text before the first space is shown, so "2 items" displays "2". A value
            // with no space is shown whole.
            String[] largeboxCountTextArray = largeboxCountVal.split(" ");
            String largeboxCntTxt = largeboxCountTextArray[0];
            largeboxCount.setText(largeboxCntTxt);
        }

        if (!smallboxCountVal.equals("")){
            smallboxText.setVisibility(View.VISIBLE);
            smallboxCount.setVisibility(View.VISIBLE);

            String[] smallboxCountTextArray = smallboxCountVal.split(" ");
            String smallboxCntTxt = smallboxCountTextArray[0];
            smallboxCount.setText(smallboxCntTxt);
        }

        if (!envelopeCountVal.equals("")){
            envelopeText.setVisibility(View.VISIBLE);
            envelopeCount.setVisibility(View.VISIBLE);

            String[] envelopeCountTextArray = envelopeCountVal.split(" ");
            String envelopeCntTxt = envelopeCountTextArray[0];
            envelopeCount.setText(envelopeCntTxt);
        }

        if (!otherCountVal.equals("")){
            otherText.setVisibility(View.VISIBLE);
            otherCount.setVisibility(View.VISIBLE);

            String[] otherCountTextArray = otherCountVal.split(" ");
            String otherCntTxt = otherCountTextArray[0];
            otherCount.setText(otherCntTxt);
        }

        // Saved so the anonymous listeners can name the activity, because inside them this is the
        // listener.
        final PackageCheckOutValidationActivity packageCheckOutValidationActivity = this;
        acceptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These keys must match the ones PackageCheckOutSignatureActivity reads:
                // pin_code_of_package, mUser_ID and mpackage_id.
                Intent intentSignature = new Intent(packageCheckOutValidationActivity, PackageCheckOutSignatureActivity.class);
                intentSignature.putExtra("pin_code_of_package", finalPinCode);
                intentSignature.putExtra("mUser_ID", finalMUserID);
                intentSignature.putExtra("mpackage_id", finalPackageID);

                // IF THE USER IS A STAFF OR ADMIN
                if (ParseHelper.getRole().toString().equalsIgnoreCase("REGIONAL_ADMIN")
                        || ParseHelper.getRole().toString().equalsIgnoreCase("COMPANY_ADMIN")
                        || ParseHelper.getRole().toString().equalsIgnoreCase("REGIONAL_STAFF")) {
                    // PackageCheckOutSignatureActivity reads this key in onCreate for the same
                    // three roles.
                    intentSignature.putExtra("aptIDPackageCheckOutValidationIntent", apartmentID);
                }

                startActivity(intentSignature);
            }
        });

        deliveredButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentPackagePhoto = new Intent(packageCheckOutValidationActivity, PackagePhotoOnDeliveryActivity.class);
                intentPackagePhoto.putExtra("deliveryPending", deliveryPending);
                // Unlike the Accept path, this puts the apartment ID whatever the role, so other
                // roles pass null.
                intentPackagePhoto.putExtra("apartmentId", apartmentID);
                intentPackagePhoto.putExtra("package_pin_code", finalPinCode);
                intentPackagePhoto.putExtra("package_m_user_id", finalMUserID);
                intentPackagePhoto.putExtra("mpackage_id", finalPackageID);
                startActivity(intentPackagePhoto);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so this screen is replaced by the query screen rather
        // than just finished. The extra key is the one PackageCheckOutSignatureActivity uses after
        // a successful check-out.
        Intent intent = new Intent(PackageCheckOutValidationActivity.this, ResidentCheckOutPackageQueryActivity.class);
        // IF THE USER IS A STAFF OR ADMIN
        if (ParseHelper.getRole().toString().equalsIgnoreCase("REGIONAL_ADMIN")
                || ParseHelper.getRole().toString().equalsIgnoreCase("COMPANY_ADMIN")
                || ParseHelper.getRole().toString().equalsIgnoreCase("REGIONAL_STAFF")) {
            intent.putExtra("aptIDFromPackageCheckOutSignatureIntent", apartmentID);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
