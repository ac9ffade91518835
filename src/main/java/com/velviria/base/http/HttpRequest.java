/*
 * Describes one HTTP call for Volley. A Builder collects the url, method, form params and retry
 * policy, and build hands them to the private constructor. The request shares the builder's param
 * and header maps rather than copying them. Content type and priority are fixed: form-encoded
 * UTF-8 and NORMAL.
 */
package com.velviria.base.http;

import com.android.volley.DefaultRetryPolicy;

import java.util.HashMap;
import java.util.Map;

/**
 * One HTTP request for the Volley queue: url, method, form params, headers and retry policy.
 */
public class HttpRequest {

    public enum Priority {
        LOW, NORMAL, HIGH, IMMEDIATE
    }

    /**
     * Volley's retry policy that also tells the timeout of the first try.
     */
    public static class RetryPolicy extends DefaultRetryPolicy {
        /**
         * DefaultRetryPolicy exposes only the current timeout, which grows with the backoff on
         * each retry. This field keeps the first try's value.
         */
        private final int timeoutMs;

        /**
         * The constructor is package-private, so callers outside this package get a policy only
         * through Builder.setRetryPolicy.
         */
        RetryPolicy(int timeoutMs, int maxRetries, float backoffMultiplier) {
            super(timeoutMs, maxRetries, backoffMultiplier);
            this.timeoutMs = timeoutMs;
        }

        public int getTimeoutMs() {
            return timeoutMs;
        }
    }

    private final String url;
    private final int method;
    private final Map<String, String> params;
    private final Map<String, String> headers;
    private final RetryPolicy retryPolicy;

    private HttpRequest(Builder builder) {
        url = builder.url;
        method = builder.method;
        // These are the builder's maps themselves, not copies, so params added to the same builder
        // after build also reach this request.
        params = builder.params;
        headers = builder.headers;
        retryPolicy = builder.retryPolicy;
    }

    public String getUrl() {
        return url;
    }

    /**
     * A Volley method: 0 GET, 1 POST.
     */
    public int getMethod() {
        return method;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public String getContentType() {
        return "application/x-www-form-urlencoded; charset=UTF-8";
    }

    public Priority getPriority() {
        return Priority.NORMAL;
    }

    public RetryPolicy getRetryPolicy() {
        return retryPolicy;
    }

    public static class Builder {
        private final String url;
        /**
         * Left at 0 unless set, which the getter's comment reads as GET.
         */
        private int method;
        private final Map<String, String> params = new HashMap<>();
        private final Map<String, String> headers = new HashMap<>();
        /**
         * Volley's default timeout, retry count and backoff multiplier, used when setRetryPolicy
         * is never called.
         */
        private RetryPolicy retryPolicy = new RetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

        public Builder(String url) {
            this.url = url;
        }

        public Builder setMethod(int method) {
            this.method = method;
            return this;
        }

        public Builder setRetryPolicy(int timeoutMs, int maxRetries, float backoffMultiplier) {
            retryPolicy = new RetryPolicy(timeoutMs, maxRetries, backoffMultiplier);
            return this;
        }

        /**
         * A null value is left out, as an absent param.
         */
        public Builder addParam(String key, Object value) {
            if (value != null) {
                // String.valueOf gives the text form; for example, 3 becomes "3" and true becomes
                // "true". A repeated key overwrites the earlier value.
                params.put(key, String.valueOf(value));
            }
            return this;
        }

        public Builder addParams(Map<String, ?> values) {
            // Each entry goes through addParam, so null values are dropped the same way.
            for (Map.Entry<String, ?> entry : values.entrySet()) {
                addParam(entry.getKey(), entry.getValue());
            }
            return this;
        }

        public HttpRequest build() {
            return new HttpRequest(this);
        }
    }
}
