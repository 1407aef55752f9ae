/*
 * Gives the controller lookups for the complaint screen's widgets by id. Each call runs
 * findViewById on the view again, with no caching.
 */
package com.obrato.photon.complaint

import android.widget.EditText
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.obrato.library_core.v2.ViewPresenter
import com.obrato.photon.R
import com.evtevia.ui.roudview.RoundTextView

class ComplaintPagePresenter(v: ComplaintPageView) : ViewPresenter<ComplaintPageView>(v) {


    /**
     * The controller reads this field's text in the submit check.
     */
    fun complaintInputEt() = view.findViewById<EditText>(R.id.complaintInputEt)

    fun picRv() = view.findViewById<RecyclerView>(R.id.picDisplayRv)

    fun submitTv() = view.findViewById<RoundTextView>(R.id.submitTv)

    fun backCardView() = view.findViewById<CardView>(R.id.backCardView)

    fun evidenceScreenshotTv() = view.findViewById<TextView>(R.id.evidenceScreenshotTv)
}
