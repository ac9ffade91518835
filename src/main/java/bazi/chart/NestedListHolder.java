/*
 * Mutable holder for a list of string lists; the package-visible field can also be set directly
 * within the package.
 */
package bazi.chart;

import java.util.List;

public class NestedListHolder {
    List<List<String>> nestedList;

    public NestedListHolder() {
    }

    public List<List<String>> getNestedList() {
        return nestedList;
    }

    public void setNestedList(List<List<String>> nestedList) {
        this.nestedList = nestedList;
    }
}
