/*
 * Robolectric tests that start MainActivity, open information screens from the tools sheet or the
 * main buttons, and check their texts, the order of their rows and the intents their taps start.
 * shown waits until a fragment is resumed and has a view. rows lays out a RecyclerView so its rows
 * can be read. started empties the queues of started intents from both the activity and the
 * application. Each test calls started once before its clicks, so every later single() sees only
 * the intent of one tap. Polling, activity start and message lookup come from the imported
 * MapScreen helpers until, start and messages.
 */
package com.cytaza.rtknet2.presentation.ui

import com.cytaza.rtknet2.presentation.ui.MapScreen.messages
import com.cytaza.rtknet2.presentation.ui.MapScreen.until
import com.cytaza.rtknet2.presentation.ui.MapScreen.start
import android.Manifest
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.cytaza.rtknet2.R
import com.cytaza.rtknet2.changelog.ui.ChangelogDialogFragment
import com.cytaza.rtknet2.data.StandInsRule
import com.cytaza.rtknet2.generic_info.ui.GenericInfoDialogFragment
import com.cytaza.rtknet2.office_details.ui.DetailsOfficeDialogFragment
import com.cytaza.rtknet2.presentation.ui.about.AboutDialogFragment
import com.cytaza.rtknet2.presentation.ui.dealerlist.DealerListDialogFragment
import com.cytaza.rtknet2.presentation.ui.information.InformationDialogFragment
import com.cytaza.rtknet2.presentation.ui.news.NewsDialogFragment
import com.cytaza.rtknet2.presentation.ui.tools.ToolsDialogFragment
import com.cytaza.rtknet2.presentation.ui.userlogin.UserLoginDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.views.MapView
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Dealers and offices, office details, information, the generic info sheet, news, about and changelog, as the running app opens them. */
@RunWith(RobolectricTestRunner::class)
class InformationScreensTest {
    /**
     * JUnit applies this rule around every test in the class.
     */
    @get:Rule
    val standIns = StandInsRule()

    /**
     * Polls until the tag names a resumed fragment of type T with a view; the safe cast yields
     * null for a missing or other-typed fragment, so the check stays false instead of throwing.
     * Pass a child manager for a sheet opened inside another, as the changelog is inside about.
     */
    private inline fun <reified T : Fragment> MainActivity.shown(tag: String, manager: androidx.fragment.app.FragmentManager = supportFragmentManager): T {
        until { (manager.findFragmentByTag(tag) as? T)?.let { it.isResumed && it.view != null } == true }
        return manager.findFragmentByTag(tag) as T
    }

    /** Opens the tools sheet and taps the row [item] picks. */
    private fun MainActivity.tools(item: (ToolsDialogFragment) -> View) {
        // The tools sheet itself is looked up under the tag "tools".
        binding.toolsButton.performClick()
        val tools = shown<ToolsDialogFragment>("tools")
        item(tools).performClick()
    }

    /** The rows of [recycler], laid out. */
    private fun rows(recycler: RecyclerView): List<View> {
        // A RecyclerView binds child views only once it is measured and laid out. The fixed 1080
        // by 6000 size gives every expected row room, four dealers or three news items, so
        // childCount covers them all.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 1080, 6000)
        return (0 until recycler.childCount).map { recycler.getChildAt(it) }
    }

    /**
     * Throws if the row has no TextView with that id.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** The intents started since the last call (the app's own and the activity's). */
    private fun started(activity: MainActivity): List<Intent> {
        // nextStartedActivity removes and returns the next queued intent, and the elvis break ends
        // each loop once the queue returns null. The activity's intents come first, then the
        // application's.
        val all = ArrayList<Intent>()
        while (true) all.add(shadowOf(activity).nextStartedActivity ?: break)
        while (true) all.add(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: break)
        return all
    }

