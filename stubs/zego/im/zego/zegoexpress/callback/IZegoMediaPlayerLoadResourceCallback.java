/*
 * Stand-in for Zego Express's load result of a media player resource (im.zego.zegoexpress.callback
 * .IZegoMediaPlayerLoadResourceCallback): 0 when loaded, else the error code.
 */
package im.zego.zegoexpress.callback;

public interface IZegoMediaPlayerLoadResourceCallback {
    void onLoadResourceCallback(int errorCode);
}
