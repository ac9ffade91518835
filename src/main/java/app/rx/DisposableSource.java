package app.rx;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.util.ConnectConsumer;

import functions.ValueConsumer;
import stream.Source;

/**
 * A source whose subscription is started explicitly; {@link #subscribe()} returns
 * the {@link Disposable} handed to the consumer passed to {@link #subscribeActual}.
 *
 * @param <T> the type of the items emitted
 */
public abstract class DisposableSource<T> extends Source<T> {

    public final Disposable subscribe() {
        // The consumer records the Disposable that subscribeActual hands to it.
        ConnectConsumer consumer = new ConnectConsumer();
        subscribeActual(consumer);
        // Null if subscribeActual did not hand a Disposable to the consumer synchronously.
        return consumer.disposable;
    }

    public abstract void subscribeActual(ValueConsumer<? super Disposable> consumer);
}
