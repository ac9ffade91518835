/*
 * Holds one nested object whose six text fields Gson fills by matching each JSON key to a field
 * name. Any missing key leaves its field null.
 */
package oms.mmc.app.eightcharacters.bean.network;

import java.io.Serializable;

/**
 * The life-stage and lucky-colour reading, filled by Gson from the decrypted response.
 */
public class DiShiMimiBean implements Serializable {

    private DiShiMiMiBean di_shi_mi_mi;

    public DiShiMiMiBean getDi_shi_mi_mi() {
        return di_shi_mi_mi;
    }

    /**
     * Static so Gson can build it without an outer instance. Serializable because a set field is
     * written along with the outer bean.
     */
    public static class DiShiMiMiBean implements Serializable {
        private String you_nian_shi_qi;
        private String qing_nian_shi_qi;
        private String zhong_nian_shi_qi;
        private String wan_nian_shi_qi;
        private String kai_yun_ji_se;
        private String mei_yun_xiong_se;

        public String getYou_nian_shi_qi() {
            return you_nian_shi_qi;
        }

        public String getQing_nian_shi_qi() {
            return qing_nian_shi_qi;
        }

        public String getZhong_nian_shi_qi() {
            return zhong_nian_shi_qi;
        }

        public String getWan_nian_shi_qi() {
            return wan_nian_shi_qi;
        }

        public String getKai_yun_ji_se() {
            return kai_yun_ji_se;
        }

        public String getMei_yun_xiong_se() {
            return mei_yun_xiong_se;
        }
    }
}
