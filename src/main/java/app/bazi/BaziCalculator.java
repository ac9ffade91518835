/*
 * Turns a birth timestamp into a filled Bazi record for display. The static entry point hands the
 * work to one shared instance, which converts the millisecond time to a Calendar and then to a
 * Lunar. Many private builders then each read that Lunar, and some also read the Calendar, to fill
 * one group of Bazi fields. Several builders use the same three helper pairs
 * (LunarDayIndexCalculator, CalendarStarCalculator, CalendarHourCalculator), each giving a stem
 * index at [0] and a branch index at [1]. The static tables at the bottom map stem and branch
 * indexes to element colours, icons, dishi entries and the wangxiang order.
 */
package app.bazi;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;

import java.util.Calendar;

import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.entity.Bazi;
import oms.mmc.app.eightcharacters.utils.BaZiKongWang;
import oms.mmc.app.eightcharacters.utils.BirthdayFormatUtils;
import oms.mmc.app.eightcharacters.utils.BaziRelations;
import oms.mmc.app.eightcharacters.utils.CalendarHourCalculator;
import oms.mmc.app.eightcharacters.utils.CalendarStarCalculator;
import oms.mmc.app.eightcharacters.utils.CangGanHelper;
import oms.mmc.app.eightcharacters.utils.WuxingPercentages;
import oms.mmc.app.eightcharacters.utils.ElementStrength;
import oms.mmc.app.eightcharacters.utils.LunarDayIndexCalculator;
import oms.mmc.app.eightcharacters.utils.LunarTimeFormatter;
import oms.mmc.app.eightcharacters.utils.ShenShaCalculator;
import oms.mmc.app.eightcharacters.utils.ShiShenHelper;
import oms.mmc.app.eightcharacters.utils.ShiShenNames;
import oms.mmc.app.eightcharacters.utils.ViewUtils;
import oms.mmc.numerology.DaYun;
import com.velviria.alg.lunar.Lunar;
import oms.mmc.numerology.LunarCalendar;
import oms.mmc.numerology.ShiShenCalculator;
import oms.mmc.user.PersonMap;

/**
 * Holds no per-call state; every builder takes its inputs as parameters, so the shared instance
 * can serve repeated calls.
 */
public class BaziCalculator {

	/**
	 * Lazily created by getInstance and then reused for every later call.
	 */
	static BaziCalculator instance = null;
	private BaziCalculator() {

	}
	
	/**
	 * The check and the creation both sit inside the class lock, so two threads calling at once
	 * cannot each create their own instance.
	 */
	public static BaziCalculator getInstance() {
		synchronized (BaziCalculator.class) {
			if (instance == null) {
				instance = new BaziCalculator();
			}
			return instance;
		}
	}
	
	/**
	 * Static convenience entry; the result comes entirely from buildBazi on the shared instance.
	 */
	public static Bazi createBazi(
			Context context, 
			String name,
			int sex,
			long birthday,
			boolean isDayZi,
			PersonMap pm
			) {
		
		return getInstance().buildBazi(context, name, sex, birthday, isDayZi, pm);
	}
	
