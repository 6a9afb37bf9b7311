/*
 * Declares the app's remotely tunable switches and limits as read-only properties. Each one is
 * delegated to a BooleanFlag, StringFlag or LongFlag of the given feature delegate, with a string
 * key and a default. Looking up values by key is left to the delegate; this class fixes only keys,
 * types and defaults. Two constructor booleans shape some defaults, and one property is computed
 * from another flag and the debug state. Declaration order matters, because one default reads a
 * property declared above it.
 */
package com.application.zomato.app

import com.zomato.feature.ZomatoFeatureDelegate

/**
 * fromSplashActivity and eventFPLVdpOverlayEnabled are read only while the delegates below are
 * built, so each instance fixes those defaults at construction.
 */
class FeatureFlags(
    val delegate: ZomatoFeatureDelegate,
    fromSplashActivity: Boolean,
    eventFPLVdpOverlayEnabled: Boolean,
    eventVdpOverlayEnabled: Boolean
) {
    /**
     * Its default follows eventFPLVdpOverlayEnabled, so two instances built with different
     * arguments can fall back to different values for the same key.
     */
    val isVernacStringsEnabled: Boolean by delegate.BooleanFlag(
        "vernac_strings_enabled_v2",
        eventFPLVdpOverlayEnabled
    )
    /**
     * Uses the same default source as the flag above, so both fall back to the same value.
     */
    val isDynamicLoaderMessagesEnabled: Boolean by delegate.BooleanFlag(
        "v2_is_dynamic_loader_msg_enabled",
        eventFPLVdpOverlayEnabled
    )
    val shouldEnableSizeDrivenImageLoading: Boolean by delegate.BooleanFlag(
        "should_enable_size_driven_image_loading", true
    )

    val shouldLogoutIfUserIsEmpty: Boolean by delegate.BooleanFlag(
        "should_logout_if_user_is_empty",
        false
    )

    val isDynamicOAuthRenewTokenFlowEnabled: Boolean by delegate.BooleanFlag(
        "use_dynamic_oauth_token_renew_flow_v2", true
    )

    val dynamicOAuthRenewTokenFlowShouldLogoutUser: Boolean by delegate.BooleanFlag(
        "use_logout_user_dynamic_oauth_token_renew_flow_v2", false
    )

    val shouldRetryFailedRequestsWithFallbackToken: Boolean by delegate.BooleanFlag(
        "should_retry_failed_requests_with_fallback_token_v2", true
    )

    /**
     * Holds several hosts in one string; the default lists two, separated by a comma.
     */
    val dynamicRenewTokenSupportedHosts: String by delegate.StringFlag(
        "dynamic_renew_token_supported_hosts_v2", "api.service.example,apibeta.service.example"
    )

    val shouldDismissProgressDialogAfterLogin: Boolean by delegate.BooleanFlag(
        "should_dismiss_progress_dialog_after_login", false
    )

    val shouldSendOAuthRefreshTokenInAllApiCalls: Boolean by delegate.BooleanFlag(
        "should_send_oauth_refresh_token_in_all_api_calls_v2", true
    )

    val shouldShowSavedOrdersAndBookings: Boolean by delegate.BooleanFlag(
        "should_show_saved_orders_and_bookings", true
    )

    /**
     * Defaults to Long.MAX_VALUE, while the background interval below defaults to 1.
     */
    val showPeriodicNotificationsInactiveUsersInterval: Long by delegate.LongFlag(
        "show_periodic_notifications_inactive_users_interval_v2", Long.MAX_VALUE
    )

    val showPeriodicBackgroundNotificationsInterval: Long by delegate.LongFlag(
        "show_periodic_background_notifications_interval", 1L
    )

    val percentageJankReportingUserbase: Long by delegate.LongFlag(
        "percentage_jank_reporting_userbase", 0L
    )

    val isAerobarCallsOptimisationV1Enabled: Boolean by delegate.BooleanFlag(
        "is_aerobar_calls_optimisation_v1_enabled", false
    )

    /**
     * Kept as raw JSON text; the default "{}" is an empty JSON object, so parsing it yields no
     * fields.
     */
    val inAppUpdatePayload: String by delegate.StringFlag(
        "dynamic_in_app_update_payload", "{}"
    )

    val shouldUseLoginCookieJarV2: Boolean by delegate.BooleanFlag(
        "should_use_login_cookie_jar_v2",
        true
    )

    val isDynamicAppUpdateEnabled: Boolean by delegate.BooleanFlag(
        "is_dynamic_app_update_enabled",
        true
    )

    val flexibleAppUpdateReminderInterval: Long by delegate.LongFlag(
        "flexible_app_update_reminder_interval",
        7L
    )

    val shouldShowNotifPermissionFullScreen: Boolean by delegate.BooleanFlag(
        "should_show_notification_permission_full_screen_dialog",
        true
    )

    val filterUserOnModuloForNotificationScreen: Long by delegate.LongFlag(
        "user_id_filter_by_modulo_for_notification_permission_screen",
        1L
    )

    val shouldEnableImageRequestOptimizationWithLayoutParams: Boolean by delegate.BooleanFlag(
        "should_enable_image_request_optimization_with_layout_params",
        false
    )

    val shouldSendLocationMetaDataAsEventHeader: Boolean by delegate.BooleanFlag(
        "should_send_location_metadata_event_header",
        false
    )

    val notificationPermissionAppOpenCount: Long by delegate.LongFlag(
        "notification_permission_app_open_count",
        2L
    )

    val isAutoSuggestionCatalogFlowEnabled: Boolean by delegate.BooleanFlag(
        "is_auto_suggestion_catalog_flow_enabled",
        false
    )

    val shouldTriggerWebViewFallbackForSupport: Boolean by delegate.BooleanFlag(
        "should_trigger_fallback_web_view_for_support",
        true
    )
    val shouldUseGenericFormActivityV2: Boolean by delegate.BooleanFlag(
        "should_use_generic_form_activity_v2",
        false
    )
    val shouldUseUserDetailsApi: Boolean by delegate.BooleanFlag(
        "should_use_user_details_api",
        true
    )
    val shouldAddDataAndTypeInShareIntent: Boolean by delegate.BooleanFlag(
        "should_add_data_and_type_in_share_intent",
        false
    )
    val glideDiskCacheStrategy: Long by delegate.LongFlag(
        "glide_disk_cache_strategy_id",
        4L
    )
    /**
     * Defaults to -1, while the three tiered sizes below default to 250, 150 and 100, from high to
     * low.
     */
    val glideDiskCacheSize: Long by delegate.LongFlag(
        "glide_disk_cache_size",
        -1L
    )
    val glideDiskCacheSizeHigh: Long by delegate.LongFlag(
        "glide_disk_cache_size_high",
        250L
    )
    val glideDiskCacheSizeAverage: Long by delegate.LongFlag(
        "glide_disk_cache_size_average",
        150L
    )
    val glideDiskCacheSizeLow: Long by delegate.LongFlag(
        "glide_disk_cache_size_low",
        100L
    )

    /**
     * These two limits carry no units here; they default to 500 for images and 15 for videos.
     */
    val imageSizeLimit: Long by delegate.LongFlag(
        "media_size_limit_image",
        500L
    )
    val videoSizeLimit: Long by delegate.LongFlag(
        "media_size_limit_video",
        15L
    )

    /**
     * Also feeds isMediaLoggingEnabled below, so turning this key on enables media logging even
     * when CommonLib.isDebug() is false.
     */
    val shouldLogMediaSizeErrors: Boolean by delegate.BooleanFlag(
        "should_log_media_size_errors",
        false
    )

    /**
     * Has no key or delegate of its own and is recomputed on every read; it is true when the flag
     * above is true or CommonLib.isDebug() returns true.
     */
    val isMediaLoggingEnabled: Boolean
        get() = shouldLogMediaSizeErrors || CommonLib.isDebug()

    val detectArCoreFunctionalityInBg: Boolean by delegate.BooleanFlag(
        "should_detect_ar_core_functionality_in_bg",
        true
    )

    /**
     * The default is evaluated once, while this instance is built, by reading
     * isMediaLoggingEnabled. shouldLogMediaSizeErrors must stay declared above, because Kotlin
     * initializes properties in declaration order and its delegate must exist before this line
     * reads it. Example: with the media-size flag false in a debug build, the default here is
     * true.
     */
    val shouldUseCustomExoDataSource: Boolean by delegate.BooleanFlag(
        "should_use_custom_exo_datasource",
        isMediaLoggingEnabled
    )

    /**
     * Named as a percentage but stored as a plain Long defaulting to 0, like the other
     * percentage-named values; nothing in this class limits it to 0..100.
     */
    val percentageEnableCustomExoCacheDataSource: Long by delegate.LongFlag(
        "should_use_custom_exo_cache_datasource",
        0L
    )

    val shouldEnableHorizontalListOverlayOptimisation: Boolean by delegate.BooleanFlag(
        "should_enable_horizontal_list_overlay_optimisation",
        false
    )
    val percentageEnableMqttBg2FgLogicalChangesV2: Long by delegate.LongFlag(
        "enable_percentage_mqtt_bg_to_fg_logic_v2",
        0L
    )
    /**
     * Defaults to true when the instance came from the splash activity or
     * eventFPLVdpOverlayEnabled is true, and to false only when both are false.
     */
    val isNetworkKitIntegrationInAuthEnabled: Boolean by delegate.BooleanFlag(
        "should_enable_network_kit_integration_in_auth",
        fromSplashActivity || eventFPLVdpOverlayEnabled
    )
    val jumboNodeSize: Long by delegate.LongFlag(
        "jumbo_node_size_for_sync",
        50L
    )
    val shouldDisableJumboLogs: Boolean by delegate.BooleanFlag(
        "should_disable_jumbo_logs",
        false
    )
    val shouldRunNavigateToHomeOnUIThread: Boolean by delegate.BooleanFlag(
        "should_run_navigate_to_home_on_ui_thread",
        true
    )
    /**
     * Its key marks the value as milliseconds, so the default of 10000 equals 10 seconds.
     */
    val photoCakePollingTimeoutMs: Long by delegate.LongFlag(
        "photo_cake_polling_timeout_ms",
        10000L
    )
    val useImageLoaderForPhotoCakePreview: Boolean by delegate.BooleanFlag(
        "use_image_loader_for_photo_cake_preview",
        true
    )
    val shouldShowPriceOnAerobar: Boolean by delegate.BooleanFlag(
        "should_show_price_on_aerobar",
        false
    )
    val shouldFlattenMenuGroupsDuringFetching: Boolean by delegate.BooleanFlag(
        "should_flatten_menu_groups",
        true
    )
    val shouldOpenDirectDeeplinkHomeResCardClick: Boolean by delegate.BooleanFlag(
        "should_open_direct_deeplink_home_res_card_click",
        true
    )

    companion object
}
