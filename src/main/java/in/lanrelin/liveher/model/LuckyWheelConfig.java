/*
 * The lucky wheel's settings from the app config: fee choices and whether it is open.
 */
package in.lanrelin.liveher.model;

import java.util.ArrayList;
import java.util.List;

public class LuckyWheelConfig {
    private List<Integer> feeList = new ArrayList<>();
    private int open = 1;

    public List<Integer> getFeeList() { return feeList; }
    public int getOpen() { return open; }
}
