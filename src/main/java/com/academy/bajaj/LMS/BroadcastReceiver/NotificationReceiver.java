/*
 * Cancels the notification whose id is carried in the "notificationId" extra of the received
 * intent.
 */
package com.academy.bajaj.LMS.BroadcastReceiver;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NotificationReceiver extends BroadcastReceiver {


    @Override
    public void onReceive(Context context, Intent intent) {
        // If the extra is missing, id 0 is used, and notification 0 is cancelled.
        int notificationId = intent.getIntExtra("notificationId", 0);

        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(notificationId);
    }
}
