/*
 * One country of the pickers: ISO code, names (English, Arabic), phone code and the list group it
 * sorts into, the language used there (nlang); the two flags say whether the row shows the flag and the phone code.
 */
package in.lanrelin.liveher.model;

public class CountryBean {
    private String countryCode = "";
    private String countryName = "";
    private String countryNameAr = "";
    private String countryPhone = "";
    private String groupName = "";
    private String nlang = "";
    private int group = 0;
    private boolean showCountryFlag = true;
    private boolean showCountryPhoneCode = true;

    public String getCountryCode() { return countryCode; }
    public void setCountryCode(String countryCode) { this.countryCode = countryCode; }
    public String getCountryName() { return countryName; }
    public void setCountryName(String countryName) { this.countryName = countryName; }
    public String getCountryNameAr() { return countryNameAr == null || countryNameAr.isEmpty() ? countryName : countryNameAr; }
    public void setCountryNameAr(String countryNameAr) { this.countryNameAr = countryNameAr; }
    public String getCountryPhone() { return countryPhone; }
    public void setCountryPhone(String countryPhone) { this.countryPhone = countryPhone; }
    public String getGroupName() { return groupName; }
    public void setGroupName(String groupName) { this.groupName = groupName; }
    public String getNlang() { return nlang; }
    public void setNlang(String nlang) { this.nlang = nlang; }
    public int getGroup() { return group; }
    public void setGroup(int group) { this.group = group; }
    public boolean isShowCountryFlag() { return showCountryFlag; }
    public void setShowCountryFlag(boolean showCountryFlag) { this.showCountryFlag = showCountryFlag; }
    public boolean isShowCountryPhoneCode() { return showCountryPhoneCode; }
    public void setShowCountryPhoneCode(boolean showCountryPhoneCode) { this.showCountryPhoneCode = showCountryPhoneCode; }
}
