/*
 * Each Home tour step carries its analytics name, image, scaling, texts and an optional learn-more
 * link. Tour moves through the entries in declaration order and compares ordinals with Connect to
 * allow back, so reordering changes both.
 */
package io.hammerhead.companionapp.ui.screens.home

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.ui.layout.ContentScale
import io.hammerhead.companionapp.R
import io.hammerhead.companionapp.ui.utils.ExternalUrls

/** The steps of the Home tour, shown in declaration order; [analytic] names a step in events. */
enum class TourStep(
    val analytic: String,
    @DrawableRes val imageRes: Int,
    val imageContentScale: ContentScale,
    @StringRes val titleRes: Int,
    @StringRes val descRes: Int?,
    val learnMoreLink: String? = null,
) {
    /**
     * Crop makes Tour draw this image without padding, and as the first entry it is where a
     * default Tour begins.
     */
    Intro("intro", R.drawable.karoo_steep, ContentScale.Crop, R.string.onboarding_tour_intro_title, R.string.onboarding_tour_intro_description),
    Connect("connect", R.drawable.img_karoo_3, ContentScale.Fit, R.string.onboarding_tour_connect_title, R.string.onboarding_tour_connect_description),
    LiveTracking("live_tracking", R.drawable.img_karoo_3, ContentScale.Fit, R.string.onboarding_tour_live_tracking_title, R.string.onboarding_tour_live_tracking_description, ExternalUrls.liveTracking),
    SharingLocation("sharing_location", R.drawable.img_karoo_3, ContentScale.Fit, R.string.onboarding_tour_sharing_location_title, R.string.onboarding_tour_sharing_location_description, ExternalUrls.sharingLocation),
    /**
     * As the last entry this step gets the finish label, and closing here ends the tour without
     * the skip dialog.
     */
    UploadingRides("uploading_rides", R.drawable.img_karoo_3, ContentScale.Fit, R.string.onboarding_tour_uploading_rides_title, R.string.onboarding_tour_uploading_rides_description, ExternalUrls.uploadingRides),
}
