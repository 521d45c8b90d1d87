package com.torrelia.care.viewer.push.oppo;

import static org.junit.Assert.assertEquals;

import com.evlevio.smarthome.viewer.SdkTestSupport;
import com.hm.base.utils.JsonSerializer;
import com.torrelia.care.push.oppo.model.MySptDataMessage;
import com.torrelia.care.viewer.push.mediapush.PushHandler;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;

/** A camera's push as OPPO's service hands it over: the push JSON as content, the notification title and body beside it. */
@RunWith(RobolectricTestRunner.class)
public class OPPOPushServiceTest {

    private static final String DEVICE = "0400000100000000";

    /** The push is titled with the message's title, not its JSON. */
    @Test
    public void pushTakesTheMessagesTitle() throws Exception {
        SdkTestSupport.startSignedIn(new ArrayList<>());
        // The handler keeps the application it was made in; this test's is a new one.
        ReflectionHelpers.setStaticField(PushHandler.class, "instance", null);
        String content = "{\"media_info\":{\"Version\":\"2\",\"DID\":\"" + DEVICE + "\",\"AIIoTType\":\"1000\","
                + "\"AIIoTID\":\"0\",\"EventID\":\"100000\",\"PushFlag\":\"1\"}}";
        String message = new JSONObject().put("title", "Camera").put("content", content).put("body", "Motion detected").toString();
        Robolectric.buildService(OPPOPushService.class).create().get()
                .processMessage(RuntimeEnvironment.getApplication(), JsonSerializer.fromJson(message, MySptDataMessage.class));
        SdkTestSupport.idle(1);

        assertEquals("Camera", PushHandler.getInstance().getMediaInfoBean().getTitle());
    }
}
