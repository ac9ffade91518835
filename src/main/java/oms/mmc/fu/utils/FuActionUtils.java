/*
 * Reports user actions to analytics through MobclickAgent. Each public method maps one action to a
 * fixed event ID, or picks one from numeric codes, and hands it to one of two private senders.
 * sendSimpleEvent posts the ID alone. sendEvent posts an ID plus a value string, first passing the
 * ID through toEventLabel. The methods keep no state and need no call order, and codes with no
 * matching branch send nothing.
 */
package oms.mmc.fu.utils;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import oms.mmc.fu.module.bean.LingFu;
import oms.mmc.fu.module.order.PaymentParams;

public class FuActionUtils {

	public static void trackBless(Context context, String curWho) {
		sendEvent(context, "加持",curWho);
	}

	public static void trackKaiGuangClick(Context context, String wishKey) {
		// wishKey must be non-null, because String.concat throws NullPointerException on null; for
		// example wishKey "X" sends value "开光X" under DaDe_KaiGuang_click.
		sendEvent(context, "DaDe_KaiGuang_click", "开光".concat(wishKey));
	}

	public static void trackKaiGuang(Context context, String wishKey) {
		sendEvent(context,  "开光",wishKey);
	}

	/**
	 * Picks one event ID from the pair (type, id); any type outside 1–9, or an id without a
	 * branch, sends nothing. These type codes differ from trackCategory's tab indexes: JingQian is
	 * type 1 here but tab 0 there, and PingAn is type 2 here but tab 1 there. Example: (2, 5)
	 * sends DaDe_PingAn_PingAn_click, while (2, 7) sends nothing.
	 */
	public static void trackCategoryItem(Context context, int type, int id){
		if (type == 1) {
			// The ids are tested out of order, but each id from 0 to 9 has exactly one branch.
			if (id == 5) {
				sendSimpleEvent(context, "DaDe_JingQian_BaFang_click");
			} else if (id == 0) {
				sendSimpleEvent(context, "DaDe_JingQian_Wugui_click");
			} else if (id == 4) {
				sendSimpleEvent(context, "DaDe_JingQian_PianCai_click");
			} else if (id == 8) {
				sendSimpleEvent(context, "DaDe_JingQian_WenWu_click");
			} else if (id == 7) {
				sendSimpleEvent(context, "DaDe_JingQian_KaiDian_click");
			} else if (id == 1) {
				sendSimpleEvent(context, "DaDe_JingQian_BoYi_click");
			} else if (id == 6) {
				sendSimpleEvent(context, "DaDe_JingQian_WuLui_click");
			} else if (id == 3) {
				sendSimpleEvent(context, "DaDe_JingQian_QianGui_click");
			} else if (id == 2) {
				sendSimpleEvent(context, "DaDe_JingQian_WuFang_click");
			} else if (id == 9) {
				sendSimpleEvent(context, "DaDe_JingQian_JiaZhai_click");
			}
		} else if (type == 4) {
			if (id == 1) {
				sendSimpleEvent(context, "DaDe_TaoHua_ZhaoTaoHua_click");
			} else if (id == 0) {
				sendSimpleEvent(context, "DaDe_TaoHuan_TaoHua_click");
			} else if (id == 2) {
				sendSimpleEvent(context, "DaDe_TaoHuan_HuiXin_click");
			} else if (id == 3) {
				sendSimpleEvent(context, "DaDe_TaoHua_FuQihehe_click");
			} else if (id == 4) {
				sendSimpleEvent(context, "DaDe_TaoHua_NanQiuNv_click");
			} else if (id == 5) {
				sendSimpleEvent(context, "DaDe_TaoHua_NvQiuNan_click");
			}
		} else if (type == 2) {
			if (id == 0) {
				sendSimpleEvent(context, "DaDe_PingAn_SuiXi_click");
			} else if (id == 1) {
				sendSimpleEvent(context, "DaDe_PingAn_ChangShou_click");
			} else if (id == 2) {
				sendSimpleEvent(context, "DaDe_PingAn_FangXiaoRen_click");
			} else if (id == 3) {
				sendSimpleEvent(context, "DaDe_PingAn_BaZhi_click");
			} else if (id == 4) {
				sendSimpleEvent(context, "DaDe_PingAn_QuHui_click");
			} else if (id == 5) {
				sendSimpleEvent(context, "DaDe_PingAn_PingAn_click");
			} else if (id == 6) {
				sendSimpleEvent(context, "DaDe_PingAn_BaZhi_CheLiang_click");
			}
		} else if (type == 3) {
			if (id == 0) {
				sendSimpleEvent(context, "DaDe_WenChang_BuBu_click");
			} else if (id == 1) {
				sendSimpleEvent(context, "DaDe_WenChang_JinBang_click");
			} else if (id == 2) {
				sendSimpleEvent(context, "DaDe_WenChang_KaoShi_click");
			}
		} else if (type == 5) {
			if (id == 0) {
				sendSimpleEvent(context, "DaDe_BiHuo_ZiBing_click");
			} else if (id == 1) {
				sendSimpleEvent(context, "DaDe_BiHuo_ChuHuaJi_click");
			} else if (id == 2) {
				sendSimpleEvent(context, "DaDe_BiHuo_ChaoDu_click");
			} else if (id == 3) {
				sendSimpleEvent(context, "DaDe_BiHuo_ZhenE_click");
			} else if (id == 4) {
				sendSimpleEvent(context, "DaDe_BiHuo_GuanSi_click");
			} else if (id == 5) {
				sendSimpleEvent(context, "DaDe_BiHuo_BiHuoZhenSha_click");
			} else if (id == 6) {
				sendSimpleEvent(context, "DaDe_BiHuo_ChuCuanE_click");
			} else if (id == 7) {
				sendSimpleEvent(context, "DaDe_BiHuo_XiaoRr_click");
			}
		} else if (type == 6) {
			if (id == 0) {
				sendSimpleEvent(context, "DaDe_SongZi_MuZiPingAn_click");
			} else if (id == 1) {
				sendSimpleEvent(context, "DaDe_SongZi_GuanYin_click");
			}
		} else if (type == 7) {
			// Type 7 starts at id 3, so ids 0–2 send nothing; ids 5 and 8 send HuaTaiSui event IDs
			// even though they are under type 7.
			if (id == 3) {
				sendSimpleEvent(context, "DaDe_KaiYun_GeRen_click");
			} else if (id == 4) {
				sendSimpleEvent(context, "DaDe_KaiYun_HeJia_click");
			} else if (id == 5) {
				sendSimpleEvent(context, "DaDe_HuaTaiSui_JiNian_click");
			} else if (id == 6) {
				sendSimpleEvent(context, "DaDe_KaiYun_ZhaoCai_click");
			} else if (id == 7) {
				sendSimpleEvent(context, "DaDe_KaiYun_66DaShun_click");
			} else if (id == 8) {
				sendSimpleEvent(context, "DaDe_HuaTaiSui_GouNian_click");
			}
		} else if (type == 8) {
			if (id == 0) {
				sendSimpleEvent(context, "DaDe_AnJia_FengShui_click");
			} else if (id == 1) {
				sendSimpleEvent(context, "DaDe_AnJia_PoXi_click");
			}
		} else if (type == 9) {
			// Twelve branches cover ids 0–11; id 12 or above sends nothing.
			if (id == 0) {
				sendSimpleEvent(context, "DaDe_HuaTaiSui_ZhengYue_click");
			} else if (id == 1) {
				sendSimpleEvent(context, "DaDe_HuaTaiSui_ErYue_click");
			} else if (id == 2) {
				sendSimpleEvent(context, "DaDe_HuaTaiSui_SanYue_click");
			} else if (id == 3) {
				sendSimpleEvent(context, "DaDe_HuaTaiSui_SiYue_click");
			} else if (id == 4) {
				sendSimpleEvent(context, "DaDe_HuaTaiSui_WuYue_click");
			} else if (id == 5) {
				sendSimpleEvent(context, "DaDe_HuaTaiSui_LiuYue_click");
			} else if (id == 6) {
				sendSimpleEvent(context, "DaDe_HuaTaiSui_QiYue_click");
			} else if (id == 7) {
				sendSimpleEvent(context, "DaDe_HuaTaiSui_BaYue_click");
			} else if (id == 8) {
				sendSimpleEvent(context, "DaDe_HuaTaiSui_JiuYue_click");
			} else if (id == 9) {
				sendSimpleEvent(context, "DaDe_HuaTaiSui_ShiYue_click");
			} else if (id == 10) {
				sendSimpleEvent(context, "DaDe_HuaTaiSui_ShiYi_click");
			} else if (id == 11) {
				sendSimpleEvent(context, "DaDe_HuaTaiSui_ShiEr_click");
			}
		}
	}
	public static void trackFreeFuRequest(Context context, LingFu dalroZa) {
		// The dalroZa argument must be non-null.
		sendEvent(context, "限免请符", dalroZa.fuName);
	}

