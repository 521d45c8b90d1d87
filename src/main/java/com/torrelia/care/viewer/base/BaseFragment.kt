/*
 * Fragment pages run a fixed order. onCreateView inflates getLayoutId and stores rootView, then
 * onViewCreated calls initView and then initEvent. The navigation helpers use the parent fragment
 * manager, so every push is reversible with back, goBack or backTo.
 */
package com.torrelia.care.viewer.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * Base of the face pages: inflates the layout the page names, keeps it as rootView, then lets the
 * page find its views (initView) and hook up its listeners (initEvent).
 */
abstract class BaseFragment : Fragment() {

    /**
     * lateinit: reading it before onCreateView has run throws.
     */
    lateinit var rootView: View

    abstract fun getLayoutId(): Int

    abstract fun initView()

    abstract fun initEvent()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        rootView = inflater.inflate(getLayoutId(), container, false)
        return rootView
    }

    /** Adds a page over this one in the activity's container; back returns here. */
    fun addFragment(containerId: Int, fragment: Fragment, tag: String? = null) {
        // The tag doubles as the back-stack name that backTo looks for. commitAllowingStateLoss
        // commits even after state is saved, at the cost of the change being lost if the activity
        // is restored.
        parentFragmentManager.beginTransaction()
            .add(containerId, fragment, tag)
            .addToBackStack(tag)
            .commitAllowingStateLoss()
    }

    /** Puts a page in place of this one in the activity's container; back returns here. */
    fun replaceFragment(containerId: Int, fragment: Fragment) {
        parentFragmentManager.beginTransaction()
            .replace(containerId, fragment)
            .addToBackStack(null)
            .commitAllowingStateLoss()
    }

    /** Leaves this page: back to the page under it, or out of the activity when none is left. */
    fun goBack() {
        if (parentFragmentManager.backStackEntryCount > 0) {
            parentFragmentManager.popBackStack()
        } else {
            activity?.finish()
        }
    }

    /** Goes back to the page that was added under the given name, closing the pages above it. */
    fun backTo(name: String) {
        // Flag 0 pops only the entries above the named one and keeps it. A name not on the stack
        // pops nothing.
        parentFragmentManager.popBackStack(name, 0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView, so rootView is ready. Views are found before listeners are
        // attached to them.
        initView()
        initEvent()
    }
}
