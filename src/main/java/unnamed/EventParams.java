package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One content report for {@link EventReporter2}: the item's id, what was done with it
 * ({@link ReportAction}) and where ({@link ReportKeys}), with the user's fields of the moment.
 */
public class EventParams {
    private final String thmId;
    private final ReportAction action;
    private final String pageKey;
    private String st = "";
    private String category = "";
    private String firstDay = "";
    private String userSex = "";
    private String userType = "";
    private String userGroup = "";
    private String userState = "";

    public EventParams(String thmId, ReportAction action, String pageKey) {
        this.thmId = thmId;
        this.action = action;
        this.pageKey = pageKey;
    }

    public String getThmId() { return thmId; }
    public ReportAction getAction() { return action; }
    public String getPageKey() { return pageKey; }
    public String getSt() { return st; }
    public void setSt(String st) { this.st = st; }
    public String getCategory() { return category; }
    public void setCategory(String category) { this.category = category; }
    public String getFirstDay() { return firstDay; }
    public void setFirstDay(String firstDay) { this.firstDay = firstDay; }
    public String getUserSex() { return userSex; }
    public void setUserSex(String userSex) { this.userSex = userSex; }
    public String getUserType() { return userType; }
    public void setUserType(String userType) { this.userType = userType; }
    public String getUserGroup() { return userGroup; }
    public void setUserGroup(String userGroup) { this.userGroup = userGroup; }
    public String getUserState() { return userState; }
    public void setUserState(String userState) { this.userState = userState; }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("thmId", thmId).put("action", action.getText()).put("pageKey", pageKey).put("st", st).put("category", category)
                    .put("firstDay", firstDay).put("userSex", userSex).put("userType", userType)
                    .put("userGroup", userGroup).put("userState", userState);
        } catch (JSONException ignored) {
        }
        return json;
    }
}
