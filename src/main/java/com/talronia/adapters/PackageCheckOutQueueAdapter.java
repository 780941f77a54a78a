/*
 * Lists residents who have packages, one row per map entry, and leads from a row to the check-out
 * validation screen. Each row takes its name, unit, PIN, package ID and user ID from the first
 * package in its list. It counts that list's packages by type name and shows a pending icon based
 * on their delivery statuses. A tap on a row whose icon is visible opens the validation screen at
 * once; any other tap first asks for the 4-digit PIN and opens the screen only on a match.
 * searchCheckOutResident rebuilds residentMap and mList from filteredResidentMap, and binding and
 * item count read those two, so they must always change together.
 */
package com.talronia.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.talronia.R;
import com.talronia.individual_apartment.Packages.admin.PackageCheckOutValidationActivity;
import com.talronia.models.PackageCheckOutQueue;
import com.talronia.parse.ParseHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class PackageCheckOutQueueAdapter extends RecyclerView.Adapter<PackageCheckOutQueueAdapter.ViewHolder> {
    private final Context mContext;
    private final LayoutInflater inflater;

    /**
     * Compared with the viewType that onCreateViewHolder receives.
     */
    private static final int DELIVERY_PENDING = 13;
    /**
     * The constructor stores the caller's own map object here, so each search clears and refills
     * the caller's map; its size is the item count.
     */
    private Map<String, List<PackageCheckOutQueue>> residentMap = new HashMap<>();

    /**
     * A separate map filled once in the constructor with every entry; searches read from it, and
     * an empty query copies it back whole.
     */
    private Map<String, List<PackageCheckOutQueue>> filteredResidentMap;
    /**
     * Holds the entries of residentMap in the order that gives each row its position; it is
     * rebuilt from residentMap after each search so both hold the same entries.
     */
    private List<Map.Entry<String, List<PackageCheckOutQueue>>> mList;

    /**
     * Passed on to the validation screen only for the three regional or company roles checked
     * there.
     */
    private String apartmentID;
    /**
     * Replaced on every bind and holds the type names of one resident's packages for counting;
     * searches also clear it.
     */
    private List<String> boxCountList = new ArrayList<String>();


    /**
     * Every list in packages must be non-empty, since binding reads element 0 of each.
     */
    public PackageCheckOutQueueAdapter(Context context, Map<String, List<PackageCheckOutQueue>> packages,String aptID) {
        this.mContext = context;
        residentMap = packages;
        apartmentID = aptID;
        inflater = LayoutInflater.from(context);
        filteredResidentMap = new HashMap<>();
        filteredResidentMap.putAll(packages);
        mList = new ArrayList<>(packages.entrySet());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.list_item_checkout_package_queue, null);
        ViewHolder holder = new ViewHolder(view);

        if (viewType == DELIVERY_PENDING) {
            holder.pendingDelivery.setVisibility(View.VISIBLE);
        }
        holder.pendingDelivery.setVisibility(View.GONE);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // mList and residentMap hold the same entries, so every position below getItemCount has an
        // entry here.
        final Map.Entry<String, List<PackageCheckOutQueue>> entry = mList.get(position);

        // The first package stands for the whole resident: its user ID, PIN and package ID are the
        // ones the click handler and PIN check use below.
        final String mUserID = entry.getValue().get(0).getUserID();
        holder.username.setText(entry.getValue().get(0).getUserName());
        holder.aptname.setText(entry.getValue().get(0).getBuildingUnit());


        final int packagePinCode = entry.getValue().get(0).getPinCode();
        final String packageID = entry.getValue().get(0).getPackageID();

        boxCountList = new ArrayList<String>();
        // Starts hidden so that a recycled row shows no icon left over from another resident
        // before this resident's statuses are read.
        holder.pendingDelivery.setVisibility(View.GONE);
        for (PackageCheckOutQueue pk : entry.getValue()) {

            // Each package with a non-null status overwrites the icon's visibility, so the last
            // such package in the list decides it. A null status leaves the icon hidden or as an
            // earlier package of this resident set it.
            if(pk.getDeliveryStatus()!= null){
                if(pk.getDeliveryStatus().equalsIgnoreCase("pending")){
                    holder.pendingDelivery.setVisibility(View.VISIBLE);
                }else{
                    holder.pendingDelivery.setVisibility(View.GONE);
                }
            }
            // Only the four names below are counted and any other name is skipped; a null name
            // throws, as any switch on a null String does.
            switch (pk.getPackageTypeName()) {
                case "Large Box":
                    boxCountList.add(pk.getPackageTypeName());
                    break;
                case "Small Box":
                    boxCountList.add(pk.getPackageTypeName());
                    break;
                case "Envelope":
                    boxCountList.add(pk.getPackageTypeName());
                    break;
                case "Other":
                    boxCountList.add(pk.getPackageTypeName());
                    break;
            }
        }
        // For the types Large Box, Envelope, Large Box this gives large 2, small 0, envelope 1 and
        // other 0, so only the large box and envelope groups are shown below.
        int large = Collections.frequency(boxCountList, "Large Box");
        int small = Collections.frequency(boxCountList, "Small Box");
        int envelope = Collections.frequency(boxCountList, "Envelope");
        int other = Collections.frequency(boxCountList, "Other");

        // A zero count hides the count, the label and the separator view together, and empties the
        // count so that a recycled row passes no older number on.
        if (large > 0) {
            holder.mLargeboxCount.setText(large + "");
            holder.mLargeboxCount.setVisibility(View.VISIBLE);
            holder.largebox.setVisibility(View.VISIBLE);
            holder.mLargeBoxView.setVisibility(View.VISIBLE);

        } else {
            holder.mLargeboxCount.setText("");
            holder.mLargeboxCount.setVisibility(View.GONE);
            holder.largebox.setVisibility(View.GONE);
            holder.mLargeBoxView.setVisibility(View.GONE);
        }

        if (small > 0) {
            holder.mSmallboxCount.setText(small + "");
            holder.mSmallboxCount.setVisibility(View.VISIBLE);
            holder.smallbox.setVisibility(View.VISIBLE);
            holder.mSmallBoxView.setVisibility(View.VISIBLE);

        } else {
            holder.mSmallboxCount.setText("");
            holder.mSmallboxCount.setVisibility(View.GONE);
            holder.smallbox.setVisibility(View.GONE);
            holder.mSmallBoxView.setVisibility(View.GONE);
        }
        if (envelope > 0) {
            holder.mEnvelopeCount.setText(envelope + "");
            holder.mEnvelopeCount.setVisibility(View.VISIBLE);
            holder.envelope.setVisibility(View.VISIBLE);
            holder.mEnvelopeView.setVisibility(View.VISIBLE);

        } else {
            holder.mEnvelopeCount.setText("");
            holder.mEnvelopeCount.setVisibility(View.GONE);
            holder.envelope.setVisibility(View.GONE);
            holder.mEnvelopeView.setVisibility(View.GONE);
        }
        if (other > 0) {
            holder.mOtherCount.setText(other + "");
            holder.mOtherCount.setVisibility(View.VISIBLE);
            holder.other.setVisibility(View.VISIBLE);
            holder.mOtherView.setVisibility(View.VISIBLE);

        } else {
            holder.mOtherCount.setText("");
            holder.mOtherCount.setVisibility(View.GONE);
            holder.other.setVisibility(View.GONE);
            holder.mOtherView.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // isShown is true only while the icon and all its ancestors are visible, so a row
                // whose last non-null status was "pending" skips the PIN dialog and passes
                // "pending" as the status.
                if(holder.pendingDelivery.isShown()){
                    goToPackageCheckOutValidationActivity(holder,packagePinCode,packageID,"pending",mUserID);
                }else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.AlertDialogTheme);
                    LayoutInflater myLayout = LayoutInflater.from(mContext);

                    final View dialogView = myLayout.inflate(R.layout.package_checkout_pin_validation_alert, null);
                    final TextView resident_name = (TextView) dialogView.findViewById(R.id.resident_name_pinID);
                    final TextView building_name = (TextView) dialogView.findViewById(R.id.building_pinID);
                    final TextView instruction = (TextView) dialogView.findViewById(R.id.pinValidationTextID);
                    resident_name.setText(holder.username.getText());
                    building_name.setText(holder.aptname.getText());

                    final TextView pinSectionField = (TextView) dialogView.findViewById(R.id.pinValidationTextViewID);
                    final EditText pinValidation = (EditText) dialogView.findViewById(R.id.pinValidationID);
                    final TextView cancel = (TextView) dialogView.findViewById(R.id.cancelPinValidationID);
                    final TextView proceed = (TextView) dialogView.findViewById(R.id.proceedPinValidationID);

                    builder.setView(dialogView);
                    final AlertDialog dialog = builder.create();

                    // The keyboard opens together with the dialog so the PIN can be typed at once.
                    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                    dialog.show();
                    // Back presses and outside taps do not close the dialog; only Cancel or a
                    // matching PIN dismisses it.
                    dialog.setCancelable(false);

                    // Tapping the label moves focus to the PIN field and asks for the keyboard
                    // again.
                    pinSectionField.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            pinValidation.requestFocus();
                            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.showSoftInput(pinValidation, InputMethodManager.SHOW_IMPLICIT);

                            }
                    });

                    // The filter caps input at 4 characters, so the length test in onTextChanged
                    // enables Proceed only at exactly 4.
                    pinValidation.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
                    pinValidation.setLetterSpacing(1);
                    pinValidation.setCursorVisible(false);
                    pinValidation.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                            // At 4 characters Proceed takes the on colour and is enabled. Any
                            // shorter text greys and disables it and resets the instruction, which
                            // also clears an earlier mismatch message.
                            if (pinValidation.getText().length() > 3) {
                                proceed.setBackgroundColor(ContextCompat.getColor(mContext, R.color.packages_toggle_on));
                                proceed.setEnabled(true);
                            } else {
                                proceed.setBackgroundColor(ContextCompat.getColor(mContext, android.R.color.darker_gray));
                                proceed.setEnabled(false);
                                instruction.setText("Enter 4 digit pin");
                                instruction.setTextColor(ContextCompat.getColor(mContext, android.R.color.darker_gray));
                            }

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                        }
                    });

                    // Both branches dismiss the dialog; a non-empty field is emptied first.
                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (pinValidation.getText().length() > 0) {
                                pinValidation.setText("");
                                dialog.dismiss();
                            } else {
                                dialog.dismiss();
                            }

                        }
                    });
                    proceed.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // The typed text must equal the PIN written as a decimal string, so a
                            // stored 4821 matches only "4821".
                            if (pinValidation.getText().length() == 4) {
                                String a = pinValidation.getText().toString();
                                String b = Integer.toString(packagePinCode);

                                if (b.equalsIgnoreCase(a)) {
                                    // Passes on the status of the first package; the helper turns
                                    // anything but "pending" into "not pending".
                                    String delivery_status = entry.getValue().get(0).getDeliveryStatus();
                                    goToPackageCheckOutValidationActivity(holder,packagePinCode,packageID,delivery_status,mUserID);
                                    dialog.dismiss();

                                } else {
                                    instruction.setText("Pin code does not match.");
                                    instruction.setTextColor(ContextCompat.getColor(mContext, R.color.red_light));
                                }
                            } else {
                                // With 1 to 3 characters a red length message appears; an empty
                                // field changes nothing.
                                if (pinValidation.getText().length() > 0 && pinValidation.getText().length() < 4) {
                                    instruction.setText("Pin code must be 4 digits");
                                    instruction.setTextColor(ContextCompat.getColor(mContext, R.color.red_light));
                                }
                            }
                        }
                    });
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        // After the constructor and after each search, residentMap and mList hold the same
        // entries, so this count matches the positions onBindViewHolder reads.
        return residentMap.size();
    }

    /**
     * Filters with a case-insensitive match on name plus unit. An empty query restores every
     * original entry under its original key. Otherwise matching packages are regrouped under their
     * user ID, so a row lists only the packages that matched. For example, the query "ann 4b"
     * becomes "ann4b" and matches a package of "Ann" in unit "4B".
     */
    public void searchCheckOutResident(String charText) {
        try {
            charText = charText.toLowerCase(Locale.getDefault());
            // residentMap and mList are cleared and refilled together, and then the adapter is
            // told that the whole data set changed.
            residentMap.clear();
            mList.clear();
            boxCountList.clear();
            if (charText.length() == 0) {
                residentMap.putAll(filteredResidentMap);
            } else {
                for (Map.Entry<String, List<PackageCheckOutQueue>> entry : filteredResidentMap.entrySet()) {
                    for (int i = 0; i < entry.getValue().size(); i++) {
                        // Name and unit are joined with all whitespace removed, so a query can
                        // span the boundary between the two fields.
                        // A missing name or unit counts as empty.
                        String userName = entry.getValue().get(i).getUserName() == null ? "" : entry.getValue().get(i).getUserName();
                        String buildingUnit = entry.getValue().get(i).getBuildingUnit() == null ? "" : entry.getValue().get(i).getBuildingUnit();
                        String text = userName.replaceAll("\\s", "") + buildingUnit.replaceAll("\\s", "");
                        if (text.toLowerCase(Locale.getDefault()).contains(charText.replaceAll("\\s", ""))) {
                            // each resident keeps its own list of matching packages
                            String userID = entry.getValue().get(i).getUserID();
                            // The first match for a user ID creates that user's list; later
                            // matches append to it.
                            List<PackageCheckOutQueue> pk = residentMap.get(userID);
                            if (pk == null) {
                                pk = new ArrayList<PackageCheckOutQueue>();
                                residentMap.put(userID, pk);
                            }
                            pk.add(entry.getValue().get(i));
                        }
                    }
                }
            }
            // mList is built from residentMap only after the map is complete, so row order follows
            // the HashMap's iteration order.
            mList.addAll(residentMap.entrySet());
            PackageCheckOutQueueAdapter.this.notifyDataSetChanged();
        }catch (NullPointerException ex){
            ex.getMessage();
        }
    }

    /**
     * Puts the row's displayed values into extras and starts the validation screen. It is called
     * from the pending-icon shortcut and again after a correct PIN.
     */
    private void goToPackageCheckOutValidationActivity(ViewHolder holder,int packagePinCode,String packageID,String delivery_pending,String mUserID) {

        Intent intentPackageCheckOutDataActivity = new Intent(mContext, PackageCheckOutValidationActivity.class);

        // The type counts are read back from the row's TextViews; a hidden count view passes on an
        // empty text.
        intentPackageCheckOutDataActivity.putExtra("residentName_checkout", holder.username.getText().toString().trim());
        intentPackageCheckOutDataActivity.putExtra("buildingUnit_checkout", holder.aptname.getText().toString().trim());
        intentPackageCheckOutDataActivity.putExtra("largebox_checkout", holder.mLargeboxCount.getText().toString().trim());
        intentPackageCheckOutDataActivity.putExtra("smallbox_checkout", holder.mSmallboxCount.getText().toString().trim());
        intentPackageCheckOutDataActivity.putExtra("envelope_checkout", holder.mEnvelopeCount.getText().toString().trim());
        intentPackageCheckOutDataActivity.putExtra("other_checkout", holder.mOtherCount.getText().toString().trim());
        intentPackageCheckOutDataActivity.putExtra("pin_code", Integer.toString(packagePinCode));
        intentPackageCheckOutDataActivity.putExtra("m_user_id", mUserID);
        intentPackageCheckOutDataActivity.putExtra("package_id", packageID);

        // Only these three roles receive the apartment ID extra; any other role sends none.
        if (ParseHelper.getRole().toString().equalsIgnoreCase("REGIONAL_ADMIN") ||
                ParseHelper.getRole().toString().equalsIgnoreCase("COMPANY_ADMIN") ||
                ParseHelper.getRole().toString().equalsIgnoreCase("REGIONAL_STAFF")) {

            intentPackageCheckOutDataActivity.putExtra("apartmentIDPackageCheckOutQueueAdapterIntent", apartmentID);
        }

        // The extra keeps the given status when it equals "pending" ignoring case, so "Pending"
        // passes as is; null, empty or any other status becomes "not pending".
        if(delivery_pending != null && delivery_pending.equalsIgnoreCase("pending") && !delivery_pending.equals("")){
            intentPackageCheckOutDataActivity.putExtra("delivery_pending", delivery_pending);
        }else{
            intentPackageCheckOutDataActivity.putExtra("delivery_pending","not pending");
        }

        intentPackageCheckOutDataActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intentPackageCheckOutDataActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        mContext.startActivity(intentPackageCheckOutDataActivity);
    }

    /**
     * Holds the row's views, found once at creation: the name and unit texts, a label, a count and
     * a separator view for each of the four types, and the pending-delivery icon.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView username, aptname, envelope, largebox, smallbox, other,
                mEnvelopeCount, mLargeboxCount, mSmallboxCount, mOtherCount;
        private final ImageView pendingDelivery;
        private final View mEnvelopeView,mLargeBoxView,mSmallBoxView,mOtherView;

        public ViewHolder(View itemView) {
            super(itemView);
            username = (TextView) itemView.findViewById(R.id.userName_checkOutPackageID);
            aptname = (TextView) itemView.findViewById(R.id.apartment_checkOutPackageID);
            envelope = (TextView) itemView.findViewById(R.id.envelope_checkOutPackageID);
            largebox = (TextView) itemView.findViewById(R.id.largeBox_checkOutPackageID);
            smallbox = (TextView) itemView.findViewById(R.id.smallBox_checkOutPackageID);
            other = (TextView) itemView.findViewById(R.id.other_checkOutPackageID);

            mEnvelopeCount = (TextView) itemView.findViewById(R.id.envelope_checkOutPackageCountID);
            mLargeboxCount = (TextView) itemView.findViewById(R.id.largeBox_checkOutPackageCountID);
            mSmallboxCount = (TextView) itemView.findViewById(R.id.smallBox_checkOutPackageCountID);
            mOtherCount = (TextView) itemView.findViewById(R.id.other_checkOutPackageCountID);

            mEnvelopeView = (View) itemView.findViewById(R.id.envelope_co_viewID);
            mLargeBoxView = (View) itemView.findViewById(R.id.large_co_viewID);
            mSmallBoxView = (View) itemView.findViewById(R.id.small_co_viewID);
            mOtherView = (View) itemView.findViewById(R.id.other_co_viewID);

            pendingDelivery = (ImageView) itemView.findViewById(R.id.deliveryConfirmedImageID);

        }

    }
}
