/*
 * Three roles (regional admin, company admin and regional staff) take the apartment id from an
 * intent extra, and all others use the active apartment. A background Parse query fetches that
 * Apartment when its "additionalContacts" field is set. Each entry is an inner array read as type,
 * name and value, turned into a model and appended to the shared list. When the query returns, the
 * callback notifies whatever adapter the RecyclerView holds. Pressing back empties the list and
 * finishes with the transition.
 */
package com.talronia.individual_apartment.general_user;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.talronia.R;
import com.talronia.adapters.AdditionalCommunityContactAdapter;
import com.talronia.databinding.ActivityNewAdditionalCommunityContactBinding;
import com.talronia.helpers.GeneralHelper;
import com.talronia.models.CommunityAdditionalContacts;
import com.talronia.parse.ParseHelper;
import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Lists the extra contacts stored on an apartment. The list is filled in the background from onCreate
 * and handed to the adapter in onStart.
 */
public class NewAdditionalCommunityContactActivity extends AppCompatActivity {
    /**
     * One-element array, so it can be passed straight to the whereContainedIn query.
     */
    private String[] aptComplexID;
    private Intent intent;
    /**
     * The query callback writes to this list and onStart's adapter is built from it, so the
     * display depends on the adapter reading this same list.
     */
    private List<CommunityAdditionalContacts> list;
    private ActivityNewAdditionalCommunityContactBinding binding;
    protected ParseHelper parseHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_additional_community_contact);
        binding.setParseHelper(parseHelper);
        list = new ArrayList<>();
        GeneralHelper.setStatusBarColor(getWindow(), getApplicationContext(), R.color.home_toolbar_color);
        // Null window transitions turn off the enter and exit animations for this screen.
        getWindow().setEnterTransition(null);
        getWindow().setExitTransition(null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(binding.getRoot().getContext());
        binding.recyclerviewOfContact.setLayoutManager(linearLayoutManager);

        intent = getIntent();
        if (binding.getParseHelper().getRole().toString().equalsIgnoreCase("REGIONAL_ADMIN")) {
            aptComplexID = new String[]{intent.getStringExtra("mSelectedApartmentIDIntentContactInfoToNACCA")};
        } else if (binding.getParseHelper().getRole().toString().equalsIgnoreCase("COMPANY_ADMIN")) {
            aptComplexID = new String[]{intent.getStringExtra("mSelectedApartmentIDIntentContactInfoToNACCA")};
        } else if (binding.getParseHelper().getRole().toString().equalsIgnoreCase("REGIONAL_STAFF")) {
            aptComplexID = new String[]{intent.getStringExtra("mSelectedApartmentIDIntentContactInfoToNACCA")};
        } else {
            aptComplexID = new String[]{binding.getParseHelper().getActiveApartment().objectID};
        }
        // This lookup runs in the background; the adapter built in onStart is refreshed when
        // the query returns.
        getAdditionalContactsInApartment(aptComplexID);
    }
    @Override
    protected void onStart() {
        // onStart runs on every return to the foreground and builds a new adapter over the same
        // list. The progress bar is hidden right away, even if the query has not returned yet.
        super.onStart();
        AdditionalCommunityContactAdapter additionalCommunityContactAdapter = new AdditionalCommunityContactAdapter(list);
        binding.recyclerviewOfContact.setAdapter(additionalCommunityContactAdapter);
        additionalCommunityContactAdapter.notifyDataSetChanged();
        binding.progressBarAdditionalCommunityContact.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // The list is emptied before finishing.
        if (list.size() > 0) {
            list.clear();
        }
        supportFinishAfterTransition();
    }

    private void getAdditionalContactsInApartment(String[] apartments) {
        ParseQuery<ParseObject> getApartment = ParseQuery.getQuery("Apartment");
        getApartment.whereContainedIn("objectId", Arrays.asList(apartments));
        // Apartments without the contacts field are excluded on the server, so getJSONArray below
        // finds the field present.
        getApartment.whereNotEqualTo("additionalContacts", null);
        getApartment.findInBackground(new FindCallback<ParseObject>() {
            @Override
            public void done(List<ParseObject> apartmentObjects, ParseException parseException) {
                if (parseException != null) {
                    parseException.printStackTrace();
                    return;
                }
            for (ParseObject apartmentObject : apartmentObjects) {
                // Each entry must be an inner array whose positions 0, 1 and 2 hold type, name and
                // value, for example ["email","Leasing","x"]. A malformed entry throws
                // JSONException, which is printed and skipped, and the remaining entries are still
                // read.
                if (apartmentObject.getJSONArray("additionalContacts").length() > 0) {
                    JSONArray array = apartmentObject.getJSONArray("additionalContacts");
                    if (array.length() > 0) {
                        for (int i = 0; i < array.length(); i++) {
                            try {
                                String contactType = array.getJSONArray(i).getString(0);
                                String contactName = array.getJSONArray(i).getString(1);
                                String contactValue = array.getJSONArray(i).getString(2);
                                CommunityAdditionalContacts communityAdditionalContacts = new CommunityAdditionalContacts();
                                communityAdditionalContacts.setContactType(contactType);
                                communityAdditionalContacts.setContactName(contactName);
                                communityAdditionalContacts.setContactValue(contactValue);
                                list.add(communityAdditionalContacts);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
                // The adapter is null if the query finishes before onStart has set one. In that
                // case the adapter created in onStart reads the already filled list.
                if (binding.recyclerviewOfContact.getAdapter() != null) {
                    binding.recyclerviewOfContact.getAdapter().notifyDataSetChanged();
                }
            }
        });
    }
}
