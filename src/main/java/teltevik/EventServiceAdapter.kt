package teltevik

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.torrelia.hubiotmodule.R

import callback.OnClickCallback

class EventServiceAdapter constructor(val eventList: List<EventServiceTypeBean> = ArrayList()) :
  RecyclerView.Adapter<EventServiceAdapter.EventViewHolder>() {

  private var clickListener: OnClickCallback<EventServiceTypeBean>? = null

  override fun onBindViewHolder(holder: EventViewHolder, position: Int) {
    val eventBean = eventList[position]
    holder.itemView.setOnClickListener {
      val callback = clickListener
      callback?.onClick(eventBean)
    }
    when (eventBean.serviceId) {
      300001 -> {
        holder.iconView.setImageResource(R.mipmap.event_service_ic_timing)
        holder.typeView.setText(R.string.periodic_reminder)
      }

      300002 -> {
        holder.iconView.setImageResource(R.mipmap.event_service_ic_gesture)
        holder.typeView.setText(R.string.gesture_capture)
      }

      300000 -> {
        holder.iconView.setImageResource(R.mipmap.event_service_ic_timcap)
        holder.typeView.setText(R.string.timing_capture_settings)
      }

      300009 -> {
        holder.typeView.setText(R.string.intelligent_alarm)
        holder.iconView.setImageResource(R.mipmap.ai_alarm_service_ic)
      }

      300007 -> {
        holder.typeView.setText(R.string.ai_album)
        holder.iconView.setImageResource(R.mipmap.event_service_ai_album)
      }

      300010,
      300011 -> {
        holder.typeView.setText(R.string.cloud_storage_name)
        holder.iconView.setImageResource(R.mipmap.event_service_ic_gesturecall)
      }
      300008 -> {
        holder.typeView.setText(R.string.device_offline_alarm_title)
        holder.iconView.setImageResource(R.mipmap.event_service_online_alarm)
      }
      300003 -> {
        holder.typeView.setText(R.string.gesture_call)
        holder.iconView.setImageResource(R.mipmap.event_service_ic_gesturecall)
      }

      300012 -> {
        holder.typeView.setText(R.string.bird_recognition)
        holder.iconView.setImageResource(R.mipmap.event_service_ic_bird)
      }

      300013 -> {
        holder.typeView.setText(R.string.squirrel_detection)
        holder.iconView.setImageResource(R.mipmap.event_service_ic_squirrel)
      }

      300025 -> {
        holder.typeView.setText(R.string.parcel_detection)
        holder.iconView.setImageResource(R.mipmap.event_service_ic_package)
      }

      300024 -> {
        holder.typeView.setText(R.string.pet_identification)
        holder.iconView.setImageResource(R.mipmap.event_service_ic_pet)
      }
      300019 -> {
        holder.typeView.setText(R.string.electric_vehicle_identification)
        holder.iconView.setImageResource(R.mipmap.event_service_ic_zonein)
      }

      300023 -> {
        holder.typeView.setText(R.string.cry_detection)
        holder.iconView.setImageResource(R.mipmap.event_service_ic_cry)
      }
      300017 -> {
        holder.typeView.setText(R.string.vehicle_detection)
        holder.iconView.setImageResource(R.mipmap.event_service_ic_car)
      }
      300018 -> {
        holder.typeView.setText(R.string.face_detection)
        holder.iconView.setImageResource(R.mipmap.event_service_ic_facedet)
      }

      300022 -> {
        holder.typeView.setText(R.string.flame_detection)
        holder.iconView.setImageResource(R.mipmap.event_service_ic_fire)
      }

      300020 -> {
        holder.typeView.setText(R.string.fall_detection)
        holder.iconView.setImageResource(R.mipmap.event_service_ic_falldown)
      }

      300036 -> {
        holder.typeView.setText(R.string.stay_reminder)
        holder.iconView.setImageResource(R.mipmap.event_service_ic_stay)
      }

      300033 -> {
        holder.typeView.setText(R.string.faceset_identify)
        holder.iconView.setImageResource(R.mipmap.event_service_ic_facereco)
      }

      300034 -> {
        holder.typeView.setText(R.string.area_intrusion_warning)
        holder.iconView.setImageResource(R.mipmap.event_service_ic_zonein)
      }

      300035 -> {
        holder.typeView.setText(R.string.zone_exit_prompt)
        holder.iconView.setImageResource(R.mipmap.event_service_ic_zoneout)
      }
    }
  }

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

  fun setOnItemClickListener(callback: OnClickCallback<EventServiceTypeBean>?) {
    this.clickListener = callback;
  }

  class EventViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val iconView: AppCompatImageView = itemView.findViewById(R.id.event_icon_iv)
    val typeView: AppCompatTextView = itemView.findViewById(R.id.event_type_tv)
    val switchStatusView: AppCompatTextView = itemView.findViewById(R.id.event_switch_status)

  }
}
