/*
 * Carries report commands as content URIs. The static notify methods each build a URI from
 * buildBaseUri plus an operation segment and, for some, query parameters, then pass it to
 * ContentResolver.getType, catching any Throwable inside. The instance getType works the other
 * way: it splits a URI's path, picks an operation, reads query parameters and forwards the work to
 * the EventBus or to ReportManager. An instance resolves its LoaderContext and EventBus from
 * ResponseRegistry by app key, re-fetching either lazily while it is still null. The query,
 * insert, update and delete methods do nothing and return null or zero.
 */
package com.bytedance.sdk.component.report.impl.process.provider;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.sdk.component.eventlog.api.CacheEntry;
import com.bytedance.sdk.component.report.api.EventBus;
import com.bytedance.sdk.component.eventlog.api.LoaderContext;
import com.bytedance.sdk.component.report.api.ProviderBinding;
import com.bytedance.sdk.component.report.impl.ResponseRegistry;
import com.bytedance.sdk.component.log.TaggedLogger;
import com.bytedance.sdk.component.report.impl.manager.ReportManager;
import com.bytedance.sdk.component.payload.json.EventRecord;
import com.bytedance.sdk.component.report.impl.util.common.ReportTask;
import com.bytedance.sdk.component.report.impl.util.common.StringCodec;
import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.List;

public class ComponentProvider
{
    /**
     * Key into ResponseRegistry; info and dispatcher below are cached from the binding it selects.
     */
    private String appKey;
    private Context context;
    private EventBus dispatcher;
    private LoaderContext info;

    /**
     * Looks the binding up once and caches both values; if the binding held nulls, getInfo and
     * getDispatcher repeat the lookup on later calls.
     */
    public ComponentProvider(String appKey) {
        this.appKey = appKey;
        ProviderBinding binding = ResponseRegistry.getBinding(appKey);
        this.info = binding.getLoaderContext();
        this.dispatcher = binding.getEventBus();
    }

    /**
     * Sends a fixed operation with no parameters; a null context, a null resolver or any failure
     * ends the call silently.
     */
    public static void notifyCacheChanged(LoaderContext loaderContext)
    {
        if (loaderContext == null)
            return;
        try
        {
            ContentResolver cr = getResolver(loaderContext);
            if (cr == null)
                return;

            // The type returned by getType is discarded; the call is made only so the URI reaches
            // the provider that answers for it.
            String uri = buildBaseUri(loaderContext) + decrypt_string.decrypt(new int[]{35796, 181, 176, 152, 187, 179, 135, 160, 187, 164});
            cr.getType(Uri.parse(uri));
            return;
        }
        catch (Throwable throwable)
        {
            return;
        }
    }

    /**
     * Repeats the registry lookup on every call until a non-null EventBus is obtained, then keeps
     * it.
     */
    private EventBus getDispatcher()
    {
        if (dispatcher == null)
            dispatcher = ResponseRegistry.getBinding(appKey).getEventBus();
        return dispatcher;
    }

    /**
     * Same shape as notifyCacheChanged with a different operation suffix; the debug log runs
     * before the null check, so a null context is still logged.
     */
    public static void notifyReady(LoaderContext loaderContext)
    {
        TaggedLogger.logDebug(decrypt_string.decrypt(new int[]{28381, 174, 169, 188, 175, 169, 245, 244}), loaderContext);
        if (loaderContext == null)
            return;
        try
        {
            ContentResolver cr = getResolver(loaderContext);
            if (cr == null)
                return;

            String uri = buildBaseUri(loaderContext) + decrypt_string.decrypt(new int[]{8367, 206, 203, 227, 192, 200, 252, 219, 206, 221, 219});
            cr.getType(Uri.parse(uri));
            return;
        }
        catch (Throwable throwable)
        {
            return;
        }
    }

    /**
     * Same lazy pattern as getDispatcher, for the LoaderContext used by logging and ReportManager.
     */
    private LoaderContext getInfo()
    {
        if (info == null)
            info = ResponseRegistry.getBinding(appKey).getLoaderContext();
        return info;
    }

