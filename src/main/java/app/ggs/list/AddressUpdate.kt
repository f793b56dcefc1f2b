package app.ggs.list

import android.view.View
import com.cytaza.rtknet2.databinding.DialogGgsDetailsBinding
import kotlinx.coroutines.CoroutineScope

/**
 * The main-thread step of GgsAddressLoader: shows the EPSG names of the point's coordinate
 * systems, or hides the row when there are none.
 */
fun AddressUpdate(text: String, binding: DialogGgsDetailsBinding): suspend CoroutineScope.() -> Unit = {
    binding.epsgView.text = text
    binding.epsgView.visibility = if (text.isBlank()) View.GONE else View.VISIBLE
}