	/**
	 * Each setter receives the output of one builder or helper, all derived from the same Calendar
	 * c and Lunar lunar, so every field describes the same birth moment. buildTaiyuan also writes
	 * taiyuanStr into b as a side effect, so b must already exist when it runs.
	 */
	public Bazi buildBazi(Context context, String name, int sex,
			long birthday, 
			boolean isDayZi,
			PersonMap pm
			) {

		// Calendar.getInstance uses the device's default time zone, so the same millisecond value
		// can land on a different hour or day on devices set to other zones.
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(birthday);
		
		// 获取八字，及所有关联信息
		Lunar lunar = LunarCalendar.solarToLunar(c);

		Bazi b = new Bazi();
		b.setName(name);
		
		// 0 为女，1 为男
		if (sex == 0) {
			// Only 0 and 1 are recognised; any other sex value skips both branches and leaves the
			// sex field unset.
			b.setSex(context.getString(R.string.eightcharacters_female));
		} else if (sex == 1) {
			b.setSex(context.getString(R.string.eightcharacters_male));
		}

		// 公历生日
		b.setGongli(BirthdayFormatUtils.formatSolarBirthday(context, birthday, pm));
		// 农历生日
		b.setNongli(BirthdayFormatUtils.formatLunarBirthday(context, birthday, pm));
		// 公历年月日时
		b.setSuiNianStr(buildSuiNianStr(context, lunar));
		// 生肖照片，和生肖
		int animal = lunar.getAnimal();
		// animal is used directly as an index into the twelve-entry zodiacPhotos table, so it must
		// fall in 0..11.
		b.setZodiacPhotoId(zodiacPhotos[animal]);
		b.setZodiac(Lunar.getAnimal(context, animal));

		// 天干地支，并加颜色
		applyPillarColors(context, lunar, b);

		// 十神(含日元)
		b.setShishens(buildShishens(context, c, lunar));
		// The seven-entry list above comes from ShiShenCalculator, while this four-entry list
		// covers only the four pillar stems and uses ShiShenNames.
		b.setShiShenTianGanJianStr(buildShiShenTianGanJian(context, c, lunar));
		// 乾造，坤造
		b.setQianzaoKunzaos(buildQianzaoKunzao(context, lunar,isDayZi));
		
		// 藏干,加颜色
		b.setZanggans(buildZangGans(context, lunar, c));

		// 藏干十神
		b.setZhishens(buildZhiShens(context, lunar));

		// 副星
		b.setFuXings(buildFuXings(context, lunar, c));
		// One row per pillar branch, each holding the first three hidden-stem ten-god names.
		b.setShiShenDiZhiJianStr(buildShiShenDiZhi(context, lunar, c));

		// 纳音
		b.setNayins(buildNayins(context, lunar, c));
		// 地势
		b.setDishis(buildDishis(context, lunar, c));
		// 五行之盈亏
		b.setGoldProgress(WuxingPercentages.getGoldPercentValue(lunar));
		// Each element's value and text are computed by separate calls on the same lunar, so the
		// five results do not depend on each other.
		b.setWoodProgress(WuxingPercentages.getWoodPercentValue(lunar));
		b.setWaterProgress(WuxingPercentages.getWaterPercentValue(lunar));
		b.setFireProgress(WuxingPercentages.getFirePercentValue(lunar));
		b.setEarthProgress(WuxingPercentages.getEarthPercentValue(lunar));

		b.setGoldProgressStr(WuxingPercentages.getGoldPercentText(lunar));
		b.setWoodProgressStr(WuxingPercentages.getWoodPercentText(lunar));
		b.setWaterProgressStr(WuxingPercentages.getWaterPercentText(lunar));
		b.setFireProgressStr(WuxingPercentages.getFirePercentText(lunar));
		b.setEarthProgressStr(WuxingPercentages.getEarthPercentText(lunar));

		// 喜用神
		b.setXiyongShen(buildXiyongShen(context, lunar));
		
		// 胎元
		b.setTaiyuan(buildTaiyuan(context, b, lunar));
		// 命宫
		b.setMinggong(buildMinggong(context, c));
		// 身宫
		b.setShengong(buildShengong(context, c));

		// 空亡
		b.setRikong(buildRikong(context, lunar));
		// The four kongwang strings each use the stem and branch of one pillar: year, month and
		// time here, day just above.
		b.setNiankong(buildNiankong(context, lunar));
		b.setYuekong(buildYueKong(context, lunar));
		b.setShikong(buildShikong(context, lunar));
		// Covers the three derived pillars (taiyuan, minggong, shengong) instead of the four birth
		// pillars.
		b.setTaiMingShenKongWangStr(buildTaiMingShenKongWang(context, lunar, c));

		// 起大运
		b.setQidayun(buildQidayun(context, lunar, sex));
		
		// 旺相休囚死
		b.setWangxiangxiuqiusi(buildWangxiang(context, lunar));
		
		//判断日主旺衰
		b.setRizhuWangruo(ViewUtils.getRizhuWangruo(context, lunar));
		
		//天干关系
		b.setTianGanGuanXiStr(BaziRelations.getStemRelations(context,lunar,c));
		//地支关系
		b.setDiZhiGuanXiStr(BaziRelations.getBranchRelations(context,lunar,c));
		//神煞
		b.setShenShaArr(ShenShaCalculator.getShenShaTable(context,lunar,c));	
		//大运年龄
		b.setDayunAges(buildDayunAges(context, lunar, sex));
		//大运干支
		b.setDayunCyclicaYears(buildDayunCyclicaYears(context, lunar, sex));
		
		return b;
	}

	
	/**
	 * Index 0 holds the year, 1 the month, 2 the day and 3 the hour, each with its unit appended.
	 */
	private String[] buildSuiNianStr(Context context, Lunar lunar) {
		
		String[] suiNianStr = new String[4];
		
		suiNianStr[0] = lunar.getSolarYear()+"年";
		// Adds one to the month, so a stored month of 0 appears as 1月 and 11 as 12月.
		suiNianStr[1] = (lunar.getSolarMonth()+1)+"月";
		suiNianStr[2] = (lunar.getSolarDay())+"日";
		suiNianStr[3] = (lunar.getSolarHour())+context.getResources().getString(R.string.eightcharacters_hour);
		
		return suiNianStr;
	}


	/**
	 * Copies the first eight start ages from DaYun. The source array must hold at least eight
	 * entries, otherwise the loop throws ArrayIndexOutOfBoundsException.
	 */
	private int[] buildDayunAges(Context context, Lunar lunar, int sex) {
		int n = 0;
		int[] ages = new int[8];
		n = lunar.getSolarYear();
		int[] decadesStartAgeArray = new DaYun(lunar, sex).getDayunStartAges();
		
		for(n = 0; n < 8; n++){
			ages[n] = decadesStartAgeArray[n];
		}
		
		return ages;
	}

