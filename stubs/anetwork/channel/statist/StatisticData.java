// Stand-in for the StatisticData of Alibaba's ANet network channel (used by Umeng push): the
// statistics of one request.
package anetwork.channel.statist;

public class StatisticData {
}
