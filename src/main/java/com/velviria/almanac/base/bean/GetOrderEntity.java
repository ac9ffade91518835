/*
 * Carries one page of orders: the current page number, the total page count, a timestamp and the
 * list of DataEntity records on that page. DataEntity is a flat record of order fields, nearly all
 * stored as strings, with a getter and setter for each. Every field starts as null or zero except
 * isV3Order, which starts false; its setter alone returns the entity, so calls can be chained.
 * Both classes implement Serializable, so a whole page can be serialized when every list and
 * Object field holds serializable values.
 */
package com.velviria.almanac.base.bean;

import java.io.Serializable;
import java.util.List;

public class GetOrderEntity implements Serializable {

    /**
     * These page counters are plain ints. Nothing here relates them: current_page is not checked
     * against total_page, and both stay 0 until set.
     */
    private int current_page;
    private int total_page;
    /**
     * Stored as an int, so it holds values only up to 2147483647; a larger number cannot be
     * represented in this field.
     */
    private int timestamp;
    /**
     * Stays null until setLists is called. The getter returns the stored list itself, so changes
     * made through it show up in this object.
     */
    private List<DataEntity> lists;

    public int getCurrent_page() {
        return current_page;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public int getTotal_page() {
        return total_page;
    }

    public void setTotal_page(int total_page) {
        this.total_page = total_page;
    }

    public int getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }

    public List<DataEntity> getLists() {
        return lists;
    }

    public void setLists(List<DataEntity> lists) {
        this.lists = lists;
    }

    /**
     * One order record. Amounts, flags and times are all kept as strings, so callers must parse
     * them before doing arithmetic or comparisons; for example, price "12.50" has to become a
     * number before it can be summed.
     */
    public static class DataEntity implements Serializable {

        private String id;
        private String username;
        /**
         * Typed Object, so this field accepts a value of any type. Readers must check its runtime
         * type before casting, and Java serialization of the entity throws
         * NotSerializableException if it holds a non-serializable object.
         */
        private Object alipayno;
        private String price;
        private String countrycode;
        private String goldcoins;
        /**
         * Status is a free-form string; no accepted values are enforced here.
         */
        private String status;
        /**
         * paytime is also an Object, so the same casting and serialization rule as for alipayno
         * applies. By contrast, ordertime and failtime are strings.
         */
        private Object paytime;
        private String ordertime;
        private String serverid;
        private String productid;
        private String productname;
        private String prizeid;
        private String servicetype;
        private String servicecontent;
        private String system;
        private String devictoken;
        /**
         * del, iscash and is_new are Strings, so any test on them is a string comparison rather
         * than a boolean check.
         */
        private String del;
        private String failtime;
        private String productcontent;
        private String ordersn;
        private String pay_id;
        private String channel;
        private String terminaltype;
        private String importtype;
        private String iscash;
        private String is_new;
        private String devicesn;
        private String pic;
        private String serviceParams;
        private String recordId;
        /**
         * Starts false on every new entity and is set apart from the other fields, through the
         * chaining setter below.
         */
        private boolean isV3Order = false;

        /**
         * id, ordersn, pay_id and recordId are separate strings; nothing in the class ties them
         * together or checks that any of them is set.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public Object getAlipayno() {
            return alipayno;
        }

        public void setAlipayno(Object alipayno) {
            this.alipayno = alipayno;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getCountrycode() {
            return countrycode;
        }

        public void setCountrycode(String countrycode) {
            this.countrycode = countrycode;
        }

        public String getGoldcoins() {
            return goldcoins;
        }

        public void setGoldcoins(String goldcoins) {
            this.goldcoins = goldcoins;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public Object getPaytime() {
            return paytime;
        }

        public void setPaytime(Object paytime) {
            this.paytime = paytime;
        }

        public String getOrdertime() {
            return ordertime;
        }

        public void setOrdertime(String ordertime) {
            this.ordertime = ordertime;
        }

        public String getServerid() {
            return serverid;
        }

        public void setServerid(String serverid) {
            this.serverid = serverid;
        }

        public String getProductid() {
            return productid;
        }

        public void setProductid(String productid) {
            this.productid = productid;
        }

        public String getProductname() {
            return productname;
        }

        public void setProductname(String productname) {
            this.productname = productname;
        }

        public String getPrizeid() {
            return prizeid;
        }

        public void setPrizeid(String prizeid) {
            this.prizeid = prizeid;
        }

        public String getServicetype() {
            return servicetype;
        }

        public void setServicetype(String servicetype) {
            this.servicetype = servicetype;
        }

        public String getServicecontent() {
            return servicecontent;
        }

        public void setServicecontent(String servicecontent) {
            this.servicecontent = servicecontent;
        }

        public String getSystem() {
            return system;
        }

        public void setSystem(String system) {
            this.system = system;
        }

        public String getDevictoken() {
            return devictoken;
        }

        public void setDevictoken(String devictoken) {
            this.devictoken = devictoken;
        }

        public String getDel() {
            return del;
        }

        public void setDel(String del) {
            this.del = del;
        }

        public String getFailtime() {
            return failtime;
        }

        public void setFailtime(String failtime) {
            this.failtime = failtime;
        }

        public String getProductcontent() {
            return productcontent;
        }

        public void setProductcontent(String productcontent) {
            this.productcontent = productcontent;
        }

        public String getOrdersn() {
            return ordersn;
        }

        public void setOrdersn(String ordersn) {
            this.ordersn = ordersn;
        }

        public String getPay_id() {
            return pay_id;
        }

        public void setPay_id(String pay_id) {
            this.pay_id = pay_id;
        }

        public String getChannel() {
            return channel;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public String getTerminaltype() {
            return terminaltype;
        }

        public void setTerminaltype(String terminaltype) { 
            this.terminaltype = terminaltype;
        }

        public String getImporttype() {
            return importtype;
        }

        public void setImporttype(String importtype) {
            this.importtype = importtype;
        }

        public String getIscash() {
            return iscash;
        }

        public void setIscash(String iscash) {
            this.iscash = iscash;
        }

        public String getIs_new() {
            return is_new;
        }

        public void setIs_new(String is_new) {
            this.is_new = is_new;
        }

        public String getDevicesn() {
            return devicesn;
        }

        public void setDevicesn(String devicesn) {
            this.devicesn = devicesn;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getServiceParams() {
            return serviceParams;
        }

        public void setServiceParams(String serviceParams) {
            this.serviceParams = serviceParams;
        }

        public String getRecordId() {
            return recordId;
        }

        public void setRecordId(String recordId) {
            this.recordId = recordId;
        }

        public boolean isV3Order() {
            return isV3Order;
        }

        /**
         * Returns this instead of void so a caller can set the flag inline; for example,
         * list.add(entity.setV3Order(true)) adds the same entity with the flag on.
         */
        public DataEntity setV3Order(boolean v3Order) {
            isV3Order = v3Order;
            return this;
        }
    }
}
