package calravio.ui;

import calravio.talvavan.com.lib.model.CalraVioEntity;

import java.util.List;

/**
 * 测算接口回调
 */
public interface CalraVioCallback {
    /**
     * 数据获取完了
     * @param entityList 测算实体集合
     */
    void onDataLoaded(List<CalraVioEntity> entityList);

    /**
     * 数据获取失败
     */
    void onFail(String msg);
}
