/*
 * A report dialog: a title, an optional text (for example the reason of a ban) from the arguments
 * "title" and "content", a list of report reasons and a free text. "gtype" names what is reported.
 * Submit hands the free text and the chosen reason to the DialogBtnListener (the listener decides
 * whether the dialog closes); cancel closes the dialog and tells the listener.
 */
package `in`.lanrelin.liveher.ui.frgms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.appcompat.app.AppCompatDialogFragment
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.DialogReportFragmentBinding
import `in`.lanrelin.liveher.listeners.DialogBtnListener

class ReportDialogFragment : AppCompatDialogFragment() {

    companion object {
        fun newInstance(bundle: Bundle): ReportDialogFragment {
            return ReportDialogFragment().apply { arguments = bundle }
        }
    }

    private var mListener: DialogBtnListener? = null
    private var _binding: DialogReportFragmentBinding? = null

    val gtype: String
        get() = arguments?.getString("gtype") ?: ""

    fun setOnDialogBtnListener(listener: DialogBtnListener) {
        mListener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogReportFragmentBinding.inflate(inflater, container, false)
        _binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = _binding ?: return
        val title = arguments?.getString("title")
        val content = arguments?.getString("content")
        binding.txtReportTitle.text = title ?: ""
        binding.txtReportTitle.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.txtReportContent.text = content ?: ""
        binding.txtReportContent.visibility = if (content.isNullOrEmpty()) View.GONE else View.VISIBLE
        resources.getStringArray(R.array.uilists_report_reasons).forEach { reason ->
            binding.groupReportReasons.addView(RadioButton(requireContext()).apply {
                id = View.generateViewId()
                text = reason
            })
        }
        binding.txtReportSure.setOnClickListener {
            val checked = binding.groupReportReasons.findViewById<RadioButton>(binding.groupReportReasons.checkedRadioButtonId)
            mListener?.onSure(binding.edtReportMsg.text.toString().trim(), checked?.text?.toString() ?: "")
        }
        binding.txtReportCancel.setOnClickListener {
            dismiss()
            mListener?.onCancel()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
