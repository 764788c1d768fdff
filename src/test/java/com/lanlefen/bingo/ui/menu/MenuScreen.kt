/*
 * Base class for the Robolectric menu tests. It binds the store object to the application, clears
 * the tracking records, and launches BingoActivity with the pro flag written to shared
 * preferences. The getters for the menu, destination and arguments look everything up anew on each
 * read, so they follow whichever launch last set activity. Every click ends in idle, and every
 * wait is a condition handed to PlayStoreBinding.idleUntil.
 */
package com.lanlefen.bingo.ui.menu

import android.app.Application
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.qrdialog.LoadingDialog
import androidx.navigation.fragment.findNavController
import app.base.SingletonComponentImpl
import billing.PlayStoreBinding
import com.lanlefen.bingo.BingoActivity
import com.sytadex.bingocards.R
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tracking.TrackingClient

/** Shared setup of the menu tests: the Play Store stand-in bound (unpaid), BingoActivity launched on the menu. */
@RunWith(RobolectricTestRunner::class)
abstract class MenuScreen {
    val app: Application = RuntimeEnvironment.getApplication()
    val store = PlayStoreBinding.bind(app)
    /**
     * records is the tracking client's shared list, so clearing it for each test instance keeps
     * entries from earlier tests out of the tracked checks.
     */
    val records: MutableList<String> = TrackingClient.getInstance().records.apply { clear() }
    lateinit var activity: BingoActivity

    /** Opens BingoActivity on the menu, free or pro (a granted licence), once both silent restores have answered. */
    fun launch(pro: Boolean = false): MenuFragment {
        // The licence is granted and the pro flag committed before the activity is built, so the
        // menu sees both from its first start.
        if (pro) store.grant("pro_licence", "inapp")
        app.getSharedPreferences(SingletonComponentImpl.PREFS_NAME, 0).edit()
            .putBoolean(SingletonComponentImpl.PRO_KEY, pro).commit()
        val controller = Robolectric.buildActivity(BingoActivity::class.java)
        // Because answers starts at -1, the wait below needs three enabledLiveData callbacks in
        // all before launch returns.
        var answers = -1
        // The callback is registered before setup and recursively, so it also sees the
        // MenuFragment created inside the navigation host's child manager.
        controller.get().supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentCreated(fm: FragmentManager, f: Fragment, state: Bundle?) {
                if (f is MenuFragment) f.viewModel.enabledLiveData.observeForever { answers++ }
            }
        }, true)
        activity = controller.setup().get()
        idle { answers == 2 }
        return menu
    }

    val host: Fragment get() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
    /**
     * The menu is the first MenuFragment among the navigation host's children, found anew on each
     * read.
     */
    val menu: MenuFragment get() = host.childFragmentManager.fragments.filterIsInstance<MenuFragment>().first()
    val destination: Int get() = host.findNavController().currentDestination!!.id
    /**
     * These are the arguments of the current back stack entry, so they describe the destination
     * reached last.
     */
    val args: Bundle get() = host.findNavController().currentBackStackEntry!!.arguments!!
    val pro: Boolean get() = app.getSharedPreferences(SingletonComponentImpl.PREFS_NAME, 0)
        .getBoolean(SingletonComponentImpl.PRO_KEY, false)

    fun idle(until: () -> Boolean = { true }) = PlayStoreBinding.idleUntil(until)
    fun view(id: Int, root: Fragment = menu): View = root.requireView().findViewById<View>(id)!!
    /**
     * Each click idles afterward, so work the click posted has run before the next assertion.
     */
    fun click(id: Int, root: Fragment = menu) { view(id, root).performClick(); idle() }
    fun text(id: Int) = (view(id) as TextView).text.toString()
    fun shown(vararg ids: Int) = ids.map { view(it).visibility == View.VISIBLE }
    /**
     * Two drawables match when they share a constant state, as images loaded from the same
     * resource do.
     */
    fun shows(id: Int, drawable: Int) =
        (view(id) as ImageView).drawable.constantState == app.getDrawable(drawable)!!.constantState
    fun tracked(entry: String) = records.any { it.startsWith(entry) }

    /** Counts the starts of the menu's loading dialog from now on. */
    fun watchLoading(): IntArray = IntArray(1).also { starts ->
        menu.childFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            // The one-element IntArray serves as a counter that the callback increments and the
            // test reads.
            override fun onFragmentStarted(fm: FragmentManager, f: Fragment) { if (f is LoadingDialog) starts[0]++ }
        }, false)
    }

    /** The dialog fragment of the given class among the navigation host's children, if shown. */
    inline fun <reified T : Fragment> dialog(): T? = host.childFragmentManager.fragments.filterIsInstance<T>().firstOrNull()

    companion object {
        // FREE lists the controls only a free menu shows, and PICKERS those only pro shows. Tests
        // spread them into shown and compare the visibility lists in this order.
        val FREE = intArrayOf(R.id.ib_print, R.id.ll_restore, R.id.ll_upgrade, R.id.divider_bottom)
        val PICKERS = intArrayOf(R.id.ll_menu_number, R.id.ll_menu_type, R.id.divider_top)
    }
}
