/*
 * Shows a profile page whose exit-or-cancel entry opens a bottom sheet and pushes a login status
 * value to the shared GlobalViewModel. onCreateView inflates the binding, initView wires the one
 * page click target, and onClick routes both page and sheet clicks by view id. The sheet is built
 * on first use and the same instance is reused after that.
 */
package com.obrato.photon.home.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.solrorix.common.widget.BaseFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.obrato.photon.R
import com.obrato.photon.databinding.LayoutProfileFragmentBinding
import com.obrato.photon.global.GlobalViewModel
import org.koin.android.ext.android.getKoinScope

class ProfileFragment : BaseFragment(), View.OnClickListener {
    /** The host activity; the fragment manager re-creates this page with no arguments. */
    private val activity: AppCompatActivity get() = requireActivity() as AppCompatActivity

    companion object {
        private const val TAG = "ProfileFragment"
    }

    private var _binding: LayoutProfileFragmentBinding? = null
    /**
     * Looked up from the fragment's Koin scope on first access only; the synchronized lazy makes
     * that lookup happen a single time even if two threads read it at once.
     */
    private val globalViewModel: GlobalViewModel by lazy (LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get()
    }
    /**
     * Built on first access, so an attached activity is needed at that moment; every later show
     * reuses this dialog. Its three text views all route back to this fragment's onClick, and a
     * view missing from the layout is skipped by the safe call instead of failing.
     */
    private val bottomSheetDialog by lazy {
        val dialog = BottomSheetDialog(
            activity,
            com.solrorix.common.R.style.TransparentDialogStyle
        )
        val view = dialog.layoutInflater.inflate(
            R.layout.layout_profile_bottom_sheet_dialog,
            null
        )
        dialog.setContentView(view)
        val exitOrCancelDialogTv: TextView? = dialog.findViewById(R.id.exitOrCancelDialogTv)
        exitOrCancelDialogTv?.setOnClickListener(this)
        val logoffTv: TextView? = dialog.findViewById(R.id.logoffTv)
        logoffTv?.setOnClickListener(this)
        val bottomCancelTv: TextView? = dialog.findViewById(R.id.bottomCancelTv)
        bottomCancelTv?.setOnClickListener(this)
        dialog
    }
    /**
     * Throws if read before onCreateView has set _binding.
     */
    private val binding: LayoutProfileFragmentBinding
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = LayoutProfileFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView(view: View) {
        binding.exitOrCancelTv.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.exitOrCancelTv -> {
                handleExitOrCancel()
            }
            // Any of the three sheet entries only closes the sheet; none runs a further action.
            R.id.exitOrCancelDialogTv, R.id.logoffTv, R.id.bottomCancelTv -> {
                bottomSheetDialog.dismiss()
            }
        }
    }

    private fun handleExitOrCancel() {
        // The sheet is shown before true is pushed into the login status, so the update does not
        // wait for a choice in the sheet.
        bottomSheetDialog.show()
        globalViewModel.updateLoginStatus(true)
    }


}