    // getType is used as a message channel: the third path segment selects the action
    public String getType(Uri uri) {
        LoaderContext info = getInfo();
        TaggedLogger.logDebug(decrypt_string.decrypt(new int[]{55625, 46, 44, 61, 61, 48, 57, 44, 97, 96}), info);
        EventBus ui = getDispatcher();
        // Without an EventBus no operation runs, including the two that only need ReportManager,
        // and the method returns null.
        if (ui == null) {
            TaggedLogger.logForced(decrypt_string.decrypt(new int[]{9168, 183, 181, 164, 132, 169, 160, 181, 240, 179, 181, 190, 164, 181, 162, 240, 185, 163, 240, 190, 165, 188, 188}), getInfo());
            return null;
        }

        String path = uri.getPath();
        String[] segments = path.split(decrypt_string.decrypt(new int[]{16860, 243}));
        String op = segments[2];
        // hashCode narrows to a case and equals confirms it, so a string whose hash collides with
        // a case but whose text differs reaches break and does nothing.
        switch (op.hashCode()) {
            case -482705237:
                if (op.equals(decrypt_string.decrypt(new int[]{32248, 140, 138, 153, 155, 147, 185, 156, 190, 153, 145, 148, 157, 156}))) {
                    String source = uri.getQueryParameter(decrypt_string.decrypt(new int[]{826, 94, 83, 94}));
                    // Forwards the raw query value, which may be null if the parameter is absent.
                    ReportManager.getInstance(getInfo()).onEvent(source);
                }
                break;
            case -171493183:
                if (op.equals(decrypt_string.decrypt(new int[]{17887, 190, 187, 147, 176, 184, 140, 171, 190, 173, 171}))) {
                    TaggedLogger.logDebug(decrypt_string.decrypt(new int[]{14508, 233, 218, 201, 194, 216, 252, 222, 195, 218, 197, 200, 201, 222, 229, 193, 220, 192, 145, 145, 145, 145, 205, 200, 140, 201, 218, 201, 194, 216, 140, 202, 217, 194, 207, 216, 197, 195, 194, 140, 219, 197, 192, 192, 140, 206, 201, 140, 223, 216, 205, 222, 216, 145, 145, 145, 145}), getInfo());
                    // Starts the EventBus; the matching stop is the next case.
                    ui.start();
                }
                break;
            case 964299715:
                if (op.equals(decrypt_string.decrypt(new int[]{62831, 14, 11, 35, 0, 8, 60, 27, 0, 31}))) {
                    TaggedLogger.logDebug(decrypt_string.decrypt(new int[]{29420, 169, 154, 137, 130, 152, 188, 158, 131, 154, 133, 136, 137, 158, 165, 129, 156, 128}), decrypt_string.decrypt(new int[]{63484, 193, 193, 193, 193, 157, 152, 220, 153, 138, 153, 146, 136, 220, 154, 137, 146, 159, 136, 149, 147, 146, 220, 139, 149, 144, 144, 220, 158, 153, 220, 143, 136, 147, 140, 193, 193, 193, 193}), getInfo());
                    ui.stop();
                }
                break;
            case 1025736635:
                if (op.equals(decrypt_string.decrypt(new int[]{18451, 114, 119, 95, 124, 116, 87, 122, 96, 99, 114, 103, 112, 123}))) {
                    TaggedLogger.logDebug(decrypt_string.decrypt(new int[]{29420, 169, 154, 137, 130, 152, 188, 158, 131, 154, 133, 136, 137, 158, 165, 129, 156, 128}), decrypt_string.decrypt(new int[]{15237, 225, 236, 246, 245, 228, 241, 230, 237, 165, 195, 208, 203, 218, 196, 193, 218, 192, 211, 192, 203, 209, 218, 193, 204, 214, 213, 196, 209, 198, 205}), getInfo());
                    // The parameter is decoded before EventRecord.parse; when parse returns null,
                    // nothing is dispatched.
                    CacheEntry saved = EventRecord.parse(StringCodec.decode(uri.getQueryParameter(decrypt_string.decrypt(new int[]{3627, 78, 93, 78, 69, 95}))));
                    if (saved != null) {
                        ui.dispatch(saved);
                    }
                }
                break;
            case 1131732929:
                if (op.equals(decrypt_string.decrypt(new int[]{53156, 208, 214, 197, 199, 207, 229, 192, 241, 214, 200}))) {
                    // Only this case is guarded, so a Throwable here is dropped, while an
                    // exception in any other case reaches the caller of getType.
                    try {
                        String sourceId = uri.getQueryParameter(decrypt_string.decrypt(new int[]{826, 94, 83, 94}));
                        // Boolean.valueOf yields true only for the text true in any letter case; a
                        // missing parameter gives false.
                        boolean isFeed = Boolean.valueOf(uri.getQueryParameter(decrypt_string.decrypt(new int[]{17337, 203, 220, 201, 213, 216, 218, 220})));
                        // The value is decoded once as a whole and each piece again below,
                        // matching the two encoding layers that notifyBatch applies.
                        String batch = StringCodec.decode(uri.getQueryParameter(decrypt_string.decrypt(new int[]{53878, 2, 4, 23, 21, 29})));
                        // String.split drops trailing empty strings, so a value ending in the
                        // separator yields no extra piece; for example enc(a), s, enc(b), s splits
                        // into enc(a) and enc(b).
                        String[] creativeIds = batch.split(decrypt_string.decrypt(new int[]{16110, 194}));
                        if (creativeIds.length > 0) {
                            List<String> list = new ArrayList<String>();
                            for (String id : creativeIds) {
                                String creativeId = StringCodec.decode(id);
                                // Pieces that decode to empty are skipped, so onBatch may receive
                                // an empty list.
                                if (!TextUtils.isEmpty(creativeId)) {
                                    list.add(creativeId);
                                }
                            }

                            ReportManager.getInstance(getInfo()).onBatch(sourceId, list, isFeed, null);
                        }
                    }
                    catch (Throwable th)
                    {
                    }
                }
                break;
            default:
                break;
        }

        return null;
    }

