/*
 * A constraint-layout widget that inflates a video layout and plays a video from this app's
 * resources when it is attached or given data. startVideo reads playState to choose between doing
 * nothing, calling start() on the loaded video, or attaching the prepared listener and setting the
 * path again. Detaching stops playback, shows the background image and sets state 2. A companion
 * list holds the attached instances, and a global flag can block every start.
 */
package com.qb.camera.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.VideoView

import androidx.constraintlayout.widget.ConstraintLayout

import com.gdic.wecam.android.R

import m9.HomeVideoPreparedListener
import model.HeaderItem

class HomeVideoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    @Suppress("JoinDeclarationAndAssignment")
    lateinit var videoView: VideoView
    @Suppress("JoinDeclarationAndAssignment")
    lateinit var imgBgView: ImageView
    @Suppress("JoinDeclarationAndAssignment")
    private lateinit var viewTop: View
    @Suppress("JoinDeclarationAndAssignment")
    private lateinit var viewBottom: View
    private var videoPath = ""
    var playState = -1 // -1 not loaded, 0 playing, 1 resumed with start(), 2 stopped

    init {
        // Inflated with attachToRoot true, so the layout's views become children of this view and
        // the lookups below search them; a missing id makes !! throw during construction.
        LayoutInflater.from(context).inflate(R.layout.layout_home_list_video, this, true)
        videoView = findViewById(R.id.video)!!
        imgBgView = findViewById(R.id.imgBg)!!
        viewTop = findViewById(R.id.viewTop)!!
        viewBottom = findViewById(R.id.viewBottom)!!
    }

    fun startVideo() {
        // The global flag is checked before any state, so nothing starts or loads while it is set.
        if (sPlaybackDisabled) return
        if (playState == 0) return
        if (playState == 1) {
            this.playState = 0
            videoView.start()
            return
        }

        // Any state other than 0 or 1 (-1 before the first load, 2 after detach) reloads. The
        // listener is set before setVideoPath so it is in place when preparation begins.
        this.playState = 0
        videoView.setOnPreparedListener(HomeVideoPreparedListener(this))
        videoView.setVideoPath(videoPath)
    }

    companion object {
        /**
         * Shared by all instances: a view is listed from attach until detach.
         */
        var instances = ArrayList<HomeVideoView>()

        @JvmField
        var sPlaybackDisabled = false
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Added before startVideo, so the view is listed even when playback is disabled.
        instances.add(this)
        startVideo()
    }

    override fun onDetachedFromWindow() {
        instances.remove(this)
        // State 2 makes the next startVideo reload the path instead of resuming.
        this.playState = 2
        imgBgView.visibility = View.VISIBLE
        videoView.stopPlayback()
        super.onDetachedFromWindow()
    }

    fun setData(item: HeaderItem) {
        videoPath = "android.resource://${context.packageName}/${item.videoId}"
        viewTop.setBackgroundResource(item.viewTopBg)
        viewBottom.setBackgroundResource(item.viewBottomBg)
        // If the state is already 0, startVideo returns early, so a new path set here is not
        // loaded until the state changes.
        startVideo()
    }
}
