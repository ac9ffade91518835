package oms.mmc.almanac.gm.garratix.adapter

import com.google.gson.reflect.TypeToken
import oms.mmc.almanac.gm.garratix.bean.GarraTixDetail

/**
 * This subclass keeps the generic type at runtime so Gson can build a GarraTixDetail.
 */
internal class GarraTixDetailTypeToken : TypeToken<GarraTixDetail>()
