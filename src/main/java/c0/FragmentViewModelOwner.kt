package c0

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras

/** The fragment's view-model store, under the short name the compiled Koin initializers call. */
fun t_2.e(): ViewModelStore = viewModelStore

/** The fragment's default creation extras, under the short name the compiled Koin initializers call. */
fun t_2.d(): CreationExtras = defaultViewModelCreationExtras
