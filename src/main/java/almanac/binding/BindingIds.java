package almanac.binding;

import com.velviria.almanac.almanac.BR;

/**
 * 数据绑定的变量 id，同 {@link BR}
 */
public class BindingIds extends BR {
}
