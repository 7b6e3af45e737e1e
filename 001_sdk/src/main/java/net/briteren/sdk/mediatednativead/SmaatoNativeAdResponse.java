/*
 * Holds one loaded Smaato native ad as the mediation layer's response object. setResources copies
 * title, text, call to action, rating, first image and icon from the renderer's assets, turning
 * drawables into bitmaps. registerViews runs on the main thread: it hands clickable views and the
 * ad view to the renderer, fills icon and media containers, tags the view with this response and
 * keeps a weak reference that the listener's visibility check reads. An expired flag, set by a
 * runnable that TTL expiry and destroy post to the main handler, blocks registration. Getters for
 * fields Smaato does not supply return null or fixed defaults.
 */
package net.briteren.sdk.mediatednativead;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.smaato.sdk.nativead.NativeAdAssets;
import com.smaato.sdk.nativead.NativeAdRenderer;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

import net.briteren.sdk.BaseNativeAdResponse;
import net.briteren.sdk.NativeAdEventListener;
import net.briteren.sdk.NativeAdResponse;
import net.briteren.sdk.NativeAdView;
import net.briteren.sdk.R;
import net.briteren.sdk.utils.Clog;

public class SmaatoNativeAdResponse extends BaseNativeAdResponse {

    private String title;
    private String description;
    private String imageUrl;
    private String iconUrl;
    private String callToAction;
    private Bitmap icon;
    private Bitmap coverImage;
    private String sponsoredBy = "";
    private String creativeId = "";
    /**
     * A size of -1 by -1 means unknown; nothing in this class sets either size.
     */
    private ImageSize mainImageSize = new ImageSize(-1, -1);
    private ImageSize iconSize = new ImageSize(-1, -1);
    private String additionalDescription = "";
    private String vastXML = "";
    private String privacyLink = "";
    private Rating rating;
    /**
     * Never filled here; getNativeElements returns this same empty map instance.
     */
    private HashMap<String, Object> nativeElements = new HashMap<>();
    private NativeAdAssets smaatoAssets;
    private NativeAdRenderer smaatoRenderer;
    /**
     * Set only by a successful registration; unregisterViews calls destroy only when it is
     * non-null.
     */
    private View registeredView;
    private boolean expired = false;
    /**
     * Makes registration one-time per response; nothing here resets it.
     */
    private boolean registered = false;
    private List<View> registeredClickables;
    private Handler smaatoNativeExpiredHandler;
    private Runnable runnable;
    private NativeAdEventListener listener;
    /**
     * Read by the listener's delayed visibility check; null until a registration succeeds.
     */
    private WeakReference<View> viewWeakReference = null;

    public SmaatoNativeAdResponse(NativeAdRenderer smaatoRenderer) {
        this.smaatoRenderer = smaatoRenderer;
        // Marks the response expired on the main thread; destroy and Smaato's TTL expiry post it.
        this.smaatoNativeExpiredHandler = new Handler(Looper.getMainLooper());
        this.runnable = new Runnable() {
            @Override
            public void run() {
                expired = true;
            }
        };
    }

    /**
     * The flag is written by a runnable posted to the main handler, so it changes on the same
     * thread that reads it in the registration runnables, and a registration that runs first can
     * remove it from the queue.
     */
    void onTtlExpired() {
        smaatoNativeExpiredHandler.post(runnable);
    }


