/*
 * Background job that runs MainService with the Worker action and reports success once that call
 * returns.
 */
package com.nordatra.ui.worker

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.nordatra.ui.service.MainService

class MainWorker(context: Context, params: WorkerParameters)
    : Worker(context, params) {

    override fun doWork(): Result {

        MainService.run(applicationContext, MainService.Action.Worker)

        return Result.success()
    }
}
