package oms.mmc.almanac.gm.garratix.vm

import com.google.gson.reflect.TypeToken
import com.velviria.almanac.base.bean.BaseBean

import oms.mmc.almanac.gm.garratix.bean.GarraTixDetail

/**
 * A concrete subclass keeps the generic BaseBean<GarraTixDetail> type at runtime for Gson.
 */
class BaseBeanTypeToken : TypeToken<BaseBean<GarraTixDetail>>()
