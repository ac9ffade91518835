/*
 * Data holder that Gson fills from a JSON object, with each field bound to its JSON key by
 * @SerializedName so the Java names can differ from the keys. There are no setters, so values come
 * only from deserialization. The getters hand back the stored lists themselves rather than copies.
 * A key absent from the JSON leaves its field null.
 */
package bazi.chart;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BaziChart {
    @SerializedName("wangXiangXiuQiuSi")
    private String phaseStrength;
    @SerializedName("xiYongShen")
    private String favorableElement;
    @SerializedName("taiYuan")
    private String taiYuan;
    @SerializedName("riKong")
    private String dayEmptiness;
    @SerializedName("shiShen")
    private List<String> tenGods;
    @SerializedName("tianGan")
    private List<String> heavenlyStems;
    @SerializedName("diZhi")
    private List<String> earthlyBranches;
    /**
     * Nested lists hold one inner list per outer entry, so several strings can belong to a single
     * position of the outer list.
     */
    @SerializedName("zangGan")
    private List<List<String>> hiddenStems;
    @SerializedName("zangGanShiShen")
    private List<List<String>> hiddenStemTenGods;
    @SerializedName("naYin")
    private List<String> soundElements;
    @SerializedName("changSheng")
    private List<String> lifeStages;
    @SerializedName("kongWang")
    private List<String> voidBranches;
    @SerializedName("shenSha")
    private List<List<String>> spiritStars;

    /**
     * No-argument constructor that Gson can call before it sets the fields by reflection.
     */
    public BaziChart() {
    }

    public List<String> getLifeStages() {
        return lifeStages;
    }

    public List<String> getEarthlyBranches() {
        return earthlyBranches;
    }

    public List<String> getVoidBranches() {
        return voidBranches;
    }

    public List<String> getSoundElements() {
        return soundElements;
    }

    public String getDayEmptiness() {
        return dayEmptiness;
    }

    public List<List<String>> getSpiritStars() {
        return spiritStars;
    }

    public List<String> getTenGods() {
        return tenGods;
    }

    public String getTaiYuan() {
        return taiYuan;
    }

    public List<String> getHeavenlyStems() {
        return heavenlyStems;
    }

    public String getPhaseStrength() {
        return phaseStrength;
    }

    public String getFavorableElement() {
        return favorableElement;
    }

    public List<List<String>> getHiddenStems() {
        return hiddenStems;
    }

    public List<List<String>> getHiddenStemTenGods() {
        return hiddenStemTenGods;
    }
}