	/**
	 * Each entry shows a colored stem above its colored branch, split by a newline. The output has
	 * eight slots but the loop follows cyclicals.length, so more than eight cyclicals throw, and
	 * fewer leave the trailing slots null.
	 */
	private SpannableStringBuilder[] buildDayunCyclicaYears(Context context, Lunar lunar, int sex) {
		SpannableStringBuilder[] builders = new SpannableStringBuilder[8];
		int[] cyclicals = new DaYun(lunar, sex).getDayunCyclicals();
		for (int i = 0; i < cyclicals.length; i++) {
			int gan = Lunar.getTianGanIndex(cyclicals[i]);
			int zhi = Lunar.getDiZhiIndex(cyclicals[i]);
			SpannableStringBuilder str = new SpannableStringBuilder();
			str.append(tianGanSpan(context, gan, false));
			str.append("\n");
			str.append(diZhiSpan(context, zhi, false));
			builders[i] = str;
		}
		return builders;
	}

	
	// 由天干、地支序号求六十甲子序号
	public int cyclicalIndex(int gan, int zhi) {
		// Wraps any integer into 0..9 by adding a multiple of 10 before taking the remainder. For
		// example, -3 becomes (-3 + 30) % 10 = 7, and 3 becomes 33 % 10 = 3.
		gan = (gan + Math.abs(gan) * 10) % 10;
		// Wraps the branch into 0..11 the same way: -1 becomes (-1 + 12) % 12 = 11.
		zhi = (zhi + Math.abs(zhi) * 12) % 12;
		// Finds which decade of the sixty-cycle the pair sits in, then adds the stem. For gan=2,
		// zhi=0: (2 - 0)/2 + 6 = 7, 7 % 6 = 1, result 2 + 10 = 12. For gan=0, zhi=10: -5 + 6 = 1,
		// result 10. The formula expects gan and zhi to share parity, because the integer division
		// truncates otherwise.
		return gan + ((gan - zhi) / 2 + 6) % 6 * 10;
	}
	
	
	/**
	 * Slots 0, 1 and 3 rate the year, month and time stems against the day stem, and slot 2 is the
	 * fixed 日元 label. Slots 4, 5 and 6 rate the stems of the taiyuan, minggong and shengong pairs,
	 * which come from the same helpers used by buildTaiyuan, buildMinggong and buildShengong.
	 */
	private String[] buildShishens(Context context ,Calendar calendar, Lunar lunar) {
		String[] shishens = new String[7];// 七个十神
		
		int mGan1 = LunarTimeFormatter.getYearGan(lunar);
		int mGan2 = LunarTimeFormatter.getMonthGan(lunar);

		int dayGan = LunarTimeFormatter.getDayGan(lunar);
		
		int dGan1 = LunarTimeFormatter.getTimeGan(lunar);

		// Each helper result carries a stem index at [0] and a branch index at [1]; only the stems
		// are used here.
		int[] realTime = CalendarHourCalculator.calculate(context, calendar);
		int[] dm = CalendarStarCalculator.calculate(context, calendar);
		int[] dd = LunarDayIndexCalculator.getMonthPillarIndexes(context, lunar);
		
		shishens[0] = ShiShenCalculator.getShiShenName(context, dayGan, mGan1);
		shishens[1] = ShiShenCalculator.getShiShenName(context, dayGan, mGan2);
		shishens[2] = context.getString(R.string.eightcharacters_riyuan);
		shishens[3] = ShiShenCalculator.getShiShenName(context, dayGan, dGan1);
		shishens[4] = ShiShenCalculator.getShiShenName(context, dayGan, dd[0]);
		shishens[5] = ShiShenCalculator.getShiShenName(context, dayGan, dm[0]);
		shishens[6] = ShiShenCalculator.getShiShenName(context, dayGan, realTime[0]);
		
		return shishens;
	}
	
	/**
	 * Same slot layout as the first four entries of buildShishens, but the names come from
	 * ShiShenNames instead of ShiShenCalculator.
	 */
	private String[] buildShiShenTianGanJian(Context context , Calendar calendar, Lunar lunar) {
		String[] shishens = new String[4];
		int mGan1 = LunarTimeFormatter.getYearGan(lunar);
		int mGan2 = LunarTimeFormatter.getMonthGan(lunar);

		int dayGan = LunarTimeFormatter.getDayGan(lunar);
		
		int dGan1 = LunarTimeFormatter.getTimeGan(lunar);

		shishens[0] = ShiShenNames.getShiShen(context, dayGan, mGan1);
		shishens[1] = ShiShenNames.getShiShen(context, dayGan, mGan2);
		shishens[2] = context.getString(R.string.eightcharacters_riyuan);
		shishens[3] = ShiShenNames.getShiShen(context, dayGan, dGan1);
		return shishens;
	}
	
	/**
	 * Stores every pillar twice: once as a plain string and once as a span colored by its element.
	 * The spans use isRemind=false, so no icon is attached.
	 */
	private void applyPillarColors(Context context, Lunar lunar, Bazi b) {
		int yearGan = LunarTimeFormatter.getYearGan(lunar);
		int yearZhi = LunarTimeFormatter.getYearZhi(lunar);
		int monthGan = LunarTimeFormatter.getMonthGan(lunar);
		int monthZhi = LunarTimeFormatter.getMonthZhi(lunar);
		int dayGan = LunarTimeFormatter.getDayGan(lunar);
		int dayZhi = LunarTimeFormatter.getDayZhi(lunar);
		int timeGan = LunarTimeFormatter.getTimeGan(lunar);
		int timeZhi = LunarTimeFormatter.getTimeZhi(lunar);

		String nianGan = Lunar.getTianGanString(context, yearGan);
		String yueGan = Lunar.getTianGanString(context, monthGan);
		String riGan = Lunar.getTianGanString(context, dayGan);
		String shiGan = Lunar.getTianGanString(context, timeGan);
		String nianZhi = Lunar.getDiZhiString(context, yearZhi);
		String yueZhi = Lunar.getDiZhiString(context, monthZhi);
		String riZhi = Lunar.getDiZhiString(context, dayZhi);
		String shiZhi = Lunar.getDiZhiString(context, timeZhi);

		b.setNianGanColor(tianGanSpan(context, yearGan, false));
		b.setYueGanColor(tianGanSpan(context, monthGan, false));
		b.setRiGanColor(tianGanSpan(context, dayGan, false));
		b.setShiGanColor(tianGanSpan(context, timeGan, false));
		b.setNianZhiColor(diZhiSpan(context, yearZhi, false));
		b.setYueZhiColor(diZhiSpan(context, monthZhi, false));
		b.setRiZhiColor(diZhiSpan(context, dayZhi, false));
		b.setShiZhiColor(diZhiSpan(context, timeZhi, false));

		b.setNianGan(nianGan);
		b.setNianZhi(nianZhi);
		b.setYueGan(yueGan);
		b.setYueZhi(yueZhi);
		b.setRiGan(riGan);
		b.setRiZhi(riZhi);
		b.setShiGan(shiGan);
		b.setShiZhi(shiZhi);
	}
	
