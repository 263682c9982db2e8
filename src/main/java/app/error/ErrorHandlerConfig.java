/*
 * Builds an ErrorReporter from a context and a response listener collected by a fluent Builder,
 * and holds it for later use. Call with and responseErrorListener before build, because build
 * constructs the reporter immediately and ErrorReporter rejects a null context or listener.
 */
package app.error;

import android.content.Context;

import app.error.listener.ResponseErrorListener;
import kotlin.jvm.internal.DefaultConstructorMarker;
import i.j.b.p;

public final class ErrorHandlerConfig {
    public static final Companion Companion = new Companion(null);
    public final ErrorReporter errorHandler;

    public static final class Builder {
        public Context context;
        public ErrorReporter errorHandlerFactory;
        public ResponseErrorListener responseErrorListener;

        public Builder with(Context context) {
            this.context = context;
            return this;
        }

        public Builder responseErrorListener(ResponseErrorListener listener) {
            this.responseErrorListener = listener;
            return this;
        }

        public ErrorHandlerConfig build() {
            // Each build call makes a new reporter from the current fields, replacing any previous
            // one.
            errorHandlerFactory = new ErrorReporter(context, responseErrorListener);
            return new ErrorHandlerConfig(this);
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        public final Builder createBuilder() {
            return new Builder();
        }
    }

    public static Builder builder() {
        return Companion.createBuilder();
    }

    public ErrorHandlerConfig(Builder builder) {
        if (builder == null) {
            p.a("builder");
            throw null;
        }
        // build sets errorHandlerFactory before calling this constructor; a Builder whose field is
        // still null makes it fail.
        ErrorReporter errorReporter = builder.errorHandlerFactory;
        if (errorReporter != null) {
            this.errorHandler = errorReporter;
        } else {
            p.c("errorHandlerFactory");
            throw null;
        }
    }

    public final ErrorReporter getErrorHandler() {
        return this.errorHandler;
    }
}
