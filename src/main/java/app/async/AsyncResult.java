package app.async;

import java.util.concurrent.CompletableFuture;

/** A result that completes later, with listeners (the ads helpers' future). */
public class AsyncResult extends CompletableFuture<Object> {
}
