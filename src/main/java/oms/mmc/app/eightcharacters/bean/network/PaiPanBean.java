/*
 * Maps the chart JSON onto seven top-level sections. Each section is a field whose name Gson
 * matches to a JSON key, and each maps onto its own static nested type. Four sections are single
 * objects; three are lists of objects whose order follows the response arrays. Every getter hands
 * back the field itself, so callers share lists with the bean. All nested types are Serializable
 * too, because serializing a filled chart writes every non-transient field it reaches, and a
 * non-serializable one there would throw NotSerializableException.
 */
package oms.mmc.app.eightcharacters.bean.network;

import java.io.Serializable;
import java.util.List;

/**
 * The chart (paipan) that the algorithm server returns, read by PaiPanParser with Gson. A section is null
 * when its key is absent from the response.
 */
public class PaiPanBean implements Serializable {

    /**
     * Field names must stay exactly as the JSON keys, since no name annotations map them. Renaming
     * one leaves it null after parsing.
     */
    private CaiYunFenXiBean cai_yun_fen_xi;
    /**
     * A null list means the key was missing, while an empty JSON array gives an empty list, so
     * callers must handle both.
     */
    private List<ShiNianDaYunBean> shi_nian_da_yun;
    private JianKangYangShengBean jian_kang_yang_sheng;
    private ShiYeFaZhanBean shi_ye_fa_zhan;
    private List<LiuNianYunChengBean> liu_nian_yun_cheng;
    private List<LiuYueYunChengBean> liu_yue_yun_cheng;
    private HunLianJianYiBeanX hun_lian_jian_yi;

    /**
     * Returns the parsed object itself, not a copy; changes a caller makes to it are seen by
     * everyone holding this chart.
     */
    public CaiYunFenXiBean getCai_yun_fen_xi() {
        return cai_yun_fen_xi;
    }

    public List<ShiNianDaYunBean> getShi_nian_da_yun() {
        return shi_nian_da_yun;
    }

    public JianKangYangShengBean getJian_kang_yang_sheng() {
        return jian_kang_yang_sheng;
    }

    public ShiYeFaZhanBean getShi_ye_fa_zhan() {
        return shi_ye_fa_zhan;
    }

    public List<LiuNianYunChengBean> getLiu_nian_yun_cheng() {
        return liu_nian_yun_cheng;
    }

    public List<LiuYueYunChengBean> getLiu_yue_yun_cheng() {
        return liu_yue_yun_cheng;
    }

    public HunLianJianYiBeanX getHun_lian_jian_yi() {
        return hun_lian_jian_yi;
    }

    /**
     * Static so Gson can create it without an enclosing chart instance; a non-static inner class
     * would need an outer object to construct.
     */
    public static class CaiYunFenXiBean implements Serializable {

        private String cai_wei;
        private String xian_tian_cai_yun;
        private String zong_ti;
        private String zhu_yi_shi_xiang;
        /**
         * Lists of strings must arrive as JSON arrays. A plain string under this key makes Gson
         * throw a JsonSyntaxException, and the whole chart fails to parse.
         */
        private List<String> cai_fu_fen_xi;
        private List<String> tou_zi_fang_xiang;

        public String getCai_wei() {
            return cai_wei;
        }

        public String getXian_tian_cai_yun() {
            return xian_tian_cai_yun;
        }

        public String getZong_ti() {
            return zong_ti;
        }

        public String getZhu_yi_shi_xiang() {
            return zhu_yi_shi_xiang;
        }

        public List<String> getCai_fu_fen_xi() {
            return cai_fu_fen_xi;
        }

        public List<String> getTou_zi_fang_xiang() {
            return tou_zi_fang_xiang;
        }
    }

    /**
     * One element of the shi_nian_da_yun list. Besides three texts and a string list, it holds the
     * only numeric field of the chart.
     */
    public static class ShiNianDaYunBean implements Serializable {

        private String tgdz;
        /**
         * A primitive int, so a missing key leaves 0 rather than null, and that cannot be told
         * apart from a real 0; the other fields here stay null instead.
         */
        private int kai_shi_nian;
        private String biao_ti;
        private List<String> da_yun_ge;
        private String fen_xi;

        public String getTgdz() {
            return tgdz;
        }

        public int getKai_shi_nian() {
            return kai_shi_nian;
        }

        public String getBiao_ti() {
            return biao_ti;
        }

        public List<String> getDa_yun_ge() {
            return da_yun_ge;
        }

        public String getFen_xi() {
            return fen_xi;
        }
    }

    /**
     * Six text fields. An object or array under one of these keys makes Gson fail the parse, while
     * a missing key leaves null.
     */
    public static class JianKangYangShengBean implements Serializable {

