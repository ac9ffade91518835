package data.model;

/**
 * option item bean
 *
 */
public class OptionItem {
    //顯示標題
    public String label;
    //顯示Code
    public int code;
    //是否已選中
    public boolean selected = false;


    /**
     * Accessors exist for code that reads items through getters.
     */
    public int getCode() {
        return code;
    }

    public String getLabel() {
        return label;
    }
}
