/*
 * Collects up to twelve URL strings into one ordered list, where each numbered setter writes its
 * value to the list slot with the same number through putUrl. The list is created by an instance
 * initializer and grows on demand with null padding. getUrlDatas hands out that same list, so
 * slots that were never set read as null.
 */
package oms.mmc.app.eightcharacters.tools;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 视频地址bean
 */
public class VideoUrlBean implements Serializable{

    public VideoUrlBean(){

    }

    private String nianfeng0;
    private String nianfeng1;
    private String nianfeng10;
    private String nianfeng11;
    private String nianfeng2;
    private String nianfeng3;
    private String nianfeng4;
    private String nianfeng5;
    private String nianfeng6;
    private String nianfeng7;
    private String nianfeng8;
    private String nianfeng9;

    private String type;

    /**
     * Backing list for every setter; its size is one more than the highest index written so far.
     */
    private List<String> urlDatas;

    /**
     * Returns the field itself, so changes the caller makes to the list show up here.
     */
    public List<String> getUrlDatas() {
        return urlDatas;
    }

    {
        // Runs before the constructor body, so the list exists before any setter can be called.
        urlDatas = new ArrayList<>();
    }

    /**
     * Pads with nulls up to index, then overwrites that slot; e.g. on an empty list putUrl(3, u)
     * yields [null, null, null, u], and a later putUrl(1, v) replaces slot 1 without growing the
     * list.
     */
    private void putUrl(int index, String url) {
        while (urlDatas.size() <= index) {
            urlDatas.add(null);
        }
        urlDatas.set(index, url);
    }


    /**
     * Each setter stores its value at the matching index, padding the list with nulls as needed,
     * so the setters may be called in any order.
     */
    public void setNianfeng0(String nianfeng0) {
        putUrl(0, nianfeng0);
    }

    public void setNianfeng1(String nianfeng1) {
        putUrl(1, nianfeng1);

    }

    public void setNianfeng10(String nianfeng10) {
        putUrl(10, nianfeng10);
    }

    /**
     * Stores the value at index 11, padding any lower indices not yet filled.
     */
    public void setNianfeng11(String nianfeng11) {
        putUrl(11, nianfeng11);
    }

    public void setNianfeng2(String nianfeng2) {
        putUrl(2, nianfeng2);
    }

    public void setNianfeng3(String nianfeng3) {
        putUrl(3, nianfeng3);
    }

    public void setNianfeng4(String nianfeng4) {
        putUrl(4, nianfeng4);
    }

    public void setNianfeng5(String nianfeng5) {
        putUrl(5, nianfeng5);
    }

    public void setNianfeng6(String nianfeng6) {
        putUrl(6, nianfeng6);
    }

    public void setNianfeng7(String nianfeng7) {
        putUrl(7, nianfeng7);
    }

    public void setNianfeng8(String nianfeng8) {
        putUrl(8, nianfeng8);
    }

    public void setNianfeng9(String nianfeng9) {
        putUrl(9, nianfeng9);
    }
}
