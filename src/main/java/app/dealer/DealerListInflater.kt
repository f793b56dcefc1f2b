package app.dealer

import android.view.LayoutInflater
import android.view.ViewGroup
import com.cytaza.rtknet2.databinding.DialogDealerListBinding

/**
 * The wildcard suppression gives Java callers plain parameter and return types, not wildcard
 * generics.
 */
typealias DealerListInflater = (@JvmSuppressWildcards LayoutInflater, @JvmSuppressWildcards ViewGroup?, @JvmSuppressWildcards Boolean) -> @JvmSuppressWildcards DialogDealerListBinding

// Inflates the dealer list dialog layout and binds its views
val dealerListInflater: DealerListInflater = DialogDealerListBinding::inflate
