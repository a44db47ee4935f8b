/*
 * One resource (gift animation, ride, zip package) to fetch: id and kind (res_type 2 is a zip that
 * is unpacked into unZipDir), where it comes from, where it is stored and its md5 for the cache
 * check.
 */
package `in`.lanrelin.liveher.model

data class ResourceDownloadBean(
    val id: Int = 0,
    val res_type: Int = 0,
    val type: Int = 0,
    val url: String = "",
    val md5: String = "",
    val destFileDir: String = "",
    val destFileName: String = "",
    val unZipDir: String = ""
)