    /**
     * Builds prefix, separator, one of two segments, separator; equals is called on the constant,
     * so a null variant picks the second segment without throwing.
     */
    private static String buildBaseUri(LoaderContext loaderContext) {
        return new StringBuilder()
                .append(ReportTask.getUriPrefix(loaderContext))
                .append(decrypt_string.decrypt(new int[]{29251, 108}))
                .append(decrypt_string.decrypt(new int[]{12966, 197, 213, 204, 249, 203, 195, 194, 207, 199, 210, 207, 201, 200}).equals(loaderContext.getVariant()) ? decrypt_string.decrypt(new int[]{46039, 176, 165, 184, 186, 184, 165, 178, 136, 182, 179, 136, 187, 184, 176, 136, 178, 161, 178, 185, 163}) : decrypt_string.decrypt(new int[]{19176, 137, 140, 183, 132, 135, 143, 183, 141, 158, 141, 134, 156}))
                .append(decrypt_string.decrypt(new int[]{29251, 108}))
                .toString();
    }

    /**
     * A null ctx throws inside the try and comes back as null, which is how notifyDownload,
     * notifyBatch and notifyEvent treat a null context as a silent no-op.
     */
    private static ContentResolver getResolver(LoaderContext ctx) {
        try
        {
            if (ctx.getContext() != null)
                return ctx.getContext().getContentResolver();
            return null;
        }
        catch (Throwable ex)
        {
            return null;
        }
    }

    /**
     * A null entry returns at once; the entry is serialized and encoded so it travels as one query
     * value.
     */
    public static void notifyDownload(CacheEntry e, LoaderContext ctx) {
        if (e == null)
            return;
        try
        {
            ContentResolver cr = getResolver(ctx);
            if (cr == null)
                return;

            String itemId = StringCodec.encode(e.serialize());
            String uri = buildBaseUri(ctx) + decrypt_string.decrypt(new int[]{39459, 66, 71, 111, 76, 68, 103, 74, 80, 83, 66, 87, 64, 75}) + decrypt_string.decrypt(new int[]{57058, 221, 135, 148, 135, 140, 150, 223}) + itemId;
            cr.getType(Uri.parse(uri));
            // Logged only after getType returned normally; a failure goes to the error log
            // instead.
            TaggedLogger.logDebug(decrypt_string.decrypt(new int[]{50027, 15, 2, 24, 27, 10, 31, 8, 3, 75, 14, 29, 14, 5, 31, 75, 12, 14, 31, 63, 18, 27, 14, 75, 14, 5, 15, 75}), ctx);
        }
        catch (Throwable ex)
        {
            // The message carries only ex.toString(), not the stack trace.
            TaggedLogger.logError(decrypt_string.decrypt(new int[]{27563, 207, 194, 216, 219, 202, 223, 200, 195, 139, 206, 221, 206, 197, 223, 139, 255, 195, 217, 196, 220, 202, 201, 199, 206, 145}) + ex.toString(), ctx);
        }
    }

