/*
 * Gson-mapped holder for a payment-server record with a person's name, gender and date plus an
 * order flag. Every field is a boxed type, so a key missing from the JSON leaves that field null
 * instead of a default, and callers must null-check before unboxing.
 */
package oms.mmc.app.eightcharacters.pay.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 支付服务器NewFlag Bean
 */
public class UserPayBean implements Serializable {

    @SerializedName("name")
    private String name;
    @SerializedName("gender")
    private Integer gender;
    @SerializedName("date")
    private String date;
    @SerializedName("order_new_flag")
    private Boolean orderNewFlag;

    public String getDate() {
        return date;
    }

    public Integer getGender() {
        return gender;
    }

    public String getName() {
        return name;
    }

    public Boolean getOrderNewFlag() {
        return orderNewFlag;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderNewFlag(Boolean orderNewFlag) {
        this.orderNewFlag = orderNewFlag;
    }

}
