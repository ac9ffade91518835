package oms.mmc.fu.module.order;

import oms.mmc.fu.module.bean.LingFu;

/**
 * What a ling fu payment asks for.
 */
public class PaymentParams {

    public LingFu fu;
    public PayType type;
    /** The local order id of the fu. */
    public String id;
    public float price;
    /** A prize that makes the step of value freeType free. */
    public String prizeId;
    public int freeType;

    /**
     * The step paid for: 请 (QING), 开光 (KAIGUANG) or 加持 (JIACHI); the value is the step's
     * level plus one, INVALID is 0.
     */
    public enum PayType {
        INVALID(0), QING(1), KAIGUANG(2), JIACHI(3);

        private final int value;

        PayType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public static PayType valueOf(int value) {
            for (PayType type : values()) {
                if (type.value == value) {
                    return type;
                }
            }
            return INVALID;
        }
    }
}