    /**
     * An empty sourceId, a null list or an empty list returns before any encoding.
     */
    public static void notifyBatch(String sourceId, List<String> creativeIds, boolean isFeed, LoaderContext ctx) {
        if (TextUtils.isEmpty(sourceId) || creativeIds == null || creativeIds.isEmpty())
            return;
        try
        {
            // every id is followed by the separator, the last one included
            StringBuilder creativesString = new StringBuilder();
            for (String creativeId : creativeIds)
            {
                // Each id is encoded before joining, and the joined string is encoded again, so
                // separators inside an id cannot split it on the receiving side.
                creativesString.append(StringCodec.encode(creativeId));
                creativesString.append(decrypt_string.decrypt(new int[]{39634, 254}));
            }

            String creativesStringEnc = StringCodec.encode(creativesString.toString());
            // isFeed is concatenated as text, giving true or false.
            String query = decrypt_string.decrypt(new int[]{3460, 187, 224, 237, 224, 185}) + sourceId
                    + decrypt_string.decrypt(new int[]{9488, 54, 100, 98, 113, 115, 123, 45}) + creativesStringEnc
                    + decrypt_string.decrypt(new int[]{29664, 198, 146, 133, 144, 140, 129, 131, 133, 221})
                    + isFeed;

            // The resolver is fetched only after the query is built, so a missing resolver
            // discards that work and returns.
            ContentResolver cr = getResolver(ctx);
            if (cr == null) return;
            String uri = buildBaseUri(ctx) + decrypt_string.decrypt(new int[]{41983, 139, 141, 158, 156, 148, 190, 155, 170, 141, 147}) + query;
            cr.getType(Uri.parse(uri));
        }
        catch (Throwable th)
        {
        }
    }

    /**
     * Rejects a null or empty sourceId; sourceId is appended without encoding, unlike the values
     * in notifyDownload and notifyBatch.
     */
    public static void notifyEvent(String sourceId, LoaderContext ctx) {
        if (TextUtils.isEmpty(sourceId))
            return;
        try
        {
            ContentResolver cr = getResolver(ctx);
            if (cr == null)
                return;

            String namespaze = buildBaseUri(ctx);
            String uri = namespaze + decrypt_string.decrypt(new int[]{49454, 90, 92, 79, 77, 69, 111, 74, 104, 79, 71, 66, 75, 74}) + decrypt_string.decrypt(new int[]{13227, 148, 207, 194, 207, 150}) + String.valueOf(sourceId);
            cr.getType(Uri.parse(uri));
        }
        catch (Throwable ex)
        {
        }
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * The constant is compared against appKey, so a null appKey falls to the second name.
     */
    public String getName() {
        if (decrypt_string.decrypt(new int[]{63364, 231, 247, 238, 219, 233, 225, 224, 237, 229, 240, 237, 235, 234}).equals(appKey)) {
            return decrypt_string.decrypt(new int[]{36814, 169, 188, 161, 163, 161, 188, 171, 145, 175, 170, 145, 162, 161, 169, 145, 171, 184, 171, 160, 186});
        }

        return decrypt_string.decrypt(new int[]{32948, 213, 208, 235, 216, 219, 211, 235, 209, 194, 209, 218, 192});
    }

    /**
     * Has no body; the constructor already performs the binding lookup.
     */
    public void init()
    {
    }

    /**
     * Always returns null; no data is served through queries.
     */
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder)
    {
        return null;
    }

    /**
     * Inserts nothing and returns null.
     */
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    /**
     * Reports zero rows updated without touching any data.
     */
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs)
    {
        return 0;
    }

    /**
     * Reports zero rows deleted without touching any data.
     */
    public int delete(Uri uri, String selection, String[] selectionArgs)
    {
        return 0;
    }

}