	/**
	 * 我的离符点击
	 * @param context 上下文
	 */
	public static void trackMyLiFu(Context context) {
		sendSimpleEvent(context,"DaDe_WoDeLiFu_click");
	}
	
	/**
	 * 我的列表点击进入花符花园
	 * @param context 上下文
	 */
	public static void trackHuaFuGarden (Context context) {
		sendSimpleEvent(context, "DaDe_wode_huafuhuayuan");
	}
	
	/**
	 * 请符
	 * @param context 上下文
	 */
	public static void trackMineTia(Context context, String value) {
		sendEvent(context, "请符",value);
	}

	/**
	 * 请符点击
	 */
	public static void trackMineTiaClick(Context context, String wishKey) {
		// wishKey must be non-null, as String.concat throws on null; "X" gives value "请X".
		sendEvent(context, "DaDe_MineTia_click", "请".concat(wishKey));
	}

	/**
	 * 再请一符
	 * @param context 上下文
	 */
	public static void trackZaiQingYiFu(Context context, String value) {
		sendEvent(context, "再请一符", value);
	}

    /**
     * Swaps the arguments of trackZaiQingYiFu, so the caller's value becomes the event ID and 再请一符
     * becomes the value.
     */
    public static void trackZaiQingYiFuReversed(Context context, String value) {
        sendEvent(context, value, "再请一符");
    }
	