	/**
	 * Index 0 is the stem text and index 1 the branch text of the CalendarStarCalculator pair,
	 * both taken from Lunar's string lookups.
	 */
	private String[] buildMinggong(
			Context context,
			Calendar c){
		String[]minggongs = new String[2];
		int[] dm = CalendarStarCalculator.calculate(context, c);
		minggongs[0]=Lunar.getTianGanString(context, dm[0]);
		minggongs[1]=Lunar.getDiZhiString(context, dm[1]);
		
		return minggongs;
	}
	/**
	 * Reads the names straight from the tian gan and di zhi resource arrays, so shen[0] must be
	 * within the stem array and shen[1] within the branch array.
	 */
	private String[] buildShengong(
			Context context, 
			Calendar c){
		String[] shengongs = new String[2];
		int[] shen=CalendarHourCalculator.calculate(context, c);
		String[]gans=context.getResources().getStringArray(R.array.oms_mmc_tian_gan);
		String[]zhis=context.getResources().getStringArray(R.array.oms_mmc_di_zhi);
		shengongs[0] = gans[shen[0]];
		shengongs[1] = zhis[shen[1]];
		return shengongs;
	}
	
	
	/**
	 * The same two indexes feed both the two-part array stored on b and the joined string
	 * returned, so the two always match.
	 */
	private String buildTaiyuan(Context context, Bazi b, Lunar lunar) {
		
		String[] taiyuanStrs = new String[2];
		int[] taiyuan = LunarDayIndexCalculator.getMonthPillarIndexes(context, lunar);
		taiyuanStrs[0] = context.getResources().getStringArray(R.array.oms_mmc_tian_gan)[taiyuan[0]];
		taiyuanStrs[1] = context.getResources().getStringArray(R.array.oms_mmc_di_zhi)[taiyuan[1]];
		
		b.setTaiyuanStr(taiyuanStrs);
		
		return context.getResources().getStringArray(R.array.oms_mmc_tian_gan)[taiyuan[0]]
				+ context.getResources().getStringArray(R.array.oms_mmc_di_zhi)[taiyuan[1]];
	}
	

