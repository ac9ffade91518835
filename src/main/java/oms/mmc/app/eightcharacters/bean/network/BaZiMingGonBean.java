/*
 * Wraps one nested object of three reading texts. Each getter returns what Gson set, or null when
 * its key is missing.
 */
package oms.mmc.app.eightcharacters.bean.network;

import java.io.Serializable;

/**
 * The life-palace reading of the paipan API, filled by Gson from the decrypted response.
 */
public class BaZiMingGonBean implements Serializable {

    private MingGongXiangJieBean ming_gong_xiang_jie;

    public MingGongXiangJieBean getMing_gong_xiang_jie() {
        return ming_gong_xiang_jie;
    }

    /**
     * Serializable like its holder, since serializing the outer bean also writes this field when
     * it is set.
     */
    public static class MingGongXiangJieBean implements Serializable {
        private String ming_gong_jie_xi;
        private String gong_heng_xing_yao;
        private String gong_wei_mi_mi;

        public String getMing_gong_jie_xi() {
            return ming_gong_jie_xi;
        }

        public String getGong_heng_xing_yao() {
            return gong_heng_xing_yao;
        }

        public String getGong_wei_mi_mi() {
            return gong_wei_mi_mi;
        }
    }
}