    /**
     * Returns false only for a null renderer; otherwise it always succeeds, even with empty
     * assets.
     */
    boolean setResources(NativeAdRenderer nativeAdRenderer) {

        if (nativeAdRenderer != null) {
            smaatoAssets = nativeAdRenderer.getAssets();
            this.title = this.smaatoAssets.title();
            this.description = this.smaatoAssets.text();
            this.callToAction = this.smaatoAssets.cta();
            if (this.smaatoAssets.rating() != null) {
                // Smaato's rating is stored against a scale of 5.0.
                this.rating = new Rating(this.smaatoAssets.rating(), 5.0);
            }
            // Only the first image is used; with an empty list imageUrl and coverImage stay null.
            if (!this.smaatoAssets.images().isEmpty()) {
                this.imageUrl = this.smaatoAssets.images().get(0).uri().toString();
                this.coverImage = drawableToBitmap(this.smaatoAssets.images().get(0).drawable());
            }
            if (this.smaatoAssets.icon() != null) {
                this.iconUrl = this.smaatoAssets.icon().uri().toString();
                this.icon = drawableToBitmap(this.smaatoAssets.icon().drawable());
            }
            this.sponsoredBy = this.smaatoAssets.sponsored();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Only a BitmapDrawable can be converted; any other drawable type, or null, gives null, which
     * leaves the shown ImageView blank.
     */
    public Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable != null && drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        return null;
    }


    // ************************************************************************ //
    // ******************************* Native Ad ******************************* //
    // ************************************************************************ //
    @Override
    public void registerViews(final NativeAdView view, final NativeAdEventListener listener) {
        if (view == null) {
            Clog.e(Clog.nativeLogTag, "Views is not valid for registering");
            return;
        }
        // Registration is posted to the main thread, so every condition below is checked when the
        // runnable runs, not when registerViews is called.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                // A view already tagged with a response is refused; unregisterViews clears the tag
                // so the view can be reused.
                if (view.getTag(R.string.am_native_tag) != null) {
                    Clog.e(Clog.nativeLogTag, "View has alredy been registered, please unregister before reuse");
                    return;
                }
                // Registration happens at most once per response and never after the expired flag
                // is set; isValid comes from the base class.
                if (isValid() && smaatoAssets != null && !registered && !expired) {

                    smaatoRenderer.registerForClicks(view.getClickableViews());
                    smaatoRenderer.registerForImpression(view);

                    // Put the loaded icon and cover image into the designated containers
                    if (view.getIconView() != null) {
                        // A new ImageView fills the container and replaces its children, and
                        // adjustViewBounds keeps the bitmap's aspect ratio; a null icon leaves it
                        // empty.
                        ImageView imageView = new ImageView(view.getContext());
                        imageView.setImageBitmap(icon);
                        imageView.setAdjustViewBounds(true);
                        view.getIconView().removeAllViews();
                        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        view.getIconView().addView(imageView, layoutParams);
                    }

                    if (view.getMediaView() != null) {
                        ImageView imageView = new ImageView(view.getContext());
                        imageView.setImageBitmap(coverImage);
                        imageView.setAdjustViewBounds(true);
                        view.getMediaView().removeAllViews();
                        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        view.getMediaView().addView(imageView, layoutParams);

                    }

                    registeredView = view;

                    if (smaatoNativeExpiredHandler != null) {
                        // Drops an expiry runnable that is queued but has not run yet, so a TTL
                        // callback posted just before registration does not mark this ad expired;
                        // later posts still do.
                        smaatoNativeExpiredHandler.removeCallbacks(runnable);
                    }
                    registered = true;
                    view.setTag(R.string.am_native_tag, SmaatoNativeAdResponse.this);
                    viewWeakReference = new WeakReference<View>(view);
                }
                // The listener is stored even when registration was skipped for expiry or a second
                // call, but not when the tag check returned early.
                SmaatoNativeAdResponse.this.listener = listener;
            }
        });
    }

    public WeakReference<View> getViewWeakReference() {
        return viewWeakReference;
    }

    /**
     * Unlike the NativeAdView variant, mediaView is not used and no image containers are filled;
     * the impression view is registered only after the view is tagged.
     */
    @Override
    public void registerViews(final View view, final View mediaView, final List<View> clickViews,
                              final NativeAdEventListener listener) {
        if (view == null) {
            Clog.e(Clog.nativeLogTag, "View is not valid for registering");
            return;
        }
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (view.getTag(R.string.am_native_tag) != null) {
                    Clog.e(Clog.nativeLogTag, "View has already benn registered, please unregister before reuse");
                    return;
                }
                if (isValid() && smaatoAssets != null && !registered && !expired) {

                    smaatoRenderer.registerForClicks(clickViews);
                    registeredView = view;

                    if (smaatoNativeExpiredHandler != null) {
                        smaatoNativeExpiredHandler.removeCallbacks(runnable);
                    }
                    registered = true;
                    view.setTag(R.string.am_native_tag, SmaatoNativeAdResponse.this);
                    viewWeakReference = new WeakReference<View>(view);

                    // The whole root view is what the renderer tracks for impressions.
                    smaatoRenderer.registerForImpression(view);
                }
                SmaatoNativeAdResponse.this.listener = listener;
            }
        });
    }

    /**
     * Runs on the main thread, destroys the ad only if a registration succeeded, and clears the
     * view's tag either way.
     */
    @Override
    public void unregisterViews(final NativeAdView view) {
        if (view == null) {
            return;
        }
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Expiry is only logged here; unregistering still goes ahead.
                if (hasExpired()) {
                    Clog.d(Clog.mediationLogTag, "This NativeAdResponse has expired.");
                }
                if (smaatoAssets != null && registeredView != null) {
                    destroy();
                }
                if (view.getTag(R.string.am_native_tag) != null) {
                    view.setTag(R.string.am_native_tag, null);
                }
            }
        });
    }

    /**
     * Called by the listener on a click; does nothing until a registration call has stored a
     * listener.
     */
    void onAdClicked() {
        if (listener != null) {
            listener.onAdWasClicked();
        }
    }

    void onAdWillLeaveApplication() {
        if (listener != null) {
            listener.onAdWillLeaveApplication();
        }
    }

    /**
     * Removing before posting leaves exactly one queued runnable, which marks the response expired
     * on a later pass of the main loop, so any later registerViews is refused.
     */
    @Override
    public void destroy() {
        super.destroy();
        if (smaatoNativeExpiredHandler != null) {
            smaatoNativeExpiredHandler.removeCallbacks(runnable);
            smaatoNativeExpiredHandler.post(runnable);
        }
    }

    @Override
    public Network getNetworkIdentifier() {
        return Network.SMAATO;
    }

    @Override
    public String getCreativeId() {
        return null;
    }

    @Override
    public String getTitle() {
        return this.title;
    }

    @Override
    public String getSponsoredBy() {
        return this.sponsoredBy;
    }

    @Override
    public String getDescription() {
        return this.description;
    }

    @Override
    public String getDesc2() {
        return null;
    }

    @Override
    public String getCallToAction() {
        return this.callToAction;
    }

    @Override
    public String getLikes() {
        return null;
    }

    @Override
    public String getDownloads() {
        return null;
    }

    @Override
    public String getPrice() {
        return null;
    }

    @Override
    public String getSalePrice() {
        return null;
    }

    @Override
    public String getPhone() {
        return null;
    }

    @Override
    public String getAddress() {
        return null;
    }

    @Override
    public String getDisplayUrl() {
        return null;
    }

    @Override
    public HashMap<String, Object> getNativeElements() {
        return this.nativeElements;
    }

    @Override
    public String getImageUrl() {
        return this.imageUrl;
    }

    @Override
    public Rating getAdStarRating() {
        return this.rating;
    }

    @Override
    public boolean hasExpired() {
        return this.expired;
    }

    /**
     * registerViews reads coverImage when its posted runnable runs, so a bitmap set before then is
     * the one shown in the media container.
     */
    @Override
    public void setImage(Bitmap image) {
        this.coverImage = image;
    }

    @Override
    public Bitmap getImage() {
        return this.coverImage;
    }

    @Override
    public ImageSize getImageSize() {
        return this.mainImageSize;
    }

    @Override
    public String getAdditionalDescription() {
        return null;
    }

    @Override
    public String getIconUrl() {
        return this.iconUrl;
    }

    @Override
    public Bitmap getIcon() {
        return this.icon;
    }

    /**
     * Like setImage, this replaces the bitmap that a pending registration puts into the icon
     * container.
     */
    @Override
    public void setIcon(Bitmap icon) {
        this.icon = icon;
    }

    @Override
    public ImageSize getIconSize() {
        return this.iconSize;
    }

    @Override
    public void setCreativeId(String creativeId) {

    }

    @Override
    public String getVastXml() {
        return null;
    }

    @Override
    public String getPrivacyLink() {
        return null;
    }

}
