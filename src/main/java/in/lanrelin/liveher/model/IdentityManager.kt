/*
 * Holds one Default instance, created with the manager and replaceable through the mutable
 * property.
 */
package `in`.lanrelin.liveher.model

class IdentityManager {
    var Default =
        Default()
}
