/*
 * Exposes the generated binding's three-argument inflate as a reusable function object, through
 * delegation.
 */
package app.proj4.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import com.cytaza.rtknet2.converters.databinding.DialogProj4Binding

object DialogProj4BindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, DialogProj4Binding> by DialogProj4Binding::inflate
