package listener

import com.chad.library.adapter.base.listener.OnItemClickListener

/** A list item click handler: BaseQuickAdapter's OnItemClickListener under the name the app's classes implement. */
interface ItemClickListener : OnItemClickListener
