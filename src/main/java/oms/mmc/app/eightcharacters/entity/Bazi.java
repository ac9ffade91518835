/*
 * Holds the results of one eight-characters chart as a passive data bean: the person's name, sex,
 * and solar and lunar birth text, plus the four pillars. Each pillar's stem and branch is kept as
 * both a plain String and a separately set SpannableString. It also holds five-element values,
 * void and relation strings, luck-period data and several nested string arrays. There is no logic,
 * validation or constructor, so every reference field is null and every int is 0 until its setter
 * runs. Callers fill it through the setters and read it back through the matching getters, and the
 * two sides share the same objects.
 */
package oms.mmc.app.eightcharacters.entity;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;

import java.io.Serializable;

/**
 * 用来显示所有八字用到的数据，传递时候使用
 */
public class Bazi implements Serializable{
	/**
	 * The fixed serialVersionUID keeps Java serialization from deriving an id from the class
	 * shape. An adding or removing of fields therefore does not by itself change the id that
	 * stored or passed streams are checked against.
	 */
	private static final long serialVersionUID = -8791034901077692868L;
	/** 名字*/
	private String mName;
	/** 性别*/
	private String mSex;
	/**生辰*/
	private String mGongli;
	/**农历*/
	private String mNongli;
	/**星座*/
	private String mZodiac;
	/**年干*/
	private String mNianGan;
	/**月干*/
	private String mYueGan;
	/**日干*/
	private String mRiGan;
	/**时干*/
	private String mShiGan;
	/**年干颜色*/
	private SpannableString mNianGanColor;
	/**月干颜色*/
	private SpannableString mYueGanColor;
	/**日干颜色*/
	private SpannableString mRiGanColor;
	/**时干颜色*/
	private SpannableString mShiGanColor;
	/**年支*/
	private String mNianZhi;
	/**月支*/
	private String mYueZhi;
	/**日支*/
	private String mRiZhi;
	/**时支*/
	private String mShiZhi;
	/**年支颜色*/
	private SpannableString mNianZhiColor;
	/**月支颜色*/
	private SpannableString mYueZhiColor;
	/**日支颜色*/
	private SpannableString mRiZhiColor;
	/**时支颜色*/
	private SpannableString mShiZhiColor;
	/**十神天干间*/
	private String[] mShiShenTianGanJianStr;
	/**十神地支间*/
	private String[][] mShiShenDiZhiJianStr;
	/**五行 进度*/
	private String mWaterProgressStr;
	/**
	 * Each of the five elements keeps two independent values, a display String and an int. Nothing
	 * in this class links them, so setting one leaves the other unchanged, and callers must set
	 * both to keep them consistent.
	 */
	private int mWaterProgress;
	private String mWoodProgressStr;
	private int mWoodProgress;
	private String mGoldProgressStr;
	private int mGoldProgress;
	private String mFireProgressStr;
	private int mFireProgress;
	private String mEarthProgressStr;
	private int mEarthProgress;
	/**年空*/
	private String mNiankong;
	/**月空*/
	private String mYuekong;
	/**日空*/
	private String mRikong;
	/**时空*/
	private String mShikong;
	/**五行与日主旺弱*/
	private String mRizhuWangruo;
	/**日干与日支关系*/
	private String mDiZhiGuanXiStr;
	/**天干间关系*/
	private String mTianGanGuanXiStr;
	/**月令旺相休囚死*/
	private String mWangxiangxiuqiusi;
	/**胎元*/
	private String mTaiyuan;
	/**纳音*/
	private String[] mNayins;
	/** 地势*/
	private String[] mDishis;
	/**八字行大运和流年的日期，阳历显示*/
	/**开始大运年龄*/
	private int[] mQidayun;
	/**圆场大运年龄*/
	private int[] mDayunAges;
	/**大运干支*/
	private SpannableStringBuilder[] mDayunCyclicaYears;
	/**流年干支*/
	private String[] mSuiNianStr;
	/**
	 * 大运 十神天干 地支
	 */
	private String[] mShishens;
	/** 十神*/
	private String[] mZhishens;
	/**藏干*/
	private SpannableStringBuilder[] mZanggans;
	/**
	 * 胎元探源
	 */
	private String[] mTaiyuanStr;
	/**
	 * 起运八字
	 */
	private SpannableStringBuilder[] mQianzaoKunzaos;
	/**符星（天德 月德 華盖 孤辰寡宿 羊刃）**/
	private String[][] mFuXings;
	
