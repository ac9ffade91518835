/*
 * Has only getters. getUserInfos hands out the array itself, so a change made through it also
 * shows in this object.
 */
package fh;

/**
 * One order of the order list, as the server's page data gives it.
 */
public class OrderRecordData {

    private String orderId;
    private String questionId;
    private String questionTitle;
    private String questionTime;
    private int status;
    private OrderUserInfo[] userInfos;

    public String getOrderId() {
        return orderId;
    }

    public String getQuestionId() {
        return questionId;
    }

    public String getQuestionTitle() {
        return questionTitle;
    }

    public String getQuestionTime() {
        return questionTime;
    }

    public int getStatus() {
        return status;
    }

    public OrderUserInfo[] getUserInfos() {
        return userInfos;
    }

    /**
     * A paired question carries the second person as the second user info.
     */
    public boolean isTwoUsers() {
        // A null array and a single-entry array both give false; two or more entries give true.
        return userInfos != null && userInfos.length > 1;
    }
}