	/**
	 * Each pillar branch is expanded into its hidden stems, and each hidden stem is named relative
	 * to the day stem. Only the first three names are kept, so ShiShenHelper must return at least
	 * three entries per branch.
	 */
	private String[][] buildShiShenDiZhi(
			Context context,
			Lunar lunar,
			Calendar c) {
		int dayGan = Lunar.getTianGanIndex(lunar.getCyclicalDay());
		int[] yearZhiZangGan = CangGanHelper.getCangGan(Lunar.getDiZhiIndex(lunar.getCyclicalYear()));// 年支
		int[] monthZhiZangGan = CangGanHelper.getCangGan(Lunar.getDiZhiIndex(lunar.getCyclicalMonth()));// 月支
		int[] dayZhiZangGan = CangGanHelper.getCangGan(Lunar.getDiZhiIndex(lunar.getCyclicalDay()));// 日支
		int[] timeZhiZangGan = CangGanHelper.getCangGan(Lunar.getDiZhiIndex(lunar.getCyclicalTime()));// 时支

		String[] yearZhi = ShiShenHelper.getShiShenNames(context, dayGan, yearZhiZangGan);
		String[] monthZhi = ShiShenHelper.getShiShenNames(context, dayGan, monthZhiZangGan);
		String[] dayZhi = ShiShenHelper.getShiShenNames(context, dayGan, dayZhiZangGan);
		String[] timeZhi = ShiShenHelper.getShiShenNames(context, dayGan, timeZhiZangGan);

		String[][] fangAndSubStars = new String[4][];
		fangAndSubStars[0] = new String[] { yearZhi[0], yearZhi[1], yearZhi[2] };
		fangAndSubStars[1] = new String[] { monthZhi[0], monthZhi[1], monthZhi[2] };
		fangAndSubStars[2] = new String[] { dayZhi[0], dayZhi[1], dayZhi[2] };
		fangAndSubStars[3] = new String[] { timeZhi[0], timeZhi[1], timeZhi[2] };
		return fangAndSubStars;
	}

	
	/**
	 * Rows 0 to 3 follow the same steps as buildShiShenDiZhi. Rows 4 to 6 apply them to the branch
	 * indexes ([1]) of the taiyuan, minggong and shengong pairs, giving seven rows in the same
	 * order as buildNayins and buildDishis.
	 */
	private String[][] buildFuXings(Context context, Lunar lunar, Calendar c) {
		int dayGan = Lunar.getTianGanIndex(lunar.getCyclicalDay());
		
		int[] yearZhiZangGan = CangGanHelper.getCangGan(Lunar.getDiZhiIndex(lunar.getCyclicalYear()));// 年支
		int[] monthZhiZangGan = CangGanHelper.getCangGan(Lunar.getDiZhiIndex(lunar.getCyclicalMonth()));// 月支
		int[] dayZhiZangGan = CangGanHelper.getCangGan(Lunar.getDiZhiIndex(lunar.getCyclicalDay()));// 日支
		int[] timeZhiZangGan = CangGanHelper.getCangGan(Lunar.getDiZhiIndex(lunar.getCyclicalTime()));// 时支

		// 胎元、命宫、身宫的藏干
		int[] ddZangGan = CangGanHelper.getCangGan(LunarDayIndexCalculator.getMonthPillarIndexes(context, lunar)[1]);
		int[] dmZangGan = CangGanHelper.getCangGan(CalendarStarCalculator.calculate(context, c)[1]);
		int[] dtZangGan = CangGanHelper.getCangGan(CalendarHourCalculator.calculate(context, c)[1]);

		String[] yearZhiZangGanshishen = ShiShenHelper.getShiShenNames(context, dayGan, yearZhiZangGan);
		String[] monthZhiZangGanshishen = ShiShenHelper.getShiShenNames(context, dayGan, monthZhiZangGan);
		String[] dayZhiZangGanshishen = ShiShenHelper.getShiShenNames(context, dayGan, dayZhiZangGan);
		String[] timeZhiZangGanshishen = ShiShenHelper.getShiShenNames(context, dayGan, timeZhiZangGan);

		String[] ddCangGanShiShen = ShiShenHelper.getShiShenNames(context, dayGan, ddZangGan);
		String[] dmCangGanShiShen = ShiShenHelper.getShiShenNames(context, dayGan, dmZangGan);
		String[] dtCangGanShiShen = ShiShenHelper.getShiShenNames(context, dayGan, dtZangGan);

		String[][] fuxings = new String[7][];
		fuxings[0] = new String[] { yearZhiZangGanshishen[0], yearZhiZangGanshishen[1], yearZhiZangGanshishen[2] };
		fuxings[1] = new String[] { monthZhiZangGanshishen[0], monthZhiZangGanshishen[1], monthZhiZangGanshishen[2] };
		fuxings[2] = new String[] { dayZhiZangGanshishen[0], dayZhiZangGanshishen[1], dayZhiZangGanshishen[2] };
		fuxings[3] = new String[] { timeZhiZangGanshishen[0], timeZhiZangGanshishen[1], timeZhiZangGanshishen[2] };
		fuxings[4] = new String[] { ddCangGanShiShen[0], ddCangGanShiShen[1], ddCangGanShiShen[2] };
		fuxings[5] = new String[] { dmCangGanShiShen[0], dmCangGanShiShen[1], dmCangGanShiShen[2] };
		fuxings[6] = new String[] { dtCangGanShiShen[0], dtCangGanShiShen[1], dtCangGanShiShen[2] };
		return fuxings;
	}
	/**
	 * Returns {years, months} for the start of the first major cycle. A nonzero year count is
	 * reduced by one, so year 5 and month 3 become {4, 3}, while year 0 and month 3 stay {0, 3}.
	 */
	private int[] buildQidayun(
			Context context, 
			Lunar lunar,
			int sex) {
		
		int[]qidayuns=new int[2];
		DaYun dayun = new DaYun(lunar,sex);
		int qidayun = dayun.getQidayunYear();
		int qidaymonth=dayun.getQidayunMonth();
		if(qidayun == 0){
			qidayuns[0]=qidayun;
			qidayuns[1]=qidaymonth;
		}else{
			qidayuns[0]=qidayun-1;
			qidayuns[1]=qidaymonth;
		}
		return qidayuns;
	}
	
	/**
	 * Year-pillar kongwang: the stem and branch indexes are split from the year's cyclical value.
	 */
	private String buildNiankong(Context context, Lunar lunar) {
		
		String kongWang = BaZiKongWang.getKongWang(
				context,
				Lunar.getTianGanIndex(lunar.getCyclicalYear()),
				Lunar.getDiZhiIndex(lunar.getCyclicalYear()));
		
		return kongWang;
	}
	

	/**
	 * Month-pillar kongwang from the month's cyclical value.
	 */
	private String buildYueKong(Context context, Lunar lunar) {
		return BaZiKongWang.getKongWang(context,
				Lunar.getTianGanIndex(lunar.getCyclicalMonth()),
				Lunar.getDiZhiIndex(lunar.getCyclicalMonth()));
	}

	/**
	 * Day-pillar kongwang from the day's cyclical value.
	 */
	private String buildRikong(Context context, Lunar lunar) {
		
		String kongWang = BaZiKongWang.getKongWang(
				context,
				Lunar.getTianGanIndex(lunar.getCyclicalDay()),
				Lunar.getDiZhiIndex(lunar.getCyclicalDay()));
		
		return kongWang;
	}
	

	/**
	 * Time-pillar kongwang from the hour's cyclical value.
	 */
	private String buildShikong(Context context, Lunar lunar) {

		String kongWang = BaZiKongWang.getKongWang(
				context,
				Lunar.getTianGanIndex(lunar.getCyclicalTime()),
				Lunar.getDiZhiIndex(lunar.getCyclicalTime()));
		
		return kongWang;
	}
	

	/**
	 * Output order is taiyuan, minggong, shengong. Each string comes from the stem and branch
	 * indexes of that helper's pair.
	 */
	private String[] buildTaiMingShenKongWang(Context context, Lunar lunar, Calendar c) {
		
		int taiyuan[] = LunarDayIndexCalculator.getMonthPillarIndexes(context, lunar);
		int minggong[] = CalendarStarCalculator.calculate(context, c);
		int shengong[] = CalendarHourCalculator.calculate(context, c);
		
		String taiyuanstr = BaZiKongWang.getKongWang(context, taiyuan[0], taiyuan[1]);
		String minggongstr = BaZiKongWang.getKongWang(context, minggong[0], minggong[1]);
		String shengongstr = BaZiKongWang.getKongWang(context, shengong[0], shengong[1]);
		
		String[]tmskw = new String[3];
		tmskw[0] = taiyuanstr;
		tmskw[1] = minggongstr;
		tmskw[2] = shengongstr;
		
		return tmskw;
	}
	

