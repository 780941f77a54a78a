/*
 * Loads `Message` rows from a Parse backend, turns them into `NewCMQMessageItem` objects for the
 * message screens, and reads or updates the package-pickup notice for the signed-in user.
 * `getScheduledMessageData` and `getMessageData` choose queries from the role `ParseHelper`
 * reports, run them synchronously with `find()`, filter the rows on the client against the first
 * apartment ID in `aptSorted`, and map each row to an item; `getCustomParseFile` and
 * `toLocalTimeZoneString` supply the placeholder image and the scheduled time. The four package
 * readers share one paginated query for the user's undelivered individual messages in the active
 * apartment, and each looks for the first row whose content starts with the package-notice prefix.
 * The three swipe and delivery methods write `deliveryStatus` in the background, read it back, and
 * then update the views passed in. The class has no fields, so every result depends only on the
 * arguments, `ParseHelper`'s static state and the server.
 */
package com.talronia.helpers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.talronia.R;
import com.talronia.models.NewCMQMessageItem;
import com.talronia.parse.ParseHelper;
import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.SaveCallback;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Every public method builds its own queries. The synchronous ones (`get*`, `check*`, `package*`)
 * block the calling thread on network calls until the server answers. The `*Delivery` and
 * `pickingUp*` methods return at once and finish in Parse callbacks.
 */
