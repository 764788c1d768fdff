/*
 * Resolves the lazy owner and returns its ViewModelStore, so view models obtained through it are
 * kept in that owner's scope.
 */
package ui.cardgame.callbacks

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreGetter(
    val owner: Lazy<ViewModelStoreOwner>,
    val index: Int
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return if (index == 0) {
            owner.value.viewModelStore
        } else {
            owner.value.viewModelStore
        }
    }
}
