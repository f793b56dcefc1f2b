/*
 * Editor sheet for creating or changing a user point. The caller sets coordinates, nameChanged and
 * point before the view is created; onViewCreated copies them into PointEditViewModel and prefills
 * the text fields. Text edits, the cancel button and the five icon views go to EditTextWatcher and
 * PointEditClickListener instances told apart by an index. PointEditBinder observes the saved
 * point and the coordinates, and the icon stream drives setIcon so only the chosen icon is
 * highlighted.
 */
package com.cytaza.rtknet2.presentation.ui.userpoint

import org.osmdroid.util.GeoPoint
import android.os.Bundle
import android.view.View
import com.cytaza.rtknet2.R
import com.cytaza.rtknet2.core.base.BaseSmallFragment
import com.cytaza.rtknet2.domain.models.PointIcon
import com.cytaza.rtknet2.domain.models.UserPoint
import com.cytaza.rtknet2.databinding.PointEditBinding
import extensions.setCursorToEnd
import extensions.showSnackbarBottom
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.point.EditTextWatcher
import app.ui.point.PointEditBinder
import app.ui.point.PointEditClickListener
import app.ui.point.PointEditViewModel

class PointEditDialogFragment :
    BaseSmallFragment<PointEditBinding>(PointEditBinding::inflate) {
    var coordinates: GeoPoint? = null
    var nameChanged: Boolean? = null
    var point: UserPoint? = null

    /** The names PointDetailsClickListener uses to open the editor on an existing point. */
    var isEdit: Boolean? by this::nameChanged
    var editedPoint: UserPoint? by this::point

    val viewModel by viewModel<PointEditViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {
        // Explicit coordinates go in first; if point is also set, its own coordinates overwrite
        // them further down.
        coordinates?.let {
            viewModel.setArgCoordinates(it)
        }
        nameChanged?.let {
            viewModel.setArgNameChanged(it)
        }
        // Only an exact true passes the point's name as the name argument; null or false skips it.
        // For example, nameChanged true with a point named "Home" sends "Home" both here and
        // through setName below.
        if (nameChanged == true) {
            point?.let {
                viewModel.setArgName(it.name)
            }
        }
        point?.let {
            viewModel.selectIcon(it.icon)
            viewModel.setArgCoordinates(it.coordinates)
            viewModel.setName(it.name)
            // The description is written straight into propDescription instead of through a
            // setter.
            viewModel.propDescription.value = it.description
            edPoint.setText(it.name)
            edDescription.setText(it.description)
        }
        edPoint.setCursorToEnd()
        // Watchers are attached only after the fields are prefilled, so the setText calls above do
        // not reach them.
        edPoint.addTextChangedListener(EditTextWatcher(this@PointEditDialogFragment, 0))
        edDescription.addTextChangedListener(EditTextWatcher(this@PointEditDialogFragment, 1))
        btnCancel.setOnClickListener(PointEditClickListener(this@PointEditDialogFragment, 0))
        ivBookmark.setOnClickListener(PointEditClickListener(this@PointEditDialogFragment, 1))
        ivStar.setOnClickListener(PointEditClickListener(this@PointEditDialogFragment, 2))
        ivPin.setOnClickListener(PointEditClickListener(this@PointEditDialogFragment, 3))
        ivHeart.setOnClickListener(PointEditClickListener(this@PointEditDialogFragment, 4))
        ivFlag.setOnClickListener(PointEditClickListener(this@PointEditDialogFragment, 5))
        // A null icon leaves the current highlight unchanged.
        viewModel.icon.observe(this@PointEditDialogFragment) { icon ->
            icon?.let { setIcon(it) }
        }
        // Both binders receive the binding so they can write the saved point and coordinates into
        // the views.
        viewModel.savedPoint.observe(this@PointEditDialogFragment, PointEditBinder(binding, this@PointEditDialogFragment, 0))
        viewModel.coordinates.observe(this@PointEditDialogFragment, PointEditBinder(binding, this@PointEditDialogFragment, 1))
        return@with
    }

    /**
     * Every branch clears all five backgrounds before marking the chosen view, so at most one icon
     * carries the selected-chip background.
     */
    fun setIcon(icon: PointIcon) {
        when (icon) {
            PointIcon.Bookmark -> {
                clearIconSelection()
                binding.ivBookmark.background = requireContext().getDrawable(R.drawable.bg_selected_chip)
            }
            PointIcon.Star -> {
                clearIconSelection()
                binding.ivStar.background = requireContext().getDrawable(R.drawable.bg_selected_chip)
            }
            PointIcon.Pin -> {
                clearIconSelection()
                binding.ivPin.background = requireContext().getDrawable(R.drawable.bg_selected_chip)
            }
            PointIcon.Heart -> {
                clearIconSelection()
                binding.ivHeart.background = requireContext().getDrawable(R.drawable.bg_selected_chip)
            }
            PointIcon.Flag -> {
                clearIconSelection()
                binding.ivFlag.background = requireContext().getDrawable(R.drawable.bg_selected_chip)
            }
        }
    }

    fun clearIconSelection() {
        binding.ivBookmark.background = null
        binding.ivFlag.background = null
        binding.ivHeart.background = null
        binding.ivPin.background = null
        binding.ivStar.background = null
    }

    /**
     * Anchors the snackbar to R.id.transition_container; the !! throws if the dialog has no
     * window.
     */
    fun showToast(message: String) {
        showSnackbarBottom(
            message,
            requireContext(),
            dialog?.window?.decorView!!,
            R.id.transition_container,
            null,
            null,
            -1
        )
    }

    /** The same snackbar under the name ActionClickListener (coordinates copied) calls. */
    fun showMessage(message: String) = showToast(message)
}
