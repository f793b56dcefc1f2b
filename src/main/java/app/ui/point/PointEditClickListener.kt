/*
 * Handles clicks in the point-edit dialog: action 0 validates and saves the point, and the other
 * codes choose its icon. Saving reads the name, the selected name and the flag from the fragment's
 * view model. It refuses, with a toast, a name that is empty or already used by another point,
 * then saves through the view model, asks MainActivity to refresh its points and closes the
 * dialog. setArgNameChanged sets the isNewPoint flag from the edit flag, so its true branch is the
 * editing path, which removes the entry under the old name before saving.
 */
package app.ui.point

import android.util.Log
import android.view.View
import com.cytaza.rtknet2.R
import com.cytaza.rtknet2.domain.models.PointIcon
import com.cytaza.rtknet2.presentation.ui.MainActivity
import com.cytaza.rtknet2.presentation.ui.userpoint.PointEditDialogFragment

class PointEditClickListener(
    val fragment: PointEditDialogFragment,
    val action: Int
) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        val viewModel = fragment.viewModel
        when (action) {
            SAVE_POINT_ACTION ->
                if (viewModel.isNewPoint.value == true) {
                    // Only null and the empty string are refused; a name made only of spaces
                    // passes.
                    if (viewModel.name.value == null || viewModel.name.value == "") {
                        fragment.showToast(fragment.getString(R.string.enter_name))
                        return
                    }
                    // Renaming onto another point's name would overwrite that point: refused as for a new point.
                    if (viewModel.name.value != viewModel.selectedName.value &&
                        viewModel.getPointsUseCase.execute().any { it.name == viewModel.name.value }
                    ) {
                        fragment.showToast(fragment.getString(R.string.user_name_in_use))
                        return
                    }
                    // The old entry is removed first, then the new one is saved. Renaming "A" to
                    // "B" checks that "B" is free, removes "A" and saves "B"; keeping "A" skips
                    // the clash check, then removes and re-saves "A". selectedName must have been
                    // set, or !! throws.
                    viewModel.removePointUseCase.execute(viewModel.selectedName.value!!)
                    viewModel.savePoint()
                    val mainActivity: MainActivity =
                        fragment.activity as MainActivity
                    mainActivity.updateUserPoints()
                    fragment.dialog?.dismiss()


                } else {
                    if (viewModel.name.value == null || viewModel.name.value == "") {
                        fragment.showToast(fragment.getString(R.string.enter_name))
                        return
                    }
                    // A new point may not reuse any stored name.
                    val points = viewModel.getPointsUseCase.execute()
                    //check if point with that name exist
                    val foundPoint = points.find { it.name == viewModel.name.value }
                    if (foundPoint != null) {
                        fragment.showToast(
                            fragment.getString(R.string.user_name_in_use)
                        )

                        return
                    }

                    viewModel.savePoint()
                    Log.e("aaa", viewModel.savedPoint.value.toString())
                    val mainActivity: MainActivity =
                        fragment.activity as MainActivity
                    mainActivity.updateUserPoints()
                    fragment.dialog?.dismiss()
                }
            // Icon codes are 1 Bookmark, 2 Star, 3 Pin, 4 Heart, and Flag for any other value;
            // each clears the previous selection first, and only Bookmark also updates the
            // fragment's own icon.
            1 -> {
                fragment.clearIconSelection()
                viewModel.setIcon(PointIcon.Bookmark)
                fragment.setIcon(PointIcon.Bookmark)
            }
            2 -> {
                fragment.clearIconSelection()
                viewModel.setIcon(PointIcon.Star)
            }
            3 -> {
                fragment.clearIconSelection()
                viewModel.setIcon(PointIcon.Pin)
            }
            4 -> {
                fragment.clearIconSelection()
                viewModel.setIcon(PointIcon.Heart)
            }
            else -> {
                fragment.clearIconSelection()
                viewModel.setIcon(PointIcon.Flag)
            }
        }
    }

    companion object {
        const val SAVE_POINT_ACTION = 0
    }


}
