package net.briteren.sdk;

import net.briteren.sdk.utils.Clog;

import java.util.List;

/**
 * One load: asks the ad server for a placement, then tries its entries in order until one loads.
 * After the last entry fails, the last failure's code is reported; an empty answer is
 * UNABLE_TO_FILL. An entry whose adapter can't be made counts as INTERNAL_ERROR.
 */
abstract class Mediation {
    private List<AdServerRequest.Entry> entries;
    private int next;
    private ResultCode lastCode = ResultCode.UNABLE_TO_FILL;
    private boolean active = true;

    /**
     * Makes the entry's adapter and asks it for an ad. It reports through loaded(attempt) or
     * failed(attempt, code), where attempt is the entry's number, attempt().
     */
    abstract void request(AdServerRequest.Entry entry) throws ReflectiveOperationException;

    /**
     * No entry loaded: the last code, or the ad server's failure.
     */
    abstract void onFailed(ResultCode errorCode);

    void start(String placementId, String query) {
        AdServerRequest.send(placementId, query, new AdServerRequest.Callback() {
            @Override
            public void onResponse(List<AdServerRequest.Entry> response) {
                entries = response;
                requestNext();
            }

            @Override
            public void onFailed(ResultCode errorCode) {
                if (active) {
                    active = false;
                    Mediation.this.onFailed(errorCode);
                }
            }
        });
    }

    /**
     * Stops this load: nothing more is tried or reported.
     */
    void cancel() {
        active = false;
    }

    /**
     * The number of the entry in use.
     */
    int attempt() {
        return next;
    }

    /**
     * True while the given attempt is the entry in use of a load still going on.
     */
    boolean isCurrent(int attempt) {
        return active && attempt == next;
    }

    /**
     * The attempt loaded: the load is over.
     */
    boolean loaded(int attempt) {
        if (!isCurrent(attempt)) {
            return false;
        }
        active = false;
        return true;
    }

    /**
     * The attempt failed: the next entry is tried.
     */
    void failed(int attempt, ResultCode errorCode) {
        if (isCurrent(attempt)) {
            lastCode = errorCode;
            requestNext();
        }
    }

    private void requestNext() {
        if (!active) {
            return;
        }
        if (next >= entries.size()) {
            active = false;
            onFailed(lastCode);
            return;
        }
        AdServerRequest.Entry entry = entries.get(next++);
        int attempt = next;
        try {
            request(entry);
        } catch (ReflectiveOperationException | ClassCastException | LinkageError e) {
            Clog.w(Clog.mediationLogTag, "Can't make adapter " + entry.className + ": " + e);
            failed(attempt, ResultCode.INTERNAL_ERROR);
        }
    }
}
