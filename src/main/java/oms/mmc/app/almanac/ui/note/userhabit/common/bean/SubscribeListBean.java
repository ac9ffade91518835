/*
 * Holds one page of subscribed columns as Gson parses it. The page number is read from "page" or
 * "current_page", and the entries from "list" or "data".
 */
package oms.mmc.app.almanac.ui.note.userhabit.common.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SubscribeListBean implements Serializable {
    private static final long serialVersionUID = -2784578498268790306L;
    @Expose
    @SerializedName(value = "page",alternate ="current_page")
    private int currentPageNum;
    @Expose
    @SerializedName(value = "total")
    private int totalPage;
    /**
     * Stays null when the response has neither "list" nor "data". Each element is parsed as a
     * SubscribeColumnBean with its own alternate key names.
     */
    @Expose
    @SerializedName(value = "list",alternate ="data")
    private List<SubscribeColumnBean> data;

    public int getCurrentPageNum() {
        return currentPageNum;
    }

    public void setCurrentPageNum(int currentPageNum) {
        this.currentPageNum = currentPageNum;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<SubscribeColumnBean> getData() {
        return data;
    }

    public void setData(List<SubscribeColumnBean> data) {
        this.data = data;
    }
}
