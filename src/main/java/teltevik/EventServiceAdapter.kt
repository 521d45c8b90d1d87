/*
 * Shows each EventServiceTypeBean as a cell with an icon and a label chosen from its serviceId,
 * and reports taps on a cell to an optional OnClickCallback. onCreateViewHolder inflates one
 * shared item layout and caches its child views in EventViewHolder. onBindViewHolder then looks up
 * the bean for that position and maps its service id to resources. The click listener field is
 * read when a tap happens, so a callback set after binding still works for cells already on
 * screen.
 */
package teltevik

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.evlevio.smarthome.viewer.constant.ServiceTypeID
import com.torrelia.hubiotmodule.R

import callback.OnClickCallback

/**
 * The adapter keeps a reference to the list it is given. Changes the owner makes to that list, as
 * TelteVikFragment does, appear here after a notify call.
 */
class EventServiceAdapter constructor(val eventList: List<EventServiceTypeBean> = ArrayList()) :
  RecyclerView.Adapter<EventServiceAdapter.EventViewHolder>() {

  /**
   * Stays null until setOnItemClickListener is called; until then a tap on a cell does nothing.
   */
  private var clickListener: OnClickCallback<EventServiceTypeBean>? = null

  override fun onBindViewHolder(holder: EventViewHolder, position: Int) {
    val eventBean = eventList[position]
    // Each bind sets a new listener that captures this position's bean. A recycled view therefore
    // never reports the bean it showed before.
    holder.itemView.setOnClickListener {
      // Copies the field into a local, so the null check and the call use the same value, and the
      // value is read at tap time.
      val callback = clickListener
      callback?.onClick(eventBean)
    }
    // A serviceId with no branch here leaves the icon and text unchanged. A recycled cell then
    // keeps what it showed for its previous bean, and a new cell keeps the layout defaults.
    when (eventBean.serviceId) {
      ServiceTypeID.TIMING_REMINDER_SETTING -> {
        holder.iconView.setImageResource(R.mipmap.event_service_ic_timing)
        holder.typeView.setText(R.string.periodic_reminder)
      }

      ServiceTypeID.GESTURE_CAPTURE -> {
        holder.iconView.setImageResource(R.mipmap.event_service_ic_gesture)
        holder.typeView.setText(R.string.gesture_capture)
      }

      ServiceTypeID.TIMING_CAPTURE_SETTINGS -> {
        holder.iconView.setImageResource(R.mipmap.event_service_ic_timcap)
        holder.typeView.setText(R.string.timing_capture_settings)
      }

      ServiceTypeID.AI_ALARM_SERVICE -> {
        holder.typeView.setText(R.string.intelligent_alarm)
        holder.iconView.setImageResource(R.mipmap.ai_alarm_service_ic)
      }

      ServiceTypeID.AI_ALBUM -> {
        holder.typeView.setText(R.string.ai_album)
        holder.iconView.setImageResource(R.mipmap.event_service_ai_album)
      }

      // Both cloud service ids share one label and icon, so the two look identical in the grid.
      ServiceTypeID.CLOUD_EVENT_SERVICE,
      ServiceTypeID.CLOUD_DAY_SERVICE -> {
        holder.typeView.setText(R.string.cloud_storage_name)
        holder.iconView.setImageResource(R.mipmap.event_service_ic_gesturecall)
      }
      ServiceTypeID.DEVICE_STATUS_ALARM -> {
        holder.typeView.setText(R.string.device_offline_alarm_title)
        holder.iconView.setImageResource(R.mipmap.event_service_online_alarm)
      }
      // Uses the same icon as the cloud storage entries above, so only the label tells these cells
      // apart.
      ServiceTypeID.CLOUD_GESTURE_CALL -> {
        holder.typeView.setText(R.string.gesture_call)
        holder.iconView.setImageResource(R.mipmap.event_service_ic_gesturecall)
      }

      ServiceTypeID.BIRD_RECOGNITION -> {
        holder.typeView.setText(R.string.bird_recognition)
        holder.iconView.setImageResource(R.mipmap.event_service_ic_bird)
      }

      ServiceTypeID.SQUIRREL_DETECTION -> {
        holder.typeView.setText(R.string.squirrel_detection)
        holder.iconView.setImageResource(R.mipmap.event_service_ic_squirrel)
      }

      ServiceTypeID.PARCEL_DETECTION -> {
        holder.typeView.setText(R.string.parcel_detection)
        holder.iconView.setImageResource(R.mipmap.event_service_ic_package)
      }

      ServiceTypeID.PET_IDENTIFICATION -> {
        holder.typeView.setText(R.string.pet_identification)
        holder.iconView.setImageResource(R.mipmap.event_service_ic_pet)
      }
      // Shares the zone-in icon with MOTION_EVENT_FENCE_IN below.
      ServiceTypeID.ELECTRIC_VEHICLE -> {
        holder.typeView.setText(R.string.electric_vehicle_identification)
        holder.iconView.setImageResource(R.mipmap.event_service_ic_zonein)
      }

      ServiceTypeID.CRY_DETECTION -> {
        holder.typeView.setText(R.string.cry_detection)
        holder.iconView.setImageResource(R.mipmap.event_service_ic_cry)
      }
      ServiceTypeID.TYPE_CHECK_CAR -> {
        holder.typeView.setText(R.string.vehicle_detection)
        holder.iconView.setImageResource(R.mipmap.event_service_ic_car)
      }
      ServiceTypeID.FACE_DETECTION -> {
        holder.typeView.setText(R.string.face_detection)
        holder.iconView.setImageResource(R.mipmap.event_service_ic_facedet)
      }

      ServiceTypeID.FLAME_DETECTION -> {
        holder.typeView.setText(R.string.flame_detection)
        holder.iconView.setImageResource(R.mipmap.event_service_ic_fire)
      }

      ServiceTypeID.FALL_DETECTION -> {
        holder.typeView.setText(R.string.fall_detection)
        holder.iconView.setImageResource(R.mipmap.event_service_ic_falldown)
      }

      ServiceTypeID.STAY_REMINDER -> {
        holder.typeView.setText(R.string.stay_reminder)
        holder.iconView.setImageResource(R.mipmap.event_service_ic_stay)
      }

      ServiceTypeID.FACE_SERVICE -> {
        holder.typeView.setText(R.string.faceset_identify)
        holder.iconView.setImageResource(R.mipmap.event_service_ic_facereco)
      }

      ServiceTypeID.MOTION_EVENT_FENCE_IN -> {
        holder.typeView.setText(R.string.area_intrusion_warning)
        holder.iconView.setImageResource(R.mipmap.event_service_ic_zonein)
      }

      ServiceTypeID.MOTION_EVENT_FENCE_OUT -> {
        holder.typeView.setText(R.string.zone_exit_prompt)
        holder.iconView.setImageResource(R.mipmap.event_service_ic_zoneout)
      }
    }
  }

  /**
   * viewType is not used, because every row has the same layout. attachToRoot is false so that
   * RecyclerView attaches the view itself.
   */
  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): EventViewHolder {
    val view =
      LayoutInflater.from(parent.context)
        .inflate(R.layout.intelligent_service_item_layout, parent, false)
    return EventViewHolder(view)
  }

  override fun getItemCount(): Int {
    return eventList.size
  }

  /**
   * Passing null clears the callback. The change applies from the next tap without a rebind,
   * because bound listeners read the field at click time.
   */
  fun setOnItemClickListener(callback: OnClickCallback<EventServiceTypeBean>?) {
    this.clickListener = callback;
  }

  /**
   * Looks up the child views once per inflated row, so binding makes no findViewById calls.
   */
  class EventViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val iconView: AppCompatImageView = itemView.findViewById(R.id.event_icon_iv)
    val typeView: AppCompatTextView = itemView.findViewById(R.id.event_type_tv)
    val switchStatusView: AppCompatTextView = itemView.findViewById(R.id.event_switch_status)

  }
}
