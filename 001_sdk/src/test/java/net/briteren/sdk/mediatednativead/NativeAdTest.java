/*
 * Robolectric tests of the native ad flow as an app uses it. load fetches a NativeAdResponse for
 * the smaato-native placement through the test ad server, and bind registers that response on a
 * NativeAdView from TestAds and then idles the main looper. Tracking is checked by looking for
 * /track requests on the same server. Some tests call SmaatoNativeAd or its listener directly,
 * with a Recorder as the controller, to see adapter-level events. Click callbacks meant for the
 * app are kept apart in appEvents.
 */
package net.briteren.sdk.mediatednativead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.smaato.sdk.nativead.NativeAd;
import com.smaato.sdk.nativead.NativeAdError;

import net.briteren.sdk.AdapterTest;
import net.briteren.sdk.NativeAdEventListener;
import net.briteren.sdk.NativeAdRequest;
import net.briteren.sdk.NativeAdResponse;
import net.briteren.sdk.NativeAdView;
import net.briteren.sdk.R;
import net.briteren.sdk.TargetingParameters;
import net.briteren.sdk.TestAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NativeAdTest extends AdapterTest {
    /**
     * requested appends an event name to this prefix, such as impression, view or click.
     */
    private static final String TRACK = "/track?placement=smaato-native&event=";

    private final List<String> appEvents = new ArrayList<>();
    private final NativeAdEventListener appListener = new NativeAdEventListener() {
        @Override
        public void onAdWasClicked() {
            appEvents.add("clicked");
        }

        @Override
        public void onAdWillLeaveApplication() {
            appEvents.add("leaving");
        }
    };

    /**
     * Each call uses a fresh Recorder, so the response it returns always comes from this load.
     */
    private NativeAdResponse load() {
        TestAds.Recorder recorder = new TestAds.Recorder();
        NativeAdRequest request = new NativeAdRequest(activity, "smaato-native");
        request.setListener(recorder);
        request.loadAd();
        recorder.await("loaded");
        return recorder.response;
    }

    private NativeAdView adView() {
        return TestAds.nativeAdView(activity);
    }

    /**
     * Idling lets registration work posted to the main looper finish before the caller inspects
     * the view.
     */
    private void bind(NativeAdResponse response, NativeAdView view) {
        response.registerViews(view, appListener);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private boolean requested(String event) {
        return server.getRequests().contains(TRACK + event);
    }

    @Test
    public void nativeAdLoadsWithItsImagesAndRating() {
        NativeAdResponse response = load();
        assertNotNull(response.getAdStarRating());
        // The loaded main image is expected to be 1200 pixels wide and the icon 64.
        assertEquals(1200, response.getImage().getWidth());
        assertEquals(64, response.getIcon().getWidth());
    }

    @Test
    public void registerViewsPlacesTheImagesAndATaggedViewWaitsForUnregister() {
        NativeAdResponse first = load();
        NativeAdView view = adView();
        bind(first, view);
        assertSame(first.getIcon(), ((android.graphics.drawable.BitmapDrawable)
                ((ImageView) view.getIconView().getChildAt(0)).getDrawable()).getBitmap());
        assertSame(first.getImage(), ((android.graphics.drawable.BitmapDrawable)
                ((ImageView) view.getMediaView().getChildAt(0)).getDrawable()).getBitmap());
        assertTrue(view.getClickableViews().get(0).hasOnClickListeners());
        // The view is tagged with the response bound to it, and a different response cannot take
        // the view over until that tag is cleared.
        assertSame(first, view.getTag(R.string.am_native_tag));

        NativeAdResponse second = load();
        bind(second, view);
        // Binding the second response changes nothing while the first still holds the tag.
        assertSame(first, view.getTag(R.string.am_native_tag));

        // Unregistering the first response clears the tag, and only after that does the second
        // response bind.
        first.unregisterViews(view);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(view.getTag(R.string.am_native_tag));
        bind(second, view);
        assertSame(second, view.getTag(R.string.am_native_tag));
    }

    @Test
    public void anImpressionOnScreenIsConfirmedOneSecondLater() {
        NativeAdView view = adView();
        // The view gets a 300 by 300 layout on screen, which the later view confirmation needs.
        activity.setContentView(view, new FrameLayout.LayoutParams(300, 300));
        bind(load(), view);
        TestAds.waitFor(() -> requested("impression"));
        assertFalse(requested("view"));
        // The view event is not sent right away; it comes after one more second of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestAds.waitFor(() -> requested("view"));
    }

    @Test
    public void anImpressionOffScreenIsNotConfirmed() {
        TestAds.Recorder controller = new TestAds.Recorder();
        // Calls the adapter directly with a view that is never attached to the activity, so the
        // impression fires but no confirmation follows it.
        new SmaatoNativeAd().requestNativeAd(activity, "", "space", controller, new TargetingParameters());
        controller.await("loaded");
        NativeAdView view = adView();
        bind(controller.response, view);
        controller.await("impression");
        // Two seconds pass with no view event, although one second was enough in the on-screen
        // test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(Arrays.asList("loaded", "impression"), controller.events);
    }

    @Test
    public void aClickReachesTheAppAndThenTheClickUrl() {
        NativeAdView view = adView();
        bind(load(), view);
        // The app's listener hears the click synchronously, while the click tracking request
        // arrives later.
        view.getClickableViews().get(0).performClick();
        assertEquals(Collections.singletonList("clicked"), appEvents);
        TestAds.waitFor(() -> requested("click"));
    }

    @Test
    public void smaatoErrorsMapToResultCodes() {
        TestAds.Recorder controller = new TestAds.Recorder();
        SmaatoNativeAdListener listener = new SmaatoNativeAdListener(controller);
        for (NativeAdError error : NativeAdError.values()) {
            // Every NativeAdError is fed in declared order, and the expected list pairs with them
            // by position, so the list length must match the enum's size.
            listener.onAdFailedToLoad(null, error);
        }
        assertEquals(Arrays.asList("failed UNABLE_TO_FILL", "failed INVALID_REQUEST", "failed NETWORK_ERROR",
                "failed INTERNAL_ERROR", "failed INTERNAL_ERROR"), controller.events);
    }

    @Test
    public void anExpiredOrDestroyedResponseNoLongerBinds() {
        NativeAdResponse destroyed = load();
        // A destroyed response leaves the view untagged and puts no icon into it.
        destroyed.destroy();
        NativeAdView view = adView();
        bind(destroyed, view);
        assertNull(view.getTag(R.string.am_native_tag));
        assertEquals(0, view.getIconView().getChildCount());

        NativeAdResponse expiring = load();
        // Advancing the looper by the Smaato TTL makes the response report itself expired, and an
        // expired response binds nothing, just like a destroyed one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(NativeAd.TTL_MILLIS));
        assertTrue(expiring.hasExpired());
        bind(expiring, view);
        assertNull(view.getTag(R.string.am_native_tag));
    }
}
