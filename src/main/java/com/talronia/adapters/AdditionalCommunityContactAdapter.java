/*
 * Shows extra community contacts as rows, each with a coloured initial badge, the name with its
 * first letter upper-cased and the contact value, and turns a tap into a dial or email action.
 * onCreateViewHolder inflates the data-binding layout and hands it the helper and a user model.
 * onBindViewHolder puts the list item into that binding, then reads the shown values and the tap
 * behaviour back out of the binding rather than from the list. BindingHolder only carries the
 * binding between those two calls, and the constructor keeps the given list, whose size drives
 * getItemCount.
 */
package com.talronia.adapters;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.talronia.R;
import com.talronia.databinding.ListItemAdditionalCommunityContactBinding;
import com.talronia.helpers.GeneralHelper;
import com.talronia.models.CommunityAdditionalContacts;
import com.talronia.parse.ParseHelper;
import com.parse.ParseUser;

import java.util.List;

public class AdditionalCommunityContactAdapter
        extends RecyclerView.Adapter<AdditionalCommunityContactAdapter.BindingHolder> {
    /**
     * Rows are read from this list by position in onBindViewHolder; the constructor stores the
     * caller's list as given.
     */
    private List<CommunityAdditionalContacts> list;
    /**
     * Handed to each new binding in onCreateViewHolder; the email branch of the tap handler reads
     * the active apartment back through that binding.
     */
    protected ParseHelper parseHelper;

    public AdditionalCommunityContactAdapter(List<CommunityAdditionalContacts> list) {
        this.list = list;
    }

    @Override
    public BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ListItemAdditionalCommunityContactBinding binding = DataBindingUtil
                .inflate(LayoutInflater.from(parent.getContext()), R.layout.list_item_additional_community_contact, parent, false);
        // helpers in xml
        binding.setParseHelper(parseHelper);
        // model
        binding.setParseUser(new ParseUser());
        BindingHolder bindingHolder = new BindingHolder(binding);
        return bindingHolder;
    }

    @Override
    public void onBindViewHolder(BindingHolder holder, int position) {
        final CommunityAdditionalContacts communityAdditionalContacts = list.get(position);
        final ListItemAdditionalCommunityContactBinding binding = holder.getBinding();
        // 13 is the generated binding id of the contact item variable
        binding.setVariable(13, communityAdditionalContacts);

        // The name is read back from the binding just set, so this must follow setVariable. Its
        // first character is upper-cased for the badge and put in front of the rest for the label,
        // e.g. "office" gives "O" and "Office". A name of length zero makes substring(0, 1) throw.
        final String contactName = binding.getNewCommunityAdditionalContactCodeItem().getContactName();
        String contactNameFirstLetter1 = contactName.substring(0, 1);
        binding.accContactNameInitial.setText(contactNameFirstLetter1.toUpperCase());

        String contactNameFirstLetter2 = contactNameFirstLetter1.toUpperCase() + contactName.substring(1);
        binding.accContactName.setText(contactNameFirstLetter2);

        final String contactValue = binding.getNewCommunityAdditionalContactCodeItem().getContactValue();
        binding.accContactValue.setText(contactValue);

        // Positions 0 to 4 each get a fixed badge colour; later positions are not touched here, so
        // a recycled view keeps the colour it last had.
        if (position == 0) {
            binding.accInitialCard.setCardBackgroundColor(
                    ContextCompat.getColor(binding.getRoot().getContext().getApplicationContext(), android.R.color.holo_blue_bright));
        } else if (position == 1) {
            binding.accInitialCard.setCardBackgroundColor(
                    ContextCompat.getColor(binding.getRoot().getContext().getApplicationContext(), android.R.color.holo_orange_light));
        } else if (position == 2) {
            binding.accInitialCard.setCardBackgroundColor(
                    ContextCompat.getColor(binding.getRoot().getContext().getApplicationContext(), android.R.color.holo_red_light));
        } else if (position == 3) {
            binding.accInitialCard.setCardBackgroundColor(
                    ContextCompat.getColor(binding.getRoot().getContext().getApplicationContext(), android.R.color.holo_purple));
        } else if (position == 4) {
            binding.accInitialCard.setCardBackgroundColor(
                    ContextCompat.getColor(binding.getRoot().getContext().getApplicationContext(), android.R.color.holo_green_light));
        }

        // Applies the pending binding changes now, so the layout shows this row before it is drawn
        // instead of on the next frame.
        binding.executePendingBindings();
        // The listener reads type and value from the binding at tap time, so it acts on whatever
        // item the holder is bound to when tapped.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The type is matched ignoring case; a type other than phone or email does
                    // nothing on tap.
                    if (binding.getNewCommunityAdditionalContactCodeItem().getContactType().equalsIgnoreCase("phone")) {
                        // On a phone this opens the dialer with the number filled in; when
                        // GeneralHelper reports a tablet the tap does nothing. The resolveActivity
                        // check skips devices with no dialer.
                        if (!GeneralHelper.checkIsTablet(binding.getRoot().getContext())) {
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            intent.setData(Uri.parse("tel:" + binding.getNewCommunityAdditionalContactCodeItem().getContactValue()));
                            if (intent.resolveActivity(binding.getRoot().getContext().getPackageManager()) != null) {
                                binding.getRoot().getContext().startActivity(intent);
                            }
                        }
                    } else if (binding.getNewCommunityAdditionalContactCodeItem().getContactType().equalsIgnoreCase("email")) {
                        String[] recipients = {binding.getNewCommunityAdditionalContactCodeItem().getContactValue()};
                        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                        emailIntent.setData(Uri.parse("mailto:")); // only email apps should handle this
                        emailIntent.putExtra(Intent.EXTRA_EMAIL, recipients);
                        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "");
                        // The body puts two blank lines first, then the current user's name,
                        // phone, active apartment and building unit, all read at tap time, then a
                        // fixed app signature.
                        final String userFullName = binding.getParseUser().getCurrentUser().getString("fullName");
                        final String parseUserPhone = binding.getParseUser().getCurrentUser().getString("phone");
                        final String apartmentName2 = binding.getParseHelper().getActiveApartment().name;
                        final String parseUserBuildingUnit = binding.getParseUser().getCurrentUser().getString(
                                "buildingUnit");
                        final String emailBody = "\n\n--User Info--" +
                                "\n" + userFullName +
                                "\n" + "Ph: " + parseUserPhone +
                                "\n" + apartmentName2 +
                                "\n" + parseUserBuildingUnit +
                                "\n\n" + "Sent from the Communiqué Android App v2.5.0" + "\n" + "A Communiqué Product";
                        emailIntent.putExtra(Intent.EXTRA_TEXT, emailBody);

                        if (emailIntent.resolveActivity(binding.getRoot().getContext().getPackageManager()) != null) {
                            // A chooser makes the user pick the mail app on each tap.
                            binding.getRoot().getContext().startActivity(Intent.createChooser(emailIntent, "Send email using"));
                        }
                    }
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(binding.getRoot().getContext(),
                            "Sorry, your device does not support making call.", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Keeps the binding so onBindViewHolder can reach the row's views and variables without
     * findViewById.
     */
    public class BindingHolder extends RecyclerView.ViewHolder {
        private ListItemAdditionalCommunityContactBinding binding;

        public BindingHolder(ListItemAdditionalCommunityContactBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ListItemAdditionalCommunityContactBinding getBinding() {
            return binding;
        }
    }
}
