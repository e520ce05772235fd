/*
 * Renders a mixed list of task and schedule items into one row layout. onBindViewHolder checks
 * each item's runtime type and fills or hides the row's views to match. setList swaps the entire
 * backing list and redraws every row. A row click passes its item to an optional listener.
 */
package com.victor.victorparents.newaction

import android.content.Context
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.victor.victorparents.R
import com.victor.victorparents.bean.ScheduleBean
import com.victor.victorparents.bean.UserTaskBean

class MyTaskAdapter(private val mcontext: Context) : RecyclerView.Adapter<MyTaskAdapter.MyViewHolder>() {
    private var list: List<Any> = ArrayList()
    private var listener: MyTaskAdapter.OnMyChidListener? = null
    /**
     * A null argument is ignored, so passing null never clears a listener that is already set.
     */
    fun setListener(listener: MyTaskAdapter.OnMyChidListener?) {
        if (listener != null) {
            this.listener = listener
        }
    }

    fun setList(list: List<Any>) {
        this.list = list
        // A full data-set refresh rebinds every visible row, because no per-item change is
        // reported.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyTaskAdapter.MyViewHolder {
        val view: View = LayoutInflater.from(mcontext).inflate(R.layout.item_task, parent, false)
        return MyTaskAdapter.MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyTaskAdapter.MyViewHolder, position: Int) {
        val item = list[position]
        item?.let {
            // An item that is neither bean type leaves the recycled row showing whatever it last
            // displayed.
            when (item) {
                is UserTaskBean -> {
                    holder.tvName.text = item.task_name + ""
                    holder.tvIntroduction.text = item.introduction + ""
                    holder.tvExperience.visibility = View.VISIBLE
                    holder.tvExperience.text = "阳光值+" + item.experience
                    // formatElapsedTime takes seconds, so a duration of 125 is shown as 02:05.
                    val time = DateUtils.formatElapsedTime(item.duration.toLong())
                    holder.tvTime.text = "时长：" + time
                    // Only status 0 and 1 set these two views; any other value keeps the
                    // visibility from the row's previous binding.
                    if (item.status == 0) {
                        holder.taskGostudy.visibility = View.VISIBLE
                        holder.ivTaskFinish.visibility = View.GONE
                    } else if (item.status == 1) {
                        holder.taskGostudy.visibility = View.GONE
                        holder.ivTaskFinish.visibility = View.VISIBLE
                    }
                    // Attribute 1 labels the button as a live class and 2 as a prompt to complete
                    // the task; other values keep the earlier text.
                    if (item.attribute == 1) {
                        holder.taskGostudy.text = "直播课"
                    } else if (item.attribute == 2) {
                        holder.taskGostudy.text = "去完成"

                    }
                }
                is ScheduleBean -> {
                    // A schedule row has no duration, experience or finish mark, so they are
                    // cleared for a recycled row.
                    holder.tvTime.text = ""
                    holder.tvExperience.visibility = View.GONE
                    holder.ivTaskFinish.visibility = View.GONE
                    holder.taskGostudy.visibility = View.VISIBLE
                    holder.tvName.text = item.courseware_name + ""
                    holder.tvIntroduction.text = item.remark + ""
                    holder.taskGostudy.text = "直播课"

                }
            }

            // The listener is set again on every bind, so the click always passes this row's
            // current item.
            holder.itemView.setOnClickListener {
                // A click before any listener is set does nothing.
                listener?.OnChildClick(item)
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
         val tvName: TextView = itemView.findViewById(R.id.tv_order_name)
        val tvIntroduction: TextView = itemView.findViewById(R.id.tv_intrduce)
        val tvTime: TextView = itemView.findViewById(R.id.tv_time)
        val tvExperience: TextView = itemView.findViewById(R.id.tv_state)
        val taskGostudy: TextView = itemView.findViewById(R.id.task_gostudy)
        val ivTaskFinish: ImageView = itemView.findViewById(R.id.iv_task_finsh)


    }

    interface OnMyChidListener {
        fun OnChildClick(bean: Any?)
    }
}
