/*
 * The exposure maps of this package's dialogs take optional fields as a Java map does: a missing
 * value is kept as null.
 */
package `in`.lanrelin.liveher.ui.dialog

@Suppress("UNCHECKED_CAST")
internal fun HashMap<String, Any>.put(key: String, value: Any?): Any? = (this as HashMap<String, Any?>).put(key, value)
