/*
 * Shows a four-column vertical grid of service entries backed by the fragment's own mutable list.
 * setData refills that list in place and notifyRefresh tells the adapter to redraw, so callers
 * need both calls. The click callback must be set before the view is created, because initView
 * hands it to the adapter only once.
 */
package teltevik

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.torrelia.hubiotmodule.R

import callback.OnClickCallback

class TelteVikFragment : Fragment() {

  private var callback: OnClickCallback<EventServiceTypeBean>? = null

  private var adapter: EventServiceAdapter? = null

  private var layoutView: View? = null

  /**
   * The adapter shares this list by reference. It is only cleared and refilled, never reassigned,
   * so the adapter always reads current data.
   */
  val eventList: MutableList<EventServiceTypeBean> = ArrayList()

  private fun initView(layoutRoot: View?) {
    val recyclerView = layoutRoot?.findViewById<RecyclerView>(R.id.service_list)
    recyclerView?.layoutManager = GridLayoutManager(context, 4, RecyclerView.VERTICAL, false)
    adapter = EventServiceAdapter(eventList)
    adapter!!.setOnItemClickListener(callback);
    recyclerView?.adapter = adapter
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    layoutView =
      LayoutInflater.from(context)
        .inflate(R.layout.intelligent_service_count_layout,null,false)
    initView(layoutView)
    return layoutView
  }

  /**
   *设置事件内容
   * @param eventList List<EventServiceTypeBean>
   */
  fun setData(eventList: List<EventServiceTypeBean>) {
    // The list is cleared before addAll, so passing this fragment's own eventList leaves it empty.
    this.eventList.clear()
    this.eventList.addAll(eventList)
  }

  /**
   *设置view Holder上的点击事件
   * @param callback OnClickCallback<EventServiceTypeBean>
   */
  fun setOnItemClickListener(callback: OnClickCallback<EventServiceTypeBean>) {
    this.callback = callback
  }

  fun notifyRefresh() {
   adapter?.notifyDataSetChanged()
  }
}