    private fun locate(latitude: Double, longitude: Double) {
        val app = RuntimeEnvironment.getApplication()
        // Both location permissions are granted before the fix is simulated.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val here = Location(LocationManager.GPS_PROVIDER).apply {
            this.latitude = latitude; this.longitude = longitude; accuracy = 5f; time = System.currentTimeMillis()
        }
        // The simulated fix goes to whatever listeners the app has registered with the shadowed
        // LocationManager.
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).simulateLocation(here)
    }

    /**
     * Office names in the order the list currently shows them.
     */
    private fun names(list: DealerListDialogFragment) = rows(list.binding.rvDealers).map { it.text(R.id.office_name) }

    @Test
    fun dealerListIsSortedByDistanceFromMeReSortsAndARowOpensTheOffice() {
        // The permissions are granted before start() so the activity has them from launch; locate
        // grants them again.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val activity = start()
        locate(55.75, 37.62)
        // The list is opened only after the overlay has a position, because its sort uses the
        // distance from that position.
        until { activity.locationOverlay.myLocation != null }
        activity.tools { it.binding.dealerListItem }
        val list = activity.shown<DealerListDialogFragment>("offices")
        until { (list.binding.rvDealers.adapter?.itemCount ?: 0) == 4 }

        // From Moscow: Moscow, St Petersburg, Kazan, Yekaterinburg.
        assertEquals(listOf("Геодетика Москва", "Геодетика СПб", "КазаньГео", "ГеоУрал"), names(list))
        // The sort button puts the dealers first, keeping the distance order inside each group, and back.
        list.binding.btnSort.performClick()
        assertEquals(listOf("КазаньГео", "ГеоУрал", "Геодетика Москва", "Геодетика СПб"), names(list))
        list.binding.btnSort.performClick()
        assertEquals(listOf("Геодетика Москва", "Геодетика СПб", "КазаньГео", "ГеоУрал"), names(list))

        // After the second sort click the order is by distance again, so index 2 is the third row,
        // КазаньГео.
        rows(list.binding.rvDealers)[2].performClick()
        val details = activity.shown<DetailsOfficeDialogFragment>("dealer")
        assertEquals("КазаньГео", details.binding.officeTitle.text.toString())
        val map = activity.binding.map as MapView
        // Picking the row must recenter the map to within 0.01 degrees of the office at 55.7961,
        // 49.1064.
        until { Math.abs(map.mapCenter.latitude - 55.7961) < 0.01 && Math.abs(map.mapCenter.longitude - 49.1064) < 0.01 }
        // Picking a row also closes the list sheet.
        until { activity.supportFragmentManager.findFragmentByTag("offices") == null }
    }

    @Test
    fun officeDetailsShowTheOfficeAndOpenMapDialMailAndSite() {
        val activity = start()
        activity.tools { it.binding.dealerListItem }
        val list = activity.shown<DealerListDialogFragment>("offices")
        until { (list.binding.rvDealers.adapter?.itemCount ?: 0) == 4 }
        // No location is given in this test, so the row is picked by its name rather than by its
        // position.
        rows(list.binding.rvDealers).first { it.text(R.id.office_name) == "Геодетика СПб" }.performClick()
        val details = activity.shown<DetailsOfficeDialogFragment>("dealer")

        with(details.binding) {
            // An office shows the generic title, a dealer its own name.
            assertEquals(View.VISIBLE, title.visibility)
            assertEquals(View.GONE, officeTitle.visibility)
            assertEquals("Санкт-Петербург", regionCity.text.toString())
            assertEquals("Невский пр., 10", address.text.toString())
            assertEquals("+7 812 000-00-02", phone.text.toString())
            assertEquals("spb@office.example", email.text.toString())
            assertEquals("https://office.example/spb", officeSite.text.toString())
            // Clears any intents already queued, so each single() below sees only the intent of
            // its own tap.
            started(activity)

            address.performClick()
            val geo = started(activity).single()
            assertEquals(Intent.ACTION_VIEW, geo.action)
            // The geo URI carries the coordinates followed by the address, URI-encoded, as its
            // query.
            assertEquals("geo:59.9343,30.3351?q=" + Uri.encode("Невский пр., 10"), geo.data.toString())
            phone.performClick()
            // The action and the data are compared together as one pair.
            assertEquals(Intent.ACTION_DIAL to "tel:+7 812 000-00-02", started(activity).single().let { it.action to it.data.toString() })
            email.performClick()
            assertEquals(Intent.ACTION_SENDTO to "mailto:spb@office.example", started(activity).single().let { it.action to it.data.toString() })
            officeSite.performClick()
            assertEquals(Intent.ACTION_VIEW to "https://office.example/spb", started(activity).single().let { it.action to it.data.toString() })
        }
    }

    @Test
    fun informationButtonsEachDoTheirAction() {
        val activity = start()
        activity.tools { it.binding.informationItem }
        val info = activity.shown<InformationDialogFragment>("information")
        started(activity)

        // Taps the view and returns the data of the one intent it started; single() fails if the
        // tap started none or more than one.
        fun opens(view: View): String {
            view.performClick()
            return started(activity).single().data.toString()
        }
        with(info.binding) {
            // Only the start of these two addresses is compared.
            assertTrue(opens(siteButton).startsWith("https://service.example/%d0%b2%d1%8b%d0%b1%d0%be%d1%80"))
            assertTrue(opens(vkButton).startsWith("https://service.example/%d0%b2-%d0%b2%d0%b0%d1%88%d0%b5%d0%bc"))
            assertEquals("https://service.example/manuals/", opens(instructionButton))
            assertEquals("tel:80000000000", opens(phoneButton))
            assertEquals("https://t.me/+exampleInvite", opens(telegramButton))
            assertEquals("mailto:support@company.example", opens(mailButton))

            // The policy button starts no intent: it copies the ticket text to the clipboard and
            // shows a confirmation in the dialog's window.
            policyButton.performClick()
            val clip = (activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text.toString()
            assertEquals(activity.getString(R.string.ticket_msg), clip)
            until { activity.getString(R.string.ticket_clipboard) in messages(info.dialog!!.window!!.decorView) }

            // Tapping the toolbar title opens the login sheet and closes the information sheet.
            toolbar.title.performClick()
        }
        activity.shown<UserLoginDialogFragment>("login")
        until { activity.supportFragmentManager.findFragmentByTag("information") == null }
    }

    @Test
    fun sendLocationSheetShowsItsTextsAndItsButtonWritesTheMail() {
        val activity = start()
        activity.tools { it.binding.sendLocationItem }
        // The send-location sheet is the generic info fragment, shown under the tag "sendLoc".
        val sheet = activity.shown<GenericInfoDialogFragment>("sendLoc")
        started(activity)
        with(sheet.binding) {
            assertEquals(activity.getString(R.string.strSendLocation), titleView.text.toString())
            assertEquals(activity.getString(R.string.strLocationControlDescription), subtitleView.text.toString())
            assertEquals(activity.getString(R.string.strActivate), buttonView.text.toString())
            assertEquals(View.GONE, line1View.visibility)
            // The button starts one mailto intent with ACTION_VIEW and then closes the sheet.
            buttonView.performClick()
        }
        val mail = started(activity).single()
        assertEquals(Intent.ACTION_VIEW, mail.action)
        assertTrue(mail.data.toString().startsWith("mailto:support@mail.example?subject="))
        until { activity.supportFragmentManager.findFragmentByTag("sendLoc") == null }
    }

    private fun newsTitles(news: NewsDialogFragment): List<String> {
        // Waits for all three items to be loaded before the rows are read.
        until { (news.binding.nRecVw.adapter?.itemCount ?: 0) == 3 }
        return rows(news.binding.nRecVw).map { it.text(R.id.news_title) }
    }

    @Test
    fun newsButtonShowsTheNewsNewestFirstWithTheirContent() {
        val activity = start()
        // The start-up check finds the news new (the badge shows); opening them resets it.
        until { activity.binding.newsBadge.visibility == View.VISIBLE }
        activity.binding.newsButton.performClick()
        val news = activity.shown<NewsDialogFragment>("news")

        assertEquals(listOf("Обновление приложения", "Новая станция в Казани", "Плановые работы"), newsTitles(news))
        val first = rows(news.binding.nRecVw).first()
        // The HTML content is shown as text, without its tags.
        assertEquals("Добавлен конвертер DAM.", first.text(R.id.news_content).trim())
        // Opening the news hides the badge the start-up check had shown.
        assertEquals(View.GONE, activity.binding.newsBadge.visibility)
    }

    @Test
    fun theNewsLinkOpensTheNews() {
        // The activity is started directly with a news link instead of through start(); the app
        // opens the news sheet by itself.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://rtknet.example/news"))
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val news = activity.shown<NewsDialogFragment>("news")
        assertEquals("Обновление приложения", newsTitles(news).first())
    }

    @Test
    fun aboutShowsTheVersionOpensItsLinksAndTheChangelog() {
        val activity = start()
        activity.tools { it.binding.aboutItem }
        val about = activity.shown<AboutDialogFragment>("about")
        started(activity)
        with(about.binding) {
            // The expected text is the version resource formatted with this version string.
            assertEquals(activity.getString(R.string.version, "2.5.32.250503"), appVersion.text.toString())
            linkButtonContactsTitle.performClick()
            assertEquals("https://t.me/example_channel", started(activity).single().data.toString())
            linkButtonFeaturesTitle.performClick()
            assertEquals("https://play.google.com/store/apps/details?id=com.example.speedapp", started(activity).single().data.toString())
            // Rating the app opens the changelog in the about sheet's child fragment manager,
            // under the class name as its tag.
            rateTheApp.performClick()
        }
        val changelog = activity.shown<ChangelogDialogFragment>("ChangelogDialogFragment", about.childFragmentManager)
        with(changelog.binding) {
            assertEquals(activity.getString(R.string.changelog_title), toolbar.tvTitle.text.toString())
            // The changelog adapter is expected to hold three entries.
            until { (rvChangelog.adapter?.itemCount ?: 0) == 3 }
        }
    }
}
