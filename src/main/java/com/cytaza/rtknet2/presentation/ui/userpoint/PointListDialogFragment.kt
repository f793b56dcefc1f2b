/*
 * Full-screen list of user points that can also import points from a picked file. On creation it
 * loads the stored points through getUserPoints.execute(), puts them into the view model and
 * renders each change of points through DispatchFunction. Two buttons go to PointListClickListener
 * with indexes 0 and 1. A result for request 102 is read as text and passed to importPoints, and
 * each pause notifies MainActivity.
 */
package com.cytaza.rtknet2.presentation.ui.userpoint

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.cytaza.rtknet2.R
import com.cytaza.rtknet2.core.base.BaseFullScreenFragment
import com.cytaza.rtknet2.presentation.ui.MainActivity
import com.cytaza.rtknet2.databinding.DialogPointListBinding as PointListBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.point.PointListClickListener
import app.ui.point.PointListViewModel
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import app.ggs.ui.DispatchFunction
import app.ui.point.importPoints

class PointListDialogFragment :
    BaseFullScreenFragment<PointListBinding>(PointListBinding::inflate) {
    val viewModel by viewModel<PointListViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {
        super.onViewCreated(view, savedInstanceState)
        toolbar.tvToolbarTitle.text = getString(R.string.title_gnss_settings)
        // execute() is called directly during view creation, and its result seeds the list before
        // the observer is attached.
        viewModel.setMutablePoints(viewModel.getUserPoints.execute())
        viewModel.points.observe(this@PointListDialogFragment) { points ->
            DispatchFunction(9, this@PointListDialogFragment, binding).invoke(points)
        }
        btn.setOnClickListener(PointListClickListener(this@PointListDialogFragment, 0))
        btn2.setOnClickListener(PointListClickListener(this@PointListDialogFragment, 1))
    }

    override fun onPause() {
        super.onPause()
        (activity as MainActivity).onPointDialogClosed()
    }

    // Reads the picked file as text and hands it to the view model for import
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request 102 with RESULT_OK and non-null data is handled; a cancel or any other
        // request is ignored.
        if (requestCode == 102 && resultCode == Activity.RESULT_OK && data != null) {
            val uri = data.data

            if (uri != null) {

                val contentResolver = requireContext().contentResolver
                val stringBuilder = StringBuilder()
                val text: String? = try {
                    // If openInputStream returns null the block is skipped, and text becomes the
                    // empty string rather than null, so importPoints still receives "".
                    contentResolver.openInputStream(uri)?.use { inputStream ->
                        val bufferedReader = BufferedReader(InputStreamReader(inputStream))

                        var line: String? =
                            bufferedReader.readLine()
                        // A newline is added only between lines, so a file holding "a\nb\n"
                        // becomes "a\nb", and CRLF endings are reduced to \n.
                        while (line != null) {
                            stringBuilder.append(line)
                            line = bufferedReader.readLine()
                            if (line != null) {
                                stringBuilder.append("\n")
                            }
                        }
                    }
                    stringBuilder.toString()

                } catch (e: IOException) {
                    e.printStackTrace()
                    null
                }

                if (text != null) {
                    viewModel.importPoints(text)
                }
            }
        }
    }
}
