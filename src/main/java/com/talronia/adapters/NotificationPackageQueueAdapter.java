/*
 * Lists residents with checkboxes and builds mListOfCheckedBoxes, with one entry per unnotified,
 * not-hidden package of each ticked resident in the complex, queried from Parse. Ticking a row
 * fetches that resident's packages in the background, and unticking removes that resident's
 * entries by user ID. Select-all fetches every such package in the complex on the calling thread.
 * After each change, the host context, cast to NotificationPackageQueueInterface, receives the
 * shared list, and a local "custom-message" broadcast carries numOfCheckBoxSelected as a string.
 */
package com.talronia.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.talronia.R;
import com.talronia.models.NotificationPackageQueue;
import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class NotificationPackageQueueAdapter extends RecyclerView.Adapter<NotificationPackageQueueAdapter.ViewHolder> {
    private List<NotificationPackageQueue> list = new ArrayList<>();
    private LayoutInflater inflater;
    private Context mContext;
    /**
     * Counts ticked residents and is sent in each broadcast. The untick path lowers it only while
     * it is at least 1, and select-all sets it to the number of rows.
     */
    private int numOfCheckBoxSelected;
    private String apartmentID;
    private NotificationPackageQueueInterface mNotificationPackageQueueInterface;
    /**
     * The same list object goes to the host every time, so the host sees any later additions and
     * removals.
     */
    private final List<NotificationPackageQueue> mListOfCheckedBoxes = new ArrayList<>();

    public interface NotificationPackageQueueInterface {
        public List<NotificationPackageQueue> getAllNotificationPackageQueueList(List<NotificationPackageQueue> listOfCheckedBoxes);
    }

    /**
     * Leaves context, inflater and apartmentID null, so creating rows or broadcasting needs the
     * other constructor.
     */
    public NotificationPackageQueueAdapter() {
        numOfCheckBoxSelected = 0;
    }

    public NotificationPackageQueueAdapter(Context mContext, List<NotificationPackageQueue> list, String apartmentID) {
        numOfCheckBoxSelected = 0;
        this.mContext = mContext;
        this.list = list;
        this.apartmentID = apartmentID;
        inflater = LayoutInflater.from(mContext);
    }

    public void selectAllNotification() {
        // Empties the checked list so that select-all rebuilds it instead of adding duplicate
        // package entries.
        while (mListOfCheckedBoxes.size() > 0) {
            mListOfCheckedBoxes.clear();
        }
        // Marks every row as selected so the rebind caused by notifyDataSetChanged shows all boxes
        // ticked.
        for (NotificationPackageQueue notificationPackageQueue : list)
            notificationPackageQueue.setSelected(true);

        // Fills the checked list with every unnotified, not-hidden package in the complex, with
        // its recipient's user ID, and counts every resident row as selected.
        getAllPackageData(apartmentID);
        // The host context must implement NotificationPackageQueueInterface, or this cast throws
        // ClassCastException.
        mNotificationPackageQueueInterface = (NotificationPackageQueueInterface) mContext;
        mNotificationPackageQueueInterface.getAllNotificationPackageQueueList(mListOfCheckedBoxes);
        sendLocalBroadcast();
        notifyDataSetChanged();
    }

    /**
     * Resets only the counter; the checked list and the rows' selected flags are left unchanged.
     */
    public void setNumOfCheckBoxSelectedToZero() {
        numOfCheckBoxSelected = 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.list_item_package_notification_queue, null);
        return new ViewHolder(v);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final NotificationPackageQueue notificationPackageQueue = list.get(position);
        final String userFullName = notificationPackageQueue.getFullName();
        final String userID = notificationPackageQueue.getUserID();
        final String buildingUnit = notificationPackageQueue.getBuildingUnit();
        holder.apartment.setText(buildingUnit);
        holder.userName.setText(userFullName);
        // The checkbox is restored from the model on each bind because the view may be recycled
        // from another resident.
        holder.checkbox.setChecked(list.get(position).isSelected());
        holder.checkbox.setOnClickListener(null);
        holder.checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A CheckBox toggles before its click listener runs, so isChecked already reports
                // the new state.
                if (holder.checkbox.isChecked()) {
                    // Uses getAdapterPosition rather than the bound position, because rows may
                    // have moved since binding.
                    list.get(holder.getAdapterPosition()).setSelected(true);

                    // Queries the resident's packages in the background; the host gets the list
                    // again once they are queued.
                    getPackageData(userID, apartmentID);

                } else {
                    // The counter is lowered here, while increases happen only when the package
                    // query succeeds.
                    if (numOfCheckBoxSelected >= 1) {
                        numOfCheckBoxSelected--;
                    }

                    list.get(holder.getAdapterPosition()).setSelected(false);
                    // Iterator.remove lets entries be dropped during the loop without a
                    // ConcurrentModificationException.
                    for (Iterator<NotificationPackageQueue> iter = mListOfCheckedBoxes.iterator(); iter.hasNext(); ) {
                        NotificationPackageQueue notificationPackageQueue = iter.next();
                        // Package entries are removed by a prefix match on the user ID.
                        if (notificationPackageQueue.getUserID().startsWith(userID)) {
                            iter.remove();
                        }
                    }
                }
                /////Call interface and pass the new list///////////////////////////
                mNotificationPackageQueueInterface = (NotificationPackageQueueInterface) mContext;
                mNotificationPackageQueueInterface.getAllNotificationPackageQueueList(mListOfCheckedBoxes);
                Log.d("mymacbook", numOfCheckBoxSelected + "");
                sendLocalBroadcast();
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        final CheckBox checkbox;
        final TextView apartment, userName;

        public ViewHolder(View itemView) {
            super(itemView);
            userName = (TextView) itemView.findViewById(R.id.userName_notifQueueID);
            apartment = (TextView) itemView.findViewById(R.id.apartment_notifQueueID);
            checkbox = (CheckBox) itemView.findViewById(R.id.checkbox_notifQueueID);
        }
    }

    private void sendLocalBroadcast() {
        // Local broadcasts reach only receivers registered with LocalBroadcastManager in this
        // app's process.
        Intent intent = new Intent("custom-message");
        intent.putExtra("numOfCheckedItem", Integer.toString(numOfCheckBoxSelected));
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
    }

    private void getPackageData(final String userID, String apartmentID) {
/////Get all the packages with the selected user///////////
        ParseObject parseObject = ParseObject.createWithoutData("_User", userID);
        ParseQuery<ParseObject> query = ParseQuery.getQuery("Package");
        query.whereEqualTo("recipient", parseObject);
        query.whereEqualTo("isRecipientNotified", false);
        // Newest packages come first.
        query.addDescendingOrder("createdAt");
        query.whereEqualTo("aptComplexID", apartmentID);
        // A not-equal test on true also keeps packages whose hidePackage is false or unset.
        query.whereNotEqualTo("hidePackage", true);
        query.findInBackground(new FindCallback<ParseObject>() {
            @Override
            public void done(List<ParseObject> packageResultList, ParseException e) {
                if (e == null) {
                    // Each entry holds the package ID and the resident's user ID. For example, a
                    // resident with 3 packages adds 3 entries that an untick later removes
                    // together.
                    for (ParseObject packageObject : packageResultList) {
                        NotificationPackageQueue notificationPackageQueue = new NotificationPackageQueue();
                        String packageID = packageObject.getObjectId();
                        notificationPackageQueue.setPackageID(packageID);
                        notificationPackageQueue.setUserID(userID);
                        mListOfCheckedBoxes.add(notificationPackageQueue);

                    }
                    // Counts one per selected resident, not per package.
                    numOfCheckBoxSelected += 1;
                } else {
                    // A failed query unticks the resident's row, since none of his packages
                    // were queued.
                    e.printStackTrace();
                    for (NotificationPackageQueue resident : list) {
                        if (userID.equals(resident.getUserID())) {
                            resident.setSelected(false);
                        }
                    }
                    notifyDataSetChanged();
                }
                // Runs on success and on failure, so the host and the broadcast always reflect the
                // outcome; it uses the interface set in the click handler before the query
                // started.
                mNotificationPackageQueueInterface.getAllNotificationPackageQueueList(mListOfCheckedBoxes);
                sendLocalBroadcast();
            }
        });
    }

    private void getAllPackageData(String apartmentID) {
        ParseQuery<ParseObject> pQuery = ParseQuery.getQuery("Package");
        pQuery.whereEqualTo("isRecipientNotified", false);
        pQuery.addDescendingOrder("createdAt");
        pQuery.whereEqualTo("aptComplexID", apartmentID);
        pQuery.whereNotEqualTo("hidePackage", true);
        try {
            // find() runs on the calling thread, so selectAllNotification does not return until
            // Parse answers.
            List<ParseObject> packageResultList = pQuery.find();

            for (ParseObject packageObject : packageResultList) {
                NotificationPackageQueue notificationPackageQueue = new NotificationPackageQueue();
                String packageID = packageObject.getObjectId();
                notificationPackageQueue.setPackageID(packageID);
                // Every matched package must have a recipient pointer; a missing one throws
                // NullPointerException, which the ParseException catch does not handle.
                notificationPackageQueue.setUserID(packageObject.getParseObject("recipient").getObjectId());
                mListOfCheckedBoxes.add(notificationPackageQueue);
            }
            // Counts resident rows, not packages; for example, 12 rows with 30 packages gives 12.
            // It is set only when the query succeeds.
            numOfCheckBoxSelected = list.size();
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
}
