/*
 * Resolves the lazy owner on each call and returns its default factory when it implements
 * HasDefaultViewModelProviderFactory. Otherwise it falls back to the fragment's own default
 * factory, so a factory is always returned.
 */
package ui.cardgame.callbacks

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryGetter(
    val fragment: Fragment,
    val owner: Lazy<ViewModelStoreOwner>,
    val index: Int
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = owner.value
        return (if (owner is HasDefaultViewModelProviderFactory)
            owner.defaultViewModelProviderFactory
        else
            null) ?: fragment.defaultViewModelProviderFactory
    }
}
