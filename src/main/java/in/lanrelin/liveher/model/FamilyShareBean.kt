/*
 * Share data of a family: shared only to friends and moments.
 */
package `in`.lanrelin.liveher.model

class FamilyShareBean : ShareBean() {
    var familyRid: Int = 0
}