public class MessageHelper {
    /**
     * Returns unsent scheduled messages (`scheduleSent` equal to `false`) for admins only; all of
     * the work sits inside the `isAdmin` test, so any other user gets an empty list.
     * `aptSorted[0]` is the apartment used for recipient matching, so regional and company admins
     * need at least one entry in `aptSorted`. Each row that passes is converted and appended by
     * `makeQueryToGetScheduledMessageAndLoadDataIntoScheduleMsgList`.
     */
    public List<NewCMQMessageItem> getScheduledMessageData(final String[] aptSorted, final NewCMQMessageItem item,
                                                           final Context context) {

        final List<NewCMQMessageItem> scheduledMessageList = new ArrayList<>();

        if (ParseHelper.isAdmin()) {
            // Regional and company admins run two passes: first rows addressed through a
            // `recipients` array, then rows tied directly to an apartment through `aptComplexID`.
            // Any other admin role falls to the else branch and runs only the second pass.
            if (ParseHelper.getRole().toString().equalsIgnoreCase("REGIONAL_ADMIN")
                    || ParseHelper.getRole().toString().equalsIgnoreCase("COMPANY_ADMIN")) { // START With ADMIN Role
                ParseQuery<ParseObject> query = ParseQuery.getQuery("Message");
                query.whereEqualTo("scheduleSent", false);
                // The not-equal-to-null test keeps only rows that have a `recipients` value. The
                // `include` below brings the poster's data in the same round trip, so the later
                // `fetchIfNeeded` calls usually need no extra request.
                query.whereNotEqualTo("recipients", null);
                query.orderByDescending("updatedAt");
                query.whereExists("userWhoPosted");
                query.include("userWhoPosted");


                //Execute query
                try {
                    // Blocks until the server answers. A `ParseException` ends only this pass; the
                    // `aptComplexID` pass below has its own try and still runs.
                    final List<ParseObject> scheduleList = query.find();
                    for (int i = 0; i < scheduleList.size(); i++) {
                        if (ParseHelper.getRole().toString().equalsIgnoreCase("REGIONAL_ADMIN")
                                || ParseHelper.getRole().toString().equalsIgnoreCase("COMPANY_ADMIN")) {
                            JSONArray rec = scheduleList.get(i).getJSONArray("recipients");

                            // Matching is done on the client: a row is converted at the first
                            // `recipients` element whose string form equals `aptSorted[0]`,
                            // ignoring case, and the `break` stops later elements from adding it
                            // again. Example: `recipients` `["a1","A1"]` with `aptSorted[0]`
                            // `"a1"` gives one item.
                            for (int j = 0; j < rec.length(); j++) {
                                try {
                                    if (rec.get(j).toString().equalsIgnoreCase(aptSorted[0])) {
                                        makeQueryToGetScheduledMessageAndLoadDataIntoScheduleMsgList(scheduleList, i, item, context, scheduledMessageList);
                                        break;
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                        }
                    }
                } catch (com.parse.ParseException e) {
                    e.printStackTrace();
                }

                ParseQuery<ParseObject> aptquery = ParseQuery.getQuery("Message");
                aptquery.whereEqualTo("scheduleSent", false);
                // `whereContainedIn` accepts any apartment ID in `aptSorted`, not just the first,
                // so this pass returns rows for every listed apartment and adds them without a
                // further check. Newest edits come first because of the `updatedAt` ordering.
                aptquery.whereContainedIn("aptComplexID", Arrays.asList(aptSorted));
                aptquery.orderByDescending("updatedAt");
                aptquery.whereExists("userWhoPosted");
                aptquery.include("userWhoPosted");


                //Execute query
                try {
                    final List<ParseObject> scheduleList = aptquery.find();

                    for (int i = 0; i < scheduleList.size(); i++) {
                        makeQueryToGetScheduledMessageAndLoadDataIntoScheduleMsgList(scheduleList, i, item, context, scheduledMessageList);
                    }

                } catch (com.parse.ParseException e) {
                    e.printStackTrace();
                }
            } else // START With User Role
            {
                // Same `aptComplexID` pass as the second one above, without the recipients pass.
                ParseQuery<ParseObject> aptquery = ParseQuery.getQuery("Message");
                aptquery.whereEqualTo("scheduleSent", false);
                aptquery.whereContainedIn("aptComplexID", Arrays.asList(aptSorted));
                aptquery.orderByDescending("updatedAt");
                aptquery.whereExists("userWhoPosted");
                aptquery.include("userWhoPosted");


                //Execute query
                try {
                    final List<ParseObject> scheduleList = aptquery.find();

                    for (int i = 0; i < scheduleList.size(); i++) {
                        makeQueryToGetScheduledMessageAndLoadDataIntoScheduleMsgList(scheduleList, i, item, context, scheduledMessageList);
                    }

                } catch (com.parse.ParseException e) {
                    e.printStackTrace();
                }
            }
        }


        // Items keep the server order. For regional and company admins the recipient matches come
        // first, then the `aptComplexID` matches; a row that satisfies both passes is converted
        // once in each.
        return scheduledMessageList;
    }

    /**
     * Converts row `i` of `scheduleList` into an item and appends it to `scheduledMsgList`, which
     * serves as the output. Title and content each get an upper-cased first character, so both
     * must be non-empty strings. The creation time is formatted in the device's default zone and
     * locale. The scheduled time comes from the `scheduleTime` string through
     * `toLocalTimeZoneString`.
     */
    private void makeQueryToGetScheduledMessageAndLoadDataIntoScheduleMsgList(List<ParseObject> scheduleList, final int i,
                                                                              final NewCMQMessageItem item,
                                                                              final Context context,
                                                                              final List<NewCMQMessageItem> scheduledMsgList) {
        ParseObject obj = scheduleList.get(i).getParseObject("userWhoPosted");

        final NewCMQMessageItem result = new NewCMQMessageItem();
        String msgTitle = scheduleList.get(i).getString("messageTitle");
        // Only the first character changes: `"rent due"` becomes `"Rent due"`, and the rest keeps
        // its case.
        String msgTitleCap = msgTitle.substring(0, 1).toUpperCase() + msgTitle.substring(1);
        String msgContent = scheduleList.get(i).getString("messageContent");
        String msgContentCap = msgContent.substring(0, 1).toUpperCase() + msgContent.substring(1);
        Date d = scheduleList.get(i).getCreatedAt();
        // Short day and month names with a 12-hour clock and an AM/PM marker. `hh` pads the hour,
        // so four in the afternoon shows as `04` followed by `PM`.
        SimpleDateFormat sdf = new SimpleDateFormat("E MMM d, yyyy hh:mm a");
        String strDate = sdf.format(d);

        result.setTitle(msgTitleCap);
        result.setDisplayDate(strDate);
        result.setContent(msgContentCap);


        // `fetchIfNeeded` loads the poster only if its data is not already present, and it may go
        // to the network. If it throws, the poster and user photo stay unset, but the item is
        // still built and added below.
        try {
            if (obj == null) {
                // A row with an empty `userWhoPosted` pointer is shown as coming from a staff
                // member, with the app logo as its avatar.
                result.setPoster("Staff Member");
                result.setUserPhotos(getCustomParseFile(context));
            } else {
                result.setPoster(obj.fetchIfNeeded().getString("fullName"));
                ParseFile userPhoto = obj.fetchIfNeeded().getParseFile("userPhoto");
                // A poster without a `userPhoto` gets the logo file, so on this path
                // `setUserPhotos` never receives `null`.
                result.setUserPhotos(userPhoto != null ? userPhoto : getCustomParseFile(context));
            }

        } catch (com.parse.ParseException e) {
            e.printStackTrace();
        }

        // The message image falls back to the logo in the same way. This list always uses the
        // in-memory logo file, unlike `getMessageData`, which uses a file path.
        if (scheduleList.get(i).getParseFile("messagePhoto") == null) {
            result.setImage(getCustomParseFile(context));
        } else {
            result.setImage(scheduleList.get(i).getParseFile("messagePhoto"));
        }


        // `scheduleTime` is a string in UTC; it is converted to the device's zone for display.
        result.setScheduledDate(toLocalTimeZoneString(scheduleList.get(i).getString("scheduleTime")));

        scheduledMsgList.add(result);

    }

    /**
     * Builds an unsaved, in-memory `ParseFile` named `nomessagephoto.png` from the `home_logo`
     * drawable. The drawable must be a `BitmapDrawable`, or the cast throws `ClassCastException`.
     * The two-argument `getDrawable` needs API level 21 or higher. Each call encodes the bitmap
     * again and returns a new file object.
     */
    public ParseFile getCustomParseFile(Context context) {
        Bitmap bm = ((BitmapDrawable) context.getResources().getDrawable(R.drawable.home_logo, null)).getBitmap();
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // PNG is lossless, so Android ignores the quality value 10 and writes the full bitmap.
        bm.compress(Bitmap.CompressFormat.PNG, 10, stream);
        byte[] image = stream.toByteArray();

        ParseFile file = new ParseFile("nomessagephoto.png", image);

        return file;
    }

    /**
     * Returns sent messages inside a one-week window chosen by `buttonPosition`, kept only if they
     * belong to apartment `aptSorted[0]`. `scheduleSent` not equal to `false` also matches rows
     * that lack the field. Admins query apartment posts and announcements; other users get an OR
     * of role-dependent queries. Each row becomes an item with its title, content, edit time,
     * poster, images, package flag, delivery status and object ID. The call blocks on the network.
     */
    public List<NewCMQMessageItem> getMessageData(final String[] aptSorted, int buttonPosition, Context context) {

        final List<NewCMQMessageItem> msgList = new ArrayList<>();
        final List<ParseQuery<ParseObject>> queries = new ArrayList<>();


        Date currentDatee = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(currentDatee);
        int hourOfDay = cal.get(Calendar.HOUR_OF_DAY);
        int minute = cal.get(Calendar.MINUTE);
        int second = cal.get(Calendar.SECOND);
        int millisecond = cal.get(Calendar.MILLISECOND);

        // The window is measured in whole weeks from now. The `Calendar` uses the device's default
        // zone, and setting `WEEK_OF_MONTH` keeps the weekday and time of day.
        int tempWeek = cal.get(Calendar.WEEK_OF_MONTH);

        // Upper bound of the window: `buttonPosition - 1` weeks before now. A lenient `Calendar`
        // rolls into the previous month when the week value drops to 0 or below. Example: in week
        // 3 with `buttonPosition` 2 the value is 2, which is exactly seven days ago.
        int weekme = tempWeek - (buttonPosition - 1);
        Calendar calWeek = Calendar.getInstance();
        calWeek.set(Calendar.WEEK_OF_MONTH, weekme);
        Date todayWeek = calWeek.getTime();

        int thisWeek = cal.get(Calendar.WEEK_OF_MONTH);
        // Lower bound: `buttonPosition` weeks before now. So button 1 covers the last seven days,
        // button 2 covers from fourteen to seven days ago, and in general button n covers now
        // minus n weeks up to now minus (n-1) weeks.
        int weekmeToo = thisWeek - (buttonPosition);
        Calendar calLastWeek = Calendar.getInstance();
        calLastWeek.set(Calendar.WEEK_OF_MONTH, weekmeToo);
        Date lastWeekDate = calLastWeek.getTime();

        Log.d("mytime", todayWeek + " to " + lastWeekDate);


        // Admin branch: an OR of apartment posts and announcements, then the shared client-side
        // apartment filter.
        if (ParseHelper.isAdmin()) {
            ParseQuery<ParseObject> query = ParseQuery.getQuery("Message");
            query.whereContainedIn("aptComplexID", Arrays.asList(aptSorted));
            // Not-equal-to-`true` also keeps rows where `isIndividualMessage` is missing. Rows
            // marked individual are left to the other roles' queries.
            query.whereNotEqualTo("isIndividualMessage", true);
            query.whereNotEqualTo("scheduleSent", false);
            // Button 1 sets only a lower bound, so the newest week runs up to the moment of the
            // query. Later buttons are bounded on both ends.
            if (buttonPosition > 1) {
                query.whereLessThanOrEqualTo("createdAt", todayWeek);
                query.whereGreaterThanOrEqualTo("createdAt", lastWeekDate);
            } else {
                query.whereGreaterThanOrEqualTo("createdAt", lastWeekDate);
            }

            ParseQuery<ParseObject> getAnnouncements = ParseQuery.getQuery("Message");
            getAnnouncements.whereEqualTo("isAnnouncement", true);
            getAnnouncements.whereExists("recipients");
            // `recipients` is an array, so this matches when any of its elements equals any entry
            // of `aptSorted`.
            getAnnouncements.whereContainedIn("recipients", Arrays.asList(aptSorted));
            getAnnouncements.whereNotEqualTo("scheduleSent", false);
            if (buttonPosition > 1) {
                getAnnouncements.whereLessThanOrEqualTo("createdAt", todayWeek);
                getAnnouncements.whereGreaterThanOrEqualTo("createdAt", lastWeekDate);
            } else {
                getAnnouncements.whereGreaterThanOrEqualTo("createdAt", lastWeekDate);
            }


            queries.add(query);
            queries.add(getAnnouncements);


            // `ParseQuery.or` requires every subquery to be on the same class, `Message` here.
            // Ordering, the poster constraint, the `include` and the 1000-row cap are set on the
            // combined query and apply to the union.
            ParseQuery<ParseObject> orQuery = ParseQuery.or(queries);
            orQuery.orderByDescending("updatedAt");
            orQuery.whereExists("userWhoPosted");
            orQuery.include("userWhoPosted");
            orQuery.setLimit(1000);

            //Execute query
            try {
                // Blocks until the server answers. A `ParseException` here, or from any
                // `fetchIfNeeded` in the loop, jumps to the catch: items added so far stay in
                // `msgList` and the remaining rows are dropped.
                List<ParseObject> postList = orQuery.find();

                for (int i = 0; i < postList.size(); i++) {
                    ParseObject obj = postList.get(i).getParseObject("userWhoPosted");
                    String msgTitle = postList.get(i).getString("messageTitle");
                    // Title and content must be non-empty, as in the scheduled list.
                    String msgTitleCap = msgTitle.substring(0, 1).toUpperCase() + msgTitle.substring(1);

                    String msgContent = postList.get(i).getString("messageContent");
                    String msgContentCap = msgContent.substring(0, 1).toUpperCase() + msgContent.substring(1);

                    // The shown date is `updatedAt`, the last edit, while the window filter above
                    // is on `createdAt`. The scheduled list shows `createdAt` instead.
                    Date d = postList.get(i).getUpdatedAt();
                    SimpleDateFormat sdf = new SimpleDateFormat("E MMM d, yyyy hh:mm a");
                    String strDate = sdf.format(d);

                    String senderName = "";
                    ParseFile userImage;
                    ParseFile messageImage;
                    boolean packageNoti = false;

                    if (obj == null) {
                        // A missing poster pointer is shown as a staff member.
                        senderName = "Staff Member";
                    } else {
                        senderName = obj.fetchIfNeeded().getString("fullName");
                    }

                    if (obj != null) {
                        if (obj.fetchIfNeeded().getParseFile("userPhoto") == null) {
                            // The placeholder here is a `ParseFile` built over a relative `File`
                            // path named `nomessagephoto.png`, not the logo bytes from
                            // `getCustomParseFile`.
                            File testFile = new File("nomessagephoto.png");
                            userImage = new ParseFile(testFile);
                        } else {
                            userImage = obj.fetchIfNeeded().getParseFile("userPhoto");
                        }
                    } else {
                        File testFile = new File("nomessagephoto.png");
                        userImage = new ParseFile(testFile);
                    }

                    // Rows returned by `find()` already carry their data, so `fetchIfNeeded` on
                    // them normally returns without another request.
                    if (postList.get(i).fetchIfNeeded().getParseFile("messagePhoto") != null) {
                        messageImage = postList.get(i).fetchIfNeeded().getParseFile("messagePhoto");
                    } else {
                        File testFile = new File("nomessagephoto.png");
                        messageImage = new ParseFile(testFile);
                    }

                    // When `packageNoti` is absent the flag stays `false`; when present, its
                    // stored boolean is used.
                    if (postList.get(i).get("packageNoti") != null) {
                        packageNoti = postList.get(i).fetchIfNeeded().getBoolean("packageNoti");
                    } else {
                        packageNoti = false;
                    }

                    String deliveryStatus = "";
                    // A `null` or empty `deliveryStatus` becomes `"no decision"`, so every item
                    // carries a non-empty status string. `resetPackageDelivery` stores an empty
                    // status, which therefore shows up here as `"no decision"`.
                    if (postList.get(i).fetchIfNeeded().get("deliveryStatus") != null && !(postList.get(i).fetchIfNeeded().get("deliveryStatus").equals(""))) {
                        deliveryStatus = postList.get(i).getString("deliveryStatus");
                    } else {
                        deliveryStatus = "no decision";
                    }

                    NewCMQMessageItem result = new NewCMQMessageItem();
                    result.setTitle(msgTitleCap);
                    result.setDisplayDate(strDate);
                    result.setContent(msgContentCap);
                    result.setPoster(senderName);
                    result.setUserPhotos(userImage);
                    result.setImage(messageImage);
                    result.setPackageNoti(packageNoti);
                    result.setDeliveryStatus(deliveryStatus);
                    // The object ID is kept so a screen can point back at the row. From here on
                    // the item is added only by the branches below. A row with neither
                    // `recipients` nor `aptComplexID` matches no branch and is dropped. When
                    // `aptComplexID` is set, it alone decides, whether or not `recipients` exists.
                    result.setObjID(postList.get(i).getObjectId());

                    //if recipients array exists without aptComplexID, add once for each matching recipient
                    if (postList.get(i).getJSONArray("recipients") != null && postList.get(i).getString("aptComplexID") == null) {
                        JSONArray rec = postList.get(i).getJSONArray("recipients");

                        // There is no `break` here, so the same item instance is added again for
                        // every element that matches.
                        for (int j = 0; j < rec.length(); j++) {
                            try {
                                if (rec.get(j).toString().equalsIgnoreCase(aptSorted[0])) {
                                    msgList.add(result);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    //Else if it does not have recipients array but has aptComplexID
                    else if (postList.get(i).getJSONArray("recipients") == null && postList.get(i).getString("aptComplexID") != null) {
                        // The comparison ignores case: `aptComplexID` `"A1"` with `aptSorted[0]`
                        // `"a1"` is kept.
                        if (postList.get(i).getString("aptComplexID").equalsIgnoreCase(aptSorted[0])) { //check if message's apt id equals selected apt object id
                            msgList.add(result);
                        }
                    }

                    //Else if it has both recipients array and aptComplexID
                    else if (postList.get(i).getJSONArray("recipients") != null && postList.get(i).getString("aptComplexID") != null) {
                        // `recipients` is ignored in this case. Example: `recipients` `["x"]` and
                        // `aptComplexID` `"a1"` with `aptSorted[0]` `"a1"` is kept, even though
                        // `"x"` is not the apartment.
                        if (postList.get(i).getString("aptComplexID").equalsIgnoreCase(aptSorted[0]))
                        {
                            msgList.add(result);
                        }
                    }

                }

            } catch (com.parse.ParseException e) {
                e.printStackTrace();
            }

        } else // START With User Role
        {

            // Created for every role, but constrained only for roles other than interested party.
            // It matches personal messages whose `recipients` contain the user's object ID and
            // whose delivery is not finished.
            ParseQuery<ParseObject> individualMsgQuery = ParseQuery.getQuery("Message");
            if (!ParseHelper.getRole().toString().equalsIgnoreCase("INTERESTED_PARTY")) {
                individualMsgQuery.whereEqualTo("isIndividualMessage", true);
                individualMsgQuery.whereEqualTo("recipients", ParseHelper.getObjectId());
                // Once a package message reaches `"DELIVERED OR PICKED UP"`, it no longer comes
                // back from this query.
                individualMsgQuery.whereNotEqualTo("deliveryStatus", "DELIVERED OR PICKED UP");
                individualMsgQuery.whereNotEqualTo("scheduleSent", false);
                if (buttonPosition > 1) {
                    individualMsgQuery.whereLessThanOrEqualTo("createdAt", todayWeek);
                    individualMsgQuery.whereGreaterThanOrEqualTo("createdAt", lastWeekDate);
                } else {
                    individualMsgQuery.whereGreaterThanOrEqualTo("createdAt", lastWeekDate);
                }

            }

            ParseQuery<ParseObject> buildingMsgQuery = ParseQuery.getQuery("Message");
            if (!ParseHelper.getRole().toString().equalsIgnoreCase("INTERESTED_PARTY")) {
                buildingMsgQuery.whereExists("recipients");
                // With an array field, whereEqualTo matches rows whose recipients array contains
                // the building unit value as an element.
                buildingMsgQuery.whereEqualTo("recipients", ParseHelper.getBuildingUnit());
                // Rows that carry `groups` are left to the group queries below, so the building
                // and group queries do not overlap on that field.
                buildingMsgQuery.whereDoesNotExist("groups");
                buildingMsgQuery.whereNotEqualTo("scheduleSent", false);
                if (buttonPosition > 1) {
                    buildingMsgQuery.whereLessThanOrEqualTo("createdAt", todayWeek);
                    buildingMsgQuery.whereGreaterThanOrEqualTo("createdAt", lastWeekDate);
                } else {
                    buildingMsgQuery.whereGreaterThanOrEqualTo("createdAt", lastWeekDate);
                }
            }

            // Public posts have neither `recipients` nor `groups`. Interested parties also exclude
            // rows marked `isPrivate`; other roles see those rows too.
            ParseQuery<ParseObject> publicMsgQuery = ParseQuery.getQuery("Message");
            if (ParseHelper.getRole().toString().equalsIgnoreCase("INTERESTED_PARTY")) {
                publicMsgQuery.whereNotEqualTo("isPrivate", true);
                publicMsgQuery.whereDoesNotExist("recipients");
                publicMsgQuery.whereDoesNotExist("groups");
                publicMsgQuery.whereNotEqualTo("scheduleSent", false);
                if (buttonPosition > 1) {
                    publicMsgQuery.whereLessThanOrEqualTo("createdAt", todayWeek);
                    publicMsgQuery.whereGreaterThanOrEqualTo("createdAt", lastWeekDate);
                } else {
                    publicMsgQuery.whereGreaterThanOrEqualTo("createdAt", lastWeekDate);
                }
            } else {
                publicMsgQuery.whereDoesNotExist("recipients");
                publicMsgQuery.whereDoesNotExist("groups");
                publicMsgQuery.whereNotEqualTo("scheduleSent", false);
                if (buttonPosition > 1) {
                    publicMsgQuery.whereLessThanOrEqualTo("createdAt", todayWeek);
                    publicMsgQuery.whereGreaterThanOrEqualTo("createdAt", lastWeekDate);
                } else {
                    publicMsgQuery.whereGreaterThanOrEqualTo("createdAt", lastWeekDate);
                }
            }

            ParseQuery<ParseObject> getAnnouncements = ParseQuery.getQuery("Message");
            if (!ParseHelper.getRole().toString().equalsIgnoreCase("INTERESTED_PARTY")) {
                getAnnouncements.whereEqualTo("isAnnouncement", true);
                getAnnouncements.whereExists("recipients");
                // Announcements whose `recipients` array shares an element with `aptSorted`.
                getAnnouncements.whereContainedIn("recipients", Arrays.asList(aptSorted));
                getAnnouncements.whereNotEqualTo("scheduleSent", false);
                if (buttonPosition > 1) {
                    getAnnouncements.whereLessThanOrEqualTo("createdAt", todayWeek);
                    getAnnouncements.whereGreaterThanOrEqualTo("createdAt", lastWeekDate);
                } else {
                    getAnnouncements.whereGreaterThanOrEqualTo("createdAt", lastWeekDate);
                }
            }

            // Individual messages addressed to an apartment in `aptSorted` rather than to the
            // user, excluding rows that target groups.
            ParseQuery<ParseObject> oneToOneChatQuery = ParseQuery.getQuery("Message");
            if (!ParseHelper.getRole().toString().equalsIgnoreCase("INTERESTED_PARTY")) {
                oneToOneChatQuery.whereEqualTo("isIndividualMessage", true);
                oneToOneChatQuery.whereContainedIn("recipients", Arrays.asList(aptSorted));
                oneToOneChatQuery.whereDoesNotExist("groups");
                oneToOneChatQuery.whereNotEqualTo("scheduleSent", false);
                if (buttonPosition > 1) {
                    oneToOneChatQuery.whereLessThanOrEqualTo("createdAt", todayWeek);
                    oneToOneChatQuery.whereGreaterThanOrEqualTo("createdAt", lastWeekDate);
                } else {
                    oneToOneChatQuery.whereGreaterThanOrEqualTo("createdAt", lastWeekDate);
                }
            }

            ParseQuery<ParseObject> getGroupMsgForPublicBuildingOnly = ParseQuery.getQuery("Message");
            ParseQuery<ParseObject> getGroupMsgForPublic = ParseQuery.getQuery("Message");
            ParseQuery<ParseObject> getGroupMsgForPublicOneToOneChat = ParseQuery.getQuery("Message");


            // The group queries are built only when `ParseHelper` reports at least one group. Each
            // one matches rows whose `groups` array shares an element with the user's groups. The
            // three variants mirror the building, public and one-to-one queries above.
            if (ParseHelper.getGroups() != null && ParseHelper.getGroups().size() > 0) {
                if (!ParseHelper.getRole().toString().equalsIgnoreCase("INTERESTED_PARTY")) {
                    getGroupMsgForPublicBuildingOnly.whereExists("recipients");
                    getGroupMsgForPublicBuildingOnly.whereEqualTo("recipients", ParseHelper.getBuildingUnit());
                    getGroupMsgForPublicBuildingOnly.whereExists("groups");
                    getGroupMsgForPublicBuildingOnly.whereContainedIn("groups", ParseHelper.getGroups());
                    getGroupMsgForPublicBuildingOnly.whereNotEqualTo("scheduleSent", false);
                    if (buttonPosition > 1) {
                        getGroupMsgForPublicBuildingOnly.whereLessThanOrEqualTo("createdAt", todayWeek);
                        getGroupMsgForPublicBuildingOnly.whereGreaterThanOrEqualTo("createdAt", lastWeekDate);
                    } else {
                        getGroupMsgForPublicBuildingOnly.whereGreaterThanOrEqualTo("createdAt", lastWeekDate);
                    }
                }

                if (!ParseHelper.getRole().toString().equalsIgnoreCase("INTERESTED_PARTY")) {
                    getGroupMsgForPublic.whereDoesNotExist("recipients");
                    getGroupMsgForPublic.whereExists("groups");
                    getGroupMsgForPublic.whereContainedIn("groups", ParseHelper.getGroups());
                    getGroupMsgForPublic.whereNotEqualTo("scheduleSent", false);
                    if (buttonPosition > 1) {
                        getGroupMsgForPublic.whereLessThanOrEqualTo("createdAt", todayWeek);
                        getGroupMsgForPublic.whereGreaterThanOrEqualTo("createdAt", lastWeekDate);
                    } else {
                        getGroupMsgForPublic.whereGreaterThanOrEqualTo("createdAt", lastWeekDate);
                    }

                }

                if (!ParseHelper.getRole().toString().equalsIgnoreCase("INTERESTED_PARTY")) {
                    getGroupMsgForPublicOneToOneChat.whereEqualTo("isIndividualMessage", true);
                    getGroupMsgForPublicOneToOneChat.whereContainedIn("recipients", Arrays.asList(aptSorted));
                    getGroupMsgForPublicOneToOneChat.whereExists("groups");
                    getGroupMsgForPublicOneToOneChat.whereContainedIn("groups", ParseHelper.getGroups());
                    getGroupMsgForPublicOneToOneChat.whereNotEqualTo("scheduleSent", false);
                    if (buttonPosition > 1) {
                        getGroupMsgForPublicOneToOneChat.whereLessThanOrEqualTo("createdAt", todayWeek);
                        getGroupMsgForPublicOneToOneChat.whereGreaterThanOrEqualTo("createdAt", lastWeekDate);
                    } else {
                        getGroupMsgForPublicOneToOneChat.whereGreaterThanOrEqualTo("createdAt", lastWeekDate);
                    }
                }

                // Left unconstrained for an interested party, so only added for other roles.
                if (!ParseHelper.getRole().toString().equalsIgnoreCase("INTERESTED_PARTY")) {
                    queries.add(getGroupMsgForPublicBuildingOnly);
                    queries.add(getGroupMsgForPublic);
                    queries.add(getGroupMsgForPublicOneToOneChat);
                }

            }

            // For all roles except interested party, four more subqueries join the OR here.
            if (!ParseHelper.getRole().toString().equalsIgnoreCase("INTERESTED_PARTY")) {
                queries.add(individualMsgQuery);
                queries.add(buildingMsgQuery);
                queries.add(oneToOneChatQuery);
                queries.add(getAnnouncements);
            }


            // Added for every role, so for an interested party the OR holds only this one
            // subquery.
            queries.add(publicMsgQuery);


            ParseQuery<ParseObject> orQuery = ParseQuery.or(queries);
            orQuery.orderByDescending("updatedAt");
            orQuery.whereExists("userWhoPosted");
            orQuery.include("userWhoPosted");
            // This branch caps the union at 500 rows, against 1000 for admins; rows past the cap
            // are not loaded.
            orQuery.setLimit(500);

            //Execute query
            try {
                // Same failure handling as the admin branch: a `ParseException` stops the loop and
                // keeps the items already added.
                List<ParseObject> postList = orQuery.find();


                for (int i = 0; i < postList.size(); i++) {
                    ParseObject obj = postList.get(i).getParseObject("userWhoPosted");
                    String msgTitle = postList.get(i).getString("messageTitle");

                    String msgTitleCap = msgTitle.substring(0, 1).toUpperCase() + msgTitle.substring(1);

                    String msgContent = postList.get(i).getString("messageContent");
                    String msgContentCap = msgContent.substring(0, 1).toUpperCase() + msgContent.substring(1);

                    // The item date is the last edit time; the window filter uses the creation
                    // time.
                    Date d = postList.get(i).getUpdatedAt();
                    SimpleDateFormat sdf = new SimpleDateFormat("E MMM d, yyyy hh:mm a");
                    String strDate = sdf.format(d);

                    String senderName = "";
                    ParseFile userImage;
                    ParseFile messageImage;
                    boolean packageNoti = false;


                    if (obj == null) {
                        // The mapping from here to the filter repeats the admin branch: staff
                        // fallback, file-path placeholders, `packageNoti` default `false`, and
                        // `"no decision"` for an empty status.
                        senderName = "Staff Member";
                    } else {
                        senderName = obj.fetchIfNeeded().getString("fullName");
                    }

                    if (obj != null) {
                        if (obj.fetchIfNeeded().getParseFile("userPhoto") == null) {
                            File testFile = new File("nomessagephoto.png");
                            userImage = new ParseFile(testFile);
                        } else {
                            userImage = obj.fetchIfNeeded().getParseFile("userPhoto");
                        }
                    } else {
                        File testFile = new File("nomessagephoto.png");
                        userImage = new ParseFile(testFile);
                    }

                    if (postList.get(i).fetchIfNeeded().getParseFile("messagePhoto") != null) {
                        messageImage = postList.get(i).fetchIfNeeded().getParseFile("messagePhoto");
                    } else {
                        File testFile = new File("nomessagephoto.png");
                        messageImage = new ParseFile(testFile);
                    }

                    if (postList.get(i).get("packageNoti") != null) {
                            // Read only when the field exists; otherwise the flag stays `false`.
                            packageNoti = postList.get(i).fetchIfNeeded().getBoolean("packageNoti");
                    } else {
                        packageNoti = false;
                    }


                    String deliveryStatus = "";
                    if (postList.get(i).fetchIfNeeded().get("deliveryStatus") != null && !(postList.get(i).fetchIfNeeded().get("deliveryStatus").equals(""))) {
                        deliveryStatus = postList.get(i).getString("deliveryStatus");
                    } else {
                        deliveryStatus = "no decision";
                    }


                    final NewCMQMessageItem result = new NewCMQMessageItem();
                    result.setTitle(msgTitleCap);
                    result.setDisplayDate(strDate);
                    result.setContent(msgContentCap);
                    result.setPoster(senderName);
                    result.setUserPhotos(userImage);
                    result.setImage(messageImage);
                    result.setPackageNoti(packageNoti);
                    result.setDeliveryStatus(deliveryStatus);
                    // The same apartment filter on `aptSorted[0]` follows. A public row with no
                    // `recipients` survives only if its `aptComplexID` matches, and an individual
                    // row addressed only to the user's ID survives only if that array also holds
                    // `aptSorted[0]`.
                    result.setObjID(postList.get(i).getObjectId());

                    //if recipients array exists without aptComplexID, add once for each matching recipient
                    if (postList.get(i).getJSONArray("recipients") != null && postList.get(i).getString("aptComplexID") == null) {
                        JSONArray rec = postList.get(i).getJSONArray("recipients");

                        for (int j = 0; j < rec.length(); j++) {
                            try {
                                if (rec.get(j).toString().equalsIgnoreCase(aptSorted[0])) {
                                    msgList.add(result);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    //Else if it does not have recipients array but has aptComplexID
                    else if (postList.get(i).getJSONArray("recipients") == null && postList.get(i).getString("aptComplexID") != null) {
                        if (postList.get(i).getString("aptComplexID").equalsIgnoreCase(aptSorted[0])) { //check if message's apt id equals selected apt object id
                            msgList.add(result);
                        }
                    }

                    //Else if it has both recipients array and aptComplexID
                    else if (postList.get(i).getJSONArray("recipients") != null && postList.get(i).getString("aptComplexID") != null) {
                        if (postList.get(i).getString("aptComplexID").equalsIgnoreCase(aptSorted[0]))
                        {
                            msgList.add(result);
                        }
                    }

                }

            } catch (com.parse.ParseException e) {
                e.printStackTrace();
            }

        }

        // Items keep the server order, newest edit first, with possible repeats from the
        // recipients loop.
        return msgList;
    }

    /**
     * Returns `true` when any undelivered individual message to the current user in the active
     * apartment starts with the package-notice prefix. It shares its query and paging with the
     * next three methods, and each call runs them again. It blocks, and returns `false` on a
     * `ParseException` or when nothing matches.
     */
    public boolean checkIfPackageIsPending() {
        List<ParseObject> scheduleList = new ArrayList<ParseObject>();
        ParseQuery<ParseObject> query = ParseQuery.getQuery("Message");
        query.whereEqualTo("isIndividualMessage", true);
        query.whereEqualTo("recipients", ParseHelper.getObjectId());
        query.whereNotEqualTo("deliveryStatus", "DELIVERED OR PICKED UP");
        query.addAscendingOrder("updatedAt");
        query.whereNotEqualTo("scheduleSent", false);
        // `getActiveApartment()` must return an apartment, since its `objectID` is read directly.
        query.whereEqualTo("aptComplexID", ParseHelper.getActiveApartment().objectID);

        /*Integers used for Pagination*/
        int limit = 100;
        // The limit grows by this step on each extra page.
        int nextLimit = 100;
        int skip = 0;

        query.setLimit(limit);

        try {
            // The first request returns at most 100 rows.
            List<ParseObject> loadedList = query.find(); // first query 0-100
            scheduleList.addAll(loadedList);
            // Paging example: the first page returns 100 rows. The loop sets `skip` to 100 and
            // `limit` to 200 and fetches rows 100 to 299. If all 200 arrive, the size is 300,
            // which is at least 200, so `skip` becomes 300 and `limit` 300. If only 150 arrive,
            // the size is 250, the next request starts at 300, and the loop ends once the total
            // falls below `limit`.
            while (loadedList.size() >= limit) { //if everything loaded so far filled the limit,
                // there may be more entries, keep paginating with a limit growing by 100 each time
                skip += limit;
                // Each extra request repeats every constraint of the first query and adds only
                // skip and limit.
                limit += nextLimit;
                ParseQuery<ParseObject> queryp = ParseQuery.getQuery("Message");
                queryp.whereEqualTo("isIndividualMessage", true);
                queryp.whereEqualTo("recipients", ParseHelper.getObjectId());
                queryp.whereNotEqualTo("deliveryStatus", "DELIVERED OR PICKED UP");
                queryp.addAscendingOrder("updatedAt");
                queryp.whereNotEqualTo("scheduleSent", false);
                queryp.whereEqualTo("aptComplexID", ParseHelper.getActiveApartment().objectID);
                queryp.setSkip(skip);
                queryp.setLimit(limit);
                // Pages collect in `loadedList`, and `scheduleList` is rebuilt from it, so once
                // the loop ends both hold every row fetched.
                loadedList.addAll(queryp.find()); // add the next page to what was loaded before
                scheduleList.clear();
                scheduleList.addAll(loadedList);
            }

            for (int i = 0; i < scheduleList.size(); i++) {
                // Rows are checked in ascending `updatedAt` order, and every row must have
                // non-null content for `startsWith` to run.
                if (scheduleList.get(i).getString("messageContent").startsWith("You have a package to pick up at the office. Your pin code is"))
                {
                    return true;
                }
            }
        } catch (com.parse.ParseException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Returns the full content of the first matching package notice in ascending `updatedAt`
     * order, meaning the least recently edited one. Returns `null` when none matches or the query
     * fails.
     */
    public String packageContentInMessage() {
        List<ParseObject> scheduleList = new ArrayList<ParseObject>();
        ParseQuery<ParseObject> query = ParseQuery.getQuery("Message");
        query.whereEqualTo("isIndividualMessage", true);
        query.whereEqualTo("recipients", ParseHelper.getObjectId());
        query.whereNotEqualTo("deliveryStatus", "DELIVERED OR PICKED UP");
        // The ascending order decides which notice wins when several are pending.
        query.addAscendingOrder("updatedAt");
        query.whereNotEqualTo("scheduleSent", false);
        query.whereEqualTo("aptComplexID", ParseHelper.getActiveApartment().objectID);
        /*Integers used for Pagination*/
        int limit = 100;
        int nextLimit = 100;
        int skip = 0;

        query.setLimit(limit);

        try {
            List<ParseObject> loadedList = query.find(); // first query 0-100
            scheduleList.addAll(loadedList);
            while (loadedList.size() >= limit) { //if everything loaded so far filled the limit,
                // there may be more entries, keep paginating with a limit growing by 100 each time
                skip += limit;
                limit += nextLimit;
                ParseQuery<ParseObject> queryp = ParseQuery.getQuery("Message");
                queryp.whereEqualTo("isIndividualMessage", true);
                queryp.whereEqualTo("recipients", ParseHelper.getObjectId());
                queryp.whereNotEqualTo("deliveryStatus", "DELIVERED OR PICKED UP");
                queryp.addAscendingOrder("updatedAt");
                queryp.whereNotEqualTo("scheduleSent", false);
                queryp.whereEqualTo("aptComplexID", ParseHelper.getActiveApartment().objectID);
                queryp.setSkip(skip);
                queryp.setLimit(limit);
                loadedList.addAll(queryp.find()); // add the next page to what was loaded before
                scheduleList.clear();
                scheduleList.addAll(loadedList);
            }

            for (int i = 0; i < scheduleList.size(); i++) {
                if (scheduleList.get(i).getString("messageContent").startsWith("You have a package to pick up at the office. Your pin code is"))
                {
                    // The first match is returned at once, so later notices are never looked at.
                    return scheduleList.get(i).getString("messageContent");
                }
            }
        } catch (com.parse.ParseException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Returns the `deliveryStatus` of the first pending package notice, or `""` when none matches,
     * the field is missing, or the query fails. Callers always get a non-null string.
     */
    public String packageDeliveryStatus() {
        List<ParseObject> scheduleList = new ArrayList<ParseObject>();
        String status = null;
        ParseQuery<ParseObject> query = ParseQuery.getQuery("Message");
        query.whereEqualTo("isIndividualMessage", true);
        query.whereEqualTo("recipients", ParseHelper.getObjectId());
        query.whereNotEqualTo("deliveryStatus", "DELIVERED OR PICKED UP");
        query.addAscendingOrder("updatedAt");
        query.whereNotEqualTo("scheduleSent", false);
        query.whereEqualTo("aptComplexID", ParseHelper.getActiveApartment().objectID);
        /*Integers used for Pagination*/
        int limit = 100;
        int nextLimit = 100;
        int skip = 0;

        query.setLimit(limit);

        try {
            List<ParseObject> loadedList = query.find(); // first query 0-100
            scheduleList.addAll(loadedList);
            while (loadedList.size() >= limit) { //if everything loaded so far filled the limit,
                // there may be more entries, keep paginating with a limit growing by 100 each time
                skip += limit;
                limit += nextLimit;
                ParseQuery<ParseObject> queryp = ParseQuery.getQuery("Message");
                queryp.whereEqualTo("isIndividualMessage", true);
                queryp.whereEqualTo("recipients", ParseHelper.getObjectId());
                queryp.whereNotEqualTo("deliveryStatus", "DELIVERED OR PICKED UP");
                queryp.addAscendingOrder("updatedAt");
                queryp.whereNotEqualTo("scheduleSent", false);
                queryp.whereEqualTo("aptComplexID", ParseHelper.getActiveApartment().objectID);
                queryp.setSkip(skip);
                queryp.setLimit(limit);
                loadedList.addAll(queryp.find()); // add the next page to what was loaded before
                scheduleList.clear();
                scheduleList.addAll(loadedList);
            }

            for (int i = 0; i < scheduleList.size(); i++) {
                if (scheduleList.get(i).getString("messageContent").startsWith("You have a package to pick up at the office. Your pin code is"))
                {
                    // Only the first match counts; the `break` keeps later notices from
                    // overwriting it.
                    status = scheduleList.get(i).getString("deliveryStatus");
                    break;
                }
            }
        } catch (com.parse.ParseException e) {
            e.printStackTrace();
        }

        // `null` is mapped to `""`, so a missing field and no match look the same to callers.
        if (status == null) {
            status = "";
        }

        return status;
    }

    /**
     * Returns the digits of the first pending package notice as its pin code, or `null` when none
     * matches or the query fails.
     */
    public String packagePinCode() {
        List<ParseObject> scheduleList = new ArrayList<ParseObject>();
        String status = null;
        ParseQuery<ParseObject> query = ParseQuery.getQuery("Message");
        query.whereEqualTo("isIndividualMessage", true);
        query.whereEqualTo("recipients", ParseHelper.getObjectId());
        query.whereNotEqualTo("deliveryStatus", "DELIVERED OR PICKED UP");
        query.addAscendingOrder("updatedAt");
        query.whereNotEqualTo("scheduleSent", false);
        query.whereEqualTo("aptComplexID", ParseHelper.getActiveApartment().objectID);
        /*Integers used for Pagination*/
        int limit = 100;
        int nextLimit = 100;
        int skip = 0;

        query.setLimit(limit);

        try {
            List<ParseObject> loadedList = query.find(); // first query 0-100
            scheduleList.addAll(loadedList);
            while (loadedList.size() >= limit) { //if everything loaded so far filled the limit,
                // there may be more entries, keep paginating with a limit growing by 100 each time
                skip += limit;
                limit += nextLimit;
                ParseQuery<ParseObject> queryp = ParseQuery.getQuery("Message");
                queryp.whereEqualTo("isIndividualMessage", true);
                queryp.whereEqualTo("recipients", ParseHelper.getObjectId());
                queryp.whereNotEqualTo("deliveryStatus", "DELIVERED OR PICKED UP");
                queryp.addAscendingOrder("updatedAt");
                queryp.whereNotEqualTo("scheduleSent", false);
                queryp.whereEqualTo("aptComplexID", ParseHelper.getActiveApartment().objectID);
                queryp.setSkip(skip);
                queryp.setLimit(limit);
                loadedList.addAll(queryp.find()); // add the next page to what was loaded before
                scheduleList.clear();
                scheduleList.addAll(loadedList);
            }

            for (int i = 0; i < scheduleList.size(); i++) {
                if (scheduleList.get(i).getString("messageContent").startsWith("You have a package to pick up at the office. Your pin code is"))
                {
                    // Every non-digit character is removed from the whole content, so a content of
                    // the prefix followed by ` 4821.` gives `"4821"`. Any other digits in the text
                    // are joined into the result as well.
                    status = scheduleList.get(i).getString("messageContent").replaceAll("[^0-9]", "");
                    break;
                }
            }
        } catch (com.parse.ParseException e) {
            e.printStackTrace();
        }

        return status;
    }

    /**
     * Sets deliveryStatus to "NO" on the first message with exactly this content sent to one of
     * aptId, then reads it back. The query, the save and the re-query all run in the background.
     */
    public void pickingUpPackage(final String[] aptId, final String paContent, final TextView packageMsg) { // swipe left
        // The content must equal `paContent` exactly, and `recipients` must share an element with
        // `aptId`.
        ParseQuery<ParseObject> messageQuery = ParseQuery.getQuery("Message");
        messageQuery.whereEqualTo("messageContent", paContent);
        messageQuery.whereContainedIn("recipients", Arrays.asList(aptId));
        messageQuery.findInBackground(new FindCallback<ParseObject>() {
            @Override
            public void done(List<ParseObject> msg, ParseException e) {
                if (e == null) {
                    if (msg.size() > 0) { // Content found
                        // Only the first row returned is updated; the query sets no order.
                        ParseObject delivery = msg.get(0);
                        delivery.put("deliveryStatus", "NO");

                        // Parse delivers these callbacks on the main thread, which the final
                        // `setText` relies on.
                        delivery.saveInBackground(new SaveCallback() {
                            @Override
                            public void done(ParseException saveException) {
                                // On a save failure the label stays unchanged.
                                if (saveException != null) {
                                    saveException.printStackTrace();
                                    Log.d("failedhere", saveException.getMessage());
                                    return;
                                }
                                // Reads the row back with the same constraints, so the label
                                // reflects what the server stored.
                                ParseQuery<ParseObject> message = ParseQuery.getQuery("Message");
                                message.whereEqualTo("messageContent", paContent);
                                message.whereContainedIn("recipients", Arrays.asList(aptId));
                                message.findInBackground(new FindCallback<ParseObject>() {
                                    @Override
                                    public void done(List<ParseObject> obj, ParseException findException) {
                                        if (findException != null) {
                                            findException.printStackTrace();
                                            Log.d("failedhere", findException.getMessage());
                                            return;
                                        }

                                        // Assumes the read-back finds at least one row, as the
                                        // save just succeeded on a matching one.
                                        String deliveryStatus = obj.get(0).getString("deliveryStatus");
                                        if (deliveryStatus != null && !deliveryStatus.equalsIgnoreCase("")) {
                                            // Case-insensitive, so the stored `"NO"` matches
                                            // `"no"`.
                                            if (deliveryStatus.equalsIgnoreCase("no")) {
                                                packageMsg.setText("Picking up by myself!");
                                            }
                                        }
                                    }
                                });
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Clears `deliveryStatus` to an empty string on the first matching message, reads it back, and
     * shows the same label as `pickingUpPackage`. The cleared status later appears as `"no
     * decision"` in `getMessageData`.
     */
    public void resetPackageDelivery(final String[] aptId, final String paContent, final TextView packageMsg) { // swipe right
        ParseQuery<ParseObject> messageQuery = ParseQuery.getQuery("Message");
        messageQuery.whereEqualTo("messageContent", paContent);
        messageQuery.whereContainedIn("recipients", Arrays.asList(aptId));
        messageQuery.findInBackground(new FindCallback<ParseObject>() {
            @Override
            public void done(List<ParseObject> msg, ParseException e) {
                if (e == null) {
                    if (msg.size() > 0) { // Content found
                        ParseObject delivery = msg.get(0);
                        // An empty string is stored rather than removing the field, so the
                        // read-back below gets `""`.
                        delivery.put("deliveryStatus", "");

                        delivery.saveInBackground(new SaveCallback() {
                            @Override
                            public void done(ParseException saveException) {
                                if (saveException != null) {
                                    saveException.printStackTrace();
                                    Log.d("failedhere", saveException.getMessage());
                                    return;
                                }
                                ParseQuery<ParseObject> message = ParseQuery.getQuery("Message");
                                message.whereEqualTo("messageContent", paContent);
                                message.whereContainedIn("recipients", Arrays.asList(aptId));
                                message.findInBackground(new FindCallback<ParseObject>() {
                                    @Override
                                    public void done(List<ParseObject> obj, ParseException findException) {
                                        if (findException != null) {
                                            findException.printStackTrace();
                                            Log.d("failedhere", findException.getMessage());
                                            return;
                                        }

                                        String deliveryStatus = obj.get(0).getString("deliveryStatus");
                                        // Only an empty stored status updates the label; any other
                                        // value leaves it as it was.
                                        if (deliveryStatus.equalsIgnoreCase("")) {
                                            packageMsg.setText("Picking up by myself!");
                                        }
                                    }
                                });
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Marks the first matching message `"YES"`, reads it back, and on confirmation turns the open
     * dialog into a thank-you state that closes itself after three seconds. The views passed in
     * are touched only in the last callback, and only when the stored status is `"yes"`, ignoring
     * case.
     */
    public void yesToPackageDelivery(final String[] aptId, final String paContent, final TextView packageDeliveryTitle,
                                     final TextView newCostText,
                                     final Button newCancelDelivery,
                                     final Button newProceedDelivery,
                                     final LottieAnimationView tickAnimationView,
                                     final TextView packageMsg,
                                     final AlertDialog alertDialog) {
        ParseQuery<ParseObject> messageQuery = ParseQuery.getQuery("Message");
        messageQuery.whereEqualTo("messageContent", paContent);
        messageQuery.whereContainedIn("recipients", Arrays.asList(aptId));
        messageQuery.findInBackground(new FindCallback<ParseObject>() {
            @Override
            public void done(List<ParseObject> msg, ParseException e) {
                if (e == null) {
                    if (msg.size() > 0) { // Content found
                        ParseObject delivery = msg.get(0);
                        delivery.put("deliveryStatus", "YES");

                        delivery.saveInBackground(new SaveCallback() {
                            @Override
                            public void done(ParseException saveException) {
                                if (saveException != null) {
                                    saveException.printStackTrace();
                                    Log.d("failedhere", saveException.getMessage());
                                    return;
                                }
                                ParseQuery<ParseObject> message = ParseQuery.getQuery("Message");
                                message.whereEqualTo("messageContent", paContent);
                                message.whereContainedIn("recipients", Arrays.asList(aptId));
                                message.findInBackground(new FindCallback<ParseObject>() {
                                    @Override
                                    public void done(List<ParseObject> obj, ParseException findException) {
                                        if (findException != null) {
                                            findException.printStackTrace();
                                            Log.d("failedhere", findException.getMessage());
                                            return;
                                        }

                                        String deliveryStatus = obj.get(0).getString("deliveryStatus");
                                        // An empty status leaves the dialog and the label
                                        // untouched.
                                        if (deliveryStatus.equalsIgnoreCase("")) {

                                        } else {
                                            if (deliveryStatus.equalsIgnoreCase("yes")) {
                                                // The `Timer` runs its task on its own thread after
                                                // 3000 ms. `setCancelable(false)` just below keeps
                                                // the user from closing the dialog before then.
                                                final Timer timer = new Timer();
                                                timer.schedule(new TimerTask() {
                                                    @Override
                                                    public void run() {
                                                        alertDialog.dismiss();
                                                    }
                                                }, 3000);
                                                alertDialog.setCancelable(false);
                                                packageDeliveryTitle.setText("Thank you!");
                                                newCostText.setText("Leasing office is notified!");
                                                // Both action buttons are hidden so the choice
                                                // cannot be made again while the tick plays.
                                                newCancelDelivery.setVisibility(View.GONE);
                                                newProceedDelivery.setVisibility(View.GONE);
                                                tickAnimationView.setVisibility(View.VISIBLE);
                                                // Lottie loads `tick.json` from the app's assets and
                                                // loops it until the dialog is dismissed.
                                                tickAnimationView.setAnimation("tick.json");
                                                tickAnimationView.loop(true);
                                                tickAnimationView.playAnimation();
                                                packageMsg.setText("Delivery pending!");
                                                // The package label now reads as pending and is
                                                // disabled.
                                                packageMsg.setEnabled(false);
                                            }
                                        }
                                    }
                                });
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Parses a UTC time string in year-month-day, `T`, hours-colon-minutes form and returns it as
     * readable text in the device's zone, for example `"14:30"` UTC shown in the form `"MMM d,
     * yyyy hh:mm a"`. Seconds and anything after the minutes in the input do not affect the
     * result.
     */
    private String toLocalTimeZoneString(String time) {
        Date parsed = null;
        TimeZone utc = TimeZone.getTimeZone("UTC");

        // Parse ISO 8601 string, which is in UTC.
        SimpleDateFormat iso_df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm");
        // Setting the parser to UTC makes the input be read as UTC, not as device-local time.
        iso_df.setTimeZone(utc);

        try {
            // `DateFormat.parse(String)` reads from the start and stops after the pattern, so
            // trailing seconds or a zone suffix are ignored.
            parsed = iso_df.parse(time);
        } catch (java.text.ParseException e) {
            e.printStackTrace();
        }

        SimpleDateFormat df3 = new SimpleDateFormat("MMM d, yyyy hh:mm a"); // show readable date to users with AM or PM
        TimeZone tz = TimeZone.getDefault(); //get current user device default time zone
        Log.d("leftright", tz.getDisplayName());
        // `getDisplayName()` returns the long standard-time name in the default locale, so these
        // cases match only English names. A matching name pins the formatter to the region ID for
        // that zone, and those region IDs apply daylight saving.
        switch (tz.getDisplayName()) {
            case "Eastern Standard Time":
                df3.setTimeZone(TimeZone.getTimeZone("America/New_York"));
                break;
            case "Central Standard Time":
                df3.setTimeZone(TimeZone.getTimeZone("America/Chicago"));
                break;
            case "Mountain Standard Time":
                df3.setTimeZone(TimeZone.getTimeZone("America/Denver"));
                break;
            case "Pacific Standard Time":
                df3.setTimeZone(TimeZone.getTimeZone("America/Los_Angeles"));
                break;
            case "Alaska Standard Time":
                df3.setTimeZone(TimeZone.getTimeZone("America/Anchorage"));
                break;
            case "Hawaii-Aleutian Standard Time":
                df3.setTimeZone(TimeZone.getTimeZone("America/Honolulu"));
                break;
            default:
                // Any other name, including non-English ones, formats in the device's zone as is.
                df3.setTimeZone(tz);
        }

        // The output uses the 12-hour clock with an AM/PM marker, for example an hour of 9 in the
        // morning shown as `09` with `AM`.
        String localTime = df3.format(parsed);
        return localTime;
    }
}
