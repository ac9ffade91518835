/*
 * A plain data holder with public fields and no logic.
 */
package app.model2;

/**
 * 发现页（百事通）工具卡片的一项：id、名称、链接、图标与标记
 */
public class ListItem {
    public int id;
    public String name;
    public String url;
    public String img;
    public int flag;
}
