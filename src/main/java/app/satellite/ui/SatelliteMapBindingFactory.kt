/*
 * Wraps the satellite map binding's inflate call as a reusable function object.
 */
package app.satellite.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.cytaza.rtknet2.satellite_map.databinding.FragmentSatelliteMapBinding

/**
 * Can be passed wherever a three-argument inflater lambda is expected.
 */
object SatelliteMapBindingFactory : (LayoutInflater, ViewGroup?, Boolean) -> FragmentSatelliteMapBinding
{
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentSatelliteMapBinding
    {
        return FragmentSatelliteMapBinding.inflate(inflater, parent, attachToParent)
    }
}
