/*
 * Holds a mutable list of essays, which may be null.
 */
package app.calendar2

import com.velviria.almanac.base.bean.EssayBean

class EssayHolder(var essays: MutableList<EssayBean.DataBean.Essay>?) {
}
