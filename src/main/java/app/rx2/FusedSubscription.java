/*
 * Combines the fusion-capable queue contract and the Subscription contract in one type.
 */
package app.rx2;

import app.reactive.Subscription;

public interface FusedSubscription<T> extends QueueSubscription<T>, Subscription {
}