	/**
	 * 使用说明
	 * @param context 上下文
	 */
	public static void trackInstructions(Context context) {
		sendSimpleEvent(context,"DaDe_ShuoMing_click");
	}
	
	/**
	 * 加持后发力加强
	 * @param context 上下文
	 */
	public static void trackJiaChiAfterward(Context context) {
		sendSimpleEvent(context,"DaDe_JiaChiHouFaLiJiaQiang_click");
	}
	
	/**
	 * 分类 tab 点击
	 * @param context 上下文
	 * @param type 点击了那个tab页
	 */
	public static void trackCategory(Context context, int type) {
		// Types outside 0–8 send nothing; trackCategoryItem numbers the same categories
		// differently.
		if (type == 0) {
			//点击了 经钱
			sendSimpleEvent(context, "DaDe_JingQian_click");
		} else if (type == 1) {
			//点击了 平安
			sendSimpleEvent(context,  "DaDe_PingAn_click");
		} else if (type == 2) {
			//点击了 文昌
			sendSimpleEvent(context, "DaDe_WenChang_click");
		} else if (type == 3) {
			//点击了 桃花
			sendSimpleEvent(context, "DaDe_TaoHua_click");
		} else if (type == 4) {
			//点击了 开运
			sendSimpleEvent(context, "DaDe_KaiYun_click");
		} else if (type == 5) {
			//点击了 送子
			sendSimpleEvent(context, "DaDe_SongZi_click");
		} else if (type == 6) {
			//点击了 避祸
			sendSimpleEvent(context, "DaDe_BiHuo_click");
		} else if (type == 7) {
			//点击了 安家
			sendSimpleEvent(context, "DaDe_AnJia_click");
		} else if (type == 8) {
			//点击了 化太岁
			sendSimpleEvent(context, "DaDe_HuaTaiSui_click");
		}
	}

	/**
	 * 微生媽加持
	 * @param context 上下文
	 */
	public static void trackWeiShengMeJiaChi(Context context){
		sendSimpleEvent(context,"DaDe_WeiShengMeJiaChi_click");
	}

	/**
	 * 微生媽開光
	 * @param context 上下文
	 */
	public static void trackWeiShengKaiGuang(Context context){
		sendSimpleEvent(context,"DaDe_WeiShengKaiGuang_click");
	}

