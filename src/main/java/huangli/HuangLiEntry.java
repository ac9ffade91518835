/*
 * A plain holder of one almanac term's texts, filled field by field with no checks.
 */
package huangli;

/**
 * 黄历词条（宜忌、神煞等）的释义，key 的前两位为类别。
 */
public class HuangLiEntry {
    public String key;
    public String name;
    public String summary;
    public String detail;
    public String source;
    public String explanation;
    public String remark;
}
