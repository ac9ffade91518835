package com.velviria.almanac.base.bean.qifu;

import java.io.Serializable;

/**
 * 神明的一份供品，UserGod 的 offering 列表项（随祈福配置的 JSON 读写，字段未被读取）
 */
public class Offer implements Serializable {
}