	/**
	 * 神煞信息
	 */
	private String [][][] mShenShaArr;
	/** 喜用神*/
	private String mXiyongShen;
	
	/**太岁 星运 自坐 空亡  纳音(互交)*/
	private String[] mTaiMingShenKongWangStr;

	/** 命宫*/
	private String[] mMinggong;
	//生宫
	private String[] mShengong;
	
	/** 生肖Id*/
	private int mZodiacPhotoId;
	/**
	 * Every getter returns the stored reference itself, with no copy. For array fields like this
	 * one, writing into the returned array changes what every later caller of the getter sees.
	 */
	public int[] getDayunAges() {
		return mDayunAges;
	}
	public SpannableStringBuilder[] getDayunCyclicaYears() {
		return mDayunCyclicaYears;
	}
	public String getDiZhiGuanXiStr() {
		return mDiZhiGuanXiStr;
	}
	public String[] getDishis() {
		return mDishis;
	}
	public int getEarthProgress() {
		return mEarthProgress;
	}
	public String getEarthProgressStr() {
		return mEarthProgressStr;
	}
	public int getFireProgress() {
		return mFireProgress;
	}
	public String getFireProgressStr() {
		return mFireProgressStr;
	}
	/**
	 * For this two-dimensional array, both the outer array and each inner row are shared with
	 * callers. No row count or row length is enforced, and rows may be null if whoever built the
	 * array left them so.
	 */
	public String[][] getFuXings() {
		return mFuXings;
	}
	public int getGoldProgress() {
		return mGoldProgress;
	}
	public String getGoldProgressStr() {
		return mGoldProgressStr;
	}
	public String getGongli() {
		return mGongli;
	}
	public String[] getMinggong() {
		return mMinggong;
	}
	public String getName() {
		return mName;
	}
	public String[] getNayins() {
		return mNayins;
	}
	public String getNianGan() {
		return mNianGan;
	}
	/**
	 * The colored form is stored apart from the plain stem returned by getNianGan. The two are
	 * never derived from each other here, so they can disagree if only one was set.
	 */
	public SpannableString getNianGanColor() {
		return mNianGanColor;
	}
	public String getNianZhi() {
		return mNianZhi;
	}
	public SpannableString getNianZhiColor() {
		return mNianZhiColor;
	}
	public String getNiankong() {
		return mNiankong;
	}
	public String getNongli() {
		return mNongli;
	}
	/**
	 * SpannableStringBuilder is mutable, so appending to or restyling a returned element edits the
	 * stored text in place for every other reader of this object.
	 */
	public SpannableStringBuilder[] getQianzaoKunzaos() {
		return mQianzaoKunzaos;
	}
	public int[] getQidayun() {
		return mQidayun;
	}
	public String getRiGan() {
		return mRiGan;
	}
	public SpannableString getRiGanColor() {
		return mRiGanColor;
	}
	public String getRiZhi() {
		return mRiZhi;
	}
	public SpannableString getRiZhiColor() {
		return mRiZhiColor;
	}
	public String getRikong() {
		return mRikong;
	}
	public String getRizhuWangruo() {
		return mRizhuWangruo;
	}
	public String getSex() {
		return mSex;
	}
	/**
	 * The three levels of this array have no guaranteed sizes. A reader must check each level's
	 * length and for null before indexing, because the setter accepts any shape.
	 */
	public String[][][] getShenShaArr() {
		return mShenShaArr;
	}
	public String[] getShengong() {
		return mShengong;
	}
	public String getShiGan() {
		return mShiGan;
	}
	public SpannableString getShiGanColor() {
		return mShiGanColor;
	}
	public String[][] getShiShenDiZhiJianStr() {
		return mShiShenDiZhiJianStr;
	}
	public String[] getShiShenTianGanJianStr() {
		return mShiShenTianGanJianStr;
	}
	public String getShiZhi() {
		return mShiZhi;
	}
	public SpannableString getShiZhiColor() {
		return mShiZhiColor;
	}
	public String getShikong() {
		return mShikong;
	}
	public String[] getShishens() {
		return mShishens;
	}
	public String[] getSuiNianStr() {
		return mSuiNianStr;
	}
	public String[] getTaiMingShenKongWangStr() {
		return mTaiMingShenKongWangStr;
	}
	public String getTaiyuan() {
		return mTaiyuan;
	}
	public String[] getTaiyuanStr() {
		return mTaiyuanStr;
	}
	public String getTianGanGuanXiStr() {
		return mTianGanGuanXiStr;
	}
	public String getWangxiangxiuqiusi() {
		return mWangxiangxiuqiusi;
	}
	/**
	 * Because ints default to 0, a value of 0 here cannot be told apart from a chart where
	 * setWaterProgress was never called.
	 */
	public int getWaterProgress() {
		return mWaterProgress;
	}
	public String getWaterProgressStr() {
		return mWaterProgressStr;
	}
	public int getWoodProgress() {
		return mWoodProgress;
	}
	public String getWoodProgressStr() {
		return mWoodProgressStr;
	}
	public String getXiyongShen() {
		return mXiyongShen;
	}
	public String getYueGan() {
		return mYueGan;
	}
	public SpannableString getYueGanColor() {
		return mYueGanColor;
	}
	public String getYueZhi() {
		return mYueZhi;
	}
	public SpannableString getYueZhiColor() {
		return mYueZhiColor;
	}
	public String getYuekong() {
		return mYuekong;
	}
	public SpannableStringBuilder[] getZanggans() {
		return mZanggans;
	}
	public String[] getZhishens() {
		return mZhishens;
	}
	public String getZodiac() {
		return mZodiac;
	}
	/**
	 * Returns 0 when setZodiacPhotoId has not been called, since the field has no other initial
	 * value.
	 */
	public int getZodiacPhotoId() {
		return mZodiacPhotoId;
	}
	/**
	 * Every setter stores the given reference as is, with no copy, null check or length check.
	 * Passing null clears the field, and later changes to the caller's array show through the
	 * getters.
	 */
	public void setDayunAges(int[] dayunAges) {
		this.mDayunAges = dayunAges;
	}
	public void setDayunCyclicaYears(SpannableStringBuilder[] dayunCyclicaYears) {
		this.mDayunCyclicaYears = dayunCyclicaYears;
	}
	public void setDiZhiGuanXiStr(String diZhiGuanXiStr) {
		this.mDiZhiGuanXiStr = diZhiGuanXiStr;
	}
	public void setDishis(String[] dishis) {
		this.mDishis = dishis;
	}
	/**
	 * Only the int is updated. The matching setEarthProgressStr must be called separately for the
	 * display string to follow.
	 */
	public void setEarthProgress(int earthProgress) {
		this.mEarthProgress = earthProgress;
	}
	public void setEarthProgressStr(String earthProgressStr) {
		this.mEarthProgressStr = earthProgressStr;
	}
	public void setFireProgress(int fireProgress) {
		this.mFireProgress = fireProgress;
	}
	public void setFireProgressStr(String fireProgressStr) {
		this.mFireProgressStr = fireProgressStr;
	}
	public void setFuXings(String[][] fuXings) {
		this.mFuXings = fuXings;
	}
	public void setGoldProgress(int goldProgress) {
		this.mGoldProgress = goldProgress;
	}
	public void setGoldProgressStr(String goldProgressStr) {
		this.mGoldProgressStr = goldProgressStr;
	}
	public void setGongli(String gongli) {
		this.mGongli = gongli;
	}
	public void setMinggong(String[] minggong) {
		this.mMinggong = minggong;
	}
	public void setName(String name) {
		this.mName = name;
	}
	public void setNayins(String[] nayins) {
		this.mNayins = nayins;
	}
	public void setNianGan(String nianGan) {
		this.mNianGan = nianGan;
	}
	/**
	 * Setting the colored stem does not touch mNianGan. Both setters are needed for the plain and
	 * styled forms to match.
	 */
	public void setNianGanColor(SpannableString nianGanColor) {
		this.mNianGanColor = nianGanColor;
	}
	public void setNianZhi(String nianZhi) {
		this.mNianZhi = nianZhi;
	}
	public void setNianZhiColor(SpannableString nianZhiColor) {
		this.mNianZhiColor = nianZhiColor;
	}
	public void setNiankong(String niankong) {
		this.mNiankong = niankong;
	}
	public void setNongli(String nongli) {
		this.mNongli = nongli;
	}
	/**
	 * The capitalized parameter name has no effect beyond this assignment. The array of builders
	 * is kept by reference, like the other array setters.
	 */
	public void setQianzaoKunzaos(SpannableStringBuilder[] QianzaoKunzaos) {
		this.mQianzaoKunzaos = QianzaoKunzaos;
	}
	public void setQidayun(int[] qidayun) {
		this.mQidayun = qidayun;
	}
	public void setRiGan(String riGan) {
		this.mRiGan = riGan;
	}
	public void setRiGanColor(SpannableString riGanColor) {
		this.mRiGanColor = riGanColor;
	}
	public void setRiZhi(String riZhi) {
		this.mRiZhi = riZhi;
	}
	public void setRiZhiColor(SpannableString riZhiColor) {
		this.mRiZhiColor = riZhiColor;
	}
	public void setRikong(String rikong) {
		this.mRikong = rikong;
	}
	public void setRizhuWangruo(String rizhuWangruo) {
		this.mRizhuWangruo = rizhuWangruo;
	}
	public void setSex(String sex) {
		this.mSex = sex;
	}
	/**
	 * The nested array is stored whole. Replacing it swaps all three levels at once, while
	 * mutating the caller's copy afterwards changes what getShenShaArr returns.
	 */
	public void setShenShaArr(String[][][] shenShaArr) {
		this.mShenShaArr = shenShaArr;
	}
	public void setShengong(String[] shengong) {
		this.mShengong = shengong;
	}
	public void setShiGan(String shiGan) {
		this.mShiGan = shiGan;
	}
	public void setShiGanColor(SpannableString shiGanColor) {
		this.mShiGanColor = shiGanColor;
	}
	public void setShiShenDiZhiJianStr(String[][] shiShenDiZhiJianStr) {
		this.mShiShenDiZhiJianStr = shiShenDiZhiJianStr;
	}
	public void setShiShenTianGanJianStr(String[] shiShenTianGanJianStr) {
		this.mShiShenTianGanJianStr = shiShenTianGanJianStr;
	}
	public void setShiZhi(String shiZhi) {
		this.mShiZhi = shiZhi;
	}
	public void setShiZhiColor(SpannableString shiZhiColor) {
		this.mShiZhiColor = shiZhiColor;
	}
	public void setShikong(String shikong) {
		this.mShikong = shikong;
	}
	public void setShishens(String[] shishens) {
		this.mShishens = shishens;
	}
	public void setSuiNianStr(String[] suiNianStr) {
		this.mSuiNianStr = suiNianStr;
	}
	public void setTaiMingShenKongWangStr(String[] taiMingShenKongWangStr) {
		this.mTaiMingShenKongWangStr = taiMingShenKongWangStr;
	}
	public void setTaiyuan(String taiyuan) {
		this.mTaiyuan = taiyuan;
	}
	public void setTaiyuanStr(String[] taiyuanStr) {
		this.mTaiyuanStr = taiyuanStr;
	}
	public void setTianGanGuanXiStr(String tianGanGuanXiStr) {
		this.mTianGanGuanXiStr = tianGanGuanXiStr;
	}
	public void setWangxiangxiuqiusi(String wangxiangxiuqiusi) {
		this.mWangxiangxiuqiusi = wangxiangxiuqiusi;
	}
	/**
	 * An int setter takes any value, including negatives or values above 100. No range is imposed
	 * by this class.
	 */
	public void setWaterProgress(int waterProgress) {
		this.mWaterProgress = waterProgress;
	}
	public void setWaterProgressStr(String waterProgressStr) {
		this.mWaterProgressStr = waterProgressStr;
	}
	public void setWoodProgress(int woodProgress) {
		this.mWoodProgress = woodProgress;
	}
	public void setWoodProgressStr(String woodProgressStr) {
		this.mWoodProgressStr = woodProgressStr;
	}
	public void setXiyongShen(String xiyongShen) {
		this.mXiyongShen = xiyongShen;
	}
	public void setYueGan(String yueGan) {
		this.mYueGan = yueGan;
	}
	public void setYueGanColor(SpannableString yueGanColor) {
		this.mYueGanColor = yueGanColor;
	}
	public void setYueZhi(String yueZhi) {
		this.mYueZhi = yueZhi;
	}
	public void setYueZhiColor(SpannableString yueZhiColor) {
		this.mYueZhiColor = yueZhiColor;
	}
	public void setYuekong(String yuekong) {
		this.mYuekong = yuekong;
	}
	/**
	 * The builders are kept by reference, so later edits to them through the caller's array reach
	 * getZanggans as well.
	 */
	public void setZanggans(SpannableStringBuilder[] zanggans) {
		this.mZanggans = zanggans;
	}
	public void setZhishens(String[] zhishens) {
		this.mZhishens = zhishens;
	}
	public void setZodiac(String zodiac) {
		this.mZodiac = zodiac;
	}
	/**
	 * Like the other setters this just overwrites the field. Any int, including 0, is stored
	 * without checking.
	 */
	public void setZodiacPhotoId(int zodiacPhotoId) {
		this.mZodiacPhotoId = zodiacPhotoId;
	}
}
