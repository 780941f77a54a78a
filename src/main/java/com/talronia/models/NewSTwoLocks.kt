/*
 * Holds an immutable lock record whose eight properties all have defaults, so it can be built
 * without arguments, and equality compares all eight.
 */
package com.talronia.models

data class NewSTwoLocks(
        val objectId: String = "",
        val commonArea: Boolean = false,
        val buildingUnit: String = "",
        val doorId: String = "",
        val name: String = "",
        val unit: String = "",
        val building: String = "",
        val buildingEntry: Boolean = false

        ) {


}
