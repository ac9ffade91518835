/*
 * Holds one order record as stored in the local orders table, with status constants for unpaid (0)
 * and paid (1). getSign derives the integrity value that OrderDao writes beside each row and
 * checks when the row is read back.
 */
package oms.mmc.fu.order;

import java.io.Serializable;

import checksum.HashUtil;

public class DaDeOrderData implements Serializable {
    private static final long serialVersionUID = 526948889815139511L;
    public static final int STATUS_NOPAY = 0;
    public static final int STATUS_PAY = 1;
    /**
     * Fields are package-private so OrderDao can read them and change status directly.
     */
    String orderId;
    String userId;
    String deviceId;
    String productId;
    String serviceId;
    String content;
    int contentVersion;
    String importType;
    int status;
    String fingerprint;
    long createTime;
    long updateTime;

    public DaDeOrderData(String orderid, String uid, String dn, String productid, String serviceid, String content, int cv, String importType, int status, String fingerprint, long ct, long ut) {
        this.orderId = orderid;
        this.userId = uid;
        this.deviceId = dn;
        this.productId = productid;
        this.serviceId = serviceid;
        this.content = content;
        this.contentVersion = cv;
        this.importType = importType;
        this.status = status;
        this.fingerprint = fingerprint;
        this.createTime = ct;
        this.updateTime = ut;
    }

    /**
     * Concatenates user, device, product, service, content and status, with null fields becoming
     * the text "null", then hashes the UTF-8 bytes with HashUtil.digest. Order id, import type,
     * content version, fingerprint and times are not covered, so changing them leaves the sign
     * valid. If hashing throws, the unhashed concatenation is returned.
     */
    public static String getSign(DaDeOrderData spo) {
        String sign = spo.userId + spo.deviceId + spo.productId + spo.serviceId + spo.content + spo.status;

        try {
            sign = HashUtil.digest(sign.getBytes("UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sign;
    }

    public String getContent() {
        return content;
    }

    public int getContentVersion() {
        return contentVersion;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getFingerprint() {
        return fingerprint;
    }

    public String getImportType() {
        return importType;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getProductId() {
        return productId;
    }

    public String getServiceId() {
        return serviceId;
    }

    public int getStatus() {
        return status;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public String getUserId() {
        return userId;
    }
}
