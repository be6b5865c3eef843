/*
 * Sets the mediator's ViewPager2 to the clicked position, posted to run later on the pager's
 * queue.
 */
package com.qb.camera.module.home.ui

class TabSelectPoster(
    val mediator: TabLayout.TabLayoutMediator
) :
    (Int) -> Unit {
    override fun invoke(position: Int) {
        mediator.viewPager.post {
            mediator.viewPager.currentItem = position
        }
    }
}
