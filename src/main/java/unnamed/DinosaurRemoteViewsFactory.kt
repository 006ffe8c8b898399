/*
 * Supplies a fixed list of ten text rows to a collection app widget. onCreate fills the list and
 * then blocks its thread for three seconds. getViewAt builds one row per position and attaches a
 * fill-in intent that carries that position. Item ids equal positions and are declared stable, so
 * rows keep their identity across refreshes.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import com.lorvidor.xgzmbz.R

class DinosaurRemoteViewsFactory(private val mContext: Context, intent: Intent) : RemoteViewsService.RemoteViewsFactory {
    /**
     * Defaults to 0 when the creating intent lacks this extra.
     */
    private val appWidgetId: Int = intent.getIntExtra(StringDecoder.instance("TERFZ1tSUl1AfUk="), 0)
    private val items: MutableList<DinosaurItem> = java.util.ArrayList()

    override fun onCreate() {
        for (i in 0 until ITEM_COUNT) {
            // Titles are the index followed by "!", so position 3 shows "3!".
            items.add(DinosaurItem(i.toString() + "!"))
        }
        try {
            Thread.sleep(3000)
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
    }

    override fun onDataSetChanged() {}
    override fun onDestroy() {
        items.clear()
    }

    override fun getCount(): Int {
        return ITEM_COUNT
    }

    // 获得item视图
    override fun getViewAt(position: Int): RemoteViews {
        val remoteViews = RemoteViews(mContext.packageName, R.layout.test_widget_item)
        remoteViews.setTextViewText(R.id.widget_item, items[position].title)
        val extras = Bundle()
        // The extra holds the row position. The fill-in intent is merged into the click template
        // set on the collection, so a tap on row 4 delivers 4.
        extras.putInt(StringDecoder.instance("TltYHldOVFVEWEgaVF5WRFpRUBpeQFRTWUFcXFNRWRpwaGZkdGd9YGh5"), position)
        val fillInIntent = Intent()
        fillInIntent.putExtras(extras)
        remoteViews.setOnClickFillInIntent(R.id.widget_item, fillInIntent)
        return remoteViews
    }

    override fun getLoadingView(): RemoteViews? {
        // Returning null lets the widget host show its default loading view.
        return null
    }

    override fun getViewTypeCount(): Int {
        return 1
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun hasStableIds(): Boolean {
        return true
    }

    companion object {
        private const val ITEM_COUNT = 10
    }
}