	/**
	 * Slots 0 to 3 pass the pillars' cyclical values straight in. Slots 4 to 6 first have to turn
	 * each helper's stem and branch pair into a sixty-cycle index through cyclicalIndex.
	 */
	private String[] buildNayins(Context context, Lunar lunar, Calendar c) {
		//获取五行
		String[] nayins = new String[7];

		nayins[0] = Lunar.getNaYingWuXingFromCyclica(context, lunar.getCyclicalYear());
		nayins[1] = Lunar.getNaYingWuXingFromCyclica(context, lunar.getCyclicalMonth());
		nayins[2] = Lunar.getNaYingWuXingFromCyclica(context, lunar.getCyclicalDay());
		nayins[3] = Lunar.getNaYingWuXingFromCyclica(context, lunar.getCyclicalTime());
		int[] dd = LunarDayIndexCalculator.getMonthPillarIndexes(context, lunar);
		nayins[4] = Lunar.getNaYingWuXingFromCyclica(context, cyclicalIndex(dd[0], dd[1]));
		
		int[] dm = CalendarStarCalculator.calculate(context, c);
		String nayin5 = Lunar.getNaYingWuXingFromCyclica(context, cyclicalIndex(dm[0], dm[1]));
		
		int[] dt = CalendarHourCalculator.calculate(context, c);
		String nayin6 = Lunar.getNaYingWuXingFromCyclica(context, cyclicalIndex(dt[0], dt[1]));
		
		nayins[5] = nayin5;
		nayins[6] = nayin6;
		return nayins;
	}


	/**
	 * Looks up the day stem's row in dishiTable for each of the seven branches, and the table
	 * value picks the name from the dishi resource array. For example, day stem 0 with branch 11
	 * gives table value 0.
	 */
	private String[] buildDishis(Context context, Lunar lunar, Calendar c) {
		
		String[] dishis = new String[7];
		int dayGan = LunarTimeFormatter.getDayGan(lunar);
		
		int zhi1 = LunarTimeFormatter.getYearZhi(lunar);
		int zhi2 = LunarTimeFormatter.getMonthZhi(lunar);
		int zhi3 = LunarTimeFormatter.getDayZhi(lunar);
		int zhi4 = LunarTimeFormatter.getTimeZhi(lunar);
		
		int[] dd = LunarDayIndexCalculator.getMonthPillarIndexes(context, lunar);
		int[] dm = CalendarStarCalculator.calculate(context, c);
		int[] dt = CalendarHourCalculator.calculate(context, c);
		
		// Order is year, month, day and time branch, then the taiyuan, minggong and shengong
		// branches, matching the other seven-slot builders.
		int[] zhiIndex = {zhi1, zhi2, zhi3, zhi4, dd[1], dm[1], dt[1]};
		
		for(int i=0; i<zhiIndex.length; i++) {
			int index = dishiTable[dayGan][zhiIndex[i]];
			dishis[i] = context.getResources().getStringArray(R.array.eightcharacters_dishis)[index];
		}
		return dishis;
	}

	
	/**
	 * Maps stem index 0..9 to an element index in the order used by wuxingIcons and wuxingColors
	 * (gold, wood, water, fire, earth). Stems 0 and 1 map to wood, 2 and 3 to fire, 4 and 5 to
	 * earth, 6 and 7 to gold, 8 and 9 to water.
	 */
	public static final int[] ganWuxing = { 1, 1, 3, 3, 4, 4, 0, 0, 2, 2 }; // 天干五行

	
	public static final int[] wuxingOrder = { 0, 1, 2, 3, 4 };
	
	
	public static final int[] zodiacOrder = { 2, 3, 1, 4, 0 };
	
	public static final int[] wuxingCycle = { 1, 4, 3, 0, 2 };

	
	/**
	 * Row i lists the two stems whose ganWuxing value is i. For example, row 0 holds {6, 7}, both
	 * gold, and row 2 holds {8, 9}, both water.
	 */
	public static final int[][] ganPairs = {
			{ 6, 7 },
			{ 0, 1 }, 
			{ 8, 9 }, 
			{ 2, 3 }, 
			{ 4, 5 }
		};

	/**
	 * Indexed by element index, in the same order as wuxingColors.
	 */
	private static final int[] wuxingIcons = {
		R.drawable.eightcharacters_gold_small,//金
		R.drawable.eightcharacters_wood_small,//木
		R.drawable.eightcharacters_water_small,//水
		R.drawable.eightcharacters_fire_small,//火
		R.drawable.eightcharacters_earth_small//土
	};

	
	private static final int[]  wuxingColors= {
		R.color.eightcharacters_color_gold,
		R.color.eightcharacters_color_wood,
		R.color.eightcharacters_color_water,
		R.color.eightcharacters_color_fire,
		R.color.eightcharacters_color_earth
	};
	
	/**
	 * Maps branch index 0..11 to an element index. Branch 0 maps to water, branches 2 and 3 to
	 * wood, and branches 8 and 9 to gold.
	 */
	private static final int[] zhiWuxing =  { 2, 4, 1, 1, 4, 3, 3, 4, 0, 0, 4, 2 }; // 地支五行
	
