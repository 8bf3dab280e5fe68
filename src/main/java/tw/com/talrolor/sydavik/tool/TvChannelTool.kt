/*
 * Publishes and maintains an Android TV home-screen preview channel for the app, and fills it with
 * preview programs built from video items. performAddChannel fetches the latest category on an IO
 * coroutine and resolves up to 15 items. It hands them to upsertChannel, which updates or
 * publishes the channel and asks for it to be made browsable when no readable channel is
 * browsable. upsertChannel then inserts or updates one program per item, matched by content id.
 * Channels are found by internal provider id, which is the title string passed in, in
 * getExistChannel, removeChannel and upsertChannel alike. setupDailyFetchWorker schedules a
 * periodic worker whose interval depends on isDeviceTV.
 */
package tw.com.talrolor.sydavik.tool

import android.app.UiModeManager
import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.tv.TvContract
import android.net.Uri
import android.os.Build

import androidx.tvprovider.media.tv.PreviewChannel
import androidx.tvprovider.media.tv.PreviewChannelHelper
import androidx.tvprovider.media.tv.PreviewProgram
import androidx.tvprovider.media.tv.TvContractCompat
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import tw.com.talrolor.sydavik.R
import tw.com.talrolor.sydavik.data.VodTool
import tw.com.talrolor.sydavik.gson.vod.VodItemResultObject
import tw.com.talrolor.sydavik.tv.recommendation.TvFetchVodWorker

import java.util.concurrent.TimeUnit

import kotlin.math.min

internal object TvChannelTool {
    internal const val TAG = "TvChannelTool"
    private const val DEFAULT_CHANNEL_ID = "GP+ LATEST"

    /**
     * Returns the first channel known to the helper whose internal provider id equals
     * DEFAULT_CHANNEL_ID, or null when none matches.
     */
    @Suppress("SameParameterValue")
    private fun defaultChannel(writer: PreviewChannelHelper): PreviewChannel? = writer.allChannels.find {
        DEFAULT_CHANNEL_ID == it.internalProviderId
    }

    /**
     * Reads every row of the channels table into PreviewChannel objects and returns the first
     * whose internal provider id equals providerId. A null cursor leaves the list empty, so the
     * result is null.
     */
    private fun getExistChannel(context: Context, providerId: String): PreviewChannel? =
        buildList {
            context.contentResolver.query(
                TvContractCompat.Channels.CONTENT_URI,
                PreviewChannel.Columns.PROJECTION,
                null,
                null,
                null
            )?.use { cursor ->
                if (cursor.moveToFirst()) {
                    do {
                        add(PreviewChannel.fromCursor(cursor))
                    } while (cursor.moveToNext())
                }
            }
        }.find {
            providerId == it.internalProviderId
        }

    private fun getPreviewChannel(
        context: Context,
        providerId: String,
        channelLogo: Bitmap
    ): PreviewChannel {
        val hostname = context.getString(R.string.provider_host_name)
        val appName = context.getString(R.string.app_name)
        val appLinkIntentUri: Uri =
            Uri.parse("https://$hostname/?channel=$providerId")
        val existChannel = getExistChannel(context, providerId)
        return (existChannel?.let {
            PreviewChannel.Builder(it)
        } ?: PreviewChannel.Builder()).apply {
            setInternalProviderId(providerId)
            setLogo(channelLogo)
            setAppLinkIntentUri(appLinkIntentUri)
            setDisplayName(context.getString(R.string.provider_recommendation_title).toString())
            setDescription(appName)
        }.build()
    }

    /**
     * Lists preview programs visible through the provider. Only id, channel id, weight and content
     * id are read, so other fields of the returned programs stay unset. A null channelId keeps
     * every row; otherwise only rows of that channel are kept. Any exception is logged, and
     * whatever was collected before it is returned.
     */
    private fun getPreviewPrograms(
        context: Context,
        channelId: Long? = null,
    ): List<PreviewProgram> = ArrayList<PreviewProgram>().apply {
        try {
            context.contentResolver.query(
                TvContractCompat.PreviewPrograms.CONTENT_URI,
                arrayOf(
                    TvContractCompat.PreviewPrograms._ID,
                    TvContractCompat.PreviewPrograms.COLUMN_CHANNEL_ID,
                    TvContractCompat.PreviewPrograms.COLUMN_WEIGHT,
                    TvContractCompat.PreviewPrograms.COLUMN_CONTENT_ID
                ),
                null,
                null,
                null
            )?.let { cursor ->
                if (cursor.moveToFirst()) {
                    do {
                        PreviewProgram.fromCursor(cursor).also {
                            if (null == channelId || channelId == it.channelId) {
                                add(it)
                            }
                        }
                    } while (cursor.moveToNext())
                }
                cursor.close()
            }
        } catch (e: Exception) {
            LogTool.printErrorLog(TAG, "Error retrieving preview programs. ${e.message}")
        }
    }

