@file:JvmName("l_2")

package androidx.window.embedding

import android.content.Context
import androidx.annotation.RestrictTo
import androidx.window.core.ExperimentalWindowApi

/**
 * Returns the [EmbeddingBackend] instance for the given context.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
internal fun a(context: Context): EmbeddingBackend {
    // These short names only forward to EmbeddingBackend and add no logic of their own.
    return EmbeddingBackend.getInstance(context)
}

/**
 * Overrides the decorator applied to the [EmbeddingBackend].
 */
@ExperimentalWindowApi
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
internal fun b(decorator: EmbeddingBackendDecorator) {
    // Replaces the decorator used by EmbeddingBackend.
    EmbeddingBackend.overrideDecorator(decorator)
}

/**
 * Resets the [EmbeddingBackend].
 */
@ExperimentalWindowApi
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
internal fun c() {
    // Returns EmbeddingBackend to its reset state.
    EmbeddingBackend.reset()
}