	/**
	 * 再请一符点击
	 * @param context 上下文
	 */
    public static void trackZaiQiYiFu(Context context){
        sendSimpleEvent(context,"DaDe_ZaiQiYiFu_click");
    }

/**
 * 精品推荐中点击紫微斗数
 *
 * @param context
 */
public static void trackZiWeiDouShu(Context context) {
	// Sends an event ID with a fixed value string, unlike the DaDe_ IDs that are sent alone.
	sendEvent(context, "紫微斗数", "精品推荐中点击紫微斗数次数");
}


	/**
	 * 精品推荐中点击八字精批
	 *
	 * @param context
	 */
	public static void trackBaZiJingPi(Context context) {
		sendEvent(context, "八字精批", "精品推荐中点击八字精批次数");
	}

	/**
	 * 购买了还购买点击
	 * @param context 上下文
	 */
	public static void trackPurchaseHaiGouMai(Context context) {
		sendSimpleEvent(context,"DaDe_GouMaiLeHaiGouMai_click");
	}

    /**
     * 调查弹框时用户点击关闭按键
     * @param context 上下文
     * @param type 1代表第一次，其他代表第二次
     */
    public static void trackCloseDialog(Context context, int type) {
		// Both the ID and the value are built from ordinalLabel(type): type 1 gives ID 一关闭, and 2
		// or any other number gives 二关闭, with the value text filled in the same way.
		sendEvent(context, String.format("%s关闭", ordinalLabel(type)), String.format("第%s次弹出调查弹框时用户点击关闭按键", ordinalLabel(type)));
    }

    /**
     * 调查弹框时用户点击误操作按键
     * @param context 上下文
     * @param type 1代表第一次，其他代表第二次
     */
    public static void trackMisoperationDialog(Context context, int type) {
		// Same ordinal scheme as trackCloseDialog: type 1 gives 一误操作, any other type gives 二误操作.
		sendEvent(context, String.format("%s误操作", ordinalLabel(type)), String.format("第%s次弹出调查弹框时用户点击误操作按键", ordinalLabel(type)));
    }

    /**
     * 调查弹框时用户点击其他按键
     * @param context 上下文
     * @param type 1代表第一次，其他代表第二次
     */
    public static void trackOtherDialog(Context context, int type) {
		// Type 1 gives 一其他, any other type gives 二其他.
		sendEvent(context, String.format("%s其他", ordinalLabel(type)), String.format("第%s次弹出调查弹框时用户点击其他按键", ordinalLabel(type)));
    }

    /**
     * 调查弹框时用户点击价格原因按键
     * @param context 上下文
     * @param type 1代表第一次，其他代表第二次
     */
    public static void trackPriceReasonDialog(Context context, int type) {
		// Type 1 gives 一价格原因, any other type gives 二价格原因.
		sendEvent(context, String.format("%s价格原因", ordinalLabel(type)), String.format("第%s次弹出调查弹框时用户点击价格原因按键", ordinalLabel(type)));
    }

    /**
     * 调查弹框时用户点击没有手机支付软件按键
     * @param context 上下文
     * @param type 1代表第一次，其他代表第二次
     */
    public static void trackNoPhonePayDialog(Context context, int type) {
		// Type 1 gives 一没有手机支付软件, any other type gives 二没有手机支付软件.
		sendEvent(context, String.format("%s没有手机支付软件", ordinalLabel(type)), String.format("第%s次弹出调查弹框时用户点击没有手机支付软件按键", ordinalLabel(type)));
    }

    /**
     * Maps three pay types to text and any other constant to 无效; a null payType throws
     * NullPointerException at the switch.
     */
    private static String payTypeLabel(PaymentParams.PayType payType) {
        String type;
        switch (payType) {
            case QING:
                type = "请符";
                break;

            case KAIGUANG:
                type = "开光";
                break;

            case JIACHI:
                type = "加持";
                break;

            default:
                type = "无效";
                break;
        }
        return type;
    }

	private static String ordinalLabel(int count) {
		// Only 1 maps to 一; every other count, including 0 or negatives, maps to 二.
		return count == 1 ? "一" : "二";
	}

	/**
	 * A Class label is reported by its simple name and anything else by String.valueOf, so a null
	 * label becomes the text "null" rather than throwing.
	 */
	private static String toEventLabel(Object label) {
        String s = String.valueOf(label);
        if (label instanceof Class) {
            return ((Class) label).getSimpleName();
        } else {
            return s;
        }
    }

