/*
 * Runs two Glide requests, thumbRequest and fullRequest, as a single Request under an optional
 * parent, making every state change under the shared requestLock. The thumb is the request that
 * counts: only it may set the image, the status queries read only thumbState, and its success or
 * failure goes up to the parent. Its success also clears a full request that is still unfinished.
 * begin starts the full request before the thumb, while clear and pause act on both. Both request
 * fields must be set before begin, clear, pause or isAnyResourceSet, since these call them without
 * null checks.
 */
package app.request;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.RequestCoordinator;

public final class ThumbnailRequestCoordinator implements RequestCoordinator, Request {

    /**
     * Java monitors are reentrant, so methods holding this lock can still call each other; for
     * example, canSetImage calls isAnyResourceSet.
     */
    public final Object requestLock;
    public final RequestCoordinator parentCoordinator;
    public volatile Request fullRequest;
    public volatile Request thumbRequest;
    // States: 1 running, 2 paused, 3 cleared, 4 succeeded, 5 failed
    public int fullState = 3;
    public int thumbState = 3;
    /**
     * True only inside begin. If full.begin() calls back into clear() on this thread, clear resets
     * the flag and the thumb is not started.
     */
    public boolean isStarting;

    public ThumbnailRequestCoordinator(Object requestLock, RequestCoordinator parentCoordinator) {
        this.requestLock = requestLock;
        this.parentCoordinator = parentCoordinator;
    }

    /**
     * Walks up the parent chain: with no parent this coordinator is the root, otherwise the
     * parent's root is returned.
     */
    @Override
    public final RequestCoordinator getRoot() {
        synchronized(this.requestLock) {
            RequestCoordinator parentCoordinator = this.parentCoordinator;
            RequestCoordinator root;
            if (parentCoordinator != null) {
                root = parentCoordinator.getRoot();
            } else {
                root = this;
            }

            return root;
        }
    }

    @Override
    public final void onRequestSuccess(Request request) {
        synchronized(this.requestLock) {
            // Any request other than fullRequest is treated as the thumb. It marks thumbState
            // succeeded, reports this coordinator to the parent, and clears a full request that
            // has neither succeeded nor failed. For example, fullState 1 leads to full.clear(),
            // while fullState 4 does not.
            if (!request.equals(this.fullRequest)) {
                thumbState = 4;
                RequestCoordinator parentCoordinator = this.parentCoordinator;
                if (parentCoordinator != null) {
                    parentCoordinator.onRequestSuccess(this);
                }

                if (!(fullState == 4 || fullState == 5)) {
                    Request full = this.fullRequest;
                    full.clear();
                }
            } else {
                fullState = 4;
            }
        }
    }

