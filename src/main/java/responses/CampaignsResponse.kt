package responses

import campaigns.Campaign

/** The in-app messaging library's fetched campaigns, as the copied callbacks read them. */
interface CampaignsResponse {
    /**
     * The list is non-null, so no campaigns arrive as an empty list.
     */
    fun getMessages(): List<Campaign>
}
