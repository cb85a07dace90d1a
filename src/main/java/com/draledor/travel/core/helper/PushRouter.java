/*
 * Parses a push payload from JSON and opens the matching screen through Navigator, chosen by the
 * payload's schema string. Empty input, unparsable-to-null payloads and a null schema return
 * without doing anything. A schema that matches no case is ignored as well.
 */
package com.draledor.travel.core.helper;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.draledor.travel.api.model.Push;

public class PushRouter {

    public static void routePush(Context context, String pushJson) {
        if (TextUtils.isEmpty(pushJson)) {
            return;
        }
        Gson gson = new Gson();
        Push push = gson.fromJson(pushJson, Push.class);
        if (push == null || push.getSchema() == null) {
            return;
        }

        switch (push.getSchema()) {


            case "hst://subject":

                Navigator.openTopicCover(context, push.getSubjectId());
                break;

            case "hst://article":
                Navigator.openNormalArticle(context, push.getArticleId());
                break;

            case "hst://36hours":
                Navigator.openHour36Article(context, push.getHours36Id());
                break;
            // The journey case has no break, so both journey and hotel schemas open the journey
            // screen with getJourneyId.
            case "hst://journey":

            case "hst://hotel":
                Navigator.openJourney(context, push.getJourneyId());
                break;

            case "hst://order":

                Navigator.openOrder(context, push.getOrderNo());
                break;

            case "hst://link":

                Navigator.openWeb(context, push.getUrl(), "");
                break;
        }
    }
}
