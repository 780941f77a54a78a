/*
 * Checks which message and news rows the two helpers return for the signed-in user, using rows
 * seeded into the local backend. Each test seeds an apartment, users and rows, signs one user in,
 * calls a helper directly and compares titles. The titles come back with their first letter
 * capitalised, so the expected lists hold capitalised forms of the seeded titles. The page
 * argument selects a time window: page 1 holds recent rows, and backdated rows turn up only on
 * later pages.
 */
package com.talronia.helpers;

import com.talronia.models.NewCMQMessageItem;
import com.talronia.models.NewCMQNewsItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static com.talronia.ParseBackend.array;
import static com.talronia.ParseBackend.backdate;
import static com.talronia.ParseBackend.pointer;
import static com.talronia.ParseBackend.seed;
import static com.talronia.ParseBackend.seedUser;
import static com.talronia.ParseBackend.signIn;
import static com.talronia.ParseBackend.unique;
import static org.junit.Assert.assertEquals;

/** MessageHelper's and NewsHelper's queries, as the message and news screens run them. */
@RunWith(RobolectricTestRunner.class)
public class FeedQueriesTest {

    /**
     * Collects the titles and sorts them, so the message assertions ignore the order the helper
     * returns.
     */
    private static List<String> titles(List<NewCMQMessageItem> items) {
        List<String> titles = new ArrayList<>();
        for (NewCMQMessageItem item : items) {
            titles.add(item.getTitle());
        }
        java.util.Collections.sort(titles);
        return titles;
    }

    @Test
    public void residentSeesOwnBuildingGroupIndividualAndPackageMessagesOnly() throws Exception {
        String apt = seed("Apartment", "aptName", "Oak Park");
        String group = seed("Group", "name", "Pool");
        // The staff user posts every message below, and its fullName is what the package item must
        // report as its poster.
        String staff = seedUser(unique("staff"), "userRole", "Staff", "aptComplexID", apt, "fullName", "Sam Staff");
        String resident = unique("res");
        // The resident has unit label B1-101 and a pointer to the group. Unit-addressed and
        // group-addressed messages below match on these two values.
        String residentId = seedUser(resident, "aptComplexID", apt, "fullName", "Ria", "buildingUnit", "B1-101",
                "groups", array(pointer("Group", group)));
        // A second resident in another unit. A message addressed to this id must not reach the
        // signed-in resident.
        String neighbour = seedUser(unique("nb"), "aptComplexID", apt, "fullName", "Ned", "buildingUnit", "B2-202");
        String party = unique("ip");
        // An interested party in the same group, used at the end to show that the role overrides
        // group membership.
        seedUser(party, "userRole", "InterestedParty", "aptComplexID", apt, "fullName", "Ivy",
                "groups", array(pointer("Group", group)));

        Object poster = pointer("_User", staff);
        seed("Message", "messageTitle", "public notice", "messageContent", "all", "aptComplexID", apt, "userWhoPosted", poster);
        // Recipients holds a unit label rather than a user id, so the message is addressed to
        // everyone in that unit.
        seed("Message", "messageTitle", "building notice", "messageContent", "b1", "aptComplexID", apt, "userWhoPosted", poster,
                "recipients", array("B1-101"));
        seed("Message", "messageTitle", "group notice", "messageContent", "pool", "aptComplexID", apt, "userWhoPosted", poster,
                "groups", array(pointer("Group", group)));
        // Individual messages name the recipient by user object id in recipients.
        seed("Message", "messageTitle", "for ria", "messageContent", "hi", "aptComplexID", apt, "userWhoPosted", poster,
                "isIndividualMessage", true, "recipients", array(residentId));
        // A package notice already answered with YES. The loop after the first query checks that
        // its status and poster's name come through on the item.
        seed("Message", "messageTitle", "package", "messageContent", "You have a package to pick up at the office. Your pin code is 12",
                "aptComplexID", apt, "userWhoPosted", poster, "isIndividualMessage", true, "recipients", array(residentId),
                "packageNoti", true, "deliveryStatus", "YES");
        // This notice is addressed to the resident but has a finished delivery status, and the
        // expected page-1 list leaves it out.
        seed("Message", "messageTitle", "old package", "messageContent", "collected", "aptComplexID", apt, "userWhoPosted", poster,
                "isIndividualMessage", true, "recipients", array(residentId), "deliveryStatus", "DELIVERED OR PICKED UP");
        seed("Message", "messageTitle", "for ned", "messageContent", "hi", "aptComplexID", apt, "userWhoPosted", poster,
                "isIndividualMessage", true, "recipients", array(neighbour));
        // A private message is expected for the resident on page 1 but not for the interested
        // party.
        seed("Message", "messageTitle", "private", "messageContent", "residents only", "aptComplexID", apt, "userWhoPosted", poster,
                "isPrivate", true);
        String old = seed("Message", "messageTitle", "last week", "messageContent", "old", "aptComplexID", apt, "userWhoPosted", poster);
        // Backdating by 10 moves the row out of page 1. The page-2 query must then return it
        // alone.
        backdate("Message", old, 10);

        signIn(resident);
        MessageHelper helper = new MessageHelper();
        List<NewCMQMessageItem> thisWeek = helper.getMessageData(new String[]{apt}, 1, null);
        // Six of the nine seeded messages are expected. Left out are the finished package, the
        // neighbour's individual message and the backdated one.
        assertEquals(java.util.Arrays.asList("Building notice", "For ria", "Group notice", "Package", "Private", "Public notice"),
                titles(thisWeek));
        for (NewCMQMessageItem item : thisWeek) {
            if (item.getTitle().equals("Package")) {
                assertEquals("YES", item.getDeliveryStatus());
                assertEquals("Sam Staff", item.getPoster());
            }
        }
        // Page 2 holds only the backdated message. None of the recent ones repeat there.
        assertEquals(java.util.Collections.singletonList("Last week"), titles(helper.getMessageData(new String[]{apt}, 2, null)));

        signIn(party);
        // The party shares the group, yet the group notice, the private notice and the unit notice
        // are all excluded.
        assertEquals("an interested party sees public, non-private messages only, groups or not",
                java.util.Collections.singletonList("Public notice"), titles(helper.getMessageData(new String[]{apt}, 1, null)));
    }

