/*
 * Fetches events for a set of apartment ids and maps each row into a display item. getEventData
 * builds the query and then runs it on the calling thread. Rows are mapped in the query's order,
 * with placeholders filled in for a missing location, photo or poster.
 */
package com.talronia.helpers;

import android.content.Context;

import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.talronia.models.NewCMQEventItem;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Builds the "Event" queries and turns fetched rows into display items. Blocks the calling thread.
 */
public class EventHelper {

    public EventHelper() {
        super();
    }

    /**
     * Events of the given apartments, newest first. A ParseException is only printed, so failure
     * yields whatever was mapped before it.
     */
    public List<NewCMQEventItem> getEventData(String[] aptIds, NewCMQEventItem item, Context context) {
        return findEvents(eventQuerySetup(aptIds));
    }

    ParseQuery<ParseObject> eventQuerySetup(String[] aptIds) {
        ParseQuery<ParseObject> query = ParseQuery.getQuery("Event");
        // Newest first by creation time, so the limit of 500 keeps the most recent events and
        // drops older ones.
        query.orderByDescending("createdAt");
        query.whereContainedIn("aptComplexID", Arrays.asList(aptIds));
        // Including the poster brings its user data back with each event; fetchIfNeeded below
        // fetches only when that data is absent.
        query.include("userWhoPosted");
        query.setLimit(500);
        return query;
    }

    List<NewCMQEventItem> findEvents(ParseQuery<ParseObject> query) {
        List<NewCMQEventItem> events = new ArrayList<>();
        // The formatters are created per call and used only on this thread, since SimpleDateFormat
        // is not thread-safe.
        SimpleDateFormat displayDateFormat = new SimpleDateFormat(MessageNewsEventsHelper.DISPLAY_DATE_PATTERN);
        SimpleDateFormat eventDayFormat = new SimpleDateFormat("E MMM d, yyyy");
        SimpleDateFormat eventTimeFormat = new SimpleDateFormat("hh:mm a");
        try {
            for (ParseObject row : query.find()) {
                ParseObject userPosted = row.getParseObject("userWhoPosted");
                NewCMQEventItem event = new NewCMQEventItem();
                event.setObjectID(row.getObjectId());
                event.setTitle(row.getString("eventTitle"));
                event.setContent(row.getString("eventContent"));
                // A missing location becomes an empty string.
                event.setLocation(row.getString("eventLocation") == null ? "" : row.getString("eventLocation"));
                event.setApartmentID(row.getString("aptComplexID"));
                // Without an event photo, a placeholder file named nomessagephoto.png stands in;
                // the poster's photo falls back the same way.
                event.setImage(row.getParseFile("eventPhoto") != null ? row.getParseFile("eventPhoto") : new ParseFile(new File("nomessagephoto.png")));
                // A row with no poster shows as posted by staff and gets a null user id.
                event.setPoster(userPosted == null ? "Staff Member" : userPosted.fetchIfNeeded().getString("fullName"));
                event.setUserPhotos(userPosted != null && userPosted.getParseFile("userPhoto") != null
                        ? userPosted.getParseFile("userPhoto") : new ParseFile(new File("nomessagephoto.png")));
                event.setUserID(userPosted == null ? null : userPosted.getObjectId());
                event.setCreatedDate(displayDateFormat.format(row.getCreatedAt()));
                // Day and time are set only when the event has a date; otherwise they stay at the
                // item's defaults.
                if (row.getDate("eventDate") != null) {
                    event.setDisplayDate(eventDayFormat.format(row.getDate("eventDate")));
                    event.setTime(eventTimeFormat.format(row.getDate("eventDate")));
                }
                event.setAttendees(row.getJSONArray("eventAttendees"));
                event.setEventPrivate(row.getBoolean("isPrivate"));
                events.add(event);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return events;
    }
}
