/*
 * Shows the residents who have checked-out package flags for one apartment complex. onCreateView
 * prepares the views, both layout managers, the loading dialog and the complex ID. onViewCreated
 * subscribes to a deferred query that runs getCheckedOutResidentData on an IO thread. onNext, on
 * the main thread, fills the RecyclerView or the empty-state text and closes the dialog. The
 * result goes only to the list, and no host callback is required. onDestroy unsubscribes so
 * results stop reaching the views.
 */
package com.talronia.individual_apartment.Packages.admin.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talronia.R;
import com.talronia.adapters.CheckOutResidentNameLogAdapter;
import com.talronia.models.NotificationPackageQueue;
import com.talronia.parse.ParseHelper;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func0;
import rx.schedulers.Schedulers;

public class CheckOutLogFragment extends Fragment {

    private TextView textView;
    private RecyclerView recyclerView;
    private LinearLayoutManager linearLayoutManager;
    private GridLayoutManager gridLayoutManager;
    private CheckOutResidentNameLogAdapter checkoutResidentNameLogAdapter;
    /**
     * Created in onCreateView and only appended to afterward, by getCheckedOutResidentData on the
     * IO thread.
     */
    private List<NotificationPackageQueue> checkedOutResidentList;
    /**
     * Must be set in onCreateView before onViewCreated subscribes, since the deferred query reads
     * it.
     */
    private String apartmentID;
    /**
     * Kept so onDestroy can stop delivery after the fragment is gone.
     */
    private Subscription subscription;
    private AlertDialog inProgressDialog;


