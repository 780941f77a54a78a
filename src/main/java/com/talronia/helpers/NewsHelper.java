/*
 * Loads news posts for a set of apartment complexes from the Parse "News" class and turns them
 * into NewCMQNewsItem objects. getNewsDataValue builds one query: complex filter, a required
 * posting user and a window of creation dates counted in weeks back from now. It runs the query
 * synchronously, then tidies each row into an item with a capitalised title and content, a
 * formatted date, the poster's name and photo, an article URL and a news photo, using fixed
 * fallbacks where fields are missing. newsQuerySetup returns only the complex filter and
 * newest-first ordering.
 */
package com.talronia.helpers;

import com.talronia.models.NewCMQNewsItem;
import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class NewsHelper {

    public NewsHelper() {
        super();
    }

    /**
     * Matches rows whose aptComplexID equals any entry of args; the caller runs the query.
     */
    public ParseQuery<ParseObject> newsQuerySetup(String[] args) {
        ParseQuery<ParseObject> query = ParseQuery.getQuery("News");
        query.orderByDescending("createdAt");
        query.whereContainedIn("aptComplexID", Arrays.asList(args));
        return query;
    }

    /**
     * Network errors are printed and the list built so far is returned, so the result may be empty
     * or partial instead of an exception.
     */
    public List<NewCMQNewsItem> getNewsDataValue(String[] arrayCast, int numOfWeeksBack) {

        List<NewCMQNewsItem> allCurrentNews = new ArrayList<>();

        Calendar c = Calendar.getInstance();
        c.setTime(new Date());


        int hours = c.get(Calendar.HOUR_OF_DAY);
        int minutes = c.get(Calendar.MINUTE);
        int seconds = c.get(Calendar.SECOND);
        int milliseconds = c.get(Calendar.MILLISECOND);

        // Upper bound of the window: for numOfWeeksBack 3 in week 4 this is week 2, and week2
        // below is week 1; values of 0 or less roll into the previous month because the default
        // Calendar is lenient.
        int week = c.get(Calendar.WEEK_OF_MONTH) - (numOfWeeksBack - 1);


        Calendar d = Calendar.getInstance();
        // Only the week field changes, so d keeps today's weekday and time of day and lands whole
        // weeks before now.
        d.set(Calendar.WEEK_OF_MONTH, week);


        int week2 = c.get(Calendar.WEEK_OF_MONTH) - (numOfWeeksBack);


        Calendar barDownwardDate = Calendar.getInstance();
        barDownwardDate.set(Calendar.WEEK_OF_MONTH, week2);

        ParseQuery<ParseObject> newsQuery = ParseQuery.getQuery("News");
        newsQuery.orderByDescending("createdAt");
        newsQuery.whereContainedIn("aptComplexID", Arrays.asList(arrayCast));
        newsQuery.whereExists("userWhoPosted");
        newsQuery.include("userWhoPosted");

        // With numOfWeeksBack 1 there is no upper bound, so the result is everything from one week
        // ago up to now; further back, both ends apply.
        if (numOfWeeksBack > 1) {
            newsQuery.whereLessThanOrEqualTo("createdAt", d.getTime());
            newsQuery.whereGreaterThanOrEqualTo("createdAt", barDownwardDate.getTime());
        } else {
            newsQuery.whereGreaterThanOrEqualTo("createdAt", barDownwardDate.getTime());
        }

        newsQuery.setLimit(500);

        try {

            // find() blocks on the network, as do the fetchIfNeeded() calls below, so this method
            // belongs off the main thread.
            List<ParseObject> newsParseObjects = newsQuery.find();


            for (int k = 0; k < newsParseObjects.size(); k++) {

                String newsTitle = newsParseObjects.get(k).getString("newsTitle");
                // Rows whose title or content is empty or missing are skipped, since the
                // capitalisation below needs at least one character.
                if (newsTitle == null || newsTitle.isEmpty()) {
                    continue;
                }
                // Only the first character is uppercased, e.g. "rent due" becomes "Rent due"; the
                // rest stays as stored.
                String capitThis = newsTitle.substring(0, 1);
                String capitThatWithUpperCase = capitThis.toUpperCase();
                String otherLetters = newsTitle.substring(1);

                newsTitle = capitThatWithUpperCase + otherLetters;

                String newsContent = newsParseObjects.get(k).getString("newsContent");
                if (newsContent == null || newsContent.isEmpty()) {
                    continue;
                }
                String capitalized = newsContent.substring(0, 1).toUpperCase() + newsContent.substring(1);
                newsContent = capitalized;

                SimpleDateFormat displayDateFormat = new SimpleDateFormat("E MMM d, yyyy hh:mm a");

                Date createdAt = newsParseObjects.get(k).getCreatedAt();
                String displayDate = displayDateFormat.format(createdAt);

                ParseObject userPosted = newsParseObjects.get(k).getParseObject("userWhoPosted");
                String userWhoPosted;

                if (userPosted == null) {
                    userWhoPosted = "Staff Member";
                } else {
                    userWhoPosted = userPosted.fetchIfNeeded().getString("fullName");
                }

                ParseFile userPhotos;
                if (userPosted != null) {

                    if (userPosted.fetchIfNeeded().getParseFile("userPhoto") == null) {
                        // Without a stored photo, a ParseFile is built from a local
                        // nomessagephoto.png resolved against the working directory; the same
                        // fallback covers a missing poster and a missing news photo.
                        File file = new File("nomessagephoto.png");
                        ParseFile postedPic = new ParseFile(file);

                        userPhotos = postedPic;
                    } else {
                        ParseFile postedPic = userPosted.fetchIfNeeded().getParseFile("userPhoto");

                        userPhotos = postedPic;
                    }
                } else {
                    File file = new File("nomessagephoto.png");
                    ParseFile postedPic = new ParseFile(file);

                    userPhotos = postedPic;
                }

                String articleURL = newsParseObjects.get(k).getString("articleURL");

                // A missing or empty URL becomes the text "no article url", so items never carry a
                // null or empty URL.
                if ((articleURL == null) || (articleURL.equalsIgnoreCase(""))) {
                    articleURL = "no article url";
                }

                ParseFile newsPhoto;

                if (newsParseObjects.get(k).fetchIfNeeded().getParseFile("newsPhoto") != null) {
                    ParseFile pic = newsParseObjects.get(k).fetchIfNeeded().getParseFile("newsPhoto");
                    newsPhoto = pic;
                } else {
                    File file = new File("nomessagephoto.png");
                    ParseFile pic = new ParseFile(file);
                    newsPhoto = pic;
                }


                NewCMQNewsItem item = new NewCMQNewsItem();
                item.setTitle(newsTitle);
                item.setContent(newsContent);
                item.setDisplayDate(displayDate);
                item.setPoster(userWhoPosted);
                item.setUserPhotos(userPhotos);
                item.setArticleURL(articleURL);
                item.setImage(newsPhoto);
                item.setObjID(newsParseObjects.get(k).getObjectId());

                allCurrentNews.add(item);
            }

        } catch (ParseException e) {
            // An error from find() or any fetchIfNeeded() ends the loop, and items added before it
            // are still returned.
            e.printStackTrace();
        }
        return allCurrentNews;
    }
}
