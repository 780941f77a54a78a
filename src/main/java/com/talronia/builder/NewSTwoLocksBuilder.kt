/*
 * Gathers lock and door values through chained setters, each storing one field and returning the
 * same builder. build() copies the current values into a new NewSTwoLocks. Unset Strings stay
 * empty and unset flags stay false, and the builder can be reused.
 */
package com.talronia.builder

import com.talronia.models.NewSTwoLocks

class NewSTwoLocksBuilder {

    private var objectId: String = ""
    /**
     * Defaults to false, so a lock built without calling commonArea is indistinguishable from one
     * set to false.
     */
    private var commonArea: Boolean = false
    private var buildingUnit: String = ""
    private var doorId: String = ""
    private var name: String = ""
    private var unit: String = ""
    private var building: String = ""
    /**
     * Same rule as commonArea: false unless set.
     */
    private var buildingEntry: Boolean = false


    fun objectId(objectId:String):NewSTwoLocksBuilder{
        this.objectId = objectId
        return this
    }

    fun commonArea(commonArea:Boolean):NewSTwoLocksBuilder{
        this.commonArea = commonArea
        return this
    }

    fun buildingUnit(buildingUnit:String):NewSTwoLocksBuilder{
        this.buildingUnit = buildingUnit
        return this
    }

    fun doorId(doorId:String):NewSTwoLocksBuilder{
        this.doorId = doorId
        return this
    }
    fun name(name:String):NewSTwoLocksBuilder{
        this.name = name
        return this
    }
    fun unit(unit:String):NewSTwoLocksBuilder{
        this.unit = unit
        return this
    }

    fun building(building:String):NewSTwoLocksBuilder{
        this.building = building
        return this
    }

    fun buildingEntry(buildingEntry:Boolean):NewSTwoLocksBuilder{
        this.buildingEntry = buildingEntry
        return this
    }

    /**
     * Arguments are positional and five of them are adjacent Strings, so swapping any two still
     * compiles. The order must follow NewSTwoLocks' constructor exactly.
     */
    fun build():NewSTwoLocks{
        return NewSTwoLocks(objectId, commonArea, buildingUnit, doorId, name, unit, building, buildingEntry)
    }
}
