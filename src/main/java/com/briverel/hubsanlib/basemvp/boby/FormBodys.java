package com.briverel.hubsanlib.basemvp.boby;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/**
 * A form-encoded request body built field by field; Retrofit sends it as an @Body.
 */
public class FormBodys extends RequestBody {
    private final FormBody body;

    private FormBodys(FormBody body) {
        this.body = body;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() {
        return body.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        body.writeTo(sink);
    }

    public static class Builder {
        private final FormBody.Builder builder = new FormBody.Builder();

        /** A null value is sent as an empty field. */
        public Builder add(String name, Object value) {
            builder.add(name, value == null ? "" : String.valueOf(value));
            return this;
        }

        public FormBodys build() {
            return new FormBodys(builder.build());
        }
    }
}
