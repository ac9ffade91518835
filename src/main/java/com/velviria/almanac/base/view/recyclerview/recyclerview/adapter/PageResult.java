/*
 * Holder for one page of results: the items, the total record count, the page size, the page
 * number and a message. Values are only stored and returned; nothing checks that total, pageSize
 * and page agree.
 */
package com.velviria.almanac.base.view.recyclerview.recyclerview.adapter;

import java.util.List;

public class PageResult<T> {

    private List<T> list;//分页的数据
    private int total;//总记录数
    private int pageSize;//每页的记录数
    private int page;
    private String message;

    public List<T> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public int getPageSize() {
        return pageSize;
    }


    public String getMessage() {
        return message;
    }


    public void setList(List<T> list) {
        this.list = list;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }


    public void setMessage(String message) {
        this.message = message;
    }
}
