/*
 * Stand-in for ThinkingData's preset properties (cn.thinkingdata.android.TDPresetProperties), of
 * which the app reads only the device id.
 */
package cn.thinkingdata.android;

public class TDPresetProperties {

    private final String deviceId;

    public TDPresetProperties(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceId() {
        return deviceId;
    }
}
