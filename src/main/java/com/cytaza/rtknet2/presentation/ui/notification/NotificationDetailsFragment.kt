/*
 * A small fragment that shows one notification. Its view model is built from five string
 * arguments: title, htmlcontent, image, button_text and button_link. prepareUI reads the view
 * model once and fills the title, the HTML message, the action button and the image. Links in the
 * message and the action button both open through a LinkHandler. That handler is injected lazily
 * with the activity's fragment manager.
 */
package com.cytaza.rtknet2.presentation.ui.notification

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.util.TypedValue
import android.view.View
import androidx.core.text.HtmlCompat
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.bumptech.glide.Glide
import com.cytaza.rtknet2.core.base.BaseSmallFragment
import app.satellite.ui.ActionClickListener
import databinding.NotificationDetailsBinding
import notification.NotificationDetailsViewModel
import notification.UrlClickSpan
import app.links.LinkHandler
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class NotificationDetailsFragment : BaseSmallFragment<NotificationDetailsBinding>(
    NotificationDetailsBinding::inflate) {

    /**
     * requireArguments throws when the fragment has no arguments. A missing key only yields a null
     * string for that parameter.
     */
    private val viewModel by viewModel<NotificationDetailsViewModel> {
        requireArguments().let { parametersOf(it.getString("title"), it.getString("htmlcontent"), it.getString("image"), it.getString("button_text"), it.getString("button_link")) }
    }

    /**
     * Lazy: the handler is resolved on the first .value, at the first link or button tap. The
     * activity must be attached at that moment.
     */
    val sharedHolder: Lazy<LinkHandler> = inject {
        parametersOf(requireActivity().supportFragmentManager)
    }


    /**
     * Nothing observes the view model afterwards, so later changes to its values are not shown.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        prepareUI(viewModel)

    }

    private fun prepareUI(data: NotificationDetailsViewModel) {
        val url = data.url

        val html = data.html
        // With no HTML, the message text keeps whatever the layout gives it.
        html?.let {
            val onLinkClick: (String) -> Unit = { link ->
                sharedHolder.value.openUrl(link)
            }
            val spanned = HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY)
            val builder = SpannableStringBuilder(spanned)
            // replace the default link spans so that clicks go through the app
            for (span in builder.getSpans(0, builder.length, URLSpan::class.java)) {
                // Start and end are read before removeSpan, because a span that has been removed
                // no longer reports a position.
                val spanStart = builder.getSpanStart(span)
                val spanEnd = builder.getSpanEnd(span)
                val spanUrl = span.url
                builder.removeSpan(span)
                builder.setSpan(UrlClickSpan(onLinkClick, spanUrl), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            binding.messageText.text = builder
            // Without a link movement method the text view does not pass taps to clickable spans.
            binding.messageText.movementMethod = LinkMovementMethod.getInstance()
        }


        val displayText = data.title

        binding.titleText.apply {
            // Only a null title hides the view; an empty title stays visible with no text.
            visibility = if(displayText == null) View.GONE else View.VISIBLE
            displayText?.let {
                text = it
            }
        }

        val action = data.action

        binding.actionButton.apply {
            // The button shows only when both the label and the url are non-null. Its listener is
            // still set whenever url is non-null, even while it is hidden.
            visibility = if(action == null || url == null) View.GONE else View.VISIBLE
            url?.let {  link ->
                setOnClickListener {
                    sharedHolder.value.openUrl(link)
                }
            }

            action?.let {
                text = it
            }
        }

        val image = data.image

        binding.imageView.apply {
            visibility = if (image.isNullOrEmpty()) View.GONE else View.VISIBLE

            val themeContext = requireContext()
            val typedValue = TypedValue()
            // colour of the loading indicator comes from a theme attribute
            themeContext.theme.resolveAttribute(2130969798, typedValue, true)
            val color = typedValue.data

            // The spinner sizes are in pixels. start() makes it animate while it serves as the
            // placeholder.
            val progress = CircularProgressDrawable(requireContext())
                .apply {
                    strokeWidth = 5F
                    centerRadius = 30F
                    setColorSchemeColors(color)
                    start()
                }

            if (image != null) {
                // Only exceptions thrown while the load is being set up reach this catch. Errors
                // that happen during the load itself are reported by Glide later and do not hide
                // the view.
                try {

                    // A request started with the fragment is tied to the fragment's lifecycle, so
                    // it stops with the fragment.
                    Glide.with(this@NotificationDetailsFragment)
                        .asDrawable()
                        .load(image)
                        .placeholder(progress)
                        .into(this)

                } catch (e: Exception) {
                    visibility = View.GONE
                }
            }
        }
    }

}
