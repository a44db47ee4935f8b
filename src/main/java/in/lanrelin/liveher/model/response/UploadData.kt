/*
 * Where an uploaded file ended up.
 */
package `in`.lanrelin.liveher.model.response

data class UploadData(val url: String = "", val path: String = "")
