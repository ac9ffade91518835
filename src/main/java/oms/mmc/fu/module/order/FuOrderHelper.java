/*
 * Maps a talisman purchase to its service id, point id, point name and price. The purchase is
 * given as a 1-based category, a 0-based item index within that category and a PayType. Each
 * lookup indexes a three-level table, subtracting 1 from the category and from type.getValue() and
 * using the item index as is. The String tables come from FuIndexTable and the float price tables
 * are defined here. The outer arrays of all of them must therefore list categories in the same
 * order. buildOrderTexts turns the same category and item into an order title and description from
 * string resources, and two switches map fixed suixi amounts to product names and service codes.
 */
package oms.mmc.fu.module.order;

import android.content.Context;

import app.payment.PaymentManager;
import dade.fu.FuIndexTable;
import oms.mmc.fu.DalroZaResources;
import oms.mmc.fu.module.order.PaymentParams.PayType;
import oms.mmc.util.FragmentHost;

/**
 * 法宝模块支付的帮助类
 * 
 */
public class FuOrderHelper implements FragmentHost{


	/**
	 * 获得兑换产品的计费点id
	 */

	private static final String[][] pointIdsA = FuIndexTable.gSelected;

	private static final String[][] pointIdsB = FuIndexTable.gBook;

	private static final String[][] pointIdsC = FuIndexTable.gCharm;
	
	private static final String[][] pointIdsD = FuIndexTable.gDisplay;
	
	private static final String[][] pointIdsF = FuIndexTable.gEntries;
	
	private static final String[][] pointIdsG = FuIndexTable.gExtra;
	
	private static final String[][] pointIdsH = FuIndexTable.gAll;
	
	private static final String[][] pointIdsI = FuIndexTable.gOffers;	
	
	private static final String[][] pointIdsJ = FuIndexTable.gRaw;




	/**
	 * 服务ID与计费点名
	 */
	private static final String[][] pointNamesK = FuIndexTable.hSelected;

	/**
	 * Each h-prefixed FuIndexTable array here feeds serviceIdTable and each a-prefixed one feeds
	 * pointNameTable, paired by category; the g-prefixed arrays above feed pointIdTable.
	 */
	private static final String[][] pointNamesL = FuIndexTable.aSelected;

	private static final String[][] pointNamesO = FuIndexTable.hBook;
	
	private static final String[][] pointNamesP = FuIndexTable.aBook;
	
	private static final String[][] pointNamesS = FuIndexTable.hCharm;
	
	private static final String[][] pointNamesT = FuIndexTable.aCharm;
	
	private static final String[][] pointNamesW = FuIndexTable.hDisplay;
	
	private static final String[][] pointNamesX = FuIndexTable.aDisplay;
	
	private static final String[][] pointNamesAa = FuIndexTable.hEntries;
	
	private static final String[][] pointNamesBb = FuIndexTable.aEntries;
	
	private static final String[][] pointNamesE = FuIndexTable.hExtra;
	
	private static final String[][] pointNamesF = FuIndexTable.aExtra;
	
	private static final String[][] pointNamesI = FuIndexTable.hAll;
	
	private static final String[][] pointNamesJ = FuIndexTable.aAll;
	
	private static final String[][] pointNamesM = FuIndexTable.hOffers;
	
	private static final String[][] pointNamesN = FuIndexTable.aOffers;
	
	private static final String[][] pointNamesQ = FuIndexTable.hRaw;
	
	private static final String[][] pointNamesR = FuIndexTable.aRaw;
	

	/**
	 * 价格表
	 */
	private static final float[][] priceTableM = { 
			{ 19f, 48f, 38f }, 
			{ 19f, 48f, 38f },
			{ 12f, 25f, 38f }, 
			{ 19f, 48f, 38f }, 
			{ 19f, 48f, 38f },
			{ 19f, 48f, 38f }, 
			{ 19f, 38f, 38f }, 
			{ 31f, 62f, 38f }, 
			{ 12f, 25f, 38f }, 
			{ 19f, 38f, 38f }, };


	/**
	 * Discounted partner of priceTableM, read by getPrice when isCommonPrice is false; it has the
	 * same 10 rows of 3 columns, so for row 2 column 0 getPrice returns 28 here against 12 there.
	 */
	private static final float[][] discountTableN = { 
			{ 28f, 58f, 38f }, 
			{ 28f, 58f, 38f }, 
			{ 28f, 58f, 38f }, 
			{ 28f, 58f, 38f },
			{ 28f, 58f, 38f }, 
			{ 28f, 58f, 38f }, 
			{ 25f, 50f, 38f }, 
			{ 38f, 76f, 38f }, 
			{ 28f, 50f, 38f }, 
			{ 25f, 58f, 38f }, 
			};
	
	
		/**
		 * Each price table and its discount partner have the same row count, 8 here as in
		 * discountTableR, because getPrice indexes both with one pointIndex.
		 */
		private static final float[][] priceTableQ = { 
		{ 19f, 38f, 30f }, 
		{ 31f, 62f, 38f }, 
		{ 19f, 38f, 30f }, 
		{ 19f, 38f, 30f },
		{ 19f, 38f, 30f }, 
		{ 19f, 38f, 30f }, 
		{ 25f, 39f, 30f }, 
		{ 19f, 38f, 48f }, 
};
	
