package app.common;

import app.async.AsyncResult;

/** Gives the pending signals of an ad request. */
public interface SignalSource {
    AsyncResult signals();
}
