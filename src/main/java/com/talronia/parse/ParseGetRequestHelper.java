/*
 * Builds and runs Parse queries for the posts of one or more apartment complexes. A ParseType
 * picks which fetch method runs, either for a given list of complex ids or for the complex
 * currently selected in ParseHelper. finalizePostsQuerySetup narrows any query to those complexes,
 * and tryMessageQuerySetup uses it to assemble separate Message queries by the user's role, admin
 * status, building unit and groups. queryInBackground runs a query asynchronously and closes the
 * caller's progress dialog when nothing comes back or the query fails.
 */
package com.talronia.parse;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

import com.parse.FindCallback;
import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ParseGetRequestHelper<T> {

	private Activity mActivity;

	/**
	 * Matched by name against the ParseType values when a non-empty query result arrives, so it
	 * must be set before a query runs.
	 */
	private ParseType mParseType;

	/**
	 * Kinds of content a request can target; the two routing methods act on MESSAGES, NEWS and
	 * EVENTS and do nothing for every other value.
	 */
	public enum ParseType {
		UNSET,
		MESSAGES,
		ANNOUNCEMENTS,
		NEWS,
		EVENTS,
		APARTMENT,
		MANAGEMENT,
		ALL,
		PACKAGES,
		USERS
	}

	public static void getApartmentComplex(Context ctx, String objectId, GetCallback<ParseObject> getCallback){
	}

	////////////////////////////////////////////////////
	//      PRIVATE METHODS FOR COMMUNICATION	
	////////////////////////////////////////////////////
	
	//get all posts of the given apartment complexes
	private void getAllPostsItems(ParseType typeFlag, String... items) {
		// Each complex id given is passed through unchanged; EVENTS also gets true to mark the
		// all-posts path.
		switch(typeFlag){

		case MESSAGES: 
			getMessages(items);
			break;
		case NEWS: 
			getNews(items);
			break;
		case EVENTS:
			getEvents(true, items);
			break;
		default: 
			break;
		}
	}
	//query for the selected apartment complex only
	private void getIndividualItems(ParseType typeFlag){

		// Every branch reads the selected complex id from ParseHelper at call time, so the result
		// follows whichever complex is selected when this runs.
		switch(typeFlag){
		case MESSAGES: 
			getMessages(ParseHelper.getSelectedApartmentID());
			break;
		case NEWS: 
			getNews(ParseHelper.getSelectedApartmentID());
			break;
		case EVENTS:
			getEvents(false, ParseHelper.getSelectedApartmentID());
			break;
		default: 
			break;
		}
	}

	protected ParseQuery<ParseObject> finalizePostsQuerySetup(ParseQuery<ParseObject> query, String... postsId){
		// Null and empty both fall back to the selected complex. For example, no ids gives
		// aptComplexID equal to the selected id, {"A"} gives aptComplexID equal to "A", and
		// {"A","B"} gives aptComplexID contained in [A, B].
		if (postsId == null || postsId.length == 0){
			query.whereEqualTo("aptComplexID", ParseHelper.getSelectedApartmentID());
		} else if (postsId.length == 1){
			query.whereEqualTo("aptComplexID", postsId[0]);
		} else {
			query.whereContainedIn("aptComplexID", Arrays.asList(postsId));
		}

		// Returns the same query it was given, now constrained, so callers may ignore the return
		// value.
		return query;
	}

	// Implemented from the ParseQuery call back
	private void queryInBackground(ParseQuery<ParseObject> query, 
			final ProgressDialog pDialog) {
		Log.d(getClass().getSimpleName(), "We have to process the request");
		// findInBackground hands done either the matching objects or a ParseException, later on
		// the callback rather than in this call.
		query.findInBackground(new FindCallback<ParseObject>() {
			
			@SuppressWarnings("unused")
			@Override
			public void done(List<ParseObject> result, ParseException e) {
				Log.d(getClass().getSimpleName(), "We have a query result to send back!");
				// The progress dialog is dismissed here for an empty result and below for an
				// error.
				if(e == null){
					if(result.size() >= 1){
						for (ParseType cls : ParseType.values()){
							if (cls.name().equalsIgnoreCase(mParseType.name())) {
								break;
							}
						}
					}else {
						pDialog.dismiss();
					}
				}else {
					pDialog.dismiss();
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Returns a raw list of independent ParseQuery objects, one per visibility case, and runs none
	 * of them. An interested party gets one or two, an admin two, any other user four or seven.
	 * items must not be null because Arrays.asList is called on it.
	 */
	public List tryMessageQuerySetup(ParseUser currentUser, String... items) {
		// build the message queries depending on the current user's role and admin status

		List buildQuery = new ArrayList(); 

		List aptComplexes = Arrays.asList(items);

		switch(ParseHelper.getRole())
		{
		case INTERESTED_PARTY:
			// Private messages are queried only when associated users are known; their
			// buildingUnit values become the allowed recipients.
			List<ParseUser> associatedUserInformation = ParseHelper.getAssociatedUsers();
			if (associatedUserInformation != null) {
				ParseQuery pqInterestedPartyMessages = ParseQuery.getQuery("Message");
				pqInterestedPartyMessages.whereExists("recipients");
				ArrayList<String> buildingUnits = new ArrayList<String>();
				for (ParseUser user : associatedUserInformation){
					buildingUnits.add(user.getString("buildingUnit"));
				}
				pqInterestedPartyMessages.whereContainedIn("recipients", buildingUnits);
				finalizePostsQuerySetup(pqInterestedPartyMessages, items);
				buildQuery.add(pqInterestedPartyMessages);
			}
			// Public messages have no recipients and isPrivate false; this query is added even
			// when no associated users exist.
			ParseQuery pqInterestedPartyPublicMessages = ParseQuery.getQuery("Message");
			pqInterestedPartyPublicMessages.whereDoesNotExist("recipients");
			pqInterestedPartyPublicMessages.whereEqualTo("isPrivate", false);
			finalizePostsQuerySetup(pqInterestedPartyPublicMessages, items);
			buildQuery.add(pqInterestedPartyPublicMessages);
			break;

		default:
			// Admins get only the complex-wide and announcement queries and leave the switch here,
			// skipping the per-user queries below.
			if (ParseHelper.isAdmin()) {
				//general messages
				ParseQuery pqComplexWideMessages = ParseQuery.getQuery("Message");
				pqComplexWideMessages.whereNotEqualTo("isIndividualMessage", true);
				// Every Message query built here excludes only messages whose scheduleSent is
				// false.
				pqComplexWideMessages.whereNotEqualTo("scheduleSent", false);
				finalizePostsQuerySetup(pqComplexWideMessages, items);
				 
				//announcements
				ParseQuery pqAnnouncementMessages = ParseQuery.getQuery("Message");
				pqAnnouncementMessages.whereEqualTo("isAnnouncement", true);
				pqAnnouncementMessages.whereExists("recipients");
				// Announcements are matched on recipients containing a complex id rather than on
				// aptComplexID, so finalizePostsQuerySetup is not applied to them.
				pqAnnouncementMessages.whereContainedIn("recipients", aptComplexes);
				pqAnnouncementMessages.whereNotEqualTo("scheduleSent", false);
				buildQuery.add(pqComplexWideMessages);
				buildQuery.add(pqAnnouncementMessages);
				
				break;
			}

			//individual messages
			ParseQuery pqIndividualMessages = ParseQuery.getQuery("Message");
			// Individual messages are those whose recipients hold this user's object id and whose
			// deliveryStatus is not the delivered-or-picked-up value.
			pqIndividualMessages.whereEqualTo("isIndividualMessage", true);
			pqIndividualMessages.whereEqualTo("recipients", 
					ParseHelper.getObjectId());
			//skip messages that were already delivered or picked up
			pqIndividualMessages.whereNotEqualTo("deliveryStatus","DELIVERED OR PICKED UP");
			pqIndividualMessages.whereNotEqualTo("scheduleSent", false);

			finalizePostsQuerySetup(pqIndividualMessages, items);
			///unit-based messages
			ParseQuery pqUnitBasedMessages = ParseQuery.getQuery("Message");
			pqUnitBasedMessages.whereExists("recipients");
			pqUnitBasedMessages.whereEqualTo("recipients", ParseHelper.getBuildingUnit());
			pqUnitBasedMessages.whereDoesNotExist("groups");
			pqUnitBasedMessages.whereNotEqualTo("scheduleSent", false);
			finalizePostsQuerySetup(pqUnitBasedMessages, items);
			///complex-wide messages
			ParseQuery pqComplexWide = ParseQuery.getQuery("Message");
			pqComplexWide.whereDoesNotExist("recipients");
			pqComplexWide.whereDoesNotExist("groups");
			pqComplexWide.whereNotEqualTo("scheduleSent", false);
			finalizePostsQuerySetup(pqComplexWide, items);

			///individual and null group messages
			ParseQuery pqIndividualNullGroupMessages = ParseQuery.getQuery("Message");
			pqIndividualNullGroupMessages.whereEqualTo("isIndividualMessage", true);
			// Like the announcement query, this one and the individual group query below filter
			// recipients by the complex ids instead of by aptComplexID.
			pqIndividualNullGroupMessages.whereContainedIn("recipients", aptComplexes);
			pqIndividualNullGroupMessages.whereDoesNotExist("groups");
			pqIndividualNullGroupMessages.whereNotEqualTo("scheduleSent", false);

			ParseHelper.getGroups();
			// The three group queries are built only when the user belongs to at least one group;
			// each restricts groups to that list.
			if(ParseHelper.getGroups() != null && ParseHelper.getGroups().size() > 0){

				///unit, + groups messages
				ParseQuery pqUnitGroupsMessages = ParseQuery.getQuery("Message");
				pqUnitGroupsMessages.whereExists("recipients");
				pqUnitGroupsMessages.whereEqualTo("recipients", ParseHelper.getBuildingUnit());
				pqUnitGroupsMessages.whereExists("groups");
				pqUnitGroupsMessages.whereContainedIn("groups", ParseHelper.getGroups());
				pqUnitGroupsMessages.whereNotEqualTo("scheduleSent", false);
				finalizePostsQuerySetup(pqUnitGroupsMessages, items);

				///not-null groups messages
				ParseQuery pqNotNullGroupMessages = ParseQuery.getQuery("Message");
				pqNotNullGroupMessages.whereDoesNotExist("recipients");
				pqNotNullGroupMessages.whereExists("groups");
				pqNotNullGroupMessages.whereContainedIn("groups", ParseHelper.getGroups());
				pqNotNullGroupMessages.whereNotEqualTo("scheduleSent", false);
				finalizePostsQuerySetup(pqNotNullGroupMessages, items);
				///inidividual message and buildings unit, and group messages
				ParseQuery pqIndividualGroupMessages = ParseQuery.getQuery("Message");
				pqIndividualGroupMessages.whereEqualTo("isIndividualMessage", true);
				pqIndividualGroupMessages.whereContainedIn("recipients", aptComplexes);
				pqIndividualGroupMessages.whereExists("groups");
				pqIndividualGroupMessages.whereContainedIn("groups", ParseHelper.getGroups());
				pqIndividualGroupMessages.whereNotEqualTo("scheduleSent", false);

				// Group queries are added ahead of the four base queries, so they come first in
				// the returned list.
				buildQuery.add(pqUnitGroupsMessages);
				buildQuery.add(pqNotNullGroupMessages);
				buildQuery.add(pqIndividualGroupMessages);

			}

			buildQuery.add(pqIndividualMessages);
			buildQuery.add(pqUnitBasedMessages);
			buildQuery.add(pqComplexWide);
			buildQuery.add(pqIndividualNullGroupMessages);
			break;
		}
		return buildQuery;
	}



	////////////////////////////////////////////////////
	//     QUERY IMPLEMENTATIONS FOR COMMUNICATION
	////////////////////////////////////////////////////
	private void getMessages(String...items) {

	}

	/**
	 * isAllPosts is true when called from the all-posts path and false from the selected-complex
	 * path.
	 */
	private void getEvents(boolean isAllPosts, String... apartmentComplexId) {
	}

	private void getNews(String...items) {
	}
}
