/*
 * Loads up to 1000 "sTwoLocks" records for one apartment complex from Parse as soon as an instance
 * is constructed, and narrows them to common-area locks for staff roles. The init block runs the
 * query on the calling thread and keeps the raw ParseObjects in listOfSTwoLocks. It converts each
 * row into a NewSTwoLocks through the builder and appends it to a private list that
 * getListOfSTwoLocks exposes. If the query fails, the error is logged and both lists stay empty,
 * so callers cannot tell a failure from an empty result.
 */
package com.talronia.helpers

import android.util.Log
import com.talronia.builder.NewSTwoLocksBuilder
import com.talronia.models.NewSTwoLocks
import com.parse.ParseObject
import com.parse.ParseQuery
import com.parse.ParseException

/**
 * Because this is a data class, equals and hashCode compare only aptComplexID and userRole, never
 * the loaded lists.
 */
data class NewSTwoLocksHelper(private val aptComplexID: String, private val userRole: String){

    private val sTwoLocksList = arrayListOf<NewSTwoLocks>()
    var listOfSTwoLocks: MutableList<ParseObject> = arrayListOf()

    init
    {

        try {
            val getAllSLocks = ParseQuery.getQuery<ParseObject>("sTwoLocks")
                    .whereEqualTo("aptComplexID", aptComplexID)
            // staff roles only see common-area locks
            if (userRole.equals("REGIONAL_STAFF", ignoreCase = true)  ||
                    userRole.equals("STAFF", ignoreCase = true)){
                // This constraint goes onto the same query object, so it is ANDed with the complex
                // filter. The role match ignores case, so "staff" also qualifies.
                getAllSLocks.whereEqualTo("commonArea", true)
            }
            // Rows beyond the first 1000 are not fetched, and no paging follows.
            getAllSLocks.limit = 1000
            // find blocks until the server answers or throws ParseException, which the outer catch
            // logs.
            val sLocksResultsList = getAllSLocks.find()
            try {
                if (sLocksResultsList.isNotEmpty()) {
                    Log.d("numOfRows", sLocksResultsList.size.toString())
                    // This holds the very list the query returned, and it is replaced only when at
                    // least one row came back.
                    listOfSTwoLocks = sLocksResultsList
                    for (i in sLocksResultsList.indices) {
                        val objectID = sLocksResultsList[i].objectId
                        val commonArea = sLocksResultsList[i].getBoolean("commonArea")
                        val buildingUnit = sLocksResultsList[i].getString("buildingUnit")
                        val doorID = sLocksResultsList[i].getString("doorID")

                        val name = sLocksResultsList[i].getString("name")
                        val unit = sLocksResultsList[i].getString("unit")
                        val building = sLocksResultsList[i].getString("building")
                        val buildingEntry = sLocksResultsList[i].getBoolean("buildingEntry")

                        // Fields missing on a row arrive as the getters' defaults (null strings,
                        // false booleans) and go to the builder unchanged.
                        val currentReservation = NewSTwoLocksBuilder()
                                .objectId(objectID)
                                .commonArea(commonArea)
                                .buildingUnit(buildingUnit)
                                .doorId(doorID)
                                .name(name)
                                .unit(unit)
                                .building(building)
                                .buildingEntry(buildingEntry)
                                .build()
                        sTwoLocksList.add(currentReservation)
                    }
                }
            } catch (e: ParseException) {
                e.printStackTrace()
            }

        } catch (error: ParseException) {
            Log.d("errorPE1", "${error.message}")
        }

    }

    /**
     * Returns the backing list itself, so changes made by callers alter the helper's contents.
     */
    val getListOfSTwoLocks: MutableList<NewSTwoLocks> get() = sTwoLocksList


}