	/**
	 * Twelve drawables indexed by the animal number from Lunar.getAnimal.
	 */
	private static final int[]  zodiacPhotos =  { 
		R.drawable.eightcharacters_shu,
		R.drawable.eightcharacters_niu,
		R.drawable.eightcharacters_hu,
		R.drawable.eightcharacters_tu,
		R.drawable.eightcharacters_long,
		R.drawable.eightcharacters_she,
		R.drawable.eightcharacters_ma,
		R.drawable.eightcharacters_yang,
		R.drawable.eightcharacters_hou,
		R.drawable.eightcharacters_ji,
		R.drawable.eightcharacters_gou,
		R.drawable.eightcharacters_zhu,
	};
	
	// 按日干、地支查地势
	private static final int[][] dishiTable = {
		{ 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 0 },
		{ 6, 5, 4, 3, 2, 1, 0, 11, 10, 9, 8, 7 },
		{ 10, 11, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9 },
		{ 9, 8, 7, 6, 5, 4, 3, 2, 1, 0, 11, 10 },
		{ 10, 11, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9 },
		{ 9, 8, 7, 6, 5, 4, 3, 2, 1, 0, 11, 10 },
		{ 7, 8, 9, 10, 11, 0, 1, 2, 3, 4, 5, 6 },
		{ 0, 11, 10, 9, 8, 7, 6, 5, 4, 3, 2, 1 },
		{ 4, 5, 6, 7, 8, 9, 10, 11, 0, 1, 2, 3 },
		{ 3, 2, 1, 0, 11, 10, 9, 8, 7, 6, 5, 4 } 
	};
	
	// 旺相休囚死表，按农历月份（1-12）取一行
	private static final int[][] wangxiangTable = { 
			{ 1, 3, 2, 0, 4},
			{ 1, 3, 2, 0, 4},
			{ 4, 0, 3, 1, 2},
			{ 3, 4, 1, 2, 0},
			{ 3, 4, 1, 2, 0},
			{ 4, 0, 3, 1, 2},
			{ 0, 1, 4, 3, 2},
			{ 3, 4, 1, 2, 0},
			{ 4, 0, 3, 1, 2},
			{ 2, 1, 0, 4, 3},
			{ 2, 1, 0, 4, 3},
			{ 4, 0, 3, 1, 2}
	};

	/**
	 * Joins the five names picked by one table row into a single string.
	 */
	private String buildWangxiang(Context context, Lunar lunar) {
		int lunarMonth = lunar.getLunarMonth();
		// A month value above 12 is folded back, so 13 reads row 0, the same row as month 1.
		// Values of 0 or below would index outside the table.
		if (lunarMonth > 12) {
			lunarMonth -= 12;
		}
		String log = "旺相休囚死" + lunarMonth + " 月分：" + lunarMonth;
		int[] order = wangxiangTable[lunarMonth - 1];
		String wangxiang = "";
		for (int index : order) {
			wangxiang = wangxiang + context.getResources().getStringArray(R.array.eightcharacters_bazi_wangxiangxiuqiusi_wuxing)[index];
		}
		return wangxiang;
	}

	/**
	 * Unlike buildShiShenDiZhi, keeps only the first hidden stem of each pillar branch, giving one
	 * name per pillar.
	 */
	private String[] buildZhiShens(Context context, Lunar lunar) {
		String[] fangAndSubStars = new String[4];
		int dayGan = Lunar.getTianGanIndex(lunar.getCyclicalDay());
		int[] yearZhiZangGan = CangGanHelper.getCangGan(Lunar.getDiZhiIndex(lunar.getCyclicalYear()));// 年支
		int[] monthZhiZangGan = CangGanHelper.getCangGan(Lunar.getDiZhiIndex(lunar.getCyclicalMonth()));// 月支
		int[] dayZhiZangGan = CangGanHelper.getCangGan(Lunar.getDiZhiIndex(lunar.getCyclicalDay()));// 日支
		int[] timeZhiZangGan = CangGanHelper.getCangGan(Lunar.getDiZhiIndex(lunar.getCyclicalTime()));// 时支

		String yearZhi = ShiShenNames.getShiShen(context, dayGan, yearZhiZangGan[0]);
		String monthZhi = ShiShenNames.getShiShen(context, dayGan, monthZhiZangGan[0]);
		String dayZhi = ShiShenNames.getShiShen(context, dayGan, dayZhiZangGan[0]);
		String timeZhi = ShiShenNames.getShiShen(context, dayGan, timeZhiZangGan[0]);

		fangAndSubStars[0] = yearZhi;
		fangAndSubStars[1] = monthZhi;
		fangAndSubStars[2] = dayZhi;
		fangAndSubStars[3] = timeZhi;
		return fangAndSubStars;
	}
	
