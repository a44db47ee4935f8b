/*
 * Builds a nested configuration object and turns it into a JSONObject through GsonUtil. The
 * IdentityManager, S3TransferUtility and CredentialsProvider.CognitoIdentity sections each hold a
 * Default entry with PoolId, Region and Bucket.
 */
package in.lanrelin.liveher.model;

import in.lanrelin.liveher.utils.GsonUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class AWSConfig {
    AwsData IdentityManager;
    AwsData S3TransferUtility;
    CredentialsProvider CredentialsProvider;

    public AWSConfig(String PoolId, String Region, String Bucket) {
        // One AwsSubData instance is shared by all three sections, so they always carry identical
        // values.
        AwsSubData aws = new AwsSubData();
        aws.PoolId = PoolId;
        aws.Region = Region;
        aws.Bucket = Bucket;
        IdentityManager = new AwsData(aws);
        S3TransferUtility = new AwsData(aws);
        CredentialsProvider = new CredentialsProvider(aws);
    }
    public AWSConfig(String PoolId) {
        // Only the pool id varies; region and bucket come from fixed defaults.
        this(PoolId,"ap-south-1","qmlive");
    }
    public JSONObject toJson(){
        String json = GsonUtil.toJson(this);
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // When parsing fails, the caller gets an empty object rather than null.
        return new JSONObject();
    }
    public static class AwsSubData {
        String PoolId = "";
        String Region = "";
        String Bucket = "";
    }
    public static class AwsData{
        AwsSubData Default;

        public AwsData(AwsSubData aws) {
            Default = aws;
        }
    }
    public static class CredentialsProvider{
        AwsData CognitoIdentity;

        public CredentialsProvider(AwsSubData aws) {
            CognitoIdentity = new AwsData(aws);
        }
    }
}