	private static final float[][] discountTableR = { 
		{ 25f, 50f, 20f }, 
		{ 38f, 76f, 38f }, 
		{ 25f, 50f, 20f }, 
		{ 25f, 50f, 20f },
		{ 25f, 50f, 20f }, 
		{ 25f, 50f, 20f }, 
		{ 25f, 50f, 20f }, 
		{ 19f, 38f, 48f }, 
};
	
	private static final float[][] priceTableU = { 
		{ 31f, 62f, 38f }, 
		{ 12f, 25f, 38f }, 
		{ 15f, 48f, 38f }, 
		{ 25f, 45f, 68f }, 
};
	
	private static final float[][] discountTableV = { 
		{ 38f, 76f, 38f }, 
		{ 25f, 50f, 20f }, 
		{ 25f, 50f, 20f }, 
		{ 25f, 45f, 68f }, 
};
	
	private static final float[][] priceTableY = { 
		{ 12f, 25f, 30f }, 
		{ 19f, 38f, 30f }, 
		{ 12f, 25f, 30f }, 
		{ 19f, 38f, 30f }, 
		{ 31f, 62f, 38f }, 
		{ 12f, 25f, 38f }, 
		{ 25f, 45f, 68f }, 

	};

	private static final float[][] discountTableZ = { 
		{ 25f, 50f, 20f }, 
		{ 38f, 76f, 38f },
		{ 28f, 58f, 20f }, 
		{ 25f, 50f, 20f }, 
		{ 28f, 58f, 38f }, 
		{ 25f, 50f, 20f }, 
		{ 25f, 45f, 68f }, 
	};
	
	private static final float[][] priceTableC = { 
		{ 12f, 25f, 30f }, 
		{ 12f, 25f, 30f }, 
		{ 19f, 48f, 38f }, 
		{ 12f, 25f, 30f }, 
		{ 12f, 25f, 30f }, 
		{ 19f, 38f, 30f }, 
		{ 12f, 25f, 30f }, 
		{ 19f, 38f, 30f }, 
};
	
	private static final float[][] discountTableD = { 
		{ 25f, 50f, 20f }, 
		{ 25f, 50f, 20f }, 
		{ 38f, 76f, 38f }, 
		{ 25f, 30f, 20f }, 
		{ 38f, 76f, 20f }, 
		{ 25f, 50f, 20f }, 
		{ 25f, 50f, 20f }, 
		{ 25f, 50f, 20f }, 
};
	private static final float[][] priceTableG = { 
		{ 31f, 62f, 38f }, 
		{ 19f, 48f, 38f }, 
};
	private static final float[][] discountTableH = { 
		{ 38f, 76f, 38f }, 
		{ 25f, 50f, 38f }, 
};
	/**
	 * Category 7 has the most rows, 17, so pointIndex 0 to 16 are valid for it, against only 0 and
	 * 1 for categories 6 and 8.
	 */
	private static final float[][] priceTableK = { 
		{ 25f, 25f, 38f }, 
		{ 25f, 25f, 38f }, 
		{ 25f, 25f, 38f }, 
		{ 25f, 30f, 38f }, 
		{ 88f, 108f, 38f }, 
		{ 88f, 108f, 38f }, 
		{ 88f, 328f,238f }, 
		{ 66f, 326f, 226f }, 
		{ 25f, 45f, 68f }, 
		{ 66f, 226f, 326f }, 
		{ 25f, 45f, 68f }, 
		{ 25f, 45f, 68f }, 
		{ 25f, 45f, 68f }, 
		{ 38f, 48f, 68f }, 
		{ 38f, 48f, 68f },
		{ 38f, 48f, 68f }, 
		{ 38f, 48f, 68f }, 
};