        private String zhai_yao;
        private String yi_huan_ji_bing;
        private String yi_fa_zheng_zhuang;
        private String bao_chi_jian_kang;
        private String sheng_huo_qi_ju;
        private String ri_gan;

        public String getZhai_yao() {
            return zhai_yao;
        }

        public String getYi_huan_ji_bing() {
            return yi_huan_ji_bing;
        }

        public String getYi_fa_zheng_zhuang() {
            return yi_fa_zheng_zhuang;
        }

        public String getBao_chi_jian_kang() {
            return bao_chi_jian_kang;
        }

        public String getSheng_huo_qi_ju() {
            return sheng_huo_qi_ju;
        }

        public String getRi_gan() {
            return ri_gan;
        }
    }

    public static class ShiYeFaZhanBean implements Serializable {

        private String shi_ye_cheng_jiu;
        private String fa_zhan_zhi_ye;
        private String zhi_ye_fang_xiang;
        private String jin_qi_shi_ye_yun;
        /**
         * Each list element is an object with two text fields, in the order of the JSON array.
         */
        private List<SanCaiGuiRenBean> san_cai_gui_ren;

        public String getShi_ye_cheng_jiu() {
            return shi_ye_cheng_jiu;
        }

        public String getFa_zhan_zhi_ye() {
            return fa_zhan_zhi_ye;
        }

        public String getZhi_ye_fang_xiang() {
            return zhi_ye_fang_xiang;
        }

        public String getJin_qi_shi_ye_yun() {
            return jin_qi_shi_ye_yun;
        }

        /**
         * Returns the list object Gson built, so adding or removing items changes this chart for
         * every reader.
         */
        public List<SanCaiGuiRenBean> getSan_cai_gui_ren() {
            return san_cai_gui_ren;
        }

        public static class SanCaiGuiRenBean implements Serializable {

            private String sheng_xiao;
            /**
             * Kept as the raw text the server sends; nothing here checks that it is a usable
             * address.
             */
            private String photo_url;

            public String getSheng_xiao() {
                return sheng_xiao;
            }

            public String getPhoto_url() {
                return photo_url;
            }
        }
    }

    /**
     * Three levels deep: each element of the top-level list holds a yun_cheng list, and each of
     * its elements holds a fen_xi list of strings. Any level may be null.
     */
    public static class LiuNianYunChengBean implements Serializable {

        private List<YunChengBean> yun_cheng;

        public List<YunChengBean> getYun_cheng() {
            return yun_cheng;
        }

        public static class YunChengBean implements Serializable {

            private List<String> fen_xi;

            public List<String> getFen_xi() {
                return fen_xi;
            }
        }
    }

    /**
     * Reuses the key yun_cheng with a different shape: here each element carries five string
     * lists, so the two element types are not interchangeable.
     */
    public static class LiuYueYunChengBean implements Serializable {

        private List<YunChengBeanX> yun_cheng;

        public List<YunChengBeanX> getYun_cheng() {
            return yun_cheng;
        }

        public static class YunChengBeanX implements Serializable {

            /**
             * Five string lists, each parsed on its own. Nothing ties their lengths together, so
             * one may be empty or null while others are full.
             */
            private List<String> zhong_ti_yun_cheng;
            private List<String> cai_yun_fen_xi;
            private List<String> gan_qing_hun_yin_qing_kuang;
            private List<String> zhang_bei_shang_si_guan_xi;
            private List<String> zi_nv_xia_shu_guan_xi;

            public List<String> getZhong_ti_yun_cheng() {
                return zhong_ti_yun_cheng;
            }

            public List<String> getCai_yun_fen_xi() {
                return cai_yun_fen_xi;
            }

            public List<String> getGan_qing_hun_yin_qing_kuang() {
                return gan_qing_hun_yin_qing_kuang;
            }

            public List<String> getZhang_bei_shang_si_guan_xi() {
                return zhang_bei_shang_si_guan_xi;
            }

            public List<String> getZi_nv_xia_shu_guan_xi() {
                return zi_nv_xia_shu_guan_xi;
            }
        }
    }

    /**
     * The key hun_lian_jian_yi appears twice: the top-level section of this type holds, under the
     * same key, an object of type HunLianJianYiBean, so its getter reads one level deeper.
     */
    public static class HunLianJianYiBeanX implements Serializable {

        private HunLianJianYiBean hun_lian_jian_yi;
        private LianAiTaoHuaBean lian_ai_tao_hua;
        private GanQingHunYinBean gan_qing_hun_yin;
        private LianAiShiJiBean lian_ai_shi_ji;
        private JieHunShiJiBean jie_hun_shi_ji;

        public HunLianJianYiBean getHun_lian_jian_yi() {
            return hun_lian_jian_yi;
        }

        public LianAiTaoHuaBean getLian_ai_tao_hua() {
            return lian_ai_tao_hua;
        }

