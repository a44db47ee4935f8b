/*
 * Holds a bucket and region, copied once into Default at construction.
 */
package `in`.lanrelin.liveher.model

data class S3TransferUtility(var Bucket: String = "", var Region: String = "") {

    var Default: Default = Default(bucket_name = Bucket, region = Region)

}
