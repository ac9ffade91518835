/*
 * Wraps the upstream in takeUntil, passing it a signal built from the shared integer processor and
 * a condition on each type value. The condition holds for a type that differs from the excluded
 * type. When the excluded type is -1, it holds for any type other than 7, 8 and 9.
 */
package app.filter;

import androidx.annotation.NonNull;

import io.reactivex.processors.BehaviorProcessor;

import reactive.Stream;
import reactive.StreamSource;
import reactive.StreamTransformer;

import function.Condition;

public class ExcludeTypeTransformer<T> implements StreamTransformer<T, T> {


    private final BehaviorProcessor<Integer> processor;
    private int excludedType;

    public ExcludeTypeTransformer(@NonNull BehaviorProcessor<Integer> processor, int type) {
        this.processor = processor;
        this.excludedType = type;
    }

    @Override
    public StreamSource<T> apply(Stream<T> upstream) {
        return upstream.takeUntil(processor
                .D(new Condition<Integer>() {
                    @Override
                    public boolean test(Integer type) throws Exception {
                        // -1 表示排除 7、8、9 三种类型
                        if (excludedType == -1) {
                            // For example, type 8 gives false and type 3 gives true.
                            return !(type == 7 || type == 8 || type == 9);
                        }
                        // With excludedType 5, an emitted 5 gives false and 6 gives true; the
                        // Integer is unboxed for the comparison.
                        return type != excludedType;
                    }
                })
                .K()
        );
    }
}
