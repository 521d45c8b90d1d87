/*
 * Lists scene names as single text rows and passes a tapped item to one registered callback.
 * onCreateViewHolder inflates each row, and onBindViewHolder sets the text from the item's value
 * and attaches the click handler. The class is open, so it can be subclassed.
 */
package ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.doorbell.NameItem
import com.torrelia.hubiotmodule.R
import callback.OnClickCallback

open class SceneNameAdapter(data: MutableList<NameItem>) :
    RecyclerView.Adapter<SceneNameAdapter.SceneNameViewHolder>() {
    /**
     * Keeps the caller's list object itself, not a copy, so the caller's edits show up once the
     * caller notifies the adapter.
     */
    private var sceneNames: MutableList<NameItem> = data
    private var clickListener: OnClickCallback<NameItem>? = null

    override fun onBindViewHolder(holder: SceneNameViewHolder, position: Int) {
        val sceneName: NameItem = sceneNames[position]
        holder.nameView.text = sceneName.value
        // Each bind replaces the row's listener, so a recycled row reports its current item. Taps
        // made before setClickListener is called do nothing.
        holder.itemView.setOnClickListener { view: View ->
            clickListener?.onClick(sceneName)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SceneNameViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.scene_name_item_layout, parent, false)
        return SceneNameViewHolder(view)
    }

    override fun getItemCount(): Int {
        return sceneNames.size
    }

    fun setClickListener(listener: OnClickCallback<NameItem>) {
        clickListener = listener
    }

    class SceneNameViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var nameView = itemView.findViewById<TextView>(R.id.item_name)

    }

}
