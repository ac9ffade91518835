/*
 * Holds one nested object of four string lists, one per pillar key, each filled by Gson from its
 * JSON array.
 */
package oms.mmc.app.eightcharacters.bean.network;

import java.io.Serializable;
import java.util.List;

/**
 * The ten-gods reading of each pillar, filled by Gson from the decrypted response.
 */
public class ShiShenBean implements Serializable {

    private ShiShenXiangJieBean shi_shen_xiang_jie;

    public ShiShenXiangJieBean getShi_shen_xiang_jie() {
        return shi_shen_xiang_jie;
    }

    /**
     * Static and Serializable like the other nested beans. Each list is null when its key is
     * missing and keeps the order of the JSON array.
     */
    public static class ShiShenXiangJieBean implements Serializable {
        private List<String> nian_zhu;
        private List<String> yue_zhu;
        private List<String> ri_zhu;
        private List<String> shi_zhu;

        public List<String> getNian_zhu() {
            return nian_zhu;
        }

        public List<String> getYue_zhu() {
            return yue_zhu;
        }

        public List<String> getRi_zhu() {
            return ri_zhu;
        }

        public List<String> getShi_zhu() {
            return shi_zhu;
        }
    }
}
