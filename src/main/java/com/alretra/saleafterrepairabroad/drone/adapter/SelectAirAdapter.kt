/*
 * This adapter lists AirBean rows, each showing its name and description beside a checkbox, and
 * allows at most one row to be selected. Checking a row stores its position in currentIndex, its
 * bean in currentBean and its position in preferences. It then rebinds every row so that only that
 * row's checkbox stays checked, and callers read the choice from currentBean.
 */
package com.alretra.saleafterrepairabroad.drone.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alretra.saleafterrepairabroad.AlretraDroneApplication
import com.alretra.saleafterrepairabroad.R
import com.alretra.saleafterrepairabroad.drone.bean.AirBean
import com.alretra.saleafterrepairabroad.drone.utils.Constants
import com.alretra.saleafterrepairabroad.drone.utils.PreferenceUtils

class SelectAirAdapter(mContext: Context, airBeans: List<AirBean>) :
    RecyclerView.Adapter<SelectAirAdapter.ViewHolder>() {
    var currentBean: AirBean? = null;
    private val mLayoutInflater: LayoutInflater
    private val mContext: Context;
    private val airBeans: List<AirBean>;
    private var mEditMode: Int = 0;
    private var startIndex = 1;
    /**
     * -1 means nothing is selected, so every row binds unchecked until one is checked.
     */
    private var currentIndex = -1;

    init {
        this.mContext = mContext;
        this.airBeans = airBeans;
        this.mLayoutInflater = LayoutInflater.from(mContext);

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        return ViewHolder(inflater.inflate(R.layout.select_air, parent, false))
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        try {
            val airBean: AirBean = airBeans[holder.adapterPosition]
            // trimIndent drops the blank first and last lines and the shared indent, so name A and
            // description B show as A, a line break, then B.
            val text: String =
                "\n                " + airBean.getProjName() + "\n                " + airBean.getProjDesc() + "\n                "
            holder.showHardInfo.setText(text.trimIndent())
            // The listener is attached before isChecked is set below, so a programmatic check
            // change on a recycled view runs this row's listener, not one left from an earlier
            // position.
            holder.hardIsselect.setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    // Rebinding the selected row checks it again: nothing changes, so nothing is
                    // stored or rebound.
                    if (currentIndex == position && currentBean != null) return@OnCheckedChangeListener
                    currentIndex = position;
                    currentBean = airBeans[currentIndex];
                    PreferenceUtils.setPrefInt(
                        AlretraDroneApplication.application,
                        Constants.RECORD_POINT,
                        position
                    );
                    // Rebinding all rows unchecks the previously selected one; its listener then
                    // sees a different currentIndex and leaves the new selection alone.
                    notifyDataSetChanged();
                } else if (currentIndex == position) {
                    // Unchecking other rows while rebinding must not clear the current selection
                    currentBean = null;
                }
            });
            holder.hardIsselect.isChecked = currentIndex == position;
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getItemCount(): Int {
        return airBeans.size
    }


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var showHardInfo: TextView
        var hardIsselect: CheckBox

        init {
            showHardInfo = itemView.findViewById<TextView>(R.id.show_hard_info);
            hardIsselect = itemView.findViewById<CheckBox>(R.id.hard_isselect);
        }
    }

    companion object {
        private const val MYLIVE_MODE_CHECK = 0
    }
}