    /**
     * Treats the device as a TV when the UI mode type is television or the leanback feature is
     * present. Any exception, including a failed cast of the service, gives false.
     */
    fun isDeviceTV(context: Context): Boolean = try {
        (((context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager).currentModeType == Configuration.UI_MODE_TYPE_TELEVISION)) ||
                context.packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK)
    } catch (_: Exception) {
        false
    }

    /**
     * Title and logo are resolved on the calling thread. The fetch and publish then run on a new
     * IO coroutine scope, so this call returns before any channel work is done.
     */
    fun performAddChannel(context: Context) {
        LogTool.printLog(TAG, "recommendation performAddChannel")
        @Suppress("LocalVariableName")
        val TITLE = context.getString(R.string.provider_recommendation_title)
        val logoIcon = BitmapFactory.decodeResource(context.resources, R.drawable.ic_launcher_round)
        CoroutineScope(Dispatchers.IO).launch {
            // Movies without an id map to an empty string instead of being dropped. A null
            // category or movie list gives an empty id list.
            VodTool.newCategory(VodTool.LATEST)?.movies?.map {
                it.id ?: ""
            }.orEmpty().let {
                VodTool.getItem(context, it) {
                    // At most 15 items are published: 40 resolved items give subList(0, 15), 6
                    // give all 6, and none publishes nothing. Passing true clears the existing
                    // programs of an existing channel before the upsert.
                    val total = min(it.size, 15)
                    if (total > 0) {
                        LogTool.printLog(TAG, "recommendation performAddChannel start adding")
                        upsertChannel(
                            context,
                            TITLE,
                            logoIcon,
                            it.subList(0, total),
                            true
                        )
                    }
                }
            }
        }
    }

    /**
     * Synchronized on the object, so concurrent removals run one at a time. Finds the channel
     * whose internal provider id equals channelTitle, deletes the channel row and then its preview
     * programs, and returns its id. Returns null when no channel matches.
     */
    @Synchronized
    fun removeChannel(context: Context, channelTitle: String): Long? {
        LogTool.printLog(TAG, "Removing channel from home screen: $channelTitle")
        return buildList {
            context.contentResolver.query(
                TvContractCompat.Channels.CONTENT_URI,
                PreviewChannel.Columns.PROJECTION,
                null,
                null,
                null
            )?.use { cursor ->
                if (cursor.moveToFirst()) {
                    do {
                        add(PreviewChannel.fromCursor(cursor))
                    } while (cursor.moveToNext())
                }
            }
        }.find {
            channelTitle == it.internalProviderId
        }?.let {
            context.contentResolver.delete(
                TvContract.buildChannelUri(it.id),
                null,
                null
            )
            val uri: Uri = TvContractCompat.buildPreviewProgramsUriForChannel(it.id)
            context.contentResolver.delete(uri, null, null)
            it.id
        }
    }

    fun resourceUri(resources: Resources, resId: Int): Uri = Uri.Builder()
        .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
        .authority(resources.getResourcePackageName(resId))
        .appendPath(resources.getResourceTypeName(resId))
        .appendPath(resources.getResourceEntryName(resId))
        .build()

    /**
     * Enqueues the periodic fetch worker under a fixed unique name with KEEP, so repeated calls
     * leave an already scheduled request and its interval unchanged. The interval is 12 hours on
     * TV devices and 8 hours elsewhere.
     */
    fun setupDailyFetchWorker(context: Context) {
        PeriodicWorkRequestBuilder<TvFetchVodWorker>(
            if (isDeviceTV(context)) 12L else 8L,
            TimeUnit.HOURS
        ).apply {
            setConstraints(
                Constraints.Builder().apply {
                    setRequiresCharging(false)
                    // The device-idle constraint exists only from API 23, so it is set only there.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        setRequiresDeviceIdle(false)
                    }
                    // The worker runs only with a connected network and a battery that is not low.
                    setRequiredNetworkType(NetworkType.CONNECTED)
                    setRequiresBatteryNotLow(true)
                    setRequiresStorageNotLow(false)
                }.build()
            )
        }.also {
            WorkManager.getInstance(context)
                .enqueueUniquePeriodicWork(
                    "gpVod",
                    ExistingPeriodicWorkPolicy.KEEP,
                    it.build()
                )
        }
    }

    /**
     * Creates or updates the channel whose internal provider id is channelTitle, upserts one
     * preview program per item in channelData, and returns the channel id.
     */
    @Suppress("LocalVariableName")
    fun upsertChannel(
        context: Context,
        channelTitle: String,
        channelLogo: Bitmap,
        channelData: List<VodItemResultObject>,
        deletePrograms: Boolean = false
    ): Long? {
        LogTool.printLog(TAG, "recommendation upsertChannel")
        // Check if channel already exists
        val existingChannel: PreviewChannel? = getExistChannel(context, channelTitle)
        val publishChannel: PreviewChannel = getPreviewChannel(context, channelTitle, channelLogo)
        val ANYONE_CAN_READ_CHANNEL = PreviewChannel.Columns.PROJECTION

        // An existing channel keeps its id and is updated in place; otherwise publishChannel
        // inserts it and returns the new id. With deletePrograms, program rows under
        // publishChannel.id are deleted before the update.
        val channelId = if (existingChannel != null) {
            LogTool.printLog(TAG, "recommendation existingChannel")
            if (deletePrograms) {
                val uri: Uri = TvContractCompat.buildPreviewProgramsUriForChannel(publishChannel.id)
                context.contentResolver.delete(uri, null, null)
            }
            // Channel already exists, update it.
            PreviewChannelHelper(context).updatePreviewChannel(existingChannel.id, publishChannel)
            existingChannel.id
        } else {
            LogTool.printLog(TAG, "recommendation publishChannel")
            // Channel does not exist, create a new one.
            PreviewChannelHelper(context).publishChannel(publishChannel)
        }
        LogTool.printLog(TAG, "recommendation channelId: $channelId")
        // hasBrowsable becomes true if any channel returned by this query is browsable. Browsable
        // is requested only when none is, and only on API 26 or later.
        var hasBrowsable = false
        // Look for any browsable channel of this app.
        context.contentResolver.query(
            TvContractCompat.Channels.CONTENT_URI, ANYONE_CAN_READ_CHANNEL,
            null, null, null
        )?.use {
            if (it.moveToFirst()) {
                do {
                    val channel = PreviewChannel.fromCursor(it)
                    hasBrowsable = hasBrowsable || channel.isBrowsable
                } while (it.moveToNext())
            }
        }
        if (!hasBrowsable && Build.VERSION.SDK_INT >= 26) {
            TvContract.requestChannelBrowsable(context, channelId)
        }
        //Insert programs to the channel.
        getPreviewPrograms(context, channelId).let { previews ->
            context.getString(R.string.provider_host_name).let { host ->
                channelData.forEach { item ->
                    previews.find {
                        // Items are matched to existing programs by content id equal to the item
                        // id, using the snapshot read before the loop, so duplicate item ids in
                        // one call both see the same old program.
                        it.contentId == item.id
                    }.let { previewProgram ->
                        (if (null == previewProgram) {
                            LogTool.printLog(TAG, "recommendation program ${item.cname} not exist.")
                            PreviewProgram.Builder()
                        } else {
                            LogTool.printLog(TAG, "recommendation program ${item.cname} exist.")
                            PreviewProgram.Builder(previewProgram)
                        }).apply {
                            item.copyToBuilder(this, channelId)
                            setChannelId(channelId)
                            setIntentUri(
                                Uri.parse("https://$host/?program=${item.id}&channel=$channelTitle")
                            )
                        }.build().let { program ->
                            try {
                                // New items are inserted and matched ones are updated by their
                                // existing id. Only IllegalArgumentException is caught per item,
                                // so a failing program is logged and the loop moves on to the next
                                // item.
                                if (null == previewProgram) {
                                    try {
                                        // A SecurityException from the insert is ignored, and the
                                        // log line below still runs. The parsed row id is not
                                        // kept.
                                        ContentUris.parseId(
                                            context.contentResolver.insert(
                                                TvContractCompat.PreviewPrograms.CONTENT_URI,
                                                program.toContentValues()
                                            )!!
                                        )
                                    } catch (_: SecurityException) {
                                    }
                                    LogTool.printLog(
                                        TAG,
                                        "recommendation Inserted program into channel: $program"
                                    )
                                } else {
                                    // need to update?
                                    PreviewChannelHelper(context).updatePreviewProgram(
                                        program.id,
                                        program
                                    )
                                    LogTool.printLog(
                                        TAG,
                                        "recommendation Updated program in channel: $program"
                                    )
                                }
                            } catch (e: IllegalArgumentException) {
                                LogTool.printErrorLog(
                                    TAG,
                                    "recommendation Unable to add program: $program, ${e.message}"
                                )
                            }
                        }
                    }
                }
            }
        }
        // The channel id is returned even when some programs could not be added.
        return channelId
    }

}
