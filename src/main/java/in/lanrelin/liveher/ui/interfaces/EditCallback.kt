/*
 * Hears the profile editor's name and self-introduction dialogs save their text.
 */
package `in`.lanrelin.liveher.ui.interfaces

interface EditCallback {

    fun onNameSaveClick(str: String)

    fun onDesSaveClick(str: String)
}
