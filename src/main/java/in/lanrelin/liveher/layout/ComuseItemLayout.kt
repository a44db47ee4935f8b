/*
 * Extension functions that inflate the room and user list item layouts.
 */
package `in`.lanrelin.liveher.layout

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import `in`.lanrelin.liveher.R

fun Context.createRoomsItemView(parent: ViewGroup): View {
    // With attachToRoot false, the view comes back unattached, but parent still supplies its
    // layout params.
    return LayoutInflater.from(this).inflate(R.layout.layout_rooms_item, parent, false)
}

fun Context.createUsersItemView(parent: ViewGroup): View {
    return LayoutInflater.from(this).inflate(R.layout.layout_users_item, parent, false)
}