	private static final float[][] discountTableL = { 
		{ 18f, 30f, 20f }, 
		{ 18f, 30f, 20f }, 
		{ 18f, 30f, 20f }, 
		{ 28f, 68f, 20f }, 
		{ 98f, 128f, 38f }, 
		{ 98f, 128f, 38f }, 
		{ 88f, 328f,238f }, 
		{ 66f, 326f, 226f }, 
		{ 25f, 45f, 68f }, 
		{ 66f, 226f, 326f }, 
		{ 25f, 45f, 68f }, 
		{ 25f, 45f, 68f }, 
		{ 25f, 45f, 68f }, 
		{ 38f, 48f, 68f }, 
		{ 38f, 48f, 68f },
		{ 38f, 48f, 68f }, 
		{ 38f, 48f, 68f }, 
};
	private static final float[][] priceTableO = { 
		{ 19f, 38f, 30f }, 
		{ 25f, 39f, 30f },
};
	private static final float[][] discountTableP = { 
		{ 25f, 38f, 20f }, 
		{ 20f, 38f, 20f },
};
	private static final float[][] priceTableS = { 
		{ 25f, 39f, 30f }, 
		{ 25f, 39f, 30f }, 
		{ 25f, 39f, 30f }, 
		{ 25f, 39f, 30f }, 
		{ 25f, 39f, 30f }, 
		{ 25f, 39f, 30f }, 
		{ 25f, 39f, 30f }, 
		{ 25f, 39f, 30f }, 
		{ 25f, 39f, 30f }, 
		{ 25f, 39f, 30f }, 
		{ 25f, 39f, 30f }, 
		{ 25f, 39f, 30f }, 
			   };
	private static final float[][] discountTableT = { 
		{ 30f, 48f, 88f }, 
		{ 30f, 48f, 88f }, 
		{ 30f, 48f, 88f }, 
		{ 30f, 48f, 88f }, 
		{ 30f, 48f, 88f }, 
		{ 30f, 48f, 88f }, 
		{ 30f, 48f, 88f }, 
		{ 30f, 48f, 88f },
		{ 30f, 48f, 88f }, 
		{ 30f, 48f, 88f }, 
		{ 30f, 48f, 88f }, 
		{ 30f, 48f, 88f }, 
};
	/**
	 * serviceIdTable, pointIdTable, pointNameTable, priceTable and discountTable are parallel:
	 * position n holds category n+1 in each, so a category added or moved in one must be added or
	 * moved in all five.
	 */
	private static final String[][][] serviceIdTable = { 
		pointNamesK,
		 pointNamesO,
		  pointNamesS, 
		  pointNamesW, 
		  pointNamesAa, 
		  pointNamesE,
		 pointNamesI,
		   pointNamesM,
			 pointNamesQ, 
			 };

	private static final String[][][] pointIdTable = { 
		pointIdsA,
		 pointIdsB, 
		 pointIdsC, 
		 pointIdsD,
		  pointIdsF, 
		  pointIdsG, 
		 pointIdsH, 
		  pointIdsI, 
			pointIdsJ, 
			};

	private static final String[][][] pointNameTable = { pointNamesL, pointNamesP,
		 pointNamesT,
		  pointNamesX,
		  pointNamesBb,
		   pointNamesF,
		    pointNamesJ, 
		    pointNamesN, 
		 	pointNamesR, };

	/**
	 * priceTable[6] is priceTableK, reached by passing item 7 to getPrice.
	 */
	private static final float[][][] priceTable = { priceTableM, priceTableQ, priceTableU, priceTableY, priceTableC, priceTableG, priceTableK, priceTableO, priceTableS,};

	private static final float[][][] discountTable = { discountTableN, discountTableR, discountTableV, discountTableZ, discountTableD, discountTableH, discountTableL, discountTableP,discountTableT,  };

	/**
	 * 兑换一个法宝
	 * 
	 * @param item
	 *            在该类别中的下标
	 * @param type
	 *            兑换的类型
	 * @return 产品id
	 */
	public static String getServiceId(int catetoryItem, int item, PayType type) {
		// The category and the type value are 1-based and item is a 0-based row: category 2, item
		// 3 and a type value of 1 read serviceIdTable[1][3][0] from FuIndexTable.hBook. Any index
		// out of range throws ArrayIndexOutOfBoundsException rather than returning null.
		String string = serviceIdTable[catetoryItem - 1][item][type.getValue() - 1];
		return string;

	}

	/**
	 * 兑换一个法宝
	 * 
	 * @param catetoryItem
	 *            类别
	 * @param item
	 *            在该类别中的下标
	 * @param type
	 *            兑换的类型
	 * @return 计费点
	 */
	public static String getPointName(int catetoryItem, int item, PayType type) {
		// Same index arithmetic as getServiceId, read from the a-prefixed FuIndexTable arrays
		// instead of the h-prefixed ones.
		String string = pointNameTable[catetoryItem - 1][item][type.getValue() - 1];
		return string;

	}

