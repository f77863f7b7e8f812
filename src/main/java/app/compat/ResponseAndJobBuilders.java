/*
 * Reads translated text from a view translation response, marks a job as expedited and attaches
 * extras to a content info builder.
 */
package app.compat;

import android.app.job.JobInfo;
import android.os.Bundle;
import android.view.ContentInfo;
import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationResponse;

public final class ResponseAndJobBuilders {
    public static TranslationResponseValue getTranslationResponseValue(ViewTranslationResponse response) {
        // Uses the "android:text" key, the same key that
        // MetricsAndContentBuilders.setTranslationRequestValue writes requests under, so each
        // response value matches its request.
        return response.getValue("android:text");
    }

    public static void setJobExpedited(JobInfo.Builder builder) {
        builder.setExpedited(true);
    }

    public static void setContentInfoExtras(ContentInfo.Builder builder, Bundle bundle) {
        builder.setExtras(bundle);
    }
}
