/*
 * Starts a client report by recording a fresh report id in SdkSettings and queuing a
 * ClientReportTask on the shared thread pool. It also formats the client_time value that task
 * sends.
 */
package com.geetest.onelogin.request;

import com.geetest.onelogin.core.SdkSettings;
import com.geetest.onelogin.model.RequestParams;
import com.geetest.onelogin.utils.IdUtils;
import com.geetest.onelogin.utils.ThreadPool;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

/**
 * @Description one-click login report info
 */
public class ReportHelper {

    public static void report(RequestParams params, String code, JSONObject metadata, String processId) {
        // A new id is set on each call, before the task is queued.
        SdkSettings.getInstance().setReportId(IdUtils.newId());
        ThreadPool.getInstance().execute(new ClientReportTask(processId, code, metadata, params));
    }

    public static String formatTime(long millis) {
        // Creates a new formatter on each call because SimpleDateFormat is not thread-safe and
        // this runs on pool threads. It uses the device's default time zone and locale.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }
}
