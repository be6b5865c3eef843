/*
 * Base Activity for screens built from a ViewBinding with an MVP presenter. onCreate applies
 * window flags, sets the binding's root as content, sets up an optional toolbar, creates the
 * presenter and hands it a weak reference to this activity as its view. It then registers with
 * EventBus, pushes the activity onto the shared stack under its lock, and only then calls the
 * subclass hook. onDestroy undoes the presenter link, the stack entry and the EventBus
 * registration. Touches outside a focused EditText hide the keyboard, and resources are rebuilt at
 * default settings whenever the font scale is not 1.
 */
package com.melrelio.core.module

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding

import base.BasePresenter
import base.BaseView
import base.MessageEvent

import com.gdic.wecam.android.R

import delegate.BindingHolder

import java.lang.ref.WeakReference
import java.util.Stack

import manager.ActivityStackHolder

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * @Description : 带MVP扩展的Activity基类
 */
abstract class BaseActivity<T : ViewBinding, V : BaseView, P : BasePresenter<*>> :
    AppCompatActivity() {
    /**
     * Set in onCreate; reading binding before that throws UninitializedPropertyAccessException.
     */
    private lateinit var _binding: T

    /**
     * Assigned in onCreate from createPresenter; onDestroy reads it to drop the view reference.
     */
    var mPresenter: P by BindingHolder()

    private var mToolbar: Toolbar? = null

    private var mToolbarTitle: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before setContentView so subclasses can change the window before any content
        // exists.
        setWindowFlag()
        _binding = getViewBinding()
        setContentView(_binding.root)
        // Must follow setContentView, because findViewById only sees views once the layout is set.
        initToolbar()

        mPresenter = createPresenter()
        (mPresenter as BasePresenter<V>).view = WeakReference<V>(this as V)
        // EventBus throws if the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // keep this activity on the shared activity stack
        synchronized(ActivityStackHolder.lock) {
            // The shared stack is created lazily under the same lock that guards add and remove.
            if (ActivityStackHolder.activityStack == null) {
                ActivityStackHolder.activityStack = Stack()
            }
            ActivityStackHolder.activityStack?.add(this)
        }
        // Called last, so the subclass hook can rely on the binding, toolbar and presenter being
        // ready.
        onCreateFollow(savedInstanceState)
    }

    /**
     * The toolbar is optional. If the layout has a toolbarTitleTv as well, the activity title goes
     * there and the action bar's own title is hidden.
     */
    private fun initToolbar() {
        mToolbar = findViewById(R.id.toolbar)
        if (mToolbar != null) {
            mToolbarTitle = findViewById(R.id.toolbarTitleTv)
            setSupportActionBar(mToolbar)
            if (mToolbarTitle != null) {
                mToolbarTitle?.text = title
                supportActionBar!!.setDisplayShowTitleEnabled(false)
            }
        }
    }

    /**
     * Requests to change orientation are ignored.
     */
    override fun setRequestedOrientation(requestedOrientation: Int) {}
    open fun closeSoftInput() {
        val manager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (currentFocus != null) {
            manager.hideSoftInputFromWindow(currentFocus!!.applicationWindowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }
    /**
     * Only ACTION_DOWN is checked, and the event is always passed on to the normal dispatch.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val view = currentFocus
            if (isShouldHideKeyboard(view, ev)) {
                closeSoftInput()
                view?.clearFocus()
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * 是否需要隐藏键盘
     */
    private fun isShouldHideKeyboard(v: View?, event: MotionEvent): Boolean {
        // Compares window coordinates. For example, an EditText at (100,200) sized 300x80 spans x
        // 100–400 and y 200–280. A touch at (50,220) returns true. Because the comparisons are
        // strict, a touch exactly on an edge also counts as outside.
        if (v != null && v is EditText) {
            val leftTop = intArrayOf(0, 0)
            v.getLocationInWindow(leftTop)
            val left = leftTop[0]
            val top = leftTop[1]
            val bottom = top + v.height
            val right = left + v.width

            //在编辑框的范围之内
            return !(event.x > left && event.x < right && event.y > top && event.y < bottom)
        }
        // A null or non-EditText focus never hides the keyboard.
        return false
    }


    /*--------------Toolbar--------------*/
    open fun isShowBacking(): Boolean {
        return true
    }

    /**
     * 显示返回按钮
     */
    private fun showBack() {
        getToolbar()?.setNavigationIcon(R.drawable.ic_back_with_black)
        getToolbar()?.setNavigationOnClickListener { onBackPressed() }
    }

    /**
     * Re-applies the white title colour on each call and returns null when the layout had no
     * toolbar.
     */
    open fun getToolbar(): Toolbar? {
        if (mToolbar != null) {
            mToolbar!!.setTitleTextColor(ContextCompat.getColor(this, android.R.color.white))
        }
        return mToolbar
    }

    open fun setToolBarTitle(title: CharSequence?) {
        getToolbar()?.title = title
        // Sets the toolbar again as the support action bar after its title changes.
        setSupportActionBar(getToolbar())
    }

    /**
     * Prefers the custom title TextView and falls back to the Toolbar's own title when there is
     * none.
     */
    open fun setTitleText(titleText: CharSequence?) {
        mToolbarTitle?.let {
            mToolbarTitle?.text = titleText
        } ?: run {
            setToolBarTitle(titleText)
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start. Subclasses return false from isShowBacking to keep the back icon
        // off.
        if (getToolbar() != null && isShowBacking()) {
            showBack()
        }
    }

    abstract fun onCreateFollow(savedInstanceState: Bundle?)
    abstract fun createPresenter(): P
    open fun setWindowFlag() {}

    /**
     * Reverses the registrations made in onCreate: presenter view link, stack entry, EventBus.
     */
    override fun onDestroy() {
        super.onDestroy()
        mPresenter.view?.clear()
        mPresenter.view = null
        synchronized(ActivityStackHolder.lock) {
            ActivityStackHolder.activityStack?.remove(this)
        }
        EventBus.getDefault().unregister(this)
    }

    /*-----------eventBus begin--------------*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onEventMainThread(event: MessageEvent?) {
    }

    /*-----------eventBus end--------------*/ // =================get view=================
    abstract fun getViewBinding(): T
    /**
     * Valid only after onCreate has run.
     */
    val binding: T
        get() = _binding

    /**
     * When the font scale is not 1 (for example 1.3), this returns resources built from a fresh
     * default Configuration. Every other field is also at its default, not copied from the current
     * configuration.
     */
    override fun getResources(): Resources {
        val oldRes = super.getResources()
        val oldConfig: Configuration = oldRes.configuration
        if (oldConfig.fontScale != 1f) {
            val newConfig = Configuration()
            newConfig.setToDefaults()
            return createConfigurationContext(newConfig).resources
        }
        return oldRes
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // Reading resources runs the getResources override when the new configuration carries a
        // non-default font scale.
        if (newConfig.fontScale != 1f) {
            resources
        }
        super.onConfigurationChanged(newConfig)
    }
}
