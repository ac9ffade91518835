/*
 * Gives a mutable list of YunshiBeanItem entries its own class type, adding nothing.
 */
package com.velviria.almanac.almanac.calravio.bean

import app.model.YunshiBeanItem

class YunshiBean : ArrayList<YunshiBeanItem>()
