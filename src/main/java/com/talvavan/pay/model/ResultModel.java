/*
 * Wraps a list that the pay server nests under a "list" key, so models can declare fields such as
 * ResultModel<PayPointModel> and Gson fills the list with that element type.
 */
package com.talvavan.pay.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A list as the pay server sends it: {"list": [...]}.
 */
public class ResultModel<T> implements Serializable {

    @SerializedName("list")
    private List<T> list;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }
}
