/*
 * Resolves the lazy owner on each call and returns its default CreationExtras when it implements
 * HasDefaultViewModelProviderFactory, otherwise CreationExtras.Empty, as input for building a view
 * model.
 */
package ui.cardgame.callbacks

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasGetter(
    val owner: Lazy<ViewModelStoreOwner>,
    val index: Int
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val owner = owner.value
        return if (owner is HasDefaultViewModelProviderFactory)
            owner.defaultViewModelCreationExtras
        else
            CreationExtras.Empty
    }
}
