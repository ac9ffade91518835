// Stand-in for an interface of Alibaba's ANet network channel (used by Umeng push) under its R8
// name c_2: the finished response handed to a finish callback.
package anetwork.channel.aidl;

public interface c_2 {
}
