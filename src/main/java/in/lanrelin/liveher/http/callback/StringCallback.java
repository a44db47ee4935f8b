/*
 * Turns an HTTP response body into text, unwrapping it first when it carries an encrypted or gzip
 * payload, and times each request in a StatModel passed to the subclass callbacks. onStart stamps
 * the start time, and onSuccess or onError stamp the end time before delegating. The single
 * mStatModel therefore describes one request only while the instance serves one request at a time.
 */
package in.lanrelin.liveher.http.callback;

import com.blankj.utilcode.util.EncryptUtils;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.tencent.mars.xlog.Log;

import in.lanrelin.liveher.config.MaryPoppins;
import in.lanrelin.liveher.stat.StatModel;
import in.lanrelin.liveher.utils.ZipUtils;

import org.json.JSONObject;

public abstract class StringCallback extends AbsCallback<String> {

    public StatModel mStatModel = new StatModel();

    public abstract void onSuccess(Response<String> response, StatModel model);

    public abstract void onError(Response<String> response, StatModel model);

    @Override
    public void onStart(Request<String, ? extends Request> request) {
        mStatModel.setStartTime(System.currentTimeMillis());
    }

    @Override
    public void onSuccess(Response<String> response) {
        mStatModel.setEndTime(System.currentTimeMillis());
        onSuccess(response, mStatModel);
    }

    @Override
    public void onError(Response<String> response) {
        super.onError(response);
        mStatModel.setEndTime(System.currentTimeMillis());
        onError(response, mStatModel);
    }

    @Override
    public String convertResponse(okhttp3.Response response) throws Throwable {
        // Reads the whole body at once; the response is closed afterwards on every path that
        // returns.
        String string = response.body().string();
        // This is a substring test on the raw text, not a JSON key check. total_data wins when
        // both markers appear, and a body with neither is returned unchanged.
        if (string.contains("total_data")) {
            JSONObject jsonObject = new JSONObject(string);
            String totalData = (String) jsonObject.get("total_data");
            // Base64-decodes and AES-decrypts using the key, type and IV from
            // MaryPoppins.INSTANCE; the resulting bytes become text in the platform default
            // charset.
            string = new String(EncryptUtils.decryptBase64AES(totalData.getBytes(), MaryPoppins.INSTANCE.getKey(), MaryPoppins.INSTANCE.getType(), MaryPoppins.INSTANCE.getIv()));
            Log.d("StringCallback", "convertResponse", response.request().url() + " \n" + string);
        } else if (string.contains("gzip_data")) {
            JSONObject jsonObject = new JSONObject(string);
            String totalData = (String) jsonObject.get("gzip_data");
            string = ZipUtils.decompressForGzip(totalData);
            Log.d("StringCallback", "convertResponse", response.request().url() + " \n" + string);
        }
        response.close();
        return string;
    }

}
