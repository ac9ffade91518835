/*
 * Runner that walks a list of models gathered through ModelListBuilder and hands each one, in list
 * order, to a ModelCallback when the transaction executes. build passes the builder itself to the
 * constructor, which keeps the builder's list and callback in final fields. Callbacks run on
 * whatever thread calls execute.
 */
package transaction;

import androidx.annotation.NonNull;

import com.raizlabs.android.dbflow.structure.e_2;

import popup.DbTask;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ModelListTransaction<TModel extends e_2> implements TransactionRunner {

    final ModelCallback<TModel> modelCallback;

    final List<TModel> models;

    ModelListTransaction(ModelListBuilder<TModel> builder) {
        models = builder.models;
        modelCallback = builder.callback;
    }

    @Override
    public void execute(DbTask transaction) {

        // A null or empty list does nothing, and the callback is never invoked.
        if (models != null && models.size() > 0) {
            int size = models.size();
            for (int i = 0; i < size; i++) {
                TModel tModel = models.get(i);
                // Each model reaches the callback in list order; size is read once before the
                // loop.
                modelCallback.onModel(tModel);
                final int index = i;
                Transaction.mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }
        }
    }

    public static final class ModelListBuilder<TModel extends e_2> {

        List<TModel> models = new ArrayList<>();

        private final ModelCallback<TModel> callback;

        /**
         * Starts with an empty list that addModel and addModels extend.
         */
        public ModelListBuilder(@NonNull ModelCallback<TModel> callback) {
            this.callback = callback;
        }

        public ModelListBuilder(Collection<TModel> models, @NonNull ModelCallback<TModel> callback) {
            this.callback = callback;
            // Copies the collection, so later changes to the caller's collection do not reach this
            // builder.
            this.models = new ArrayList<>(models);
        }

        public ModelListBuilder<TModel> addModel(TModel model) {
            models.add(model);
            return this;
        }

        public ModelListBuilder<TModel> addModels(Collection<? extends TModel> models) {
            this.models.addAll(models);
            return this;
        }


        public ModelListTransaction<TModel> build() {
            return new ModelListTransaction<>(this);
        }
    }


    public interface ModelCallback<TModel extends e_2> {

        void onModel(TModel model);
    }

}
