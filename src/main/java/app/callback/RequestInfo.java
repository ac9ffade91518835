/*
 * Read-only view of a request: its name, type code and network statistics.
 */
package app.callback;

import anetwork.channel.statist.StatisticData;

/**
 * 联网信息
 */
public interface RequestInfo {

    String getName();

    int getType();

    /**
     * 获取网络统计信息
     */
    StatisticData getStatisticData();
}
