/*
 * The view is inflated unattached, with the container only supplying layout params, and init runs
 * from onViewCreated after super, so requireView works inside it each time a view is made.
 */
package com.velvezo.viewfree.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * Inflates contentViewId() and calls init() once the view exists.
 */
abstract class BaseFragment : Fragment() {

    abstract fun contentViewId(): Int

    abstract fun init()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(contentViewId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }
}
