/*
 * Holds one list block as parsed data, with nested MaterialBean entries. There are only getters
 * and no setters or checks, so null lists or urls reach callers as they are.
 */
package calravio.talvavan.com.lib.model;

import java.util.List;

/**
 * One block of the 测算 list: its type picks the row layout, img_url its title picture, material
 * its entries.
 */
public class CalraVioEntity {
    private int type;
    private String img_url;
    private List<MaterialBean> material;

    public int getType() {
        return type;
    }

    public String getImg_url() {
        return img_url;
    }

    public List<MaterialBean> getMaterial() {
        return material;
    }

    /**
     * One entry: title, picture, its slot in the block (sort) and extend_info (JSON text).
     */
    public static class MaterialBean {
        private String title;
        private String img_url;
        /**
         * The slot order within the block; nothing here sorts the material list by it.
         */
        private int sort;
        private String extend_info;

        public String getTitle() {
            return title;
        }

        public String getImg_url() {
            return img_url;
        }

        public int getSort() {
            return sort;
        }

        public String getExtend_info() {
            return extend_info;
        }
    }
}