    public CheckOutLogFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_check_out_log, container, false);
        textView = (TextView) rootView.findViewById(R.id.checkout_log_textID);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.checkout_resident_list_recyclerviewID);
        // onNext chooses between this manager and the two-column grid according to how many names
        // come back.
        linearLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        gridLayoutManager = new GridLayoutManager(getActivity().getApplicationContext(), 2);
        checkedOutResidentList = new ArrayList<>();
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogTheme);
        builder.setView(inflater.inflate(R.layout.loading_alert, null));
        inProgressDialog = builder.create();
        // Admin and regional-staff roles take the complex from the "aptIDPackageLogActivityIntent"
        // argument, and every other role uses ParseHelper's selected complex.
        if (ParseHelper.getRole().toString().equalsIgnoreCase("REGIONAL_ADMIN") ||
                ParseHelper.getRole().toString().equalsIgnoreCase("COMPANY_ADMIN") ||
                ParseHelper.getRole().toString().equalsIgnoreCase("REGIONAL_STAFF")) {
            apartmentID = getArguments().getString("aptIDPackageLogActivityIntent");
        } else {
            apartmentID = ParseHelper.getSelectedApartmentID();
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Stays up until onNext or onError dismisses it, because it cannot be cancelled.
        inProgressDialog.show();
        inProgressDialog.setCancelable(false);
        // The blocking Parse work runs on the IO scheduler. Callbacks return to the main thread
        // because they change views.
        subscription = getObservableData().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Errors only close the progress dialog.
                    @Override
                    public void onError(Throwable e) {
                        inProgressDialog.dismiss();
                    }

                    @Override
                    public void onNext(List<String> checkedOutResidentNames) {
                        // With no names, the text view replaces the list.
                        if (checkedOutResidentNames.size() > 0) {
                            textView.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        } else {
                            textView.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }
                        checkoutResidentNameLogAdapter = new CheckOutResidentNameLogAdapter(getContext(), checkedOutResidentNames, apartmentID);
                        recyclerView.setAdapter(checkoutResidentNameLogAdapter);
                        checkoutResidentNameLogAdapter.notifyDataSetChanged();
                        // One name or none gets the linear layout, and two or more get the grid.
                        // For example, five names fill three rows of two columns.
                        if (checkedOutResidentNames.size() <= 1) {
                            recyclerView.setLayoutManager(linearLayoutManager);
                        } else {
                            recyclerView.setLayoutManager(gridLayoutManager);
                        }
                        inProgressDialog.dismiss();

                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this, onNext no longer reaches views of a destroyed fragment.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * Pages through the PackageFlag rows flagged as checked out for the complex, newest update
     * first, then builds "userID,fullName,buildingUnit" strings with no string repeated. Runs on
     * the IO thread.
     */
    private List<String> getCheckedOutResidentData(String apartmentID) {
        List<String> uniqueCheckedOutNames = new ArrayList<>();
        List<String> sortedList = new ArrayList<>();
        List<ParseObject> parse = new ArrayList<>();
        ParseQuery<ParseObject> parseQuery = ParseQuery.getQuery("PackageFlag");
        parseQuery.whereEqualTo("hasPackageCheckedOut", true);
        parseQuery.whereEqualTo("aptComplexID", apartmentID);
        parseQuery.addDescendingOrder("updatedAt");
        parseQuery.include("recipient");
        // The page size starts at 100, and the loop below grows it by 100 per round.
        parseQuery.setLimit(100);
        int skip = 0;
        int top = 100;
        try {
            List<ParseObject> parseObjectList = parseQuery.find();
            parse.addAll(parseObjectList);
            // Example with 250 rows: 100 come first. Then skip 100 with limit 200 returns 150, and
            // the total of 250 still reaches top 200. Then skip 300 with limit 300 returns none,
            // and 250 is below 300, so the loop stops.
            while (parseObjectList.size() >= top) {
                skip += top;
                top += 100;
                ParseQuery<ParseObject> query = ParseQuery.getQuery("PackageFlag");
                query.whereEqualTo("hasPackageCheckedOut", true);
                query.whereEqualTo("aptComplexID", apartmentID);
                query.addDescendingOrder("updatedAt");
                query.include("recipient");
                query.setSkip(skip);
                query.setLimit(top);
                List<ParseObject> resultList = query.find();
                parseObjectList.addAll(resultList);
                parse.clear();
                parse.addAll(parseObjectList);
            }
            for (ParseObject object : parse) {
                NotificationPackageQueue notificationPackageQueue = new NotificationPackageQueue();
                ParseObject parseObject = object.getParseObject("recipient");
                // Rows without a recipient are dropped.
                if (parseObject != null) {
                    // fetchIfNeeded contacts the server only when the recipient's fields are not
                    // already loaded. A failure raises ParseException into the catch below.
                    notificationPackageQueue.setFullName(parseObject.fetchIfNeeded().getString("fullName"));
                    notificationPackageQueue.setUserName(parseObject.fetchIfNeeded().getString("username"));
                    notificationPackageQueue.setUserID(parseObject.getObjectId());
                    notificationPackageQueue.setBuildingUnit(parseObject.fetchIfNeeded().getString("buildingUnit"));
                    notificationPackageQueue.setAptComplexID(object.getString("aptComplexID"));
                    checkedOutResidentList.add(notificationPackageQueue);
                }

            }
        } catch (com.parse.ParseException e) {
            // A failed query goes to the subscriber's onError, not on as an empty log.
            throw new RuntimeException(e);
        }
        // Builds one comma-joined string per resident, in query order.
        for (int i = 0; i < checkedOutResidentList.size(); i++) {
            if (!uniqueCheckedOutNames.contains(checkedOutResidentList.get(i).getUserID())) {
                uniqueCheckedOutNames.add(checkedOutResidentList.get(i).getUserID()
                        + "," + checkedOutResidentList.get(i).getFullName() + "," + checkedOutResidentList.get(i).getBuildingUnit());
            }
        }
        // For each resident, appends every joined string whose name and unit match (ignoring
        // case), unless it is already there. Example: id1/A/101, id2/B/202, id1/A/101 yield
        // id1,A,101 and id2,B,202.
        for (int k = 0; k < checkedOutResidentList.size(); k++) {
            String userNameBuildUnitPosition = checkedOutResidentList.get(k).getUserID()
                    + "," + checkedOutResidentList.get(k).getFullName() + "," + checkedOutResidentList.get(k).getBuildingUnit();
            for (int j = 0; j < uniqueCheckedOutNames.size(); j++) {
                String userNameBuildUnitInUniqueList = uniqueCheckedOutNames.get(j);
                // With the -1 limit, trailing empty fields survive, so index 2 exists even for an
                // empty unit.
                String[] splitUserNamePosition = userNameBuildUnitPosition.split(",", -1);
                String[] splitUserNamePositionUnique = userNameBuildUnitInUniqueList.split(",", -1);
                // The userID is left out of the comparison, so same-name, same-unit users are
                // placed together.
                if ((splitUserNamePosition[1] + splitUserNamePosition[2]).equalsIgnoreCase(splitUserNamePositionUnique[1] + splitUserNamePositionUnique[2])) {
                    if (!sortedList.contains(splitUserNamePositionUnique[0] + "," + splitUserNamePositionUnique[1] + "," + splitUserNamePositionUnique[2])) {
                        sortedList.add(splitUserNamePositionUnique[0] + "," + splitUserNamePositionUnique[1] + "," + splitUserNamePositionUnique[2]);
                    }
                }
            }
        }
        return sortedList;
    }

    /**
     * Deferring keeps the query from running until subscription, which lets subscribeOn put it on
     * the IO thread.
     */
    public Observable<List<String>> getObservableData() {
        return Observable.defer(new Func0<Observable<List<String>>>() {
            @Override
            public Observable<List<String>> call() {
                return Observable.just(getCheckedOutResidentData(apartmentID));
            }
        });
    }
}
