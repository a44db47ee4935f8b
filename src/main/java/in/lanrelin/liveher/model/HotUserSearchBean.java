/*
 * A recommended user shown on the search page before anything is typed.
 */
package in.lanrelin.liveher.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements MsgType so it can sit in the search list beside the other row types. There are no
 * setters or constructor, so only reflection or a deserializer fills the fields.
 */
public class HotUserSearchBean implements MsgType {
    private String aid = "";
    private String name = "";
    private String head = "";
    private String micFrame = "";
    private String vipMedal = "";
    private int gender = 0;
    private int age = 0;
    private int ulvl = 0;
    private List<String> badge = new ArrayList<>();

    public String getAid() { return aid; }
    public String getName() { return name; }
    public String getHead() { return head; }
    public String getMicFrame() { return micFrame; }
    public String getVipMedal() { return vipMedal; }
    public int getGender() { return gender; }
    public int getAge() { return age; }
    public int getUlvl() { return ulvl; }
    /**
     * Hands out the bean's own list, so a caller's changes show up here.
     */
    public List<String> getBadge() { return badge; }
}
