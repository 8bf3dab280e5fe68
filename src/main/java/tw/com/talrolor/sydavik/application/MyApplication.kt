/*
 * Runs process-wide startup. onCreate initializes Firebase, gives FileTool the app's private files
 * directory path, initializes SharedPreferencesTool with this context, and then registers
 * notification channels. manageChannel pairs two string-array resources by position and creates
 * one default-importance channel for each ID.
 */
package tw.com.talrolor.sydavik.application

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build

import android.app.Application

import tw.com.talrolor.sydavik.R
import tw.com.talrolor.sydavik.tool.FileTool
import tw.com.talrolor.sydavik.tool.SharedPreferencesTool

import com.google.firebase.FirebaseApp

class MyApplication : Application() {

    private fun manageChannel() {
        val manager =
            this.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        var index = 0
        val channelIds = this.resources.getStringArray(R.array.notification_channel_id_array)
        // Titles are looked up by each ID's position, so this array needs at least as many entries
        // as the ID array, or the loop throws ArrayIndexOutOfBoundsException.
        val channelTitles = this.resources.getStringArray(R.array.notification_channel_text_array)
        for (channelId in channelIds) {
            // Notification channels exist only on API 26 and above, so on older devices the loop
            // runs but creates nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = NotificationChannel(channelId,
                    channelTitles[index],
                    NotificationManager.IMPORTANCE_DEFAULT
                )
                manager.createNotificationChannel(channel)
            }
            index++
        }
    }

    override fun onCreate() {
        super.onCreate()
        FirebaseApp.initializeApp(this)
        FileTool.fileDir = this.filesDir.absolutePath
        SharedPreferencesTool.init(this)
        manageChannel()
    }
}
