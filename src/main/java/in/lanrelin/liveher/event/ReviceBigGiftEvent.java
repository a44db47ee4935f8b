/*
 * Carries the JSON text of a big gift push.
 */
package in.lanrelin.liveher.event;

public class ReviceBigGiftEvent implements BaseEvent {
    public String data;
}