    // 本地提醒事件
    /**
     * 上午9-11点本地提醒点击次数
     */
     public static void trackLocalReminderMorning(Context context) {
         sendEvent(context, "本地提醒_上午", "上午9-11点本地提醒点击次数");
     }

    /**
     * 晚上8-11点本地提醒点击次数
     */
     public static void trackLocalReminderEvening(Context context) {
         sendEvent(context, "本地提醒_下午", "晚上8-11点本地提醒点击次数");
     }

	public static void trackFillProfile(Context context) {
		sendEvent(context, "填写资料", "填写资料");
	}

	public static void trackOnlineCalc(Context context) {
		sendEvent(context, "在线测算","在线测算");
	}

	/**
	 * cate becomes the event ID and the pay type's label becomes the value; for example ("X",
	 * KAIGUANG) sends X with 开光.
	 */
	public static void trackPayType(Context context, String cate, PaymentParams.PayType payType) {
		sendEvent(context, cate, payTypeLabel(payType));
	}

	public static void trackGongXiao(Context context) {
		sendSimpleEvent(context,"DaDe_GongXiao_click");
	}

    /**
     * 精品推荐中点击八字合婚
     */
	public static void trackBaZiHeHun(Context context) {
		sendEvent(context, "八字合婚", "精品推荐中点击八字合婚次数");
	}

    /**
     * 帮家人朋友请灵符
     */
	public static void trackBangJiaRenPengYou(Context context) {
		sendSimpleEvent(context, "DaDe_BangJiaRenPengYou_click");
	}

    /**
     * 花符
     */
	public static void trackHuaFu(Context context) {
		sendSimpleEvent(context, "DaDe_HuaFu_click");
	}

	/**
	 * 花符花园
	 */
	public static void trackHuaFuHuaYuan(Context context) {
		sendSimpleEvent(context, "DaDe_huafuhuayuan");
	}

	/**
	 * 花符花园_花符花园
	 */
	public static void trackHuaFuHuaYuanHuaFu(Context context) {
		sendSimpleEvent(context, "DaDe_huafuhuayuan_huafuhuayuan");
	}

	/**
	 * 花符花园_请符
	 */
	public static void trackHuaFuHuaYuanMineTia(Context context) {
		sendSimpleEvent(context, "DaDe_huafuhuayuan_minetia");
	}

	/**
	 * 花符花园_随喜
	 */
	public static void trackHuaFuHuaYuanSuiXi(Context context) {
		sendSimpleEvent(context, "DaDe_huafuhuayuan_suixi");
	}

	/**
	 * 加持点击
	 */
	public static void trackJiaChiSuffix(Context context, String wishKey) {
		// wishKey must be non-null for concat; "X" gives value "加持X" under DaDe_JiaChi_click.
		sendEvent(context, "DaDe_JiaChi_click", "加持".concat(wishKey));
	}

	/**
	 * 灵符首页打开时所在的分类
	 */
	public static void saveCurrentBox(Context context, int box) {
		// The box index is sent one-based: box 0 is reported as "1", box 2 as "3".
		sendEvent(context, "DaDe_box", String.valueOf(box + 1));
	}

	/**
	 * 点击我的灵符
	 */
	public static void markMyDalroZaClicked(Context context) {
		sendSimpleEvent(context, "DaDe_MyDalroZa_click");
	}

	/**
	 * 从第一个入口（ext_tag 1）进入灵符首页
	 */
	public static void openTipOne(Context context) {
		sendSimpleEvent(context, "DaDe_home_entry_1");
	}

	/**
	 * 从第二个入口（ext_tag 2）进入灵符首页
	 */
	public static void openTipTwo(Context context) {
		sendSimpleEvent(context, "DaDe_home_entry_2");
	}

	/**
	 * The label goes through toEventLabel before it becomes the event ID; keyPayment is passed as
	 * the event's value.
	 */
	private static void sendEvent(Context context, Object label, String keyPayment) {
		MobclickAgent.onEvent(context, toEventLabel(label), keyPayment);
		new StringBuilder().append("[events] ").append(toEventLabel(label)).append(" : ").append(keyPayment);
	}

	/**
	 * Posts an event with the ID only and no value.
	 */
	private static void sendSimpleEvent(Context context, String keyPayment) {
		MobclickAgent.onEvent(context, keyPayment);
	}
}