    @Test
    public void unitMessagesMatchTheWholeUnitLabel() throws Exception {
        String apt = seed("Apartment", "aptName", "Oak Park");
        String group = seed("Group", "name", "Pool");
        String staff = seedUser(unique("staff"), "userRole", "Staff", "aptComplexID", apt, "fullName", "Sam Staff");
        String resident = unique("res");
        seedUser(resident, "aptComplexID", apt, "fullName", "Ria", "buildingUnit", "B1-101",
                "groups", array(pointer("Group", group)));

        Object poster = pointer("_User", staff);
        seed("Message", "messageTitle", "own unit", "messageContent", "b1-101", "aptComplexID", apt, "userWhoPosted", poster,
                "recipients", array("B1-101"));
        seed("Message", "messageTitle", "own unit pool", "messageContent", "b1-101", "aptComplexID", apt, "userWhoPosted", poster,
                "recipients", array("B1-101"), "groups", array(pointer("Group", group)));
        // B1-1010 begins with the resident's label B1-101. Expecting it to be excluded shows that
        // unit labels are compared whole, not as prefixes or substrings.
        seed("Message", "messageTitle", "other unit", "messageContent", "b1-1010", "aptComplexID", apt, "userWhoPosted", poster,
                "recipients", array("B1-1010"));
        // This row carries the resident's group but another unit. It is still excluded, so a group
        // match does not override a non-matching unit.
        seed("Message", "messageTitle", "other unit pool", "messageContent", "b1-1010", "aptComplexID", apt, "userWhoPosted", poster,
                "recipients", array("B1-1010"), "groups", array(pointer("Group", group)));

        signIn(resident);
        assertEquals(java.util.Arrays.asList("Own unit", "Own unit pool"),
                titles(new MessageHelper().getMessageData(new String[]{apt}, 1, null)));
    }

    @Test
    public void newsPagesGoBackOneWeekEach() throws Exception {
        String apt = seed("Apartment", "aptName", "Oak Park");
        String staff = seedUser(unique("staff"), "userRole", "Staff", "aptComplexID", apt, "fullName", "Sam Staff");
        String resident = unique("res");
        seedUser(resident, "aptComplexID", apt, "fullName", "Ria");
        Object poster = pointer("_User", staff);
        // Only this row has an articleURL. The loop expects the placeholder text "no article url"
        // on the other pages.
        seed("News", "newsTitle", "fresh", "newsContent", "now", "aptComplexID", apt, "userWhoPosted", poster, "articleURL", "http://127.0.0.1/a");
        // Backdated by 10 and by 17. The test expects them alone on pages 2 and 3, one page for
        // each.
        backdate("News", seed("News", "newsTitle", "older", "newsContent", "then", "aptComplexID", apt, "userWhoPosted", poster), 10);
        backdate("News", seed("News", "newsTitle", "oldest", "newsContent", "long ago", "aptComplexID", apt, "userWhoPosted", poster), 17);
        // This row belongs to a different apartment. Each page must still hold exactly one row, so
        // it never appears.
        seed("News", "newsTitle", "elsewhere", "newsContent", "x", "aptComplexID", seed("Apartment", "aptName", "Other"), "userWhoPosted", poster);

        signIn(resident);
        NewsHelper helper = new NewsHelper();
        String[] apts = {apt};
        // Page p must return exactly the p-th of the three titles. Only page 1 carries a real
        // link.
        for (int page = 1; page <= 3; page++) {
            List<NewCMQNewsItem> news = helper.getNewsDataValue(apts, page);
            assertEquals(1, news.size());
            assertEquals(new String[]{"Fresh", "Older", "Oldest"}[page - 1], news.get(0).getTitle());
            assertEquals(page == 1 ? "http://127.0.0.1/a" : "no article url", news.get(0).getArticleURL());
        }
    }

    @Test
    public void aNewsRowWithoutContentIsSkipped() throws Exception {
        String apt = seed("Apartment", "aptName", "Oak Park");
        String staff = seedUser(unique("staff"), "userRole", "Staff", "aptComplexID", apt, "fullName", "Sam Staff");
        String resident = unique("res");
        seedUser(resident, "aptComplexID", apt, "fullName", "Ria");
        Object poster = pointer("_User", staff);
        seed("News", "newsTitle", "fresh", "newsContent", "now", "aptComplexID", apt, "userWhoPosted", poster);
        // Empty newsContent: the helper must drop this row, leaving only the fresh one on page 1.
        seed("News", "newsTitle", "blank", "newsContent", "", "aptComplexID", apt, "userWhoPosted", poster);

        signIn(resident);
        List<NewCMQNewsItem> news = new NewsHelper().getNewsDataValue(new String[]{apt}, 1);
        assertEquals(1, news.size());
        assertEquals("Fresh", news.get(0).getTitle());
    }
}
