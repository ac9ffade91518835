// Stand-in for MobTech's OperationCallback: the outcome of an SDK call.
package com.mob;

public abstract class OperationCallback<T> {
}