        public GanQingHunYinBean getGan_qing_hun_yin() {
            return gan_qing_hun_yin;
        }

        public LianAiShiJiBean getLian_ai_shi_ji() {
            return lian_ai_shi_ji;
        }

        public JieHunShiJiBean getJie_hun_shi_ji() {
            return jie_hun_shi_ji;
        }

        public static class HunLianJianYiBean implements Serializable {

            /**
             * Mixes shapes: one text, one string list and two nested objects, each null when its
             * key is missing.
             */
            private List<String> ai_qing_fen_xi;
            private String xi_yong_shen;
            /**
             * A list of objects, each with three text fields, in the order of the JSON array.
             */
            private List<WuXingHunPeiBean> wu_xing_hun_pei;
            /**
             * A single object, not a list, made of one text and six string lists.
             */
            private HunPeiShengXiaoNianFenBean hun_pei_sheng_xiao_nian_fen;

            public List<String> getAi_qing_fen_xi() {
                return ai_qing_fen_xi;
            }

            public String getXi_yong_shen() {
                return xi_yong_shen;
            }

            public List<WuXingHunPeiBean> getWu_xing_hun_pei() {
                return wu_xing_hun_pei;
            }

            public HunPeiShengXiaoNianFenBean getHun_pei_sheng_xiao_nian_fen() {
                return hun_pei_sheng_xiao_nian_fen;
            }

            public static class WuXingHunPeiBean implements Serializable {

                private String nv_yong_shen;
                private String nan_yong_shen;
                private String fen_xi;

                public String getNv_yong_shen() {
                    return nv_yong_shen;
                }

                public String getNan_yong_shen() {
                    return nan_yong_shen;
                }

                public String getFen_xi() {
                    return fen_xi;
                }
            }

            /**
             * One text plus six string lists, each filled or left null on its own, so a response
             * may carry some lists and not others.
             */
            public static class HunPeiShengXiaoNianFenBean implements Serializable {

                private String shi_he_sheng_xiao;
                private List<String> shang_shang_deng;
                private List<String> shang_deng;
                private List<String> zhong_deng;
                private List<String> zhong_xia_deng;
                private List<String> xia_deng;
                private List<String> xia_xia_deng;

                public String getShi_he_sheng_xiao() {
                    return shi_he_sheng_xiao;
                }

                public List<String> getShang_shang_deng() {
                    return shang_shang_deng;
                }

                public List<String> getShang_deng() {
                    return shang_deng;
                }

                public List<String> getZhong_deng() {
                    return zhong_deng;
                }

                public List<String> getZhong_xia_deng() {
                    return zhong_xia_deng;
                }

                public List<String> getXia_deng() {
                    return xia_deng;
                }

                public List<String> getXia_xia_deng() {
                    return xia_xia_deng;
                }
            }
        }

        /**
         * An analysis text and a list of objects, each carrying three texts, one of them under
         * photo_url.
         */
        public static class LianAiTaoHuaBean implements Serializable {

            private String fen_xi;
            private List<TaoHuaBean> tao_hua;

            public String getFen_xi() {
                return fen_xi;
            }

            public List<TaoHuaBean> getTao_hua() {
                return tao_hua;
            }

            public static class TaoHuaBean implements Serializable {

                private String hua_ming;
                private String jian_jie;
                private String photo_url;

                public String getHua_ming() {
                    return hua_ming;
                }

                public String getJian_jie() {
                    return jian_jie;
                }

                public String getPhoto_url() {
                    return photo_url;
                }
            }
        }

        public static class GanQingHunYinBean implements Serializable {

            private List<String> gan_qing_hun_yin_fen_xi;
            private String wai_mao;
            private String xing_ge;

            public List<String> getGan_qing_hun_yin_fen_xi() {
                return gan_qing_hun_yin_fen_xi;
            }

            public String getWai_mao() {
                return wai_mao;
            }

            public String getXing_ge() {
                return xing_ge;
            }
        }

        /**
         * Has the same two list fields as JieHunShiJiBean but is a separate type, so each maps
         * only the object under its own key and one can change without the other.
         */
        public static class LianAiShiJiBean implements Serializable {

            private List<String> jiao_hao_nian_fen;
            private List<String> yi_ban_nian_fen;

            public List<String> getJiao_hao_nian_fen() {
                return jiao_hao_nian_fen;
            }

            public List<String> getYi_ban_nian_fen() {
                return yi_ban_nian_fen;
            }
        }

        public static class JieHunShiJiBean implements Serializable {

            private List<String> jiao_hao_nian_fen;
            private List<String> yi_ban_nian_fen;

            public List<String> getJiao_hao_nian_fen() {
                return jiao_hao_nian_fen;
            }

            public List<String> getYi_ban_nian_fen() {
                return yi_ban_nian_fen;
            }
        }
    }
}