    /**
     * Compares without taking the lock, checking the thumb requests first and then the full ones.
     * A null field matches only a null field, both pairs must match, and any other type gives
     * false.
     */
    @Override
    public final boolean isEquivalentTo(Request other) {
        boolean equivalent;
        if (other instanceof ThumbnailRequestCoordinator) {
            ThumbnailRequestCoordinator otherThumbnail = (ThumbnailRequestCoordinator)other;
            if (this.thumbRequest == null) {
                equivalent = otherThumbnail.thumbRequest == null;
            } else {
                equivalent = this.thumbRequest.isEquivalentTo(otherThumbnail.thumbRequest);
            }

            if (equivalent) {
                if (this.fullRequest == null) {
                    equivalent = otherThumbnail.fullRequest == null;
                } else {
                    equivalent = this.fullRequest.isEquivalentTo(otherThumbnail.fullRequest);
                }

                if (equivalent) {
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public final boolean isAnyResourceSet() {
        synchronized(this.requestLock) {
            boolean result;
            // True when either child has a resource; for example, a full request with a resource
            // and an empty thumb gives true.
            if (!this.fullRequest.isAnyResourceSet() && !this.thumbRequest.isAnyResourceSet()) {
                result = false;
            } else {
                result = true;
            }

            return result;
        }
    }

    @Override
    public final boolean canSetImage(Request request) {
        synchronized(this.requestLock) {
            RequestCoordinator parentCoordinator = this.parentCoordinator;
            boolean result;
            // All three conditions must hold: the parent allows it, the caller is the thumb, and
            // neither child has a resource yet. As a result the full request never sets the image.
            if ((parentCoordinator == null || parentCoordinator.canSetImage(this)) && request.equals(this.thumbRequest) && !this.isAnyResourceSet()) {
                result = true;
            } else {
                result = false;
            }

            return result;
        }
    }

    @Override
    public final boolean canNotifyStatusChanged(Request request) {
        synchronized(this.requestLock) {
            RequestCoordinator parentCoordinator = this.parentCoordinator;
            boolean result;
            // The thumb may always report, if the parent agrees. The full request may report only
            // until the thumb has succeeded (state 4).
            if ((parentCoordinator == null || parentCoordinator.canNotifyStatusChanged(this)) && (request.equals(this.thumbRequest) || thumbState != 4)) {
                result = true;
            } else {
                result = false;
            }

            return result;
        }
    }

    @Override
    public final boolean canNotifyCleared(Request request) {
        synchronized(this.requestLock) {
            RequestCoordinator parentCoordinator = this.parentCoordinator;
            boolean result;
            // Only the thumb may report clearing, and not while it is paused (state 2).
            if ((parentCoordinator == null || parentCoordinator.canNotifyCleared(this)) && request.equals(this.thumbRequest) && thumbState != 2) {
                result = true;
            } else {
                result = false;
            }

            return result;
        }
    }

    @Override
    public final void onRequestFailed(Request request) {
        synchronized(this.requestLock) {
            // A thumb failure (state 5) is passed to the parent, while a full failure only updates
            // fullState.
            if (request.equals(this.thumbRequest)) {
                thumbState = 5;
                RequestCoordinator parentCoordinator = this.parentCoordinator;
                if (parentCoordinator != null) {
                    parentCoordinator.onRequestFailed(this);
                }
            } else {
                fullState = 5;
            }

        }
    }

    /**
     * isComplete, isRunning and isCleared read thumbState alone, so fullState never affects them.
     */
    @Override
    public final boolean isComplete() {
        synchronized(this.requestLock) {
            boolean result;
            if (thumbState == 4) {
                result = true;
            } else {
                result = false;
            }

            return result;
        }
    }

    @Override
    public final boolean isRunning() {
        synchronized(this.requestLock) {
            boolean result;
            if (thumbState == 1) {
                result = true;
            } else {
                result = false;
            }

            return result;
        }
    }

    @Override
    public final boolean isCleared() {
        synchronized(this.requestLock) {
            boolean result;
            if (thumbState == 3) {
                result = true;
            } else {
                result = false;
            }

            return result;
        }
    }

    @Override
    public final void begin() {
        synchronized(this.requestLock) {
            this.isStarting = true;

            try {
                // The full request starts unless the thumb has already succeeded or the full
                // request is already running. For example, with both states at 3 after
                // construction, the full request moves to 1 and begins, and then the thumb does
                // the same.
                if (thumbState != 4 && fullState != 1) {
                    fullState = 1;
                    Request full = this.fullRequest;
                    full.begin();
                }

                if (this.isStarting && thumbState != 1) {
                    thumbState = 1;
                    Request thumb = this.thumbRequest;
                    thumb.begin();
                }
            } finally {
                // Reset in finally so that an exception from either begin() does not leave the
                // flag set.
                this.isStarting = false;
            }

        }
    }

    @Override
    public final void clear() {
        synchronized(this.requestLock) {
            this.isStarting = false;
            // Both states move to cleared (3) before the children are cleared, so callbacks made
            // during clear() already see state 3.
            thumbState = 3;
            fullState = 3;
            Request request = this.fullRequest;
            request.clear();
            request = this.thumbRequest;
            request.clear();
        }
    }

    @Override
    public final void pause() {
        synchronized(this.requestLock) {
            // A complete state (4 or 5) is left as is; otherwise it moves to paused
            // (2).
            if (!(fullState == 4 || fullState == 5)) {
                fullState = 2;
                Request full = this.fullRequest;
                full.pause();
            }

            if (!(thumbState == 4 || thumbState == 5)) {
                thumbState = 2;
                Request thumb = this.thumbRequest;
                thumb.pause();
            }

        }
    }
}