	/**
	 * Builds the four birth pillars in year, month, day, time order. isDayZi is passed through as
	 * the span's remind flag, so when it is true each character gets a trailing element icon.
	 */
	private SpannableStringBuilder[] buildQianzaoKunzao(
			Context context,
			Lunar lunar,
			boolean isDayZi) {

		SpannableStringBuilder[] builders = new SpannableStringBuilder[4];
		for (int i = 0; i < 4; i++) {
			builders[i] = buildPillar(context, lunar, isDayZi,i);
		}
		
		return builders;
	}
	/**
	 * Delegates entirely to ElementStrength, built from the same lunar and context.
	 */
	private String buildXiyongShen(Context context,Lunar lunar){
		
		return new ElementStrength(lunar, context).getElementName();
	}
	/**
	 * With isRemind, a space is appended and an ImageSpan covers exactly that space to show the
	 * element icon. Here the color span runs over the full string, space included.
	 */
	private SpannableString diZhiSpan(Context context, int index,boolean isRemind) {
		String diZhi = Lunar.getDiZhiString(context, index);
		int diZhiWuxing = zhiWuxing[index];
		if(isRemind){
			SpannableString zhiStr = new SpannableString(diZhi +" ");
			int wuxingColor = wuxingColors[diZhiWuxing];
			int wuxingIcon = wuxingIcons[diZhiWuxing];
			
			zhiStr.setSpan(new ForegroundColorSpan(context.getResources().getColor(wuxingColor)),
					0, zhiStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			
			zhiStr.setSpan(new ImageSpan(context, wuxingIcon),
					diZhi.length(), diZhi.length()+1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			return zhiStr;
		}else{
			SpannableString zhiStr = new SpannableString(diZhi);
			int wuxingColor = wuxingColors[diZhiWuxing];
			zhiStr.setSpan(new ForegroundColorSpan(context.getResources().getColor(wuxingColor)),
					0, diZhi.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			
			return zhiStr;
		}
	}
	
	/**
	 * Index 0 selects the year pillar, 1 the month, 2 the day and 3 the time. Any other index
	 * leaves both gan and zhi at 0.
	 */
	private SpannableStringBuilder buildPillar(Context context, Lunar lunar, boolean isDayZi, int i) {
		SpannableStringBuilder str = new SpannableStringBuilder();
		int gan = 0;
		int zhi = 0;
		
		if (i == 0) {
			gan = LunarTimeFormatter.getYearGan(lunar);
			zhi = LunarTimeFormatter.getYearZhi(lunar);
		} else if (i == 1) {
			gan = LunarTimeFormatter.getMonthGan(lunar);
			zhi = LunarTimeFormatter.getMonthZhi(lunar);
		} else if (i == 2) {
			gan = LunarTimeFormatter.getDayGan(lunar);
			zhi = LunarTimeFormatter.getDayZhi(lunar);
		} else if (i == 3) {
			gan = LunarTimeFormatter.getTimeGan(lunar);
			zhi = LunarTimeFormatter.getTimeZhi(lunar);
		}
		String zhtr = "年支："+zhi;
		
		// 输出干支
		if (isDayZi) {
			str.append(tianGanSpan(context, gan,isDayZi));
			str.append("\n");
			str.append(diZhiSpan(context, zhi,isDayZi));
		} else {
			str.append(tianGanSpan(context, gan,isDayZi));
			str.append("\n");
			str.append(diZhiSpan(context,zhi,isDayZi));
		}
		return str;
	}
	/**
	 * Same as diZhiSpan, except that in the remind case the color covers only the stem characters
	 * and not the trailing icon space.
	 */
	private SpannableString tianGanSpan(Context context,int index,boolean isRemind) {
		String gan = Lunar.getTianGanString(context, index);
		int ganWuxingIndex = ganWuxing[index];
		if(isRemind){
			SpannableString ganStr = new SpannableString(
					gan +" ");
			
			//天干颜色
			int wuxingColor = wuxingColors[ganWuxingIndex];
			int wuxingIcon = wuxingIcons[ganWuxingIndex];
			
			//在金木水火上添加颜色
			ganStr.setSpan(new ForegroundColorSpan(context.getResources().getColor(wuxingColor)), 0,
					gan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			
			//加金木水火icon
			ganStr.setSpan(new ImageSpan(context, wuxingIcon),
					gan.length(), gan.length()+1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			
			return ganStr;
		}else{
			SpannableString ganStr = new SpannableString(
					gan);
			
			//天干颜色
			int wuxingColor = wuxingColors[ganWuxingIndex];
			
			//在金木水火上添加颜色
			ganStr.setSpan(new ForegroundColorSpan(context.getResources().getColor(wuxingColor)), 0,
					gan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			
			return ganStr;
		}
	}
	/**
	 * Slots 0 to 3 are the year, month, day and time branches, and 4 to 6 the taiyuan, minggong
	 * and shengong branches. Each slot shows that branch's hidden stems as colored characters
	 * joined without separators.
	 */
	private SpannableStringBuilder[] buildZangGans(Context context, Lunar lunar, Calendar birth) {
		
		int liu =LunarTimeFormatter.getYearZhi(lunar);
		int nian =LunarTimeFormatter.getMonthZhi(lunar);
		int yue = LunarTimeFormatter.getDayZhi(lunar);
		int day = LunarTimeFormatter.getTimeZhi(lunar);
		int[] dd = LunarDayIndexCalculator.getMonthPillarIndexes(context, lunar);
		int[] dm = CalendarStarCalculator.calculate(context, birth);
		int[] dt = CalendarHourCalculator.calculate(context, birth);
		
		int[] liunian = new int[] { liu, nian, yue, day, dd[1], dm[1], dt[1] };

		SpannableStringBuilder[] builders = new SpannableStringBuilder[7];
		for (int i = 0; i < 7; i++) {
			int[] zhangan = CangGanHelper.getCangGan(liunian[i]);
			SpannableStringBuilder str = new SpannableStringBuilder();
			for (int k = 0; k < zhangan.length; k++) {
				int tmpGan = zhangan[k];
				str.append(tianGanSpan(context, tmpGan,false));
			}
			builders[i] = str;
		}

		return builders;
	}
}