	/**
	 * 新的版本3 的计费点ID
	 */
	public static String getPointId(int catetoryItem, int item, PayType type) {
		// Same index arithmetic again, over the g-prefixed FuIndexTable arrays.
		String string = pointIdTable[catetoryItem - 1][item][type.getValue() - 1];
		return string;

	}

	/**
	 * 返回价格表
	 * 
	 * @param isCommonPrice
	 *            是否正常价格 flase 为优惠价格
	 */
	public static float getPrice(int item, int pointIndex, PayType type, boolean isCommonPrice) {
		// The 0f start is never returned, since both paths below overwrite it or throw on a bad
		// index.
		float price = 0f;
		// For category 1, pointIndex 2 and a type value of 1, the common price is
		// priceTableM[2][0] = 12 and the discounted one is discountTableN[2][0] = 28.
		if (!isCommonPrice) {
			price = discountTable[item - 1][pointIndex][type.getValue() - 1];
			return price;
		}
		price = priceTable[item - 1][pointIndex][type.getValue() - 1];

		return price;
	}

	/**
	 * 兑换类法宝名 构建订单标题与描述
	 * 
	 * @param fuType
	 *            某个类型的法宝
	 * @param paymentFuId
	 *            某中法宝中的id
	 * @param type
	 *            兑换的类型:如请符,加持,开光
	 * @return string[0]标题 string[1]描述
	 */

	public static String[] buildOrderTexts(Context ctx, final int fuType, final int paymentFuId, final PayType type) {
		// fuType is 1-based into DalroZaResources.nameResIds and paymentFuId is a 0-based index
		// into the string array it names, the same convention getServiceId uses for category and
		// item.
		String[] fuName = ctx.getResources().getStringArray(DalroZaResources.nameResIds[fuType - 1]);
		String title = fuName[paymentFuId];

		// For any other type dalroZaType stays empty, so the title is the bare name and the
		// description ends in "_".
		String dalroZaType = "";
		if (type == PayType.QING) {
			dalroZaType += "请符";

		} else if (type == PayType.JIACHI) {
			dalroZaType += "加持";
		} else if (type == PayType.KAIGUANG) {

			dalroZaType += "开光";
		}

		// desc takes the bare name before title gets its prefix, so for JIACHI and name N, desc is
		// "购买_N_加持" and title is "加持N".
		String desc = "购买_" + title + "_" + dalroZaType;
		title = dalroZaType + title;

		String[] titles = new String[2];
		titles[0] = title;
		titles[1] = desc;
		return titles;
	}

	/**
	 * 随喜的商品名称
	 */
	public static final String[] suixiProductNames = { "ddfy_huafu_suixigongde_8", "ddfy_huafu_suixigongde_18",
			"ddfy_huafu_suixigongde_28", "ddfy_huafu_suixigongde_38", "ddfy_huafu_suixigongde_50",
			"ddfy_huafu_suixigongde_100" };

	/**
	 * 根据随喜的价格获得商品的名称
	 * 
	 * @param price
	 *            随喜的价格
	 */
	public static String getSuixiNameByPrice(int price) {
		// Any price outside the switch, such as 10, falls back to the first name. Each case uses
		// the same index as getSuixiIdByPrice, so for amounts 8, 18, 28, 38, 50 and 100 the name
		// and service code stay paired.
		String name = suixiProductNames[0];

		switch (price) {
		case 8:
			name = suixiProductNames[0];
			break;
		case 18:
			name = suixiProductNames[1];
			break;
		case 28:
			name = suixiProductNames[2];
			break;
		case 38:
			name = suixiProductNames[3];
			break;
		case 50:
			name = suixiProductNames[4];
			break;
		case 100:
			name = suixiProductNames[5];
			break;

		default:
			break;
		}
		return name;

	}

	/**
	 * 根据随喜的价格获得商品的计费点ID
	 * 
	 * @param price
	 *            随喜的价格
	 */
	public static String getSuixiIdByPrice(int price) {
		// Mirrors getSuixiNameByPrice index for index over PaymentManager.serviceCodes, so that
		// array needs at least six entries; an unmatched price also gets index 0.
		String serviceId = PaymentManager.serviceCodes[0];

		switch (price) {
		case 8:
			serviceId = PaymentManager.serviceCodes[0];
			break;
		case 18:
			serviceId = PaymentManager.serviceCodes[1];
			break;
		case 28:
			serviceId = PaymentManager.serviceCodes[2];
			break;
		case 38:
			serviceId = PaymentManager.serviceCodes[3];
			break;
		case 50:
			serviceId = PaymentManager.serviceCodes[4];
			break;
		case 100:
			serviceId = PaymentManager.serviceCodes[5];
			break;

		default:
			break;
		}
		return serviceId;

	}
}
