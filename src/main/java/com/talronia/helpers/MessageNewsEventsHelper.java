package com.talronia.helpers;

import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.talronia.models.NewCMQEventItem;
import com.talronia.models.NewCMQMessageItem;
import com.talronia.models.NewCMQNewsItem;
import com.talronia.models.NewCMQMessageNewsEventItem;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Builds the home feed: the messages, news and events of one week band, merged. Page 1 is the
 * current band and each higher page one week further back, as in MessageHelper and NewsHelper,
 * whose queries and role rules it reuses. Blocks the calling thread.
 */
public class MessageNewsEventsHelper {

    /** The pattern the helpers display dates in; the feed reads it back to sort by date. */
    static final String DISPLAY_DATE_PATTERN = "E MMM d, yyyy hh:mm a";

    /**
     * Returns messages, then news, then events, unsorted; the caller orders them. Page 1 is the
     * current week band.
     */
    public List<NewCMQMessageNewsEventItem> getMessageNewsEventsDataValue(String[] aptComplexIds, int page) {
        List<NewCMQMessageNewsEventItem> feed = new ArrayList<>();

        // MessageHelper keeps only the messages of the first id it is given, so it is asked once a
        // community; an announcement to several of them is kept once.
        Set<String> messageIds = new HashSet<>();
        for (String aptComplexId : aptComplexIds) {
            for (NewCMQMessageItem message : new MessageHelper().getMessageData(new String[]{aptComplexId}, page, null)) {
                if (messageIds.add(message.getObjID())) {
                    feed.add(feedItem(message.getObjID(), message.getTitle(), message.getContent(), message.getPoster(),
                            message.getDisplayDate(), message.getUserPhotos(), message.getImage()));
                }
            }
        }

        for (NewCMQNewsItem news : new NewsHelper().getNewsDataValue(aptComplexIds, page)) {
            NewCMQMessageNewsEventItem item = feedItem(news.getObjID(), news.getTitle(), news.getContent(), news.getPoster(),
                    news.getDisplayDate(), news.getUserPhotos(), news.getImage());
            item.setArticleUrl(news.getArticleURL());
            feed.add(item);
        }

        EventHelper eventHelper = new EventHelper();
        ParseQuery<ParseObject> eventQuery = eventHelper.eventQuerySetup(aptComplexIds);
        Calendar upper = Calendar.getInstance();
        // Calendar is lenient by default, so a week number below the month's first rolls back into
        // the previous month. Page 1 gives upper = now and lower = one week ago; page 3 gives two
        // and three weeks ago.
        upper.set(Calendar.WEEK_OF_MONTH, upper.get(Calendar.WEEK_OF_MONTH) - (page - 1));
        Calendar lower = Calendar.getInstance();
        lower.set(Calendar.WEEK_OF_MONTH, lower.get(Calendar.WEEK_OF_MONTH) - page);
        // Page 1 has no upper bound, so events created after the calendar was read still appear.
        if (page > 1) {
            eventQuery.whereLessThanOrEqualTo("createdAt", upper.getTime());
        }
        eventQuery.whereGreaterThanOrEqualTo("createdAt", lower.getTime());
        for (NewCMQEventItem event : eventHelper.findEvents(eventQuery)) {
            // An event's feed date is its creation date; its own display date goes to the
            // event-date field.
            NewCMQMessageNewsEventItem item = feedItem(event.getObjectID(), event.getTitle(), event.getContent(), event.getPoster(),
                    event.getCreatedDate(), event.getUserPhotos(), event.getImage());
            item.setLocation(event.getLocation());
            item.setEventDate(event.getDisplayDate());
            item.setEventTime(event.getTime());
            feed.add(item);
        }
        return feed;
    }

    /**
     * The display string is parsed back to a Date only for sorting. A new format is made on each
     * call because SimpleDateFormat is not thread-safe. Day and month names are read in the
     * default locale.
     */
    private static NewCMQMessageNewsEventItem feedItem(String objID, String title, String content, String poster, String date,
                                                      com.parse.ParseFile userPhotos, com.parse.ParseFile image) {
        NewCMQMessageNewsEventItem item = new NewCMQMessageNewsEventItem();
        item.setObjID(objID);
        item.setTitle(title);
        item.setContent(content);
        item.setPoster(poster);
        item.setCreatedDateStr(date);
        try {
            item.setCreatedDate(new SimpleDateFormat(DISPLAY_DATE_PATTERN).parse(date));
        } catch (ParseException e) {
            // An unreadable date becomes the epoch, so the item sorts last when newest comes
            // first.
            item.setCreatedDate(new Date(0));
        }
        item.setUserPhotos(userPhotos);
        item.setImage(image);
        return item;
    }
}
