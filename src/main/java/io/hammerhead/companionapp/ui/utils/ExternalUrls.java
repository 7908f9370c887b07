/*
 * Keeps fixed web addresses as string constants: a legal page, a new support request form, and
 * help articles on live tracking, sharing location and uploading rides; the private constructor
 * stops the class from being instantiated.
 */
package io.hammerhead.companionapp.ui.utils;

public final class ExternalUrls {
    public static final String legal = "https://www.vendor.example/legal";
    public static final String liveTracking = "https://support.vendor.example/hc/en-us/articles/25477045845403-Companion-App-Live-Tracking";
    public static final String sharingLocation = "https://support.vendor.example/hc/en-us/articles/25476990480411-Companion-App-Sharing-Location";
    public static final String support = "https://support.vendor.example/hc/requests/new";
    public static final String uploadingRides = "https://support.vendor.example/hc/en-us/articles/25476943333275-Companion-App-Uploading-Rides";

    private ExternalUrls() {
    }
}
