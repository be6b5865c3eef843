/*
 * Base Fragment that takes its view from a subclass-supplied ViewBinding and wires an MVP
 * presenter to it. Once the view exists, it creates the presenter, registers with EventBus, gives
 * the presenter a weak reference to this fragment, and then calls initView. The first onResume
 * after the view is created triggers loadData once. The presenter link is cleared in onDestroy,
 * and EventBus registration is removed in onDetach.
 */
package com.melrelio.core.module

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import base.BasePresenter
import base.BaseView
import base.MessageEvent

import delegate.BindingHolder

import java.lang.ref.WeakReference

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseFragment<T : ViewBinding, V : BaseView, P : BasePresenter<*>> : Fragment() {

    var rootView: View? = null
    var isDataLoaded = false
    var isViewCreated = false

    private lateinit var _binding: T


    var mPresenter: P by BindingHolder()

    var mActivity: Activity? = null
    /**
     * The inflater and container are unused; the view comes entirely from getViewBinding.
     */
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = getViewBinding()
        rootView = _binding.root
        isViewCreated = true
        return rootView
    }

    /**
     * Presenter creation and initView wait until the view exists, so initView can use binding and
     * mPresenter.
     */
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mPresenter = createPresenter()

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        (mPresenter as BasePresenter<V>).view = WeakReference<V>(this as V)

        initView()

    }

    /**
     * The host context must be an Activity, otherwise the cast throws ClassCastException.
     */
    final override fun onAttach(context: Context) {
        super.onAttach(context)
        mActivity = context as Activity
    }

    /**
     * isDataLoaded is never reset, so loadData runs at most once per fragment instance, on the
     * first resume after the view is created.
     */
    override fun onResume() {
        super.onResume()
        //等View创建完毕后再加载数据
        if (isViewCreated and !isDataLoaded) {
            loadData()
            isDataLoaded = true
        }
    }

    abstract fun loadData()

    /**
     * Clearing isViewCreated stops the onResume check from loading data for a destroyed view.
     */
    final override fun onDestroy() {
        super.onDestroy()
        isViewCreated = false
        mPresenter.view?.clear()
        mPresenter.view = null
    }

    final override fun onDetach() {
        super.onDetach()
        mActivity = null
        EventBus.getDefault().unregister(this)
    }

    abstract fun createPresenter(): P
    abstract fun initView()


    abstract fun getViewBinding(): T

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onEventMainThread(event: MessageEvent?) {
    }

    val binding: T
        get() = _binding

}
