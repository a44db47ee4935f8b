/*
 * Tells the gift panel and chat whether the first-recharge entrance is still offered.
 */
package in.lanrelin.liveher.event;

public class RechargeEvent implements BaseEvent {
    private boolean showFirstRechargeEntrance;

    public RechargeEvent() {
    }

    public RechargeEvent(boolean showFirstRechargeEntrance) {
        this.showFirstRechargeEntrance = showFirstRechargeEntrance;
    }

    public boolean isShowFirstRechargeEntrance() {
        return showFirstRechargeEntrance;
    }

    public void setShowFirstRechargeEntrance(boolean showFirstRechargeEntrance) {
        this.showFirstRechargeEntrance = showFirstRechargeEntrance;
    }
}
